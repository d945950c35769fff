// Stand-in for the AMap search SDK's route search (com.amap.api.services.route), written for this project: its server can't be had, so routes are planned locally.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bus planning for RouteSearch (not part of the SDK) over the stops and lines of the backend stand-in's
 * seed (classpath /backend/seed.json, read once). A plan walks from the start to a stop within MAX_WALK
 * metres of walking, rides one line, or two with a transfer at a stop both serve (not the same route's
 * other direction), and walks on to the end. Rides go at BUS_SPEED over the straight stop-to-stop
 * distances, and each ride pays its line's fare; no time is counted for waiting. A plan that walks as
 * far as walking the whole way is no plan. Each combination of lines gives one plan, its best boarding
 * and alighting stops for the mode; a plan that another beats or equals in time, fare, walking and
 * number of rides alike is dropped, and the best MAX_PATHS of the rest are answered, best first.
 */
final class BusPlanner {
    static final double MAX_WALK = 2000, BUS_SPEED = 20 / 3.6;
    static final int MAX_PATHS = 5;
    static final String SEED = "/backend/seed.json", LINE_TYPE = "普通公交";

    record Stop(String id, String name, LatLonPoint point) {}

    /** a line in one direction; fullName is e.g. "1路(绍兴北站--沈园)"; a night line runs past midnight */
    record Line(String id, String name, String fullName, float price, Date first, Date last, boolean night, List<Stop> stops) {}

    /** riding line from its stop number from to its stop number to */
    private record Ride(Line line, int from, int to) {}

    private static List<Line> lines;

    private BusPlanner() {}

    static List<BusPath> plan(LatLonPoint from, LatLonPoint to, int mode, boolean night) {
        List<List<Ride>> options = new ArrayList<>();
        List<Line> usable = new ArrayList<>();
        for (Line line : lines()) if (night || !line.night) usable.add(line);
        for (Line a : usable) {
            for (int i = 0; i < a.stops.size(); i++) {
                if (!near(from, a.stops.get(i))) continue;
                for (int k = i + 1; k < a.stops.size(); k++) {
                    Stop stop = a.stops.get(k);
                    if (near(to, stop)) options.add(List.of(new Ride(a, i, k)));
                    for (Line b : usable) {
                        int m = b.stops.indexOf(stop);
                        if (m < 0 || b.name.equals(a.name)) continue;
                        for (int n = m + 1; n < b.stops.size(); n++) {
                            if (near(to, b.stops.get(n))) options.add(List.of(new Ride(a, i, k), new Ride(b, m, n)));
                        }
                    }
                }
            }
        }
        Comparator<BusPath> order = order(mode);
        float walkAll = WalkPath.distance(from, to);
        Map<String, BusPath> best = new LinkedHashMap<>();
        for (List<Ride> rides : options) {
            BusPath path = path(rides, from, to);
            if (path.getWalkDistance() >= walkAll) continue;
            StringBuilder key = new StringBuilder();
            for (Ride ride : rides) key.append(ride.line.id).append(' ');
            best.merge(key.toString(), path, (kept, other) -> order.compare(other, kept) < 0 ? other : kept);
        }
        List<BusPath> paths = new ArrayList<>();
        for (BusPath path : best.values()) if (!dominated(path, best.values())) paths.add(path);
        paths.sort(order);
        return new ArrayList<>(paths.subList(0, Math.min(MAX_PATHS, paths.size())));
    }

    /** fastest first by default; cheapest, fewest rides or least walking first for those modes; then the faster */
    static Comparator<BusPath> order(int mode) {
        Comparator<BusPath> time = Comparator.comparingLong(BusPath::getDuration);
        return switch (mode) {
            case RouteSearch.BUS_SAVE_MONEY -> Comparator.comparingDouble(BusPath::getCost).thenComparing(time);
            case RouteSearch.BUS_LEASE_CHANGE -> Comparator.comparingInt(BusPlanner::rides).thenComparing(time);
            case RouteSearch.BUS_LEASE_WALK -> Comparator.comparingDouble(BusPath::getWalkDistance).thenComparing(time);
            default -> time.thenComparingDouble(BusPath::getWalkDistance);
        };
    }

    /** whether another plan is as good in time, fare, walking and rides, and better in one */
    private static boolean dominated(BusPath path, Iterable<BusPath> plans) {
        for (BusPath other : plans) {
            int[] c = {Long.compare(other.getDuration(), path.getDuration()), Float.compare(other.getCost(), path.getCost()),
                    Float.compare(other.getWalkDistance(), path.getWalkDistance()), Integer.compare(rides(other), rides(path))};
            if (c[0] <= 0 && c[1] <= 0 && c[2] <= 0 && c[3] <= 0 && (c[0] < 0 || c[1] < 0 || c[2] < 0 || c[3] < 0)) return true;
        }
        return false;
    }

    private static int rides(BusPath path) {
        int rides = 0;
        for (BusStep step : path.getSteps()) if (!step.getBusLines().isEmpty()) rides++;
        return rides;
    }

    private static boolean near(LatLonPoint point, Stop stop) { return WalkPath.distance(point, stop.point) <= MAX_WALK; }

    private static BusPath path(List<Ride> rides, LatLonPoint from, LatLonPoint to) {
        List<BusStep> steps = new ArrayList<>();
        List<LatLonPoint> polyline = new ArrayList<>();
        float walked = 0, ridden = 0, cost = 0;
        long duration = 0;
        boolean night = false;
        LatLonPoint here = from;
        for (Ride ride : rides) {
            List<Stop> stops = ride.line.stops;
            RouteBusWalkItem walk = walk(here, stops.get(ride.from).point);
            if (walk != null) {
                walked += walk.getDistance();
                duration += walk.getDuration();
                append(polyline, walk.getPolyline());
            }
            double metres = 0;
            List<BusStationItem> passed = new ArrayList<>();
            List<LatLonPoint> line = new ArrayList<>();
            for (int i = ride.from; i <= ride.to; i++) {
                line.add(stops.get(i).point);
                if (i > ride.from) metres += Places.distance(stops.get(i - 1).point, stops.get(i).point);
                if (i > ride.from && i < ride.to) passed.add(new BusStationItem(stops.get(i).name));
            }
            float distance = Math.round(metres);
            long seconds = Math.round(distance / BUS_SPEED);
            append(polyline, line);
            List<RouteBusLineItem> busLines = new ArrayList<>();
            busLines.add(new RouteBusLineItem(ride.line.id, ride.line.fullName, LINE_TYPE, new BusStationItem(stops.get(ride.from).name),
                    new BusStationItem(stops.get(ride.to).name), passed, seconds, ride.line.first, ride.line.last));
            steps.add(new BusStep(walk, busLines));
            ridden += distance;
            duration += seconds;
            cost += ride.line.price;
            night |= ride.line.night;
            here = stops.get(ride.to).point;
        }
        RouteBusWalkItem walk = walk(here, to);
        if (walk != null) {
            steps.add(new BusStep(walk, new ArrayList<>()));
            walked += walk.getDistance();
            duration += walk.getDuration();
            append(polyline, walk.getPolyline());
        }
        return new BusPath(steps, cost, walked, ridden, duration, night, polyline);
    }

    /** the walk between two points, null when there is no metre to walk */
    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        return WalkPath.distance(from, to) < 1 ? null : new RouteBusWalkItem(from, to);
    }

    private static void append(List<LatLonPoint> polyline, List<LatLonPoint> points) {
        for (LatLonPoint point : points) {
            if (polyline.isEmpty() || !polyline.get(polyline.size() - 1).equals(point)) polyline.add(point);
        }
    }

    static synchronized List<Line> lines() {
        if (lines == null) lines = read();
        return lines;
    }

    private static List<Line> read() {
        try (InputStream in = BusPlanner.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("no " + SEED + " on the classpath");
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Stop> stops = new HashMap<>();
            JSONArray stations = seed.getJSONArray("stations");
            for (int i = 0; i < stations.length(); i++) {
                JSONObject s = stations.getJSONObject(i);
                stops.put(s.getString("stopId"), new Stop(s.getString("stopId"), s.getString("stopName"),
                        new LatLonPoint(s.getDouble("lat"), s.getDouble("lng"))));
            }
            List<Line> found = new ArrayList<>();
            JSONArray busLines = seed.getJSONArray("busLines");
            for (int i = 0; i < busLines.length(); i++) {
                JSONObject l = busLines.getJSONObject(i);
                List<Stop> route = new ArrayList<>();
                JSONArray ids = l.getJSONArray("stops");
                for (int j = 0; j < ids.length(); j++) {
                    Stop stop = stops.get(ids.getString(j));
                    if (stop != null) route.add(stop);
                }
                if (route.size() < 2) continue;
                String name = l.getString("lineName"), fare = l.optString("price").replaceAll("[^0-9.]", "");
                Date first = time(l.optString("earlyHour")), last = time(l.optString("lastHour"));
                found.add(new Line(l.getString("lineId"), name,
                        name + "(" + route.get(0).name + "--" + route.get(route.size() - 1).name + ")",
                        fare.isEmpty() ? 0 : Float.parseFloat(fare), first, last,
                        first != null && last != null && last.before(first), route));
            }
            return found;
        } catch (IOException | JSONException | NumberFormatException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    /** a time of day "HH:mm" as a Date on 1 January 1970, local time; null when there is none */
    private static Date time(String text) {
        try {
            return new SimpleDateFormat("HH:mm", Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
