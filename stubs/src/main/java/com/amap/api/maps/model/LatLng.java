/*
 * Value-equal point compared exactly on both coordinates; e.g. longitude 190 wraps to -170, and
 * 180 to -180.
 */
package com.amap.api.maps.model;

/** Stand-in for the AMap SDK (not served): a geographic point; latitude is clamped to [-90, 90], longitude wrapped to [-180, 180). */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90d, Math.min(90d, latitude));
        if (longitude >= -180d && longitude < 180d) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180d) % 360d + 360d) % 360d - 180d;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(latitude).hashCode() + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
