package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.d;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/**
 * Packing (distribution) of today's orders line by line with its checks (production date, gross
 * weight, quarantine certificate), out-of-stock lines with their fine, and the customer tickets.
 */
final class DistributionRoutes {

    private DistributionRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.post("/distribute/order/prepare/getShopOrderDetailPage", r -> {
            String status = r.str("packetStatus");
            String search = r.str("searchValue");
            List<JsonObject> rows = st.todayOrders(r.shop(r.str("shopId")));
            rows.removeIf(o -> !(status.isEmpty() || status.equals("-1") || status.equals(String.valueOf(tab(o))))
                    || !(search.isEmpty() || (s(o, "id") + s(o, "receiverName") + s(o, "receiverMobile")).contains(search)));
            rows.sort(Json.by("id"));
            rows.replaceAll(Store::orderRow);
            return obj("total", String.valueOf(rows.size()), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });

        srv.get("/distribute/order/prepare/order/statistic/{shopId}", r -> {
            JsonObject shop = r.shop();
            int[] count = new int[3];
            List<JsonObject> orders = st.todayOrders(shop);
            for (JsonObject o : orders) count[tab(o)]++;
            return obj("shopId", s(shop, "shopId"), "shopName", s(shop, "shopName"), "countDate", Store.today(),
                    "allCount", String.valueOf(orders.size()), "waitPacket", String.valueOf(count[0]),
                    "notPrinted", String.valueOf(count[1]), "finished", String.valueOf(count[2]));
        });

        srv.get("/distribute/order/prepare/order/detail/{shopId}/{id}", r -> Store.orderRow(st.order(r.shop(), r.var("id"))));

        srv.get("/distribute/order/prepare/order/check/{shopId}/{orderId}/{subId}", r -> {
            JsonObject shop = r.shop();
            return check(st, shop, lineOf(st.order(shop, r.var("orderId")), r.var("subId")));
        });

        srv.post("/distribute/overtime/updateOrderSubPackaged", r -> {
            for (JsonObject item : Json.list(r.bodyArray())) {
                JsonObject line = lineOf(st.merchantOrder(r.merchant, s(item, "distributeOrderId")), s(item, "orderSubId"));
                if (!s(item, "manufactureDate").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new ApiError("请选择生产日期");
                line.addProperty("manufactureDate", s(item, "manufactureDate"));
                line.addProperty("dateType", s(item, "dateType"));
            }
            return "1";
        });

        srv.get("/distribute/order/prepare/order/detail/grossWeight/{shopId}/{orderSubId}/{weight}", r -> {
            JsonObject shop = r.shop();
            JsonObject line = st.line(shop, r.var("orderSubId"));
            double limit = grossWeightLimit(line, rules(st, shop, line));
            double weight = Double.parseDouble(r.var("weight"));
            if (weight < limit) throw new ApiError("毛重不能少于" + Json.money(limit));
            line.addProperty("grossWeight", Json.num(weight));
            return "1";
        });

        srv.get("/distribute/order/prepare/order/finished/{shopId}/{orderId}/{subId}", r -> {
            JsonObject shop = r.shop();
            JsonObject line = lineOf(st.order(shop, r.var("orderId")), r.var("subId"));
            if (s(line, "hasPrePacket").equals("2")) throw new ApiError("缺货商品，无法修改");
            if (s(check(st, shop, line), "success").equals("0")) throw new ApiError("请先完成商品的配货检查");
            line.addProperty("hasPrePacket", "1");
            return "1";
        });

        srv.get("/distribute/order/missing/fine/fee/{shopId}/{orderSubId}", r -> {
            JsonObject shop = r.shop();
            return Json.money(fine(shop, st.line(shop, r.var("orderSubId"))));
        });

        srv.post("/distribute/order/prepare/order/cancel", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            JsonObject line = lineOf(st.order(shop, r.str("distributeOrderId")), r.str("orderSubId"));
            if (s(line, "hasPrePacket").equals("2")) throw new ApiError("缺货商品，无法修改");
            line.addProperty("hasPrePacket", "2");
            line.addProperty("compensation", r.str("remark"));
            // The fine for the missing goods is deducted in today's statement.
            WalletRoutes.statement(st, shop, Store.today()).getAsJsonArray("fines").add(obj("id", st.nextId(),
                    "fineFee", Json.money(fine(shop, line)), "reason", "缺货罚款：" + s(line, "subject"),
                    "remark", "配送单" + r.str("distributeOrderId"), "createTime", Store.now()));
            return "1";
        });

        srv.get("/distribute/shop/packet/order/shop/add/{shopId}/{distributeOrderId}", r -> {
            JsonObject shop = r.shop();
            JsonObject order = st.order(shop, r.var("distributeOrderId"));
            if (Store.packState(order).equals("0")) throw new ApiError("订单还有商品未完成配货，无法打印小票");
            if (!order.has("packetOrderNo")) order.addProperty("packetOrderNo", "JH" + st.nextId());
            return obj("id", s(order, "packetOrderNo"), "packetOrderNo", s(order, "packetOrderNo"),
                    "distributeOrderId", s(order, "id"), "receiverName", s(order, "receiverName"),
                    "receiverMobile", s(order, "receiverMobile"), "receiverSex", s(order, "receiverSex"),
                    "addressDetail", s(order, "addressDetail"), "addressRegionName", s(order, "addressRegionName"),
                    "shopId", s(shop, "shopId"), "shopName", s(shop, "shopName"), "createTime", Store.now(), "status", "0");
        });

        srv.get("/distribute/order/prepare/order/printed/{shopId}/{distributeOrderId}", r -> {
            JsonObject order = st.order(r.shop(), r.var("distributeOrderId"));
            if (!order.has("packetOrderNo")) throw new ApiError("小票尚未生成");
            order.addProperty("hasPrint", "1");
            return "1";
        });
    }

    /** Status tab of a packing order: 0 not packed, 1 ticket to print, 2 finished. */
    static int tab(JsonObject order) {
        String pack = Store.packState(order);
        return pack.equals("0") ? 0 : pack.equals("1") && !s(order, "hasPrint").equals("1") ? 1 : 2;
    }

    private static JsonObject lineOf(JsonObject order, String subId) {
        JsonObject line = Json.find(a(order, "lines"), "id", subId);
        if (line == null) throw new ApiError("订单商品不存在");
        return line;
    }

    /** A certificate was uploaded, or the request ignored, for this product today. */
    private static boolean quarantined(JsonObject shop, String productId) {
        for (JsonObject q : Json.list(a(shop, "quarantines"))) {
            if (s(q, "productId").equals(productId) && s(q, "date").equals(Store.today())) return true;
        }
        return false;
    }

    /** The lowest gross weight accepted: the weighing percentage of the line's total quantity. */
    private static double grossWeightLimit(JsonObject line, JsonObject rules) {
        return d(line, "productQuantity") * d(line, "buyNumber") * d(rules, "weighingPercentage") / 100;
    }

    /** The packing rules of the line's product (production date, gross weight, quarantine); empty when it has none. */
    private static JsonObject rules(Store st, JsonObject shop, JsonObject line) {
        JsonObject rules = o(st.product(shop, s(line, "productId")), "check");
        return rules == null ? new JsonObject() : rules;
    }

    /** What the line still needs before it can be packed; "success" is "1" when nothing is left. */
    private static JsonObject check(Store st, JsonObject shop, JsonObject line) {
        JsonObject rules = rules(st, shop, line);
        boolean date = Json.b(rules, "needDate") && !line.has("manufactureDate");
        boolean weight = !s(rules, "weighingPercentage").isEmpty() && !line.has("grossWeight");
        boolean quarantine = Json.b(rules, "quarantine") && !quarantined(shop, s(line, "productId"));
        return obj("inputDate", date, "inputGrossWeight", weight, "inputQuarantine", quarantine,
                "dateType", "1", "limitDate", Json.b(rules, "needDate")
                        ? LocalDate.now().minusDays(Json.i(rules, "shelfLifeDays")).format(Store.DAY) : "",
                "weighingPercentage", s(rules, "weighingPercentage"),
                "grossWeightLimit", Json.num(grossWeightLimit(line, rules)),
                "success", date || weight || quarantine ? "0" : "1");
    }

    private static double fine(JsonObject shop, JsonObject line) {
        return Store.lineFee(line) * d(shop, "outOfStockFineRate");
    }
}
