package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/** Stand-in for the AMap SDK (not served): a marker on the map; keeps what it is told and runs its animation over time. */
public final class Marker {

    private float rotateAngle;

    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private final float zIndex;
    private boolean visible = true;
    private boolean clickable = true;
    private Object object;
    private Animation animation;

    /** Made by the map; {@code owner} is the map's list of markers, in drawing order. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The angle is only kept, because markers are never drawn here, whereas the SDK draws the icon
     * turned by it.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Draws this marker above the others of the same z index. */
    public void setToTop() {
        if (owner.remove(this)) {
            owner.add(this);
        }
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.start(this);
        return true;
    }

    /** Takes the marker off the map. */
    public void destroy() {
        owner.remove(this);
        icon = null;
    }
}
