/*
 * Shows one health-habit plan's check-in history: a month calendar marked with sign-in days, total
 * and consecutive day counts, a paged list of sign-in entries, and a give-up action. On creation
 * it reads the plan id and title from the intent, starts at the current month and requests that
 * month's history. Every successful month response then triggers the paged detail request; its
 * first page fills the list, and later pages come from pull-up loading. Changing the calendar page
 * fetches months that have no stored sign-ins and are not flagged as loaded. Sign-ins from all
 * fetched months are merged into one date-keyed map that is handed to the calendar.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActHistoryList;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionHistoryResponse;
import cn.dalmero.cucurbithealth.model.bean.action.SignIn;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionGiveUpApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionHistoryApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionHistoryPageDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionGiveUpRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionHistoryPageDetailRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionHistoryRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionHabitHistoryAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.ActionCalendar;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康习惯历史记录界面
 */

public class HabitHistoryActivity extends BaseTitleCompatActivity {

    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.serialDay)
    TextView serialDay;
    @BindView(R.id.totaltDay)
    TextView totaltDay;
    @BindView(R.id.customCalendar)
    ActionCalendar customCalendar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.btnRightImg)
    ImageView btnMore;

    /**
     * Read from the intent with a default of 0, and sent with every history, page and give-up
     * request.
     */
    private int planId;
    private String titleName;

    private List<MicroActHistoryList> micActHistoryLists;
    /**
     * Starts as the current month in "yyyyMM". It moves when an empty month triggers the next
     * lookup or the calendar page changes, and it is the key used by totalDatasShow and loadFlag.
     */
    private String requestDate = "";
    /**
     * Sign-ins grouped by day ("yyyy-MM-dd"). Existing lists are appended to, never replaced, so
     * loading a month again adds its entries again.
     */
    private Map<String, List<SignIn>> totalDatas = new HashMap<>();
    /**
     * Last response stored per month key. The page-change listener checks it to decide whether a
     * month still needs fetching.
     */
    private Map<String, MicroActionHistoryResponse> totalDatasShow = new HashMap<>();
    /**
     * Marks month keys whose response has been applied. A missing entry counts as not loaded.
     */
    private Map<String, Boolean> loadFlag = new HashMap<>();
    private ActionHabitHistoryAdapter historyAdapter;
    /**
     * Latest month response applied to the screen. While it is still null, start and error
     * callbacks treat the load as the first one, so they show the full-screen loading or error
     * state.
     */
    private MicroActionHistoryResponse response;
    /**
     * First page of the detail list. setMoreDataPageDetail writes the total size into it, so it
     * must be set before any load-more succeeds.
     */
    private MicroActionHistoryResponse responsePage;
    /**
     * Paging request shared by the first-page and load-more calls. It carries currentPage and
     * totalPage between them.
     */
    private MicroActionHistoryPageDetailRequest request;
    public static final String PLAN_ID = "planId";
    public static final String NAME = "name";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        planId = getIntent().getIntExtra(PLAN_ID, 0);
        titleName = getIntent().getStringExtra(NAME);
        micActHistoryLists = new ArrayList<>();
        // The month key is formatted with the same "yyyyMM" pattern that the empty-month checks
        // parse back with parseDateMill.
        requestDate = DateUtils.getStringByFormat(System.currentTimeMillis(),
                "yyyyMM");
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_habit_history_layout;
    }

    private void initView() {
        setBackView();
        setTitleText(titleName);
        // The give-up button stays hidden until a month response with status 1 arrives in setData.
        btnMore.setVisibility(View.GONE);
        btnMore.setImageResource(R.drawable.ic_more);

        // Pull-to-refresh is off for good. Load-more stays off until the first detail page shows
        // that more pages exist.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreMicroActHistoryPageDetail();
            }
        });

        customCalendar.setPageChangeListener(new ActionCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String date) { //切换月份日历
                // requestDate is updated even when no fetch follows, so later loads and flags use
                // the month now on screen.
                if (!requestDate.equals(date)) {
                    requestDate = date;
                    // A fetch happens only when the stored response for this month has no sign-ins
                    // and the month is not flagged as loaded. This avoids repeating requests for
                    // months already applied.
                    MicroActionHistoryResponse response = totalDatasShow.get(date);
                    //如果当前没有打卡记录或者没有加载过，则自动加载新月份数据
                    if ((response == null || response.getSignList() == null || response.getSignList().size() <= 0)
                            && (loadFlag.get(requestDate) == null || !loadFlag.get(requestDate))) {
                        loadMoreMicroActHistory(requestDate);
                    }
                }
            }
        });
    }

    /**
     * The adapter starts with no data; setSignIns and loadMore fill it later. The first month
     * request is issued after the list is attached.
     */
    private void setData() {
        historyAdapter = new ActionHabitHistoryAdapter(getContext(), null);
        listView.setAdapter(historyAdapter);
        loadMicroActHistory(requestDate);
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadMicroActHistory(requestDate);
    }

    @OnClick(R.id.btnRightImg)
    public void btnMore(View view) {
        showGiveUpDialog();
    }

    private void loadMicroActHistory(String requestDate) {
        loadMicroActHistory(requestDate, false);
    }

    /**
     * nextload is true for the follow-up requests made after an empty month. This keeps onStart
     * from re-showing the loading view and hiding the list mid-sequence.
     */
    private void loadMicroActHistory(final String requestDate, final boolean nextload) {
        MicroActionHistoryRequest request = new MicroActionHistoryRequest();
        request.setPlanId(planId);
        request.setMonth(requestDate);
        MicroActionHistoryApi api = new MicroActionHistoryApi(new HttpOnNextListener<MicroActionHistoryResponse>() {
            @Override
            public void onStart() {
                // Only the very first load, before any response is applied, blanks the content and
                // shows the progress bar.
                if (response == null && !nextload) {
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(MicroActionHistoryResponse response) {
                // A null response skips both branches but still falls through to the detail
                // request.
                if (response != null) {
                    if (response.getSignList() != null && response.getSignList().size() > 0) {
                        setData(response); //有打卡记录加载
                    } else {
                        // An empty month moves the requestDate field (shadowed here by the
                        // parameter, hence the qualified name) to the previous month. The load repeats
                        // when the plan's start month is not after that month; otherwise the empty
                        // response is shown.
                        HabitHistoryActivity.this.requestDate = DateUtils.getNextMonth(requestDate);
                        //如果当前月份有效则继续加载下个月份数据
                        if (DateUtils.parseDateMill(DateUtils.getStringByFormat(response.getStartTime(), "yyyyMM"), "yyyyMM") <=
                                DateUtils.parseDateMill(HabitHistoryActivity.this.requestDate, "yyyyMM")) {
                            loadMicroActHistory(HabitHistoryActivity.this.requestDate, true);
                        } else {
                            setData(response); //无打卡记录显示当月记录
                        }
                    }
                }
                // This runs after every success, including one that has just issued a follow-up
                // month request, so the detail list can be requested more than once in a sequence.
                loadMicroActHistoryPageDetail(); //加载完打卡记录，加载页面数据
            }

            @Override
            public void onError(String e) {
                // Once any month has been shown, later failures leave the screen as it is instead
                // of switching to the error layout.
                if (response == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    hideLoadding();
                }
            }

            @Override
            public void onCompleted() {

            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Applies a month response to the screen: the give-up button, the merged sign-in map, the
     * calendar start month and load flag, and the two day counters. The response is keyed by the
     * requestDate field, not by the month the server was asked for.
     */
    private void setData(MicroActionHistoryResponse response) {
        // Status 1 is the only value that reveals the give-up button; any other status hides it.
        if (response.getStatus() == 1) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }
        if (response.getSignList() != null && response.getSignList().size() > 0) {
            // Each sign-in time is reduced to its day, so several sign-ins on one day share a
            // single list in totalDatas.
            for (SignIn signIn : response.getSignList()) {
                String date = DateUtils.getStringByFormat(signIn.getSignTime(), "yyyy-MM-dd");
                List<SignIn> signDaos = totalDatas.get(date);
                if (signDaos == null) {
                    signDaos = new ArrayList<>();
                }
                signDaos.add(signIn);
                totalDatas.put(date, signDaos);
            }
        }
        totalDatasShow.put(requestDate, response);
        loadFlag.put(requestDate, true);
        // A start time of 0 or less leaves the calendar's start month unchanged. Otherwise it is
        // passed in "MM, yyyy" form.
        if(response.getStartTime() > 0L) {
            customCalendar.setmStartMonth(DateUtils.getStringByFormat(response.getStartTime(), "MM, yyyy"));
        }
        customCalendar.setSignInMaps(totalDatas);
        customCalendar.setLoadFlag(requestDate, true);
        customCalendar.setFocusable(true);
        customCalendar.setFocusableInTouchMode(true);
        customCalendar.requestFocus();
        // Null counters are shown as "0" rather than the text "null".
        if (response.getTotaltDay() == null) {
            totaltDay.setText("0");
        } else {
            totaltDay.setText(String.valueOf(response.getTotaltDay()));
        }
        if (response.getSerialDay() == null) {
            serialDay.setText("0");
        } else {
            serialDay.setText(String.valueOf(response.getSerialDay()));
        }
        // Setting the field last marks the screen as populated, which later onStart and onError
        // checks depend on.
        this.response = response;
    }

    /**
     * Calendar-triggered fetch. Unlike loadMicroActHistory, it has no start or error handling and
     * never requests the detail list.
     */
    private void loadMoreMicroActHistory(final String requestDate) {
        MicroActionHistoryRequest request = new MicroActionHistoryRequest();
        request.setPlanId(planId);
        request.setMonth(requestDate);
        MicroActionHistoryApi api = new MicroActionHistoryApi(new HttpOnNextListener<MicroActionHistoryResponse>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(MicroActionHistoryResponse response) {
                if (response != null) {
                    if (response.getSignList() != null && response.getSignList().size() > 0) {
                        setMoreData(response);
                    } else {
                        // On an empty month, the same start-month comparison as in
                        // loadMicroActHistory decides whether to keep looking or to store the
                        // empty response.
                        HabitHistoryActivity.this.requestDate = DateUtils.getNextMonth(requestDate);
                        //如果当前月份有效则继续加载下个月份数据
                        if (DateUtils.parseDateMill(DateUtils.getStringByFormat(response.getStartTime(), "yyyyMM"), "yyyyMM") <=
                                DateUtils.parseDateMill(HabitHistoryActivity.this.requestDate, "yyyyMM")) {
                            loadMoreMicroActHistory(HabitHistoryActivity.this.requestDate);
                        } else {
                            setMoreData(response); //无更多打卡记录
                        }
                    }
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Same merge as setData, without touching the give-up button, counters or calendar start
     * month. It also refreshes the calendar with the whole sign-in map.
     */
    private void setMoreData(MicroActionHistoryResponse response) {
        if (response.getSignList() != null && response.getSignList().size() > 0) {
            for (SignIn signIn : response.getSignList()) {
                String date = DateUtils.getStringByFormat(signIn.getSignTime(), "yyyy-MM-dd");
                List<SignIn> signDaos = totalDatas.get(date);
                if (signDaos == null) {
                    signDaos = new ArrayList<>();
                }
                signDaos.add(signIn);
                totalDatas.put(date, signDaos);
            }
        }
        // The key is the current requestDate field, which may have moved past the month that was
        // originally requested.
        totalDatasShow.put(requestDate, response);
        customCalendar.setSignInMaps(totalDatas);
        loadFlag.put(requestDate, true);
        customCalendar.setFocusable(true);
        customCalendar.setFocusableInTouchMode(true);
        customCalendar.requestFocus();
        this.response = response;
    }

    /**
     * Builds a new paging request each time with page size 2, so the detail list always restarts
     * from the request's default page.
     */
    private void loadMicroActHistoryPageDetail() {
        request = new MicroActionHistoryPageDetailRequest();
        request.setPageSize(2);
        request.setPlanId(planId);
        MicroActionHistoryPageDetailApi api = new MicroActionHistoryPageDetailApi(new HttpOnNextListener<MicroActionHistoryResponse>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                // The loading view is hidden on completion rather than in onSuccess, so it clears
                // whether the detail list has data or not.
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                // The error layout appears only if no first page has been shown yet.
                if(responsePage == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(MicroActionHistoryResponse o) {
                if (o != null && o.getSignList() != null && o.getSignList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setDataPageDetail(o);
                } else {
                    // An empty or null first page swaps the list for the no-data text.
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Reuses the request built by loadMicroActHistoryPageDetail, so that method must have run
     * first.
     */
    private void loadMoreMicroActHistoryPageDetail() {
        // The page number is advanced before sending, for example from 2 to 3. onError moves it
        // back to 2, so the next pull retries the same page.
        request.setCurrentPage(request.getCurrentPage() + 1);
        MicroActionHistoryPageDetailApi api = new MicroActionHistoryPageDetailApi(new HttpOnNextListener<MicroActionHistoryResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                request.setCurrentPage(request.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(MicroActionHistoryResponse o) {
                if (o != null && o.getSignList() != null && o.getSignList().size() > 0) {
                    setMoreDataPageDetail(o);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setMoreDataPageDetail(MicroActionHistoryResponse o) {
        if (o.getSignList() != null && o.getSignList().size() > 0) {
            // Reaching the last page turns pull-up loading off. For example, with totalPage 3, the
            // response for page 3 disables it.
            if (request.getCurrentPage() == request.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // New entries are appended to the adapter, not put in place of what is already listed.
            historyAdapter.loadMore(o.getSignList());
        }
        responsePage.setTotalSize(o.getTotalSize());
    }

    /**
     * Stores the server's total size in the shared request, then has the request derive totalPage
     * from it. Load-more is enabled only when the current page is not already the last one.
     */
    private void setDataPageDetail(MicroActionHistoryResponse o) {
        request.setTotalSize(o.getTotalSize());
        request.setTotalPage();
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        historyAdapter.setSignIns(o.getSignList());
        responsePage = o;
    }

    /**
     * Sends the give-up request with a progress dialog; closing the activity on success.
     */
    private void loadGiveUp() {
        MicroActionGiveUpRequest request = new MicroActionGiveUpRequest();
        request.setPlanId(planId);
        MicroActionGiveUpApi api = new MicroActionGiveUpApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String result) {
                finish();
            }

            // Any message shown for this request also hides the give-up button.
            @Override
            public void showMsg(String msg) {
                super.showMsg(msg);
                btnMore.setVisibility(View.GONE);
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("放弃中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Builds a confirm dialog that does not close on outside touches. Confirm sends the give-up
     * request and closes the dialog; cancel only closes it.
     */
    private void showGiveUpDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        // The layout is inflated with the application context, not the activity.
        final LayoutInflater inflater = LayoutInflater.from(CuApplication.getContext());
        View layout = inflater.inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        content.setText("放弃本次健康习惯，意味着下次将重头开始，请确认是否放弃！");
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        btnCancel.setText("继续坚持");
        btnConfirm.setText("放弃健康习惯");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadGiveUp();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
