package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the AMap location SDK (not served): one position fix, an Android {@link Location}
 * plus AMap's error code (0 = success) and location type (1 = GPS, 5 = network/Wi-Fi).
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode = LOCATION_SUCCESS;
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        // Every provider other than GPS counts as Wi-Fi (5), unlike the SDK, which also reports
        // other types such as cell.
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
