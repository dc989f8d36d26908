/*
 * Shows a background bitmap with a thumb drawable that circles over it, moving one step every 10
 * ms. A Handler message loop, started in init, restarted on attach and stopped on detach, feeds an
 * ever-wrapping counter into updateProgress. updateProgress scales that counter to an angle, and
 * updateThumbPosition turns the angle into x,y offsets on a circle of mArcRadius. onMeasure sizes
 * the view from the background and the thumb and sets the circle centre and radius, and onDraw
 * paints the background and then the thumb at that centre minus the offsets.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.dalmero.cucurbithealth.R;

public class RotateView extends View {

    /**
     * Progress value that updateProgress ignores.
     */
    private static int INVALID_PROGRESS_VALUE = -1;

    private final int mAngleOffset = -90;
    /**
     * Progress value that maps to the full sweep angle; higher values are clamped to it.
     */
    private int mMax = 360;
    private int mProgress = 0;
    private int mStartAngle = 0;
    private int mSweepAngle = 360;
    private int mRotation = 0;
    private boolean mRoundedEdges = false;
    private boolean mTouchInside = true;
    private boolean mClockwise = true;

    /**
     * Counter driven by the Handler loop, separate from mProgress, which holds the clamped value.
     */
    private int progress = 0;
    private int mArcRadius = 0;
    private float mProgressSweep = 0;

    private int mTranslateX;
    private int mTranslateY;
    private int mThumbXPos;
    private int mThumbYPos;

    private Drawable mThumb;

//    背景的宽
    private int bgWith;
    private int bgHeight;
    private Bitmap bgBitmap;

    private static final String TAG = "RotateView";

    public RotateView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.seekArcStyle);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = getResources();

        // The thumb and background have built-in defaults, and only the thumb can be overridden by
        // XML.
        mThumb = ContextCompat.getDrawable(context,R.drawable.icon_device_search_turn);
        bgBitmap=BitmapFactory.decodeResource(res,R.drawable.icon_device_search);
        bgWith=bgBitmap.getWidth();
        bgHeight=bgBitmap.getHeight();
        if (attrs != null) {

            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.SeekArc, defStyle, 0);

            Drawable archDrawable = a.getDrawable(R.styleable.SeekArc_thumb);
            if (archDrawable != null)
                mThumb = archDrawable;

            mMax = a.getInteger(R.styleable.SeekArc_max, mMax);
            mStartAngle = a.getInt(R.styleable.SeekArc_startAngle, mStartAngle);
            mSweepAngle = a.getInt(R.styleable.SeekArc_sweepAngle, mSweepAngle);
            mRotation = a.getInt(R.styleable.SeekArc_rotation, mRotation);
            mRoundedEdges = a.getBoolean(R.styleable.SeekArc_roundEdges, mRoundedEdges);
            mTouchInside = a.getBoolean(R.styleable.SeekArc_touchInside, mTouchInside);
            mClockwise = a.getBoolean(R.styleable.SeekArc_clockwise, mClockwise);

            a.recycle();
        }

        int thumbHalfheight = mThumb.getIntrinsicHeight() / 2;
        int thumbHalfWidth = mThumb.getIntrinsicWidth() / 2;
        // Bounds are centred on (0,0), so the canvas translation in onDraw places the thumb's
        // centre.
        mThumb.setBounds(-thumbHalfWidth, -thumbHalfheight, thumbHalfWidth, thumbHalfheight);

        // The loop starts as soon as the view is built, before it is attached.
        handler.sendEmptyMessageDelayed(10086,10);

    }

    // 每 10ms 前进一度，循环转动
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The next tick is queued before the update runs, so the loop keeps going. The counter
            // wraps from 359 to 0, and with a smaller mMax the thumb stays at the end of the sweep
            // until it wraps.
            if(msg.what == 10086){
                progress++;
                handler.sendEmptyMessageDelayed(10086,10);
                if(progress == 360){
                    progress = 0;
                }
                updateProgress(progress);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already queued a tick, so this check keeps a second chain of messages from
        // starting on first attach.
        if (!handler.hasMessages(10086)) {
            handler.sendEmptyMessageDelayed(10086,10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed so that the loop stops while the view is off screen.
        handler.removeMessages(10086);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {

            // The background is drawn half a thumb width in from the left, so the thumb can reach
            // past the background's edges.
            canvas.drawBitmap(bgBitmap,mThumb.getIntrinsicWidth()/2,0,null);


        // Because the thumb's bounds are centred on the origin, this places its centre at the
        // circle centre minus the offsets. For example, at angle 180 degrees, mThumbXPos is -r, so
        // the thumb sits r to the right of the centre.
        canvas.translate(mTranslateX - mThumbXPos, mTranslateY - mThumbYPos);
        mThumb.draw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The incoming specs are ignored, and the size comes only from the bitmaps. For example, a
        // 200x240 background with a 40 px thumb gives a 240x280 view, a centre of (120, 140) and a
        // radius of 100 with no padding.
        int height = Math.min(bgWith, bgHeight);
        mTranslateX = (int) ((bgWith + mThumb.getIntrinsicWidth()) * 0.5f);
        mTranslateY = (int) ((bgHeight + bgHeight - bgWith) * 0.5f);
        mArcRadius = ((height - getPaddingLeft()) / 2);

        // The extra 90 degrees puts progress 0 at the bottom of the circle, since y grows downward
        // in canvas coordinates.
        int arcStart = (int) mProgressSweep + mStartAngle + mRotation + 90;
        mThumbXPos = (int) (mArcRadius * Math.cos(Math.toRadians(arcStart)));
        mThumbYPos = (int) (mArcRadius * Math.sin(Math.toRadians(arcStart)));
        setMeasuredDimension(bgWith + mThumb.getIntrinsicWidth(), bgHeight+(bgHeight-bgWith));

    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        int[] state = getDrawableState();

        // The view's drawable state is passed on to the thumb so that a stateful thumb can change
        // its look.
        if (mThumb != null && mThumb.isStateful()) {
            mThumb.setState(state);
        }

        invalidate();
    }


    /**
     * Replaces the background the thumb circles; the view takes its size at the next layout.
     */
    public void changeBg(int resId) {
        bgBitmap = BitmapFactory.decodeResource(getResources(), resId);
        bgWith = bgBitmap.getWidth();
        bgHeight = bgBitmap.getHeight();
        // The view size depends on the bitmap, so it must be measured again.
        requestLayout();
        invalidate();
    }

    private void updateThumbPosition() {
        // The angle is truncated to whole degrees before the position is computed.
        int mAngle = (int) (mStartAngle + mProgressSweep + mRotation + 90);
        mThumbXPos = (int) (mArcRadius * Math.cos(Math.toRadians(mAngle)));
        mThumbYPos = (int) (mArcRadius * Math.sin(Math.toRadians(mAngle)));
    }

    /**
     * Sets the current progress.
     *
     * @param progress The current progress.
     */
    private void updateProgress(int progress) {

        if (progress == INVALID_PROGRESS_VALUE)
            return;

        // validate
        if (progress > mMax)
            progress = mMax;

        if (mProgress < 0)
            progress = 0;

        mProgress = progress;

        // For example, progress 90 with mMax 360 and mSweepAngle 360 gives a sweep of 90 degrees.
        mProgressSweep = (float) progress / mMax * mSweepAngle;

        updateThumbPosition();

        // postInvalidate is used, so a redraw can be requested from any thread.
        postInvalidate();
    }

}
