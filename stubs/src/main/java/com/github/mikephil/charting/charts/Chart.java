package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): what
 * every chart shares. Without data it writes its no-data text; with data it leaves the extra
 * offsets (dp) and the legend's room free, lets the chart draw into the rest, then draws the
 * legend, the description and the marker view at the highlighted entry. Touches go to its touch
 * listener.
 */
public abstract class Chart extends View {

    protected View.OnTouchListener mChartTouchListener;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;

    private final Legend mLegend = new Legend();
    /**
     * With no description set, nothing is written at the bottom right, whereas MPAndroidChart 2.x
     * starts with the text "Description" and writes it until setDescription changes it.
     */
    private String mDescription;
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private final float[] mExtraOffsets = new float[4];
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private MarkerView mMarkerView;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Written small at the bottom right; nothing when empty. */
    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Written under the no-data text. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    /** Room left free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    /** Highlights the first of the given entries, or none for null. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept and drawn; MPAndroidChart keeps the whole array and
        // draws a highlight for each of them.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Highlights a tapped entry; a second tap on it, or a tap on none, clears the highlight. */
    public void highlightTouch(Highlight high) {
        if (high == null || (mHighlight != null && mHighlight.getXIndex() == high.getXIndex()
                && mHighlight.getDataSetIndex() == high.getDataSetIndex())) {
            mHighlight = null;
        } else {
            mHighlight = high;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEnabled && mChartTouchListener != null && hasData()) {
            return mChartTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    protected abstract boolean hasData();

    /** Draws the data into the area left, after taking its own room (axes) from it. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** The legend's labels and colours. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** The highlighted entry, or null. */
    protected abstract Entry getEntry(Highlight high);

    /** Where the highlighted entry is drawn, or null. */
    protected abstract float[] getMarkerPosition(Highlight high);

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (!hasData()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null && !mNoDataTextDescription.isEmpty()) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(18), mPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        RectF chartArea = new RectF(area);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mLegend.isEnabled()) {
            collectLegend(labels, colors);
            reserveLegend(chartArea, labels);
        }
        drawChart(canvas, chartArea);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, area, labels, colors);
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(9));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), mPaint);
        }
        drawMarker(canvas);
    }

    private void drawMarker(Canvas canvas) {
        if (mMarkerView == null || mHighlight == null) {
            return;
        }
        Entry entry = getEntry(mHighlight);
        float[] pos = getMarkerPosition(mHighlight);
        if (entry == null || pos == null) {
            return;
        }
        mMarkerView.refreshContent(entry, mHighlight);
        mMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
        canvas.save();
        // The marker is drawn wherever its position falls, even outside the content area;
        // MPAndroidChart 2.x skips a marker whose position lies outside the view port's bounds.
        canvas.translate(pos[0] + mMarkerView.getXOffset(pos[0]), pos[1] + mMarkerView.getYOffset(pos[1]));
        mMarkerView.draw(canvas);
        canvas.restore();
    }

    // ---- legend: a mark and a label per entry, in a row or a column ----

    private float legendEntryWidth(String label) {
        mPaint.setTextSize(dp(10));
        return dp(8) + dp(4) + mPaint.measureText(label == null ? "" : label) + dp(10);
    }

    private float[] legendSize(List<String> labels) {
        float lineHeight = dp(14);
        float width = 0;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (String label : labels) {
            width = vertical ? Math.max(width, legendEntryWidth(label)) : width + legendEntryWidth(label);
        }
        return new float[]{width, vertical ? lineHeight * labels.size() : lineHeight};
    }

    private void reserveLegend(RectF area, List<String> labels) {
        if (mLegend.isDrawInsideEnabled() || labels.isEmpty()) {
            return;
        }
        float[] size = legendSize(labels);
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                area.left += size[0];
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                area.right -= size[0];
            }
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            area.top += size[1];
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= size[1];
        }
    }

    private void drawLegend(Canvas canvas, RectF area, List<String> labels, List<Integer> colors) {
        if (labels.isEmpty()) {
            return;
        }
        float[] size = legendSize(labels);
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? area.left
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? area.right - size[0]
                : area.centerX() - size[0] / 2;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? area.top
                : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - size[1]
                : area.centerY() - size[1] / 2;
        float lineHeight = dp(14);
        float mark = dp(8);
        for (int i = 0; i < labels.size(); i++) {
            float middle = y + lineHeight / 2;
            mPaint.setColor(colors.get(i));
            mPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + mark / 2, middle, mark / 2, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, middle, x + mark, middle, mPaint);
            } else {
                canvas.drawRect(x, middle - mark / 2, x + mark, middle + mark / 2, mPaint);
            }
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(10));
            mPaint.setTextAlign(Paint.Align.LEFT);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x + mark + dp(4), middle + dp(10) / 3, mPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += lineHeight;
            } else {
                x += legendEntryWidth(label);
            }
        }
    }
}
