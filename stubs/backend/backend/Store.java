package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import static backend.Json.a;
import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.s;

/**
 * The backend's state: the seed file's tree, changed in place by the requests, plus the SMS codes,
 * the login tokens and the stored files.
 */
final class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject root;
    /** mobile|event -> the code that is valid now. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** mobile -> the last code sent, for tests. */
    final Map<String, String> lastCodes = new HashMap<>();
    /** token -> merchant id. */
    final Map<String, String> tokens = new HashMap<>();
    /** path under the server root (no leading slash) -> bytes; uploads and the update package. */
    final Map<String, byte[]> files = new HashMap<>();
    private long seq;

    Store(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        root = JsonParser.parseString(text).getAsJsonObject();
        relativeDates(root);
        seq = maxId(root);
        for (Entry<String, JsonElement> e : root.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (JsonObject shop : Json.list(shops())) {
            for (JsonObject order : Json.list(a(shop, "orders"))) {
                for (JsonObject line : Json.list(a(order, "lines"))) {
                    line.addProperty("distributeOrderId", s(order, "id"));
                    fillLine(shop, line);
                }
            }
        }
    }

    /**
     * Seed dates are written relative to today so that the data stays current: "@-3" is the day
     * three days ago and "@0 08:30:00" today at 08:30.
     */
    private static void relativeDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (int k = 0; k < arr.size(); k++) {
                if (isRelative(arr.get(k))) arr.set(k, new JsonPrimitive(resolve(arr.get(k).getAsString())));
                else relativeDates(arr.get(k));
            }
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (isRelative(en.getValue())) en.setValue(new JsonPrimitive(resolve(en.getValue().getAsString())));
                else relativeDates(en.getValue());
            }
        }
    }

    /** The largest all-digit value under an "id" or "...Id" key, so that new ids never equal a seeded one. */
    private static long maxId(JsonElement e) {
        long max = 0;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) max = Math.max(max, maxId(x));
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                boolean id = en.getKey().equals("id") || en.getKey().endsWith("Id");
                if (id && v.isJsonPrimitive() && v.getAsString().matches("\\d{1,18}")) max = Math.max(max, Long.parseLong(v.getAsString()));
                else max = Math.max(max, maxId(v));
            }
        }
        return max;
    }

    private static boolean isRelative(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@[-+]?\\d+( .*)?");
    }

    private static String resolve(String v) {
        String[] p = v.substring(1).split(" ", 2);
        String day = LocalDate.now().plusDays(Integer.parseInt(p[0])).format(DAY);
        return p.length > 1 ? day + " " + p[1] : day;
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- lookups

    JsonArray merchants() {
        return a(root, "merchants");
    }

    JsonArray shops() {
        return a(root, "shops");
    }

    JsonObject merchantByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : Json.find(merchants(), "id", id);
    }

    JsonObject merchantByMobile(String mobile) {
        return Json.find(merchants(), "mobile", mobile);
    }

    JsonObject shop(String shopId) {
        return Json.find(shops(), "shopId", shopId);
    }

    List<JsonObject> shopsOf(JsonObject merchant) {
        return Json.filter(shops(), s -> s(s, "merchantId").equals(s(merchant, "id")));
    }

    JsonObject product(JsonObject shop, String productId) {
        return Json.find(a(shop, "products"), "productId", productId);
    }

    JsonObject productOrFail(JsonObject shop, String productId) {
        JsonObject p = product(shop, productId);
        if (p == null) throw new MerchantServer.ApiError("商品不存在");
        return p;
    }

    /** The merchant's shop that sells this product (product ids are unique across shops). */
    JsonObject shopOfProduct(JsonObject merchant, String productId) {
        for (JsonObject shop : shopsOf(merchant)) if (product(shop, productId) != null) return shop;
        throw new MerchantServer.ApiError("商品不存在");
    }

    JsonObject category(String id) {
        return Json.find(a(root, "categories"), "id", id);
    }

    String categoryName(String id) {
        JsonObject c = category(id);
        return c == null ? "" : s(c, "name");
    }

    JsonObject order(JsonObject shop, String orderId) {
        JsonObject o = Json.find(a(shop, "orders"), "id", orderId);
        if (o == null) throw new MerchantServer.ApiError("订单不存在");
        return o;
    }

    /** An order of any of the merchant's shops, or an error. */
    JsonObject merchantOrder(JsonObject merchant, String orderId) {
        for (JsonObject shop : shopsOf(merchant)) {
            JsonObject o = Json.find(a(shop, "orders"), "id", orderId);
            if (o != null) return o;
        }
        throw new MerchantServer.ApiError("订单不存在");
    }

    /** The sub-order (line) with this id, or an error. */
    JsonObject line(JsonObject shop, String subId) {
        for (JsonObject order : Json.list(a(shop, "orders"))) {
            JsonObject l = Json.find(a(order, "lines"), "id", subId);
            if (l != null) return l;
        }
        throw new MerchantServer.ApiError("订单商品不存在");
    }

    /** Whether the order is paid (not unpaid, timed out or cancelled). */
    static boolean paid(JsonObject order) {
        return i(order, "status") >= 1 && i(order, "status") <= 9;
    }

    /** Today's paid orders: to buy, pack and deliver today. */
    List<JsonObject> todayOrders(JsonObject shop) {
        String today = today();
        return Json.filter(a(shop, "orders"), o -> s(o, "freightDate").equals(today) && paid(o));
    }

    /** Copies the product's name, image and price into a seed line and sets its defaults. */
    private void fillLine(JsonObject shop, JsonObject line) {
        JsonObject p = product(shop, s(line, "productId"));
        String[][] copy = {{"subject", "productName"}, {"productImg", "thumbnail"}, {"productQuantity", "quantity"},
                {"productUnitName", "unitName"}, {"productUnitPrice", "unitPrice"}};
        for (String[] c : copy) if (!line.has(c[0])) line.addProperty(c[0], s(p, c[1]));
        if (!line.has("hasPrePacket")) line.addProperty("hasPrePacket", "0");
        if (!line.has("remark")) line.addProperty("remark", "");
    }

    /** Amount of a line: portion size x unit price x portions. */
    static double lineFee(JsonObject line) {
        return d(line, "productQuantity") * d(line, "productUnitPrice") * d(line, "buyNumber");
    }

    /** A line as the order screens read it. */
    static JsonObject lineRow(JsonObject line) {
        JsonObject r = line.deepCopy();
        r.remove("exception");
        r.remove("service");
        r.addProperty("distributeOrderSubId", s(line, "id"));
        r.addProperty("totalFee", Json.money(lineFee(line)));
        r.addProperty("realFee", Json.money(lineFee(line)));
        r.addProperty("discountType", "1");
        r.addProperty("discountFee", "0");
        return r;
    }

    /** An order as the order lists read it (history, packing, delivery). */
    static JsonObject orderRow(JsonObject order) {
        JsonObject r = order.deepCopy();
        JsonArray list = new JsonArray();
        boolean exception = false, service = false;
        for (JsonObject l : Json.list(a(order, "lines"))) {
            list.add(lineRow(l));
            exception |= l.has("exception");
            service |= l.has("service");
        }
        for (String k : new String[]{"lines", "selfDelivery", "deliveryLog", "packetOrderNo"}) r.remove(k);
        r.add("list", list);
        r.addProperty("hasException", exception);
        r.addProperty("hasService", service);
        r.addProperty("hasPrePacket", packState(order));
        return r;
    }

    /** Whether the product has been bought (ticked off the purchase list) today. */
    static boolean bought(JsonObject shop, String productId) {
        return a(shop, "preBought").contains(new JsonPrimitive(today() + "|" + productId));
    }

    /** Packing state of an order: "0" while a line is unpacked, "2" when every line is out of stock, else "1". */
    static String packState(JsonObject order) {
        boolean allOut = true;
        for (JsonObject l : Json.list(a(order, "lines"))) {
            if (s(l, "hasPrePacket").equals("0")) return "0";
            if (!s(l, "hasPrePacket").equals("2")) allOut = false;
        }
        return allOut ? "2" : "1";
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time lies in the range; a bare date end takes in its whole day. */
    static boolean inRange(String time, String begin, String end) {
        if (!begin.isEmpty() && time.compareTo(begin.length() == 10 ? begin + " 00:00:00" : begin) < 0) return false;
        return end.isEmpty() || time.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0;
    }
}
