/*
 * Fills a summary screen of text views from one CycleTrainDetail belonging to the hosting
 * CycleRecordDetailActivity. The detail arrives by either of two paths: onViewCreated reads it
 * from the activity when it is already loaded, and setCycleTrainDetail receives it later as a
 * CycleRecordDetailEvent on the main thread. Both paths store it in cycleTrainDetail and call
 * setData, which formats each figure into its bound view. The host must be a
 * CycleRecordDetailActivity, because onCreate casts to that type, and setData needs the views
 * already bound.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.event.run.CycleRecordDetailEvent;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordDetailActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class RunCycleRecordDetailDetailFragment extends Fragment {

    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.runTime)
    TextView runTime;

    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.compliance)
    TextView compliance;
    @BindView(R.id.calorie)
    TextView calorie;
    @BindView(R.id.perSpeed)
    TextView perSpeed;
    @BindView(R.id.avgHr)
    TextView avgHr;
    @BindView(R.id.maxHr)
    TextView maxHr;

    @BindView(R.id.avgWatt)
    TextView avgWatt;

    @BindView(R.id.maxWatt)
    TextView maxWatt;

    @BindView(R.id.runTargetItem)
    LinearLayout runTargetItem;
    @BindView(R.id.runTargetTxtMap)
    TextView runTargetTxtMap;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.stepLayout)
    LinearLayout stepLayout;
    @BindView(R.id.prompt)
    TextView prompt;

    /**
     * Inflated only on the first onCreateView and kept afterwards, so every later view creation
     * returns this same tree with the values it already shows.
     */
    private View rootView;
    /**
     * Host activity, cast once in onCreate; onViewCreated reads the detail from it when it is
     * already loaded.
     */
    private CycleRecordDetailActivity activity;
    private static final int THUMB_SIZE = 120;
    private CycleTrainDetail cycleTrainDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CycleRecordDetailActivity)getActivity();
        // Registration starts here so detail events can reach setCycleTrainDetail; it ends in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView == null){
            // Inflated with no parent; the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.run_cycle_record_detail_fragment_detail_layout,null);
        }
        // A view can have only one parent, so the kept rootView is detached from the container it
        // was added to before; otherwise adding it again throws IllegalStateException.
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Binds every @BindView field to rootView; all writes in setData depend on this step.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the detail is still null here, it can arrive later through setCycleTrainDetail.
        if(activity.getCycleTrainDetail() != null) {
            cycleTrainDetail = activity.getCycleTrainDetail();
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * Runs on the main thread because setData writes to views; events with a null detail are
     * ignored so data already shown stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCycleTrainDetail(CycleRecordDetailEvent event){
        if (event != null && event.getCycleTrainDetail() != null) {
            cycleTrainDetail = event.getCycleTrainDetail();
            setData();
        }
    }
    private void setData() {
        if (cycleTrainDetail != null) {
            // "#0.00" gives at least one integer digit and exactly two decimals, so 0.5 becomes
            // "0.50" and 5 becomes "5.00".
            DecimalFormat df = new DecimalFormat("#0.00");
            // Three lines: a fixed label, the start date as month and day, then the start time as
            // hours and minutes.
            runTime.setText("功率车\n" + DateUtils.getStringByFormat(cycleTrainDetail.getStartTime(), "MM月dd日")+"\n"+DateUtils.getStringByFormat(cycleTrainDetail.getStartTime(), "HH:mm"));
            BigDecimal bigDecimal = new BigDecimal(cycleTrainDetail.getDistance());
            // Divides the distance by 1000 to two places with half-up rounding: 12345 gives 12.35,
            // shown as "12.35", and 5000 gives 5.00, which the format keeps as "5.00".
            String mileage = df.format(bigDecimal.divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
            distance.setText(mileage);
            duration.setText(DateUtils.formatLongToTimeStr(cycleTrainDetail.getDuration()));
            calorie.setText(String.valueOf(cycleTrainDetail.getCalorie()));
            // Same division by 1000 to two places, but printed with String.valueOf, so trailing
            // zeros drop: 2500 gives "2.5" and 2000 gives "2.0".
            perSpeed.setText(String.valueOf(new BigDecimal(cycleTrainDetail.getAvgSpeed()).divide(new BigDecimal(1000), 2,BigDecimal.ROUND_HALF_UP).doubleValue()));
            compliance.setText(String.valueOf(cycleTrainDetail.getCompliance()));
            avgHr.setText(String.valueOf(cycleTrainDetail.getAvgHr()));
            maxHr.setText(String.valueOf(cycleTrainDetail.getMaxHr()));
            avgWatt.setText(String.valueOf(cycleTrainDetail.getAvgWatt()));
            maxWatt.setText(String.valueOf(cycleTrainDetail.getMaxWatt()));

            // The target row is always hidden for this record type.
            runTargetItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
