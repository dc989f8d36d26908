/*
 * Hosts the step report for one period kind: a pager of period pages and a date picker kept in
 * step with it, plus the HTTP load that feeds those pages. onViewCreated builds the list of
 * periods from a fixed start up to now, fills the pager and picks the starting index. initDateData
 * then connects the picker, whose scroll callback loads data for the chosen period. loadingData
 * pads the server result to one entry per elapsed day and posts it, tagged with type and position,
 * to the detail page with the same pair. A static pager height, set by a resize event, is shared
 * by all instances until reset() clears it.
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
import cn.dalmero.cucurbithealth.model.bean.user.UserActivityData;
import cn.dalmero.cucurbithealth.model.bean.user.UserDataActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.model.event.user.ErrorNetEvent;
import cn.dalmero.cucurbithealth.model.event.user.StepLineViewDataRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.user.StepViewRefrashEvent;
import cn.dalmero.cucurbithealth.model.event.user.UserStepReportEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionStepApi;
import cn.dalmero.cucurbithealth.model.http.request.user.HealthActionStepRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserReportActivityPagerAdapter;
import cn.dalmero.cucurbithealth.ui.view.device.ShortDatePickerScrollview;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 活动报告详情
 * </pre>
 */
public class UserReportActivityFragment extends Fragment {
    private Context context;
    /**
     * Set in onCreate by casting the host, so the host must be a BaseTitleCompatActivity; its
     * httpManager sends every request.
     */
    private BaseTitleCompatActivity activity;
    /**
     * Earliest periods offered to DateUtils: the first day for the daily list, the first week for
     * the weekly list and the first month for the monthly list.
     */
    public static final String dataBeginDay="2015-11-28";
    public static final String dataBeginWeek="2015-12-28";
    public static final String dataBeginMonth="2015-12";
    private LayoutInflater inflater;
    private int type;
    private String date;
    private View rootView;
    @BindView(R.id.reportStepViewpager)
    ViewPager reportStepViewpager;
    @BindView(R.id.datePickerScrollview)
    ShortDatePickerScrollview datePickerScrollview;
    private String [] HorizontaDayData={"00:00","01:00","02:00","03:00","04:00","05:00","06:00",
                    "07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00",
                    "19:00","20:00","21:00","22:00","23:00"};

    private int viewPagerCurrentItem;
    @BindView(R.id.btnPre)
    ImageView btnPre;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    List<WeekDatafomat> dayDatafomatList=new ArrayList<>();
    private int index;
    /**
     * Value handed to the picker on the next page selection; it is set false while a selection is
     * driven from code and restored to true afterwards.
     */
    private boolean iscustomChange=true;
    /**
     * Static, so a height set through one instance is applied by every later onCreateView; -1
     * means the layout keeps its own height.
     */
    private static int viewpageHeigth=-1;
    /**
     * Period and index of the last picker selection; refreshLineData reuses position.
     */
    private WeekDatafomat weekDatafomat;
    private int position;
    private boolean isTouchNextOrPre;
    /**
     * Kept so that a re-created view can remove the previous listener before it adds a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int sourceType=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseTitleCompatActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * date is read only by the daily branch, to choose the starting page.
     */
    public static UserReportActivityFragment newInstance(int index,String date) {
        UserReportActivityFragment fragment = new UserReportActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",index);
        bundle.putSerializable("date",date);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        this.inflater = inflater;
        type = getArguments().getInt("type");
        date= getArguments().getString("date");

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_report_activity_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Applies a height stored by an earlier resize event; this is skipped while the value is
        // still -1.
        if (viewpageHeigth!=-1&&reportStepViewpager!=null){
            ViewGroup.LayoutParams layoutParams = reportStepViewpager.getLayoutParams();
            layoutParams.height=viewpageHeigth;
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (type){
            case 1:
               try {
                   // Daily: periods run from dataBeginDay to today's date. The start page is the
                   // last one unless a period ends on the requested date. A failure is printed and
                   // leaves the list and index as they were.
                   dayDatafomatList = DateUtils.getweekDays(dataBeginDay, DateUtils.dateToString(new Date(), "yyyy-MM-dd"), type);
                   reportStepViewpager.setAdapter(new UserReportActivityPagerAdapter(getChildFragmentManager(), dayDatafomatList,type));
                   index = dayDatafomatList.size()-1;
                   for (int i=0;i<dayDatafomatList.size();i++){
                       if (dayDatafomatList.get(i).getEndtime().equals(date)){
                           index=i;
                           break;
                       }
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
                break;
            case 2:
                // Weekly: periods run from dataBeginWeek to the current week's start date, then
                // the current week is appended and chosen as the last page.
                WeekDatafomat convertWeekByDate = DateUtils.convertWeekByDate(new Date());
                dayDatafomatList = DateUtils.getweekDays(dataBeginWeek,convertWeekByDate.getBegintime(),type);
                dayDatafomatList.add(convertWeekByDate);
                reportStepViewpager.setAdapter(new UserReportActivityPagerAdapter(getChildFragmentManager(), dayDatafomatList,type));
               index = dayDatafomatList.size()-1;
                break;
            case 3:
               try {
                   // Monthly: periods run from dataBeginMonth to the current "yyyy-MM", starting
                   // on the last page; failures are printed the same way.
                   dayDatafomatList = DateUtils.getweekDays(dataBeginMonth, DateUtils.dateToString(new Date(), "yyyy-MM"), type);
                   reportStepViewpager.setAdapter(new UserReportActivityPagerAdapter(getChildFragmentManager(),dayDatafomatList,type));
                   index = dayDatafomatList.size()-1;
               }catch (Exception e){
                   e.printStackTrace();
               }
                break;
        }
        viewPagerCurrentItem = reportStepViewpager.getCurrentItem();
        // rootView is reused, so without this removal each new view creation would add one more
        // listener to the same pager.
        if (pageChangeListener != null) {
            reportStepViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                    // Records the shown page and mirrors it in the picker, passing the current
                    // flag and then resetting it to true for the next selection.
                    index=position;
                datePickerScrollview.setViewpagerChangerSelectItem(position,iscustomChange);
                iscustomChange=true;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                        }
            }
        };
        reportStepViewpager.addOnPageChangeListener(pageChangeListener);
        // Selects the start page before initDateData shows the same index in the picker.
        reportStepViewpager.setCurrentItem(index);
        initDateData();

    }

    private void initDateData() {
        // Gives the picker the period list and type, selects the current index, and installs the
        // callback through which picker scrolls load data and turn the pager.
        datePickerScrollview.setItemsData(dayDatafomatList,type);
        datePickerScrollview.setData(index);
        datePickerScrollview.setOnScrollChangeIndexListener(new ShortDatePickerScrollview.OnScrollChangeIndexListener() {
            @Override
            public void onScrollChangeIndexNew(WeekDatafomat entity, int dataType, int currentIndex) {
                // Clearing the flag first means any onPageSelected that setCurrentItem triggers
                // passes false to the picker; the flag is set back afterwards.
                iscustomChange = false;
                weekDatafomat=entity;
                position=currentIndex;
                // Requests data for the chosen period with no progress dialog; the result reaches
                // the matching page through EventBus.
                loadingData(weekDatafomat,dataType,position,false,sourceType);
                reportStepViewpager.setCurrentItem(currentIndex);
                iscustomChange=true;
            }

            @Override
            public void onScrollChangeIndex(int index) {

            }
        });
        datePickerScrollview.setViewpagerChangerSelectItem(index,true);

    }

    /**
     * Builds a time range for the period, requests step data, and posts either a padded result or
     * an error, both tagged with type and position.
     */
    private void loadingData(WeekDatafomat weekDatafomat, int type, int position,boolean isHttpRequest,int sourceType) {
        HealthActionStepRequest request = new HealthActionStepRequest();
        // Monthly: the range runs from the month's first instant, parsed from "yyyy-MM", to the
        // same instant one calendar month later, so Calendar handles month lengths and year ends.
        if(type == 3){
            long monMillis = DateUtils.parseDateMill(weekDatafomat.getEndtime(), "yyyy-MM");
            request.setStartTime(monMillis);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(monMillis);
            calendar1.add(Calendar.MONTH, 1);
            long monMillist2 = calendar1.getTimeInMillis();
            request.setEndTime(monMillist2);
        }else {
            // Other types: the range runs from the start day's midnight to the end day's midnight
            // plus 86,400,000 ms, so the end is exclusive and a seven-day week spans exactly seven
            // days.
            request.setStartTime(DateUtils.parseDateMill(weekDatafomat.getBegintime(), "yyyy-MM-dd"));
            request.setEndTime(DateUtils.parseDateMill(weekDatafomat.getEndtime(), "yyyy-MM-dd") + (24 * 3600 * 1000));

        }
        HealthActionStepApi healthActionStepApi = new HealthActionStepApi(new HttpOnNextListener<UserActivityData>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                // A failure carries only type and position, which the matching detail page turns
                // into its error text.
                EventBus.getDefault().post(new ErrorNetEvent(type, position));
            }

            @Override
            public void onSuccess(UserActivityData resultData) {
                if(resultData != null){
                    UserReportActivityFragment.this.sourceType = resultData.getSource();
                    // Server entries are keyed by their dataTime string, and duplicates keep the
                    // last. Only entries whose dataTime exactly matches the "yyyy-MM-dd" keys
                    // built below are used.
                    Map<String, UserDataActivityDetail> DataActivityDetailMap = new HashMap<>();
                    if(resultData.getDetailList()!=null){
                        for (UserDataActivityDetail userDataActivityDetail : resultData.getDetailList()) {
                            DataActivityDetailMap.put(userDataActivityDetail.getDataTime(), userDataActivityDetail);
                        }
                    }else {
                        // A missing list becomes empty, so every day below gets zero steps.
                        resultData.setDetailList(new ArrayList<UserDataActivityDetail>());
                    }
                    // The loop below makes one slot for each day that DateUtils counts between
                    // start and end.
                    int offectDay = DateUtils.getOffectDay2(request.getStartTime(), request.getEndTime());
                    List<UserDataActivityDetail> userDataActivityDetails=new ArrayList<>();
                    for (int i = 0; i < offectDay; i++) {

                        // Slot i stands for start plus i whole days; its step count stays zero
                        // unless the server sent an entry for that date.
                        UserDataActivityDetail userDataActivityDetail = new UserDataActivityDetail();
                        //加上步数
                        long dayTime = request.getStartTime() + i * 24 * 3600 * 1000L;
                        userDataActivityDetail.setDataTime(DateUtils.getStringByFormat(dayTime,"yyyy-MM-dd"));
                        userDataActivityDetail.setStep(0);
                        if(DataActivityDetailMap.get(userDataActivityDetail.getDataTime())!=null){
                            userDataActivityDetail.setStep(DataActivityDetailMap.get(userDataActivityDetail.getDataTime()).getStep());
                        }
                        // Days that begin after the current time are dropped, so a week viewed
                        // midweek lists only the days up to today.
                        if (dayTime <= System.currentTimeMillis()) {
                            userDataActivityDetails.add(userDataActivityDetail);
                        }
                    }
                    // The padded list replaces the server list before the event is posted.
                    resultData.setDetailList(userDataActivityDetails);
                    EventBus.getDefault().post(new UserStepReportEvent(resultData, type, position));
                }else {
                    // A null result still posts an event, carrying null data.
                    EventBus.getDefault().post(new UserStepReportEvent(null, type, position));}
            }
        }, activity);
        // Only requests made with isHttpRequest true show a progress indicator with the switching
        // text.
        if (isHttpRequest){
            healthActionStepApi.setLoadContent("切换中");
            healthActionStepApi.setShowProgress(true);
        }
        healthActionStepApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(healthActionStepApi);
    }

    @OnClick(R.id.btnPre)
    public void gotoPre(View view) {
        // Does nothing on the first period. Otherwise it clears the flag and moves the picker one
        // step back; this method itself does not touch the pager.
        if(index == 0)return;
        iscustomChange=false;
        index--;
        datePickerScrollview.setViewpagerChangerSelectItem(index,true);
    }

    @OnClick(R.id.btnNext)
    public void gotoNext(View view) {
        // Does nothing on the last period. Otherwise it clears the flag and moves the picker one
        // step forward.
        if(index == dayDatafomatList.size()-1)return;
        iscustomChange=false;
        index++;
        datePickerScrollview.setViewpagerChangerSelectItem(index,true);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshViewpageHeight(StepViewRefrashEvent event) {
        // Converts the event's dp height to pixels, applies it to the pager, and stores it
        // statically for views created later.
        ViewGroup.LayoutParams layoutParams = reportStepViewpager.getLayoutParams();
        layoutParams.height= (int) ResolutionRatioUtil.dpTPx(event.getViewPageHeight());
        viewpageHeigth=layoutParams.height;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshLineData(StepLineViewDataRefreshEvent event) {
        // Reloads the current calendar week using this fragment's type and last picker position,
        // then moves the picker to the final entry if the list has any.
        WeekDatafomat convertWeekByDate = DateUtils.convertWeekByDate(new Date());
        loadingData(convertWeekByDate, type, position,false,0);
        if (dayDatafomatList!=null&&dayDatafomatList.size()!=0){
            datePickerScrollview.setViewpagerChangerSelectItem(dayDatafomatList.size()-1,true);
        }
    }
    /**
     * Returns the shared height to -1 so later instances keep the layout's own pager height.
     */
    public static void reset(){
        viewpageHeigth=-1;
    }
}
