/**
 * Replaces the maker's library com.dalmero.library (not to be had): an indeterminate loading
 * spinner, an arc that turns while the view is shown.
 */
package com.dalmero.library.dialog.pnikosis.materialishprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    /** Degrees per second. */
    private static final float SPIN_SPEED = 270f;
    private static final float ARC_LENGTH = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;
    private long lastDrawTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        // attrs go only to View, unlike the pnikosis ProgressWheel, which also reads its bar
        // colour, width and spin speed from them.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#2BB673"));
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        bounds.set(left + half, top + half, left + size - half, top + size - half);

        long now = SystemClock.uptimeMillis();
        if (lastDrawTime != 0) {
            angle = (angle + SPIN_SPEED * (now - lastDrawTime) / 1000f) % 360f;
        }
        lastDrawTime = now;
        canvas.drawArc(bounds, angle - 90, ARC_LENGTH, false, paint);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // no jump in the turn for the time the view was hidden
        lastDrawTime = 0;
    }
}
