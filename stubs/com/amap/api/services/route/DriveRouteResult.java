// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

/** A driving search's answer; only named by the listener, as the app plans no drives. */
public class DriveRouteResult {
    DriveRouteResult() {}
}
