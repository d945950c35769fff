// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.core.LatLonPoint;

/** The walk of a bus plan's step: to its boarding stop, between stops at a transfer, or from the last stop to the end. */
public class RouteBusWalkItem extends WalkPath implements Parcelable {
    RouteBusWalkItem(LatLonPoint from, LatLonPoint to) { super(from, to); }

    private RouteBusWalkItem(Parcel in) { super(in); }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { writePath(out); }

    public static final Parcelable.Creator<RouteBusWalkItem> CREATOR = new Parcelable.Creator<>() {
        @Override public RouteBusWalkItem createFromParcel(Parcel in) { return new RouteBusWalkItem(in); }
        @Override public RouteBusWalkItem[] newArray(int size) { return new RouteBusWalkItem[size]; }
    };
}
