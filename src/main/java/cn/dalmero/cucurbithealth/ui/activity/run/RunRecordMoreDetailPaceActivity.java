/*
 * Shows a run's detailed heart-rate screen. onCreate reads the RunReport passed in the intent and
 * builds a heart-rate record with fixed zone limits. It adds 218 timed heart-rate samples and
 * three pace points, and hands both to the colour chart. It then fills the min and max heart-rate
 * labels from the report, while the help button opens a popup with a prompt text.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunHeartRateRecord;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartView;
import cn.dalmero.cucurbithealth.utils.PopupWindowUtil;

import java.util.ArrayList;

public class RunRecordMoreDetailPaceActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the caller stored a RunReport under the "runReport" key; the same
        // report is read again below for the min and max labels.
        RunReport runReport = (RunReport) getIntent().getSerializableExtra("runReport");
        setTitleText(getString(R.string.more_analyze_text));
        setBackView();

        // Zone limits fed to the chart are a ceiling of 210, a floor of 40, a safe limit of 186,
        // and a threshold band from 130 to 162.
        RunHeartRateRecord runHeartRateRecord = new RunHeartRateRecord();
        runHeartRateRecord.setMaxHr(210);
        runHeartRateRecord.setMinHr(40);
        runHeartRateRecord.setSafeHr(186);
        runHeartRateRecord.setThrUpper(162);
        runHeartRateRecord.setThrLower(130);

        // Generated sample heart-rate and pace data for the chart
        long baseRecordTime = System.currentTimeMillis();
        long firstPaceTime = System.currentTimeMillis();
        ArrayList<RunPace> runPaceList = new ArrayList<>();
        ArrayList<RunHeartRate> runHeartRateList = new ArrayList<>();
        for (int i = 0; i < 218; i++) {
            RunHeartRate runHeartRate = new RunHeartRate();
            runHeartRate.setRecordTime(baseRecordTime);
            // Math.random() returns a value in [0,1), so after the int cast truncates, each sample
            // falls between 20 and 209.
            runHeartRate.setHr((int) (Math.random()*190 + 20));
            runHeartRateList.add(runHeartRate);
            // Samples are ten seconds apart, so the 218 of them span 2170 seconds from first to
            // last.
            baseRecordTime += 1000*10;
        }

        int pace = 90;
        for (int i = 0; i < 3; i++) {
            RunPace runPace = new RunPace();
            runPace.setPace(pace);
            // Each pace point is stamped 98 ms after the start of its five-minute slot, giving
            // times of base+98, base+300098 and base+600098.
            runPace.setRecordTime(firstPaceTime + 98);
            // Paces come out as 90, 190 and 290.
            pace += 100;
            runPaceList.add(runPace);
            firstPaceTime += 1000*300;
        }
        runHeartRateRecord.setHrList(runHeartRateList);

        // This relies on colorsChartView having been bound by the time onCreate reaches this line.
        colorsChartView.setValue(runHeartRateRecord, runPaceList);
        final TextView minHrTv = (TextView)findViewById(R.id.minHr);
        final TextView maxHrTv = (TextView)findViewById(R.id.maxHr);
        // A missing heart-rate record and a zero value both show the "- -" placeholder instead of
        // a number.
        if(runReport.getHrRecord() != null && runReport.getHrRecord().getMinHr() != 0) {
            minHrTv.setText(String.valueOf(runReport.getHrRecord().getMinHr()));
        } else {
            minHrTv.setText("- -");
        }
        if(runReport.getHrRecord() != null && runReport.getHrRecord().getMaxHr() != 0) {
            maxHrTv.setText(String.valueOf(runReport.getHrRecord().getMaxHr()));
        } else {
            maxHrTv.setText("- -");
        }

    }

    /**
     * The layout must contain every id this screen looks up: btnHelp, text_explain, chartview,
     * minHr and maxHr.
     */
    @Override
    public int getLayoutId() {
        return R.layout.run_record_detail_fragment_hr_layout;
    }

    @BindView(R.id.btnHelp)
    ImageView btnHelp;
    @BindView(R.id.text_explain)
    TextView text_explain;
    @BindView(R.id.chartview)
    ColorsChartView colorsChartView;

    @OnClick(R.id.btnHelp)
    public void showHelp(View helpButton) {
        // The popup is anchored at the help button itself.
        PopupWindowUtil.showPopupWindow(this, btnHelp, getString(R.string.run_help_prompt_a_text));
    }

}
