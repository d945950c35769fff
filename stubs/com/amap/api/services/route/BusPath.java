// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.core.LatLonPoint;
import java.util.List;

/**
 * One bus plan: its steps, the fares added up (yuan), metres walked and ridden (the path's distance is
 * both), seconds in all, and whether it takes a night bus.
 */
public class BusPath extends Path implements Parcelable {
    private final List<BusStep> steps;
    private final float cost, walkDistance, busDistance;
    private final boolean nightBus;

    BusPath(List<BusStep> steps, float cost, float walkDistance, float busDistance, long duration, boolean nightBus,
            List<LatLonPoint> polyline) {
        super(walkDistance + busDistance, duration, polyline);
        this.steps = steps;
        this.cost = cost;
        this.walkDistance = walkDistance;
        this.busDistance = busDistance;
        this.nightBus = nightBus;
    }

    private BusPath(Parcel in) {
        super(in);
        steps = in.createTypedArrayList(BusStep.CREATOR);
        cost = in.readFloat();
        walkDistance = in.readFloat();
        busDistance = in.readFloat();
        nightBus = in.readInt() != 0;
    }

    public List<BusStep> getSteps() { return steps; }
    public float getCost() { return cost; }
    public float getWalkDistance() { return walkDistance; }
    public float getBusDistance() { return busDistance; }
    public boolean isNightBus() { return nightBus; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        writePath(out);
        out.writeTypedList(steps);
        out.writeFloat(cost);
        out.writeFloat(walkDistance);
        out.writeFloat(busDistance);
        out.writeInt(nightBus ? 1 : 0);
    }

    public static final Parcelable.Creator<BusPath> CREATOR = new Parcelable.Creator<>() {
        @Override public BusPath createFromParcel(Parcel in) { return new BusPath(in); }
        @Override public BusPath[] newArray(int size) { return new BusPath[size]; }
    };
}
