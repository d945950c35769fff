// Stand-in backend (see BackendServer): the rider's commonly used addresses.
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
}
