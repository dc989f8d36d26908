/*
 * Shows exercise history on one screen that switches among five categories (ids 5, 1, 2, 3 and 6)
 * picked from a drop-down list, with the numeric type field deciding which loader runs. Ids 1 to 4
 * fetch run-style records and merge in runs saved through RunReportDao; id 5 fetches plan-training
 * history and merges results held by the train data provider; id 6 fetches cycle records split
 * into two sub-tabs chosen by mCycSubType. Each full load builds a fresh paging request, fills the
 * month totals that adapters read back through getMonthDurations, sorts records newest first and
 * creates or refreshes the matching adapter. Load-more advances the page of that same request, and
 * detail screens opened with request code 1001 return a row position that refreshData uses to
 * patch the list in place. Picking another category clears cached lists, adapters and totals
 * before reloading, so the next result is handled as a first load.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.dalmero.cucurbithealth.model.bean.action.MicroActHistoryList;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordList;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordMonthDistance;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeHistory;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeHistoryMonthDuration;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeHistoryResponse;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultAction;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultSection;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainDeleteApi;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainListApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.CycleTrainListApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeHistoryListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecordListRequest;
import cn.dalmero.cucurbithealth.model.http.request.run.RunTrainDeleteRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionHabitHistoryConditionAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.sport.SportRecordListAdapter;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.google.gson.Gson;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运动记录列表
 * <p>
 * 训练记录
 * 跑步历史
 * 健走历史
 * 骑行历史
 * 功率车历史
 */

public class SportRecordListActivity extends BaseTitleCompatActivity implements RunRecordAdapter.MonthDurations {

    /**
     * Intent extra key read by initData; its int value picks the starting category, and when the
     * extra is absent the screen starts on category 1.
     */
    public static final String TYPE = "type";

    /**
     * Current category id. Values 1 to 4 take the run-record path, 5 the training-history path and
     * 6 the cycle path in every dispatch switch. The drop-down offers only 5, 1, 2, 3 and 6, so 4
     * arrives only through the intent, and any other value makes loadData, loadMoreData,
     * goToDetail and refreshData do nothing.
     */
    private int type = 1;

    /**
     * Drop-down list of categories shown inside conditionLayout; a click on an unselected entry
     * changes type and reloads.
     */
    @BindView(R.id.conditionListView)
    ListView conditionListView;
    /**
     * Main record list. Its adapter is swapped between adapter, runRecordAdapter and
     * cycleRecordAdapter depending on type, and row clicks go to goToDetail with the raw row
     * position.
     */
    @BindView(R.id.listView)
    SwipeListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Message view shown when a load returns nothing; its text is set per category in the loaders.
     */
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    /**
     * Shown when a load fails; the retry handler btnRetryLoad calls loadData for the current type.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.titleNav)
    ImageView titleNav;
    /**
     * Overlay holding the category drop-down; a tap on it closes it and turns the title arrow back
     * down.
     */
    @BindView(R.id.conditionLayout)
    LinearLayout conditionLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    /**
     * Disabled in every loader's onStart and re-enabled in onCompleted, so the category cannot be
     * changed while a request is running.
     */
    @BindView(R.id.titleSelect)
    LinearLayout titleSelect;
    /**
     * Sub-tab bar for heart-rate and power cycle records, made visible by showCycTab only when
     * type is 6.
     */
    @BindView(R.id.cyc_tab_layout)
    ConstraintLayout mCycTabLayout;


    /**
     * Adapter for training history (type 5). It is null until the first successful load and is set
     * back to null on a category change, so setTrainData creates a new one next time.
     */
    private SportRecordListAdapter adapter;

    /**
     * Last training-history response with local results merged in. It also marks whether anything
     * has loaded: while it is non-null, onStart keeps the list on screen instead of the
     * full-screen loader and onError leaves the list visible.
     */
    private SchemeHistoryResponse response;
    /**
     * Merged server and local records for types 1 to 4. Row positions from listView are mapped
     * into its getList by position / 2 in goToDetail, refreshData, refreshDelete and the delete
     * listener.
     */
    private RunRecordList runRecordList;
    /**
     * Paging state for training history. loadSchemeHistoryList recreates it so every full load
     * starts from the request's first page, and load-more advances the same object.
     */
    private ListRequest request;

    /**
     * Month key in the "yyyy-MM" form used by refreshData, mapped to a total. For types 1 to 4 it
     * holds distance totals, for type 5 duration totals and for type 6 the heart-rate tab's
     * duration totals; adapters read it through getMonthDurations.
     */
    private Map<String, Integer> monthDurations = new HashMap<>();
    /**
     * Month totals for the power sub-tab of type 6, kept apart from monthDurations so
     * getMonthDurations can hand back the map that matches the selected tab.
     */
    private Map<String, Integer> cycSubMonthDurations = new HashMap<>();

    /**
     * Adapter for the drop-down, built once over conditionList; it redraws the selection marks
     * after a category change.
     */
    private ActionHabitHistoryConditionAdapter conditionAdapter;
    /**
     * The five category entries built by initData in display order; exactly one has its select
     * flag set, and that entry's id is the current type.
     */
    private List<MicroActHistoryList> conditionList = new ArrayList<>();

    /**
     * Adapter for types 1 to 4, created by setRunData on the first non-empty result and set back
     * to null on a category change.
     */
    private RunRecordAdapter runRecordAdapter;
    /**
     * Paging state for types 1 to 4, rebuilt by each full load with the current type as the
     * request type.
     */
    private RunRecordListRequest runRecordListRequest;

    /**
     * One adapter shared by both cycle sub-tabs; setCyc marks it as a cycle list and setPower
     * switches it between heart-rate and power display.
     */
    private RunRecordAdapter cycleRecordAdapter;
    /**
     * Last heart-rate cycle list; while it is null, the heart-rate tab's load shows the
     * full-screen loader.
     */
    private RunRecordList cycleRecordListHr;
    /**
     * Paging state for the heart-rate tab, separate from the power tab's so paging through one
     * does not move the other's page.
     */
    private RunRecordListRequest listRequestHr;
    /**
     * Last power cycle list, filled only by responses for sub type 2.
     */
    private RunRecordList cycleRecordListPower;
    /**
     * Paging state for the power tab, rebuilt each time that tab is fully loaded.
     */
    private RunRecordListRequest listRequestPower;

    /**
     * Heart-rate sub-tab; its selected state decides whether a click on it reloads.
     */
    @BindView(R.id.tab_hr)
    TextView mTabHr;
    /**
     * Power sub-tab; its selected state decides whether a click on it reloads.
     */
    @BindView(R.id.tab_power)
    TextView mTabPower;

    /**
     * Selected cycle sub-tab: 1 picks the heart-rate list, request and detail screen, 2 the power
     * ones. showCycTab resets it to 1 whenever type 6 is shown.
     */
    private volatile int mCycSubType = 1;

    /**
     * initData must run first because initView picks the title from type and builds the drop-down
     * adapter from conditionList, and setData then starts the first load for that type.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * Layout resource this activity hands to its base class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.sport_record_list_layout;
    }

    /**
     * Reads the starting category and builds the drop-down entries in display order 5, 1, 2, 3, 6,
     * each flagged selected only when its id equals type. For example, with type 3 only the entry
     * with id 3 is flagged; with type 4 none is. It then calls showCycTab so the sub-tab bar
     * matches the category.
     */
    private void initData() {
        Intent intent = getIntent();
        // A missing extra yields 1, so the screen opens on the first run category.
        type = intent.getIntExtra(TYPE, 1);

        MicroActHistoryList actHabit = new MicroActHistoryList(5, "训练历史", type == 5);
        conditionList.add(actHabit);
        actHabit = new MicroActHistoryList(1, "跑步历史", type == 1);
        conditionList.add(actHabit);
        actHabit = new MicroActHistoryList(2, "健走历史", type == 2);
        conditionList.add(actHabit);
        actHabit = new MicroActHistoryList(3, "骑行历史", type == 3);
        conditionList.add(actHabit);
        actHabit = new MicroActHistoryList(6, "功率车历史", type == 6);
        conditionList.add(actHabit);

        showCycTab();
    }

    /**
     * Sets the title for the starting type, wires the drop-down to switch categories,
     * pull-to-refresh to loadData, load-more to loadMoreData and row clicks to goToDetail. No case
     * sets a title for other values such as 4.
     */
    private void initView() {
        setBackView();
        switch (type) {
            case 1:
                setTitleText("跑步历史");
                break;
            case 2:
                setTitleText("健走历史");
                break;
            case 3:
                setTitleText("骑行历史");
                break;
            case 5:
                setTitleText("训练历史");
                break;
            case 6:
                setTitleText("功率车历史");
                break;
        }

        conditionAdapter = new ActionHabitHistoryConditionAdapter(getContext(), conditionList);
        conditionListView.setAdapter(conditionAdapter);

        // Clicking the already-selected entry does nothing. Otherwise every flag is cleared, the
        // new id becomes type and its name the title, and the drop-down closes before the reload.
        conditionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MicroActHistoryList actHabit = conditionList.get(position);
                if (!actHabit.isSelectFlag()) {
                    for (MicroActHistoryList actHabit1 : conditionList) {
                        actHabit1.setSelectFlag(false);
                    }
                    type = actHabit.getMicroActionId();
                    actHabit.setSelectFlag(true);
                    setTitleText(actHabit.getMicroActionName());
                    if (conditionAdapter != null) {
                        conditionAdapter.notifyDataSetChanged();
                    }
                    conditionLayout.setVisibility(View.GONE);
                    titleNav.setImageResource(R.drawable.nav_down);

                    // Clearing totals, cached lists and adapters makes the loaders treat the next
                    // reply as a first load: the full-screen loader shows and a new adapter is
                    // created for the list. showCycTab runs before loadData so a switch to type 6
                    // always starts on the heart-rate tab.
                    monthDurations.clear();
                    cycSubMonthDurations.clear();
                    response = null;
                    runRecordList = null;
                    cycleRecordListHr = null;
                    cycleRecordListPower = null;
                    adapter = null;
                    runRecordAdapter = null;
                    cycleRecordAdapter = null;
                    showCycTab();
                    loadData();
                }
            }
        });

        // Pull-to-refresh rebuilds the paging request through loadData, so the list starts again
        // from the first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Load-more goes to the loader for the current type, which advances that type's page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
        // The raw row position goes to goToDetail, which maps it to a record index per type.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToDetail(position);
            }
        });
    }

    /**
     * Opens the detail screen for a tapped row. Types 1 to 4 and the cycle tabs read record
     * position / 2, while type 5 reads the position as it is. Types 1 to 5 start the screen for a
     * result with code 1001 and pass the position so onActivityResult can patch that row; the
     * cycle screens are started without a result.
     */
    private void goToDetail(int position) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (runRecordList != null && runRecordList.getList() != null && runRecordList.getList().size() > 0) {
                    // Each record maps to two list rows here, e.g. row 7 opens record 3. The local
                    // report id is added only for records built from a saved RunReport.
                    RunRecordResultItem item = runRecordList.getList().get(position / 2);
                    Intent intent = new Intent(getContext(), RunRecordDetailActivity.class);
                    if (item != null && item.getRunReport() != null) {
                        intent.putExtra("run_report_id", item.getRunReport().getId());
                    }
                    intent.putExtra("run_record_data", item);
                    intent.putExtra("position", position);
                    // Code 1001 is the only request code onActivityResult reacts to.
                    startActivityForResult(intent, 1001);
                }
                break;
            case 5:
                // The full TrainResult is passed when the entry has one, which every locally
                // merged entry does; otherwise only its train id goes to the detail screen.
                if (response.getTrainList() != null && response.getTrainList().size() > 0) {
                    Intent intent = new Intent(getContext(), SchemeRecordActivity.class);
                    if (response.getTrainList().get(position).getTrainResult() != null) {
                        intent.putExtra("train_data", response.getTrainList().get(position).getTrainResult());
                    } else {
                        intent.putExtra("train_id", response.getTrainList().get(position).getTrainId());
                    }
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1001);
                }
                break;
            case 6:
                // Heart-rate records open CycleRecordDetailActivity and power records
                // CyclePowerRecordDetailActivity, both at position / 2 of the selected tab's list.
                if (mCycSubType == 1) {
                    if (cycleRecordListHr != null && cycleRecordListHr.getTrainList() != null && cycleRecordListHr.getTrainList().size() > 0) {
                        RunRecordResultItem item = cycleRecordListHr.getTrainList().get(position / 2);
                        Intent intent = new Intent(getContext(), CycleRecordDetailActivity.class);
                        intent.putExtra("run_record_data", item);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    }
                } else if (mCycSubType == 2) {
                    if (cycleRecordListPower != null && cycleRecordListPower.getTrainList() != null && cycleRecordListPower.getTrainList().size() > 0) {
                        RunRecordResultItem item = cycleRecordListPower.getTrainList().get(position / 2);
                        Intent intent = new Intent(getContext(), CyclePowerRecordDetailActivity.class);
                        intent.putExtra("run_record_data", item);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * First load after the views are set up, for whatever type initData read.
     */
    private void setData() {
        loadData();
    }

    /**
     * Nothing is reloaded on resume; changes made on a detail screen come back only through
     * onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reacts only to request code 1001 with returned data; the result code is not checked. A
     * missing position extra gives -1 and is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                refreshData(position);
            }
        }
    }

    /**
     * Patches one row after a detail screen returns, without a network call. For types 1 to 4 the
     * record at position / 2 is flagged uploaded and its distance is added to its month total,
     * e.g. a month at 5000 plus a 3000 record becomes 8000. For type 5 the upload flags are
     * cleared and the rounded-up minutes from DataUtils.getMinuteUp are added to the month total.
     * Type 6 has no case.
     */
    private void refreshData(int position) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (runRecordList != null && runRecordList.getList() != null && runRecordList.getList().size() > 0) {
                    RunRecordResultItem recordResultItem = runRecordList.getList().get(position / 2);
                    recordResultItem.setUploadFlag(true);
                    // The month key is built in the same "yyyy-MM" form as the keys that hold
                    // month totals, so the record's total lands in the right month.
                    String month = DateUtils.getStringByFormat(recordResultItem.getStartTime(), "yyyy-MM");
                    int monthDuration = 0;
                    if (monthDurations.get(month) != null) {
                        monthDuration = monthDurations.get(month);
                    }
                    monthDurations.put(month, monthDuration + recordResultItem.getDistance());
                    runRecordAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (response.getTrainList() != null && response.getTrainList().size() > 0) {
                    TrainResult trainResult = response.getTrainList().get(position).getTrainResult();
                    trainResult.setUploadFlag(false);
                    response.getTrainList().get(position).setUploadFlag(false);
                    String month = DateUtils.getStringByFormat(trainResult.getTrainTime(), "yyyy-MM");
                    int monthDuration = 0;
                    if (monthDurations.get(month) != null) {
                        monthDuration = monthDurations.get(month);
                    }
                    monthDurations.put(month, monthDuration + DataUtils.getMinuteUp(trainResult.getDuration()));
                    // Handing the list back to the adapter makes it redraw with the cleared flags
                    // and new total.
                    adapter.setSchemeHistories(response.getTrainList());
                }
                break;
        }
    }

    /**
     * Full reload for the current category; for type 6 it loads only the selected sub-tab.
     */
    private void loadData() {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                loadRunRecordList();
                break;
            case 5:
                loadSchemeHistoryList();
                break;
            case 6:
                loadCycleRecordList(mCycSubType);
                break;
        }
    }

    /**
     * Next page for the current category; each target reads and advances the paging request built
     * by the last full load.
     */
    private void loadMoreData() {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                loadMoreRunRecordList();
                break;
            case 5:
                loadMoreSchemeHistoryList();
                break;
            case 6:
                loadMoreCycleRecordList();
                break;
        }
    }

    /**
     * Toggles the drop-down and flips the arrow icon; isShown is true only while the overlay and
     * all its parents are visible.
     */
    @OnClick(R.id.titleSelect)
    public void titleSelect(View view) {
        if (conditionLayout.isShown()) {
            conditionLayout.setVisibility(View.GONE);
            titleNav.setImageResource(R.drawable.nav_down);
        } else {
            conditionLayout.setVisibility(View.VISIBLE);
            titleNav.setImageResource(R.drawable.nav_up);
        }
    }

    /**
     * A tap on the overlay outside the list closes it.
     */
    @OnClick(R.id.conditionLayout)
    public void conditionLayout(View view) {
        conditionLayout.setVisibility(View.GONE);
        titleNav.setImageResource(R.drawable.nav_down);
    }

    /**
     * Retries a full load of the current category and sub-tab.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadData();
    }

    /**
     * 获取方案执行历史 训练历史
     */
    private void loadSchemeHistoryList() {
        // A new ListRequest resets paging for every full load. onStart shows the full-screen
        // loader only when nothing has loaded yet, onCompleted always ends the refresh spinner and
        // unlocks the title, and onError keeps a loaded list on screen. When the server list is
        // empty, the no-data message is shown and local results are not merged.
        request = new ListRequest();
        SchemeHistoryListApi schemeHistoryListApi = new SchemeHistoryListApi(new HttpOnNextListener<SchemeHistoryResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (response == null) {
                    noDataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                hideLoadding();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (response == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(SchemeHistoryResponse schemeHistoryResponse) {

                if (schemeHistoryResponse != null && schemeHistoryResponse.getTrainList() != null
                        && schemeHistoryResponse.getTrainList().size() > 0) {
                    setTrainData(schemeHistoryResponse);

                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setText("暂无训练记录");
                }
            }
        }, this);
        // The request body is attached before sending; httpManager comes from the base activity
        // and calls the listener above.
        schemeHistoryListApi.addRequstBody(request);
        httpManager.doHttpDealF(schemeHistoryListApi);
    }

    /**
     * Merges one server page with local training results and shows it. Server month totals are
     * stored first, then each saved local result is turned into a SchemeHistory with its own
     * TrainResult and appended. Paging is updated from the server's total, the whole list is
     * sorted newest first and the adapter is created or given the list. The response is stored
     * even when the list ends up empty.
     */
    private void setTrainData(final SchemeHistoryResponse schemeHistoryResponse) {
        if (schemeHistoryResponse.getMonthDurationList() != null && schemeHistoryResponse.getMonthDurationList().size() > 0) {
            for (SchemeHistoryMonthDuration item : schemeHistoryResponse.getMonthDurationList()) {
                // Server totals replace any value already held for the same month; local results
                // do not add to these totals.
                monthDurations.put(item.getMonth(), item.getTotalDuration());
            }
        }

        //合并训练历史
        Map<String, String> localItems = CuApplication.getTrainDataProvider().getTrainResult().getItems();
        // Local results are a map from train id to a JSON string; an empty map skips the whole
        // merge.
        if (localItems.size() > 0) {
            List<SchemeHistory> localHistoryList = new ArrayList<>();
            for (Map.Entry<String, String> localEntry : localItems.entrySet()) {
                String localTrainId = localEntry.getKey();
                // Each value is parsed with Gson into a TrainUploadRequest; entries without a
                // train result are skipped.
                TrainUploadRequest trainUploadRequest = new Gson().fromJson(localEntry.getValue(), TrainUploadRequest.class);
                if (trainUploadRequest != null && trainUploadRequest.getTrainResult() != null) {
                    TrainResultReportRequest resultItem = trainUploadRequest.getTrainResult();
                    SchemeHistory schemeHistory = new SchemeHistory();

                    schemeHistory.setTrainId(localTrainId);
                    schemeHistory.setUploadFlag(true);
                    schemeHistory.setCalorie(resultItem.getCalorie());
                    // The stored duration is divided by 60 and rounded up, e.g. 61 gives 2, 120
                    // gives 2 and 0 gives 0.
                    schemeHistory.setDuration(new BigDecimal(resultItem.getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue());
                    schemeHistory.setStartTime(resultItem.getStartTime());
                    schemeHistory.setEndTime(resultItem.getEndTime());
                    schemeHistory.setRpe(0);
                    schemeHistory.setTemplateName(resultItem.getTemplateName());
                    // isHr is 1 only when the saved result has a non-empty heart-rate list.
                    if (resultItem.getHrList() != null && resultItem.getHrList().size() > 0) {
                        schemeHistory.setIsHr(1);
                    } else {
                        schemeHistory.setIsHr(0);
                    }

                    // The TrainResult carries the values the detail screen receives through
                    // goToDetail, with the same train id and upload flag as the history row.
                    TrainResult trainResult = new TrainResult();
                    trainResult.setTrainId(localTrainId);
                    trainResult.setUploadFlag(true);
                    trainResult.getHrRecordData(resultItem.getHrList());
                    trainResult.setCalorie(resultItem.getCalorie());
                    trainResult.setDuration(resultItem.getDuration());
                    trainResult.setTrainTime(resultItem.getStartTime());
                    trainResult.setRateSource(resultItem.getRateSource());
                    trainResult.setRpe(0);
                    trainResult.setTemplateName(resultItem.getTemplateName());

                    int durationInt = new BigDecimal(trainResult.getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue();
                    String month = DateUtils.getStringByFormat(resultItem.getStartTime(), "yyyy-MM");
                    // Calorie and duration sums of linked runs, added to the result only when its
                    // own duration is 0.
                    int trainCalorie = 0;
                    int trainDuration = 0;

                    // Sections are built only when the result has per-action records or linked run
                    // ids; otherwise the TrainResult keeps no sections.
                    if ((resultItem.getTrainResultRequestList() != null && resultItem.getTrainResultRequestList().size() > 0) || (trainUploadRequest.getTrainIds() != null && trainUploadRequest.getTrainIds().size() > 0)) {
                        List<TrainResultSection> sections = new ArrayList<>();
                        Map<String, List<TrainResultAction>> sectionActionMap = new HashMap<>();
                        if (resultItem.getTrainResultRequestList() != null) {
                            // Each action record becomes a TrainResultAction grouped by section
                            // name; a null RPE becomes 0.
                            for (TrainResultRequest requestItem : resultItem.getTrainResultRequestList()) {
                                TrainResultAction trainResultAction = new TrainResultAction();
                                trainResultAction.setActionId(requestItem.getActionId());
                                trainResultAction.setSectionId(requestItem.getSectionId());
                                trainResultAction.setModuleName(requestItem.getModuleName());
                                trainResultAction.setModuleSortNo(requestItem.getModuleSortNo());
                                trainResultAction.setRpe(requestItem.getRpe() == null ? 0 : requestItem.getRpe());
                                trainResultAction.setDuration(requestItem.getDuration());
                                // intValue drops any fraction of the recorded calorie.
                                trainResultAction.setCalorie(requestItem.getCalorie().intValue());
                                trainResultAction.setActionName(requestItem.getActionName());
                                trainResultAction.setFeedback(requestItem.getFeedback());

                                // The first action of a section name creates its list, and later
                                // actions with the same name join it in arrival order.
                                List<TrainResultAction> actions = sectionActionMap.get(requestItem.getSectionName());
                                if (actions == null) {
                                    actions = new ArrayList<>();
                                }
                                actions.add(trainResultAction);
                                sectionActionMap.put(requestItem.getSectionName(), actions);
                            }
                        }

                        // One action section (type 1) per section name; its id, module name and
                        // sort number come from the first action in the group.
                        for (Map.Entry<String, List<TrainResultAction>> entry : sectionActionMap.entrySet()) {
                            TrainResultSection section = new TrainResultSection();
                            section.setSectionId(entry.getValue().get(0).getSectionId());
                            section.setModuleName(entry.getValue().get(0).getModuleName());
                            section.setModuleSortNo(entry.getValue().get(0).getModuleSortNo());
                            section.setName(entry.getKey());
                            section.setActions(entry.getValue());
                            section.setType(1);
                            sections.add(section);
                        }
                        //班表跑步数据合并
                        if (trainUploadRequest.getTrainIds() != null && trainUploadRequest.getTrainIds().size() > 0) {
                            // Linked runs are read from RunReportDao by id and keyed by module
                            // name, so two runs in the same module leave only the later one as a
                            // section, while both still count toward the calorie and duration
                            // sums.
                            Map<String, RunRecordResultItem> runRecordResultItemList = new HashMap<>();
                            RunReportDao reportDao = new RunReportDao(this);
                            for (Integer runId : trainUploadRequest.getTrainIds()) {
                                RunReport runReport = reportDao.getRunResport(runId);
                                RunRecordResultItem tempItem = new RunRecordResultItem();
                                tempItem.setRunReport(runReport);
                                tempItem.setUserId(runReport.getUserId());
                                tempItem.setAvgPace(runReport.getAvgPace());
                                tempItem.setAvgSpeed(runReport.getAvgSpeed());
                                tempItem.setCadence(runReport.getCadence());
                                tempItem.setCalorie(runReport.getCalorie());
                                tempItem.setDuration(runReport.getDuration());
                                tempItem.setDistance(runReport.getDistance());
                                tempItem.setEndTime(runReport.getEndTime());
                                tempItem.setStartTime(runReport.getStartTime());
                                tempItem.setStepNumber(runReport.getStepNumber());
                                tempItem.setStride(runReport.getStride());
                                tempItem.setRunType(runReport.getRunType());
                                trainCalorie = trainCalorie + runReport.getCalorie();
                                trainDuration = trainDuration + runReport.getDuration();
                                runRecordResultItemList.put(runReport.getModuleName(), tempItem);
                            }
                            // Each kept run becomes a run section (type 2) holding the whole
                            // record item.
                            for (Map.Entry<String, RunRecordResultItem> entry : runRecordResultItemList.entrySet()) {
                                TrainResultSection section = new TrainResultSection();
                                section.setModuleName(entry.getValue().getRunReport().getModuleName());
                                section.setModuleSortNo(entry.getValue().getRunReport().getModuleSortNo());
                                section.setRunTrain(entry.getValue());
                                section.setType(2);
                                sections.add(section);
                            }
                        }
                        // Sections are ordered by ascending section id; Collections.sort is
                        // stable, so sections with equal ids keep their insertion order.
                        Collections.sort(sections, new Comparator<TrainResultSection>() {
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
                        trainResult.setSections(sections);
                        // Only a result with zero duration takes the section count and the linked
                        // runs' sums, e.g. runs of 600 and 300 give a duration of 900.
                        if (trainResult.getDuration() == 0) {
                            trainResult.setActionNum(trainResult.getActionNum() + sections.size());
                            trainResult.setCalorie(trainResult.getCalorie() + trainCalorie);
                            trainResult.setDuration(trainResult.getDuration() + trainDuration);
                        }
                    }
                    schemeHistory.setTrainResult(trainResult);

                    // A history row whose duration rounded to 0 takes calorie and rounded-up
                    // duration from the TrainResult instead.
                    if (schemeHistory.getDuration() == 0) {
                        schemeHistory.setCalorie((int) trainResult.getCalorie());
                        schemeHistory.setDuration(new BigDecimal(trainResult.getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue());
                    }
                    localHistoryList.add(schemeHistory);
                }
            }
            // Local rows join the end of the server list before sorting, so both kinds interleave
            // by start time.
            if (schemeHistoryResponse.getTrainList() != null) {
                schemeHistoryResponse.getTrainList().addAll(localHistoryList);
            } else {
                schemeHistoryResponse.setTrainList(localHistoryList);
            }
        }

        // Total size comes from the server's totalNum, which does not count the local rows.
        // Load-more stays on until the current page equals the computed last page.
        if (schemeHistoryResponse.getTrainList() != null && schemeHistoryResponse.getTrainList().size() > 0) {
            request.setTotalSize(schemeHistoryResponse.getTotalNum());
            request.setTotalPage();
            if (request.getCurrentPage() == request.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            // Newest start time first; equal start times keep their order.
            Collections.sort(schemeHistoryResponse.getTrainList(), new Comparator<SchemeHistory>() {
                @Override
                public int compare(SchemeHistory o1, SchemeHistory o2) {
                    if (o1.getStartTime() > o2.getStartTime()) {
                        return -1;
                    } else if (o1.getStartTime() == o2.getStartTime()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            // A new adapter is created after a category change or first load; otherwise the
            // existing one just takes the new list.
            if (adapter == null) {
                adapter = new SportRecordListAdapter(this, schemeHistoryResponse.getTrainList(), type);
                listView.setAdapter(adapter);
            } else {
                adapter.setSchemeHistories(schemeHistoryResponse.getTrainList());
            }
        }
        // Storing the response here also ends the first-load state that onStart and onError check.
        this.response = schemeHistoryResponse;
    }


    private void loadMoreSchemeHistoryList() {
        // The page number goes up before the request is sent, and a failed request takes it back down.
        request.setCurrentPage(request.getCurrentPage() + 1);
        // Needs request from a prior full load. onStart leaves the list visible, onCompleted stops
        // the load-more spinner, and a null reply leaves the advanced page in place.
        SchemeHistoryListApi schemeHistoryListApi = new SchemeHistoryListApi(new HttpOnNextListener<SchemeHistoryResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishLoadMore();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The failed page is asked for again on the next load-more.
                request.setCurrentPage(request.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(SchemeHistoryResponse schemeHistoryResponse) {
                if (schemeHistoryResponse != null) {
                    setMoreTrainData(schemeHistoryResponse);
                }
            }
        }, this);
        schemeHistoryListApi.addRequstBody(request);
        httpManager.doHttpDealF(schemeHistoryListApi);
    }

    /**
     * Handles a further page of training history. Month totals are replaced per month, only the
     * new page is sorted and appended through adapter.loadMore, and local results are not merged
     * again. The stored response then takes the adapter's full list, so positions used by
     * goToDetail and refreshDelete match the rows.
     */
    private void setMoreTrainData(SchemeHistoryResponse schemeHistoryResponse) {
        if (schemeHistoryResponse.getMonthDurationList() != null && schemeHistoryResponse.getMonthDurationList().size() > 0) {
            for (SchemeHistoryMonthDuration item : schemeHistoryResponse.getMonthDurationList()) {
                String month = item.getMonth();
                monthDurations.put(month, item.getTotalDuration());
            }
        }

        if (schemeHistoryResponse.getTrainList() != null && schemeHistoryResponse.getTrainList().size() > 0) {
            Collections.sort(schemeHistoryResponse.getTrainList(), new Comparator<SchemeHistory>() {
                @Override
                public int compare(SchemeHistory o1, SchemeHistory o2) {
                    if (o1.getStartTime() > o2.getStartTime()) {
                        return -1;
                    } else if (o1.getStartTime() == o2.getStartTime()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            // The last page compared here is the one worked out by the first load; this page's
            // totalNum is not read.
            if (request.getCurrentPage() == request.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.loadMore(schemeHistoryResponse.getTrainList());
        }
        response.setTrainList(adapter.getSchemeHistories());
    }

    /**
     * 获取跑步历史
     */
    private void loadRunRecordList() {
        // A new request with the current type as request type resets paging. Unlike training
        // history, onError shows the error layout even when a list is already on screen.
        runRecordListRequest = new RunRecordListRequest();
        runRecordListRequest.setType(type);
        RunTrainListApi runRecordListApi = new RunTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                if (runRecordList == null) {
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                refreshLayout.finishRefresh();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(RunRecordList runRecordListSucc) {
                // The main branch needs both records and month distances. A reply whose record
                // list is empty or null still goes through setRunData so local runs can fill the
                // screen; a null reply, or records with an empty month list, shows the no-data
                // message. No message text is set for type 4.
                if (runRecordListSucc != null && runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0 && runRecordListSucc.getMonthDistanceList() != null && runRecordListSucc.getMonthDistanceList().size() > 0) {
                    setRunData(runRecordListSucc);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // With no server records, the runs kept on the device are still merged in.
                    if (runRecordListSucc != null && (runRecordListSucc.getList() == null || runRecordListSucc.getList().size() == 0)) {
                        if (runRecordListSucc.getList() == null) {
                            runRecordListSucc.setList(new ArrayList<RunRecordResultItem>());
                        }
                        setRunData(runRecordListSucc);
                        if (runRecordListSucc.getList().size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    noDataLayout.setVisibility(View.VISIBLE);
                    switch (type) {
                        case 1:
                            noDataLayout.setText("您还没有跑步记录");
                            break;
                        case 2:
                            noDataLayout.setText("您还没有健走记录");
                            break;
                        case 3:
                            noDataLayout.setText("您还没有骑行记录");
                            break;
                    }
                }
            }
        }, this);
        runRecordListApi.addRequstBody(runRecordListRequest);
        httpManager.doHttpDealF(runRecordListApi);
    }

    /**
     * Builds the run list for types 1 to 4. Local reports whose start time matches a server record
     * are marked run data type 4, server month distances are stored, and remaining local reports
     * of a matching run type are appended as records. The list is sorted newest first, paging is
     * updated, the adapter is created or refreshed and its delete listener set, and the result is
     * stored in runRecordList.
     */
    private void setRunData(RunRecordList runRecordListSucc) {
        // Each server record looks up local reports with the same start time and saves them with
        // run data type 4.
        if (runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0) {
            RunReportDao runReportDao = new RunReportDao(getContext());
            for (RunRecordResultItem recordItem : runRecordListSucc.getList()) {
                List<RunReport> reportList = runReportDao.getStartTimeRunReport(recordItem.getStartTime());
                if (reportList != null && reportList.size() > 0) {
                    for (RunReport report : reportList) {
                        report.setRunDataType(4);
                        runReportDao.update(report);
                    }
                }
            }
        }

        // Server month distance totals replace any held value for the same month.
        if (runRecordListSucc.getMonthDistanceList() != null && runRecordListSucc.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance item : runRecordListSucc.getMonthDistanceList()) {
                monthDurations.put(item.getMonth(), item.getTotalDistance());
            }
        }

        // Every local report from getRunRecordList is checked against distance, type and the
        // server records.
        RunReportDao runReportDao = new RunReportDao(getContext());
        List<RunReport> localRunReportList = runReportDao.getRunRecordList();
        if (localRunReportList != null && localRunReportList.size() > 0) {
            List<RunRecordResultItem> localRunReports = new ArrayList<>();
            for (RunReport localRunReport : localRunReportList) {
                //距离过短的本地数据标记后不显示
                if (localRunReport.getDistance() < 95) {
                    // The mark is saved right away, e.g. a 94 distance report is marked and
                    // skipped while a 95 report goes on to the type check.
                    localRunReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(localRunReport);
                    continue;
                }
                //只保留与当前类型匹配的本地数据
                if (!((type == 1 && type != localRunReport.getRunType() && type != (localRunReport.getRunType() - 1)) || (type == 2 && (type + 1) != localRunReport.getRunType()) || (type == 3 && (type + 1) != localRunReport.getRunType())))
                {
                    // Reports reach here when type 1 meets run type 1 or 2, type 2 meets run type
                    // 3, type 3 meets run type 4, or type is any other value, which keeps every
                    // run type.
                    RunRecordResultItem runRecordResultItem = new RunRecordResultItem();
                    runRecordResultItem.setRunReport(localRunReport);
                    runRecordResultItem.setUserId(localRunReport.getUserId());
                    runRecordResultItem.setAvgPace(localRunReport.getAvgPace());
                    runRecordResultItem.setAvgSpeed(localRunReport.getAvgSpeed());
                    runRecordResultItem.setCadence(localRunReport.getCadence());
                    runRecordResultItem.setCalorie(localRunReport.getCalorie());
                    runRecordResultItem.setDuration(localRunReport.getDuration());
                    runRecordResultItem.setDistance(localRunReport.getDistance());
                    runRecordResultItem.setEndTime(localRunReport.getEndTime());
                    runRecordResultItem.setStartTime(localRunReport.getStartTime());
                    runRecordResultItem.setStepNumber(localRunReport.getStepNumber());
                    runRecordResultItem.setStride(localRunReport.getStride());
                    runRecordResultItem.setRunType(localRunReport.getRunType());
                    // The report's schedule id becomes the record's train id, which the delete
                    // dialog sends to the server.
                    runRecordResultItem.setTrainId(localRunReport.getScheduleId());

                    String month = DateUtils.getStringByFormat(localRunReport.getStartTime(), "yyyy-MM");
                    // The local start time is truncated to a multiple of 1000 before comparing,
                    // e.g. 1234567 becomes 1234000. A match marks the report type 4, saves it and
                    // leaves it out of the list.
                    int isFind = 1;
                    if (runRecordListSucc != null && runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0) {
                        int index = 0;
                        for (RunRecordResultItem recordItem : runRecordListSucc.getList()) {
                            if (localRunReport.getStartTime() / 1000 * 1000 == recordItem.getStartTime()) {
                                localRunReport.setRunDataType(4);
                                new RunReportDao(getContext()).update(localRunReport);
                                isFind = 0;
                                break;
                            }
                            index++;
                        }
                        if (isFind == 0) {
                            continue;
                        }

                        // Reaching here means no server record matched, so index equals the list
                        // size; a report with run data type 1 is then set to 0 and saved, as the
                        // empty-server branch below also does.
                        if (index == runRecordListSucc.getList().size() && localRunReport.getRunDataType() == 1) {
                            localRunReport.setRunDataType(0);
                            new RunReportDao(getContext()).update(localRunReport);
                        }
                    } else {
                        if (localRunReport.getRunDataType() == 1) {
                            localRunReport.setRunDataType(0);
                            new RunReportDao(getContext()).update(localRunReport);
                        }
                    }
                    // Unmatched local reports are collected and appended after the loop, before
                    // the sort.
                    localRunReports.add(runRecordResultItem);
                    LogUtil.e("runRecordList-->", "localRunReport-->" + localRunReport.getStartTime());
                }
            }

            if (runRecordListSucc.getList() != null) {
                runRecordListSucc.getList().addAll(localRunReports);
            } else {
                runRecordListSucc.setList(localRunReports);
            }
        }

        // Newest start time first across server and local records alike.
        Collections.sort(runRecordListSucc.getList(), new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()) {
                    return -1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        // Total size comes from the server's totalNum; load-more stays on until the current page
        // is the last one.
        if (runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0) {
            runRecordListRequest.setTotalSize(runRecordListSucc.getTotalNum());
            runRecordListRequest.setTotalPage();
            if (runRecordListRequest.getCurrentPage() == runRecordListRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // setAdapter runs in both branches so the list shows runRecordAdapter again after
            // another adapter was showing.
            if (runRecordAdapter == null) {
                runRecordAdapter = new RunRecordAdapter(this, runRecordListSucc.getList());
                listView.setAdapter(runRecordAdapter);
            } else {
                runRecordAdapter.setRunRecordResultItems(runRecordListSucc.getList());
                listView.setAdapter(runRecordAdapter);
            }
        }
        // The delete listener reads runRecordList when it fires, which by then holds the list
        // stored at the end of this method; each record spans two rows, so record position / 2 is
        // asked about.
        if (runRecordAdapter != null) {
            runRecordAdapter.setDeleteListener(new RunRecordAdapter.DeleteListener() {
                @Override
                public void onDelete(int position) {
                    final RunRecordResultItem item = runRecordList.getList().get(position / 2);
                    showDeleteDietDialog(item.getTrainId(), position);
                }
            });
        }
        this.runRecordList = runRecordListSucc;
    }

    private void loadMoreRunRecordList() {
        // The page number goes up before the request is sent, and a failed request takes it back down.
        runRecordListRequest.setCurrentPage(runRecordListRequest.getCurrentPage() + 1);
        // Needs runRecordListRequest from a prior full load. onStart leaves the list visible,
        // onCompleted stops the load-more spinner, and a null reply leaves the advanced page in
        // place.
        RunTrainListApi runRecordListApi = new RunTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishLoadMore();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The failed page is asked for again on the next load-more.
                runRecordListRequest.setCurrentPage(runRecordListRequest.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(RunRecordList runRecordListSucc) {
                if (runRecordListSucc != null) {
                    setMoreRunData(runRecordListSucc);
                }
            }
        }, this);
        runRecordListApi.addRequstBody(runRecordListRequest);
        httpManager.doHttpDealF(runRecordListApi);
    }

    /**
     * Handles a further page of run records: local reports matching the page's start times are
     * marked type 4, month distances are replaced, and the page is sorted and appended through the
     * adapter. Local reports are not merged again.
     */
    private void setMoreRunData(RunRecordList runRecordListSucc) {
        if (runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0) {
            RunReportDao runReportDao = new RunReportDao(getContext());
            for (RunRecordResultItem recordItem : runRecordListSucc.getList()) {
                List<RunReport> reportList = runReportDao.getStartTimeRunReport(recordItem.getStartTime());
                if (reportList != null && reportList.size() > 0) {
                    for (RunReport report : reportList) {
                        report.setRunDataType(4);
                        runReportDao.update(report);
                    }
                }
            }
        }

        if (runRecordListSucc.getMonthDistanceList() != null && runRecordListSucc.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance item : runRecordListSucc.getMonthDistanceList()) {
                monthDurations.put(item.getMonth(), item.getTotalDistance());
            }
        }

        Collections.sort(runRecordListSucc.getList(), new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()) {
                    return -1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        // The last page compared here is the one worked out by the first load.
        if (runRecordListSucc.getList() != null && runRecordListSucc.getList().size() > 0) {
            if (runRecordListRequest.getCurrentPage() == runRecordListRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            runRecordAdapter.loadMore(runRecordListSucc.getList());
        }
        // The combined list is stored through setList, which the run path reads records
        // through getList.
        runRecordList.setList(runRecordAdapter.getRunRecordResultItems());
    }

    /**
     * 获取功率车历史
     */
    private void loadCycleRecordList(final int subtype) {
        // Only sub types 1 and 2 get a fresh request, stored in that tab's field; any other value
        // returns without a request.
        if (subtype == 1) {
            listRequestHr = new RunRecordListRequest();
            listRequestHr.setType(subtype);
        } else if (subtype == 2) {
            listRequestPower = new RunRecordListRequest();
            listRequestPower.setType(subtype);
        } else {
            return;
        }

        CycleTrainListApi runRecordListApi = new CycleTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loader shows only when the requested tab has no list yet.
                boolean loadPowerHistroy = subtype == 2 && cycleRecordListPower == null;
                boolean loadHrHistroy = subtype == 1 && cycleRecordListHr == null;

                if (loadPowerHistroy || loadHrHistroy) {
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                refreshLayout.finishRefresh();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(RunRecordList runRecordListSucc) {
                // An empty reply shows the no-data message and leaves the stored list and adapter
                // as they are.
                if (runRecordListSucc == null || runRecordListSucc.getTrainList() == null || runRecordListSucc.getTrainList().size() <= 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setText("您还没有功率车记录");
                    return ;
                }
                setCycleData(runRecordListSucc, subtype);
                refreshLayout.setVisibility(View.VISIBLE);

            }
        }, this);
        // The body comes from the request built for the same sub type at the top of this method.
        if (subtype == 1) {
            runRecordListApi.addRequstBody(listRequestHr);
        } else if (subtype == 2) {
            runRecordListApi.addRequstBody(listRequestPower);
        } else {
            return;
        }
        httpManager.doHttpDealF(runRecordListApi);
    }

    /**
     * Stores one cycle reply for the given sub-tab. Month totals come from totalDuration and go to
     * monthDurations for heart rate or cycSubMonthDurations for power. The list is sorted newest
     * first, kept in that tab's field and paged with that tab's request; the adapter changes only
     * when the sub-tab is still the selected one.
     */
    private void setCycleData(RunRecordList runRecordListSucc, int subtype) {
        if (runRecordListSucc.getMonthDistanceList() != null && runRecordListSucc.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance item : runRecordListSucc.getMonthDistanceList()) {
                if (subtype == 1) {
                    monthDurations.put(item.getMonth(), item.getTotalDuration());
                } else if (subtype == 2) {
                    cycSubMonthDurations.put(item.getMonth(), item.getTotalDuration());
                } else {
                    break;
                }
            }
        }

        Collections.sort(runRecordListSucc.getTrainList(), new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()) {
                    return -1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        if (subtype == 1) {
            cycleRecordListHr = runRecordListSucc;
        } else if (subtype == 2) {
            cycleRecordListPower = runRecordListSucc;
        }
        if (runRecordListSucc.getTrainList() != null && runRecordListSucc.getTrainList().size() > 0) {
            // Defaults to the heart-rate request and switches to the power request for sub type 2.
            RunRecordListRequest listRequest = listRequestHr;
            if (subtype == 1) {
                listRequest = listRequestHr;
            } else if (subtype == 2) {
                listRequest = listRequestPower;
            }
            listRequest.setTotalSize(runRecordListSucc.getTotalNum());
            listRequest.setTotalPage();
            if (listRequest.getCurrentPage() == listRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            // 请求的subtype与当前显示的subtype不同时不更新列表
            if (subtype == mCycSubType) {
                // For example, a power reply that arrives after the user has gone back to the
                // heart-rate tab is stored in cycleRecordListPower but not shown. setCyc is
                // applied in both branches before the adapter is attached.
                if (cycleRecordAdapter == null) {
                    cycleRecordAdapter = new RunRecordAdapter(SportRecordListActivity.this, runRecordListSucc.getTrainList());
                    cycleRecordAdapter.setCyc(true);
                    listView.setAdapter(cycleRecordAdapter);
                } else {
                    cycleRecordAdapter.setRunRecordResultItems(runRecordListSucc.getTrainList());
                    cycleRecordAdapter.setCyc(true);
                    listView.setAdapter(cycleRecordAdapter);
                }
            }
        }
    }

    private void loadMoreCycleRecordList() {
        // The sub-tab is captured at call time, so a reply that arrives after a tab change is
        // still filed under the tab that asked for it.
        RunRecordListRequest listRequest = listRequestHr;
        final int finalSubtype = mCycSubType;
        if (mCycSubType == 1) {
            listRequest = listRequestHr;
        } else if (mCycSubType == 2) {
            listRequest = listRequestPower;
        } else {
            return;
        }
        // The page number goes up before the request is sent, and a failed request takes it back down.
        listRequest.setCurrentPage(listRequest.getCurrentPage() + 1);
        // The onError rollback uses this captured request, so it takes back the page of the tab
        // that sent it.
        final RunRecordListRequest pageRequest = listRequest;
        CycleTrainListApi runRecordListApi = new CycleTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                titleSelect.setEnabled(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishLoadMore();
                titleSelect.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The failed page is asked for again on the next load-more.
                pageRequest.setCurrentPage(pageRequest.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(RunRecordList runRecordListSucc) {
                if (runRecordListSucc != null) {
                    setMoreCycleData(runRecordListSucc, finalSubtype);
                }
            }
        }, this);
        runRecordListApi.addRequstBody(listRequest);
        httpManager.doHttpDealF(runRecordListApi);
    }

    /**
     * Handles a further cycle page for the captured sub-tab: its month totals go to that tab's
     * map, the page is sorted and appended to the shared cycleRecordAdapter, and that tab's stored
     * list takes the adapter's full list.
     */
    private void setMoreCycleData(RunRecordList runRecordListSucc, int subtype) {
        if (runRecordListSucc.getMonthDistanceList() != null && runRecordListSucc.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance item : runRecordListSucc.getMonthDistanceList()) {
                if (subtype == 1) {
                    monthDurations.put(item.getMonth(), item.getTotalDuration());
                } else if (subtype == 2) {
                    cycSubMonthDurations.put(item.getMonth(), item.getTotalDuration());
                } else {
                    break;
                }
            }
        }

        Collections.sort(runRecordListSucc.getTrainList(), new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()) {
                    return -1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Picks the paging request of the sub-tab that sent the request to decide whether
        // load-more stays on.
        RunRecordListRequest listRequest = listRequestHr;
        if (subtype == 1) {
            listRequest = listRequestHr;
        } else if (subtype == 2) {
            listRequest = listRequestPower;
        }
        if (runRecordListSucc.getTrainList() != null && runRecordListSucc.getTrainList().size() > 0) {
            if (listRequest.getCurrentPage() == listRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            cycleRecordAdapter.loadMore(runRecordListSucc.getTrainList());
        }
        if (subtype == 1) {
            cycleRecordListHr.setTrainList(cycleRecordAdapter.getRunRecordResultItems());
        } else if (subtype == 2) {
            cycleRecordListPower.setTrainList(cycleRecordAdapter.getRunRecordResultItems());
        }
    }

    /**
     * Shows a confirmation dialog that an outside touch cannot close. Confirm dismisses it and
     * sends the delete for the given train id and row; cancel only dismisses. It is reached
     * through the run adapter's delete listener.
     */
    public void showDeleteDietDialog(final String trainId, final int position) {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvContent.setText("确定删除吗？");
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadRunTrainDelete(trainId, position);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the delete with a progress text; messages from the server are shown as toasts, and on
     * success refreshDelete drops the row locally without reloading.
     */
    private void loadRunTrainDelete(final String trainId, final int position) {
        RunTrainDeleteRequest listRequest = new RunTrainDeleteRequest();
        listRequest.setTrainId(trainId);
        RunTrainDeleteApi listApi = new RunTrainDeleteApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String object) {
                refreshDelete(position);
            }

            @Override
            public void showMsg(String msg) {
                super.showMsg(msg);
                ToastUtils.showToast(getContext(), msg);
            }
        }, this);
        listApi.setShowProgress(true);
        listApi.setLoadContent("删除中");
        listApi.addRequstBody(listRequest);
        httpManager.doHttpDealF(listApi);
    }

    /**
     * Removes a deleted row from the stored list: record position / 2 for types 1 to 4 and
     * position as it is for type 5. Month totals are left unchanged and type 6 has no case.
     */
    private void refreshDelete(int position) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (runRecordList != null && runRecordList.getList() != null && runRecordList.getList().size() > 0) {
                    runRecordList.getList().remove(position / 2);
                    runRecordAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (response.getTrainList() != null && response.getTrainList().size() > 0) {
                    response.getTrainList().remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Month totals read by RunRecordAdapter; the power tab of type 6 gets cycSubMonthDurations and
     * every other case gets monthDurations.
     */
    public Map<String, Integer> getMonthDurations() {
        if (type == 6 && mCycSubType == 2) {
            return cycSubMonthDurations;
        } else {
            return monthDurations;
        }
    }

    /**
     * For type 6 it shows the sub-tab bar and always resets to the heart-rate tab, switching the
     * cycle adapter out of power mode; for other types it hides the bar.
     */
    private void showCycTab() {
        if (type == 6) {
            mCycTabLayout.setVisibility(View.VISIBLE);

            mTabHr.setSelected(true);
            mTabPower.setSelected(false);
            mCycSubType = 1;
            if (cycleRecordAdapter != null) {
                cycleRecordAdapter.setPower(false);
            }
            return ;
        }
        mCycTabLayout.setVisibility(View.GONE);
    }

    /**
     * A click on the selected tab does nothing. mCycSubType is set before loadData because
     * loadCycleRecordList reads it, and each switch rebuilds that tab's request so paging
     * restarts.
     */
    @OnClick(R.id.tab_hr)
    public void onMTabHrClicked() {
        if (!mTabHr.isSelected()) {
            mCycSubType = 1;
            mTabPower.setSelected(false);
            mTabHr.setSelected(true);
            if (cycleRecordAdapter != null) {
                cycleRecordAdapter.setPower(false);
            }
            loadData();
        }
    }

    /**
     * Same as the heart-rate tab but for sub type 2: the adapter goes into power mode before
     * loadData fetches the power list.
     */
    @OnClick(R.id.tab_power)
    public void onMTabPowerClicked() {
        if (!mTabPower.isSelected()) {
            mCycSubType = 2;
            mTabHr.setSelected(false);
            mTabPower.setSelected(true);
            if (cycleRecordAdapter != null) {
                cycleRecordAdapter.setPower(true);
            }
            loadData();
        }

    }
}
