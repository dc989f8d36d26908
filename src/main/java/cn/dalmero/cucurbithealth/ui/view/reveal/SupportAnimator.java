/*
 * Base of the reveal animators handed out by ViewAnimationUtils. It keeps the hosting layout
 * through a weak reference. To reverse, it asks that layout to build a new reveal from the info it
 * stored. Subclasses report whether they wrap a platform Animator and expose the wrapped object.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.animation.Animator;

import java.lang.ref.WeakReference;

/**
 * A circular-reveal animation that can be played backwards ({@link #reversed()}). Its
 * listener has no Animator arguments.
 */
public abstract class SupportAnimator extends Animator {

    /**
     * Held weakly so a kept animator does not keep the layout reachable; once the layout is
     * collected, reversed returns null.
     */
    protected WeakReference<RevealAnimator> mTarget;

    public SupportAnimator(RevealAnimator target) {
        mTarget = new WeakReference<>(target);
    }

    /**
     * @return true when this wraps a platform Animator
     */
    public abstract boolean isNativeAnimator();

    /**
     * @return the wrapped animator
     */
    public abstract Object get();

    public abstract void addListener(AnimatorListener listener);

    /**
     * A new animation running from this one's end radius back to its start radius, or null while
     * this one is running or its layout is gone.
     */
    public SupportAnimator reversed() {
        if (isRunning()) {
            return null;
        }
        RevealAnimator target = mTarget.get();
        // The layout only keeps the most recent reveal, so this reverses whatever reveal last ran
        // in that layout.
        return target == null ? null : target.startReverseAnimation();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
