/*
 * Arc progress view for the vitality report that adds nothing of its own: its three constructors
 * pass straight to ArcProgress, so it can be built in code, from layout XML, or with a style.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Arc progress of the vitality report (setMax, setProgress). Drawn like {@link ArcProgress}.
 */
public class VitaArcProgress extends ArcProgress {

    public VitaArcProgress(Context context) {
        super(context);
    }

    public VitaArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaArcProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
