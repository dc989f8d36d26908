/*
 * Shows a day-by-day sleep report, with one ViewPager page per day from 2017-01-01 through today,
 * a date picker strip and previous/next buttons. The pager, picker and buttons stay in step
 * through the shared index field. Each page is built on demand: addView looks the day up in two
 * maps keyed by "yyyy-MM-dd" and either draws the cached report or requests that day from the
 * server, filling the maps when the reply arrives. setBottomData then fills the total, deep, light
 * and sober rows for the selected day. A nested marker view labels chart segments, and the title
 * bar turns opaque once the content is scrolled.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.SleepChartData;
import cn.dalmero.cucurbithealth.model.bean.user.SleepReport;
import cn.dalmero.cucurbithealth.model.bean.user.SleepReportDetail;
import cn.dalmero.cucurbithealth.model.ctype.SleepType;
import cn.dalmero.cucurbithealth.model.http.api.device.SleepListApi;
import cn.dalmero.cucurbithealth.model.http.request.user.BraceletSleepReportRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.device.DatePickerScrollview;
import cn.dalmero.cucurbithealth.ui.view.device.MarkView;
import cn.dalmero.cucurbithealth.ui.view.device.NoLongPressViewPager;
import cn.dalmero.cucurbithealth.ui.view.device.ReportSleepChart;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportSleepActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener{

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.topItem)
    View topItem;
    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.spaceItem)
    View spaceItem;
    @BindView(R.id.datePickerScrollview)
    DatePickerScrollview datePickerScrollview;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.dataLayout)
    FrameLayout dataLayout;
    @BindView(R.id.viewPager)
    NoLongPressViewPager viewPager;
    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.sleepTotalHour)
    TextView sleepTotalHour;
    @BindView(R.id.sleepTotalHourUnit)
    TextView sleepTotalHourUnit;
    @BindView(R.id.sleepTotalMinute)
    TextView sleepTotalMinute;
    @BindView(R.id.sleepTotalMinuteUnit)
    TextView sleepTotalMinuteUnit;
    @BindView(R.id.sleepDeepHour)
    TextView sleepDeepHour;
    @BindView(R.id.sleepDeepHourUnit)
    TextView sleepDeepHourUnit;
    @BindView(R.id.sleepDeepMinute)
    TextView sleepDeepMinute;
    @BindView(R.id.sleepDeepMinuteUnit)
    TextView sleepDeepMinuteUnit;
    @BindView(R.id.sleepLigthtHour)
    TextView sleepLigthtHour;
    @BindView(R.id.sleepLigthtHourUnit)
    TextView sleepLigthtHourUnit;
    @BindView(R.id.sleepLigthMinute)
    TextView sleepLigthtMinute;
    @BindView(R.id.sleepLigthMinuteUnit)
    TextView sleepLigthtMinuteUnit;
    @BindView(R.id.soberHour)
    TextView soberHour;
    @BindView(R.id.soberHourUnit)
    TextView soberHourUnit;
    @BindView(R.id.soberMinute)
    TextView soberMinute;
    @BindView(R.id.soberMinuteUnit)
    TextView soberMinuteUnit;

    private SleepReportAdapter adapter;
    protected String startTime;
    protected String endTime;
    /**
     * Reports already received, keyed by their sleep date formatted as yyyy-MM-dd.
     */
    private Map<String, SleepReport> sleepReports;
    /**
     * Dates whose request has succeeded, with the same keys; only presence matters, and a date can
     * be present with no report, meaning the server returned nothing for it.
     */
    private Map<String, Boolean> sleepReportFlags;
    /**
     * Number of pages and picker items; the 30 here only seeds index, since initData recomputes it
     * as the days since 2017-01-01 plus one.
     */
    protected int initSize = 30;
    protected int chartHeight = 150;
    protected int scrollOffset = 0;
    protected int hoursPerDay = 24;
    /**
     * Position of the selected page, where 0 is the oldest day and initSize - 1 is today; the
     * listeners and both buttons read and write it.
     */
    protected int index = initSize - 1;
    private Handler handler = new Handler();
    /**
     * Scroll threshold for the title bar, measured from topBg once it is laid out.
     */
    private int imageHeight;

    @Override
    public int getLayoutId() {
        return R.layout.user_report_sleep_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        setTitleText(R.string.sleep_report_text);
        setBackView();
        setTitleTextColor(R.color.white_color);
        setLeftImage(R.drawable.nav_return_white);
        // Without a bound bracelet MAC, only the empty layout is shown and initData/initView never
        // run, so the maps, adapter and listeners stay unset.
        if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            initData();
            initView();
        }
    }

    private void initData() {
        sleepReports = new HashMap<>();
        sleepReportFlags = new HashMap<>();
        startTime = "";
        endTime = "";
        // One page per day: if getOffectDay reports 400 days between 2017-01-01 and now, there are
        // 401 pages and position 400 is today.
        initSize = DateUtils.getOffectDay(DateUtils.parseDateMill("2017-01-01", "yyyy-MM-dd"), System.currentTimeMillis()) + 1;
        // Must come after the initSize update, since the picker labels are built from it.
        initDate();
        chartHeight = 150;
        hoursPerDay = 24;
        // The runnable reads index when it fires 200 ms later; by then index has already been set
        // to the last position below.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                datePickerScrollview.setData(index);
                datePickerScrollview.setSelectItem(index);
            }
        }, 200);
        adapter = new SleepReportAdapter();
        viewPager.setAdapter(adapter);
        // getCount() is one past the last page, and ViewPager clamps it to the last page, which is
        // today. The page-change listener is added afterwards, so this first selection fires no
        // callback and index is set by hand instead.
        viewPager.setCurrentItem(adapter.getCount());
        index = adapter.getCount() - 1;
        datePickerScrollview.setOnScrollChangeIndexListener(new DatePickerScrollview.OnScrollChangeIndexListener() {
            @Override
            public void onScrollChangeIndex(int position) {
                // Ignoring the current index stops echoes: index is updated before setCurrentItem,
                // so the onPageSelected that call triggers sees the same position and returns.
                if(position == index) {
                    return;
                }
                index = position;
                viewPager.setCurrentItem(index);
                setBtnState(index);
                setBottomData(index);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Same guard for swipes; it also skips repeat work when gotoPre, gotoNext or the
                // picker has already moved index to this page.
                if(position == index) {
                    return;
                }
                index = position;
                setBtnState(index);
                datePickerScrollview.setSelectItem(index);
                setBottomData(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With index on today, this hides the next button.
        setBtnState(index);
    }

    /**
     * Previous is hidden at position 0 and next at initSize - 1; with 30 pages, index 0 hides
     * previous and index 29 hides next. INVISIBLE keeps the layout space but stops clicks, which
     * keeps gotoPre and gotoNext within range.
     */
    private void setBtnState(int index) {
        boolean resultPre = true;
        boolean resultNext;
        if(index < 1) {
            resultPre = false;
            resultNext = true;
        } else {
            resultNext = index < initSize - 1;
        }
        int preVisive = resultPre ? View.VISIBLE : View.INVISIBLE;
        btnPre.setVisibility(preVisive);
        int nextVisive = resultNext ? View.VISIBLE : View.INVISIBLE;
        btnNext.setVisibility(nextVisive);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        for(int i = 0; i < initSize; i++) {
            // Position i maps to today shifted by i + 1 - initSize days, the same formula addView
            // and setBottomData use: with 30 pages, i = 0 is 29 days ago and i = 29 is today.
            calendar.setTimeInMillis(DateUtils.getCountDate(System.currentTimeMillis(), i + 1 - initSize));
            String dateStr = DateUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // Today is detected by comparing formatted dates, so the time of day does not matter.
            if (dateStr.equals(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"))) {   //今日
                dates.add("今天");
            } else {
                // Other days show the day of month on one line, then the value from getUpperDate
                // followed by a month suffix.
                dates.add(calendar.get(Calendar.DAY_OF_MONTH) + "\n" + DateUtils.getUpperDate((calendar.get(Calendar.MONTH) + 1)) + "月");
            }
        }
        datePickerScrollview.setItemsData(dates);
    }

    private void initView() {
        // Starts fully transparent (alpha 0); onScrollChanged makes it opaque.
        titleItem.setBackgroundColor(Color.argb(0, 80, 58, 189));
        // topBg's height is only known after layout, so this listener measures it, removes itself
        // so it runs once, and only then attaches the scroll listener; onScrollChanged therefore
        // never runs with imageHeight unset.
        topBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a 300 px image on a screen where 68 dp is 204 px gives a threshold
                // of 96 px.
                imageHeight = topBg.getHeight() - DisplayUtil.dip2px(getContext(), 68);
                scrollView.setScrollViewListener(ReportSleepActivity.this);
            }
        });
        topItem.setFocusable(true);
        topItem.setFocusableInTouchMode(true);
        topItem.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            spaceItem.setVisibility(View.VISIBLE);
        } else {
            spaceItem.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one page from a report. A null or empty report gets placeholder 00:00 and 23:00 labels
     * and the no-data text. Otherwise the chart is filled and the labels run from the first
     * detail's start to the last detail's end, so details are expected in time order.
     */
    private void setData(ReportSleepChart sleepChart, SleepReport sleepReport, TextView startTime, TextView endTime) {
        if(sleepReport == null || sleepReport.getDetailList().size() <= 0) {
            startTime.setText("00:00");
            endTime.setText("23:00");
            setNoDataTxt(sleepChart, getString(R.string.no_data_text));
            setBottomData(index);
            return;
        }
        setReportSleepChartData(sleepChart, sleepReport);
        String from = DateUtils.getStringByFormat(sleepReport.getDetailList().get(0).getStartTime(), "HH:mm");
        String to = DateUtils.getStringByFormat(sleepReport.getDetailList().get(sleepReport.getDetailList().size() - 1).getEndTime(), "HH:mm");
        startTime.setText(from);
        endTime.setText(to);
    }

    /**
     * Turns each report detail into a chart segment: type 9 gets the sober color, 11 the deep
     * color and any other type the light color. The raw type is passed on for the marker text.
     */
    private void setReportSleepChartData(ReportSleepChart sleepChart, SleepReport sleepReport) {
        List<SleepChartData> dataList = new ArrayList<>();
        for(SleepReportDetail detail : sleepReport.getDetailList()) {
            SleepChartData data = new SleepChartData();
            data.setStartTime(detail.getStartTime());
            data.setEndTime(detail.getEndTime());
            // Milliseconds to minutes, e.g. 5 400 000 becomes 90.
            data.setDuration(detail.getDuration() / (1000 * 60));
            if(detail.getType() == 9) {
                data.setTextColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_sober_color));
            } else if (detail.getType() == 11) {
                data.setTextColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_deep_color));
            } else {
                data.setTextColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_light_color));
            }
            data.setSleepType(detail.getType());
            data.setDes("noShow");
            dataList.add(data);
        }
        // Each chart gets its own marker instance.
        sleepChart.setMarkView(new SleepMarkerView(getContext()));
        sleepChart.setSleepData(dataList);
        setBottomData(index);
    }

    /**
     * Empty state for all four rows: only the minute view stays, showing "--", while hour views
     * and both units are hidden.
     */
    private void setNoDataTotalView() {
        sleepTotalHour.setText("--");
        sleepTotalHour.setVisibility(View.GONE);
        sleepTotalHourUnit.setVisibility(View.GONE);
        sleepTotalMinute.setVisibility(View.VISIBLE);
        sleepTotalMinuteUnit.setVisibility(View.GONE);
        sleepTotalMinute.setText("--");
        sleepDeepHour.setText("--");
        sleepDeepHour.setVisibility(View.GONE);
        sleepDeepHourUnit.setVisibility(View.GONE);
        sleepDeepMinute.setVisibility(View.VISIBLE);
        sleepDeepMinuteUnit.setVisibility(View.GONE);
        sleepDeepMinute.setText("--");
        sleepLigthtHour.setText("--");
        sleepLigthtHour.setVisibility(View.GONE);
        sleepLigthtHourUnit.setVisibility(View.GONE);
        sleepLigthtMinute.setVisibility(View.VISIBLE);
        sleepLigthtMinuteUnit.setVisibility(View.GONE);
        sleepLigthtMinute.setText("--");
        soberHour.setText("--");
        soberHour.setVisibility(View.GONE);
        soberHourUnit.setVisibility(View.GONE);
        soberMinute.setVisibility(View.VISIBLE);
        soberMinuteUnit.setVisibility(View.GONE);
        soberMinute.setText("--");
    }

    /**
     * Steps back one day. index changes first, so the onPageSelected fired by setCurrentItem
     * returns early and the picker, buttons and totals are updated here exactly once.
     */
    @OnClick(R.id.btnPre)
    public void gotoPre(View view) {
        index --;
        setBtnState(index);
        datePickerScrollview.setSelectItem(index);
        viewPager.setCurrentItem(index);
        setBottomData(index);
    }

    /**
     * Mirror of gotoPre; the button is hidden on the last page, so index does not pass initSize -
     * 1.
     */
    @OnClick(R.id.btnNext)
    public void gotoNext(View view) {
        index ++;
        setBtnState(index);
        datePickerScrollview.setSelectItem(index);
        viewPager.setCurrentItem(index);
        setBottomData(index);
    }

    /**
     * At the very top (y ≤ 0) the title bar is transparent; any downward scroll makes it fully
     * opaque, whether or not y has passed imageHeight.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if(y <= 0) {
            titleItem.setBackgroundColor(Color.argb(0, 80, 58, 189));
        } else if(y > 0 && y <= imageHeight) {
            titleItem.setBackgroundColor(Color.argb(255, 80, 58, 189));
        } else {
            titleItem.setBackgroundColor(Color.argb(255, 80, 58, 189));
        }
    }

    /**
     * Builds the page for a position. If the date is flagged, it was already fetched and the
     * cached report (possibly none) is drawn at once. Otherwise a request is made and the page
     * fills in when it returns.
     */
    private View addView(int position) {
        // Inflated without a parent; the adapter adds it to the pager.
        View contentView  = LayoutInflater.from(getContext()).inflate(R.layout.user_sleep_report_item_layout, null);
        ReportSleepChart sleepChart = (ReportSleepChart) contentView.findViewById(R.id.sleepChart);
        TextView startTime = (TextView) contentView.findViewById(R.id.startTime);
        TextView endTime = (TextView) contentView.findViewById(R.id.endTime);
        long checkTime = DateUtils.getCountDate(System.currentTimeMillis(), position + 1 - initSize);
        SleepReport sleepReport = sleepReports.get(DateUtils.getStringByFormat(checkTime, "yyyy-MM-dd"));
        Boolean flag = sleepReportFlags.get(DateUtils.getStringByFormat(checkTime, "yyyy-MM-dd"));
        if(flag != null) {
            setData(sleepChart, sleepReport, startTime, endTime);
            // Uses index, not position: the pager also builds neighbouring pages, and the totals
            // must describe the selected day.
            setBottomData(index);
        } else {
            loadSleepData(sleepChart, checkTime, startTime, endTime);
        }
        return contentView;
    }

    /**
     * Refreshes the four totals for the day at position. Each total is in minutes and is split
     * into hours and remainder, e.g. 135 gives 2 and 15. An unfetched day, or a fetched day with
     * no details, shows the empty state.
     */
    private void setBottomData(int position) {
        long checkTime = DateUtils.getCountDate(System.currentTimeMillis(), position + 1 - initSize);
        Boolean flag = sleepReportFlags.get(DateUtils.getStringByFormat(checkTime, "yyyy-MM-dd"));
        if(flag != null) {
            SleepReport sleepReport = sleepReports.get(DateUtils.getStringByFormat(checkTime, "yyyy-MM-dd"));
            if(sleepReport == null || sleepReport.getDetailList().size() <= 0) {
                setNoDataTotalView();
            } else {
                sleepTotalHour.setText(String.valueOf(sleepReport.getTotalTime() / 60));
                sleepTotalMinute.setText(String.valueOf(sleepReport.getTotalTime() % 60));
                sleepDeepHour.setText(String.valueOf(sleepReport.getTotalDeepTime() / 60));
                sleepDeepMinute.setText(String.valueOf(sleepReport.getTotalDeepTime() % 60));
                sleepLigthtHour.setText(String.valueOf(sleepReport.getTotalLightTime() / 60));
                sleepLigthtMinute.setText(String.valueOf(sleepReport.getTotalLightTime() % 60));
                soberHour.setText(String.valueOf(sleepReport.getTotalSoberTime() / 60));
                soberMinute.setText(String.valueOf(sleepReport.getTotalSoberTime() % 60));
                setHourAndMinuteVisible(sleepReport.getTotalTime(), sleepTotalHour, sleepTotalHourUnit, sleepTotalMinute, sleepTotalMinuteUnit);
                setHourAndMinuteVisible(sleepReport.getTotalDeepTime(), sleepDeepHour, sleepDeepHourUnit, sleepDeepMinute, sleepDeepMinuteUnit);
                setHourAndMinuteVisible(sleepReport.getTotalLightTime(), sleepLigthtHour, sleepLigthtHourUnit, sleepLigthtMinute, sleepLigthtMinuteUnit);
                setHourAndMinuteVisible(sleepReport.getTotalSoberTime(), soberHour, soberHourUnit, soberMinute, soberMinuteUnit);
            }
        } else {
            setNoDataTotalView();
        }
    }

    /**
     * Sets the chart's placeholder text and invalidates it so it redraws.
     */
    private void setNoDataTxt(ReportSleepChart sleepChart, String str) {
        sleepChart.setNoDataTextView(str);
        sleepChart.invalidate();
    }

    /**
     * 显示软件加载的数据
     */
    private void loadSleepData(final ReportSleepChart reportSleepChart, final long sleepDate, final TextView startTime, final TextView endTime) {
        // Asks for a single date, sent as a one-item list.
        BraceletSleepReportRequest request = new BraceletSleepReportRequest();
        final List<String> dateTime = new ArrayList<>();
        dateTime.add(DateUtils.getStringByFormat(sleepDate, "yyyy-MM-dd"));
        request.setDataTime(dateTime);
        HttpOnNextListener<List<SleepReport>> listener = new HttpOnNextListener<List<SleepReport>>() {
            @Override
            public void onSuccess(List<SleepReport> sleepReports) {
                // Each returned report is cached under its own sleep date, which may add days
                // other than the one requested.
                if(sleepReports != null && sleepReports.size() > 0) {
                    for (SleepReport sleepReport : sleepReports) {
                        ReportSleepActivity.this.sleepReports.put(DateUtils.getStringByFormat(sleepReport.getSleepDate(), "yyyy-MM-dd"), sleepReport);
                    }
                }
                // Requested dates are flagged even if no report came back, so an empty day is not
                // requested again when its page is rebuilt.
                for(String date : dateTime) {
                    sleepReportFlags.put(date, true);
                }
                // Read back from the map rather than from the reply, so a missing day yields null
                // and setData shows the no-data state.
                SleepReport sleepReport = ReportSleepActivity.this.sleepReports.get(DateUtils.getStringByFormat(sleepDate, "yyyy-MM-dd"));
                setData(reportSleepChart, sleepReport, startTime, endTime);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                setNoDataTxt(reportSleepChart, getString(R.string.http_error_server_down));
            }
        };
        SleepListApi sleepListApi = new SleepListApi(listener, this);
        sleepListApi.addRequstBody(request);
        httpManager.doHttpDealF(sleepListApi);
    }

    @OnClick(R.id.backView)
    public void gotoFinish(View view) {
        finish();
    }

    /**
     * Marker shown over a chart segment with its sleep stage, length and time span.
     */
    public class SleepMarkerView extends MarkView {

        @BindView(R.id.sleepValue)
        TextView sleepValue;
        @BindView(R.id.sleepTime)
        TextView sleepTime;
        @BindView(R.id.bg)
        LinearLayout bg;

        public SleepMarkerView(Context context) {
            super(context);
            // Binds the three fields to this view's children; the left box is the default
            // background until getWith chooses a side.
            ButterKnife.bind(this);
            bg.setBackgroundResource(R.drawable.mine_health_sleep_boxl);
        }

        @Override
        public final void setData(int type, float data, long startTime, long endTime) {
            if(type == SleepType.AWAKE.getSleepType()) {
                sleepValue.setText(getString(R.string.sober_text) + " " + (int)data / 1 + "分钟");
                sleepValue.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                sleepTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            }else if(type == SleepType.DEEPSLEEP.getSleepType()) {
                sleepValue.setText(getString(R.string.deep_sleep_text) + " " + (int)data + "分钟");
                sleepValue.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                sleepTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            }else {
                sleepValue.setText(getString(R.string.shallow_sleep_text) + " " + (int)data + "分钟");
                sleepValue.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                sleepTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            }
            // Gives a span such as 23:10-01:40, with both ends formatted as HH:mm.
            sleepTime.setText(DateUtils.getStringByFormat(startTime, "HH:mm") + "-" + DateUtils.getStringByFormat(endTime, "HH:mm"));
            postInvalidate();
        }

        @Override
        public final float getHeight(float h) {
            return - h / 2;
        }

        @Override
        public final float getWith(float x, float w1, float w2) {
            if (x + w2 > w1) {
                bg.setBackgroundResource(R.drawable.mine_health_sleep_boxr);
                LogUtil.e("markView-->","" +
                        "left->" + bg.getPaddingLeft()
                        + ",right->" + bg.getPaddingRight()
                        + ",top-->" + bg.getPaddingTop()
                        + ",bottom-->" + bg.getPaddingBottom()
                        + ",with->" + bg.getMeasuredWidth());
                return - w2;
            } else {
                bg.setBackgroundResource(R.drawable.mine_health_sleep_boxl);
                LogUtil.e("markView-->", "" +
                        "left->" + bg.getPaddingLeft()
                        + ",right->" + bg.getPaddingRight()
                        + ",top-->" + bg.getPaddingTop()
                        + ",bottom-->" + bg.getPaddingBottom()
                        + ",with->" + bg.getMeasuredWidth());
                return 0;
            }
        }
    }

    /**
     * One page per day, initSize pages in all. instantiateItem returns the page view itself, which
     * is why isViewFromObject compares by identity. Destroyed pages are removed from the pager,
     * but their data stays in the maps, so a rebuilt page draws from the cache.
     */
    public final class SleepReportAdapter extends PagerAdapter {
        public final int getCount() {
            return initSize;
        }

        public final boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        public final Object instantiateItem(ViewGroup container, int position) {
            View itemView = addView(position);
            container.addView(itemView);
            return itemView;
        }

        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        public final void finishUpdate(ViewGroup container) {
        }
    }

    /**
     * Chooses which parts of a total to show from its minutes: 0 shows only "--"; under 60 (e.g.
     * 45) shows minutes with their unit; whole hours (e.g. 120) show hours only; anything else
     * (e.g. 135) shows both.
     */
    private void setHourAndMinuteVisible(int minutes, TextView hourView, TextView hourUnit, TextView minuteView, TextView minuteUnit) {
        if(minutes == 0) {
            hourView.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
            minuteView.setVisibility(View.VISIBLE);
            minuteView.setText("--");
            minuteUnit.setVisibility(View.GONE);
        } else if(minutes / 60 <= 0) {
            hourView.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
            minuteView.setVisibility(View.VISIBLE);
            minuteUnit.setVisibility(View.VISIBLE);
        } else if(minutes % 60 == 0) {
            hourView.setVisibility(View.VISIBLE);
            hourUnit.setVisibility(View.VISIBLE);
            minuteView.setVisibility(View.GONE);
            minuteUnit.setVisibility(View.GONE);
        } else {
            hourView.setVisibility(View.VISIBLE);
            hourUnit.setVisibility(View.VISIBLE);
            minuteView.setVisibility(View.VISIBLE);
            minuteUnit.setVisibility(View.VISIBLE);
        }
    }
}
