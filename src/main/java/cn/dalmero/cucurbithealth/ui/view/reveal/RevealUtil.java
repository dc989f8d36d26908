/*
 * Builds a circular reveal animator for a ClipRevealFrame. On Lollipop and newer it uses the
 * platform reveal, and on older versions it animates a clip radius. Both versions run for 500 ms.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.ViewAnimationUtils;

import cn.dalmero.cucurbithealth.ui.view.ClipRevealFrame;

public class RevealUtil {

    public static Animator createCheckoutRevealAnimator(ClipRevealFrame clipRevealFrame, int centerX, int centerY, float startRadius, float endRadius) {
        Animator revealAnimation = null;
        // Before Lollipop ViewAnimationUtils is not available, so the frame clips itself to a
        // circle and an ObjectAnimator drives that circle's radius.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final ClipRevealFrame view = clipRevealFrame;
            view.setClipOutLines(true);
            view.setClipCenter(centerX, centerY);

            // ObjectAnimator finds a setClipRadius setter on the frame through this property name,
            // so renaming the setter or the string breaks the older path.
            revealAnimation = ObjectAnimator.ofFloat(view, "ClipRadius", startRadius, endRadius);
            revealAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clipping is turned off once the animation ends, so the fully revealed frame
                    // draws normally from then on.
                    view.setClipOutLines(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            revealAnimation = ViewAnimationUtils.createCircularReveal(clipRevealFrame, centerX, centerY, startRadius, endRadius);
        }
        revealAnimation.setDuration(500);
        return revealAnimation;
    }

}
