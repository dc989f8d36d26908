/*
 * Shows one finished cycling power session: its scheme name, start time, target power, target
 * cadence range and duration, plus a power chart and a cadence chart drawn against time. The
 * session data reaches the fragment on two paths, both of which store it in cyclePowerDetail and
 * call setData: the host activity's copy is read in onViewCreated, and later copies arrive as
 * EventBus events on the main thread. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. The root view is inflated once, then reused and detached from its old
 * parent on each later onCreateView.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;
import cn.dalmero.cucurbithealth.model.event.run.CyclePowerRecordDetailEvent;
import cn.dalmero.cucurbithealth.ui.activity.sport.CyclePowerRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.chart.CycChartView;
import cn.dalmero.cucurbithealth.ui.view.chart.ShowClickView;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RunCyclePowerRecordDetailDetailFragment extends Fragment {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_duration)
    FontNumTextView mTvDuration;
    @BindView(R.id.tv_power)
    FontNumTextView mTvPower;
    @BindView(R.id.tv_rpm)
    FontNumTextView mTvRpm;
    @BindView(R.id.tv_target_power)
    TextView mTvTargetPower;
    @BindView(R.id.cv_power)
    CycChartView mCvPower;
    @BindView(R.id.sv_power)
    ShowClickView mSvPower;
    @BindView(R.id.tv_target_rpm)
    TextView mTvTargetRpm;
    @BindView(R.id.cv_rpm)
    CycChartView mCvRpm;
    @BindView(R.id.sv_rpm)
    ShowClickView mSvRpm;
    @BindView(R.id.tv_name)
    TextView mTvName;

    View rootView;
    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    CyclePowerRecordDetailActivity activity;

    /**
     * The latest session from either the activity or an event; setData reads only this field.
     */
    private CyclePowerDetail cyclePowerDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CyclePowerRecordDetailActivity) getActivity();
        // Registration lasts the whole fragment lifetime, not only while the view exists, and is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with no parent, so the container's layout params are not applied; later
            // calls reuse this same view and whatever state it holds.
            rootView = inflater.inflate(R.layout.run_cycle_power_record_detail_fragment_layout, null);
        }
        //防止fragment重复加载的问题
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The cached view can still be attached to the previous container, and Android throws if a
        // view that has a parent is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs again on every call, so the fields always point into the cached rootView.
        ButterKnife.bind(this, rootView);
        init();
        initDate();
        initEvent();
        return rootView;
    }

    private void initEvent() {
        // Both fields come from ButterKnife, so this pairing must run after bind.
        mSvPower.setSoftChartView(mCvPower);
        mSvRpm.setSoftChartView(mCvRpm);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so every bound view exists before setData writes
        // to it.
        if (activity.getCyclePowerDetail() != null) {
            cyclePowerDetail = activity.getCyclePowerDetail();
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {

    }

    private void initDate() {

    }

    /**
     * MainThread delivery keeps the view updates on the UI thread even when the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCycleTrainDetail(CyclePowerRecordDetailEvent event) {
        if (event != null && event.getCyclePowerDetail() != null) {
            cyclePowerDetail = event.getCyclePowerDetail();
            setData();
        }
    }

    private void setData() {
        if (cyclePowerDetail != null) {
            cyclePowerDetail.getSchemeList();
            int minRpm = cyclePowerDetail.getMinRpm();
            int maxRpm = cyclePowerDetail.getMaxRpm();
            int targetWatt = cyclePowerDetail.getTargetWatt();
            String schemeName = cyclePowerDetail.getSchemeName();

            mTvName.setText(schemeName);
            mTvPower.setText(targetWatt + "");
            mTvTargetPower.setText("目标功率" + targetWatt);
            mTvTargetRpm.setText("目标转速" + minRpm + "-" + maxRpm);
            mTvRpm.setText(minRpm + "-" + maxRpm);
            long startTime = cyclePowerDetail.getStartTime();
            cyclePowerDetail.getEndTime();
            int duration = cyclePowerDetail.getDuration();
            // Rounds duration / 60 up to a whole number: 61 gives 2, 120 gives 2 and 0 gives 0.
            mTvDuration.setText((duration + 59) / 60 + "");
            mTvDate.setText(DateUtils.getStringByFormat(startTime, "yyyy-MM-dd HH:mm"));
            //功率
            List<CyclePowerDetail.Watt> wattList = cyclePowerDetail.getWattList();
            setPowerChartData(wattList, targetWatt);

            //转速
            List<CyclePowerDetail.Rpm> rpmList = cyclePowerDetail.getRpmList();
            setRpmChartData(rpmList, minRpm, maxRpm);
        }
    }

    private void setPowerChartData(List<CyclePowerDetail.Watt> wattList, int targetWatt) {
        // A target of 0 draws no target series; otherwise a single point at x = 0 carries the
        // target value as series 3.
        if (targetWatt != 0) {
            List<CycChartView.DataPoint> targetList = new ArrayList<>();
            targetList.add(new CycChartView.DataPoint(0, targetWatt));
            mCvPower.addValue(targetList, 3);
        }

        // With no samples only the target series, if any, is drawn.
        if (wattList == null || wattList.size() == 0) {
            return;
        }
        List<CycChartView.DataPoint> pointList = new ArrayList<>();
        long startTime = -1;
        for (CyclePowerDetail.Watt watt : wattList) {
            if (watt == null) {
                continue;
            }
            // The first non-null sample sets the time base, so times 1000, 1005 and 1012 become x
            // values 0, 5 and 12; null entries are skipped without moving the base.
            if (startTime == -1) {
                startTime = watt.getDataTime();
            }
            long dataTime = watt.getDataTime() - startTime;
            long value = watt.getWatt();
            pointList.add(new CycChartView.DataPoint(dataTime, value));
        }
        // The series is added even when every entry was null, but initText runs only once a real
        // sample has set startTime.
        mCvPower.addValue(pointList, 1);
        if (startTime != -1) {
            mSvPower.initText(1, startTime);
        }
    }

    private void setRpmChartData(List<CyclePowerDetail.Rpm> rpmList, int minRpm, int maxRpm) {
        // Both bounds must be non-zero; the range becomes two points at x = 0, one for each bound.
        if (minRpm != 0 && maxRpm != 0) {
            List<CycChartView.DataPoint> targetList = new ArrayList<>();
            targetList.add(new CycChartView.DataPoint(0, minRpm));
            targetList.add(new CycChartView.DataPoint(0, maxRpm));
            mCvRpm.addValue(targetList, 2);
        }

        if (rpmList == null || rpmList.size() == 0) {
            return;
        }
        List<CycChartView.DataPoint> pointRpmList = new ArrayList<>();
        long startTime = -1;
        for (CyclePowerDetail.Rpm rpm : rpmList) {
            if (rpm == null) {
                continue;
            }
            if (startTime == -1) {
                startTime = rpm.getDataTime();
            }
            // The offset is narrowed to int here, while the power series keeps long offsets.
            int dataTime = (int) (rpm.getDataTime() - startTime);
            int value = rpm.getRpm();
            pointRpmList.add(new CycChartView.DataPoint(dataTime, value));
        }
        mCvRpm.addValue(pointRpmList, 1);
        if (startTime != -1) {
            mSvRpm.initText(2, startTime);
        }
    }


    /**
     * Only calls super; rootView and its bound views stay referenced afterwards, which is what
     * lets onCreateView reuse them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
