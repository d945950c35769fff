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

    /** the balance the account may not reach, in fen */
    static final int BALANCE_CAP = 20000;

    static void registerRecharge(BackendServer s) {
        s.route("/account/recharge", call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            if (!user.has("cardNo")) throw new BackendServer.Failure("V20000", "未开通乘车卡");
            int fen = (int) Math.round(Double.parseDouble(call.param("amt")) * 100);
            if (fen <= 0) throw new BackendServer.Failure("400", "充值金额错误");
            if (user.optInt("balanceFen", 0) + fen >= BALANCE_CAP) throw new BackendServer.Failure("3001", "账户余额不能超过200元");
            String channel = call.param("channel");
            String orderNo = "R" + System.currentTimeMillis() + s.data.getJSONArray("orders").length();
            s.data.getJSONArray("orders").put(new JSONObject().put("orderNo", orderNo).put("userId", user.getString("userId"))
                    .put("fen", fen).put("channel", channel).put("paid", false).put("createTime", BackendServer.now("yyyy-MM-dd HH:mm:ss")));
            String amount = String.format("%.2f", fen / 100.0);
            Object order;
            if ("2".equals(channel)) {
                // The prepayid is this stub's own order number and the sign is only that number in
                // hex, whereas a WeChat Pay app payment takes a prepay id issued by WeChat and a
                // sign computed with the merchant key.
                order = new JSONObject().put("partnerid", "1900000109").put("prepayid", orderNo).put("noncestr", orderNo.substring(1))
                        .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("packageValue", "Sign=WXPay").put("sign", hex(orderNo.getBytes(StandardCharsets.UTF_8)));
            } else {
                // This Alipay order string carries only the trade number, amount and subject, with
                // no app_id or sign, both of which an order string for the Alipay SDK includes.
                order = "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + "乘车码充值";
            }
            return new JSONArray().put(order);
        });
        s.route("/account/refundAll", call -> {
            JSONObject user = AuthRoutes.user(s, s.userOf(call));
            int balance = user.optInt("balanceFen", 0);
            if (balance < 100) throw new BackendServer.Failure("3002", "余额小于1元，无法提现");
            // the amount in fen, or in yuan as the refund form sends the balance text ("23.50")
            Object amt = call.body.opt("amt");
            int fen = amt instanceof String && ((String) amt).contains(".") ? (int) Math.round(Double.parseDouble((String) amt) * 100) : call.body.optInt("amt", -1);
            if (fen != balance) throw new BackendServer.Failure("3003", "提现金额与账户余额不符");
            s.data.getJSONArray("refunds").put(new JSONObject().put("orderNo", "W" + System.currentTimeMillis())
                    .put("userId", user.getString("userId")).put("fen", balance).put("createTime", BackendServer.now("yyyy-MM-dd HH:mm:ss")));
            user.put("balanceFen", 0);
            return true;
        });
        s.route("/card/orderList", call -> {
            // the rider's trips, newest first, ten a page; queryMonth ("yyyy-MM-dd") keeps one month's
            String userId = s.userOf(call);
            String month = call.param("queryMonth").length() >= 7 ? call.param("queryMonth").substring(0, 7) : "";
            JSONArray rides = s.data.getJSONArray("rides"), page = new JSONArray();
            int skip = (Math.max(1, call.body.optInt("pageNum", 1)) - 1) * 10;
            for (int i = 0; i < rides.length() && page.length() < 10; i++) {
                JSONObject ride = rides.getJSONObject(i);
                if (!userId.equals(ride.getString("userId")) || !ride.getString("actualOrderTime").startsWith(month)) continue;
                if (skip-- > 0) continue;
                page.put(ride);
            }
            return page;
        });
        s.route("/account/getCustRefundAcct", call -> {
            JSONObject accounts = AuthRoutes.user(s, s.userOf(call)).optJSONObject("refundAccounts");
            JSONArray ids = accounts == null ? null : accounts.optJSONArray(call.param("channel"));
            JSONArray list = new JSONArray();
            for (int i = 0; ids != null && i < ids.length(); i++) list.put(new JSONObject().put("buyerLogonId", ids.getString(i)));
            return list;
        });
        s.route("/account/getRechargeRefundInfos", call -> {
            String userId = s.userOf(call);
            JSONArray orders = s.data.getJSONArray("orders");
            JSONArray records = new JSONArray();
            JSONArray refunds = s.data.getJSONArray("refunds");
            for (int i = refunds.length() - 1; i >= 0; i--) {
                JSONObject refund = refunds.getJSONObject(i);
                if (!userId.equals(refund.getString("userId"))) continue;
                // checkStatus 0: the withdrawal waits for review
                records.put(new JSONObject().put("type", 2).put("orderNo", refund.getString("orderNo")).put("checkStatus", 0)
                        .put("payStatus", 0).put("orderPrice", refund.getInt("fen")).put("createTime", refund.getString("createTime")));
            }
            for (int i = orders.length() - 1; i >= 0; i--) {
                JSONObject order = orders.getJSONObject(i);
                if (!userId.equals(order.getString("userId"))) continue;
                // 1 recharging (not paid yet), 2 recharged
                records.put(new JSONObject().put("type", 1).put("orderNo", order.getString("orderNo")).put("payChannel", order.getString("channel"))
                        .put("orderStat", order.getBoolean("paid") ? "2" : "1").put("createTime", order.getString("createTime"))
                        .put("tranAmtYuan", String.format("%.2f", order.getInt("fen") / 100.0)));
            }
            int page = Math.max(1, call.body.optInt("pageNo", 1)), size = Math.max(1, call.body.optInt("pageSize", 20));
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(records.length(), page * size); i++) out.put(records.get(i));
            return out;
        });
        s.route("/app/v2/bus/activity/recharge", call -> {
            JSONArray activities = s.data.optJSONArray("rideActivities");
            return HomeRoutes.online(activities == null ? new JSONArray() : activities);
        });
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
