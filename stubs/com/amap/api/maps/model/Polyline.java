// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// A line on an AMap, made from its options.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Collection<Polyline> onMap;

    /** made by AMap.addPolyline; onMap is the map's list of polylines, which remove() leaves */
    public Polyline(PolylineOptions options, Collection<Polyline> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(options.points); }

    public void remove() { onMap.remove(this); }
}
