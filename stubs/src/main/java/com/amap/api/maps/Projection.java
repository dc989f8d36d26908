package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap SDK (not served): converts between map points and view pixels for the current camera. */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        return map.toScreen(point);
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point);
    }
}
