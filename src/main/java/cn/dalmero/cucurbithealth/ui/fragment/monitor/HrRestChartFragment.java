/*
 * Shows a paged line chart of HrRest records in a fragment hosted by HrRestActivity, fetching
 * pages through MonitorHrRestChartApi and the activity's httpManager. A first load or a refresh
 * builds a fresh ListRequest, turns each record's time and heart rate into a CompositionInfo,
 * stores them in userBodyData and rebuilds the one chart item in the container. Load-more events
 * advance the shared ListRequest by one page and append the new points to that same chart item, so
 * they rely on an earlier successful first load. The listRequest, userBodyData and
 * recordPersonDataItems fields carry this state between callbacks.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRest;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRestListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.UserBodyData;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.LoadMoreEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorHrRestChartApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataItem;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataLineChartItem;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HrRestChartFragment extends BaseLoadFragment{

    /**
     * Cast in onCreate, so hosting this fragment in any other activity throws ClassCastException;
     * every request below uses its httpManager and passes it to the API object.
     */
    private HrRestActivity activity;
    /**
     * Kept across view re-creation so the inflated layout and its chart are reused rather than
     * rebuilt.
     */
    private View rootView;

    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.recordBodyDataContainer)
    LinearLayout container;

    /**
     * Holds at most one view at a time, rebuilt by refreshView; setMoreData reads element 0 from
     * it.
     */
    private List<View> recordPersonDataItems = new ArrayList<>();

    /**
     * Created on the first success and then kept; null means nothing has loaded yet, which the
     * first-load callbacks use to choose between showing the spinner or error layout and leaving
     * the current chart alone.
     */
    private UserBodyData userBodyData;

    /**
     * Paging state shared by the first load and load-more, replaced with a new instance on every
     * full load.
     */
    private ListRequest listRequest = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (HrRestActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the earlier chart content when the view is recreated.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.monitor_hr_rest_fragment_chart_layout, null);
        // A reused root may still be attached to its old container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // EventBus rejects registering the same subscriber twice, and this method can run more
        // than once per instance; the registration lasts until onDestroy rather than for the
        // view's lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation triggers a full reload from a fresh ListRequest.
        loadHrRestChartData();
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnRetryLoad})
    public void btnRetryLoad(View view){
        loadHrRestChartData();
    }

    private void loadHrRestChartData(){
        // A new request drops the page progress made by earlier load-more calls.
        listRequest = new ListRequest();
        MonitorHrRestChartApi monitorHrRestChartApi = new MonitorHrRestChartApi(new HttpOnNextListener<HrRestListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner and hidden layouts appear only on the first load; a refresh keeps
                // the current chart on screen while it runs.
                if(userBodyData == null){
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error layout appears only when nothing has loaded yet; later failures leave
                // the old chart visible.
                if(userBodyData == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(HrRestListResponse bodyDataResponse) {
                // Order matters: setData records the totals that refreshView needs for its more
                // flag.
                contentLayout.setVisibility(View.VISIBLE);
                setData(bodyDataResponse);
                refreshView();
            }
        }, activity);
        monitorHrRestChartApi.addRequstBody(listRequest);
        activity.httpManager.doHttpDealF(monitorHrRestChartApi);
    }

    private void setData(HrRestListResponse bodyDataResponse){
        if(userBodyData == null){
            userBodyData = new UserBodyData();
        }
        // A null or empty data list leaves the previously stored points unchanged, though the
        // totals below are still updated.
        if(bodyDataResponse.getDataList() != null && bodyDataResponse.getDataList().size() > 0){
            List<CompositionInfo> compositionInfoList = new ArrayList<>();
            for (int i = 0; i < bodyDataResponse.getDataList().size(); i++) {
                HrRest personHeart = bodyDataResponse.getDataList().get(i);
                compositionInfoList.add(new CompositionInfo(personHeart.getDataTime(), personHeart.getHeartRate()));
            }
            userBodyData.setHrHeartList(compositionInfoList);
        }
        // These totals drive the more flag in refreshView and setMoreData.
        listRequest.setTotalSize(bodyDataResponse.getTotalSize());
        listRequest.setTotalPage();
    }

    private void refreshView() {
        // Clearing both keeps the container and the list holding exactly one item, the one
        // setMoreData later finds at index 0.
        container.removeAllViews();
        recordPersonDataItems.clear();
        // The same BodyDataType entry, at index 8, decides whether there is data, supplies the
        // chart values and is passed along with 8 to the chart item.
        if (BodyDataType.values()[8].hasData(userBodyData)) {
            RecordBodyDataLineChartItem lineChartItem = new RecordBodyDataLineChartItem(getActivity(), BodyDataType.values()[8], BodyDataType.values()[8].getValueBeans(userBodyData), 8);
            // The more flag stays on while pages remain: with current page 1 and total page 3 it
            // is true, and at page 3 it is false.
            if(listRequest.getCurrentPage() == listRequest.getTotalPage()){
                lineChartItem.setMoreFlag(false);
            } else {
                lineChartItem.setMoreFlag(true);
            }
            recordPersonDataItems.add(lineChartItem);
        } else {
            // Without data a plain RecordBodyDataItem is shown instead, and setMoreData then
            // ignores load-more results because it only handles a line chart item.
            recordPersonDataItems.add(new RecordBodyDataItem(getActivity(), BodyDataType.values()[8]));
        }
        container.addView(recordPersonDataItems.get(0));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event){

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent addRefreshEvent){
        // A refresh is a full reload that also resets paging.
        loadHrRestChartData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadMoreData(LoadMoreEvent event) {
        if(event != null){
            loadMoreData();
        }
    }

    private void loadMoreData(){
        // Captured so the error rollback adjusts the request that was actually sent, even if a
        // refresh replaces listRequest before the response arrives.
        final ListRequest request = listRequest;
        MonitorHrRestChartApi monitorHrRestChartApi = new MonitorHrRestChartApi(new HttpOnNextListener<HrRestListResponse>() {
            @Override
            public void onSuccess(HrRestListResponse bodyDataResponse) {
                setMoreData(bodyDataResponse);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Undoes the page advance below so the next load-more asks for the same page
                // again; if page 2 fails, the count returns to 1.
                request.setCurrentPage(request.getCurrentPage() - 1);
            }
        }, activity);
        // Advanced before the body is attached so the request asks for the next page.
        listRequest.setCurrentPage(listRequest.getCurrentPage() + 1);
        monitorHrRestChartApi.addRequstBody(listRequest);
        activity.httpManager.doHttpDealF(monitorHrRestChartApi);
    }

    private void setMoreData(HrRestListResponse bodyDataResponse){
        // Reads the single item that refreshView placed in the list.
        View chartView = recordPersonDataItems.get(0);
        if(chartView instanceof RecordBodyDataLineChartItem){
            RecordBodyDataLineChartItem lineChartItem = (RecordBodyDataLineChartItem) chartView;
            // Same rule as refreshView, checked after the page advance: reaching the total page
            // hides the more option.
            if(listRequest.getCurrentPage() == listRequest.getTotalPage()){
                lineChartItem.setMoreFlag(false);
            } else {
                lineChartItem.setMoreFlag(true);
            }
            // Points are converted as in setData and handed to the chart to append; an empty page
            // only updates the flag.
            if(bodyDataResponse.getDataList() != null && bodyDataResponse.getDataList().size() > 0){
                List<CompositionInfo> compositionInfoList = new ArrayList<>();
                for (int i = 0; i < bodyDataResponse.getDataList().size(); i++) {
                    HrRest personHeart = bodyDataResponse.getDataList().get(i);
                    compositionInfoList.add(new CompositionInfo(personHeart.getDataTime(), personHeart.getHeartRate()));
                }
                lineChartItem.loadMoreSuccess(compositionInfoList);
            }
        }
    }

    private void initView(){

    }
}
