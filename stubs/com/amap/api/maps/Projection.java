// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// Screen pixels to and from map points for the map's current camera (Web Mercator, 256 px tiles).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** the view pixel of a point: the camera target sits at the view's centre */
    public Point toScreenLocation(LatLng latLng) {
        // Tilt and bearing are ignored here, unlike AMap, whose projection follows a rotated or
        // tilted camera.
        CameraPosition camera = map.getCameraPosition();
        double scale = scale(camera.zoom);
        double x = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale + map.width() / 2.0;
        double y = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale + map.height() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** the point under a view pixel */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = scale(camera.zoom);
        double x = worldX(camera.target.longitude) + (point.x - map.width() / 2.0) / scale;
        double y = worldY(camera.target.latitude) + (point.y - map.height() / 2.0) / scale;
        return new LatLng(latitude(y), longitude(x));
    }

    /** pixels across the whole world at a zoom */
    static double scale(double zoom) { return 256 * Math.pow(2, zoom); }

    /** world coordinates run 0..1 from longitude -180 eastwards and from the north edge southwards */
    static double worldX(double longitude) { return (longitude + 180) / 360; }

    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) { return worldX * 360 - 180; }

    static double latitude(double worldY) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY)))); }
}
