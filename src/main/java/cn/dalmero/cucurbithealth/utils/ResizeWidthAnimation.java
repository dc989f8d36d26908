/*
 * Animates a view's layout width between two pixel values by rewriting its LayoutParams on each
 * frame.
 */
package cn.dalmero.cucurbithealth.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 把视图宽度从 startWidth 渐变到 endWidth（像素）
 */
public class ResizeWidthAnimation extends Animation {

    private final View view;
    private final int startWidth;
    private final int endWidth;

    public ResizeWidthAnimation(View view, int startWidth, int endWidth) {
        this.view = view;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: going from 100 to 300, time 0.5 gives 200. The view must
        // already have LayoutParams.
        view.getLayoutParams().width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
