/*
 * Builds one chart row of the health record screen. It inflates the layout, labels it with the
 * body-data type's name and unit, and sets up the line chart with the type, the load-more type and
 * its formatters before giving it any data. The records live in one list that is only ever
 * appended to, never replaced, so each page added by loadMoreSuccess extends the same list.
 * setMoreFlag and loadMoreSuccess together drive paging: the chart asks for more, the caller
 * fetches and appends, and the load flag is cleared.
 */
package cn.dalmero.cucurbithealth.ui.view.composition;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：健康记录界面有数据的身体数据子项：标题、单位和折线图。
 * The records come newest first; scrolling the chart to its oldest point asks for more (see
 * {@link BodyDataLineChartView}), and {@link #loadMoreSuccess} appends the older page.
 */
public class RecordBodyDataLineChartItem extends RelativeLayout {

    private final BodyDataLineChartView lineChart;
    private final BodyDataType bodyDataType;
    private final List<CompositionInfo> compositionInfos = new ArrayList<>();

    /**
     * @param type the load-more type the chart sends back in its LoadMoreEvent
     */
    public RecordBodyDataLineChartItem(FragmentActivity activity, BodyDataType bodyDataType,
                                       List<CompositionInfo> list, int type) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.user_record_body_data_line_chart_item_layout, this);
        this.bodyDataType = bodyDataType;
        TextView name = findViewById(R.id.name);
        TextView unit = findViewById(R.id.unit);
        lineChart = findViewById(R.id.lineChart);
        name.setText(bodyDataType.getChineseName());
        // BMI's unit text is shown bare; every other type gets the "单位:" prefix.
        if (bodyDataType == BodyDataType.BMI) {
            unit.setText(bodyDataType.getUnitName());
        } else {
            unit.setText("单位:" + bodyDataType.getUnitName());
        }
        lineChart.setBodyDataType(bodyDataType);
        lineChart.setType(type);
        lineChart.setYFormater(bodyDataType);
        // The list field itself is passed while still empty; it is filled just below and grows
        // with each loaded page.
        lineChart.setXFormater(compositionInfos);
        if (list != null) {
            compositionInfos.addAll(list);
        }
        showData();
    }

    private void showData() {
        // With no records the chart is given no data and is only redrawn.
        if (!compositionInfos.isEmpty()) {
            lineChart.setData(compositionInfos);
            lineChart.setChartAfterSetData();
        }
        lineChart.invalidate();
    }

    /**
     * Whether older records remain to be loaded when the chart is scrolled to its start.
     */
    public void setMoreFlag(boolean moreFlag) {
        lineChart.setMoreFlag(moreFlag);
    }

    /**
     * Appends an older page of records and lets the chart ask for the next one.
     */
    public void loadMoreSuccess(List<CompositionInfo> list) {
        if (list != null) {
            compositionInfos.addAll(list);
        }
        showData();
        // The load flag is cleared only after the new page is on the chart, so the chart can
        // request the next page.
        lineChart.setLoadFlag(false);
    }

    public BodyDataType getBodyDataType() {
        return bodyDataType;
    }
}
