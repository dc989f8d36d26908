/*
 * Animation listener whose three callbacks are all empty, so a subclass overrides only the ones it
 * needs.
 */
package cn.dalmero.cucurbithealth.listener;

import android.view.animation.Animation;

/**
 * 动画监听的空实现，只重写需要的回调
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
