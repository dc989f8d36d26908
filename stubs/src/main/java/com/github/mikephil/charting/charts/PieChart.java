package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): a
 * pie chart. Slices in proportion to their values, clockwise from the rotation angle, with an
 * optional hole (and a see-through ring round it) holding the centre text, the slices' labels, and
 * their values inside them or outside at the end of a line. A tapped slice is highlighted by
 * moving it out by the data set's selection shift.
 */
public class PieChart extends Chart {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.#");

    private PieData mData;
    private boolean mUsePercentValues;
    private CharSequence mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawSliceText = true;
    private float mRotationAngle = 270f;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isHighlightPerTapEnabled()) {
                    highlightTouch(sliceAt(e.getX(), e.getY()));
                }
                return true;
            }
        });
        mChartTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        };
    }

    public void setData(PieData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    /** Values are handed to the formatter as percent of the whole. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Whether each slice shows its x label. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** The pie does not turn by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** The pie does not turn, so there is no turning to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getDataSet() != null && !mData.getDataSet().getYVals().isEmpty();
    }

    private float total() {
        float total = 0;
        for (Entry entry : mData.getDataSet().getYVals()) {
            total += entry.getVal();
        }
        return total;
    }

    private Highlight sliceAt(float x, float y) {
        if (!hasData() || mRadius <= 0) {
            return null;
        }
        double distance = Math.hypot(x - mCenterX, y - mCenterY);
        if (distance > mRadius || (mDrawHole && distance < mRadius * mHoleRadius / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        angle = ((angle - mRotationAngle) % 360 + 360) % 360;
        float total = total();
        float start = 0;
        for (Entry entry : mData.getDataSet().getYVals()) {
            float sweep = total == 0 ? 0 : entry.getVal() / total * 360f;
            if (angle < start + sweep) {
                return new Highlight(entry.getXIndex(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntry(Highlight high) {
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        if (!hasData()) {
            return;
        }
        List<Entry> entries = mData.getDataSet().getYVals();
        for (int i = 0; i < entries.size(); i++) {
            int x = entries.get(i).getXIndex();
            labels.add(mData.getXVals() != null && x < mData.getXVals().size() ? mData.getXVals().get(x) : "");
            colors.add(mData.getDataSet().getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        mViewPortHandler.getContentRect().set(area);
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // The data set here keeps the selection shift in dp, so it is converted on use;
        // MPAndroidChart's PieDataSet already stores it in pixels.
        float shift = dp(set.getSelectionShift());
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        float radius = Math.min(area.width(), area.height()) / 2f;
        if (outside && set.isDrawValuesEnabled()) {
            radius /= 1f + set.getValueLinePart1Length();
        }
        mRadius = Math.max(0, radius - shift);
        float total = total();
        float holeRadius = mDrawHole ? mRadius * mHoleRadius / 100f : 0;

        // Slices.
        mPaint.setStyle(Paint.Style.FILL);
        float space = mRadius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0;
        float start = mRotationAngle;
        float[] middles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = total == 0 ? 0 : entry.getVal() / total * 360f;
            middles[i] = start + sweep / 2;
            boolean highlighted = mHighlight != null && mHighlight.getXIndex() == entry.getXIndex();
            float r = highlighted ? mRadius + shift : mRadius;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r),
                    start + space / 2, Math.max(0, sweep - space), true, mPaint);
            start += sweep;
        }

        // Hole, the see-through ring round it and the centre text.
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(12));
            int width = (int) Math.max(1, (mDrawHole ? holeRadius : mRadius) * 2 * 0.9f);
            StaticLayout layout = new StaticLayout(mCenterText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        // Slice labels and values.
        float labelRadius = mDrawHole ? (holeRadius + mRadius) / 2 : mRadius * 0.7f;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            double angle = Math.toRadians(middles[i]);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            if (mDrawSliceText && mData.getXVals() != null && entry.getXIndex() < mData.getXVals().size()) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                float y = mCenterY + labelRadius * sin + (set.isDrawValuesEnabled() && !outside ? -dp(set.getValueTextSize()) : 0);
                canvas.drawText(mData.getXVals().get(entry.getXIndex()), mCenterX + labelRadius * cos, y, mPaint);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float value = mUsePercentValues && total != 0 ? entry.getVal() / total * 100f : entry.getVal();
            // The data set here can hand back null, so a one-decimal format is the fallback; in
            // MPAndroidChart the data set itself supplies a default formatter instead.
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(value, entry, entry.getXIndex(), mViewPortHandler)
                    : DEFAULT_FORMAT.format(value) + (mUsePercentValues ? " %" : "");
            float x;
            float y;
            mPaint.setTextSize(dp(set.getValueTextSize()));
            if (outside) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x2 = mCenterX + r2 * cos;
                float y2 = mCenterY + r2 * sin;
                x = x2 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                y = y2;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(mCenterX + r1 * cos, mCenterY + r1 * sin, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x, y, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x += (cos >= 0 ? 1 : -1) * dp(2);
            } else {
                x = mCenterX + labelRadius * cos;
                y = mCenterY + labelRadius * sin;
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
            mPaint.setColor(set.getValueTextColor());
            String[] lines = text.split("\n");
            float lineHeight = mPaint.getFontSpacing();
            float top = y - lineHeight * (lines.length - 1) / 2f + mPaint.getTextSize() / 3f;
            for (int k = 0; k < lines.length; k++) {
                canvas.drawText(lines[k], x, top + k * lineHeight, mPaint);
            }
        }
    }
}
