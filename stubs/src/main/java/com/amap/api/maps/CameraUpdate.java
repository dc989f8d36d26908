package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for the AMap SDK (not served): a change of the camera, worked out against the map it is applied to. */
public final class CameraUpdate {

    interface Change {
        CameraPosition apply(AMap map, CameraPosition current);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(AMap map) {
        return change.apply(map, map.getCameraPosition());
    }
}
