package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AMap SDK (not served): a line on the map; keeps its points and style. */
public final class Polyline {

    private List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;
    private final boolean dottedLine;

    /** Made by the map. */
    public Polyline(PolylineOptions options) {
        points = new ArrayList<LatLng>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
        dottedLine = options.isDottedLine();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
    }
}
