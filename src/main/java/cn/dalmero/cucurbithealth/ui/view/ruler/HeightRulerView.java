/*
 * Horizontal ruler whose position is held as a pixel offset from the first tick; the value under
 * the centre pointer is derived from that offset. Dragging changes the offset directly. A fast
 * release starts a Scroller fling, which computeScroll feeds back into moveTo each frame. A slow
 * release after a drag, or the end of a fling, snaps to the nearest tick. moveTo is the single
 * place that clamps the offset, rounds the value and notifies the listener, and onDraw draws only
 * the ticks that fit around the offset.
 */
package cn.dalmero.cucurbithealth.ui.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 横向刻度尺：拖动或快速滑动刻度，中间的指针所指刻度就是当前值。
 * 每一小格是 spanValue / 10 个单位（spanValue 为 1 时 0.1，为 10 时 1），每 10 格一条长线并标出数值，
 * 第 5 格一条中线。值变化时通知 OnValueChangeListener，停下时对齐到最近的刻度。
 */
public class HeightRulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private int itemSpacing;
    private int maxLineHeight;
    private int middleLineHeight;
    private int minLineHeight;
    private int textMarginTop;
    private int textSize;

    private float minValue = 0f;
    private float maxValue = 100f;
    /** units per small tick */
    private float perValue = 1f;
    /**
     * Count of small-tick steps from minValue to maxValue; the last tick has index totalTicks, so
     * offsets run from 0 to totalTicks * itemSpacing.
     */
    private int totalTicks = 100;
    private float value;
    /** distance, in pixels, from the first tick to the one under the pointer */
    private float offset;

    private OnValueChangeListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private float lastX;
    /**
     * Set by any ACTION_MOVE, so a tap with no movement is released without snapping.
     */
    private boolean moved;

    public HeightRulerView(Context context) {
        this(context, null);
    }

    public HeightRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setParam(dp(7), dp(14), dp(14), dp(7), dp(6), dp(12));
        linePaint.setColor(Color.parseColor("#c8c8c8"));
        linePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#646e91"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.parseColor("#41cd8c"));
        pointerPaint.setStrokeWidth(dp(2));
    }

    /**
     * Sizes in pixels: tick spacing, heights of the long, middle and short ticks, the gap between
     * a long tick and its label, and the label text size.
     */
    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int textMarginTop, int textSize) {
        // At least one pixel, because offsets are divided by itemSpacing.
        this.itemSpacing = Math.max(1, itemSpacing);
        this.maxLineHeight = maxLineHeight;
        this.middleLineHeight = middleLineHeight;
        this.minLineHeight = minLineHeight;
        this.textMarginTop = textMarginTop;
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        // Recomputes the offset from the current value, so a new spacing keeps the same value
        // under the pointer; e.g. value 50, min 0, perValue 1, spacing 14 gives offset 700.
        offset = (value - minValue) / perValue * this.itemSpacing;
        requestLayout();
        invalidate();
    }

    /**
     * The ruler runs from minValue to maxValue, one small tick being spanValue / 10; it starts at
     * defaultValue (kept as given until the ruler is moved).
     */
    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        this.minValue = minValue;
        this.maxValue = Math.max(minValue, maxValue);
        // spanValue 10 gives 1 unit per small tick and 1 gives 0.1; zero or a negative value falls
        // back to 0.1.
        this.perValue = spanValue > 0 ? spanValue / 10f : 0.1f;
        // E.g. a range of 100 to 250 with perValue 1 gives 150 ticks; a range that is not a whole
        // number of steps is rounded to the nearest tick.
        this.totalTicks = Math.round((this.maxValue - minValue) / perValue);
        // The default is clamped to the range but not rounded to a tick, so getValue returns it
        // unchanged until the ruler moves.
        this.value = Math.max(this.minValue, Math.min(this.maxValue, defaultValue));
        this.offset = (value - minValue) / perValue * itemSpacing;
        // Stops a running fling, which would otherwise keep driving the offset away from the new
        // value.
        scroller.forceFinished(true);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the long tick, the label gap and twice the text size; the width is left
        // to the parent's spec.
        int height = getPaddingTop() + maxLineHeight + textMarginTop + textSize * 2 + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int top = getPaddingTop();
        // Only ticks within half a width on either side of the offset are drawn, plus one spare at
        // each end; e.g. width 700, offset 1400, spacing 14 draws ticks 74 to 126.
        int first = Math.max(0, (int) ((offset - centerX) / itemSpacing) - 1);
        int last = Math.min(totalTicks, (int) ((offset + centerX) / itemSpacing) + 1);
        for (int i = first; i <= last; i++) {
            // Tick i lies i * itemSpacing from the first tick, shifted so the tick at the offset
            // lands on the centre.
            float x = centerX + i * itemSpacing - offset;
            // Every tenth tick is long and labelled, every fifth is middle height, and the rest
            // are short.
            int lineHeight = i % 10 == 0 ? maxLineHeight : i % 5 == 0 ? middleLineHeight : minLineHeight;
            canvas.drawLine(x, top, x, top + lineHeight, linePaint);
            if (i % 10 == 0) {
                canvas.drawText(format(minValue + i * perValue), x,
                        top + maxLineHeight + textMarginTop + textSize, textPaint);
            }
        }
        canvas.drawLine(centerX, top, centerX, top + maxLineHeight + dp(6), pointerPaint);
    }

    private static String format(float v) {
        // Rounds to one decimal and drops a trailing .0; e.g. 150.0 prints 150 and 150.5 prints
        // 150.5.
        float rounded = Math.round(v * 10f) / 10f;
        if (rounded == (int) rounded) {
            return String.valueOf((int) rounded);
        }
        return String.valueOf(rounded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created at the first event of a gesture and released at up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                moved = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset shrinks as the finger moves right, so the ticks follow the finger.
                moveTo(offset - (event.getX() - lastX));
                lastX = event.getX();
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is measured in pixels per second and capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocityX) > minimumVelocity) {
                    // The velocity is negated because the offset grows as the finger moves left;
                    // the fling is bounded to the ruler's offset range.
                    scroller.fling((int) offset, 0, -velocityX, 0, 0, totalTicks * itemSpacing, 0, 0);
                    invalidate();
                } else if (moved) {
                    snap();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached after both up and cancel, so the tracker is always released at the end
                // of a gesture.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Always consumes the event, so the whole gesture comes to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each frame of the fling moves the ruler, and since moveTo
        // invalidates, the next frame follows. The frame where the fling ends snaps to a tick.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                snap();
            }
        }
    }

    /**
     * Puts the ruler at the given offset (clamped to the ends) and reports the value under the
     * pointer when it changes.
     */
    private void moveTo(float newOffset) {
        // Clamping here makes a drag past either end stop there.
        offset = Math.max(0, Math.min(newOffset, totalTicks * itemSpacing));
        // Takes the tick nearest the offset and rounds its value to one decimal to remove float
        // error; e.g. offset 706, spacing 14, min 100, perValue 1 gives tick 50 and value 150.
        int tick = Math.round(offset / itemSpacing);
        float newValue = Math.round((minValue + tick * perValue) * 10f) / 10f;
        // Clamped again because the last tick can lie past maxValue when the range was rounded up
        // to a whole tick.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        // The listener hears only real changes, so dragging within one tick sends nothing.
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
        invalidate();
    }

    private void snap() {
        // Moves to the exact pixel offset of the nearest tick; e.g. offset 706 with spacing 14
        // becomes 700.
        moveTo(Math.round(offset / itemSpacing) * itemSpacing);
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounded to the nearest whole pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
