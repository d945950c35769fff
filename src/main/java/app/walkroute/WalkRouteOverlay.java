/*
 * Draws a route on an AMap map as one solid polyline from a start point through a path's points to
 * an end point, then adds start and end markers. Either constructor stores the path and the
 * converted endpoints on the base overlay; drawRoute then reads them back, and getBounds exposes
 * the base overlay's bounds.
 */
package app.walkroute;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.WalkPath;

import java.util.ArrayList;
import java.util.List;

import app.solvetro.RouteUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 步行路线覆盖物
 */
public final class WalkRouteOverlay extends BaseRouteOverlay {
    public final WalkPath walkPath;
    /** the path whose points drawRoute joins: the walk, or a whole bus plan (walkPath then null) */
    private final Path path;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.walkPath = walkPath;
        this.path = walkPath;
        // Endpoints are converted once here because drawRoute reads them back as LatLng.
        setStartPoint(RouteUtils.INSTANCE.toLatLng(start));
        setEndPoint(RouteUtils.INSTANCE.toLatLng(end));
        setAMap(amap);
    }

    /** A bus plan drawn the same way: one solid line from start through its path's points to end. */
    public WalkRouteOverlay(Context context, AMap amap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.walkPath = null;
        this.path = busPath;
        setStartPoint(RouteUtils.INSTANCE.toLatLng(start));
        setEndPoint(RouteUtils.INSTANCE.toLatLng(end));
        setAMap(amap);
    }

    public final void drawRoute() {
        try {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            LatLng startPoint = getStartPoint();
            // A missing start or end makes this throw; the catch below only prints it, so neither
            // the line nor the markers are added.
            Intrinsics.checkNotNull(startPoint);
            latLngs.add(startPoint);
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            // The path's own points go between the two endpoints, so the drawn line begins and
            // ends exactly at the given places.
            List<LatLonPoint> polyline = path.getPolyline();
            latLngs.addAll(routeUtils.toLatLngList(polyline));
            LatLng endPoint = getEndPoint();
            Intrinsics.checkNotNull(endPoint);
            latLngs.add(endPoint);
            addPolyline(latLngs);
            addStartAndEndMarkers();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addPolyline(List<LatLng> latLngs) {
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(latLngs);
        lineOptions.width(getRouteWidth());
        lineOptions.color(getRouteColor());
        // Width and colour come from the base overlay; setDottedLine(false) keeps the line solid
        // for walk and bus plans alike.
        lineOptions.setDottedLine(false);
        addPolylineToMap(lineOptions);
    }

    /**
     * 获取路线显示范围
     */
    public final LatLngBounds getBounds() {
        return getLatLngBounds();
    }
}
