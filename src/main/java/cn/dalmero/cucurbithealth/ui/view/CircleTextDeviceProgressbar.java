/*
 * Draws a TextView's text centred inside a filled circle, with an optional outline and a
 * ring-shaped progress arc around it, and can run a timed count up or down on that arc. The inner
 * circle colour comes from a ColorStateList, resolved against the view's drawable state and
 * checked again whenever that state changes. start posts progressChangeTask, which moves progress
 * by one per tick, reports each in-range value to the listener with its what tag, redraws, and
 * reschedules itself until progress leaves 0..progressSize. setProgressType and reStart reset
 * progress to the start value for the chosen direction, and stop removes the pending tick.
 * onMeasure makes the view square and large enough to hold the rings.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.R;

public class CircleTextDeviceProgressbar extends AppCompatTextView {

    public CircleTextDeviceProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextDeviceProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextDeviceProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context,attrs);
    }

    //圆环线颜色
    private int outLineColor = 0;
    //圆环线宽度
    private int outLineWidth = 0;
    /**
     * Holds the colour last resolved from inCircleColors, which validateCircleColor compares
     * against to avoid needless redraws. onDraw resolves the colour again instead of reading this
     * field.
     */
    private int circleColor;
    private ColorStateList inCircleColors = ColorStateList.valueOf(0);
    //圆环进度条颜色
    private int progressLineColor = Color.parseColor("#76d6fe");
    //圆环进度条背景颜色
    private int progressLineBgColor = Color.parseColor("#3f4555");
    //圆环进度条线宽
    private float progressLineWidth = 4;
    //圆环进度条背景线宽
    private float progressBgLineWidth = 4;
    //画笔
    private Paint mPaint = new Paint();
    //进度条区域
    private RectF mArcRect = new RectF();
    //进度条背景区域
    private RectF mArcRectLine = new RectF();
    //对外暴露的倒计进度监听，监听返回倒计的参数
    private OnCountdownProgressListener mCountdownProgressListener;
    //当前进度
    private int progress = 0;
    //进度大小
    private int progressSize = 100;
    //当前是倒计时  还是顺时
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    //默认倒计时为3秒
    private long timeMillis = 3000;
    /**
     * Reused on every draw to hold the drawing rect, so no new Rect is allocated per frame.
     */
    final Rect bounds = new Rect();
    //进度倒计的tag标志，tag 会在倒计时返回中作为唯一标志返回
    private int listenerWhat = 0;
    //圆环是否有边框
    private boolean outLineFlag = false;

    private void initialize(Context context, AttributeSet attrs) {
        //初始化画笔
        mPaint.setAntiAlias(true);
        //初始化加载自定义参数（按 styleable 下标读取）
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CircleTextProgressbar);
        // Indices are positions within the CircleTextProgressbar styleable. When index 5 is
        // absent, the inner circle is transparent (colour 0).
        if (typedArray.hasValue(5)) {
            inCircleColors = typedArray.getColorStateList(5);
        } else {
            //未指定时使用透明色
            inCircleColors = ColorStateList.valueOf(0);
        }
        // Resolved against the drawable state at construction; drawableStateChanged keeps it
        // current after that.
        circleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        progressLineWidth = typedArray.getDimension(3, 4);
        progressBgLineWidth = typedArray.getDimension(0, 4);
        progress = typedArray.getInt(4, 0);
        progressLineColor = typedArray.getColor(2, Color.parseColor("#76d6fe"));
        progressLineBgColor = typedArray.getColor(1, Color.parseColor("#3f4555"));
        typedArray.recycle();
    }

    //设置圆环线颜色
    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    //设置圆环宽度
    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        // Any width above 0 turns the outline on, and 0 or less turns it off.
        this.outLineFlag = outLineWidth > 0;
        invalidate();
    }

    /**
     * 设置内圆背景颜色
     */
    public void setInCircleColor(@ColorInt int color) {
        inCircleColors = ColorStateList.valueOf(color);
        invalidate();
    }

    /**
     * 验证背景颜色
     */
    private void validateCircleColor() {
        final int newCircleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        if (circleColor != newCircleColor) {
            circleColor = newCircleColor;
            invalidate();
        }
    }

    //设置进度条颜色
    public void setProgressColor(@ColorInt int progressColor) {
        this.progressLineColor = progressColor;
        invalidate();
    }

    //设置进度条线宽
    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    //获取进度条最大刻度
    public int getProgressSize() {
        return progressSize;
    }

    //设置进度条最大刻度
    public void setProgressSize(int progressSize) {
        // Progress is not clamped again here. Each tick waits timeMillis divided by this size.
        this.progressSize = progressSize;
    }

    //设置进度条当前刻度
    public void setProgress(int progress) {
        progress = validateProgress(progress);
        this.progress = progress;
        invalidate();
    }

    //验证刻度是否越界
    private int validateProgress(int progress) {
        // Out-of-range values are clamped; e.g. with a size of 100, 150 becomes 100 and -5 becomes
        // 0.
        if (progress > progressSize) {
            progress = progressSize;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    //获取进度条当前刻度
    public int getProgress() {
        return progress;
    }

    //设置动画执行时长
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    //获取进度条动画执行时长
    public long getTimeMillis() {
        return timeMillis;
    }

    //设置是增长还是倒计
    public void setProgressType(ProgressType progressType) {
        this.mProgressType = progressType;
        // Switching direction restarts from that direction's start value: 0 when counting up,
        // progressSize when counting back.
        resetProgress();
        invalidate();
    }

    //重置回当前初始值
    private void resetProgress() {
        switch (mProgressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = progressSize;
                break;
        }
    }

    //获取当前加载方式
    public ProgressType getProgressType() {
        return mProgressType;
    }

    //设置倒计监听
    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    //开始
    public void start() {
        // Removing any pending tick first keeps a single tick chain running, even if start is
        // called repeatedly.
        stop();
        post(progressChangeTask);
    }

    //重新开始
    public void reStart(){
        // Unlike start, this first resets progress to the direction's start value.
        resetProgress();
        start();
    }

    //停止
    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy of this task, so one tick cannot run twice.
            removeCallbacks(this);
            switch (mProgressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
            }
            // Only in-range values are reported and rescheduled. Example: counting back from 100
            // with the default 3000ms, it ticks every 30ms and reports 99 down to 0. The next tick
            // reaches -1, which is clamped to 0, and the chain ends without a report.
            if (progress >= 0 && progress <= progressSize) {
                if (mCountdownProgressListener != null) {
                    mCountdownProgressListener.onProgress(listenerWhat, progress);
                }
                invalidate();
                postDelayed(progressChangeTask, timeMillis / progressSize);
            } else {
                progress = validateProgress(progress);
            }

        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        //得到绘制区域参数
        getDrawingRect(bounds);
        //取宽高中最小的一边作为绘制标准
        int bgWidth = bounds.height() > bounds.width() ? bounds.width() : bounds.height();
        float radius = bgWidth / 2;
        //绘制背景
        final int circleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        //设置画笔模式为填充
        mPaint.setStyle(Paint.Style.FILL);
        //设置画笔颜色
        mPaint.setColor(circleColor);
        //绘制圆形背景
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth, mPaint);
        //有边框
        if(outLineFlag) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(outLineWidth);
            mPaint.setColor(outLineColor);
            // The outline stroke is centred at radius - outLineWidth/2, so it covers the band
            // between the fill's edge and the outer radius.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth / 2, mPaint);
        }
        //绘制文字
        Paint p = getPaint();
        p.setColor(getCurrentTextColor());
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting the average of descent and ascent puts the text's
        // vertical middle on the centre line.
        float y = bounds.centerY() - (p.descent() + p.ascent()) / 2;
        canvas.drawText(getText().toString(), bounds.centerX(), y, p);

        //加载最外层进度条背景
        float progressWidth = progressLineWidth + outLineWidth;
        // The background ring uses the full bounds, while the progress arc is inset by half the
        // combined progress and outline width.
        mArcRectLine.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        //加载进度条位置
        mArcRect.set(bounds.left + progressWidth / 2, bounds.top + progressWidth / 2, bounds.right - progressWidth / 2, bounds.bottom - progressWidth / 2);
        mPaint.setColor(progressLineBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressBgLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //绘制背景进度条底线
        canvas.drawArc(mArcRectLine, -90, 360, false, mPaint);

        // The progress arc starts at -90 degrees, the top, and sweeps 360*progress/progressSize in
        // integer maths; e.g. 25 of 100 gives 90 degrees. Round caps soften both ends.
        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //根据进度绘制进度条
        canvas.drawArc(mArcRect, -90, 360 * progress / progressSize, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Both dimensions become the larger measured side plus four times the combined ring
        // widths. Example: measured 100x80, with outline 0 and line width 4, gives 116x116.
        float progressInts = 4 * (outLineWidth + progressLineWidth);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        width = width > height ? width : height;
        setMeasuredDimension((int) (width + progressInts), (int) (width + progressInts));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Recolours the inner circle when the view's drawable state, such as pressed, changes.
        validateCircleColor();
    }

    public interface OnCountdownProgressListener {
        /**
         * what is the tag passed to setCountdownProgressListener, so one listener can tell several
         * views apart.
         */
        void onProgress(int what, int progress);
    }
    /**加载方式
     *   COUNT 正常计时
     *   COUNT_BACK 倒计时
     */
    public enum ProgressType {
        COUNT,
        COUNT_BACK,
    }
}
