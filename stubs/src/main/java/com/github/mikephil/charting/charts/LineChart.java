package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): a
 * line chart. Every x label has a slot, the first at the left edge and the last at the right, so
 * the whole data is always in view; entries sit in the slot of their x index. Draws the y axes'
 * labels and grid, the x labels, the line with its fill, circles and values, and a tapped entry's
 * highlight line and marker.
 */
public class LineChart extends Chart {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.#");

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The whole data is always in view, so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart is not zoomed. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart is not zoomed, so there is no pinch mode to choose. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The lowest x index in view: the first, since the whole data is always in view. */
    public int getLowestVisibleXIndex() {
        // Always 0 here, because nothing scrolls or zooms; in MPAndroidChart the value follows the
        // view port and rises once the chart is dragged or zoomed past its first entries.
        return 0;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getXVals() != null && !mData.getXVals().isEmpty()
                && mData.getDataSet() != null;
    }

    private float xPosition(int xIndex) {
        RectF content = mViewPortHandler.getContentRect();
        int count = mData.getXVals().size();
        return count <= 1 ? content.centerX() : content.left + content.width() * xIndex / (count - 1);
    }

    private float yPosition(float value) {
        RectF content = mViewPortHandler.getContentRect();
        float span = mYMax - mYMin;
        return content.bottom - (span == 0 ? 0.5f : (value - mYMin) / span) * content.height();
    }

    private String yLabel(YAxis axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis)
                : DEFAULT_FORMAT.format(value);
    }

    private String xLabel(int index) {
        String original = mData.getXVals().get(index);
        return mXAxis.getValueFormatter() != null
                ? mXAxis.getValueFormatter().getXValue(original, index, mViewPortHandler) : original;
    }

    /** The nearest entry to a touch, by x. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) {
            return null;
        }
        Entry nearest = null;
        for (Entry entry : mData.getDataSet().getYVals()) {
            if (nearest == null || Math.abs(xPosition(entry.getXIndex()) - x) < Math.abs(xPosition(nearest.getXIndex()) - x)) {
                nearest = entry;
            }
        }
        // The y argument is ignored and the data set index is always 0; MPAndroidChart also weighs
        // the touch's y to choose the closest data set at that x index.
        return nearest == null ? null : new Highlight(nearest.getXIndex(), 0);
    }

    @Override
    protected Entry getEntry(Highlight high) {
        if (!hasData()) {
            return null;
        }
        for (Entry entry : mData.getDataSet().getYVals()) {
            if (entry.getXIndex() == high.getXIndex()) {
                return entry;
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry entry = getEntry(high);
        return entry == null ? null : new float[]{xPosition(entry.getXIndex()), yPosition(entry.getVal())};
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        if (hasData() && mData.getDataSet().getLabel() != null) {
            labels.add(mData.getDataSet().getLabel());
            colors.add(mData.getDataSet().getColor(0));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        LineDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        // Only the left axis gets a range: the right axis labels below show the left axis' values,
        // and its own minimum, maximum and spaces are never read, whereas in MPAndroidChart each
        // axis computes its own range from the data sets bound to it.
        calcYRange(set);

        int labelCount = mAxisLeft.getLabelCount();
        float[] values = new float[labelCount];
        for (int i = 0; i < labelCount; i++) {
            values[i] = mYMin + (mYMax - mYMin) * i / (labelCount - 1);
        }
        // Room for the labels of the y axes and of the x axis.
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (int a = 0; a < 2; a++) {
            if (!axes[a].isEnabled()) {
                continue;
            }
            mPaint.setTextSize(dp(axes[a].getTextSize()));
            float width = 0;
            for (float value : values) {
                width = Math.max(width, mPaint.measureText(yLabel(axes[a], value)));
            }
            width += dp(axes[a].getXOffset());
            if (a == 0) {
                area.left += width;
            } else {
                area.right -= width;
            }
        }
        if (mXAxis.isEnabled()) {
            float height = dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                area.bottom -= height;
            } else {
                area.top += height;
            }
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(area);

        mPaint.setStyle(Paint.Style.STROKE);
        // Grid lines and axis lines.
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                mPaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
                for (float value : values) {
                    canvas.drawLine(content.left, yPosition(value), content.right, yPosition(value), mPaint);
                }
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0 && mYMax >= 0) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(content.left, yPosition(0), content.right, yPosition(0), mPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
                canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
            }
        }
        // The right axis draws no grid lines or zero line here, only its axis line; in
        // MPAndroidChart an enabled right axis draws its own grid lines too.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }
        int xCount = mData.getXVals().size();
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                for (int i = 0; i < xCount; i++) {
                    canvas.drawLine(xPosition(i), content.top, xPosition(i), content.bottom, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }

        // Labels.
        mPaint.setStyle(Paint.Style.FILL);
        for (int a = 0; a < 2; a++) {
            if (!axes[a].isEnabled()) {
                continue;
            }
            mPaint.setColor(axes[a].getTextColor());
            mPaint.setTextSize(dp(axes[a].getTextSize()));
            mPaint.setTextAlign(a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = a == 0 ? content.left - dp(axes[a].getXOffset()) : content.right + dp(axes[a].getXOffset());
            for (int i = 0; i < labelCount; i++) {
                if (axes[a].isShowOnlyMinMaxEnabled() && i != 0 && i != labelCount - 1) {
                    continue;
                }
                canvas.drawText(yLabel(axes[a], values[i]), x, yPosition(values[i]) + dp(axes[a].getTextSize()) / 3, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(mXAxis.getYOffset()) + dp(mXAxis.getTextSize()) * 0.8f
                    : content.top - dp(mXAxis.getYOffset());
            for (int i = 0; i < xCount; i += mXAxis.getLabelsToSkip() + 1) {
                canvas.drawText(xLabel(i), xPosition(i), y, mPaint);
            }
        }

        if (entries.isEmpty()) {
            return;
        }
        // The line, its fill, circles and values.
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = xPosition(entries.get(i).getXIndex());
            float y = yPosition(entries.get(i).getVal());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always runs down to the bottom of the content area; MPAndroidChart's
            // default fill formatter fills towards zero when the data crosses zero.
            fill.lineTo(xPosition(entries.get(entries.size() - 1).getXIndex()), content.bottom);
            fill.lineTo(xPosition(entries.get(0).getXIndex()), content.bottom);
            fill.close();
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor(0));
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        // Only a vertical line in the line colour, 1dp wide, is drawn; MPAndroidChart draws
        // vertical and horizontal highlight lines in the data set's highlight colour.
        if (mHighlight != null && set.isDrawHighlightIndicatorsEnabled() && getEntry(mHighlight) != null) {
            float x = xPosition(mHighlight.getXIndex());
            mPaint.setStrokeWidth(dp(1));
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        // Circles are drawn for every entry; MPAndroidChart skips them when the data set's
        // draw-circles flag is off.
        for (Entry entry : entries) {
            float x = xPosition(entry.getXIndex());
            float y = yPosition(entry.getVal());
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry entry : entries) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(entry.getVal(), entry, entry.getXIndex(), mViewPortHandler)
                        : DEFAULT_FORMAT.format(entry.getVal());
                canvas.drawText(text, xPosition(entry.getXIndex()),
                        yPosition(entry.getVal()) - dp(set.getCircleRadius()) - dp(4), mPaint);
            }
        }
    }

    /** The left axis' span: the one set, else the data's with its space above and below. */
    private void calcYRange(LineDataSet set) {
        float min = set.getYVals().isEmpty() ? 0 : set.getYMin();
        float max = set.getYVals().isEmpty() ? 0 : set.getYMax();
        float span = Math.abs(max - min) == 0 ? Math.max(1f, Math.abs(max)) : Math.abs(max - min);
        mYMin = mAxisLeft.getAxisMinValue() != null ? mAxisLeft.getAxisMinValue()
                : min - span * mAxisLeft.getSpaceBottom() / 100f;
        mYMax = mAxisLeft.getAxisMaxValue() != null ? mAxisLeft.getAxisMaxValue()
                : max + span * mAxisLeft.getSpaceTop() / 100f;
    }
}
