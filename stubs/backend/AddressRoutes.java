// Stand-in backend (see BackendServer): the rider's commonly used addresses, and the v2 line detail a route plan's step reads.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddressRoutes {
    /** what the rider sets on an address; id and topStatus are the server's */
    private static final String[] FIELDS = {"locationName", "longitudeInfo", "latitudeInfo", "cityName", "locationDetail", "labelText"};
    private static final String[] ANSWER = {"id", "locationName", "longitudeInfo", "latitudeInfo", "cityName", "locationDetail", "labelText", "topStatus"};

    private AddressRoutes() {}

    static void register(BackendServer s) {
        s.route("/app/v2/bus/oftenUseLocation/list", call -> {
            // the rider's addresses, pinned (topStatus "1") first, then newest first
            String userId = s.userOf(call);
            JSONArray all = s.data.getJSONArray("addresses"), out = new JSONArray();
            List<JSONObject> mine = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) if (userId.equals(all.getJSONObject(i).getString("userId"))) mine.add(all.getJSONObject(i));
            mine.sort(Comparator.comparing((JSONObject a) -> !"1".equals(a.optString("topStatus"))).thenComparing(a -> -a.optInt("id")));
            for (JSONObject a : mine) out.put(new JSONObject(a, ANSWER));
            return out;
        });
        s.route("/app/v2/bus/oftenUseLocation/save", call -> {
            String userId = s.userOf(call);
            JSONArray all = s.data.getJSONArray("addresses");
            int id = 1;
            for (int i = 0; i < all.length(); i++) id = Math.max(id, all.getJSONObject(i).getInt("id") + 1);
            JSONObject address = edit(new JSONObject().put("id", id).put("userId", userId).put("topStatus", "0"), call);
            all.put(address);
            return new JSONObject(address, ANSWER);
        });
        s.route("/app/v2/bus/oftenUseLocation/update", call -> {
            JSONObject address = s.data.getJSONArray("addresses").getJSONObject(find(s, call));
            return new JSONObject(edit(address, call), ANSWER);
        });
        s.route("/app/v2/bus/oftenUseLocation/delete", call -> {
            s.data.getJSONArray("addresses").remove(find(s, call));
            return true;
        });
        s.route("/app/v2/bus/oftenUseLocation/setTop", call -> {
            JSONObject address = s.data.getJSONArray("addresses").getJSONObject(find(s, call));
            String top = call.param("topStatus");
            if (!top.equals("0") && !top.equals("1")) throw new BackendServer.Failure("400", "topStatus 应为 0 或 1");
            return new JSONObject(address.put("topStatus", top), ANSWER);
        });
        s.route("/app/v2/bus/new/exchangeId", call -> {
            // the route planner plans on the seed's lines, so the map's line id is the line's own id
            return new JSONObject().put("realLineId", line(s, call.param("amapId")).getString("lineId"));
        });
        s.route("/app/v2/bus/new/line", call -> {
            // the same answer as BusRoutes' /central/busData/line, for the encrypted lineCode
            if (call.param("lineCode").isEmpty()) throw new BackendServer.Failure("400", "缺少参数 lineCode");
            String lineId;
            try {
                lineId = s.decryptId(call.param("lineCode"));
            } catch (Exception e) {
                lineId = call.param("lineCode");
            }
            JSONObject line = line(s, lineId);
            JSONArray stops = line.getJSONArray("stops"), buses = line.getJSONArray("buses"), list = new JSONArray(), busList = new JSONArray();
            for (int t = 0; t < stops.length(); t++) {
                JSONObject st = station(s, stops.getString(t));
                JSONObject stop = new JSONObject().put("stopNo", t + 1).put("stopId", st.getString("stopId")).put("stopName", st.getString("stopName"))
                        .put("latitude", String.valueOf(st.getDouble("lat"))).put("longitude", String.valueOf(st.getDouble("lng")));
                // the buses at or before this stop, nearest first, and the metres each still has to go
                List<int[]> coming = new ArrayList<>();
                for (int i = 0; i < buses.length(); i++) {
                    int at = buses.getJSONObject(i).getInt("stopIndex") - 1;
                    if (at > t) continue;
                    double metres = 0;
                    for (int k = at; k < t; k++) metres += segment(s, stops, k);
                    coming.add(new int[] {t - at, (int) Math.round(metres)});
                }
                coming.sort(Comparator.comparingInt(c -> c[0]));
                if (coming.size() > 0) stop.put("firstBusDistance", String.valueOf(coming.get(0)[1]));
                if (coming.size() > 1) stop.put("secondBusDistance", String.valueOf(coming.get(1)[1]));
                list.put(stop);
            }
            for (int i = 0; i < buses.length(); i++) {
                JSONObject bus = buses.getJSONObject(i), at = station(s, stops.getString(bus.getInt("stopIndex") - 1));
                busList.put(new JSONObject().put("busNo", bus.getString("busId")).put("busId", bus.getString("busId")).put("arrived", 1)
                        .put("busOrder", bus.getInt("stopIndex")).put("latitude", at.getDouble("lat")).put("longitude", at.getDouble("lng")).put("busType", "1"));
            }
            String start = station(s, stops.getString(0)).getString("stopName");
            JSONObject base = new JSONObject().put("lineId", line.getString("lineId")).put("lineName", line.getString("lineName"))
                    .put("startStop", start).put("endStop", station(s, stops.getString(stops.length() - 1)).getString("stopName"))
                    .put("earlyHour", line.getString("earlyHour")).put("lastHour", line.getString("lastHour")).put("price", line.getString("price"))
                    .put("direction", line.opt("direction")).put("startStationName", start).put("currentTime", BackendServer.now("yyyy-MM-dd HH:mm:ss"));
            return new JSONObject().put("lineDetailBaseDto", base).put("stopDetailList", list).put("lineBusDtoList", busList);
        });
    }

    /** the address's rider-set fields from the request; a place needs its name and both coordinates */
    private static JSONObject edit(JSONObject address, BackendServer.Call call) throws Exception {
        for (String field : FIELDS) if (call.body.has(field) && !call.body.isNull(field)) address.put(field, call.param(field));
        for (String field : new String[] {"locationName", "latitudeInfo", "longitudeInfo"}) {
            if (address.optString(field).isEmpty()) throw new BackendServer.Failure("400", "缺少参数 " + field);
        }
        return address;
    }

    /** the index in "addresses" of the logged-in rider's address with the request's id */
    private static int find(BackendServer s, BackendServer.Call call) throws Exception {
        String userId = s.userOf(call);
        int id = call.body.optInt("id", 0);
        JSONArray all = s.data.getJSONArray("addresses");
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getInt("id") == id && userId.equals(a.getString("userId"))) return i;
        }
        throw new BackendServer.Failure("404", "没有该常用地址: " + id);
    }

    private static JSONObject line(BackendServer s, String lineId) throws Exception {
        JSONArray lines = s.data.getJSONArray("busLines");
        for (int i = 0; i < lines.length(); i++) if (lineId.equals(lines.getJSONObject(i).getString("lineId"))) return lines.getJSONObject(i);
        throw new BackendServer.Failure("404", "没有该线路: " + lineId);
    }

    private static JSONObject station(BackendServer s, String stopId) throws Exception {
        JSONArray stations = s.data.getJSONArray("stations");
        for (int i = 0; i < stations.length(); i++) if (stopId.equals(stations.getJSONObject(i).getString("stopId"))) return stations.getJSONObject(i);
        throw new BackendServer.Failure("404", "没有该站点: " + stopId);
    }

    /** metres from stop k to stop k + 1, as BusRoutes reckons them */
    private static double segment(BackendServer s, JSONArray stops, int k) throws Exception {
        JSONObject a = station(s, stops.getString(k)), b = station(s, stops.getString(k + 1));
        double dLat = Math.toRadians(b.getDouble("lat") - a.getDouble("lat")), dLng = Math.toRadians(b.getDouble("lng") - a.getDouble("lng"));
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getDouble("lat"))) * Math.cos(Math.toRadians(b.getDouble("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
