// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import java.util.List;

/** A walking search's answer: one path from the start to the end. */
public class WalkRouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(List<WalkPath> paths) { this.paths = paths; }

    public List<WalkPath> getPaths() { return paths; }
}
