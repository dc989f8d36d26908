package com.amap.api.location;

/** Stand-in for the AMap location SDK (not served): receives each fix of an {@link AMapLocationClient}. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
