/*
 * Shows a user's diet records one week at a time. An upper pager picks the week, and a tabbed
 * lower pager shows the selected day's record. Records come from DietListApi in seven-day ranges.
 * A successful reply clears the flags, prunes the requested days from the cache, hands the list to
 * DietWeekBean.refreshData along with this activity, and then refreshes the week adapter. The
 * current record reaches the tab pages as a DietListEvent on EventBus, and viewing the comment or
 * feedback tab reports the record's message as read. Swiping weeks reloads after a one-second
 * debounce, while the today button and an incoming date reuse cached days when they are flagged.
 */
package cn.dalmero.cucurbithealth.ui.activity.diet;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryDetail;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryResponse;
import cn.dalmero.cucurbithealth.model.bean.diet.DietWeekBean;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanWeekDate;
import cn.dalmero.cucurbithealth.model.event.CompletedEvent;
import cn.dalmero.cucurbithealth.model.event.ErrorEvent;
import cn.dalmero.cucurbithealth.model.event.StartEvent;
import cn.dalmero.cucurbithealth.model.event.diet.DietListEvent;
import cn.dalmero.cucurbithealth.model.event.message.DietMessageReadEvent;
import cn.dalmero.cucurbithealth.model.http.api.diet.DietDeleteApi;
import cn.dalmero.cucurbithealth.model.http.api.diet.DietListApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageReadApi;
import cn.dalmero.cucurbithealth.model.http.request.diet.DietDeleteRequest;
import cn.dalmero.cucurbithealth.model.http.request.diet.DietListRequest;
import cn.dalmero.cucurbithealth.model.http.request.message.MessageReadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.diet.DietHistoryAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.diet.DietHistoryWeekAdapter;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.StringUtils;
import com.youth.banner.WeakHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DietHistoryActivity extends BaseTitleCompatActivity {
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.viewPagerWeek)
    ViewPager viewPagerWeek;//放置选择周的控件

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;//放置tab标签
    @BindView(R.id.viewPager)
    ViewPager viewPager; //viewpager控件，放置于tabLayout下方

    @BindView(R.id.btnRightTxt)
    TextView btnToday;//返回今天按钮

    private DietHistoryAdapter adapter;
    private DietHistoryWeekAdapter weekAdapter;
    private DietWeekBean dietWeekBean;

    /**
     * Starts at the moment the activity is built. initData replaces it with the incoming
     * selectDate when one was passed, and gotoToday resets it to now. The week pager uses it to
     * decide whether the title shows a month instead of the week label.
     */
    private long currentDate = System.currentTimeMillis(); //当前选择的时间
    private String dietId;
    /**
     * Keys are day strings in yyyy-MM-dd form. A day counts as having a record only when its value
     * is true, since every lookup checks for null first and then unboxes. Each successful list
     * reply clears the whole map before refreshData runs.
     */
    private Map<String, Boolean> monthFlags;//按日期标记数据状态
    /**
     * Uses the same day keys as monthFlags. Unlike monthFlags, it is pruned only over the
     * requested range in loadDietHistoryListStage, so records of other weeks stay cached between
     * loads.
     */
    private Map<String, DietHistory> dietMaps;//保存饮食记录数据

    public static final String SELECT_DATE = "selectDate";
    public static final String DIET_ID = "dietId";
    public static final String MESSAGE_TYPE = "messageType";
    public static final String DIET_INDEX = "dietIndex";

    /**
     * Tab positions in the lower pager that double as the message type sent by uploadReadMessage,
     * so positions 1 and 2 map to comment and feedback reads.
     */
    public static final int INDEX_COMMENT = 1;
    public static final int INDEX_FEEDBACK = 2;
    private int messageType;

    /**
     * Stays true until the first onResume has jumped to selectDate. While it is true and a date
     * was passed in, the list request targets that date rather than the week derived from the
     * pager indexes.
     */
    private boolean isfirst = true; //是否首次
    private long selectDate;
    /**
     * Record shown for the selected day, or null when that day has none. It is read by the
     * tab-change listener and posted by changeViewPageData.
     */
    private volatile DietHistory currentData;

    /**
     * Days per week page. It is used both to step back from mSearchEndTime by whole weeks and as
     * the span of each list request.
     */
    private final int RANGE_DAY = 7;
    /**
     * While true, each list request logs its range and loadDietHistoryListBackUp returns without
     * doing anything.
     */
    private boolean isTest = true;

    /**
     * Week boundaries of the registration time and of the current time, from DateUtils.getWeekTime
     * with flags true and false. mSearchEndTime is the anchor from which earlier weeks are reached
     * by subtraction.
     */
    private long mSearchStartTime;
    private long mSearchEndTime;
    private HashMap<Integer, Boolean> mRequestDateMap;

    private int dietIndex;

    /**
     * What-code of the debounced reload message posted by requestDietDelay.
     */
    private final int REQUEST_DIET_DELAY = 1001;

    /**
     * Runs on the main looper, so the reload it triggers touches views from the UI thread. The
     * reload is silent and never treated as the first load.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DIET_DELAY:
                    loadDietHistoryListStage(false, false);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring exists from Lollipop on. subItem is hidden inside the same branch,
        // so on older releases it keeps its default visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 取消半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.title_bg_color));
            subItem.setVisibility(View.GONE);
        }
        // initData must come first, because initView reads selectDate and dietIndex and setData
        // reads the DietWeekBean that initData creates.
        initData();
        initView();
        setData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已有数据时刷新不显示加载状态
        if (monthFlags.size() > 0) {
            loadDietHistoryListStage(false, isfirst);
        } else {
            loadDietHistoryListStage(true, isfirst);
        }

        // isfirst is cleared before toSelectDate, so any fetch that toSelectDate starts computes
        // its week from the pager indexes it has just set.
        if (selectDate != -1 && isfirst) {
            isfirst = false;
            toSelectDate(selectDate);
        }
    }

    private void initData() {
        mSearchStartTime = DateUtils.getWeekTime(CuApplication.getUserInfoDataProvider().getRegisterTime(), true);
        mSearchEndTime = DateUtils.getWeekTime(System.currentTimeMillis(), false);

        long count = (mSearchEndTime + 1 - mSearchStartTime) / (7 * 24 * 3600 * 1000L);

        selectDate = getIntent().getLongExtra(SELECT_DATE, -1);
        dietId = getIntent().getStringExtra(DIET_ID);
        dietIndex = getIntent().getIntExtra(DIET_INDEX, -1);
        messageType = getIntent().getIntExtra(MESSAGE_TYPE, -1);
        // Marks the record read on entry when asked and a diet id is present. The request carries
        // messageType from the intent, which is -1 when the extra is absent.
        boolean readMessage = getIntent().getBooleanExtra("readMessage", false);
        dietWeekBean = new DietWeekBean();
        if (selectDate != -1) {
            currentDate = selectDate;
        }
        monthFlags = new HashMap<>();
        dietMaps = new HashMap<>();

        if (readMessage && !StringUtils.isEmpty(dietId)) {
            uploadReadMessage(dietId);
        }
    }

    private void initView() {
        setBackView();
        // 进入时选择的日期不是今天则显示返回今天按钮
        if (selectDate != -1 && !DateUtils.getStringByFormat(selectDate, "yyyy-MM-dd").equals(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            btnToday.setVisibility(View.VISIBLE);
        } else {
            btnToday.setVisibility(View.GONE);
        }

        // Built once. An offscreen limit of 4 keeps every tab page alive while swiping. An
        // incoming dietIndex of 0 to 2 picks the starting tab, and the tab strip is attached after
        // that so it shows the chosen tab.
        if (adapter == null) {
            adapter = new DietHistoryAdapter(getSupportFragmentManager(), getContext());
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);

            if (dietIndex > -1 && dietIndex < 3) {
                viewPager.setCurrentItem(dietIndex);
            }
            tabLayout.setViewPager(viewPager);
        }

        viewPagerWeek.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a week updates the index and title and then schedules a debounced
                // reload rather than fetching at once, so a fast run of swipes ends in a single
                // request.
                dietWeekBean.setCurrentIndex(position);
                MotionPlanWeekDate motionPlanWeekDate = dietWeekBean.getMotionPlanWeekDates().get(position);
                setTitleText(motionPlanWeekDate.getDateStr());
                List<MotionPlanDate> dates = motionPlanWeekDate.getMotionPlanDates();
                if (dates != null && dates.size() != 0) {
                    long start = dates.get(0).getDate();
                    long end = dates.get(dates.size() - 1).getDate();
                    // The -1 and +1 make both ends inclusive. A currentDate equal to the week's
                    // first date therefore still switches the title to currentDate's year and
                    // month.
                    if (currentDate > (start - 1) && currentDate < (end + 1)) {
                        setTitleText(DateUtils.getStringByFormat(currentDate, "yyyy年MM月"));
                    }
                }
                requestDietDelay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tabs reports a read for the shown record. changeViewPageIndex ignores
                // tabs other than comment and feedback.
                if (currentData != null) {
                    changeViewPageIndex(position, currentData.getDietId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the week adapter from DietWeekBean's week dates and opens the pager on its current
     * index, with that week's label as the title.
     */
    private void setData() {
        weekAdapter = new DietHistoryWeekAdapter(this, dietWeekBean.getWeekDate());
        viewPagerWeek.setAdapter(weekAdapter);
        viewPagerWeek.setCurrentItem(dietWeekBean.getCurrentIndex());
        setTitleText(dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getCurrentIndex()).getDateStr());
    }

    @Override
    public int getLayoutId() {
        return R.layout.diet_history_layout;
    }

    /**
     * Jumps to today's week and day. Today's cached record is shown when flagged; otherwise it is
     * fetched with a loading state.
     */
    @OnClick(R.id.btnRightTxt)
    public void gotoToday(View v) {
        btnToday.setVisibility(View.GONE);
        dietWeekBean.setCurrentIndex(dietWeekBean.getTodayIndex());
        viewPagerWeek.setCurrentItem(dietWeekBean.getTodayIndex());
        setTitleText(dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getTodayIndex()).getDateStr());

        //修改当前选择
        List<MotionPlanWeekDate> weekDateList = dietWeekBean.getMotionPlanWeekDates();
        // Clears the first selected date found in any week and selects today's slot,
        // getTodayIndexSub, in today's week, then stops. If no date was selected, none is set.
        exit:
        for (MotionPlanWeekDate motionPlanWeekDate : weekDateList) {
            for (MotionPlanDate motionPlanDate : motionPlanWeekDate.getMotionPlanDates()) {
                if (motionPlanDate.isSelected()) {
                    motionPlanDate.setSelected(false); //取消原选择
                    dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getCurrentIndex()).getMotionPlanDates().get(dietWeekBean.getTodayIndexSub()).setSelected(true); //设置新选择
                    break exit;
                }
            }

        }

        weekAdapter.setMotionPlanWeekDates(dietWeekBean.getMotionPlanWeekDates());

        String key = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        // currentDate becomes now so the week pager's title check sees today.
        currentDate = System.currentTimeMillis();
        if (monthFlags.get(key) != null && monthFlags.get(key)) {
            currentData = dietMaps.get(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"));
            changeViewPageData();
        } else {
            loadDietHistoryListStage(true);
        }
    }

    /**
     * Shorthand for a load that is never treated as the first one.
     */
    public void loadDietHistoryListStage(boolean flag) {
        loadDietHistoryListStage(flag, false);
    }

    /**
     * flag chooses whether loading events are posted. isfirst together with a passed-in selectDate
     * makes the request use that date instead of the pager's week.
     */
    public void loadDietHistoryListStage(boolean flag, boolean isfirst) {
        final DietListRequest request = new DietListRequest();
        Long selectTime = null;
        if (!isfirst || selectDate == -1) {
            // 计算当前周与本周相差的周数,得到所选周的时间
            int weekCount = dietWeekBean.getTodayIndex() - dietWeekBean.getCurrentIndex();
            selectTime = mSearchEndTime - weekCount * RANGE_DAY * 24 * 3600 * 1000L;
        } else {
            selectTime = selectDate;
        }

        // DateUtils.getDietDateRange turns selectTime into the start and end of a RANGE_DAY-day
        // window. clearOldDate later walks this same window.
        request.setStartTime(DateUtils.getDietDateRange(selectTime, true, RANGE_DAY, TimeUnit.DAYS));
        request.setEndTime(DateUtils.getDietDateRange(selectTime, false, RANGE_DAY, TimeUnit.DAYS));

        if (isTest) {
            LogUtil.i("lysh_", "start:" + request.getStartTime() + " end:" + request.getEndTime());
        }

        // When true, a sticky StartEvent goes out on start and a CompletedEvent or ErrorEvent at
        // the end. When false, the request shows no loading state.
        final boolean clickFlag = flag;
        DietListApi api = new DietListApi(new HttpOnNextListener<DietHistoryResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (clickFlag) {
                    EventBus.getDefault().postSticky(new StartEvent());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (clickFlag) {
                    EventBus.getDefault().post(new CompletedEvent());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (clickFlag) {
                    EventBus.getDefault().post(new ErrorEvent());
                }
            }

            @Override
            public void onSuccess(DietHistoryResponse dietHistoryResponse) {
                // A null reply or null list leaves flags, cache and view unchanged. On success
                // currentData is not looked up again here; changeViewPageData posts it as it
                // stands.
                if (dietHistoryResponse != null && dietHistoryResponse.getDietList() != null) {
                    monthFlags.clear();
                    // 只清除请求范围内的旧数据
                    clearOldDate(request.getStartTime(), request.getEndTime());
                    dietWeekBean.refreshData(dietHistoryResponse.getDietList(), DietHistoryActivity.this); //更新时间与选择项
                    weekAdapter.setMotionPlanWeekDates(dietWeekBean.getMotionPlanWeekDates());
                    changeViewPageData();
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Removes one day key per 86,400,000 ms step from startTime while the step is below endTime,
     * so a step landing exactly on endTime is not taken. Returns at once when the cache is null or
     * empty.
     */
    private void clearOldDate(long startTime, long endTime) {
        if (dietMaps == null || dietMaps.size() == 0) {
            return;
        }

        for (long beginDate = startTime; beginDate < endTime; beginDate += 24 * 60 * 60L * 1000L) {
            String key = DateUtils.getStringByFormat(beginDate, "yyyy-MM-dd");
            dietMaps.remove(key);
        }
    }

    /**
     * 获取饮食记录历史
     */
    public void loadDietHistoryListBackUp(boolean flag) {
        // Returns at once while isTest is true.
        if (isTest) {
            return;
        }
        final DietListRequest request = new DietListRequest();
        // The range runs from the first date of the first week to index 6 of the last week, so
        // each week must hold at least seven dates. This path clears the whole cache, not just the
        // range.
        request.setEndTime(dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getMotionPlanWeekDates().size() - 1).getMotionPlanDates().get(6).getDate()); //新的结束时间
        request.setStartTime(dietWeekBean.getMotionPlanWeekDates().get(0).getMotionPlanDates().get(0).getDate()); //新的开始时间

        final boolean clickFlag = flag;

        DietListApi api = new DietListApi(new HttpOnNextListener<DietHistoryResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (clickFlag) {
                    EventBus.getDefault().postSticky(new StartEvent());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (clickFlag) {
                    EventBus.getDefault().post(new CompletedEvent());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (clickFlag) {
                    EventBus.getDefault().post(new ErrorEvent());
                }
            }

            @Override
            public void onSuccess(DietHistoryResponse dietHistoryResponse) {
                if (dietHistoryResponse != null && dietHistoryResponse.getDietList() != null) {
                    monthFlags.clear();
                    dietMaps.clear();
                    dietWeekBean.refreshData(dietHistoryResponse.getDietList(), DietHistoryActivity.this); //更新时间与选择项
                    weekAdapter.setMotionPlanWeekDates(dietWeekBean.getMotionPlanWeekDates());
                    changeViewPageData();
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * 设置当前选择的饮食记录
     *
     * @param time
     */
    public void setCurrentSelect(long time) {
        // Picks the cached record for the day of time, or null when the day isn't flagged, then
        // posts it. A null record is posted as well.
        String dateKey = DateUtils.getStringByFormat(time, "yyyy-MM-dd");
        if (monthFlags.get(dateKey) != null && monthFlags.get(dateKey)) {
            currentData = dietMaps.get(dateKey);
        } else {
            currentData = null;
        }
        changeViewPageData();
    }

    /**
     * The diet id is added only when a record is selected. Success reloads silently, and any
     * message from the server is shown as a toast. A progress indicator with loading text is shown
     * while the request runs.
     */
    public void loadDietDelete(final DietHistoryDetail detail) {
        DietDeleteRequest request = new DietDeleteRequest();
        request.setDetailId(detail.getId());
        if (currentData != null) {
            request.setDietId(currentData.getDietId());
        }
        DietDeleteApi api = new DietDeleteApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                loadDietHistoryListStage(false); //已经删除数据
            }

            @Override
            public void showMsg(String s) {
                super.showMsg(s);
                ToastUtils.showToast(getContext(), s);
            }
        }, this);
        api.addRequstBody(request);
        api.setLoadContent("删除中");
        api.setShowProgress(true);
        httpManager.doHttpDealF(api);
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public TextView getBtnToday() {
        return btnToday;
    }

    public void setBtnToday(TextView btnToday) {
        this.btnToday = btnToday;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    /**
     * Also sets the title to currentDate's year and month.
     */
    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
        setTitleText(DateUtils.getStringByFormat(currentDate, "yyyy年MM月"));
    }

    public DietHistory getCurrentData() {
        return currentData;
    }

    public void setCurrentData(DietHistory currentData) {
        this.currentData = currentData;
    }

    public Map<String, DietHistory> getDietMaps() {
        return dietMaps;
    }

    public void setDietMaps(Map<String, DietHistory> dietMaps) {
        this.dietMaps = dietMaps;
    }

    public Map<String, Boolean> getMonthFlags() {
        return monthFlags;
    }

    public void setMonthFlags(Map<String, Boolean> monthFlags) {
        this.monthFlags = monthFlags;
    }

    /**
     * distanceWeeks is how many weeks selectDate lies before now. A value above todayIndex would
     * give a negative page, so the method returns with nothing changed. For example, todayIndex 12
     * and a distance of 3 select week page 9.
     */
    private void toSelectDate(long selectDate) {
        int distanceWeeks = 0;
        distanceWeeks = DateUtils.getWeekNum2(selectDate, System.currentTimeMillis());
        if (distanceWeeks > dietWeekBean.getTodayIndex()) {
            return;
        } else {
            dietWeekBean.setCurrentIndex(dietWeekBean.getTodayIndex() - distanceWeeks);
            viewPagerWeek.setCurrentItem(dietWeekBean.getCurrentIndex());
            setTitleText(dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getCurrentIndex()).getDateStr());

            //修改当前选择
            List<MotionPlanWeekDate> weekDateList = dietWeekBean.getMotionPlanWeekDates();
            exit:
            for (MotionPlanWeekDate motionPlanWeekDate : weekDateList) {
                for (MotionPlanDate motionPlanDate : motionPlanWeekDate.getMotionPlanDates()) {
                    if (motionPlanDate.isSelected()) {
                        motionPlanDate.setSelected(false); //取消原选择
                        // The new selection is the weekday slot from DateUtils.getWeekDay in the
                        // target week. As in gotoToday, it is set only when some date was selected
                        // before.
                        dietWeekBean.getMotionPlanWeekDates().get(dietWeekBean.getCurrentIndex()).getMotionPlanDates().get(DateUtils.getWeekDay(selectDate)).setSelected(true); //设置新选择
                        break exit;
                    }
                }
            }

            weekAdapter.setMotionPlanWeekDates(dietWeekBean.getMotionPlanWeekDates());

            // Uses the cached record when the day is flagged; otherwise it fetches with a loading
            // state.
            String key = DateUtils.getStringByFormat(selectDate, "yyyy-MM-dd");
            if (monthFlags.get(key) != null && monthFlags.get(key)) {
                currentData = dietMaps.get(DateUtils.getStringByFormat(selectDate, "yyyy-MM-dd"));
                changeViewPageData();
            } else {
                loadDietHistoryListStage(true);
            }
        }
    }

    //上传事件消息已读
    private void uploadReadMessage(final String dietId) {
        // Sends whatever messageType holds at call time, which is why changeViewPageIndex sets it
        // before calling. Success posts DietMessageReadEvent with the id. Failures get only the
        // base listener's handling.
        MessageReadRequest request = new MessageReadRequest();
        request.setMessageType(messageType);
        request.setDietId(dietId);

        MessageReadApi api = new MessageReadApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new DietMessageReadEvent(dietId));
                LogUtil.d("lysh_", "已读饮食Id：" + dietId);
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    //获取到UI需要的数据，进行刷新
    private void changeViewPageData() {
        // The event is posted even when currentData is null. The read report uses the record
        // captured in the event, runs only for a non-null one, and applies to the tab currently
        // showing.
        DietListEvent dietListEvent = new DietListEvent(currentData);
        EventBus.getDefault().post(dietListEvent);

        if (dietListEvent.getDietHistory() != null) {
            changeViewPageIndex(viewPager.getCurrentItem(), dietListEvent.getDietHistory().getDietId()); //控制只读当前项
        }
    }

    private void changeViewPageIndex(int currentItem, String Id) {
        // Only tabs 1 and 2 store their index into messageType and send a read. Any other tab
        // returns without a request.
        if (currentItem == INDEX_COMMENT) {
            messageType = INDEX_COMMENT;
        } else if (currentItem == INDEX_FEEDBACK) {
            messageType = INDEX_FEEDBACK;
        } else {
            return;
        }

        uploadReadMessage(Id);
    }

    @Override
    public void finish() {
        // PushMessageManager.checkMainHadCreate runs before the activity finishes.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

    private boolean needRequest(long selectDate) {
        return selectDate > mSearchEndTime || selectDate < mSearchStartTime;
    }

    private void requestDietDelay() {
        // Debounce: a pending reload is dropped and a new one is scheduled 1000 ms later, so only
        // the last week reached within a second is fetched.
        if (mHandler.hasMessages(REQUEST_DIET_DELAY)) {
            mHandler.removeMessages(REQUEST_DIET_DELAY);
        }

        mHandler.sendEmptyMessageDelayed(REQUEST_DIET_DELAY, 1000);
    }
}
