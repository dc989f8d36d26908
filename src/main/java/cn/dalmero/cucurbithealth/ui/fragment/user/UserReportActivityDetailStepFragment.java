/*
 * Shows one page of a step report: a chart for a single day, week or month, with axis labels built
 * when the view is created and values that arrive later through EventBus. newInstance packs the
 * period type, the page position and the period into the arguments, and onCreateView unpacks them
 * before onViewCreated builds the axis. Data and error events carry a type and a position, and a
 * page reacts only to events that match its own pair, so sibling pages can share the bus. Tapping
 * a chart point shows a floating box beside the tap, and a line-refresh event hides it again.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitality;
import cn.dalmero.cucurbithealth.model.bean.user.UserDataActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.model.event.user.ErrorNetEvent;
import cn.dalmero.cucurbithealth.model.event.user.StepLineViewDataRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.user.UserStepReportEvent;
import cn.dalmero.cucurbithealth.ui.view.ActivityReportchartViewStep;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * <pre>
 *     desc   : 活动报告详情
 * </pre>
 */
public class UserReportActivityDetailStepFragment extends Fragment {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Period kind chosen by the caller: 1 uses the hourly labels, 2 a day-by-day range and 3 a
     * month (see getReportchartView).
     */
    private int type;
    /**
     * Index of this page among its siblings; with type it decides which posted events this page
     * accepts.
     */
    private int position;
    @BindView(R.id.activityReportchartView)
    ActivityReportchartViewStep activityReportchartView;
    @BindView(R.id.tv_Time)
    TextView tv_Time;
    @BindView(R.id.tv_Step)
    TextView tv_Step;
    @BindView(R.id.Time_StepLayout)
    LinearLayout Time_StepLayout;
    /**
     * Inflated once and kept, so the bound views and the chart survive when the fragment's view is
     * created again.
     */
    private View rootView;
    /**
     * The 24 hour labels used for the type 1 axis.
     */
    private String [] HorizontaDayData={"00:00","01:00","02:00","03:00","04:00","05:00","06:00",
            "07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00",
            "19:00","20:00","21:00","22:00","23:00"};
     private WeekDatafomat weekDatafomat;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Last non-empty or empty list accepted from a report event; setData hands it to the chart.
     */
    private List<UserDataActivityDetail> detailList;


    /**
     * Stores the arguments that onCreateView reads back; WeekDatafomat must be Serializable to go
     * into the Bundle.
     */
    public static UserReportActivityDetailStepFragment newInstance(WeekDatafomat weekDatafomat,int type,int position) {
        UserReportActivityDetailStepFragment fragment = new UserReportActivityDetailStepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putSerializable("WeekDatafomat",weekDatafomat);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the subscriber methods below stay live
        // for the whole fragment lifetime, not only while a view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        this.inflater = inflater;
        type = getArguments().getInt("type");
        position = getArguments().getInt("position");
        weekDatafomat= (WeekDatafomat) getArguments().getSerializable("WeekDatafomat");
        // The earlier root view is reused when there is one; binding runs only on first inflation,
        // so the bound fields keep pointing into this same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_report_activity_detail_step_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A reused root may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getReportchartView(weekDatafomat,type);
    }

    /**
     * Builds the chart's horizontal labels from the period type; any type other than 1, 2 or 3
     * sets none.
     */
    private void getReportchartView(WeekDatafomat weekDatafomat,int dataType) {
        switch (dataType){
            case 1:
                activityReportchartView.setHorizontalDataValue(HorizontaDayData, dataType);
                break;
            case 2:
                // Lists every date from the period start to its end (step 1) and keeps only the
                // third dash-separated part, so "yyyy-MM-05" becomes "05" and the axis shows day
                // numbers.
                List<String> allDays = DateUtils.getAllDays(weekDatafomat.getBegintime(), weekDatafomat.getEndtime(), 1);
                String[] integers = new String[allDays.size()];
                for (int i=0; i<allDays.size();i++){
                    String string=allDays.get(i);
                    String[] split = string.split("-");
                    integers[i] = split[2];
                }
                activityReportchartView.setHorizontalDataValue(integers, dataType);
                break;
            case 3:
                // Monthly labels come from DateUtils, based on the period's end time.
                String[] daysOfMonth = DateUtils.getDaysOfMonth(weekDatafomat.getEndtime());
                activityReportchartView.setHorizontalDataValue(daysOfMonth, dataType);
                break;
        }

    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(UserStepReportEvent event) {
        // Acts only when the event carries activity data with a non-null detail list and matches
        // this page's type and position; any other event is ignored.
        if(event!=null &&event.getUserActivityData()!=null&& type==event.getType() && position==event.getPosition()&&event.getUserActivityData()!=null&&event.getUserActivityData().getDetailList()!=null){
            detailList=event.getUserActivityData().getDetailList();
            // An empty list shows the no-data message and leaves the chart as it was.
            if(event.getUserActivityData().getDetailList().size()==0){
                tv_nodata.setText("无数据");
                tv_nodata.setVisibility(View.VISIBLE);
            }else {
                setData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setError(ErrorNetEvent event) {
        // A network failure for this page reuses the same message view to show the error text.
        if(event!=null && type==event.getType() && position==event.getPosition()){
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText("网络请求异常");
        }
    }

    /**
     * Hides the message, gives the list to the chart and installs the tap handler that positions
     * the floating step box.
     */
    private void setData() {
        tv_nodata.setVisibility(View.GONE);
        activityReportchartView.setValue(detailList);
        activityReportchartView.setOnItemClickLitener(new ActivityReportchartViewStep.OnItemStepClickLitener() {
            @Override
            public void onItemClick(float mx, float my,UserDataActivityDetail userDataActivityDetail) {
               Time_StepLayout.setVisibility(View.VISIBLE);
                tv_Step.setText("步数"+userDataActivityDetail.getStep()+"步");
                tv_Time.setText(userDataActivityDetail.getDataTime());
                // measure(0, 0) uses unspecified specs, giving the box's natural width for the new
                // text before it is placed.
                Time_StepLayout.measure(0, 0);
                // With a chart 600 px wide and a box 150 px wide, a tap at mx 400 fits (550 <
                // 600), so the box opens to the right. A tap at mx 500 does not (650), so the
                // right-pointing background is used and the box is moved to 350.
                if (Time_StepLayout.getMeasuredWidth() + mx < activityReportchartView.getWidth()) {//未越界
                    Time_StepLayout.setBackground(getResources().getDrawable(R.drawable.mine_health_activity_boxl9));
                } else {//越界为
                    Time_StepLayout.setBackground(getResources().getDrawable(R.drawable.mine_health_activity_boxr9));
                    mx = mx - Time_StepLayout.getMeasuredWidth();
                }
                AnimatorSet animatorSet = new AnimatorSet();
                float tranlationX = mx;
                // Centres the box vertically on the tap using its last laid-out height; my 300
                // with height 80 puts its top at 260.
                float tranlationY = my-Time_StepLayout.getHeight()/2;
                // Animators with zero duration jump the box straight to its final X and Y.
                ObjectAnimator NoticeX = ObjectAnimator.ofFloat(Time_StepLayout, "X", 0, tranlationX).setDuration(0);
                ObjectAnimator NoticeY = ObjectAnimator.ofFloat(Time_StepLayout, "Y", 0, tranlationY).setDuration(0);
                animatorSet.playTogether(NoticeX, NoticeY);
                animatorSet.start();

            }

            @Override
            public void onItemClick(float mx, float my, HealthActionVitality healthActionVitality) {
                Time_StepLayout.setVisibility(View.VISIBLE);
                tv_Step.setText("活力值"+healthActionVitality.getVitalityValue());
                tv_Time.setText(healthActionVitality.getLabel());
                Time_StepLayout.measure(0, 0);
                if (Time_StepLayout.getMeasuredWidth() + mx < activityReportchartView.getWidth()) {//未越界
                    Time_StepLayout.setBackground(getResources().getDrawable(R.drawable.mine_health_activity_boxl9));
                } else {//越界为
                    Time_StepLayout.setBackground(getResources().getDrawable(R.drawable.mine_health_activity_boxr9));
                    mx = mx - Time_StepLayout.getMeasuredWidth();
                }
                AnimatorSet animatorSet = new AnimatorSet();
                float tranlationX = mx;
                float tranlationY = my-Time_StepLayout.getHeight()/2;
                ObjectAnimator NoticeX = ObjectAnimator.ofFloat(Time_StepLayout, "X", 0, tranlationX).setDuration(0);
                ObjectAnimator NoticeY = ObjectAnimator.ofFloat(Time_StepLayout, "Y", 0, tranlationY).setDuration(0);
                animatorSet.playTogether(NoticeX, NoticeY);
                animatorSet.start();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshLineData(StepLineViewDataRefreshEvent event) {
        // The box view may already be unbound, so it is hidden only when present; the chart
        // selection then returns to index 0.
        if (Time_StepLayout != null) {
            Time_StepLayout.setVisibility(View.GONE);
        }
            activityReportchartView.setSelectIndex(0);
    }



}
