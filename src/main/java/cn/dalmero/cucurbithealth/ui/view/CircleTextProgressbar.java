/*
 * Gives the ring with centred text a second class name: every constructor goes straight to
 * CircleTextDeviceProgressbar, and nothing is added here, so drawing, attributes and progress
 * handling all live in that parent class.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text inside a progress ring (setProgress, setProgressSize as the maximum, setText for the
 * number in the middle). Same drawing and attributes as {@link CircleTextDeviceProgressbar}.
 */
public class CircleTextProgressbar extends CircleTextDeviceProgressbar {

    public CircleTextProgressbar(Context context) {
        super(context);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
