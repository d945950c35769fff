// Stand-in for the app's backend server, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers the endpoints the app's Retrofit services declare with the same envelope
// ({"success", "msg": {"code", "message"}, "data"}). Every answer is computed from the request and from
// the server's state, seeded from seed.json beside this file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {
    /** the setting that points the app's ApiClient at a backend */
    public static final String BASE_URL_PROPERTY = "shaoxing.api.baseUrl";
    /** the setting that gives the app the public key of the server's RSA pair (its ids go out encrypted) */
    public static final String RSA_PUBLIC_KEY_PROPERTY = "shaoxing.rsa.publicKey";
    static final String TOKEN_INVALID = "60001";

    private static BackendServer shared;

    private final HttpServer server;
    private final java.security.KeyPair rsaKeys;
    private final Map<String, Route> routes = new HashMap<>();
    /** state: the seed, changed by the requests */
    JSONObject data;
    /** login token -> userId */
    final Map<String, String> sessions = new HashMap<>();
    /** mobile -> {SMS code sent, when} */
    final Map<String, Object[]> smsOutbox = new HashMap<>();
    /** uploaded files, served under /files/ by name */
    final Map<String, byte[]> uploads = new HashMap<>();

    interface Route {
        Object answer(Call call) throws Exception;
    }

    /** one request: its path, query parameters and JSON body */
    static final class Call {
        final String path;
        final Map<String, String> query = new HashMap<>();
        final JSONObject body;
        /** the file parts of a multipart form: field name -> bytes */
        final Map<String, byte[]> files = new HashMap<>();

        Call(String path, String rawQuery, JSONObject body) {
            this.path = path;
            this.body = body;
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        String param(String name) {
            Object number = body.opt(name);
            // the app writes every JSON number as a double (111.0); a whole one reads as the integer it is
            if (number instanceof Number && ((Number) number).doubleValue() == ((Number) number).longValue()) {
                return String.valueOf(((Number) number).longValue());
            }
            String value = body.optString(name, "");
            return value.isEmpty() ? query.getOrDefault(name, "") : value;
        }
    }

    /** a failure envelope: code and message */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rsaKeys = rsaKeys();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        reset();
        HomeRoutes.register(this);
        BusRoutes.register(this);
        AuthRoutes.register(this);
        CodeRoutes.register(this);
        CodeRoutes.registerRecharge(this);
        AddressRoutes.register(this);
        server.start();
    }

    /**
     * One key pair for the JVM: each Robolectric sandbox loads this class anew, while the app reads the
     * public key from a JVM-wide setting, so the pair is kept in JVM-wide properties too.
     */
    private static synchronized java.security.KeyPair rsaKeys() throws IOException {
        try {
            java.security.KeyFactory factory = java.security.KeyFactory.getInstance("RSA");
            String priv = System.getProperty("shaoxing.backend.rsaPrivateKey");
            if (priv != null) {
                java.util.Base64.Decoder b64 = java.util.Base64.getDecoder();
                return new java.security.KeyPair(
                        factory.generatePublic(new java.security.spec.X509EncodedKeySpec(b64.decode(System.getProperty(RSA_PUBLIC_KEY_PROPERTY)))),
                        factory.generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(b64.decode(priv))));
            }
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            java.security.KeyPair keys = generator.generateKeyPair();
            System.setProperty(RSA_PUBLIC_KEY_PROPERTY, java.util.Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            System.setProperty("shaoxing.backend.rsaPrivateKey", java.util.Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
            return keys;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** the server of this JVM, started on first use; the app's ApiClient is pointed at it */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_PROPERTY, shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** back to the seed state: no sessions, seed balances and records */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("seed.json", e);
        }
        sessions.clear();
        uploads.clear();
        smsOutbox.clear();
    }

    /** the payment provider's notice that an order is paid: the rider's balance goes up by it */
    public synchronized void paid(String orderNo) {
        try {
            JSONArray orders = data.getJSONArray("orders");
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (!orderNo.equals(order.getString("orderNo")) || order.getBoolean("paid")) continue;
                order.put("paid", true);
                JSONObject user = AuthRoutes.user(this, order.getString("userId"));
                user.put("balanceFen", user.optInt("balanceFen", 0) + order.getInt("fen"));
                return;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no unpaid order " + orderNo);
    }

    /** the numbers of the orders not paid yet, oldest first */
    public synchronized java.util.List<String> unpaidOrders() {
        java.util.List<String> unpaid = new java.util.ArrayList<>();
        JSONArray orders = data.optJSONArray("orders");
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONObject order = orders.optJSONObject(i);
            if (!order.optBoolean("paid")) unpaid.add(order.optString("orderNo"));
        }
        return unpaid;
    }

    /** the SMS code last sent to the mobile, as the phone would receive it; null if none */
    public synchronized String smsCodeSentTo(String mobile) {
        Object[] sent = smsOutbox.get(mobile);
        return sent == null ? null : (String) sent[0];
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            serveFile(exchange, path.substring("/files/".length()));
            return;
        }
        JSONObject envelope;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Call call = type.startsWith("multipart/form-data") ? multipart(path, type, raw)
                    : new Call(path, exchange.getRequestURI().getRawQuery(), text.isEmpty() ? new JSONObject() : new JSONObject(text));
            Object answer;
            synchronized (this) {
                answer = answer(call);
            }
            envelope = envelope(true, "200", "成功", absolute(answer));
        } catch (Failure f) {
            envelope = envelope(false, f.code, f.getMessage(), null);
        } catch (JSONException e) {
            envelope = envelope(false, "400", "请求格式错误: " + e.getMessage(), null);
        } catch (Exception e) {
            envelope = envelope(false, "500", String.valueOf(e), null);
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(Call call) throws Exception {
        Route route = routes.get(call.path);
        if (route == null) throw new Failure("404", "未知接口: " + call.path);
        if (call.files.isEmpty() && call.param("appKey").isEmpty()) throw new Failure("400", "缺少公共参数");
        String token = call.param("token");
        if (!token.isEmpty() && !sessions.containsKey(token)) throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
        return route.answer(call);
    }

    /** a multipart form: its text fields become the body, its file parts the call's files */
    private static Call multipart(String path, String type, byte[] raw) throws JSONException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Call call = new Call(path, null, new JSONObject());
        // ISO-8859-1 maps each byte to one char, so a file part's bytes come back unchanged
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end), content = part.substring(end + 4, part.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) call.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            else call.body.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return call;
    }

    /** an id the app encrypted with the public key (Base64, RSA blocks with PKCS#1 padding), read back */
    public String decryptId(String encrypted) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, rsaKeys.getPrivate());
        byte[] data = java.util.Base64.getMimeDecoder().decode(encrypted);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 128) {
            out.writeBytes(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** the user of the request's token, or a failure asking to log in */
    String userOf(Call call) throws Failure {
        String userId = sessions.get(call.param("token"));
        if (userId == null) throw new Failure("401", "请先登录");
        return userId;
    }

    private static JSONObject envelope(boolean success, String code, String message, Object data) {
        try {
            JSONObject msg = new JSONObject().put("code", code).put("message", message);
            return new JSONObject().put("success", success).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** file paths in the data ("/files/x") become addresses on this server */
    private Object absolute(Object value) throws JSONException {
        if (value instanceof String && ((String) value).startsWith("/files/")) return url() + value;
        if (value instanceof JSONObject) {
            JSONObject in = (JSONObject) value, out = new JSONObject();
            for (java.util.Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, absolute(in.get(key)));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value, out = new JSONArray();
            for (int i = 0; i < in.length(); i++) out.put(absolute(in.get(i)));
            return out;
        }
        return value == null ? JSONObject.NULL : value;
    }

    /** a PNG, one solid colour chosen by its name; a mini-program or update package; other files from files/ beside this class */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (name.endsWith(".png")) {
            bytes = png(320, 160, 0xFF000000 | (name.hashCode() * 0x9E3779B1 >>> 8));
        } else if (name.endsWith(".wgt")) {
            bytes = wgt(name.substring(0, name.length() - 4));
            // the app's TokenInterceptor reads every body as text and writes it back in the same
            // charset: a one-byte charset keeps the package's bytes whole on the way
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream; charset=ISO-8859-1");
        } else if (name.endsWith(".apk")) {
            bytes = unsignedPackage(name);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("files/" + name)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** a mini-program package: a zip whose manifest.json names the app and the version that uni-update lists */
    private byte[] wgt(String appId) throws IOException {
        try {
            JSONArray apps = data.getJSONObject("appConfig").getJSONArray("uni-update");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (!appId.equals(app.getString("uniId"))) continue;
                JSONObject manifest = new JSONObject().put("id", appId)
                        .put("version", new JSONObject().put("name", app.getString("versionCode")).put("code", app.getString("versionCode")));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("manifest.json"));
                    zip.write(manifest.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                return out.toByteArray();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return null;
    }

    /**
     * an update package as the stand-in can make one: a 64 KB zip that no one signed, so it is not
     * signed like the installed app (nor is it a package that installs)
     */
    private static byte[] unsignedPackage(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/" + name + ".bin"));
            zip.write(new byte[64 * 1024]);
        }
        return out.toByteArray();
    }

    static byte[] png(int width, int height, int argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(argb >> 16 & 0xFF);
                raw.write(argb >> 8 & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[] {(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        png.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        png.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
