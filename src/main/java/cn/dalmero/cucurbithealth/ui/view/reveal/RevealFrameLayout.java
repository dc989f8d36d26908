/*
 * Remembers the last reveal's target, centre and radii, so that startReverseAnimation can build
 * the same reveal with the radii swapped. While clipping is on, the target child is drawn only
 * inside a circle of the current radius, and every other child draws normally. ViewAnimationUtils
 * stores the reveal info first. Below API 21, its animator then drives setRevealRadius each frame
 * and switches clipping on at the start and off at the end.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout for circular reveals of its children (see {@link ViewAnimationUtils}).
 */
public class RevealFrameLayout extends FrameLayout implements RevealAnimator {

    private final Path mPath = new Path();
    private View mTarget;
    private int mCenterX;
    private int mCenterY;
    private float mStartRadius;
    private float mEndRadius;
    /**
     * Current clip radius, set every frame through setRevealRadius; it only affects drawing while
     * mClipOutlines is true.
     */
    private float mRadius;
    private boolean mClipOutlines;

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRevealInfo(View target, int centerX, int centerY, float startRadius, float endRadius) {
        mTarget = target;
        mCenterX = centerX;
        mCenterY = centerY;
        mStartRadius = startRadius;
        mEndRadius = endRadius;
    }

    @Override
    public void setRevealRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    public float getRevealRadius() {
        return mRadius;
    }

    @Override
    public void setClipOutlines(boolean clip) {
        mClipOutlines = clip;
        invalidate();
    }

    @Override
    public SupportAnimator startReverseAnimation() {
        // Stays null until setRevealInfo has run, so before that there is nothing to reverse.
        if (mTarget == null) {
            return null;
        }
        return ViewAnimationUtils.createCircularReveal(mTarget, mCenterX, mCenterY, mEndRadius, mStartRadius);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (!mClipOutlines || child != mTarget) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int state = canvas.save();
        mPath.reset();
        // The centre is relative to the child, so the child's position in this layout is added;
        // e.g. a child at left 20 with centre x 50 gives a circle centred at x 70.
        mPath.addCircle(child.getLeft() + mCenterX, child.getTop() + mCenterY, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Restoring the saved state removes the clip, so children drawn after this one are not
        // clipped.
        canvas.restoreToCount(state);
        return result;
    }
}
