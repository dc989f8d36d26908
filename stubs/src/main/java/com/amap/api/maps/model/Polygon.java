package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AMap SDK (not served): a filled area on the map; keeps its points and style. */
public final class Polygon {

    private final List<LatLng> points;
    private final int fillColor;
    private final float zIndex;

    /** Made by the map. */
    public Polygon(PolygonOptions options) {
        points = new ArrayList<LatLng>(options.getPoints());
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
    }
}
