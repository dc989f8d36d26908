/*
 * The map here draws no tiles, markers, lines or areas and moves only when told in code, unlike
 * the AMap SDK's map, which renders them all and follows gestures.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK (not served): the map behind a {@link MapView}. It draws no tiles but
 * keeps the markers, lines, areas and camera it is told, projects points with Web Mercator over
 * the view's size, and calls its listeners on the main thread as the real map does.
 */
public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** {@code status} 1: the map had been drawn; 0: not yet. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private static final double TILE_SIZE = 256d;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<Polygon> polygons = new ArrayList<Polygon>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private LatLngBounds statusLimits;
    private boolean cameraReportPending;
    private boolean loaded;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private Location myLocation;
    private LocationSource locationSource;
    private boolean showMapText = true;
    private int mapTextZIndex;
    private boolean mapCustomEnable;
    private String customMapStylePath;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    AMap(View view) {
        this.view = view;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        // Markers, lines and areas are only kept in lists and never drawn, unlike the SDK, which
        // renders them on the map.
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    // ---- camera ----

    CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(this), true);
    }

    float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        setCamera(camera, false);
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        setCamera(camera, false);
    }

    /** Keeps the camera's target inside the given bounds. */
    public void setMapStatusLimits(LatLngBounds bounds) {
        statusLimits = bounds;
        setCamera(camera, false);
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * Sets the camera within the limits; listeners hear of it after a move, or when the limits
     * moved it, once the main thread is free: moves made meanwhile are reported once, where the
     * camera came to rest (as the map settles once per frame).
     */
    private void setCamera(CameraPosition position, boolean moved) {
        LatLng target = position.target;
        if (statusLimits != null && !statusLimits.contains(target)) {
            target = new LatLng(
                    Math.max(statusLimits.southwest.latitude, Math.min(statusLimits.northeast.latitude, target.latitude)),
                    Math.max(statusLimits.southwest.longitude, Math.min(statusLimits.northeast.longitude, target.longitude)));
        }
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        if (!moved && target.equals(camera.target) && zoom == camera.zoom) {
            return;
        }
        camera = new CameraPosition(target, zoom, position.tilt, position.bearing);
        if (cameraReportPending) {
            return;
        }
        cameraReportPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                cameraReportPending = false;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    // ---- projection (Web Mercator; x and y in 0..1 over the world) ----

    static double mercatorX(double longitude) {
        return (longitude + 180d) / 360d;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5d - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360d - 180d);
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    int getViewWidth() {
        return view.getWidth();
    }

    int getViewHeight() {
        return view.getHeight();
    }

    /**
     * The camera's tilt and bearing are ignored here, whereas the SDK's projection takes a tilted
     * or turned map into account.
     */
    Point toScreen(LatLng point) {
        double world = worldSize(camera.zoom);
        double x = view.getWidth() / 2d + (mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * world;
        double y = view.getHeight() / 2d + (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * world;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    LatLng fromScreen(Point point) {
        double world = worldSize(camera.zoom);
        double x = mercatorX(camera.target.longitude) + (point.x - view.getWidth() / 2d) / world;
        double y = mercatorY(camera.target.latitude) + (point.y - view.getHeight() / 2d) / world;
        return fromMercator(x, y);
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * This and the three setters below only store values that nothing reads; the SDK uses them to
     * hide or layer the map's labels and to load a custom map style.
     */
    public void showMapText(boolean show) {
        showMapText = show;
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(myLocationListener);
        }
    }

    /** Turns the location layer on: the location source is activated and feeds {@link #getMyLocation()}. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    /**
     * Only stored here, while in the SDK the type decides whether the camera follows or turns with
     * the location.
     */
    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /** Called by the view once it has been laid out: the map counts as loaded from then on. */
    void onLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    /** A tap at (x, y) on the view: the topmost visible, clickable marker under it is handed to the listener. */
    boolean onTap(float x, float y) {
        if (markerClickListener == null) {
            return false;
        }
        Marker hit = null;
        for (Marker marker : markers) {
            if (!marker.isVisible() || !marker.isClickable() || marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Point p = toScreen(marker.getPosition());
            float left = p.x - marker.getAnchorU() * marker.getIcon().getWidth();
            float top = p.y - marker.getAnchorV() * marker.getIcon().getHeight();
            if (x >= left && x < left + marker.getIcon().getWidth() && y >= top && y < top + marker.getIcon().getHeight()
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        return hit != null && markerClickListener.onMarkerClick(hit);
    }

    /** Draws the view into a bitmap and hands it over on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The picture holds only the view's placeholder colour and its children, not the
                // map tiles and overlays that the SDK's screenshot shows.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, loaded ? 1 : 0);
            }
        });
    }
}
