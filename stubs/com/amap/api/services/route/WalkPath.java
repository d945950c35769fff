// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.List;

/**
 * A walk between two points, estimated without a street map: 1.3 times the straight-line distance, in
 * whole metres, at 1.2 m/s; its line goes east or west first, then north or south (an L through the
 * corner at the start's latitude and the end's longitude).
 */
public class WalkPath extends Path {
    static final double DETOUR = 1.3, SPEED = 1.2;

    WalkPath(LatLonPoint from, LatLonPoint to) { super(distance(from, to), duration(distance(from, to)), line(from, to)); }

    WalkPath(Parcel in) { super(in); }

    /** the walking distance in whole metres */
    static float distance(LatLonPoint from, LatLonPoint to) { return Math.round(Places.distance(from, to) * DETOUR); }

    static long duration(float distance) { return Math.round(distance / SPEED); }

    static List<LatLonPoint> line(LatLonPoint from, LatLonPoint to) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from);
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        if (!corner.equals(from) && !corner.equals(to)) line.add(corner);
        if (!to.equals(from)) line.add(to);
        return line;
    }
}
