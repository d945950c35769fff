/*
 * Holds the shared state of a route overlay on an AMap map: the map, the start and end points, and
 * the polylines the overlay has drawn. A subclass sets the map with setAMap before drawing,
 * because addPolylineToMap and addStartAndEndMarkers do nothing while it is null. The polylines
 * recorded here then feed getLatLngBounds, so the camera can frame the whole drawn route.
 */
package app.walkroute;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvolin.soltaria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * What a route drawn on the map shares: its start and end points with their markers, the lines it
 * adds, and the bounds that frame them.
 */
public abstract class BaseRouteOverlay {
    protected final Context context;
    private AMap aMap;
    private LatLng startPoint;
    private LatLng endPoint;
    private final List<Polyline> polylines = new ArrayList<>();

    public BaseRouteOverlay(Context context) {
        this.context = context;
    }

    public void setAMap(AMap aMap) { this.aMap = aMap; }

    public LatLng getStartPoint() { return startPoint; }

    public void setStartPoint(LatLng startPoint) { this.startPoint = startPoint; }

    public LatLng getEndPoint() { return endPoint; }

    public void setEndPoint(LatLng endPoint) { this.endPoint = endPoint; }

    protected float getRouteWidth() { return 18f; }

    protected int getRouteColor() { return Color.parseColor("#537EDC"); }

    /**
     * Only a polyline that was actually added to the map is recorded, so the bounds cover just
     * what is drawn; with no map set, the options are dropped.
     */
    protected void addPolylineToMap(PolylineOptions options) {
        if (aMap != null) polylines.add(aMap.addPolyline(options));
    }

    protected void addStartAndEndMarkers() {
        if (aMap == null) return;
        // The start and end points must already be set; unlike getLatLngBounds, this method does
        // not check them for null.
        aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start)).title("起点"));
        aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end)).title("终点"));
    }

    /** the bounds of the start and end points and of every point of the added lines */
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (startPoint != null) builder.include(startPoint);
        if (endPoint != null) builder.include(endPoint);
        // Each polyline's points are read back from the map objects, so every vertex of every
        // drawn line widens the bounds.
        for (Polyline line : polylines) for (LatLng p : line.getPoints()) builder.include(p);
        return builder.build();
    }
}
