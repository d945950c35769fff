// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import com.amap.api.services.core.LatLonPoint;
import java.util.List;

/** What every route has: its length in metres, its time in seconds and the points it goes through, start to end. */
public class Path {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    Path(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    Path(Parcel in) { this(in.readFloat(), in.readLong(), in.createTypedArrayList(LatLonPoint.CREATOR)); }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }

    void writePath(Parcel out) {
        out.writeFloat(distance);
        out.writeLong(duration);
        out.writeTypedList(polyline);
    }
}
