/*
 * Shows one period of a vitality report as a line chart. The arguments give a type, a position and
 * a WeekDatafomat, and onViewCreated builds the x-axis labels from them. Data and failures arrive
 * later as main-thread EventBus events. Every registered page receives every event, so each
 * handler compares the event's type and position with its own. Registration lasts from onCreate to
 * onDestroy, longer than the view, so the root view is cached and reused.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitality;
import cn.dalmero.cucurbithealth.model.bean.user.UserDataActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.model.event.user.ErrorNetEvent;
import cn.dalmero.cucurbithealth.model.event.user.HealthActionVitalitytEvent;
import cn.dalmero.cucurbithealth.ui.view.ActivityReportchartViewStep;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 活力值报告的一页（一周或一个月）：每天的活力值折线，点一个点显示当天的值。
 * 数据由 UserReportVitalityFragment 请求后以 HealthActionVitalitytEvent 发来，按 type 和 position 认领。
 */
public class UserReportVitalityDetailStepFragment extends Fragment {
    private int type;
    private int position;
    private WeekDatafomat weekDatafomat;
    private View rootView;
    private ActivityReportchartViewStep activityReportchartView;
    private LinearLayout Time_StepLayout;
    private TextView tv_Time;
    private TextView tv_Step;
    private TextView tv_nodata;

    /**
     * Arguments survive fragment recreation, so these values are read back in onCreateView instead
     * of being set on fields here.
     */
    public static UserReportVitalityDetailStepFragment newInstance(WeekDatafomat weekDatafomat, int type, int position) {
        UserReportVitalityDetailStepFragment fragment = new UserReportVitalityDetailStepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putSerializable("WeekDatafomat", weekDatafomat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every onCreateView, even when the cached root is reused. The fragment must come
        // from newInstance, or getArguments() returns null here.
        type = getArguments().getInt("type");
        position = getArguments().getInt("position");
        weekDatafomat = (WeekDatafomat) getArguments().getSerializable("WeekDatafomat");
        // The views are found only on the first inflation. Later calls reuse the same tree and the
        // same references.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_report_activity_detail_step_fragment_layout, null);
            activityReportchartView = (ActivityReportchartViewStep) rootView.findViewById(R.id.activityReportchartView);
            Time_StepLayout = (LinearLayout) rootView.findViewById(R.id.Time_StepLayout);
            tv_Time = (TextView) rootView.findViewById(R.id.tv_Time);
            tv_Step = (TextView) rootView.findViewById(R.id.tv_Step);
            tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // x 轴：周为每天的日（dd），月为当月每一天
        if (type == 2) {
            // Each date is split on "-" and its third part is kept, so an entry in yyyy-MM-dd form
            // yields dd. An entry with fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            List<String> allDays = DateUtils.getAllDays(weekDatafomat.getBegintime(), weekDatafomat.getEndtime(), 1);
            String[] days = new String[allDays.size()];
            for (int i = 0; i < allDays.size(); i++) {
                days[i] = allDays.get(i).split("-")[2];
            }
            activityReportchartView.setHorizontalDataValue(days, type);
        } else if (type == 3) {
            activityReportchartView.setHorizontalDataValue(DateUtils.getDaysOfMonth(weekDatafomat.getEndtime()), type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setVitality(HealthActionVitalitytEvent event) {
        // Events for other pages, or events without a response, are ignored and leave the current
        // chart unchanged.
        if (event.getType() != type || event.getPosition() != position || event.getHealthActionVitalityResponse() == null) {
            return;
        }
        List<HealthActionVitality> dailyDataList = event.getHealthActionVitalityResponse().getDailyDataList();
        // A null or empty list shows the no-data text and leaves any earlier chart data in place.
        if (dailyDataList == null || dailyDataList.size() == 0) {
            tv_nodata.setText("无数据");
            tv_nodata.setVisibility(View.VISIBLE);
            return;
        }
        tv_nodata.setVisibility(View.GONE);
        activityReportchartView.setVitalityValue(dailyDataList);
        // The listener is replaced on every accepted event. Only the HealthActionVitality overload
        // does anything.
        activityReportchartView.setOnItemClickLitener(new ActivityReportchartViewStep.OnItemStepClickLitener() {
            @Override
            public void onItemClick(float mx, float my, UserDataActivityDetail userDataActivityDetail) {
            }

            @Override
            public void onItemClick(float mx, float my, HealthActionVitality healthActionVitality) {
                Time_StepLayout.setVisibility(View.VISIBLE);
                tv_Step.setText("活力值" + healthActionVitality.getVitalityValue());
                tv_Time.setText(healthActionVitality.getLabel());
                // measure(0, 0) uses unspecified specs, which gives the box's natural width before
                // layout. The flip test below needs that width.
                Time_StepLayout.measure(0, 0);
                // 弹框放在点的右边，超出图表右边时翻到左边
                if (Time_StepLayout.getMeasuredWidth() + mx < activityReportchartView.getWidth()) {
                    Time_StepLayout.setBackgroundResource(R.drawable.mine_health_activity_boxl9);
                } else {
                    Time_StepLayout.setBackgroundResource(R.drawable.mine_health_activity_boxr9);
                    mx = mx - Time_StepLayout.getMeasuredWidth();
                }
                AnimatorSet animatorSet = new AnimatorSet();
                // The zero-duration animators act as instant moves. Y subtracts half of
                // getHeight(), which is the last laid-out height, not the measured one.
                animatorSet.playTogether(ObjectAnimator.ofFloat(Time_StepLayout, "X", 0, mx).setDuration(0),
                        ObjectAnimator.ofFloat(Time_StepLayout, "Y", 0, my - Time_StepLayout.getHeight() / 2).setDuration(0));
                animatorSet.start();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setError(ErrorNetEvent event) {
        // Only the text changes. The chart keeps whatever it already drew.
        if (event.getType() == type && event.getPosition() == position) {
            tv_nodata.setText("网络请求异常");
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }
}
