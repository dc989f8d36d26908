/*
 * Collects a line's points and style through chained setters; colorValues and useGradient are
 * stored with no getter, whereas the AMap SDK colours segments and draws gradients from them.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AMap SDK (not served): how a line is to be drawn (points, width, colours, z order, dotted). */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<LatLng>();
    private float width = 10f;
    private int color = 0xff000000;
    private List<Integer> colorValues;
    private boolean useGradient;
    private float zIndex;
    private boolean dottedLine;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> morePoints) {
        for (LatLng point : morePoints) {
            points.add(point);
        }
        return this;
    }

    public void setPoints(List<LatLng> newPoints) {
        points.clear();
        points.addAll(newPoints);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        this.colorValues = colors;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
