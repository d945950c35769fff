// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, width, height) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    /**
     * The largest zoom at which the bounds fit the view less the padding (in pixels), centred in that
     * padded rectangle. Before the view has a size the camera only centres on the bounds.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate((from, width, height) -> {
            double west = Projection.worldX(bounds.southwest.longitude), east = Projection.worldX(bounds.northeast.longitude);
            double north = Projection.worldY(bounds.northeast.latitude), south = Projection.worldY(bounds.southwest.latitude);
            double innerWidth = width - paddingLeft - paddingRight, innerHeight = height - paddingTop - paddingBottom;
            double centreX = (west + east) / 2, centreY = (north + south) / 2;
            if (innerWidth <= 0 || innerHeight <= 0) {
                return new CameraPosition(new LatLng(Projection.latitude(centreY), Projection.longitude(centreX)),
                        from.zoom, from.tilt, from.bearing);
            }
            double zoom = AMap.MAX_ZOOM;
            if (east > west) zoom = Math.min(zoom, log2(innerWidth / 256 / (east - west)));
            if (south > north) zoom = Math.min(zoom, log2(innerHeight / 256 / (south - north)));
            float fitted = AMap.clampZoom(zoom);
            double scale = Projection.scale(fitted);
            double targetX = centreX - (paddingLeft + innerWidth / 2 - width / 2.0) / scale;
            double targetY = centreY - (paddingTop + innerHeight / 2 - height / 2.0) / scale;
            return new CameraPosition(new LatLng(Projection.latitude(targetY), Projection.longitude(targetX)),
                    fitted, from.tilt, from.bearing);
        });
    }

    private static double log2(double value) { return Math.log(value) / Math.log(2); }
}
