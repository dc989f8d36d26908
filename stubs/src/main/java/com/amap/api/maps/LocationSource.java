package com.amap.api.maps;

import android.location.Location;

/** Stand-in for the AMap SDK (not served): a source of positions for the map's location layer. */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
