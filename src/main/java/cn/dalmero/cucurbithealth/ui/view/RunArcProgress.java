/*
 * Draws a ProgressBar as a ring of radial tick marks, open at the bottom, with a stroked arc over
 * it whose sweep follows getProgress()/getMax(). The constructor reads sizes, colors, gap angle
 * and tick spacing from the ArcProgress styleable and builds the paints once. onMeasure sizes the
 * view from the radius when the parent leaves it open. onSizeChanged builds the arc bounds, and
 * onDraw needs them, so drawing relies on a size change having happened first.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import cn.dalmero.cucurbithealth.R;

import java.math.BigDecimal;

public class RunArcProgress extends ProgressBar {

    public final static int STYLE_ARC = 0;
    public final static int STYLE_TICK = 1;

    /**
     * Field initializers that call dp2px run after the ProgressBar constructor returns, so
     * getResources() is already usable here.
     */
    private final int DEFAULT_LINEHEIGHT = dp2px(11);
    private final int DEFAULT_mTickWidth = dp2px(2);
    private final int DEFAULT_mRadius = dp2px(72);

    private final int DEFAULT_mUnmProgressColor =  0xFFEAEAEA ;
    private final int DEFAULT_MIDDLE_COLOR =  0x0014C490 ;
    private final int DEFAULT_mProgressColor =  0xFF37F09A ;
    private final int DEFAULT_mProgressEndColor = 0xFF0BB98D ;

    private final int DEFAULT_OFFSETDEGREE = 60;
    private final float DEFAULT_DENSITY = 7.5f;
    private final int MIN_DENSITY = 2;
    private final int MAX_DENSITY = 8;

    private Paint mArcPaint;
    private Paint mArcPaintBg;
    private Paint mLinePaint;
    private SweepGradient sweepGradient;

    private RectF mArcRectf;


    private Bitmap mCenterBitmap;
    private Canvas mCenterCanvas;
    private RectF rectFBg;


    private int mBoardWidth;
    private int mBoardWidthBg;
    private int mUnmProgressColor;
    private int mProgressColor;
    private int mProgressMiddleColor;
    private int mProgressEndColor;
    private int betweenWidth = dp2px(5);

    private int mDegree;
    private float mTickDensity;
    private int mTickWidth;
    private int mStylePogress = 1;
    private float mRadius;
    private float mRadiusBg;
    private int mArcbgColor;


    private boolean mBgShow;

    public RunArcProgress(Context context) {
        this(context, null);
    }

    public RunArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgress);

        mBoardWidth = t.getDimensionPixelOffset(R.styleable.ArcProgress_arc_bottom_height,
                DEFAULT_LINEHEIGHT);

        mBoardWidthBg = t.getDimensionPixelOffset(R.styleable.ArcProgress_arc_bottom_height_bg,
                dp2px(11));



        mUnmProgressColor = t.getColor(R.styleable.ArcProgress_arc_unFinished_color,
                DEFAULT_mUnmProgressColor);
        mProgressColor = t.getColor(R.styleable.ArcProgress_arc_foregroove_color,
                DEFAULT_mProgressColor);
        mProgressMiddleColor = t.getColor(R.styleable.ArcProgress_arc_middle_color,
                DEFAULT_MIDDLE_COLOR);
        mProgressEndColor = t.getColor(R.styleable.ArcProgress_arc_end_color,
                DEFAULT_mProgressEndColor);
        mTickWidth = t.getDimensionPixelOffset(R.styleable.ArcProgress_arc_tick_width,
                DEFAULT_mTickWidth);
        mTickDensity = t.getFloat(R.styleable.ArcProgress_arc_tick_density, DEFAULT_DENSITY);
        mRadius = t.getDimensionPixelOffset(R.styleable.ArcProgress_arc_radius,
                DEFAULT_mRadius);
        mRadiusBg = t.getDimensionPixelOffset(R.styleable.ArcProgress_arc_radius_bg,
                dp2px(72));
        mArcbgColor = t.getColor(2,
                DEFAULT_mUnmProgressColor);


        // Clamps the spacing into [MIN_DENSITY, MAX_DENSITY], so 1 becomes 2 and 20 becomes 8;
        // with the default 60 degree gap this keeps the tick count between 38 and 150.
        mTickDensity = Math.max(Math.min(mTickDensity, MAX_DENSITY), MIN_DENSITY);

        mBgShow = t.getBoolean(R.styleable.ArcProgress_arc_show_bg, false);
        mDegree = t.getInt(R.styleable.ArcProgress_arc_angle, DEFAULT_OFFSETDEGREE);
        mStylePogress = t.getInt(R.styleable.ArcProgress_arc_style, STYLE_TICK);


        final boolean drawWithRoundCap =
                t.getBoolean(R.styleable.ArcProgress_arc_round, false);

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setColor(mArcbgColor);
        if(drawWithRoundCap) {
            mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        mArcPaint.setStrokeWidth(mBoardWidth);
        mArcPaint.setStyle(Paint.Style.STROKE);
        if(sweepGradient  == null){
            // The gradient is centered at the middle of the width onMeasure asks for. Its first
            // and last stops share a color, so there is no seam where the sweep wraps at the 3
            // o'clock ray.
            sweepGradient = new SweepGradient(mRadius+mBoardWidth, mRadius+mBoardWidth,new int[]{  mProgressEndColor, mProgressColor ,  mProgressEndColor } ,new float[]{0f, 0.5f, 1f});
        }

        mArcPaint.setShader(sweepGradient);

        mArcPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaintBg.setColor(mUnmProgressColor);
        if(drawWithRoundCap) {
            mArcPaintBg.setStrokeCap(Paint.Cap.ROUND);
        }
        mArcPaintBg.setStrokeWidth(mBoardWidthBg);
        mArcPaintBg.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mTickWidth);


        if(linearGradient  == null){
            linearGradient = new SweepGradient(mRadius+mBoardWidth, mRadius+mBoardWidth,new int[]{  mProgressColor,  mProgressEndColor,  mProgressColor} ,new float[]{0f, 0.15f, 1f});
        }

        // Ticks use the arc's sweep gradient, so each tick takes the color of its angle.
        mLinePaint.setShader(sweepGradient);





    }



    private SweepGradient linearGradient ;
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With density 1.0, mRadius 72 and mBoardWidth 11, this asks for width 166 and height 83 +
        // 83*cos(55°) ≈ 130. A spec that is already EXACTLY passes through unchanged.
        int width = MeasureSpec.makeMeasureSpec(
                (int) (mRadius * 2 + (mBoardWidth * 2)), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(
                (int) (mRadius + (mBoardWidth) + (mRadius + mBoardWidth)
                        * Math.cos(Math.toRadians(55))), MeasureSpec.EXACTLY);

        super.onMeasure(
                (widthMode != MeasureSpec.EXACTLY ? width : widthMeasureSpec),
                (heightMode != MeasureSpec.EXACTLY ? height : heightMeasureSpec));
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();

        // With a max of 0, this float division gives NaN or infinity instead of throwing, and that
        // value then scales the sweep.
        float percents = getProgress() * 1.0f / getMax();




        // With mRadius 72 and mBoardWidth 11, right is 133, so X = Y = 66.5 + 5 = 71.5;
        // mBoardWidth / 2 is integer division.
        float X = (mArcRectf.right / 2) + (mBoardWidth / 2);
        float Y = mArcRectf.right / 2 + (mBoardWidth / 2);
        float sRadius = mBoardWidth / 2;
        int angle = mDegree / 2;
        BigDecimal bd = new BigDecimal(360 - mDegree);
        BigDecimal bdNum = new BigDecimal(mTickDensity);

        // Rounding mode 0 is BigDecimal.ROUND_UP. 300 / 7.5 gives exactly 40 ticks, while a
        // spacing of 7 gives 42.86 and so 43 ticks.
        int jj = bd.divide(bdNum, 0, 0).intValue();


        int drawDegree = 360 - mDegree;
        float drawprogressMAxDegree = drawDegree * (percents);


        // tick marks along the open arc, one every mTickDensity degrees
        for (int i = 0; i < jj; i++) {

            // Angles run clockwise from 12 o'clock, since sin feeds x and minus cos feeds y. With
            // a 60 degree gap the first tick is at 210 and the 40th at 502.5, that is 142.5, which
            // leaves the gap centered on 6 o'clock.
            float degree = i * mTickDensity + 180 + angle;
            double aaa = (float) Math.toRadians(degree);

            float sinv = (float) Math.sin(aaa);
            float cosv = (float) Math.cos(aaa);

            // Each tick is one stroke width long, running inward from mRadius - sRadius; with the
            // numbers above, from radius 67 to 56.
            float sTartX = X + sinv * (mRadius - sRadius);
            float sTartY = Y - cosv * (mRadius - sRadius);

            float endX = X + sinv * (mRadius - mBoardWidth - sRadius);
            float endY = Y - cosv * (mRadius - mBoardWidth - sRadius);

            canvas.drawLine(sTartX, sTartY, endX, endY, mLinePaint);
        }


        canvas.restore();


        canvas.save();
        // Canvas angles start at 3 o'clock, so 90 + angle is the first tick's position. At
        // progress 50 of 100 with a 60 degree gap, the sweep is 150 degrees.
        canvas.drawArc(mArcRectf, 90 + angle, drawprogressMAxDegree, false, mArcPaint);


        canvas.restore();

    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bounds come from mRadius and mBoardWidth only, not from w and h.
        mArcRectf = new RectF(mBoardWidth, mBoardWidth, mRadius * 2 - mBoardWidth, mRadius * 2 - mBoardWidth);
        betweenWidth = (int) (mRadius - mRadiusBg);
        rectFBg = new RectF(mBoardWidth+betweenWidth, mBoardWidth+betweenWidth, mRadius * 2 - mBoardWidth -betweenWidth , mRadius * 2 - mBoardWidth -betweenWidth );
        Log.e("DEMO", "right == " + mArcRectf.right + "   mRadius == " + mRadius * 2);



    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Truncates toward zero; at density 2.75, 11 dp is 30.25 and becomes 30 px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCenterBitmap != null) {
            mCenterBitmap.recycle();
            mCenterBitmap = null;
        }
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float x, float y, float radius, int progress);
    }

}
