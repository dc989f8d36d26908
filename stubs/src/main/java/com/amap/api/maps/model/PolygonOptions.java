/*
 * Chained setters collect points and style; defaults are opaque black fill and stroke, stroke
 * width 10, z-index zero.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AMap SDK (not served): how a filled area is to be drawn. */
public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<LatLng>();
    private int fillColor = 0xff000000;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10f;
    private float zIndex;

    public PolygonOptions addAll(Iterable<LatLng> morePoints) {
        for (LatLng point : morePoints) {
            points.add(point);
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getZIndex() {
        return zIndex;
    }
}
