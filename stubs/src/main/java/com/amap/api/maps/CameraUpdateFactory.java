/*
 * Builds camera updates as deferred changes that compute a new position from the map's current one
 * when applied; most keep the current tilt and bearing. Fitting bounds projects the corners to
 * Mercator, takes the smaller of the per-axis zooms capped at the map's maximum, and shifts the
 * centre for uneven padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for the AMap SDK (not served): makes camera changes (move, zoom, fit bounds). */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return position;
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the view less the given paddings (pixels), the camera flat and north up. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft, final int paddingRight,
                                                   final int paddingTop, final int paddingBottom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                double west = AMap.mercatorX(bounds.southwest.longitude);
                double east = AMap.mercatorX(bounds.northeast.longitude);
                double north = AMap.mercatorY(bounds.northeast.latitude);
                double south = AMap.mercatorY(bounds.southwest.latitude);
                int width = map.getViewWidth() - paddingLeft - paddingRight;
                int height = map.getViewHeight() - paddingTop - paddingBottom;
                if (width <= 0 || height <= 0) {
                    return new CameraPosition(bounds.getCenter(), current.zoom, 0f, 0f);
                }
                double zoomX = east > west ? log2(width / ((east - west) * 256d)) : Double.MAX_VALUE;
                double zoomY = south > north ? log2(height / ((south - north) * 256d)) : Double.MAX_VALUE;
                float zoom = (float) Math.min(Math.min(zoomX, zoomY), map.getMaxZoomLevel());
                double world = AMap.worldSize(zoom);
                // The centre of the free area lies off the view's centre by half the padding difference.
                double x = (west + east) / 2 - (paddingLeft - paddingRight) / 2d / world;
                double y = (north + south) / 2 - (paddingTop - paddingBottom) / 2d / world;
                return new CameraPosition(AMap.fromMercator(x, y), zoom, 0f, 0f);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
