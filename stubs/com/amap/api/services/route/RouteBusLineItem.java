// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One ride of a bus plan: the line (id, name such as "1路(绍兴北站--沈园)" with its first and last stop,
 * type), where it is boarded and left, the stops passed in between (both ends excluded), the ride's time
 * in seconds and the line's first and last bus of the day (times of day; null when unknown).
 */
public class RouteBusLineItem implements Parcelable {
    private final String busLineId, busLineName, busLineType;
    private final BusStationItem departureBusStation, arrivalBusStation;
    private final List<BusStationItem> passStations;
    private final float duration;
    private final Date firstBusTime, lastBusTime;

    RouteBusLineItem(String busLineId, String busLineName, String busLineType, BusStationItem departureBusStation,
                     BusStationItem arrivalBusStation, List<BusStationItem> passStations, float duration,
                     Date firstBusTime, Date lastBusTime) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.busLineType = busLineType;
        this.departureBusStation = departureBusStation;
        this.arrivalBusStation = arrivalBusStation;
        this.passStations = passStations;
        this.duration = duration;
        this.firstBusTime = firstBusTime;
        this.lastBusTime = lastBusTime;
    }

    public String getBusLineId() { return busLineId; }
    public String getBusLineName() { return busLineName; }
    public String getBusLineType() { return busLineType; }
    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public List<BusStationItem> getPassStations() { return passStations; }
    public int getPassStationNum() { return passStations.size(); }
    /** seconds on board */
    public float getDuration() { return duration; }
    public Date getFirstBusTime() { return firstBusTime; }
    public Date getLastBusTime() { return lastBusTime; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(busLineId);
        out.writeString(busLineName);
        out.writeString(busLineType);
        out.writeString(departureBusStation.getBusStationName());
        out.writeString(arrivalBusStation.getBusStationName());
        List<String> names = new ArrayList<>();
        for (BusStationItem station : passStations) names.add(station.getBusStationName());
        out.writeStringList(names);
        out.writeFloat(duration);
        out.writeLong(firstBusTime == null ? Long.MIN_VALUE : firstBusTime.getTime());
        out.writeLong(lastBusTime == null ? Long.MIN_VALUE : lastBusTime.getTime());
    }

    private static Date date(long time) { return time == Long.MIN_VALUE ? null : new Date(time); }

    public static final Parcelable.Creator<RouteBusLineItem> CREATOR = new Parcelable.Creator<>() {
        @Override public RouteBusLineItem createFromParcel(Parcel in) {
            String id = in.readString(), name = in.readString(), type = in.readString();
            BusStationItem departure = new BusStationItem(in.readString()), arrival = new BusStationItem(in.readString());
            List<BusStationItem> pass = new ArrayList<>();
            for (String stop : in.createStringArrayList()) pass.add(new BusStationItem(stop));
            float duration = in.readFloat();
            Date first = date(in.readLong()), last = date(in.readLong());
            return new RouteBusLineItem(id, name, type, departure, arrival, pass, duration, first, last);
        }
        @Override public RouteBusLineItem[] newArray(int size) { return new RouteBusLineItem[size]; }
    };
}
