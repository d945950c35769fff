// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A point to name, the radius in metres to list places within, and its coordinate type (GeocodeSearch.GPS or AMAP, both taken as they come). */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
