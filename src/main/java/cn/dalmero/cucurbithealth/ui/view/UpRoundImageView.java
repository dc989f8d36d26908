/*
 * Draws an image with its top two corners rounded and its bottom corners square by clipping the
 * canvas before the image is drawn. Each constructor sets the radius to
 * ResolutionRatioUtil.dpTPx(10).
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

public class UpRoundImageView extends AppCompatImageView {
    private float mRadus;
    /**
     * x/y radius pairs in Path.addRoundRect order: top-left, top-right, bottom-right, bottom-left,
     * so only the first two corners are rounded.
     */
    private float[] rids;

    public UpRoundImageView(Context context) {
        super(context);
        mRadus = ResolutionRatioUtil.dpTPx(10);
        rids = new float[]{mRadus, mRadus, mRadus, mRadus, 0, 0, 0, 0};
    }

    public UpRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadus = ResolutionRatioUtil.dpTPx(10);
        rids = new float[]{mRadus, mRadus, mRadus, mRadus, 0, 0, 0, 0};
    }

    public UpRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadus = ResolutionRatioUtil.dpTPx(10);
        rids = new float[]{mRadus, mRadus, mRadus, mRadus, 0, 0, 0, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setDrawingCacheEnabled(true);
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // Built from the current size on every draw, so the shape follows later resizes.
        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // The clip must precede super.onDraw; applied afterward, the image would already be drawn
        // with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
