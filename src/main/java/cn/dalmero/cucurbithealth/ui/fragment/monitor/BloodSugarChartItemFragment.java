/*
 * Shows blood sugar line charts for one monitor point, chosen by the type argument, and pages more
 * data into them. loadChartData fills userBodyData and the shared requestWeight. setData then
 * clones its paging totals into requestWeight1 and requestWeight2, and refreshView rebuilds the
 * chart views from that state. Points below 4 get two curves, each paged by its own request, and
 * other points get one curve paged by requestWeight itself. EventBus events trigger full reloads
 * (refresh) or next-page loads (loadMoreData), and setMoreData appends a page to the views that
 * refreshView left in recordPersonDataItems, so paging relies on a first load having succeeded.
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
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugarListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;
import cn.dalmero.cucurbithealth.model.bean.monitor.UserBodyData;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.LoadMoreEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodSugarChartApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureChartRequest;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataItem;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataLineChartItem;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarChartItemFragment extends BaseLoadFragment {

    @BindView(R.id.recordBodyDataContainer)
    LinearLayout container;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    //监测点
    private int type;
    private View rootView;
    private BloodSugarActivity activity;

    /**
     * Chart views in the order they were added to container; setMoreData reaches them by position,
     * 0 and 1 for the two-curve points and 0 otherwise.
     */
    private List<View> recordPersonDataItems = new ArrayList<>();
    /**
     * Stays null until the first successful load; the loading and error layouts key off that null,
     * so later reloads keep the old charts on screen.
     */
    private UserBodyData userBodyData;

    /**
     * Request for the full load, built anew by each loadChartData call, and also the pager for the
     * single-curve points.
     */
    private BloodPressureChartRequest requestWeight = null;
    /**
     * Pagers for the first and second curve of points below 4; they are recreated from
     * requestWeight after every full load, which resets their page counters.
     */
    private BloodPressureChartRequest requestWeight1 = null;
    private BloodPressureChartRequest requestWeight2 = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast here, so the fragment can only be hosted by BloodSugarActivity, whose httpManager
        // runs every request below.
        activity = (BloodSugarActivity) getActivity();
    }

    /**
     * The monitor point travels in the arguments so it survives fragment recreation; onCreateView
     * reads it back.
     */
    public static BloodSugarChartItemFragment getInstance(int type) {
        BloodSugarChartItemFragment fragment = new BloodSugarChartItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        // The inflated view is kept across onCreateView calls and detached from any previous
        // parent first, since Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.monitor_bloodsugar_fragment_chart_item_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //注册事件
        if (!EventBus.getDefault().isRegistered(BloodSugarChartItemFragment.this)) {
            EventBus.getDefault().register(BloodSugarChartItemFragment.this);
        }

        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Each view creation starts a fresh full load, after ButterKnife has bound the views in
     * onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取数据
        loadChartData();
    }

    private void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent goEmptyEvent){

    }

    @Override
    public void onDestroy() {
        //注销事件
        if (EventBus.getDefault().isRegistered(BloodSugarChartItemFragment.this)) {
            EventBus.getDefault().unregister(BloodSugarChartItemFragment.this);
        }
        super.onDestroy();
    }

    //重试
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadChartData();
    }

    /**
     * Starts a full reload; replacing requestWeight drops any paging progress, and the response
     * replaces the charts through setData and then refreshView.
     */
    private void loadChartData(){
        requestWeight = new BloodPressureChartRequest();
        requestWeight.setMonitorPoint(type);

        MonitorBloodSugarChartApi chartSportApi = new MonitorBloodSugarChartApi(new HttpOnNextListener<BloodSugarListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // Shows the spinner and hides the layouts only on the first load; a reload over
                // existing data happens silently.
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
                // With earlier data present, a failure leaves the old charts visible instead of
                // showing the retry layout.
                if(userBodyData == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(BloodSugarListResponse bloodSugarListResponse) {
                contentLayout.setVisibility(View.VISIBLE);

                // setData must run first, because it fills userBodyData and the two pagers that
                // refreshView reads.
                setData(bloodSugarListResponse);
                refreshView();

            }
        }, activity);
        chartSportApi.addRequstBody(requestWeight);
        activity.httpManager.doHttpDealF(chartSportApi);
    }

    /**
     * 设置数据
     *
     * @param bloodSugarListResponse 血糖数据
     */
    private void setData(BloodSugarListResponse bloodSugarListResponse) {
        if (userBodyData == null) {
            userBodyData = new UserBodyData();
        }

        // An empty or missing list leaves the previous curves in userBodyData untouched, while the
        // page totals below are still updated.
        if (bloodSugarListResponse.getDataList() != null && bloodSugarListResponse.getDataList().size() > 0) {
            List<CompositionInfo> list = new ArrayList<>();
            List<CompositionInfo> list2 = new ArrayList<>();
            // Each row feeds both curves at its time, and a null value skips only that curve, so
            // the lists can differ in length; for example, three rows with one missing second
            // value give 3 and 2 points.
            for (BloodSugar bloodSugar : bloodSugarListResponse.getDataList()) {
                if (bloodSugar.getBloodSugar() != null) {
                    list.add(new CompositionInfo(bloodSugar.getDataTime(), bloodSugar.getBloodSugar().floatValue()));
                }
                if (bloodSugar.getBloodSugar2() != null) {
                    list2.add(new CompositionInfo(bloodSugar.getDataTime(), bloodSugar.getBloodSugar2().floatValue()));
                }
            }
            // Points below 4 store two curves; other points keep only the first value, in the
            // last-value list.
            if (type < 4) {
                userBodyData.setBloodSugarList(list);
                userBodyData.setBloodSugar2(list2);
            } else {
                userBodyData.setBloodSugarLast(list);
            }
        }

        requestWeight.setTotalSize(bloodSugarListResponse.getTotalSize());
        // The page count is derived inside the request from the total size just set, and
        // resetRequest copies both to the per-curve pagers.
        requestWeight.setTotalPage();
        resetRequest();
    }

    /**
     * 重置两条曲线各自的分页请求
     */
    private void resetRequest() {
        if (requestWeight == null) {
            return;
        }
        // Fresh objects give each curve its own current page, so paging one curve leaves the
        // other's position alone.
        requestWeight1 = new BloodPressureChartRequest();
        requestWeight1.setMonitorPoint(requestWeight.getMonitorPoint());
        requestWeight1.setTotalPage(requestWeight.getTotalPage());
        requestWeight1.setTotalSize(requestWeight.getTotalSize());
        requestWeight2 = new BloodPressureChartRequest();
        requestWeight2.setMonitorPoint(requestWeight.getMonitorPoint());
        requestWeight2.setTotalPage(requestWeight.getTotalPage());
        requestWeight2.setTotalSize(requestWeight.getTotalSize());
    }

    //刷新
    private void refreshView() {
        // Full rebuild: the old chart views, and any pages appended to them, are dropped, and
        // recordPersonDataItems is kept in step with container.
        container.removeAllViews();
        recordPersonDataItems.clear();
        if (type < 4) {
            // Indexes 5 and 6 of BodyDataType are the two curves of the lower points; a type
            // without data gets a plain RecordBodyDataItem instead of a chart.
            for (int i = 5; i < 7; i++) {
                View view;
                if (BodyDataType.values()[i].hasData(userBodyData)) {
                    RecordBodyDataLineChartItem chartItem = new RecordBodyDataLineChartItem(getActivity(), BodyDataType.values()[i], BodyDataType.values()[i].getValueBeans(userBodyData), type);
                    BloodPressureChartRequest request = i == 5 ? requestWeight1 : i == 6 ? requestWeight2 : requestWeight1;
                    // The more flag shows while the pager's current page differs from the total,
                    // e.g. page 1 of 3 shows it and 3 of 3 hides it.
                    if (request != null && request.getCurrentPage() != requestWeight.getTotalPage()) {
                        chartItem.setMoreFlag(true);
                    } else {
                        chartItem.setMoreFlag(false);
                    }
                    view = chartItem;
                } else {
                    RecordBodyDataItem dataItem = new RecordBodyDataItem(getActivity(), BodyDataType.values()[i]);
                    view = dataItem;
                }
                recordPersonDataItems.add(view);
                container.addView(view);
            }
        } else {
            // Only index 7 of BodyDataType is shown for points 4 and above, paged by requestWeight
            // itself.
            for (int i = 7; i < 8; i++) {
                View view;
                if (BodyDataType.values()[i].hasData(userBodyData)) {
                    RecordBodyDataLineChartItem chartItem = new RecordBodyDataLineChartItem(getActivity(), BodyDataType.values()[i], BodyDataType.values()[i].getValueBeans(userBodyData), type);
                    recordPersonDataItems.add(chartItem);
                    view = chartItem;
                    if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                        chartItem.setMoreFlag(false);
                    } else {
                        chartItem.setMoreFlag(true);
                    }
                } else {
                    RecordBodyDataItem recordBodyDataItem = new RecordBodyDataItem(getActivity(), BodyDataType.values()[i]);
                    recordPersonDataItems.add(recordBodyDataItem);
                    view = recordBodyDataItem;
                }
                container.addView(view);
            }
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent addRefreshEvent){
        if(addRefreshEvent != null){
            // Each monitor point reloads only for its listed event types, e.g. point 2 for types 3
            // or 4; other events are ignored.
            switch (type){
                case 1:
                    if(addRefreshEvent.getType() == 1 || addRefreshEvent.getType() == 2){
                        loadChartData();
                    }
                    break;
                case 2:
                    if(addRefreshEvent.getType() == 3 || addRefreshEvent.getType() == 4){
                        loadChartData();
                    }
                    break;
                case 3:
                    if(addRefreshEvent.getType() == 5 || addRefreshEvent.getType() == 6){
                        loadChartData();
                    }
                    break;
                case 4:
                    if(addRefreshEvent.getType() == 9){
                        loadChartData();
                    }
                    break;
                case 5:
                    if(addRefreshEvent.getType() == 7){
                        loadChartData();
                    }
                    break;
                case 6:
                    if(addRefreshEvent.getType() == 8){
                        loadChartData();
                    }
                case 7:
                    if(addRefreshEvent.getType() == 10){
                        loadChartData();
                    }
                default:
                    break;
            }
        }
    }

    //加载更多
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadMoreData(LoadMoreEvent loadMoreEvent) {
        if (loadMoreEvent != null) {
            // Every registered instance receives the event, so the type check keeps the fragments
            // of other monitor points from paging.
            if (loadMoreEvent.getType() == type) {
                loadMoreData(loadMoreEvent.getBodyDataType());
            }
        }
    }

    private void loadMoreData(final BodyDataType bodyDataType){

        // Picks the pager of the tapped curve; a null type leaves request null, and nothing is
        // loaded.
        BloodPressureChartRequest request = null;
        if (bodyDataType != null) {
            if (bodyDataType == BodyDataType.BLOODSUGAR) {
                request = requestWeight1;
            } else if (bodyDataType == BodyDataType.BLOODSUGAR2) {
                request = requestWeight2;
            } else if (bodyDataType == BodyDataType.BLOODSUGARLAST) {
                request = requestWeight;
            } else {
                request = requestWeight;
            }
        }
        if(request == null){
            return;
        }

        // The page is advanced before the request body is attached, so the call asks for the next
        // page.
        request.setCurrentPage(request.getCurrentPage() + 1);
        final BloodPressureChartRequest pagingRequest = request;

        // Paging shows no spinner or error layout; a failed page is stepped back so it is asked for again.
        MonitorBloodSugarChartApi chartSportApi = new MonitorBloodSugarChartApi(new HttpOnNextListener<BloodSugarListResponse>() {

            @Override
            public void onError(String message) {
                super.onError(message);
                pagingRequest.setCurrentPage(pagingRequest.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(BloodSugarListResponse bloodSugarListResponse) {
                setMoreData(bloodSugarListResponse, bodyDataType);
            }
        }, activity);
        chartSportApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(chartSportApi);
    }

    /**
     * 设置更多数据
     * @param bloodSugarListResponse 血糖数据
     * @param fromType null是全部，其余均为指定的bodyDataType
     */
    private void setMoreData(BloodSugarListResponse bloodSugarListResponse, BodyDataType fromType) {

        // Same split as setData, but the lists hold only the new page and are appended to the
        // existing charts rather than stored in userBodyData.
        List<CompositionInfo> list = new ArrayList<>();
        List<CompositionInfo> list2 = new ArrayList<>();
        if (bloodSugarListResponse.getDataList() != null && bloodSugarListResponse.getDataList().size() > 0) {
            for (BloodSugar bloodSugar : bloodSugarListResponse.getDataList()) {
                if (bloodSugar.getBloodSugar() != null) {
                    list.add(new CompositionInfo(bloodSugar.getDataTime(), bloodSugar.getBloodSugar().floatValue()));
                }
                if (bloodSugar.getBloodSugar2() != null) {
                    list2.add(new CompositionInfo(bloodSugar.getDataTime(), bloodSugar.getBloodSugar2().floatValue()));
                }
            }
        }

        if (type < 4) {

            // Relies on refreshView having built the views: position 0 is the first curve and
            // position 1 the second.
            View view0 = recordPersonDataItems.get(0);
            if (view0 instanceof RecordBodyDataLineChartItem) {
                RecordBodyDataLineChartItem chartItem0 = (RecordBodyDataLineChartItem) view0;
                // fromType limits the append to the curve that asked for more, compared by
                // BodyDataType index.
                if (fromType == null || chartItem0.getBodyDataType().getIndex() == fromType.getIndex()) {
                    // The flag is recomputed after the page step, so reaching page 3 of 3 hides
                    // the more control.
                    if (requestWeight1 != null && requestWeight1.getCurrentPage() != requestWeight1.getTotalPage()) {
                        chartItem0.setMoreFlag(true);
                    } else {
                        chartItem0.setMoreFlag(false);
                    }
                    chartItem0.loadMoreSuccess(list);
                }
            }

            View view1 = recordPersonDataItems.get(1);
            if (view1 instanceof RecordBodyDataLineChartItem) {
                RecordBodyDataLineChartItem chartItem1 = (RecordBodyDataLineChartItem) view1;
                if (fromType == null || chartItem1.getBodyDataType().getIndex() == fromType.getIndex()) {
                    if (requestWeight2 != null && requestWeight2.getCurrentPage() != requestWeight2.getTotalPage()) {
                        chartItem1.setMoreFlag(true);
                    } else {
                        chartItem1.setMoreFlag(false);
                    }
                    chartItem1.loadMoreSuccess(list2);
                }
            }
        } else {
            View view = recordPersonDataItems.get(0);
            if (view instanceof RecordBodyDataLineChartItem) {
                RecordBodyDataLineChartItem chartItem = (RecordBodyDataLineChartItem) view;

                if (fromType == null || chartItem.getBodyDataType().getIndex() == fromType.getIndex()) {
                    // Single-curve points page on requestWeight, so its counter decides the flag.
                    if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                        chartItem.setMoreFlag(false);
                    } else {
                        chartItem.setMoreFlag(true);
                    }
                    chartItem.loadMoreSuccess(list);
                }
            }
        }
    }

}
