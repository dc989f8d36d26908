/*
 * Draws a grey full ring and a green arc with rounded ends for a progress out of 100, running
 * clockwise from the top and centred in the smaller of the view's width and height.
 */
package cn.dalmero.cucurbithealth.ui.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按 progress/100 画出进度弧，从正上方顺时针。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Progress out of 100; values outside 0..100 are clamped.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        // postInvalidate, together with the synchronized accessors, allows progress to be set from
        // a background thread.
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (60 * getResources().getDisplayMetrics().density);
        // Each side defaults to 60dp and is resolved separately, so the view may not be square;
        // onDraw centres the ring.
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Centring plus an inset of half the ring width: in a 200×100 view with a 4px ring, the
        // oval spans 52 to 148 across and 2 to 98 down.
        float left = (getWidth() - size) / 2 + ringWidth / 2;
        float top = (getHeight() - size) / 2 + ringWidth / 2;
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#41cd8c"));
        // A progress of 25 gives a 90-degree arc; the start angle of -90 puts its beginning at the
        // top.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
