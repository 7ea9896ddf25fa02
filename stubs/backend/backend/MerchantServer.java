/*
 * Replacement for the merchant backend, which cannot be had here: a small HTTP server on 127.0.0.1
 * that serves the paths SourceManager formats, with the app's envelope {code, msg, data} (code 0 is
 * success). Its state lives in memory, seeded from one data file (stubs/backend/seed.json): one
 * merchant account with two shops and what their screens list. Every answer is computed from that
 * state and the request, and the writes change what later reads return.
 *
 * Start by hand:  java -cp <classes>:<gson.jar> backend.MerchantServer [port] [seed file]
 * In a test:      MerchantServer s = new MerchantServer(); s.start(0);
 *                 SourceManager.BASE_URL = s.baseUrl(); Util.imageAdd = s.baseUrl() + "/";
 *                 ... s.lastSmsCode(mobile) ... s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MerchantServer {

    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    /** The header in which the app sends its login token. */
    static final String TOKEN_HEADER = "AuthorizationToken";

    final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public MerchantServer() throws IOException {
        this(DEFAULT_SEED);
    }

    public MerchantServer(String seedPath) throws IOException {
        store = new Store(seedPath);
        AuthRoutes.register(this, store);
        HomeRoutes.register(this, store);
        ShopRoutes.register(this, store);
        OrderRoutes.register(this, store);
        PurchaseRoutes.register(this, store);
        DistributionRoutes.register(this, store);
        DeliveryRoutes.register(this, store);
        CommodityRoutes.register(this, store);
        WalletRoutes.register(this, store);
        PushRoutes.register(this, store);
    }

    /** Listens on 127.0.0.1 at port (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for SourceManager.BASE_URL (Util.imageAdd takes it plus "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this mobile for any event, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    /** The in-memory state (seed plus changes), for a test that sets up a case the seed lacks. */
    public JsonObject state() {
        return store.root;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MerchantServer s = new MerchantServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        s.start(port);
        System.out.println("Merchant backend replacement listening on " + s.baseUrl());
        System.out.println("Log in with mobile " + Json.s(s.store.merchants().get(0).getAsJsonObject(), "mobile")
                + "; SMS codes are printed here.");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed request: answered with HTTP 200 and this code and msg in the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        ApiError(String msg) {
            this(500, msg);
        }
    }

    /** A file answer instead of the envelope. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.auth = auth;
            this.handler = handler;
        }

        /** Path variables when the segments match, else null; a variable may be an empty segment. */
        Map<String, String> match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return vars;
        }
    }

    /** A route that needs the AuthorizationToken header. */
    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, true, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, true, h));
    }

    /** A route the app calls without a token. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String[] segs = ex.getRequestURI().getRawPath().split("/", -1);
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            Route route = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                vars = r.match(ex.getRequestMethod(), segs);
                if (vars != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                reply(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Req req = new Req(ex, vars, readAll(ex.getRequestBody()));
            Object data;
            synchronized (store) {
                if (route.auth) {
                    req.merchant = store.merchantByToken(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
                    if (req.merchant == null) throw new ApiError(401, "登录已失效，请重新登录");
                }
                req.store = store;
                data = route.handler.handle(req);
            }
            if (data instanceof Raw) {
                ex.getResponseHeaders().set("Content-Type", ((Raw) data).type);
                send(ex, 200, ((Raw) data).bytes);
            } else {
                reply(ex, 200, envelope(0, "操作成功", data));
            }
        } catch (ApiError e) {
            reply(ex, e.code == 404 ? 404 : 200, envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 200, envelope(500, "服务器繁忙，请稍后再试", null));
        } finally {
            ex.close();
        }
    }

    private String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return gson.toJson(o);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Percent-decoding of one path segment or query value; a "+" in a path stays a "+". */
    static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        final HttpExchange ex;
        final Map<String, String> vars;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        JsonObject merchant;
        Store store;
        private JsonElement json;

        Req(HttpExchange ex, Map<String, String> vars, byte[] body) throws UnsupportedEncodingException {
            this.ex = ex;
            this.vars = vars;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String var(String k) {
            return vars.get(k);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        JsonElement json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            }
            return json;
        }

        JsonObject body() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        JsonArray bodyArray() {
            return json().isJsonArray() ? json().getAsJsonArray() : new JsonArray();
        }

        String str(String k) {
            return Json.s(body(), k);
        }

        int pageNum() {
            String v = str("pageNum");
            return v.isEmpty() ? 1 : Integer.parseInt(v);
        }

        int pageSize() {
            String v = str("pageSize");
            return v.isEmpty() ? 10 : Integer.parseInt(v);
        }

        /** A shop of the logged-in merchant. */
        JsonObject shop(String shopId) {
            JsonObject shop = store.shop(shopId);
            if (shop == null || !Json.s(shop, "merchantId").equals(Json.s(merchant, "id"))) {
                throw new ApiError("店铺不存在，请重新选择店铺");
            }
            return shop;
        }

        /** The shop named by the {shopId} path variable. */
        JsonObject shop() {
            return shop(var("shopId"));
        }

        /** The parts of a multipart body; the parts of a nested multipart part are listed too. */
        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            Part.parse(body, ex.getRequestHeaders().getFirst("Content-Type"), out);
            return out;
        }
    }

    static final class Part {
        String name;
        String filename;
        String type = "";
        byte[] data;

        static void parse(byte[] body, String contentType, List<Part> out) {
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                Part p = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) p.type = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    }
                }
                int dataStart = headEnd + 4;
                p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
                if (p.filename == null && p.type.contains("boundary=")) parse(p.data, p.type, out);
                else out.add(p);
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
