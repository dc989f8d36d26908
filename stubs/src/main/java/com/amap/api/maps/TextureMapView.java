package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the AMap SDK (not served): the texture-backed map view; here the same placeholder as {@link MapView}. */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
