/*
 * Adapts a platform Animator to the SupportAnimator interface and holds it only through a weak
 * reference. Each call reads that reference first. Once the animator has been garbage collected,
 * commands do nothing and queries return 0, false or null. Listener callbacks are passed one to
 * one to the SupportAnimator listener's methods, which take no parameters.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.animation.Animator;
import android.animation.TimeInterpolator;

import java.lang.ref.WeakReference;

public class SupportAnimatorImpl extends SupportAnimator {

    /**
     * The reference is weak, so this wrapper on its own does not keep the animator alive.
     */
    private WeakReference<Animator> mAnimator;

    public SupportAnimatorImpl(final Animator animator, RevealAnimator revealAnimator) {
        super(revealAnimator);
        mAnimator = new WeakReference<>(animator);
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        final Animator animator = mAnimator.get();
        if (animator == null) {
            return;
        }
        // A null listener is passed to the platform animator as it is, without wrapping.
        if (listener == null) {
            animator.addListener(null);
            return;
        }
        // Each call adds a new adapter, so adding the same listener twice delivers every event
        // twice.
        animator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    @Override
    public void cancel() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void end() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * Returns the raw platform animator, or null once it has been collected.
     */
    @Override
    public Object get() {
        return mAnimator.get();
    }

    @Override
    public long getDuration() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            return animator.getDuration();
        }
        // Returns 0 when the animator is gone, and getStartDelay does the same.
        return 0l;
    }

    @Override
    public long getStartDelay() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            return animator.getStartDelay();
        }
        return 0l;
    }

    /**
     * Returns true because the wrapped object is always a platform android.animation.Animator.
     */
    @Override
    public boolean isNativeAnimator() {
        return true;
    }

    @Override
    public boolean isRunning() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public Animator setDuration(long duration) {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setDuration(duration);
        }
        // Returns this wrapper even when the animator is gone, so chained calls never receive
        // null.
        return this;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setInterpolator(value);
        }
    }

    @Override
    public void setStartDelay(long startDelay) {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setStartDelay(startDelay);
        }
    }

    @Override
    public void setupEndValues() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setupEndValues();
        }
    }

    @Override
    public void setupStartValues() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setupStartValues();
        }
    }

    /**
     * If the animator was collected before start, this does nothing and the animation never runs.
     */
    @Override
    public void start() {
        final Animator animator = mAnimator.get();
        if (animator != null) {
            animator.start();
        }
    }
}
