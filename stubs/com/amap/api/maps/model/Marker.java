// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// A marker on an AMap: its options, position (or the view pixel it is pinned to), z-index and object.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.Collection;

public final class Marker {
    private final MarkerOptions options;
    private final Projection projection;
    private final Collection<Marker> onMap;
    private LatLng position;
    private Point pinnedPixel;
    private float zIndex;
    private Object object;

    /** made by AMap.addMarker; onMap is the map's list of markers, which remove() leaves */
    public Marker(MarkerOptions options, Projection projection, Collection<Marker> onMap) {
        this.options = options;
        this.projection = projection;
        this.onMap = onMap;
        this.position = options.position;
    }

    /** a marker pinned to a pixel is at whatever point the camera puts under that pixel */
    public LatLng getPosition() {
        return pinnedPixel != null ? projection.fromScreenLocation(pinnedPixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinnedPixel = null;
    }

    public void setPositionByPixels(int x, int y) { pinnedPixel = new Point(x, y); }

    public String getTitle() { return options.title; }

    public String getSnippet() { return options.snippet; }

    public float getZIndex() { return zIndex; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    public Object getObject() { return object; }

    public void setObject(Object object) { this.object = object; }

    /** no info window is drawn, so there is none to hide */
    public void hideInfoWindow() {}

    public void remove() { onMap.remove(this); }
}
