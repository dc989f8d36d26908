package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry):
 * writes the x label at an index, given the label the data holds.
 */
public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
