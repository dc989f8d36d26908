/*
 * Draws a square ring: a light grey full circle, a green arc clockwise from the top for the
 * progress, and a green dot at the arc's end. A progress above 1 is kept as set but drawn as a
 * full ring.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条，进度为 0~1 的比例（超过 1 画满一圈），末端画一个圆点。
 */
public class HoloCircularProgressBar extends View {

    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Fraction done, e.g. 0.5 for half the circle.
     */
    public void setProgress(float progress) {
        // Negative values become 0; there is no upper limit here.
        this.progress = Math.max(0f, progress);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (160 * getResources().getDisplayMetrics().density);
        // The view is kept square: both sides take the smaller of the resolved width and height,
        // which default to 160dp.
        int size = Math.min(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke because the stroke is centred on the path; this
        // keeps it inside the view.
        float half = strokeWidth / 2;
        oval.set(half, half, size - half, size - half);
        // The style is reset to STROKE on every draw because drawing the end dot leaves the paint
        // set to FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        float sweep = 360f * Math.min(progress, 1f);
        paint.setColor(Color.parseColor("#41cd8c"));
        canvas.drawArc(oval, -90, sweep, false, paint);
        // marker at the end of the arc
        double angle = Math.toRadians(sweep - 90);
        // r is the radius of the stroke's centre line. At progress 0.25 the sweep is 90 and the
        // angle 0 radians, so the dot sits at the middle of the ring's right side.
        float r = (size - strokeWidth) / 2;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(size / 2 + (float) (r * Math.cos(angle)), size / 2 + (float) (r * Math.sin(angle)), half, paint);
    }
}
