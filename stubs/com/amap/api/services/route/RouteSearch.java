// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Route search: a walk is one estimated path (see WalkPath); bus plans come from BusPlanner over the
 * backend stand-in's lines, for Shaoxing only (a query for another city finds none). Each search runs on
 * a background thread, one at a time, and its answer arrives on the main thread: code 1000 with the
 * result (no plan is an empty path list), 1901 and no result for a query without both ends, 1900 when
 * the search itself failed.
 */
public class RouteSearch {
    static final int SUCCESS = 1000, UNKNOWN_ERROR = 1900, INVALID_PARAMETER = 1901;
    /** the orders of bus plans, as the app passes them for a query's mode; any other orders as BUS_DEFAULT */
    static final int BUS_DEFAULT = 0, BUS_SAVE_MONEY = 1, BUS_LEASE_CHANGE = 2, BUS_LEASE_WALK = 3;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "RouteSearch");
        thread.setDaemon(true);
        return thread;
    });
    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, which plans locally, unlike the SDK, which uses it for
     * its online search.
     */
    public RouteSearch(Context context) {}

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        answer(() -> walkRoute(query), OnRouteSearchListener::onWalkRouteSearched);
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        answer(() -> busRoute(query), OnRouteSearchListener::onBusRouteSearched);
    }

    /** the walking search itself, run at once; null for a query without both ends */
    static WalkRouteResult walkRoute(WalkRouteQuery query) {
        if (query == null || !FromAndTo.complete(query.fromAndTo)) return null;
        List<WalkPath> paths = new ArrayList<>();
        paths.add(new WalkPath(query.fromAndTo.from, query.fromAndTo.to));
        return new WalkRouteResult(paths);
    }

    /** the bus search itself, run at once; null for a query without both ends */
    static BusRouteResult busRoute(BusRouteQuery query) {
        if (query == null || !FromAndTo.complete(query.fromAndTo)) return null;
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        List<BusPath> paths = Places.isCity(query.city) ? BusPlanner.plan(from, to, query.mode, query.nightFlag != 0) : new ArrayList<>();
        return new BusRouteResult(paths, from, to);
    }

    private <R> void answer(Supplier<R> search, Delivery<R> delivery) {
        WORKER.execute(() -> {
            R result = null;
            int code;
            try {
                result = search.get();
                code = result == null ? INVALID_PARAMETER : SUCCESS;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = UNKNOWN_ERROR;
            }
            R found = result;
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) delivery.deliver(listener, found, rCode);
            });
        });
    }

    private interface Delivery<R> {
        void deliver(OnRouteSearchListener listener, R result, int rCode);
    }

    /** The two ends of a route. */
    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        static boolean complete(FromAndTo fromAndTo) { return fromAndTo != null && fromAndTo.from != null && fromAndTo.to != null; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }
    }

    /** Bus plans between two ends: their order (mode, see BUS_DEFAULT), the city, and whether night buses may be taken (nightFlag 1). */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode, nightFlag;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
