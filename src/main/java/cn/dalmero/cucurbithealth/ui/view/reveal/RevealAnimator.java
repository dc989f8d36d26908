/*
 * Contract between ViewAnimationUtils and the layout hosting a reveal. The reveal parameters are
 * stored first, then the radius is driven frame by frame. The stored parameters let the reveal be
 * replayed backwards.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.view.View;

/**
 * The layout a circular reveal runs in: it remembers the last reveal (target, centre, radii) so
 * the reveal can be played backwards, and clips its target itself where the platform cannot.
 */
public interface RevealAnimator {

    /**
     * Called before any animation starts; the stored values are reused later to build the reverse
     * reveal.
     */
    void setRevealInfo(View target, int centerX, int centerY, float startRadius, float endRadius);

    /** the radius drawn while clipping the target without the platform's reveal */
    void setRevealRadius(float radius);

    float getRevealRadius();

    void setClipOutlines(boolean clip);

    SupportAnimator startReverseAnimation();
}
