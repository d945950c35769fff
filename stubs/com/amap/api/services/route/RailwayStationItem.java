// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

/** A station of a train ride. Never produced here: plans ride buses only. */
public class RailwayStationItem {
    private final String name;

    RailwayStationItem(String name) { this.name = name; }

    public String getName() { return name; }
}
