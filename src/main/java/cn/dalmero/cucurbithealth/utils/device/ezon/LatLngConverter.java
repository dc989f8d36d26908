/*
 * Shifts a latitude/longitude pair by a position-dependent offset, adding it for world-to-mars and
 * subtracting it for mars-to-world, and returns an AMap LatLng. Points that ChinaGpsChecker places
 * outside its region come back unchanged. For other points, transformLat and transformLon give raw
 * offsets, which convert then rescales into degrees.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import com.amap.api.maps.model.LatLng;

public class LatLngConverter {
    private static final double pi = 3.14159265358979324;
    private static final double semiMajorAxis = 6378245.0;
    private static final double eccentricitySquared = 0.00669342162296594323;

    public static LatLng convert(double latitude, double longitude, boolean mars) {
        if (outOfChina(latitude, longitude)) {
            return new LatLng(latitude, longitude);
        }
        double wgLat = latitude;
        double wgLon = longitude;
        // Both series are evaluated relative to longitude 105 and latitude 35, with x the
        // longitude difference and y the latitude difference.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        double magic1 = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic1);
        // Dividing by the meridian radius of curvature, semiMajorAxis(1−e²)/(1−e²sin²φ)^1.5, or by
        // the parallel radius, semiMajorAxis/√(1−e²sin²φ)·cosφ, and scaling by 180/pi turns each
        // raw offset into degrees at this latitude.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic1 * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);

        if (mars) {
            double gdLat = latitude + dLat;
            double gdLon = longitude + dLon;
            return new LatLng(gdLat, gdLon);
        } else {
            // The reverse direction subtracts the offset computed at the given point itself, so a
            // round trip lands near the start but not necessarily exactly on it.
            double gdLat = latitude - dLat;
            double gdLon = longitude - dLon;
            return new LatLng(gdLat, gdLon);
        }
    }

    public static LatLng convertWorldToMars(LatLng latLng) {
        return convert(latLng.latitude, latLng.longitude, true);
    }

    public static LatLng convertMarsToWorld(LatLng latLng) {
        return convert(latLng.latitude, latLng.longitude, false);
    }

    /**
     * 坐标是否在中国外面
     *
     * @param lat 纬度
     * @param lon 经度
     * @return true:  坐标在中国外面
     * false: 坐标在中国里面
     */
    private static boolean outOfChina(double lat, double lon) {
        // ChinaGpsChecker takes longitude first, hence the swapped argument order.
        return !ChinaGpsChecker.IsInsideChina(lon, lat);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
}
