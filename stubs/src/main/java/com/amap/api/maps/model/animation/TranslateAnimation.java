package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/** Stand-in for the AMap SDK (not served): moves a marker in a straight line to a target point. */
public class TranslateAnimation extends Animation {

    private final LatLng target;
    private LatLng from;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    void onStart(Marker marker) {
        from = marker.getPosition() == null ? target : marker.getPosition();
    }

    @Override
    void apply(Marker marker, float fraction) {
        marker.setPosition(new LatLng(from.latitude + (target.latitude - from.latitude) * fraction,
                from.longitude + (target.longitude - from.longitude) * fraction));
    }
}
