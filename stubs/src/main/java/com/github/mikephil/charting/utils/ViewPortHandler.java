package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): the
 * area of a chart that its data is drawn in, handed to the formatters.
 */
public class ViewPortHandler {

    /**
     * Nothing here ever sets this rectangle, so it stays empty; the library's handler sizes it to
     * the chart.
     */
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
