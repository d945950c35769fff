// Stand-in backend (see BackendServer): real-time buses, from the seed's stations and bus lines.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BusRoutes {
    /** buses run at 20 km/h, in metres a second */
    private static final double SPEED = 20000 / 3600.0;
    private static final double NEARBY_METRES = 3000;
    private static final String BUS_TYPE = "1";

    /** a bus on its way to a stop: the stops and metres still to go, and the seconds that takes */
    private record Eta(JSONObject bus, int stops, int metres, int seconds) {}

    private BusRoutes() {}

    static void register(BackendServer s) {
        s.route("/central/busData/nearByMix", call -> {
            double lat = number(call, "latitude"), lng = number(call, "longitude");
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject st : all(s, "stations")) {
                int d = (int) Math.round(distance(lat, lng, st.getDouble("lat"), st.getDouble("lng")));
                if (d <= NEARBY_METRES) near.add(stationInfo(st, d));
            }
            near.sort(Comparator.comparingInt(info -> info.optInt("distance")));
            Map<String, JSONObject> byName = new LinkedHashMap<>();
            for (JSONObject info : near) {
                JSONObject group = byName.get(info.getString("stopName"));
                if (group == null) {
                    group = new JSONObject().put("stationName", info.getString("stopName")).put("stationList", new JSONArray())
                            .put("lines", new JSONArray()).put("lineList", new JSONArray());
                    byName.put(info.getString("stopName"), group);
                }
                group.getJSONArray("stationList").put(info);
                for (JSONObject line : through(s, info.getString("stopId"))) {
                    group.getJSONArray("lineList").put(lineInfo(s, line, info.getString("stopId")));
                    if (!group.getJSONArray("lines").toString().contains("\"" + line.getString("lineName") + "\"")) {
                        group.getJSONArray("lines").put(line.getString("lineName"));
                    }
                }
            }
            return new JSONArray(byName.values());
        });
        s.route("/central/busData/searchMix", call -> {
            String keyword = call.param("keyword").trim();
            JSONArray lines = new JSONArray();
            Map<String, JSONObject> stations = new LinkedHashMap<>();
            if (keyword.isEmpty()) return new JSONObject().put("lineDetailList", lines).put("stopDetailList", new JSONArray());
            for (JSONObject line : all(s, "busLines")) {
                if (line.getString("lineName").contains(keyword)) lines.put(lineBase(s, line));
            }
            boolean located = call.body.has("latitude") && call.body.has("longitude");
            for (JSONObject st : all(s, "stations")) {
                String name = st.getString("stopName");
                if (!name.contains(keyword)) continue;
                int d = located ? (int) Math.round(distance(number(call, "latitude"), number(call, "longitude"), st.getDouble("lat"), st.getDouble("lng"))) : 0;
                if (!stations.containsKey(name)) stations.put(name, new JSONObject().put("stopName", name).put("stops", new JSONArray()));
                stations.get(name).getJSONArray("stops").put(stationInfo(st, d));
            }
            return new JSONObject().put("lineDetailList", lines).put("stopDetailList", new JSONArray(stations.values()));
        });
        BackendServer.Route lineDetail = call -> {
            JSONObject line = line(s, id(s, call, "lineCode"));
            JSONArray stops = line.getJSONArray("stops"), list = new JSONArray();
            for (int t = 0; t < stops.length(); t++) {
                JSONObject st = station(s, stops.getString(t));
                JSONObject stop = new JSONObject().put("stopNo", t + 1).put("stopId", st.getString("stopId"))
                        .put("stopName", st.getString("stopName"))
                        .put("latitude", String.valueOf(st.getDouble("lat"))).put("longitude", String.valueOf(st.getDouble("lng")));
                List<Eta> etas = approaching(s, line, t);
                if (etas.size() > 0) stop.put("firstBusDistance", String.valueOf(etas.get(0).metres()));
                if (etas.size() > 1) stop.put("secondBusDistance", String.valueOf(etas.get(1).metres()));
                list.put(stop);
            }
            JSONObject base = lineBase(s, line).put("direction", line.opt("direction"))
                    .put("startStationName", station(s, stops.getString(0)).getString("stopName"))
                    .put("currentTime", BackendServer.now("yyyy-MM-dd HH:mm:ss"));
            return new JSONObject().put("lineDetailBaseDto", base).put("stopDetailList", list).put("lineBusDtoList", buses(s, line));
        };
        s.route("/central/busData/line", lineDetail);
        // the v2 line detail a route plan's step reads is the same answer
        s.route("/app/v2/bus/new/line", lineDetail);
        s.route("/app/v2/bus/new/exchangeId", call -> {
            // the route planner plans on the seed's lines, so the map's line id is the line's own id
            return new JSONObject().put("realLineId", line(s, call.param("amapId")).getString("lineId"));
        });
        s.route("/central/busData/stationMix", call -> {
            JSONObject st = station(s, id(s, call, "destinationId"));
            String stopId = st.getString("stopId");
            JSONArray lines = new JSONArray();
            for (JSONObject line : through(s, stopId)) lines.put(lineInfo(s, line, stopId));
            JSONObject stop = new JSONObject().put("stopId", stopId).put("stopName", st.getString("stopName"))
                    .put("latitude", st.getDouble("lat")).put("longitude", st.getDouble("lng"));
            return new JSONObject().put("stopDto", stop).put("lineList", lines);
        });
        s.route("/central/busData/planTime", call -> {
            JSONObject line = line(s, id(s, call, "lineCode"));
            JSONArray stops = line.getJSONArray("stops"), buses = line.getJSONArray("buses"), plan = new JSONArray();
            int firstLeg = stops.length() < 2 ? 0 : (int) Math.round(segment(s, stops, 0) / SPEED / 60);
            int every = Math.max(1, line.getInt("intervalMinutes"));
            for (int m = minutes(line.getString("earlyHour")), n = 1; m <= minutes(line.getString("lastHour")); m += every, n++) {
                Object plate = buses.length() == 0 ? null : buses.getJSONObject((n - 1) % buses.length()).getString("busId");
                plan.put(new JSONObject().put("planNo", n).put("planStartTime", clock(m)).put("planEndTime", clock(m + firstLeg))
                        .put("busId", plate).put("busNo", plate));
            }
            return plan;
        });
        s.route("/central/busData/detailStopNoData", call -> {
            JSONObject line = line(s, id(s, call, "lineId"));
            int t = (int) number(call, "stopNo") - 1;
            if (t < 0 || t >= line.getJSONArray("stops").length()) {
                throw new BackendServer.Failure("404", line.getString("lineName") + "没有第" + (t + 1) + "站");
            }
            JSONArray forecast = new JSONArray();
            for (Eta e : approaching(s, line, t)) {
                JSONObject at = position(s, line, e.bus());
                long when = System.currentTimeMillis() + e.seconds() * 1000L;
                forecast.put(new JSONObject().put("busId", e.bus().getString("busId")).put("busNo", e.bus().getString("busId"))
                        .put("busType", BUS_TYPE).put("busOrder", String.valueOf(e.bus().getInt("stopIndex"))).put("arrived", "1")
                        .put("latitude", String.valueOf(at.getDouble("lat"))).put("longitude", String.valueOf(at.getDouble("lng")))
                        .put("preTime", String.valueOf(e.seconds())).put("distance", e.metres())
                        .put("preDateTime", new java.text.SimpleDateFormat("HH:mm", Locale.CHINA).format(new java.util.Date(when))));
            }
            return new JSONObject().put("lineDetailDto", forecast).put("lineBusDtoList", buses(s, line));
        });
        s.route("/app/v2/bus/new/customDetailByCarNo", call -> {
            String key = plate(call.param("busId"));
            if (key.isEmpty()) throw new BackendServer.Failure("400", "缺少参数 busId");
            boolean like = call.body.optBoolean("like", false);
            JSONArray found = new JSONArray();
            for (JSONObject line : all(s, "busLines")) {
                JSONArray buses = line.getJSONArray("buses");
                for (int i = 0; i < buses.length(); i++) {
                    JSONObject bus = buses.getJSONObject(i), at = position(s, line, bus);
                    String p = plate(bus.getString("busId"));
                    if (like ? !p.contains(key) : !p.equals(key)) continue;
                    found.put(new JSONObject().put("lineId", line.getString("lineId")).put("lineName", line.getString("lineName"))
                            .put("busNo", bus.getString("busId")).put("busId", bus.getString("busId"))
                            .put("longitude", at.getDouble("lng")).put("latitude", at.getDouble("lat")));
                }
            }
            return new JSONObject().put("lineBusDtoList", found);
        });
        s.route("/central/busData/new/favorites", call -> {
            JSONArray favorites = call.body.optJSONArray("favorites"), out = new JSONArray();
            if (favorites == null) throw new BackendServer.Failure("400", "缺少参数 favorites");
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject f = favorites.getJSONObject(i);
                JSONObject line = line(s, plain(s, f.optString("l"))), st = station(s, plain(s, f.optString("s")));
                List<Eta> etas = approaching(s, line, stopIndex(line, st.getString("stopId")));
                out.put(lineBase(s, line).put("stopId", st.getString("stopId")).put("stopName", st.getString("stopName"))
                        .put("nearBus", stopsAway(line, etas)).put("preTime", etas.isEmpty() ? 0 : etas.get(0).seconds())
                        .put("latitude", st.getDouble("lat")).put("longitude", st.getDouble("lng")));
            }
            return out;
        });
    }

    /** the line's fields that every answer about a line carries */
    private static JSONObject lineBase(BackendServer s, JSONObject line) throws Exception {
        JSONArray stops = line.getJSONArray("stops");
        return new JSONObject().put("lineId", line.getString("lineId")).put("lineName", line.getString("lineName"))
                .put("startStop", station(s, stops.getString(0)).getString("stopName"))
                .put("endStop", station(s, stops.getString(stops.length() - 1)).getString("stopName"))
                .put("earlyHour", line.getString("earlyHour")).put("lastHour", line.getString("lastHour")).put("price", line.getString("price"));
    }

    /** a line as seen from one of its stops: the next stop, the terminus and the buses coming */
    private static JSONObject lineInfo(BackendServer s, JSONObject line, String stopId) throws Exception {
        JSONArray stops = line.getJSONArray("stops"), busList = new JSONArray();
        int t = stopIndex(line, stopId);
        List<Eta> etas = approaching(s, line, t);
        for (Eta e : etas) {
            JSONObject at = position(s, line, e.bus());
            busList.put(new JSONObject().put("busId", e.bus().getString("busId")).put("busOrder", String.valueOf(e.bus().getInt("stopIndex")))
                    .put("arrived", "1").put("busType", BUS_TYPE).put("latitude", String.valueOf(at.getDouble("lat")))
                    .put("longitude", String.valueOf(at.getDouble("lng"))).put("preTime", e.seconds()).put("distance", e.metres()));
        }
        return new JSONObject().put("lineId", line.getString("lineId")).put("realLineId", line.getString("lineId"))
                .put("lineName", line.getString("lineName"))
                .put("nextStationName", t + 1 < stops.length() ? station(s, stops.getString(t + 1)).getString("stopName") : null)
                .put("endStationName", station(s, stops.getString(stops.length() - 1)).getString("stopName"))
                .put("stopsFromCurrentStation", stopsAway(line, etas)).put("busList", busList);
    }

    /** stops to the nearest bus, 0 when one is at the stop; none coming: -2 in service hours, -4 outside */
    private static int stopsAway(JSONObject line, List<Eta> etas) throws JSONException {
        if (!etas.isEmpty()) return etas.get(0).stops();
        String now = BackendServer.now("HH:mm");
        return now.compareTo(line.getString("earlyHour")) >= 0 && now.compareTo(line.getString("lastHour")) <= 0 ? -2 : -4;
    }

    /** the line's buses at or before its stop t (0-based), nearest first; each bus stands at its stopIndex stop */
    private static List<Eta> approaching(BackendServer s, JSONObject line, int t) throws Exception {
        JSONArray stops = line.getJSONArray("stops"), buses = line.getJSONArray("buses");
        List<Eta> etas = new ArrayList<>();
        for (int i = 0; i < buses.length(); i++) {
            JSONObject bus = buses.getJSONObject(i);
            int at = bus.getInt("stopIndex") - 1;
            if (at > t) continue;
            double metres = 0;
            for (int k = at; k < t; k++) metres += segment(s, stops, k);
            etas.add(new Eta(bus, t - at, (int) Math.round(metres), (int) Math.round(metres / SPEED)));
        }
        etas.sort(Comparator.comparingInt(Eta::stops));
        return etas;
    }

    /** every bus of the line where it stands */
    private static JSONArray buses(BackendServer s, JSONObject line) throws Exception {
        JSONArray buses = line.getJSONArray("buses"), out = new JSONArray();
        for (int i = 0; i < buses.length(); i++) {
            JSONObject bus = buses.getJSONObject(i), at = position(s, line, bus);
            out.put(new JSONObject().put("busNo", bus.getString("busId")).put("busId", bus.getString("busId")).put("arrived", 1)
                    .put("busOrder", bus.getInt("stopIndex")).put("latitude", at.getDouble("lat")).put("longitude", at.getDouble("lng"))
                    .put("busType", BUS_TYPE));
        }
        return out;
    }

    private static JSONObject position(BackendServer s, JSONObject line, JSONObject bus) throws Exception {
        return station(s, line.getJSONArray("stops").getString(bus.getInt("stopIndex") - 1));
    }

    private static double segment(BackendServer s, JSONArray stops, int k) throws Exception {
        JSONObject a = station(s, stops.getString(k)), b = station(s, stops.getString(k + 1));
        return distance(a.getDouble("lat"), a.getDouble("lng"), b.getDouble("lat"), b.getDouble("lng"));
    }

    private static JSONObject stationInfo(JSONObject st, int distance) throws JSONException {
        return new JSONObject().put("stopId", st.getString("stopId")).put("stopName", st.getString("stopName")).put("distance", distance)
                .put("latitude", String.valueOf(st.getDouble("lat"))).put("longitude", String.valueOf(st.getDouble("lng")));
    }

    private static List<JSONObject> all(BackendServer s, String key) throws JSONException {
        JSONArray array = s.data.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private static List<JSONObject> through(BackendServer s, String stopId) throws JSONException {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : all(s, "busLines")) {
            if (line.getJSONArray("stops").toString().contains("\"" + stopId + "\"")) lines.add(line);
        }
        return lines;
    }

    private static int stopIndex(JSONObject line, String stopId) throws Exception {
        JSONArray stops = line.getJSONArray("stops");
        for (int i = 0; i < stops.length(); i++) if (stopId.equals(stops.getString(i))) return i;
        throw new BackendServer.Failure("404", line.getString("lineName") + "不经过站点: " + stopId);
    }

    private static JSONObject line(BackendServer s, String lineId) throws Exception {
        for (JSONObject line : all(s, "busLines")) if (lineId.equals(line.getString("lineId"))) return line;
        throw new BackendServer.Failure("404", "没有该线路: " + lineId);
    }

    private static JSONObject station(BackendServer s, String stopId) throws Exception {
        for (JSONObject st : all(s, "stations")) if (stopId.equals(st.getString("stopId"))) return st;
        throw new BackendServer.Failure("404", "没有该站点: " + stopId);
    }

    /** an id the app sends encrypted, read back; one that does not decrypt is taken as it is */
    private static String id(BackendServer s, BackendServer.Call call, String name) throws BackendServer.Failure {
        if (call.param(name).isEmpty()) throw new BackendServer.Failure("400", "缺少参数 " + name);
        return plain(s, call.param(name));
    }

    private static String plain(BackendServer s, String value) {
        try {
            return s.decryptId(value);
        } catch (Exception e) {
            return value;
        }
    }

    private static double number(BackendServer.Call call, String name) throws BackendServer.Failure {
        try {
            return Double.parseDouble(call.param(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("400", "缺少参数 " + name);
        }
    }

    private static String plate(String busId) {
        return busId.replace("·", "").replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static String clock(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
