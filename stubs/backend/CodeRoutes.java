// Stand-in backend (see BackendServer): the ride code, the card and the rider's account.
package backend;

import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;

final class CodeRoutes {
    /** the ride code changes every minute */
    static final long CODE_PERIOD = 60 * 1000;

    private CodeRoutes() {}

    static void register(BackendServer s) {
        BackendServer.Route openCard = call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            if (!user.has("cardNo")) user.put("cardNo", "33060000" + user.getString("userId"));
            return new JSONObject().put("cardNo", user.getString("cardNo")).put("userId", user.getString("userId"))
                    .put("cardStatus", 1).put("codeStatus", 1);
        };
        s.route("/app/v1/bus/selfOpenCard", openCard);
        s.route("/app/v1/bus/wechat/openCard", openCard);
        s.route("/app/v1/bus/wechat/qrCode", call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            // V20000: the card is not opened yet, the app opens it and asks again
            if (!user.has("cardNo")) throw new BackendServer.Failure("V20000", "未开通乘车卡");
            long window = System.currentTimeMillis() / CODE_PERIOD;
            String payload = "SXBUS|" + user.getString("cardNo") + "|" + user.getString("userId") + "|" + window;
            return new JSONObject().put("qrCode", hex(payload.getBytes(StandardCharsets.UTF_8)));
        });
        s.route("/account/getAccountInfo", call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            JSONArray accounts = new JSONArray();
            if (user.has("cardNo")) {
                accounts.put(new JSONObject().put("ecardNo", user.getString("cardNo"))
                        .put("balance", String.format("%.2f", user.optInt("balanceFen", 0) / 100.0)).put("paymentStat", "1"));
            }
            return accounts;
        });
        s.route("/employee/getUserType", call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            boolean employee = user.optInt("employee", 0) != 0;
            return new JSONObject().put("emp", employee).put("type", employee ? "员工" : "");
        });
        s.route("/app/v2/activity/high/activity", call -> {
            JSONArray activities = s.data.optJSONArray("rideActivities");
            JSONArray online = HomeRoutes.online(activities == null ? new JSONArray() : activities);
            return online.length() == 0 ? null : online.get(0);
        });
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
