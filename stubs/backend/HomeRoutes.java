// Stand-in backend (see BackendServer): the start's and the main tabs' endpoints.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeRoutes {
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private HomeRoutes() {}

    static void register(BackendServer s) {
        s.route("/app/common/v2/home/load", call -> {
            JSONObject home = new JSONObject(s.data.getJSONObject("home").toString());
            home.put("messageList", first(online(messages(s, "MODE4")), 5));
            home.put("newsInfoList", first(online(messages(s, "MODE43")), 3));
            home.put("currentDate", BackendServer.now("yyyy-MM-dd"));
            home.put("currentDay", WEEKDAYS[java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1]);
            return home;
        });
        BackendServer.Route messageList = call -> page(online(messages(s, code(call))), call);
        s.route("/app/common/v2/user/getMessageList", messageList);
        s.route("/app/common/v2/user/getCommonMsgList", messageList);
        s.route("/app/common/v2/config/getListByModel", call -> {
            JSONArray blocks = s.data.getJSONObject("models").optJSONArray(code(call));
            if (blocks == null) throw new BackendServer.Failure("404", "没有该模块: " + code(call));
            String lineId = call.param("lineId");
            JSONArray out = new JSONArray();
            for (int i = 0; i < blocks.length(); i++) {
                JSONObject block = blocks.getJSONObject(i);
                if (lineId.isEmpty() || !block.has("lineId") || lineId.equals(block.optString("lineId"))) out.put(block);
            }
            return out;
        });
        s.route("/appConfig", call -> {
            JSONArray config = s.data.getJSONObject("appConfig").optJSONArray(call.param("dataId"));
            if (config == null) throw new BackendServer.Failure("404", "没有该配置: " + call.param("dataId"));
            return config;
        });
        s.route("/app/common/v2/version/check", call -> {
            JSONObject latest = s.data.getJSONObject("version");
            int current = Integer.parseInt(call.param("version").isEmpty() ? "0" : call.param("version"));
            boolean newer = latest.getInt("version") > current;
            JSONObject answer = new JSONObject(latest.toString());
            answer.put("promptUpdate", newer ? 1 : 0).put("state", newer ? 1 : 0);
            if (!newer) answer.put("version", current).put("forceUpdate", 0);
            return answer;
        });
    }

    private static String code(BackendServer.Call call) throws BackendServer.Failure {
        String code = call.param("code");
        if (code.isEmpty()) throw new BackendServer.Failure("400", "缺少参数 code");
        return code;
    }

    private static JSONArray messages(BackendServer s, String code) throws JSONException, BackendServer.Failure {
        JSONArray list = s.data.getJSONObject("messages").optJSONArray(code);
        if (list == null) throw new BackendServer.Failure("404", "没有该栏目: " + code);
        return list;
    }

    /** the blocks whose onlineTime..overdueTime holds now */
    static JSONArray online(JSONArray blocks) throws JSONException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        JSONArray out = new JSONArray();
        for (int i = 0; i < blocks.length(); i++) {
            JSONObject b = blocks.getJSONObject(i);
            try {
                if (f.parse(b.getString("onlineTime")).after(now) || f.parse(b.getString("overdueTime")).before(now)) continue;
            } catch (ParseException e) {
                continue;
            }
            out.put(b);
        }
        return out;
    }

    /** page (from 1) of limit items; both from the request, 1 and 10 when absent */
    static JSONArray page(JSONArray all, BackendServer.Call call) throws JSONException {
        int page = Math.max(1, call.body.optInt("page", 1)), limit = Math.max(1, call.body.optInt("limit", 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(all.length(), page * limit); i++) out.put(all.get(i));
        return out;
    }

    private static JSONArray first(JSONArray all, int n) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < Math.min(n, all.length()); i++) out.put(all.get(i));
        return out;
    }
}
