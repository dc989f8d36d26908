package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): the
 * slice labels of a pie chart and its slices; the value settings apply to the slices set.
 */
public class PieData {

    private final List<String> mXVals;
    private PieDataSet mDataSet;

    public PieData(List<String> xVals) {
        mXVals = xVals;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public void setDataSet(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mDataSet.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        mDataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        mDataSet.setValueTextColor(color);
    }
}
