/*
 * Shows a chart marker with a date and one or two labeled values from a SummaryDetailChartData
 * point, and returns offsets that shift it left when it would pass the chart's right edge. The
 * constructor looks up the three text views after the super call, so each setData call only
 * rewrites their text.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;
import cn.dalmero.cucurbithealth.utils.DateUtils;

public class SummaryMarkView extends SummaryFatherMarkView {

    private final TextView tv_time;
    private final TextView tv_upData;
    private final TextView tv_downData;

    public SummaryMarkView(Context context) {
        super(context);
        tv_time = findViewById(R.id.tv_time);
        tv_upData = findViewById(R.id.tv_upData);
        tv_downData = findViewById(R.id.tv_downData);
    }

    @Override
    public void setData(SummaryDetailChartData summaryDetailChartData, boolean isTwoLine, boolean hasDecimal) {
        // Uses only the date part of the point's time, with no time of day.
        tv_time.setText(DateUtils.SetLongTimeText(summaryDetailChartData.getTime(), "", "yyyy-MM-dd"));
        float downData = summaryDetailChartData.getDownData();
        float upData = summaryDetailChartData.getUpData();
        if (isTwoLine) {
            if (hasDecimal) {
                tv_downData.setText(summaryDetailChartData.getDownName() + ":" + downData);
                tv_upData.setText(summaryDetailChartData.getUpName() + ":" + upData);
            } else {
                // The int cast drops the fraction toward zero, so 98.7 shows as 98, while the
                // decimal branch shows 98.7.
                tv_downData.setText(summaryDetailChartData.getDownName() + ":" + ((int) downData));
                tv_upData.setText(summaryDetailChartData.getUpName() + ":" + ((int) upData));
            }
        } else {
            // In single-line mode the lower row is hidden and only the up value is shown.
            tv_downData.setVisibility(GONE);
            if (hasDecimal) {
                tv_upData.setText(summaryDetailChartData.getUpName() + ":" + upData);
            } else {
                tv_upData.setText(summaryDetailChartData.getUpName() + ":" + ((int) upData));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_summary_mark_layout;
    }

    @Override
    public float getWith(float markerPosX, float chartWidth, float width) {
        // For example, with markerPosX 300, width 100 and chartWidth 360, 400 exceeds 360, so -100
        // places the marker left of the point.
        if (markerPosX + width > chartWidth) {
            return -width;
        }
        return 0;
    }

    @Override
    public float getHeight(float offsetTop) {
        // No vertical offset is applied, whatever offsetTop is.
        return 0;
    }
}
