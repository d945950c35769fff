// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/** A subway station's entrance or exit, by name. Never produced here: plans ride buses only. */
public class Doorway implements Parcelable {
    private final String name;

    Doorway(String name) { this.name = name; }

    public String getName() { return name; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(name); }

    public static final Parcelable.Creator<Doorway> CREATOR = new Parcelable.Creator<>() {
        @Override public Doorway createFromParcel(Parcel in) { return new Doorway(in.readString()); }
        @Override public Doorway[] newArray(int size) { return new Doorway[size]; }
    };
}
