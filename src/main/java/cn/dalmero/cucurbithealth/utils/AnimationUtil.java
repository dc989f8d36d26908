/*
 * Builds two 500 ms translations that slide a view up by its own height and back down, usable as a
 * pair to hide and reveal it.
 */
package cn.dalmero.cucurbithealth.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图上下移入移出的动画
 */
public class AnimationUtil {

    private static final long DURATION = 500;

    /**
     * 从原位置向上移出自身高度
     */
    public static TranslateAnimation moveToViewTop() {
        // The y values are fractions of the view's own height, -1.0 being one full height up; no
        // fillAfter is set, so after the end the view draws at its laid-out place again.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 从上方自身高度处移回原位置
     */
    public static TranslateAnimation moveTopToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
