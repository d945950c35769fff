// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import java.util.List;

/** A train ride of a plan (trip, name, time in seconds, stations, other trips). Never produced here: plans ride buses only. */
public class RouteRailwayItem {
    private final String trip, name, time;
    private final RailwayStationItem departurestop, arrivalstop;
    private final List<RouteRailwayItem> alters;

    RouteRailwayItem(String trip, String name, String time, RailwayStationItem departurestop, RailwayStationItem arrivalstop,
                     List<RouteRailwayItem> alters) {
        this.trip = trip;
        this.name = name;
        this.time = time;
        this.departurestop = departurestop;
        this.arrivalstop = arrivalstop;
        this.alters = alters;
    }

    public String getTrip() { return trip; }
    public String getName() { return name; }
    public String getTime() { return time; }
    public RailwayStationItem getDeparturestop() { return departurestop; }
    public RailwayStationItem getArrivalstop() { return arrivalstop; }
    public List<RouteRailwayItem> getAlters() { return alters; }
}
