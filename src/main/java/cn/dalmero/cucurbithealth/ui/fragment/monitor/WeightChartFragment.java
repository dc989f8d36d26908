/*
 * Shows weight, BMI and waistline history as up to three chart rows inside a scrolling container,
 * loading the data from the server in pages. A first load requests type 1 records, which carry
 * both weight and BMI. Only when that succeeds does it request type 2 records for waistline. Both
 * replies fill the shared UserBodyData, and refreshView then rebuilds the rows. Three
 * WeightChartRequest fields hold the paging state for each chart. A LoadMoreEvent advances one of
 * them and appends the new page to the matching row, and an AddRefreshEvent reruns the whole load.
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
import cn.dalmero.cucurbithealth.model.bean.monitor.UserBodyData;
import cn.dalmero.cucurbithealth.model.bean.monitor.Weight;
import cn.dalmero.cucurbithealth.model.bean.monitor.WeightListResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.LoadMoreEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightChartApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.WeightChartRequest;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataItem;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataLineChartItem;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 onCreateView方法里正常操作，注册eventBus，initview 等
 * ，在onViewCreated 方法里 加载数据，设置数据等
 */
public class WeightChartFragment extends BaseLoadFragment {
    /**
     * The host activity, cast in onCreate. Its httpManager runs every request here, so the
     * fragment must be hosted by WeightActivity or the cast throws.
     */
    private WeightActivity activity;

    /**
     * Inflated once and reused whenever the view is recreated, so the chart rows built into it are
     * kept.
     */
    private View rootView;

    /**
     * Row views in display order. Index i holds the row for type i + 1, and setMoreData relies on
     * that.
     */
    private List<View> recordPersonDataItems = new ArrayList<>();

    @BindView(R.id.progressLoad) ProgressBar progressLoad;

    @BindView(R.id.errorLayout) LinearLayout errorLayout;

    @BindView(R.id.noDataLayout) TextView noDataLayout;

    @BindView(R.id.contentLayout) ScrollView contentLayout;

    @BindView(R.id.recordBodyDataContainer) LinearLayout container;

    /**
     * Merged data from both first-load requests. It stays null until the first type 1 reply, and
     * the loading and error views are toggled only while it is null.
     */
    private UserBodyData userBodyData;


    /**
     * Paging state for each chart. requestWeight and requestBMI page through type 1 records, and
     * requestWaistline pages through type 2 records. requestBMI is created in setData and
     * requestWaistline in loadWaistlineChartData, so both stay null until the first load reaches
     * them.
     */
    private WeightChartRequest requestWeight = null, requestBMI = null, requestWaistline = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WeightActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.monitor_weight_fragment_chart_layout, null);
        }
        // A cached root may still be attached to the previous container. Android refuses to add a
        // view that already has a parent, so the root is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This runs on every view creation, but unregistering happens only in onDestroy. The check
        // prevents a second registration, which EventBus rejects with an exception.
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
        // Loading starts here so that the views bound in onCreateView already exist. It runs on
        // every view creation, using fresh request objects.
        loadWeightChartData();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing here rather than when the view is destroyed keeps the subscriptions alive
        // for as long as the fragment exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {

    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadWeightChartData();
    }

    //请求数据
    private void loadWeightChartData() {
        // A new request object resets the weight paging whenever a full load starts. Type 1 asks
        // for the records that carry weight and BMI.
        requestWeight = new WeightChartRequest();
        requestWeight.setType(1);
        MonitorWeightChartApi monitorDataWeightAlterListApi = new MonitorWeightChartApi(new HttpOnNextListener<WeightListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner appears and the content is hidden only on a first load. On a
                // refresh, the current charts stay visible while the data is fetched.
                if (userBodyData == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // An error replaces the screen only when nothing has loaded yet; otherwise the
                // existing charts stay.
                if (userBodyData == null) {
                    hideLoaddingFragment(rootView);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(WeightListResponse response) {
                setData(response, 1);
                // The waistline request starts only after weight and BMI are stored. Either way it
                // ends, refreshView then runs with everything fetched so far.
                loadWaistlineChartData();
            }
        }, activity);
        monitorDataWeightAlterListApi.addRequstBody(requestWeight);
        activity.httpManager.doHttpDealF(monitorDataWeightAlterListApi);
    }

    /**
     * Merges one reply into userBodyData: type 1 sets the weight and BMI lists, and type 2 sets
     * the waistline list. A null or empty list keeps the previous lists, while the paging totals
     * are always updated from the reply.
     */
    private void setData(WeightListResponse response, int type) {
        if (userBodyData == null) {
            userBodyData = new UserBodyData();
        }
        if (type == 1) {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> weightList = new ArrayList<>();
                // Both lists take one point per record. A reply of 10 records gives each chart 10
                // points at the same times.
                List<CompositionInfo> BMIList = new ArrayList<>();

                for (Weight dataList1 : response.getDataList()) {
                    weightList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWeight()));
                    BMIList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getBmi()));
                }

                userBodyData.setWeightList(weightList);
                userBodyData.setBmiList(BMIList);
            }
            // The total size is stored before setTotalPage() is called. requestBMI then copies the
            // size and page count, because BMI pages come from the same type 1 records.
            requestWeight.setTotalSize(response.getTotalSize());
            requestWeight.setTotalPage();
            requestBMI = new WeightChartRequest();
            requestBMI.setType(1);
            requestBMI.setTotalSize(requestWeight.getTotalSize());
            requestBMI.setTotalPage(requestWeight.getTotalPage());
        }

        if (type == 2) {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> waistlineList = new ArrayList<>();
                for (Weight dataList1 : response.getDataList()) {
                    // Records without a positive waistline are skipped, so this chart can have
                    // fewer points than the reply has records.
                    if (dataList1.getWaistline() > 0) {
                        waistlineList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWaistline()));
                    }
                }
                userBodyData.setWaistlineList(waistlineList);
            }
            // requestWaistline is dereferenced here, so type 2 is valid only after
            // loadWaistlineChartData has created it.
            requestWaistline.setTotalSize(response.getTotalSize());
            requestWaistline.setTotalPage();
        }
    }


    private void loadWaistlineChartData() {
        // Called only from the type 1 success path. Type 2 asks for the records used for
        // waistline.
        requestWaistline = new WeightChartRequest();
        requestWaistline.setType(2);
        MonitorWeightChartApi monitorDataWeightAlterListApi = new MonitorWeightChartApi(new HttpOnNextListener<WeightListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the spinner that the type 1 request showed.
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLoaddingFragment(rootView);
                // A waistline failure still shows the charts built from the weight and BMI data
                // already stored.
                contentLayout.setVisibility(View.VISIBLE);
                refreshView();
            }

            @Override
            public void onSuccess(WeightListResponse response) {
                contentLayout.setVisibility(View.VISIBLE);
                setData(response, 2);
                refreshView();
            }
        }, activity);
        monitorDataWeightAlterListApi.addRequstBody(requestWaistline);
        activity.httpManager.doHttpDealF(monitorDataWeightAlterListApi);
    }

    //加载默认数据之后刷新整个view
    private void refreshView() {
        // The rows are rebuilt from scratch each time, so each list index always matches the
        // BodyDataType order.
        container.removeAllViews();
        recordPersonDataItems.clear();
        // Only the first three BodyDataType values get rows. A type with data becomes a line chart
        // numbered i + 1, and one without data becomes a plain RecordBodyDataItem.
        for (int i = 0; i < 3; i++) {
            if (BodyDataType.values()[i].hasData(userBodyData)) {
                RecordBodyDataLineChartItem recordPersonDataItem = new RecordBodyDataLineChartItem(getActivity(),
                        BodyDataType.values()[i], BodyDataType.values()[i].getValueBeans(userBodyData), i + 1);
                // All three rows take their more flag from the weight request's pages. For
                // example, with currentPage 1 and totalPage 3, every chart offers more.
                if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                    recordPersonDataItem.setMoreFlag(false);
                } else {
                    recordPersonDataItem.setMoreFlag(true);
                }
                recordPersonDataItems.add(recordPersonDataItem);
            } else {
                recordPersonDataItems.add(new RecordBodyDataItem(getActivity(), BodyDataType.values()[i]));
            }
            container.addView(recordPersonDataItems.get(i));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent event) {
        // Each AddRefreshEvent restarts the full two-step load.
        loadWeightChartData();
    }

    //加载更多的数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadMoreData(LoadMoreEvent loadMore) {
        // Null events are ignored. The event type picks the chart: 1 is weight, 2 is BMI and 3 is
        // waistline.
        if (loadMore != null) {
            loadMoreData(loadMore.getType());
        }
    }


    private void loadMoreData(final int type) {
        // The chosen request's page counter goes up before sending and back down on error. For
        // example, page 2 becomes 3, and a failure returns it to 2, so the same page can be
        // requested again.
        MonitorWeightChartApi monitorDataWeightAlterListApi = new MonitorWeightChartApi(new HttpOnNextListener<WeightListResponse>() {
            @Override
            public void onSuccess(WeightListResponse response) {
                setMoreData(response, type);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Any type other than 1 or 2 maps to requestWaistline here.
                WeightChartRequest request = type == 1 ? requestWeight : type == 2 ? requestBMI : requestWaistline;
                request.setCurrentPage(request.getCurrentPage() - 1);
            }
        }, activity);
        switch (type) {
            case 1:
                requestWeight.setCurrentPage(requestWeight.getCurrentPage() + 1);
                monitorDataWeightAlterListApi.addRequstBody(requestWeight);
                break;
            case 2:
                requestBMI.setCurrentPage(requestBMI.getCurrentPage() + 1);
                monitorDataWeightAlterListApi.addRequstBody(requestBMI);
                break;
            case 3:
                requestWaistline.setCurrentPage(requestWaistline.getCurrentPage() + 1);
                monitorDataWeightAlterListApi.addRequstBody(requestWaistline);
                break;
        }
        activity.httpManager.doHttpDealF(monitorDataWeightAlterListApi);

    }

    //注意有两个版本的设置更多的数据

    private void setMoreData(WeightListResponse response, int type) {
        // The row index is type - 1. A placeholder row has no chart to append to, so the reply is
        // ignored.
        View item = recordPersonDataItems.get(type - 1);
        if (!(item instanceof RecordBodyDataLineChartItem)) {
            return;
        }
        setNewMethod(response, type, (RecordBodyDataLineChartItem) item);
    }

    /**
     * Maps each reply record to the value for its type. The more flag turns off once the current
     * page equals the total page count. An empty reply leaves both the flag and the chart as they
     * were.
     */
    private void setNewMethod(WeightListResponse response, int type, RecordBodyDataLineChartItem item) {
        if (type == 1) {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> weightList = new ArrayList<>();
                for (Weight dataList1 : response.getDataList()) {
                    weightList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWeight()));
                }
                if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                    item.setMoreFlag(false);
                } else {
                    item.setMoreFlag(true);
                }
                item.loadMoreSuccess(weightList);
            }
        } else if (type == 2) {//bmi
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> bmiList = new ArrayList<>();
                for (Weight dataList1 : response.getDataList()) {
                    bmiList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getBmi()));
                }
                if (requestBMI.getCurrentPage() == requestBMI.getTotalPage()) {
                    item.setMoreFlag(false);
                } else {
                    item.setMoreFlag(true);
                }

                item.loadMoreSuccess(bmiList);
            }

        } else if(type == 3) {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> waiseLineList = new ArrayList<>();
                for (Weight dataList1 : response.getDataList()) {
                    // As on the first load, records without a positive waistline are skipped.
                    if (dataList1.getWaistline() > 0) {
                        waiseLineList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWaistline()));
                    }
                }
                if (requestWaistline.getCurrentPage() == requestWaistline.getTotalPage()) {
                    item.setMoreFlag(false);
                } else {
                    item.setMoreFlag(true);
                }
                item.loadMoreSuccess(waiseLineList);
            }
        }
    }

    /**
     * Another way to append a page. A type 1 or type 2 page feeds both the weight and BMI rows,
     * since each record carries both values, and requestWeight's paging sets the more flags.
     */
    private void setOldMethod(WeightListResponse response, int type, RecordBodyDataLineChartItem item) {
        if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
            item.setMoreFlag(false);
        } else {
            item.setMoreFlag(true);
        }

        if (type == 1 || type == 2) {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                List<CompositionInfo> weightList = new ArrayList<>();
                List<CompositionInfo> BMIList = new ArrayList<>();

                for (Weight dataList1 : response.getDataList()) {
                    weightList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWeight()));
                    BMIList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getBmi()));
                }

                if (type == 1) {
                    // Index 1 is the BMI row and index 0 is the weight row, matching the order
                    // used in refreshView.
                    View item1 = recordPersonDataItems.get(1);
                    if (item1 instanceof RecordBodyDataLineChartItem) {
                        RecordBodyDataLineChartItem item2 = (RecordBodyDataLineChartItem) item1;

                        if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                            item2.setMoreFlag(false);
                        } else {
                            item2.setMoreFlag(true);
                        }
                        item2.loadMoreSuccess(BMIList);
                    }
                    item.loadMoreSuccess(weightList);
                }

                if (type == 2) {
                    View item1 = recordPersonDataItems.get(0);
                    if (item1 instanceof RecordBodyDataLineChartItem) {
                        RecordBodyDataLineChartItem item2 = (RecordBodyDataLineChartItem) item1;

                        if (requestWeight.getCurrentPage() == requestWeight.getTotalPage()) {
                            item2.setMoreFlag(false);
                        } else {
                            item2.setMoreFlag(true);
                        }
                        item2.loadMoreSuccess(weightList);
                    }
                    item.loadMoreSuccess(BMIList);
                }
            }


            if (type == 3) {
                if (response.getDataList() != null && response.getDataList().size() > 0) {
                    List<CompositionInfo> waiseLineList = new ArrayList<>();

                    for (Weight dataList1 : response.getDataList()) {
                        if (dataList1.getWaistline() > 0) {
                            waiseLineList.add(new CompositionInfo(dataList1.getDataTime(), dataList1.getWaistline()));
                        }
                    }
                    if (requestWaistline.getCurrentPage() == requestWaistline.getTotalPage()) {
                        item.setMoreFlag(false);
                    } else {
                        item.setMoreFlag(true);
                    }
                    item.loadMoreSuccess(waiseLineList);
                }
            }
        }
    }

    private void initView() {

    }
}
