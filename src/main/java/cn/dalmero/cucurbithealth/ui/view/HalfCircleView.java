/*
 * Draws a score gauge: a thin background arc and a thicker progress arc sweeping up to 270
 * degrees, with a caption and the score in the middle. setScore builds a fresh update listener,
 * end listener, handler and animator, then runs the animator from 0 to 1. Each frame sets mAngel
 * to that fraction of the score and redraws; onDraw sweeps the progress arc by mAngel out of 100.
 * onLayout must run before drawing, since it sets the radius and centre that every drawing method
 * uses.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.FontUtils;

/**
 * 半圆->全圆条形分数进度环
 */

public class HalfCircleView extends View {
    private int firstColor = 0xff51a5ce;//底圈颜色
    private int secondColor = 0xffffffff;//进度圈颜色
    private int textColor = 0xffffffff;//中心文字颜色
    /**
     * dpToPx and spToPx work in field initialisers because these run after the View constructor
     * has set the context.
     */
    private int firstArcWidth = dpToPx(2);//底圈宽度
    private int secondArcWidth = dpToPx(4);//进度圈宽度
    private int textsize = spToPx(12);//文字大小
    /**
     * Angles follow Canvas.drawArc, clockwise from 3 o'clock: starting at 135 and covering 270
     * leaves a 90-degree gap centred at the bottom.
     */
    private int beginDegree = 135;//初始绘制角度
    private int crossDegree = 270;//圆弧覆盖角度


    //画笔
    private Paint halfFirstCirclePaint;
    private Paint halfSecondCirclePaint;
    //文字笔墨
    private Paint textPaint;
    private Paint textMaxPaint;

    //半径
    private float radius;
    //圆心
    private float xOri;
    private float yOri;
    private Handler mAnimatorHandler;
    private ValueAnimator mValueAnimator;
    private int score;
    /**
     * Current progress on the 0–100 score scale, animated from 0 up to score.
     */
    private float mAngel;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private Animator.AnimatorListener mAnimatorListener;
    /**
     * Milliseconds; read when setScore builds the animator, so a change applies to the next call.
     */
    private int defaultAnimationDuration = 1000;


    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //禁用硬件加速
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Attributes must be read before initPaint, which copies the widths, colours and text size
        // into the paints.
        init(context, attrs, defStyleAttr);
        initPaint();
    }

    //初始化自定义属性
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes come from the RoundRectChart styleable; the cases take indexes 0 to 5 as arc
        // widths, colours and text size. Only attributes set in XML are visited, and the fallback
        // is the current pixel value, since COMPLEX_UNIT_PX applies no scaling.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectChart, defStyleAttr, 0);
        int typedIndexCount = typedArray.getIndexCount();
        for (int i = 0; i < typedIndexCount; i++) {
            int typedIndex = typedArray.getIndex(i);
            switch (typedIndex) {
                case 0:
                    firstArcWidth = (int) typedArray.getDimension(typedIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstArcWidth, getResources().getDisplayMetrics()));
                    break;
                case 1:
                    firstColor = typedArray.getColor(typedIndex, firstColor);
                    break;
                case 2:
                    textsize = (int) typedArray.getDimension(typedIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textsize, getResources().getDisplayMetrics()));
                    break;
                case 3:
                    textColor = typedArray.getColor(typedIndex, textColor);
                    break;
                case 4:
                    secondArcWidth = (int) typedArray.getDimension(typedIndex, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, secondArcWidth, getResources().getDisplayMetrics()));
                    break;
                case 5:
                    secondColor = typedArray.getColor(typedIndex, secondColor);
                    break;
                default:
                    break;
            }
        }
    }

    //初始化画笔
    private void initPaint() {
        //初始化底圈画笔属性
        halfFirstCirclePaint = new Paint();
        halfFirstCirclePaint.setAntiAlias(true);
        halfFirstCirclePaint.setStyle(Paint.Style.STROKE);
        halfFirstCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        halfFirstCirclePaint.setColor(firstColor);
        halfFirstCirclePaint.setStrokeWidth(firstArcWidth);
        //初始化进度圈画笔属性
        halfSecondCirclePaint = new Paint();
        halfSecondCirclePaint.setAntiAlias(true);
        halfSecondCirclePaint.setStyle(Paint.Style.STROKE);
        halfSecondCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        halfSecondCirclePaint.setColor(secondColor);
        halfSecondCirclePaint.setStrokeWidth(secondArcWidth);
        //初始画文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textsize);
        textMaxPaint = new Paint();
        textMaxPaint.setAntiAlias(true);
        textMaxPaint.setTypeface(FontUtils.getTypeface(getContext(), "fonts/num.ttf"));
        textMaxPaint.setColor(textColor);
        textMaxPaint.setTextSize(textsize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHalfCircle(canvas);
        drawText(canvas);
    }


    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The caption is centred on xOri; its glyph top sits at 34dp, and the baseline then moves
        // 4dp further down.
        canvas.drawText("综合评分", xOri, getTextAboveLIne("综合评分", textPaint, dpToPx(34)) + dpToPx(4), textPaint);
        // Alignment goes back to LEFT because the number and the unit are placed by their left
        // edges.
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The score size is forced to 55dp on every draw, overriding the text size from
        // attributes.
        textMaxPaint.setTextSize(dpToPx(55));
        Rect boundsNum = getTextBounds(String.valueOf(score), textMaxPaint);//绘制一起就不用计算这么多了
        Rect boundsFen = getTextBounds("分", textPaint);
        // The number and the unit 分 are centred as one group, 3dp apart. Subtracting each
        // bounds.left cancels the glyph's side bearing, so the visible ink starts where computed.
        // The number text shows score at once; only the arc animates.
        float wholeTextWidth = boundsNum.width() + dpToPx(3) + boundsFen.width();
        canvas.drawText(String.valueOf(score), xOri - wholeTextWidth / 2 - boundsNum.left, getCenterBaseLine(String.valueOf(score), textMaxPaint, yOri), textMaxPaint);
        // The unit's glyph bottom is aligned with the bottom of the number, which is centred on
        // yOri.
        canvas.drawText("分", xOri - wholeTextWidth / 2 + boundsNum.width() + dpToPx(3) - boundsFen.left, getTextBelowLine("分", textPaint, yOri + boundsNum.height() / 2f), textPaint);
    }

    /**
     * 绘制半圆
     */
    private void drawHalfCircle(Canvas canvas) {
        // Both arcs share one rectangle, so the thinner background stroke lies centred on the same
        // path as the progress stroke.
        float secondRadiu = radius - (secondArcWidth / 2f);//原来外圈要画在整个范围内，所有除2
        RectF firstCircleRect = new RectF(xOri - secondRadiu, yOri - secondRadiu, xOri + secondRadiu, yOri + secondRadiu);
        RectF secondCircleRect = new RectF(xOri - secondRadiu, yOri - secondRadiu, xOri + secondRadiu, yOri + secondRadiu);
        canvas.drawArc(firstCircleRect, beginDegree, crossDegree, false, halfFirstCirclePaint);
        // The colour is re-applied on each draw, so setSecondColor shows on the next redraw. The
        // sweep is 270 × mAngel / 100, so a score of 80 fills 216 degrees.
        halfSecondCirclePaint.setColor(secondColor);
        //绘制进度圈，角度随分数变化
        canvas.drawArc(secondCircleRect, beginDegree, crossDegree * (mAngel / 100), false, halfSecondCirclePaint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is recomputed only when the bounds change.
        if (changed) {
            // The arc ends at 45 and 135 degrees lie radius × cos 45 below the centre. So height /
            // (1 + cos 45) lets the top touch 0 and the ends touch the bottom; height 200 gives a
            // radius and centre y of about 117.2. A view taller than wide instead fits a full
            // circle to the width, centred.
            if (getHeight() <= getWidth()) {
                radius = (float) (getHeight() / (1 + Math.cos(Math.toRadians(45))));
                xOri = getWidth() / 2f;
                yOri = radius;
            } else {
                radius = getWidth() / 2f;
                xOri = getWidth() / 2f;
                yOri = getHeight() / 2f;
            }

        }
    }


    /**
     * sp转px
     */
    private int spToPx(int spValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds half away from zero: 3 at scale 1.5 gives 5, and -3 gives -5.
        return (int) (spValue * fontScale + 0.5f * (spValue >= 0 ? 1 : -1));
    }

    /**
     * dp转px
     */
    private int dpToPx(float dpVale) {
        float pxDensity = getContext().getResources().getDisplayMetrics().density;
        // Same rounding as spToPx, using density instead of the font scale.
        return (int) (dpVale * pxDensity + 0.5f * (dpVale >= 0 ? 1 : -1));
    }

    /**
     * 获取文字的bound Rect
     */
    private Rect getTextBounds(String text, Paint textPaint) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;

    }

    /**
     * 获取文字绘制的baseLine
     */
    private float getTextBaseLine(Paint textPaint, float chartRectCenterY) {
        // 获取文字顶部位置到baseLine的距离
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Uses font metrics rather than glyph bounds, so the baseline is the same for any text in
        // this paint.
        float baseLineDistance = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
        return chartRectCenterY + baseLineDistance;
    }

    /**
     * 获取文字居中绘制的baseLine
     */
    private float getCenterBaseLine(String text, Paint textPaint, float chartRectCenterY) {
        //获取文字顶部位置到baseLine的距离
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Puts the glyph's vertical centre on the given y: bounds from -40 to 0 give a baseline 20
        // below it.
        float baseLineDistance = -(bounds.bottom - bounds.top) / 2 - bounds.top;
        return chartRectCenterY + baseLineDistance;
    }


    /**
     * 获取文字从上升线开始算baseline
     */
    private float getTextAboveLIne(String text, Paint textPaint, float aboveLine) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // bounds.top is the glyph top's offset from the baseline, so this baseline puts the top
        // exactly at aboveLine.
        return aboveLine - bounds.top;
    }

    /**
     * 获取文字从下降线开始算baseline
     */
    private float getTextBelowLine(String text, Paint textPaint, float belowLIne) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Likewise puts the glyph bottom exactly at belowLIne.
        return belowLIne - bounds.bottom;
    }

    public int getScore() {
        // The target score; the arc is drawn from mAngel instead.
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        // Each call builds new listeners, a new handler and a new animator. The no-argument
        // Handler binds to the calling thread's Looper, so setScore must run on a thread that has
        // one, normally the main thread.
        initListener();
        initHandler();
        initAnimator();
        mValueAnimator.start();
    }

    private void initAnimator() {
        mValueAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(defaultAnimationDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }

    private void initHandler() {
        mAnimatorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 0, posted when the animation ends, detaches both listeners from that
                    // animator.
                    case 0:
                        ((ValueAnimator) msg.obj).removeAllUpdateListeners();
                        ((ValueAnimator) msg.obj).removeAllListeners();
                        break;
                    case 1:
                        invalidate();
                        break;
                    default:
                        break;

                }
            }
        };
    }

    private void initListener() {

        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction times score: halfway through with score 80, mAngel is 40.
                HalfCircleView.this.mAngel = (float) animation.getAnimatedValue() * score;
                invalidate();

            }
        };

        mAnimatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback passes the finished animator to the handler as message 0.
                mAnimatorHandler.obtainMessage(0, animation).sendToTarget();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    public int getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(int secondColor) {
        // Does not redraw on its own; drawHalfCircle applies the colour on the next draw.
        this.secondColor = secondColor;
    }

    public int getDefaultAnimationDuration() {
        return defaultAnimationDuration;
    }

    public void setDefaultAnimationDuration(int defaultAnimationDuration) {
        this.defaultAnimationDuration = defaultAnimationDuration;
    }
}
