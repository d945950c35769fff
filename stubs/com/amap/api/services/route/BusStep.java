// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One step of a bus plan: the walk that comes first (null when there is nothing to walk), then the bus
 * line ridden (a one-item list; empty for the closing walk). Plans here ride buses only, so a step has no
 * railway, taxi, or subway entrance and exit.
 */
public class BusStep implements Parcelable {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
    /**
     * These four always give null in this stub, unlike the SDK, which fills them for steps that
     * take a train, a taxi or a subway.
     */
    public RouteRailwayItem getRailway() { return null; }
    public TaxiItem getTaxi() { return null; }
    public Doorway getEntrance() { return null; }
    public Doorway getExit() { return null; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(walk, flags);
        out.writeTypedList(busLines);
    }

    public static final Parcelable.Creator<BusStep> CREATOR = new Parcelable.Creator<>() {
        @Override public BusStep createFromParcel(Parcel in) {
            return new BusStep(in.readTypedObject(RouteBusWalkItem.CREATOR), in.createTypedArrayList(RouteBusLineItem.CREATOR));
        }
        @Override public BusStep[] newArray(int size) { return new BusStep[size]; }
    };
}
