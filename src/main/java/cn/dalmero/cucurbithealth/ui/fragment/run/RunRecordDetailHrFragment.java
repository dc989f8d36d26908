/*
 * Shows the heart-rate part of a run report: a coloured chart, minimum, maximum and resting heart
 * rate, the data source, and a help popup. The report comes either from the hosting
 * RunRecordDetailActivity when the view is created or from a RunReportEvent posted on the
 * EventBus, and both paths end in setData. Before drawing, setData passes the report's heart-rate
 * record to defaultSafeHr, which uses the user's age to fill any zero safeHr and threshold fields.
 * Those values are written into the shared report object. The fragment stays registered on the bus
 * from onCreate to onDestroy.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunHeartRateRecord;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartViewNew;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.PopupWindowUtil;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RunRecordDetailHrFragment extends Fragment {

    /**
     * Report currently shown; whichever source delivered a report last, the activity or an event,
     * wins.
     */
    private RunReport runReport;

    /**
     * Inflated once and reused each time the view is recreated.
     */
    private View rootView;

    @BindView(R.id.chartview)
    ColorsChartViewNew colorsChartView;

    @BindView(R.id.minHr)
    FontNumTextView tv_minHr;

    @BindView(R.id.maxHr)
    FontNumTextView tv_maxHr;

    @BindView(R.id.restHr)
    FontNumTextView tv_restHr;

    @BindView(R.id.text_explain)
    TextView text_explain;

    @BindView(R.id.btnHelp)
    ImageView btnHelp;

    @BindView(R.id.rateSource)
    TextView rateSource;

    private RunRecordDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // the activity also supplies the shade view that showHelp toggles.
        activity = (RunRecordDetailActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.run_record_detail_fragment_hr_layout, null);
        }
        // A view can have only one parent, and the cached root may still sit in the previous
        // container, so it is detached before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding on every call points the fields at the views inside rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity already holds the report it is drawn now; otherwise the fragment waits
        // for a RunReportEvent.
        if (activity.getRunReport() != null) {
            runReport = activity.getRunReport();
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because setData touches views; an event with no report is
     * ignored and the current report is kept.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(RunReportEvent event) {
        if (event != null && event.getRunReport() != null) {
            runReport = event.getRunReport();
            setData();
        }
    }

    private void setData() {
        if (runReport != null) {
            // Age is computed from the stored birthday. The record is set back onto the report
            // after its zero fields are filled, or set to null if the report had no record.
            runReport.setHrRecord(defaultSafeHr(runReport.getHrRecord(), DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday())));
            // The chart is hidden unless there is a heart-rate list to draw.
            if (runReport.getHrRecord() != null && runReport.getHrRecord().getHrList() != null) {
                colorsChartView.setVisibility(View.VISIBLE);
                colorsChartView.setValue(runReport);
            } else {
                colorsChartView.setVisibility(View.GONE);
            }
            // A value of 0 counts as not recorded and is shown as "--"; the maximum and resting
            // values below follow the same rule.
            if (runReport.getHrRecord() != null && runReport.getHrRecord().getMinHr() != 0) {
                tv_minHr.setText(String.valueOf(runReport.getHrRecord().getMinHr()));
            } else {
                tv_minHr.setText("--");
            }
            if (runReport.getHrRecord() != null && runReport.getHrRecord().getMaxHr() != 0) {
                tv_maxHr.setText(String.valueOf(runReport.getHrRecord().getMaxHr()));
            } else {
                tv_maxHr.setText("--");
            }
            if (runReport.getHrRecord() != null && runReport.getHrRecord().getRestHr() != 0) {
                tv_restHr.setText(String.valueOf(runReport.getHrRecord().getRestHr()));
            } else {
                tv_restHr.setText("--");
            }
            // The label prefix reads "heart-rate data source:" followed by the device name for the
            // record's source code. Without a record, the label keeps whatever text it had.
            if (runReport.getHrRecord() != null) {
                rateSource.setText("心率数据来源："+ Devices.getName(runReport.getHrRecord().getRateSource()));
            }
        }
    }

    @OnClick(R.id.btnHelp)
    public void showHelp(View v) {
        if (runReport == null) {
            return;
        }
        // The shade is shown under the popup and hidden again by the dismiss listener, so the two
        // steps must stay paired.
        activity.getShadeItem().setVisibility(View.VISIBLE);
        String textStr = "";
        // Types 1 and 2 use the running wording, 3 uses walking and 4 uses cycling. Any other type
        // leaves textStr empty, and the popup still opens.
        switch (runReport.getRunType()) {
            case 1:
            case 2:
                textStr = getString(R.string.run_result_hrexplain, "跑步");
                break;
            case 3:
                textStr = getString(R.string.run_result_hrexplain, "健走");
                break;
            case 4:
                textStr = getString(R.string.run_result_hrexplain, "骑行");
                break;
            default:
                break;
        }
        PopupWindowUtil.showPopupWindowWithPic(activity, btnHelp, textStr).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.getShadeItem().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 未记录静息心率时：
     * 安全心率获取：(206.9-0.67*年龄)*85%
     * 最大心率获取：206.9-0.67*年龄
     * 最小心率获取:(206.9-0.67*年龄)*64%
     */
    private RunHeartRateRecord defaultSafeHr(RunHeartRateRecord record, int age) {
        // A null record stays null, so the caller's chart and labels fall back to their empty
        // states.
        if (record == null) {
            return null;
        }
        double maxHr = 0, minHr = 0, safeHr = 0;
        // Without a resting rate, all three values are fixed shares of 206.9 minus 0.67 times age.
        // For age 30 that base is 186.8, giving 141 at 76%, 119 at 64% and 158 at 85% after the
        // int casts below truncate.
        if (record.getRestHr() == 0) {//无静息心率
            maxHr = (206.9 - 0.67 * age) * 76 / 100;
            minHr = (206.9 - 0.67 * age) * 64 / 100;
            safeHr = (206.9 - 0.67 * age) * 85 / 100;
        } else {//按静息心率计算
            // Example for age 30 with rest 60: upper 76.08 + 60 -> 136, lower 50.72 + 60 -> 110,
            // safe (186.8 - 60) * 0.8 + 60 -> 161.
            maxHr = (206.9 - 0.67 * age - record.getRestHr()) * 60 / 100 + record.getRestHr();
            minHr = (206.9 - 0.67 * age - record.getRestHr()) * 40 / 100 + record.getRestHr();
            safeHr = (206.9 - 0.67 * age - record.getRestHr()) * 80 / 100 + record.getRestHr();
        }
        // Only fields that are still 0 are filled, so values already stored on the record win and
        // repeated calls change nothing.
        if (record.getSafeHr() == 0) {
            record.setSafeHr((int) safeHr);
        }
        if (record.getThrUpper() == 0) {
            record.setThrUpper((int) maxHr);
        }
        if (record.getThrLower() == 0) {
            record.setThrLower((int) minHr);
        }
        return record;
    }

}
