/*
 * Shows a vitality report as a pager of periods (days, weeks or months, chosen by the type
 * argument) kept in step with a horizontal date picker. onViewCreated builds the period list with
 * DateUtils, from a fixed start date up to now, and gives that same list to both the pager adapter
 * and the picker. It then selects the newest period or, for days, the one matching the date
 * argument. When the picker reports a selection, loadingData requests that period's vitality
 * values and pads them to one entry per day up to the current time. It then posts the result on
 * EventBus, tagged with type and position. The iscustomChange flag is shared by the pager
 * listener, the picker callback and the prev/next buttons, so each can tell the others where a
 * change came from.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitality;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitalityResponse;
import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.model.event.user.ErrorNetEvent;
import cn.dalmero.cucurbithealth.model.event.user.HealthActionVitalitytEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionVitalityApi;
import cn.dalmero.cucurbithealth.model.http.request.user.HealthActionVitalityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserReportVitalityPagerAdapter;
import cn.dalmero.cucurbithealth.ui.view.device.ShortDatePickerScrollview;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserReportVitalityFragment extends Fragment {
    /**
     * Earliest period for each type. The day and week values use yyyy-MM-dd and the month value
     * uses yyyy-MM, which are the formats onViewCreated and loadingData use with them.
     */
    public static final String dataBeginDay = "2015-11-28";
    public static final String dataBeginWeek = "2015-12-28";
    public static final String dataBeginMonth = "2015-12";
    private View rootView;
    private LayoutInflater inflater;
    private Context context;
    private BaseTitleCompatActivity activity;
    /**
     * Report granularity read from the arguments: 1 is day, 2 is week and 3 is month in the switch
     * of onViewCreated. Any other value leaves the pager without an adapter.
     */
    private int type;
    /**
     * Read from the arguments, but only the day type uses it: it is compared with each period's
     * end time to choose the first page.
     */
    private String date;

    private String[] HorizontaDayData = {
            "00:00",
            "01:00",
            "02:00",
            "03:00",
            "04:00",
            "05:00",
            "06:00",
            "07:00",
            "08:00",
            "09:00",
            "10:00",
            "11:00",
            "12:00",
            "13:00",
            "14:00",
            "15:00",
            "16:00",
            "17:00",
            "18:00",
            "19:00",
            "20:00",
            "21:00",
            "22:00",
            "23:00",
    };
    @BindView(R.id.datePickerScrollview)
    ShortDatePickerScrollview datePickerScrollview;
    @BindView(R.id.reportStepViewpager)
    ViewPager reportStepViewpager;
    /**
     * Position of the selected period in dayDatafomatList. It is written by the pager listener and
     * by the prev/next buttons, and the buttons keep it within 0..size-1.
     */
    private int index;
    /**
     * Period list shared by the pager adapter and the picker. It ends with the current period, and
     * the week case appends that period explicitly.
     */
    List<WeekDatafomat> dayDatafomatList = new ArrayList<>();
    private int viewPagerCurrentItem;
    /**
     * Set to false while the picker callback or a prev/next button drives a change. onPageSelected
     * passes it to the picker and then resets it to true.
     */
    private boolean iscustomChange = true;
    private boolean isTouchNextOrPre;
    /**
     * Kept so that a repeated onViewCreated on the reused root view can remove the old listener
     * before adding a new one; otherwise every page change would be handled twice.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not a BaseTitleCompatActivity. loadingData
        // needs this reference for its httpManager and for the listener.
        activity = (BaseTitleCompatActivity) getActivity();
    }
    /**
     * Both values travel in the arguments Bundle, so they survive re-creation of the fragment;
     * onCreateView reads them back with getInt and getString.
     */
    public static UserReportVitalityFragment newInstance(int type,String date) {
        UserReportVitalityFragment fragment = new UserReportVitalityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        this.inflater = inflater;

        type = getArguments().getInt("type");
        date = getArguments().getString("date");
        // The root is inflated and bound only once, then reused whenever the view is recreated, so
        // the bound fields keep pointing at the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_report_vitality_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }

        // A reused root may still be attached to its old container; detaching it first prevents an
        // IllegalStateException when it is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switch (type) {
            case 1:            //day
                try {
                    // Builds the day periods from dataBeginDay to today's date, formatted as
                    // yyyy-MM-dd.
                    dayDatafomatList = DateUtils.getweekDays(dataBeginDay, DateUtils.dateToString(new Date(), "yyyy-MM-dd"), type);
                    reportStepViewpager.setAdapter(new UserReportVitalityPagerAdapter(getChildFragmentManager(), dayDatafomatList, type));

                    // Defaults to the newest day. If date equals a period's end time, for example
                    // "2016-03-05" matching the entry that ends on that day, that entry is
                    // selected instead.
                    index = dayDatafomatList.size() - 1;
                    for (int i = 0; i < dayDatafomatList.size(); i++) {
                        if (dayDatafomatList.get(i).getEndtime().equals(date)) {
                            index = i;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:            //week
                // Builds the weeks up to the current week's begin time, then appends the current
                // week itself, so the current week is the last page and the default selection.
                WeekDatafomat datafomat = DateUtils.convertWeekByDate(new Date());
                dayDatafomatList = DateUtils.getweekDays(dataBeginWeek,
                        datafomat.getBegintime(), type);
                dayDatafomatList.add(datafomat);

                reportStepViewpager.setAdapter(new UserReportVitalityPagerAdapter(getChildFragmentManager(), dayDatafomatList, type));
                index = dayDatafomatList.size() - 1;
                break;
            case 3:            //month
                try {
                    // Month periods are yyyy-MM strings running from dataBeginMonth to the current
                    // month.
                    dayDatafomatList = DateUtils.getweekDays(dataBeginMonth,
                            DateUtils.dateToString(new Date(), "yyyy-MM"), type);
                    reportStepViewpager.setAdapter(new UserReportVitalityPagerAdapter(getChildFragmentManager(), dayDatafomatList, type));
                    index = dayDatafomatList.size() - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        viewPagerCurrentItem = reportStepViewpager.getCurrentItem();
        if (pageChangeListener != null) {
            reportStepViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 更新日历状态
                index = position;
                // ViewPager calls this synchronously from setCurrentItem, so the flag passed here
                // is still false when the change came from the picker callback, and true for a
                // user swipe.
                datePickerScrollview.setViewpagerChangerSelectItem(position, iscustomChange);
                iscustomChange = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        };
        reportStepViewpager.addOnPageChangeListener(pageChangeListener);
        // Setting the page after the listener is attached lets onPageSelected update index.
        // initDateData runs last, so the picker receives the final list and index.
        reportStepViewpager.setCurrentItem(index);

        initDateData();
    }

    private void initDateData() {
        datePickerScrollview.setItemsData(dayDatafomatList, type);
        datePickerScrollview.setData(index);
        datePickerScrollview.setOnScrollChangeIndexListener(new ShortDatePickerScrollview.OnScrollChangeIndexListener() {
            @Override
            public void onScrollChangeIndex(int index) {

            }

            @Override
            public void onScrollChangeIndexNew(WeekDatafomat weekDatafomat, int type, int position) {
                iscustomChange = false;
                loadingData(weekDatafomat, type, position);
                reportStepViewpager.setCurrentItem(position);
                iscustomChange = true;
            }
        });
        datePickerScrollview.setViewpagerChangerSelectItem(index, true);
    }

    /**
     * Builds a request for the period as a millisecond range [start, end) and sends it through the
     * activity's http manager. The reply is an EventBus event carrying type and position:
     * ErrorNetEvent on failure, HealthActionVitalitytEvent on success.
     */
    private void loadingData(WeekDatafomat weekDatafomat, final int type, final int position) {
        final HealthActionVitalityRequest request = new HealthActionVitalityRequest();
        // Months run from the first instant of the yyyy-MM month to the same instant one month
        // later. For example, 2016-02 gives Feb 1 to Mar 1, which is 29 days; Calendar accounts
        // for month length.
        if (type == 3) {
            long parseDateMill = DateUtils.parseDateMill(weekDatafomat.getEndtime(), "yyyy-MM");
            request.setStartTime(parseDateMill);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(parseDateMill);
            instance.add(Calendar.MONTH, 1);
            request.setEndTime(instance.getTimeInMillis());
        } else {
            request.setStartTime(DateUtils.parseDateMill(weekDatafomat.getBegintime(), "yyyy-MM-dd"));
            // Adding one day to the parsed end date includes the last day. For example, 2016-03-07
            // to 2016-03-13 ends at Mar 14 00:00, which is seven days.
            request.setEndTime(DateUtils.parseDateMill(weekDatafomat.getEndtime(), "yyyy-MM-dd") + 1000 * 60 * 60 * 24L);
        }

        HealthActionVitalityApi api = new HealthActionVitalityApi(new HttpOnNextListener<HealthActionVitalityResponse>() {

            @Override
            public void onError(String e) {
                super.onError(e);
                EventBus.getDefault().post(new ErrorNetEvent(type, position));
            }

            @Override
            public void onSuccess(HealthActionVitalityResponse healthActionVitalityResponse) {
                if (healthActionVitalityResponse != null) {

                    // Indexes the returned entries by their yyyy-MM-dd string so the loop below
                    // can look up each day. A later entry for the same date overwrites an earlier
                    // one.
                    Map<String, HealthActionVitality> dailyDataMap = new HashMap<>();
                    if (healthActionVitalityResponse.getDailyDataList() != null) {
                        for (HealthActionVitality dailyData : healthActionVitalityResponse.getDailyDataList()) {
                            dailyDataMap.put(DateUtils.getStringByFormat(dailyData.getDataDate(), "yyyy-MM-dd"), dailyData);
                        }
                    } else {
                        healthActionVitalityResponse.setDailyDataList(new ArrayList<HealthActionVitality>());
                    }

                    // offectDay2 is used as the number of days in the range. The loop creates a
                    // zero-valued entry for each day and copies in the server value where the date
                    // matches.
                    int offectDay2 = DateUtils.getOffectDay2(request.getStartTime(), request.getEndTime());
                    List<HealthActionVitality> dailyDatas = new ArrayList<>();
                    for (int i = 0; i < offectDay2; i++) {
                        HealthActionVitality dailyData = new HealthActionVitality();
                        // Days are stepped in fixed 24-hour units from the start; for example, i =
                        // 2 gives start + 172800000 ms.
                        long time = request.getStartTime() + i * 24 * 3600 * 1000L;
                        dailyData.setDataDate(time);
                        dailyData.setVitalityValue(0);

                        String dateStr = DateUtils.getStringByFormat(dailyData.getDataDate(), "yyyy-MM-dd");
                        if(dailyDataMap.get(dateStr) != null){
                            dailyData.setVitalityValue(dailyDataMap.get(dateStr).getVitalityValue());
                        }

                        // 排除当前时间以后的数据
                        if (time <= System.currentTimeMillis()) {
                            dailyDatas.add(dailyData);
                        }
                    }
                    healthActionVitalityResponse.setDailyDataList(dailyDatas);
                    // Tagging the event with type and position lets receivers match it to the
                    // period that was requested.
                    EventBus.getDefault().post(new HealthActionVitalitytEvent(healthActionVitalityResponse, type, position));
                }
            }
        }, activity);
        // The request body must be attached before doHttpDealF sends the call.
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * 前一项
     */
    @OnClick(R.id.btnPre)
    public void gotoPre(View view) {
        // Does nothing at the first period. Otherwise it steps index back and has the picker
        // select it, with iscustomChange false so that the resulting onPageSelected passes false.
        if (index == 0) return;
        iscustomChange = false;
        index--;
        datePickerScrollview.setViewpagerChangerSelectItem(index, true);
    }

    /**
     * 后一项
     */
    @OnClick(R.id.btnNext)
    public void gotoNext(View view) {
        // Does nothing at the last period, which is the current one. Otherwise it steps index
        // forward in the same way as gotoPre.
        if (index == dayDatafomatList.size() - 1) return;
        iscustomChange = false;
        index++;
        datePickerScrollview.setViewpagerChangerSelectItem(index, true);
    }
}
