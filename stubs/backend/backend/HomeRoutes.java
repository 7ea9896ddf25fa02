package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.MerchantServer.ApiError;
import backend.MerchantServer.Part;
import backend.MerchantServer.Raw;

import static backend.Json.a;
import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;

/**
 * The start and the home tab: documents, notices, the message centre, the dashboard figures, the
 * daily reminder, the update check, and the file store (uploads and downloads).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.open("POST", "/res/information/typesList", r -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement c : a(r.body(), "types")) codes.add(c.getAsString());
            return Json.arr(Json.filter(a(st.root, "information"),
                    o -> codes.contains(s(o, "typeId")) && s(o, "flag").equals(r.str("flag"))));
        });

        srv.get("/message/notice/merchant/page", r -> {
            String now = Store.now();
            List<JsonObject> l = Json.filter(a(st.root, "notices"), n -> s(n, "sendToType").equals("0")
                    && s(n, "startDate").compareTo(now) <= 0 && (s(n, "endDate").isEmpty() || s(n, "endDate").compareTo(now) >= 0));
            return limitPage(r, l);
        });

        srv.get("/message/notice/page", r -> limitPage(r,
                Json.filter(a(st.root, "notices"), n -> s(n, "sendToType").equals(r.q("sendToType")))));

        srv.get("/message/receiver/merchant/page", r -> limitPage(r, Json.filter(a(st.root, "messages"),
                m -> s(m, "merchantId").equals(s(r.merchant, "id"))
                        && (r.q("shopId").isEmpty() || s(m, "shopId").equals(r.q("shopId")))
                        && s(m, "createTime").compareTo(r.q("beginTime")) >= 0)));

        srv.get("/message/receiver/merchant/read/{id}", r -> {
            JsonObject m = Json.find(a(st.root, "messages"), "id", r.var("id"));
            if (m == null || !s(m, "merchantId").equals(s(r.merchant, "id"))) throw new ApiError("消息不存在");
            m.addProperty("hasRead", "1");
            return "1";
        });

        srv.get("/order/api/wallet/day/getShopIndexStatistic/{shopId}", r -> {
            JsonObject shop = r.shop();
            JsonObject o = new JsonObject();
            String[] names = {"today", "week", "month"};
            int[] days = {1, 7, 30};
            for (int k = 0; k < 3; k++) {
                LocalDate now = LocalDate.now();
                double[] cur = figures(shop, now.minusDays(days[k] - 1), now);
                double[] prev = figures(shop, now.minusDays(2 * days[k] - 1), now.minusDays(days[k]));
                o.addProperty(names[k] + "OrderNumber", String.valueOf((int) cur[0]));
                o.addProperty(names[k] + "OrderNumberChange", String.valueOf((int) (cur[0] - prev[0])));
                o.addProperty(names[k] + "OrderFee", Json.money(cur[1]));
            }
            return o;
        });

        srv.get("/distribute/order/today/orderCountAndProductCount/{shopId}", r -> {
            List<JsonObject> orders = st.todayOrders(r.shop());
            int products = 0;
            for (JsonObject o : orders) for (JsonObject l : Json.list(a(o, "lines"))) products += i(l, "buyNumber");
            return obj("shopId", r.var("shopId"), "orderCount", String.valueOf(orders.size()),
                    "productCount", String.valueOf(products));
        });

        srv.open("GET", "/config/app/update/log/contrast/{version}/android/1", r -> {
            List<JsonObject> newer = Json.filter(a(st.root, "appReleases"), v -> compare(s(v, "version"), r.var("version")) > 0);
            newer.sort((x, y) -> compare(s(y, "version"), s(x, "version")));
            JsonArray out = new JsonArray();
            boolean forced = false;
            for (JsonObject v : newer) forced |= i(v, "isForcedUpdate") == 1;
            for (JsonObject v : newer) {
                JsonObject c = v.deepCopy();
                c.addProperty("platform", "android");
                if (out.size() == 0 && forced) c.addProperty("isForcedUpdate", 1);
                out.add(c);
            }
            return out;
        });

        srv.open("POST", "/res/oss/upload", r -> {
            for (Part p : r.parts()) {
                if (p.filename == null) continue;
                String ext = p.filename.matches(".*\\.[A-Za-z0-9]+$") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
                String url = "files/upload/" + st.nextId() + ext;
                st.files.put(url, p.data);
                return obj("url", url, "size", String.valueOf(p.data.length));
            }
            throw new ApiError("请选择要上传的文件");
        });

        srv.open("GET", "/files/{dir}/{name}", r -> {
            byte[] b = st.files.get("files/" + r.var("dir") + "/" + r.var("name"));
            if (b == null) throw new ApiError(404, "文件不存在");
            return new Raw(b, r.var("name").endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        });
    }

    /** A limit/page query answer: {total, list}, newest first. */
    static JsonObject limitPage(MerchantServer.Req r, List<JsonObject> rows) {
        rows.sort((x, y) -> (s(y, "startDate") + s(y, "createTime")).compareTo(s(x, "startDate") + s(x, "createTime")));
        int limit = r.q("limit").isEmpty() ? 20 : Integer.parseInt(r.q("limit"));
        int page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
        return obj("total", String.valueOf(rows.size()), "list", Json.page(rows, page, limit));
    }

    /** Order count and amount of the paid orders created between the two days. */
    private static double[] figures(JsonObject shop, LocalDate from, LocalDate to) {
        double[] f = new double[2];
        for (JsonObject o : Json.list(a(shop, "orders"))) {
            if (!Store.paid(o) || !Store.inRange(s(o, "createTime"), from.format(Store.DAY), to.format(Store.DAY))) continue;
            f[0]++;
            for (JsonObject l : Json.list(a(o, "lines"))) f[1] += Store.lineFee(l);
        }
        return f;
    }

    /** Compares dotted version numbers; a missing or unreadable version counts as 0. */
    static int compare(String x, String y) {
        String[] a = x.split("\\D+");
        String[] b = y.split("\\D+");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int c = Integer.compare(part(a, k), part(b, k));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] p, int k) {
        return k < p.length && !p[k].isEmpty() ? Integer.parseInt(p[k]) : 0;
    }
}
