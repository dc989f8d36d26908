/*
 * Creates a circular reveal for a view and wraps it in a SupportAnimator bound to the view's
 * parent layout. The parent must implement RevealAnimator, and it is given the reveal info before
 * the animation is built, so a later reverse is possible. From API 21 the platform reveal is used.
 * Below that, an ObjectAnimator drives the parent's revealRadius property and clipping is on only
 * while it runs.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

/**
 * Circular reveal of a view whose parent is a {@link RevealFrameLayout}: the platform's reveal
 * from API 21 on, before that the layout clips the view to a growing circle.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        // Checked before anything is stored, so a view outside such a layout fails with
        // IllegalArgumentException and changes nothing.
        if (!(view.getParent() instanceof RevealAnimator)) {
            throw new IllegalArgumentException("View must be inside a RevealFrameLayout.");
        }
        final RevealAnimator revealLayout = (RevealAnimator) view.getParent();
        revealLayout.setRevealInfo(view, centerX, centerY, startRadius, endRadius);
        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        } else {
            // ObjectAnimator finds the "revealRadius" property by name through setRevealRadius, so
            // renaming that setter breaks this path.
            animator = ObjectAnimator.ofFloat(revealLayout, "revealRadius", startRadius, endRadius);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Clipping starts only when the animation starts, so the child draws in full
                    // until then.
                    revealLayout.setClipOutlines(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once clipping is off, the child draws in full whatever radius the animation
                    // ended at.
                    revealLayout.setClipOutlines(false);
                }
            });
        }
        return new SupportAnimatorImpl(animator, revealLayout);
    }
}
