/*
 * Shows one monitor point's blood-pressure history as two chart rows, built from the BodyDataType
 * entries at positions 3 and 4. When the view is created, loadChartData sends a first-page request
 * through the host activity's httpManager. On success, setData turns each reading into a systolic
 * and a diastolic point, stores the totals, and makes one paging copy of the request per row.
 * refreshView then rebuilds the rows. Bus events whose type matches this fragment trigger a full
 * reload (AddRefreshEvent) or a next-page fetch for one row (LoadMoreEvent), whose points
 * setMoreData appends to that row.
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
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressureListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;
import cn.dalmero.cucurbithealth.model.bean.monitor.UserBodyData;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.LoadMoreEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodPressureChartApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureChartRequest;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataItem;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataLineChartItem;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureChartItemFragment extends BaseLoadFragment {

    /**
     * Set by a cast in onCreate, so the fragment has to be hosted by BloodPressureActivity. Every
     * request goes out through its httpManager.
     */
    private BloodPressureActivity activity;
    /**
     * Monitor point read from the arguments. It is sent in each request and compared with incoming
     * events so that sibling fragments ignore each other's events.
     */
    private int type;
    /**
     * Stays null until the first successful load. While it is null, a load shows the spinner and a
     * failure shows the error layout. After that, reloads keep the current charts on screen.
     */
    private UserBodyData userBodyData;
    /**
     * Kept across view recreation so the same inflated tree is returned again instead of being
     * inflated anew.
     */
    private View rootView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.recordBodyDataContainer)
    LinearLayout container;

    /**
     * Row views in container order: index 0 holds BodyDataType position 3 and index 1 holds
     * position 4. setMoreData relies on this order.
     */
    private List<View> recordPersonDataItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BloodPressureActivity) getActivity();
    }

    /**
     * Stores the monitor point under "type", which onCreateView reads. An instance built any other
     * way has no arguments, and onCreateView would then fail.
     */
    public static BloodPressureChartItemFragment getInstance(int monitorPoint){
        BloodPressureChartItemFragment fragment = new BloodPressureChartItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", monitorPoint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        // Fragment重复使用处理乱的问题
        if(rootView == null){
            // Inflated without a parent so the cached view can be attached to a new container each
            // time. The detach below is needed because a view with a parent cannot be added to
            // another one.
            rootView = inflater.inflate(R.layout.monitor_bloodpressure_fragment_chart_item_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        // The guard matters because onCreateView can run more than once per instance, and
        // registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation starts a new load. Once userBodyData exists, that reload runs without
        // showing the spinner.
        loadChartData();
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadChartData();
    }

    /**
     * requestWeight is the first-page request of the latest load. requestWeight1 and
     * requestWeight2 are its paging copies for the two rows. All three stay null until a load has
     * run, and the copies only appear after it succeeds.
     */
    private BloodPressureChartRequest requestWeight = null;
    private BloodPressureChartRequest requestWeight1 = null;
    private BloodPressureChartRequest requestWeight2 = null;
    private void loadChartData(){
        // A new base request is built on each load. Its totals are copied into fresh paging copies
        // on success, which drops any paging done before.
        requestWeight = new BloodPressureChartRequest();
        requestWeight.setMonitorPoint(type);
        MonitorBloodPressureChartApi monitorBloodPressureChartApi =
                new MonitorBloodPressureChartApi(new HttpOnNextListener<BloodPressureListResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                        if(userBodyData == null){
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(BloodPressureListResponse weightListResponse) {
                        contentLayout.setVisibility(View.VISIBLE);
                        // setData must run before refreshView, because refreshView reads
                        // userBodyData and the paging copies that setData fills.
                        setData(weightListResponse);
                        refreshView();
                    }
                }, activity);
        monitorBloodPressureChartApi.addRequstBody(requestWeight);
        activity.httpManager.doHttpDealF(monitorBloodPressureChartApi);

    }

    /**
     * Example: three readings give a systolic list and a diastolic list of three points each, with
     * matching timestamps. An empty or null list leaves the earlier lists in userBodyData
     * unchanged, but the totals and paging copies are still reset.
     */
    private void setData(BloodPressureListResponse response){
        if(userBodyData == null){
            userBodyData = new UserBodyData();
        }
        if(response.getDataList() != null && response.getDataList().size() >0){
            List<CompositionInfo> systolicList = new ArrayList<>();
            List<CompositionInfo> diastolicList = new ArrayList<>();
            for(BloodPressure bloodPressure : response.getDataList()){
                systolicList.add(new CompositionInfo(bloodPressure.getDataTime(), bloodPressure.getSystolic()));
                diastolicList.add(new CompositionInfo(bloodPressure.getDataTime(), bloodPressure.getDiastolic()));
            }
            userBodyData.setDiastolicList(systolicList); //收缩压
            userBodyData.setSystolicList(diastolicList); //舒张压
        }
        //重置加载更多的数据
        requestWeight.setTotalSize(response.getTotalSize());
        requestWeight.setTotalPage();
        resetRequest();
    }

    /**
     * Copies only the monitor point, page count and total size. The current page is not copied, so
     * each copy starts at whatever a new BloodPressureChartRequest holds.
     */
    private void resetRequest(){
        if(requestWeight == null){
            return;
        }
        requestWeight1 = new BloodPressureChartRequest();
        requestWeight1.setMonitorPoint(requestWeight.getMonitorPoint());
        requestWeight1.setTotalPage(requestWeight.getTotalPage());
        requestWeight1.setTotalSize(requestWeight.getTotalSize());

        requestWeight2 = new BloodPressureChartRequest();
        requestWeight2.setMonitorPoint(requestWeight.getMonitorPoint());
        requestWeight2.setTotalPage(requestWeight.getTotalPage());
        requestWeight2.setTotalSize(requestWeight.getTotalSize());
    }

    /**
     * Rebuilds both rows from scratch. A position that has data gets a line chart; one without
     * data gets a plain RecordBodyDataItem placeholder. Index i-3 maps i = 3 and 4 onto list slots
     * 0 and 1.
     */
    private void refreshView(){
        this.container.removeAllViews();
        recordPersonDataItems.clear();
        for(int i= 3; i<5; i++){
            if(BodyDataType.values()[i].hasData(userBodyData)){
                RecordBodyDataLineChartItem item = new RecordBodyDataLineChartItem(getActivity(),
                        BodyDataType.values()[i],
                        BodyDataType.values()[i].getValueBeans(userBodyData),
                        type);
                recordPersonDataItems.add(item);
                //加载更多判断
                BloodPressureChartRequest request = null;
                if (i == 3){
                    request = this.requestWeight1;
                } else if (i == 4){
                    request = this.requestWeight2;
                } else {
                    request = this.requestWeight1;
                }
                // The more flag is on whenever the current page differs from the page count. For
                // example, with 3 pages and current page 1 it is on; once the current page equals
                // 3 it is off.
                if(request != null && request.getCurrentPage() != request.getTotalPage()){
                    item.setMoreFlag(true);
                } else {
                    item.setMoreFlag(false);
                }
            } else {
                recordPersonDataItems.add(new RecordBodyDataItem(getActivity(), BodyDataType.values()[i]));
            }
            this.container.addView(recordPersonDataItems.get(i-3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent event) {
        // Several item fragments can share the default bus, so only events carrying this
        // fragment's monitor point are handled.
        if (event != null && event.getType() == type) {
            loadChartData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadMoreData(LoadMoreEvent event) {
        if (event != null && event.getType() == type) {
            loadMoreData(event.getBodyDataType());
        }
    }

    /**
     * Picks the paging copy for the requested row. Only the first page-count rule in setMoreData
     * follows which copy is advanced here.
     */
    private void loadMoreData(final BodyDataType bodyDataType){
        BloodPressureChartRequest request = null;
        if(bodyDataType != null){
            if(bodyDataType == BodyDataType.DIASTOLIC){
                request = this.requestWeight1;
            } else if(bodyDataType == BodyDataType.SYSTOLIC){
                request = this.requestWeight2;
            } else {
                request = this.requestWeight1;
            }
        }
        // The request is null if the event carried no BodyDataType or no load has succeeded yet.
        // In that case nothing is sent.
        if(request == null){
            return;
        }
        // The page is advanced before the call and stepped back if the call fails.
        request.setCurrentPage(request.getCurrentPage() + 1);
        // A final alias lets the error callback undo the page increment on the same request
        // object.
        final BloodPressureChartRequest pagingRequest = request;
        MonitorBloodPressureChartApi monitorBloodPressureChartApi =
                new MonitorBloodPressureChartApi(new HttpOnNextListener<BloodPressureListResponse>() {
                    @Override
                    public void onSuccess(BloodPressureListResponse response) {
                        setMoreData(response, bodyDataType);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        pagingRequest.setCurrentPage(pagingRequest.getCurrentPage() - 1);
                    }
                }, activity);
        monitorBloodPressureChartApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(monitorBloodPressureChartApi);
    }

    /**
     * Builds both point lists from the page, but changes only the row whose BodyDataType index
     * matches type, or both rows if type is null. The more flag is recomputed from the
     * already-advanced page; for example, with 3 pages, reaching page 3 turns it off.
     */
    private void setMoreData(BloodPressureListResponse response, BodyDataType type) {
        List<CompositionInfo> systolicList = new ArrayList<>();
        List<CompositionInfo> diastolicList = new ArrayList<>();
        if(response.getDataList() != null && response.getDataList().size() >0){
            for(BloodPressure bloodPressure : response.getDataList()){
                systolicList.add(new CompositionInfo(bloodPressure.getDataTime(), bloodPressure.getSystolic()));
                diastolicList.add(new CompositionInfo(bloodPressure.getDataTime(), bloodPressure.getDiastolic()));
            }
        }

        // get(0) and get(1) assume refreshView has filled the list. That holds here because a
        // paging request exists only after a successful load, which runs refreshView.
        View systolicView = recordPersonDataItems.get(0);
        if(systolicView instanceof RecordBodyDataLineChartItem){
            RecordBodyDataLineChartItem item = (RecordBodyDataLineChartItem) systolicView;
            if(type == null || item.getBodyDataType().getIndex() == type.getIndex()){
                if(requestWeight1 != null && requestWeight1.getCurrentPage() != requestWeight1.getTotalPage()){
                    item.setMoreFlag(true);
                } else {
                    item.setMoreFlag(false);
                }
                item.loadMoreSuccess(systolicList);
            }
        }

        View diastolicView = recordPersonDataItems.get(1);
        if(diastolicView instanceof RecordBodyDataLineChartItem){
            RecordBodyDataLineChartItem item = (RecordBodyDataLineChartItem) diastolicView;
            if(type == null || item.getBodyDataType().getIndex() == type.getIndex()){
                if(requestWeight2 != null && requestWeight2.getCurrentPage() != requestWeight2.getTotalPage()){
                    item.setMoreFlag(true);
                } else {
                    item.setMoreFlag(false);
                }
                item.loadMoreSuccess(diastolicList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

    private void initView(){

    }

}
