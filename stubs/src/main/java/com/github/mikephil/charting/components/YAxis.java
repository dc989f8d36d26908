package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): a y
 * axis. Its span is the one set, or the data's with room above and below (percent of the data's
 * span); its labels are spread evenly across it.
 */
public class YAxis extends AxisBase {

    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawZeroLine;
    private int mLabelCount = 6;
    private boolean mShowOnlyMinMax;
    private Float mAxisMinValue;
    private Float mAxisMaxValue;
    private YAxisValueFormatter mValueFormatter;

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /** The labels always run from the span's bottom to its top, so both ends are labelled. */
    public void setLabelCount(int count, boolean force) {
        // The force flag is ignored and there is no upper bound; MPAndroidChart caps the count at
        // 25 and, unless forced, picks rounded steps that need not land on both ends.
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Writes only the lowest and the highest label (the grid lines stay). */
    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    /** This axis holds no limit lines; there is nothing to order against the data. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    /** This axis holds no limit lines, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public Float getAxisMinValue() {
        return mAxisMinValue;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public Float getAxisMaxValue() {
        return mAxisMaxValue;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
