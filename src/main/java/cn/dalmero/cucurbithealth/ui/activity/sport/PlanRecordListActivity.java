/*
 * Shows the training history of one training plan, found by the "id" intent extra, as a list. It
 * loads the plan's records from the server through PlanRecordListApi. On success it merges in
 * locally cached training results for the same plan, sorts the list newest first and hands it to
 * TrainPlanRecordListAdapter. The planRecords field is null until the first successful load. The
 * request callbacks use that null state to decide between full-screen loading or error views and
 * keeping the current list on refresh. Tapping a row opens SchemeRecordActivity with either the
 * full result or just the train id.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecord;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultAction;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultSection;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanRecordListApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanScheduleDetailRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainPlanRecordListAdapter;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanRecordListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    SwipeListView listView;

    /**
     * Created on the first successful load and reused afterwards, so later refreshes only swap its
     * list.
     */
    private TrainPlanRecordListAdapter adapter;
    private String scheduleId; // 训练计划ID
    /**
     * Stays null until setTrainData runs. The callbacks treat null as "nothing shown yet".
     */
    private List<PlanRecord> planRecords;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run before the load in setData, because the request reads scheduleId.
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_record_list_layout;
    }

    private void initData() {
        scheduleId = getIntent().getStringExtra("id");
    }

    private void initView() {
        setBackView();
        setTitleText("训练历史");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position from the list view is used directly as an index into planRecords,
                // the same list the adapter displays.
                goToDetail(position);
            }
        });
    }

    private void goToDetail(int position) {
        Intent intent = new Intent(getContext(), SchemeRecordActivity.class);
        // Records built from cached uploads always carry a TrainResult, so the detail screen gets
        // the full data; server records without one pass only their train id.
        if (planRecords.get(position).getTrainResult() != null) {
            intent.putExtra("train_data", planRecords.get(position).getTrainResult());
        } else {
            intent.putExtra("train_id", planRecords.get(position).getTrainId());
        }
        // The position is passed along so a returned result can name the row to update in
        // onActivityResult.
        intent.putExtra("position", position);
        startActivity(intent);
    }


    private void setData() {
        loadData();
    }


    @Override

    protected void onResume() {
        super.onResume();
    }

    private void loadData() {
        loadSchemeHistoryList();
    }

    /**
     * 重新加载按钮
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadData();
    }


    private void loadSchemeHistoryList() {
        PlanScheduleDetailRequest request = new PlanScheduleDetailRequest();
        request.setScheduleId(scheduleId);
        PlanRecordListApi api = new PlanRecordListApi(new HttpOnNextListener<List<PlanRecord>>() {

            @Override
            public void onStart() {
                // The full-screen spinner and hidden list are used only for the first load; on a
                // pull-to-refresh the existing list stays visible.
                super.onStart();
                if (planRecords == null) {
                    noDataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after either success or error, so the pull-to-refresh animation and the
                // spinner are always stopped.
                refreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onError(@Nullable String errorMsg) {
               super.onError(errorMsg);
                // An error after data has been shown keeps the old list instead of replacing it
                // with the error view.
                if (planRecords == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(List<PlanRecord> planRecords) {
                // Here planRecords is the callback parameter, the server response, not the field.
                if (planRecords != null && planRecords.size() > 0) {
                    setTrainData(planRecords);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // On a first load that returns nothing, the refresh layout stays hidden from
                    // onStart and only this message is shown.
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setText("暂无训练记录");
                }
            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setTrainData(List<PlanRecord> planRecords) {
        // The whole history arrives in one request, so paging is switched off.
        refreshLayout.setEnableLoadMore(false);//下拉加载更多暂不提供
        // 将没有上传成功的训练记录加入列表
        Map<String, String> item = CuApplication.getTrainDataProvider().getTrainResult().getItems();
        if (item.size() > 0) {
            List<PlanRecord> planRecordList = new ArrayList<>();
            for (Map.Entry<String, String> stringStringEntry : item.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();

                TrainUploadRequest trainUploadRequest = new Gson().fromJson(value, TrainUploadRequest.class);
                // Entries that parse to null, have no train result, have an empty schedule ID or
                // belong to another schedule are skipped.
                if (trainUploadRequest != null && trainUploadRequest.getTrainResult() != null
                        && !StringUtils.isEmpty(trainUploadRequest.getTrainResult().getScheduleId())
                        && trainUploadRequest.getTrainResult().getScheduleId().equals(scheduleId)) {
                    TrainResultReportRequest trainResult = trainUploadRequest.getTrainResult();
                    PlanRecord planRecord = new PlanRecord();
                    // The cache key becomes the train id for both the list row and its
                    // TrainResult, and the upload flag marks the row as still pending.
                    planRecord.setTrainId(key);
                    planRecord.setUploadFlag(true);
                    planRecord.setCalorie(trainResult.getCalorie());
                    // The duration is divided by 60 and rounded up to a whole number, so 125 gives
                    // 3 and 120 gives 2. The TrainResult below keeps the raw value.
                    planRecord.setDuration(new BigDecimal(trainResult.getDuration()).
                            divide(new BigDecimal(60), 0, RoundingMode.UP).intValue());
                    planRecord.setStartTime(trainResult.getStartTime());
                    planRecord.setEndTime(trainResult.getEndTime());
                    planRecord.setRpe(0);
                    planRecord.setTemplateName(trainResult.getTemplateName());
                    // isHr is 1 only when at least one heart rate entry exists; a null or empty
                    // list gives 0.
                    if (trainResult.getHrList() != null && trainResult.getHrList().size() > 0) {
                        planRecord.setIsHr(1);
                    } else {
                        planRecord.setIsHr(0);
                    }
                    TrainResult result = new TrainResult();
                    result.setTrainId(key);
                    result.setUploadFlag(true);
                    result.getHrRecordData(trainResult.getHrList());
                    result.setCalorie(trainResult.getCalorie());
                    result.setDuration(trainResult.getDuration());
                    result.setTrainTime(trainResult.getStartTime());
                    result.setRateSource(trainResult.getRateSource());
                    result.setRpe(0);
                    result.setTemplateName(trainResult.getTemplateName());
                    // Sections are built only when the cached result has action entries. The run
                    // sections and the sort below are also inside this branch.
                    if (trainResult.getTrainResultRequestList() != null
                            && trainResult.getTrainResultRequestList().size() > 0) {
                        List<TrainResultSection> sectionList = new ArrayList<>();
                        Map<String, List<TrainResultAction>> stringListMap = new HashMap<>();
                        for (TrainResultRequest request : trainResult.getTrainResultRequestList()) {
                            TrainResultAction action = new TrainResultAction();
                            action.setActionId(request.getActionId());
                            action.setSectionId(request.getSectionId());
                            action.setModuleName(request.getModuleName());
                            action.setModuleSortNo(request.getModuleSortNo());
                            // A missing per-action rpe becomes 0.
                            action.setRpe(request.getRpe()==null?0:request.getRpe().intValue());
                            action.setDuration(request.getDuration());
                            action.setCalorie(request.getCalorie().intValue());
                            action.setActionName(request.getActionName());
                            action.setFeedback(request.getFeedback());
                            // Actions are grouped by module name. For example, three actions under
                            // "A" and one under "B" give two lists of three and one, each kept in
                            // arrival order.
                            List<TrainResultAction> actionList = stringListMap.get(request.getModuleName());
                            if (actionList == null) {
                                actionList = new ArrayList<>();
                            }
                            actionList.add(action);
                            stringListMap.put(request.getModuleName(), actionList);
                        }
                        for (Map.Entry<String, List<TrainResultAction>> listEntry : stringListMap.entrySet()) {
                            TrainResultSection section = new TrainResultSection();
                            // Each action section takes its section id, module name and sort
                            // number from the first action of its group. Type 1 marks an action
                            // section.
                            section.setSectionId(listEntry.getValue().get(0).getSectionId());
                            section.setModuleName(listEntry.getValue().get(0).getModuleName());
                            section.setModuleSortNo(listEntry.getValue().get(0).getModuleSortNo());
                            section.setName(listEntry.getKey());
                            section.setActions(listEntry.getValue());
                            section.setType(1);
                            sectionList.add(section);
                        }
                        // 加载跑步运动
                        if (trainUploadRequest.getTrainIds() != null && trainUploadRequest.getTrainIds().size() > 0) {
                            Map<String, RunRecordResultItem> runMap = new HashMap<>();
                            // Run reports are read from the local database by each train id listed
                            // in the cached request.
                            RunReportDao dao = new RunReportDao(this);
                            for (Integer trainId : trainUploadRequest.getTrainIds()) {
                                RunReport runResport = dao.getRunResport(trainId);
                                RunRecordResultItem item1 = new RunRecordResultItem();
                                item1.setRunReport(runResport);
                                item1.setUserId(runResport.getUserId());
                                item1.setAvgPace(runResport.getAvgPace());
                                item1.setAvgSpeed(runResport.getAvgSpeed());
                                item1.setCadence(runResport.getCadence());
                                item1.setCalorie(runResport.getCalorie());
                                item1.setDuration(runResport.getDuration());
                                item1.setDistance(runResport.getDistance());
                                item1.setEndTime(runResport.getEndTime());
                                item1.setStartTime(runResport.getStartTime());
                                item1.setStepNumber(runResport.getStepNumber());
                                item1.setStride(runResport.getStride());
                                item1.setRunType(runResport.getRunType());
                                // Run items are keyed by module name, so when two train ids share
                                // a module name only the one read last is kept.
                                runMap.put(runResport.getModuleName(), item1);
                            }
                            for (Map.Entry<String, RunRecordResultItem> runEntry : runMap.entrySet()) {
                                TrainResultSection section = new TrainResultSection();
                                section.setModuleName(runEntry.getValue().getRunReport().getModuleName());
                                section.setModuleSortNo(runEntry.getValue().getRunReport().getModuleSortNo());
                                section.setRunTrain(runEntry.getValue());
                                // Type 2 marks a run section, which carries the run item instead
                                // of an action list.
                                section.setType(2);
                                sectionList.add(section);
                            }
                        }
                        // 将列表按 sectionId 排序
                        Collections.sort(sectionList, new Comparator<TrainResultSection>() {
                            @Override
                            public int compare(TrainResultSection o1, TrainResultSection o2) {
                                if (o1.getSectionId() > o2.getSectionId()) {
                                    return 1;
                                } else if (o1.getSectionId() == o2.getSectionId()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        result.setSections(sectionList);
                    }
                    // Only entries that pass the filter above reach the list; the rest are left in
                    // the cache untouched.
                    planRecord.setTrainResult(result);
                    planRecordList.add(planRecord);
                }
            }
            if (planRecords != null) {
                // Pending records are appended to the server list received as the parameter.
                planRecords.addAll(planRecordList);
            } else {
                planRecords = planRecordList;
            }
        }
        // The comparator orders by start time descending, so start times 100, 300 and 200 are
        // shown as 300, 200, 100.
        Collections.sort(planRecords, new Comparator<PlanRecord>() {
            @Override
            public int compare(PlanRecord o1, PlanRecord o2) {
                if (o1.getStartTime() > o2.getStartTime()) {
                    return -1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        if (adapter  == null) {
            adapter = new TrainPlanRecordListAdapter(PlanRecordListActivity.this, planRecords);
            listView.setAdapter(adapter);
        } else {
            adapter.setPlanRecords(planRecords);
        }
        // The field now holds the merged list, so later callbacks see that data is already on
        // screen.
        this.planRecords = planRecords;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is handled. A missing intent or a position of -1 (the default
        // when the extra is absent) is ignored.
        if (requestCode == 1001) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                if (position >= 0) {
                    refreshData(position);
                }
            }
        }
    }

    private void refreshData(int position) {
        if (planRecords != null && planRecords.size() > 0) {
            // The returned position indexes the same list the adapter shows. Clearing the upload
            // flag on that row's result and notifying the adapter redraws the row.
            planRecords.get(position).getTrainResult().setUploadFlag(false);
            adapter.notifyDataSetChanged();
        }
    }
}
