package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap SDK (not served): scales a marker's picture. The placeholder map draws no
 * marker pictures, so only the timing and the listener run.
 */
public class ScaleAnimation extends Animation {

    /**
     * The four scale factors are ignored, unlike AMap's, where the icon scales.
     */
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    @Override
    void onStart(Marker marker) {
    }

    @Override
    void apply(Marker marker, float fraction) {
    }
}
