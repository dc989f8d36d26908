/*
 * Shows a heart-rate curve plus the maximum, average and minimum values for a cycle record. The
 * data comes either from the host activity, if it already holds the detail when the view is
 * created, or from a later main-thread event. The fragment registers with EventBus from onCreate
 * until onDestroy, so events can arrive while no view exists. The root view is inflated once and
 * reused whenever the view is recreated.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.event.run.CycleRecordDetailEvent;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartViewCycle;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 功率车记录的心率页：可横向滑动的心率曲线(ColorsChartViewCycle)和最高、平均、最低心率。
 * 宿主须是 CycleRecordDetailActivity；详情未加载完时由 CycleRecordDetailEvent 送达。
 */
public class RunCycleRecordDetailHrHorFragment extends Fragment {

    private ColorsChartViewCycle chartView;
    private TextView maxHr;
    private TextView avgHr;
    private TextView minHr;

    /**
     * Kept across onCreateView calls, so the same inflated tree and chart are reused when the view
     * is recreated.
     */
    private View rootView;
    private CycleRecordDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before any view exists and read in onViewCreated. The cast throws
        // ClassCastException under any other host.
        activity = (CycleRecordDetailActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent, so no container's layout params are applied to the
            // layout root.
            rootView = inflater.inflate(R.layout.run_cycle_record_detail_fragment_hr_layout, null);
        }
        // A reused root may still be attached to the previous container. Removing it first avoids
        // the error for adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        chartView = (ColorsChartViewCycle) rootView.findViewById(R.id.chartview);
        maxHr = (TextView) rootView.findViewById(R.id.maxHr);
        avgHr = (TextView) rootView.findViewById(R.id.avgHr);
        minHr = (TextView) rootView.findViewById(R.id.minHr);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity.getCycleTrainDetail() != null) {
            setData(activity.getCycleTrainDetail());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCycleTrainDetail(CycleRecordDetailEvent event) {
        // chartView stays null until onCreateView, so an event that arrives earlier is dropped.
        // onViewCreated then reads the detail from the activity instead.
        if (event != null && event.getCycleTrainDetail() != null && chartView != null) {
            setData(event.getCycleTrainDetail());
        }
    }

    private void setData(final CycleTrainDetail detail) {
        maxHr.setText(hrText(detail.getMaxHr()));
        avgHr.setText(hrText(detail.getAvgHr()));
        minHr.setText(hrText(detail.getMinHr()));
        // A missing or empty list leaves the chart as it was, while the three texts above are
        // still updated.
        if (detail.getHrList() != null && detail.getHrList().size() > 0) {
            // 曲线的纵坐标按视图布局后的高度计算，所以在布局之后再给数据
            chartView.post(new Runnable() {
                @Override
                public void run() {
                    chartView.setCyValue(detail);
                }
            });
        }
    }

    /** 0 表示没有记录，显示 "--" */
    private static String hrText(int hr) {
        // Example: hrText(0) gives "--" and hrText(142) gives "142".
        return hr == 0 ? "--" : String.valueOf(hr);
    }
}
