/*
 * Keeps scroll, zoom and tilt gesture switches, default on, and copies them onto UiSettings.
 */
package com.amap.api.maps;

/** Stand-in for the AMap SDK (not served): gesture settings for a {@link MapView} made in code. */
public class AMapOptions {

    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public AMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        return this;
    }

    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public AMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    void applyTo(UiSettings settings) {
        settings.setScrollGesturesEnabled(scrollGesturesEnabled);
        settings.setZoomGesturesEnabled(zoomGesturesEnabled);
        settings.setTiltGesturesEnabled(tiltGesturesEnabled);
    }
}
