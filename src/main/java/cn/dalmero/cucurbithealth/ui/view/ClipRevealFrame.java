/*
 * Frame that, with clipping switched on, clips its whole draw pass to a circle built from the
 * stored centre and radius. setClipRadius invalidates, so each animated radius redraws.
 * setClipCenter only stores the point, so set it before the radius starts changing.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that, while clipping is on, draws only inside a circle around its clip centre;
 * the radius is animated through the "ClipRadius" property.
 */
public class ClipRevealFrame extends FrameLayout {

    private final Path mPath = new Path();
    private boolean mClipOutlines;
    private int mCenterX;
    private int mCenterY;
    private float mRadius;

    public ClipRevealFrame(Context context) {
        super(context);
    }

    public ClipRevealFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipOutLines(boolean clip) {
        mClipOutlines = clip;
        invalidate();
    }

    public void setClipCenter(int x, int y) {
        mCenterX = x;
        mCenterY = y;
    }

    public void setClipRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public float getClipRadius() {
        return mRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mClipOutlines) {
            super.draw(canvas);
            return;
        }
        // Saving and restoring to the returned count keeps the circular clip from affecting what
        // the parent draws after this view. A radius of 0 draws nothing.
        int state = canvas.save();
        mPath.reset();
        mPath.addCircle(mCenterX, mCenterY, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(state);
    }
}
