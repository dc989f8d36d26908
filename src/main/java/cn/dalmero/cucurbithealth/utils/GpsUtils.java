/*
 * Reports whether the device can locate itself, counting either the GPS or the network provider,
 * and false when the location service is unavailable.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关
 */
public class GpsUtils {

    /**
     * GPS 或网络定位任一打开即为打开
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
