/*
 * Zoomable image view driven by pinch, drag and double tap, all applied to one Matrix. fitImage
 * sets the base matrix: it fits the image inside the view, or covers the frame when one is set,
 * and resets scale to 1. Gestures then post scales or translations onto that matrix. Every change
 * goes through applyMatrix, which shifts the image back onto its bounds before showing it.
 * onTouchEvent passes each event to both detectors first and then handles dragging itself, using
 * lastX and lastY as the previous finger position.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片：双指缩放（1~4 倍）、放大后拖动、双击在原大和 2 倍之间切换。
 * The image first fits the view; with a frame set (see {@link #setFrame}) it covers that frame
 * instead and can never be moved off it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private RectF frame;
    /** zoom relative to the fitted size */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view's own scale type must stay MATRIX, or the imageMatrix set in applyMatrix would
        // be ignored.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The zoom is clamped to 1..4 and the factor is recomputed from the clamped value,
                // so the matrix never goes past the limits. For example, at scale 3.5 a raw factor
                // of 1.5 gives target min(4, 5.25) = 4, so the applied factor becomes 4 / 3.5 ≈
                // 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes straight back to the fitted image. At scale 1, the image
                // doubles around the tapped point, and applyMatrix then pulls it back so it stays
                // on its bounds.
                if (scale > 1f) {
                    fitImage();
                } else {
                    scale = 2f;
                    imageMatrix.postScale(2f, 2f, e.getX(), e.getY());
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * Keeps the image covering this rectangle (in this view's coordinates) instead of fitting
     * inside the view.
     */
    public void setFrame(RectF frame) {
        this.frame = frame;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // No drawable, a view not yet laid out, or a drawable with no intrinsic size (such as a
        // plain colour) leaves the matrix alone. onSizeChanged and setImageDrawable call this
        // again once those are known.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        RectF target = frame != null ? frame : new RectF(0, 0, getWidth(), getHeight());
        // Fitting uses the smaller ratio and covering uses the larger. For a 400×200 image in a
        // 1000×1000 view, fitting gives min(2.5, 5) = 2.5, which is 1000×500. In an 800×800 frame,
        // covering gives max(2, 4) = 4, which is 1600×800.
        float s = frame != null ? Math.max(target.width() / dw, target.height() / dh)
                : Math.min(target.width() / dw, target.height() / dh);
        imageMatrix.setScale(s, s);
        // Centres the scaled image on the target, so any overflow is split evenly between both
        // sides.
        imageMatrix.postTranslate(target.centerX() - dw * s / 2, target.centerY() - dh * s / 2);
        scale = 1f;
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // follow whichever finger is left, without a jump
                int index = event.getActionIndex() == 0 ? 1 : 0;
                if (index < event.getPointerCount()) {
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one-finger moves drag, and only outside a pinch. The last position is still
                // updated on every move, so ending a pinch causes no jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Keeps the image on its bounds (the frame, or the view) and shows it.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            // Maps the drawable's intrinsic rectangle through the current matrix to find where the
            // image is now drawn.
            imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageMatrix.mapRect(imageRect);
            RectF bounds = frame != null ? frame : new RectF(0, 0, getWidth(), getHeight());
            // The correction is posted onto the same matrix, so every later gesture starts from
            // the corrected position.
            imageMatrix.postTranslate(correction(imageRect.left, imageRect.right, bounds.left, bounds.right),
                    correction(imageRect.top, imageRect.bottom, bounds.top, bounds.bottom));
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * Shift along one axis: an image smaller than the bounds is centred on them, a larger one may
     * not leave a gap at either end.
     */
    private static float correction(float start, float end, float min, float max) {
        // Example with bounds 0..1000. An image at 100..500 (width 400, which fits) is moved by
        // 500 − 300 = 200, to 300..700. An image at 200..1400 is too wide and starts after the
        // bound, so it is moved by −200, to 0..1200.
        if (end - start <= max - min) {
            return (min + max) / 2 - (start + end) / 2;
        }
        if (start > min) {
            return min - start;
        }
        if (end < max) {
            return max - end;
        }
        return 0;
    }
}
