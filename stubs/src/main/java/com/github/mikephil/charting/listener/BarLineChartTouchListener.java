package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): the
 * touch handling of a line chart. A tap highlights the nearest entry, when the chart allows it.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {

    private final LineChart mChart;
    private final GestureDetector mGestureDetector;

    public BarLineChartTouchListener(LineChart chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mChart.isHighlightPerTapEnabled()) {
                    mChart.highlightTouch(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only taps reach the chart here; the library's listener also drags, zooms and flings it.
        return mGestureDetector.onTouchEvent(event);
    }
}
