/*
 * Shows one day of activity (step count, calories and a detail list) for a user who has a
 * bracelet, fetching records from the server one month at a time. Fetched records are cached in
 * activityDataMap by date, and monthFlags records which months have been fetched. The previous and
 * next buttons, the calendar and the today button all follow the same pattern. If the target month
 * is cached, the day is shown straight from the cache. Otherwise loadActivityData is called with
 * loadFlag true, and the day is shown when the response arrives. Landing on the first day of a
 * month also prefetches the month before it without changing the display.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.ActivityData;
import cn.dalmero.cucurbithealth.model.http.api.device.ActivityListApi;
import cn.dalmero.cucurbithealth.model.http.request.user.ActivityDataRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserActivityAdapter;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.calendar.CustomCalendar;
import cn.dalmero.cucurbithealth.ui.view.device.HoloCircularProgressBar;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivityActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener {

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.topItem)
    View topItem;
    @BindView(R.id.calendarItem)
    LinearLayout calendarItem;
    @BindView(R.id.customCalendar)
    CustomCalendar customCalendar;
    @BindView(R.id.calendarSub)
    View calendarSub;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.noDataItem)
    TextView noDataItem;
    @BindView(R.id.progressBar)
    HoloCircularProgressBar progressBar;
    @BindView(R.id.stepCount)
    TextView stepCount;
    @BindView(R.id.calorieCount)
    TextView calorieCount;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.btnRightTxt)
    TextView btnToday;
    @BindView(R.id.subItemSub)
    View subItemSub;
    @BindView(R.id.dataLayout)
    FrameLayout dataLayout;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;

    private ActivityData todayData; // 今天数据
    private ActivityData currentData; // 目前显示的数据
    /**
     * Time in milliseconds of the day being shown; the navigation methods step it one day or one
     * month at a time through DateUtils.
     */
    private long currentDate;

    /**
     * Keyed by each record's getDataDate string; lookups use DateUtils.getyyyyMMdd of a time, so
     * both must produce the same text for a hit.
     */
    private Map<String, ActivityData> activityDataMap;
    /**
     * Values are only ever true; the code checks only whether a month key is present.
     */
    private Map<String, Boolean> monthFlags; // 判断某个月份是否有数据

    private UserActivityAdapter adapter;

    private int imageHeight;

    @OnClick(R.id.progressBar)
    public void gotoActivityReportActivity(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_report_activity_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackView();

        // initData runs before the bracelet check because onResume uses currentDate in both cases.
        initData();
        // With no bracelet MAC the no-data layout is shown and initView and setData are skipped;
        // onResume makes the same check, so no requests are sent.
        if (StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);

        } else {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);

            initView();
            // Before any data arrive this shows a blank record for today, because currentData is
            // still null.
            setData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            // onCreate is followed by onResume, so the first fetch happens here; each return to
            // the foreground reloads the shown month and redisplays it.
            loadActivityData(currentDate, true);
        }
    }

    private void initData() {
        // currentDate is reset to now, but the maps are created only when missing, so any cached
        // months are kept.
        currentDate = System.currentTimeMillis();
        if (activityDataMap == null) {
            activityDataMap = new HashMap<>();
        }
        if (monthFlags == null) {
            monthFlags = new HashMap<>();
        }
    }

    private void setData() {
        // A day with no record gets a blank ActivityData carrying only its date, so it shows zero
        // steps and zero calories rather than the previous day's values.
        if (currentData == null) {
            currentData = new ActivityData();
            currentData.setDataDate(DateUtils.getStringByFormat(currentDate, "yyyy-MM-dd"));
        }

        // Next and Today are hidden only while the shown day is the current day.
        if (DateUtils.getyyyyMMdd(System.currentTimeMillis()).equals(currentData.getDataDate())) {
            btnNext.setVisibility(View.GONE);
            btnToday.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
            btnToday.setVisibility(View.VISIBLE);
        }

        // The title is built from the record's date as "MM月dd日", followed by " 周" and the result
        // of DateUtils.getWeekDate.
        titleText.setText(DateUtils.getStringByFormat(DateUtils.parseDateMill(currentData.getDataDate(), "yyyy-MM-dd"), "MM月dd日") +
                " 周" + DateUtils.getWeekDate(currentData.getDataDate(), 1));

        // The first call only creates an empty adapter; the list and no-data visibility are set on
        // later calls.
        if (adapter == null) {
            adapter = new UserActivityAdapter(getContext(), null);
            listView.setAdapter(adapter);
        } else {
            if (currentData != null && currentData.getDetailList() != null && currentData.getDetailList().size() > 0) {
                adapter.setActivityDataDetails(currentData.getDetailList());
                listView.setVisibility(View.VISIBLE);
                noDataItem.setVisibility(View.GONE);

            } else {
                adapter.setActivityDataDetails(null);
                listView.setVisibility(View.GONE);
                noDataItem.setVisibility(View.VISIBLE);
            }

        }
        if (currentData != null) {
            stepCount.setText(String.valueOf(currentData.getTotalSteps()));
            calorieCount.setText(String.valueOf(currentData.getTotalCalorie()) + "千卡");

            BigDecimal progressValue = new BigDecimal(currentData.getTotalSteps());
            // Progress is steps divided by 10000, rounded half-up to two decimals: 7350 steps
            // gives 0.735, shown as 0.74, and 12000 gives 1.20, which is not capped here.
            progressBar.setProgress(progressValue.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).floatValue());
        } else {
            stepCount.setText(String.valueOf(0));
            calorieCount.setText(String.valueOf(0) + "千卡");

            progressBar.setProgress(0);
        }
    }


    private void initView() {
        // Focus goes to topItem so the first focused view is at the top, not a child further down
        // the scroll view.
        topItem.setFocusable(true);
        topItem.setFocusableInTouchMode(true);
        topItem.requestFocus();
        scrollView.setScrollViewListener(this);

        // The two spacer views are shown only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            subItemSub.setVisibility(View.VISIBLE);
            calendarSub.setVisibility(View.VISIBLE);
        } else {
            subItemSub.setVisibility(View.GONE);
            calendarSub.setVisibility(View.GONE);
        }
        customCalendar.setListener(new CustomCalendar.OnSelectListener() {
            @Override
            public void onSelectDateComplete(String date) {
                Log.e("date", date);
                calendarItem.setVisibility(View.GONE);
                // This local variable shadows the field, and the field is assigned only when the
                // month is already cached.
                long currentDate = DateUtils.parseDateMill(date, "yyyy-MM-dd");

                // For a cached month the day shows at once, and a null map entry becomes a blank
                // record in setData. On the 1st of a month the previous month is prefetched, so
                // stepping back one day finds it cached.
                if (monthFlags.get(DateUtils.getyyyyMM(currentDate)) != null) {
                    currentData = activityDataMap.get(DateUtils.getyyyyMMdd(currentDate));
                    ReportActivityActivity.this.currentDate = currentDate;
                    setData();
                    if (DateUtils.getDay(currentDate) == 1) {
                        loadActivityData(DateUtils.getCountMonth(currentDate, -1), false);
                    }
                } else {
                    // For a month not yet fetched, the request carries this date, and onSuccess
                    // displays it.
                    loadActivityData(currentDate, true);
                }

            }
        });

        // The page label is parsed as "yyyy年MM月", and the month before the page's month is
        // prefetched without changing the shown day.
        customCalendar.setPageChangeListener(new CustomCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String weekDay) {
                // 加载所翻到月份的上一个月数据
                loadActivityData(DateUtils.getCountMonth(DateUtils.parseDateMill(weekDay, "yyyy年MM月"), -1), false);
            }
        });
        // 更改字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/num.ttf");
        // The font is loaded from the app assets and applied only to the step count;
        // createFromAsset fails if the asset file is missing.
        stepCount.setTypeface(typeface);
    }

    @OnClick(R.id.btnPre)
    public void gotoPre(View view) {
        // Day stepping is ignored while the calendar panel is open.
        if (calendarItem.isShown()) {
            return;
        }
        // currentData is set by setData, so it is null only on the no-bracelet path, where nothing
        // happens.
        if (currentData != null) {
            long currentDate = DateUtils.getCountDate(ReportActivityActivity.this.currentDate, -1);
            if (monthFlags.get(DateUtils.getyyyyMM(currentDate)) != null) {
                currentData = activityDataMap.get(DateUtils.getyyyyMMdd(currentDate));
                ReportActivityActivity.this.currentDate = currentDate;
                setData();
                if (DateUtils.getDay(currentDate) == 1) {
                    loadActivityData(DateUtils.getCountMonth(currentDate, -1), false);
                }
            } else {
                // The buttons stay disabled until the request completes, and the display changes
                // in onSuccess.
                loadActivityData(currentDate, true);
            }
            // The calendar page moves to the target date even while its month is still loading.
            customCalendar.setCurrentView(currentDate);
        }
    }

    @OnClick(R.id.btnNext)
    public void gotoNext(View view) {
        if (calendarItem.isShown()) {
            return;
        }
        if (currentData != null) {
            // Unlike gotoPre, no fetch is made when the next day's month is not cached; the shown
            // day stays the same and only the calendar page moves.
            long currentDate = DateUtils.getCountDate(ReportActivityActivity.this.currentDate, 1);
            if (monthFlags.get(DateUtils.getyyyyMM(currentDate)) != null) {
                currentData = activityDataMap.get(DateUtils.getyyyyMMdd(currentDate));
                ReportActivityActivity.this.currentDate = currentDate;
                setData();
            }
            customCalendar.setCurrentView(currentDate);
        }
    }

    @OnClick(R.id.titleText)
    public void openCalendar(View view) {
        // Tapping the title opens or closes the calendar panel; on opening, the calendar is
        // repositioned by setCurrentPosView.
        if (calendarItem.isShown()) {
            calendarItem.setVisibility(View.GONE);
        } else {
            calendarItem.setVisibility(View.VISIBLE);
            customCalendar.setCurrentPosView();
        }
    }

    @OnClick(R.id.customCalendarItem)
    public void calendarItemDiss(View view) {
        calendarItem.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoToday(View view) {
        // todayData is set only when a fetched month contained today's date; if it is still null,
        // setData shows a blank record for today.
        currentData = todayData;
        currentDate = System.currentTimeMillis();
        setData();
        if (calendarItem.isShown()) {
            calendarItem.setVisibility(View.GONE);
        }
        customCalendar.setCurrentView(currentDate);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top of the scroll the title bar is fully transparent; once scrolled down, the
        // same green is set at full opacity in both branches.
        if (y <= 0) {   //设置标题的背景颜色
            titleItem.setBackgroundColor(Color.argb(0, 65, 205, 140));
        } else if (y > 0 && y <= imageHeight) {
            int imageHeight = this.imageHeight;
            titleItem.setBackgroundColor(Color.argb(255, 65, 205, 140));
        } else {
            titleItem.setBackgroundColor(Color.argb(255, 65, 205, 140));
        }
    }

    /**
     * 加载某月的活动数据
     */
    private void loadActivityData(long date, boolean loadFlag) {
        // A request names only the month; the day part of date matters only when loadFlag asks for
        // it to be shown afterwards.
        ActivityDataRequest request = new ActivityDataRequest();
        request.setYearMonth(DateUtils.getyyyyMM(date));
        ActivityListApi activityListApi = new ActivityListApi(new HttpOnNextListener<List<ActivityData>>() {
            @Override
            public void onSuccess(List<ActivityData> response) {
                // The month is marked fetched on any successful response, even an empty one, so
                // later navigation uses the cache instead of asking again.
                if (monthFlags.get(DateUtils.getyyyyMM(date)) == null) {
                    monthFlags.put(DateUtils.getyyyyMM(date), true);
                }
                if (response != null && response.size() > 0) {
                    for (ActivityData activityData : response) {
                        // A record overwrites any cached one with the same date, so each reload
                        // refreshes the cache.
                        activityDataMap.put(activityData.getDataDate(), activityData);
                        if (activityData.getDataDate().equals(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                            todayData = activityData;
                        }
                    }
                    // customCalendar becomes null once the bindings are cleared, so a late
                    // response does not touch it.
                    if (customCalendar != null) {
                        customCalendar.setActivityDataMaps(activityDataMap);
                    }
                } else {
                    if (customCalendar != null) {
                        customCalendar.setActivityDataMaps(activityDataMap);
                    }
                }

                if (loadFlag) {
                    // The flag for this month was set at the top of this callback, so with
                    // loadFlag the requested date is shown here.
                    if (monthFlags.get(DateUtils.getyyyyMM(date)) != null) {
                        currentData = activityDataMap.get(DateUtils.getyyyyMMdd(date));
                        currentDate = date;
                        setData();
                        // On the 1st of a month the previous month is fetched in the background
                        // with loadFlag false.
                        if (DateUtils.getDay(date) == 1) {
                            loadActivityData(DateUtils.getCountMonth(date, -1), false);
                        }
                    } else {
                        loadActivityData(date, true);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Only loads that will change the display lock the day buttons.
                if (loadFlag) {
                    btnPre.setEnabled(false);
                    btnNext.setEnabled(false);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both buttons are re-enabled when any request completes, whatever its loadFlag.
                btnPre.setEnabled(true);
                btnNext.setEnabled(true);
            }
        }, ReportActivityActivity.this);
        activityListApi.addRequstBody(request);
        // The request goes out through httpManager, which the code inherits from its base
        // activity.
        httpManager.doHttpDealF(activityListApi);
    }

    @OnClick(R.id.btnLeftImgNoData)
    public void gotoFinish(View view) {
        // Closes the screen from the back button in the no-data layout.
        finish();
    }
}
