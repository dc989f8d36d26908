package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry):
 * writes an entry's value. The index given is the entry's x index.
 */
public interface ValueFormatter {
    /**
     * MPAndroidChart passes the data set's index as the third argument, not the x index.
     */
    String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler);
}
