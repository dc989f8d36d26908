/*
 * Base for the mark box shown above a selected chart point: each subclass supplies its layout,
 * fills it from one chart data entry, and computes how far the box sits horizontally and
 * vertically from that point.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;

/**
 * 统计图选中点上方的标记框：子类给出布局、填入数据，并决定相对选中点的横向/纵向偏移。
 * The chart measures, lays out and draws it itself; it needs no parent.
 */
public abstract class SummaryFatherMarkView extends RelativeLayout {

    public SummaryFatherMarkView(Context context) {
        super(context);
        // getLayoutId runs here, inside the base constructor and before a subclass's own fields
        // are initialised, so it must return a constant and must not read them.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public abstract void setData(SummaryDetailChartData summaryDetailChartData, boolean isTwoLine, boolean hasDecimal);

    /**
     * Horizontal offset of the mark from the selected point at markerPosX.
     */
    public abstract float getWith(float markerPosX, float chartWidth, float width);

    /**
     * Vertical offset of the mark from the selected point.
     */
    public abstract float getHeight(float offsetTop);
}
