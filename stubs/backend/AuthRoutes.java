// Stand-in backend (see BackendServer): SMS codes, login sessions, the user's card.
package backend;

import java.security.SecureRandom;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

final class AuthRoutes {
    /** how long an SMS code may be used, in milliseconds */
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {}

    static void register(BackendServer s) {
        s.route("/auth/smscode", call -> {
            String mobile = mobile(call);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.smsOutbox.put(mobile, new Object[] {code, System.currentTimeMillis()});
            return "验证码已发送";
        });
        s.route("/auth/authDeposit", call -> {
            String mobile = mobile(call);
            Object[] sent = s.smsOutbox.get(mobile);
            if (sent == null || !sent[0].equals(call.param("code")) || System.currentTimeMillis() - (Long) sent[1] > CODE_LIFETIME) {
                throw new BackendServer.Failure("1002", "验证码错误或已过期");
            }
            s.smsOutbox.remove(mobile);
            JSONObject user = userByMobile(s, mobile);
            if (user == null) {
                // the id after the last one given, so a deleted user's id is not given again
                JSONArray users = s.data.getJSONArray("users");
                int id = s.data.getInt("lastUserId") + 1;
                s.data.put("lastUserId", id);
                user = new JSONObject().put("userId", String.valueOf(id)).put("mobile", mobile)
                        .put("nickName", "").put("sex", 2);
                users.put(user);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, user.getString("userId"));
            return new JSONObject(user.toString()).put("token", token).put("needPhone", false);
        });
        s.route("/auth/logout", call -> {
            s.userOf(call);
            s.sessions.remove(call.param("token"));
            return true;
        });
        s.route("/user/uploadAvatar", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) throw new BackendServer.Failure("1003", "文件为空");
            String name = "avatar-" + s.userOf(call) + "-" + s.uploads.size() + ".png";
            s.uploads.put(name, file);
            return "/files/" + name;
        });
        s.route("/user/update", call -> {
            JSONObject user = user(s, s.userOf(call));
            if (call.body.has("imgUrl")) user.put("avatarUrl", call.param("imgUrl"));
            if (call.body.has("nickName")) user.put("nickName", call.param("nickName"));
            if (call.body.has("signature")) user.put("signature", call.param("signature"));
            // the form's gender word as the code the login answer carries: 0 male, 1 female, 2 unknown
            int sex = java.util.Arrays.asList("Male", "Female").indexOf(call.param("sex"));
            user.put("sex", sex < 0 ? 2 : sex);
            return true;
        });
        s.route("/realName/save", call -> {
            String idNum = call.param("identityCard");
            if (!idNum.matches("\\d{17}[\\dXx]")) throw new BackendServer.Failure("1004", "身份证号格式错误");
            user(s, s.userOf(call)).put("idNum", idNum).put("realName", call.param("name"));
            return true;
        });
        s.route("/user/unRegister", call -> {
            String userId = s.userOf(call);
            JSONArray users = s.data.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                if (userId.equals(users.getJSONObject(i).getString("userId"))) users.remove(i);
            }
            s.sessions.values().removeIf(userId::equals);
            return true;
        });
        s.route("/employee/isEmployee", call -> user(s, s.userOf(call)).optInt("employee", 0));
        // the employee's data page, opened with a token of its own for the logged-in employee
        s.route("/auth/thirdToken", call -> {
            JSONObject user = user(s, s.userOf(call));
            if (user.optInt("employee", 0) == 0) throw new BackendServer.Failure("403", "非员工");
            return new JSONObject().put("url", "https://h5.transit.example/data/index.html?userId=" + user.getString("userId"))
                    .put("token", UUID.randomUUID().toString().replace("-", "")).put("time", System.currentTimeMillis());
        });
    }

    private static String mobile(BackendServer.Call call) throws BackendServer.Failure {
        String mobile = call.param("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) throw new BackendServer.Failure("1001", "手机号格式错误");
        return mobile;
    }

    static JSONObject user(BackendServer s, String userId) throws Exception {
        JSONArray users = s.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (userId.equals(users.getJSONObject(i).getString("userId"))) return users.getJSONObject(i);
        }
        throw new BackendServer.Failure("404", "用户不存在");
    }

    private static JSONObject userByMobile(BackendServer s, String mobile) throws Exception {
        JSONArray users = s.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (mobile.equals(users.getJSONObject(i).getString("mobile"))) return users.getJSONObject(i);
        }
        return null;
    }
}
