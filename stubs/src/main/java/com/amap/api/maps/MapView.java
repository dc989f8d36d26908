package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the AMap SDK (not served): a map view that draws a plain placeholder instead of
 * tiles. Its {@link AMap} keeps the overlays and camera; the map counts as loaded once the view
 * is laid out, and a tap on a marker reaches the marker click listener.
 */
public class MapView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = 0xFFE8E4DA;

    private final AMap map;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public MapView(Context context, AMapOptions options) {
        this(context, (AttributeSet) null);
        if (options != null) {
            options.applyTo(map.getUiSettings());
        }
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, whereas the SDK's MapView needs them to create, run
     * and release its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right > left && bottom > top) {
            map.onLaidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here: unlike the SDK's map, touch never pans, zooms or turns the
        // camera.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.onTap(event.getX(), event.getY())) {
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
