// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

/** A stop of a bus line, by name. */
public class BusStationItem {
    private final String busStationName;

    BusStationItem(String busStationName) { this.busStationName = busStationName; }

    public String getBusStationName() { return busStationName; }
}
