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
            List<JsonObject> rows = Json.filter(Json.arr(st.todayOrders(r.shop(r.str("shopId")))), o ->
                    (status.isEmpty() || status.equals("-1") || status.equals(String.valueOf(tab(o))))
                            && (search.isEmpty() || (s(o, "id") + s(o, "receiverName") + s(o, "receiverMobile")).contains(search)));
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
            JsonObject line = lineOf(st, shop, r.var("orderId"), r.var("subId"));
            JsonObject check = o(st.product(shop, s(line, "productId")), "check");
            if (check == null) check = new JsonObject();
            boolean date = Json.b(check, "needDate") && !line.has("manufactureDate");
            boolean weight = !s(check, "weighingPercentage").isEmpty() && !line.has("grossWeight");
            boolean quarantine = Json.b(check, "quarantine") && !quarantined(shop, s(line, "productId"));
            return obj("inputDate", date, "inputGrossWeight", weight, "inputQuarantine", quarantine,
                    "dateType", "1", "limitDate", Json.b(check, "needDate")
                            ? LocalDate.now().minusDays(Json.i(check, "shelfLifeDays")).format(Store.DAY) : "",
                    "weighingPercentage", s(check, "weighingPercentage"),
                    "grossWeightLimit", Json.num(grossWeightLimit(line, check)),
                    "success", date || weight || quarantine ? "0" : "1");
        });

        srv.post("/distribute/overtime/updateOrderSubPackaged", r -> {
            for (JsonObject item : Json.list(r.bodyArray())) {
                JsonObject shop = null;
                for (JsonObject sh : st.shopsOf(r.merchant)) {
                    if (Json.find(a(sh, "orders"), "id", s(item, "distributeOrderId")) != null) shop = sh;
                }
                if (shop == null) throw new ApiError("订单不存在");
                JsonObject line = lineOf(st, shop, s(item, "distributeOrderId"), s(item, "orderSubId"));
                if (!s(item, "manufactureDate").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new ApiError("请选择生产日期");
                line.addProperty("manufactureDate", s(item, "manufactureDate"));
                line.addProperty("dateType", s(item, "dateType"));
            }
            return "1";
        });

        srv.get("/distribute/order/prepare/order/detail/grossWeight/{shopId}/{orderSubId}/{weight}", r -> {
            JsonObject shop = r.shop();
            JsonObject line = st.line(shop, r.var("orderSubId"));
            double limit = grossWeightLimit(line, o(st.product(shop, s(line, "productId")), "check"));
            double weight = Double.parseDouble(r.var("weight"));
            if (weight < limit) throw new ApiError("毛重不能少于" + Json.money(limit));
            line.addProperty("grossWeight", Json.num(weight));
            return "1";
        });

        srv.get("/distribute/order/prepare/order/finished/{shopId}/{orderId}/{subId}", r -> {
            JsonObject shop = r.shop();
            JsonObject line = lineOf(st, shop, r.var("orderId"), r.var("subId"));
            if (s(line, "hasPrePacket").equals("2")) throw new ApiError("缺货商品，无法修改");
            JsonObject check = o(st.product(shop, s(line, "productId")), "check");
            if (check != null && (Json.b(check, "needDate") && !line.has("manufactureDate")
                    || !s(check, "weighingPercentage").isEmpty() && !line.has("grossWeight")
                    || Json.b(check, "quarantine") && !quarantined(shop, s(line, "productId")))) {
                throw new ApiError("请先完成商品的配货检查");
            }
            line.addProperty("hasPrePacket", "1");
            return "1";
        });

        srv.get("/distribute/order/missing/fine/fee/{shopId}/{orderSubId}", r -> {
            JsonObject shop = r.shop();
            return Json.money(fine(shop, st.line(shop, r.var("orderSubId"))));
        });

        srv.post("/distribute/order/prepare/order/cancel", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            JsonObject line = lineOf(st, shop, r.str("distributeOrderId"), r.str("orderSubId"));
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

    private static JsonObject lineOf(Store st, JsonObject shop, String orderId, String subId) {
        JsonObject line = Json.find(a(st.order(shop, orderId), "lines"), "id", subId);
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
    private static double grossWeightLimit(JsonObject line, JsonObject check) {
        return d(line, "productQuantity") * d(line, "buyNumber") * (check == null ? 0 : d(check, "weighingPercentage")) / 100;
    }

    private static double fine(JsonObject shop, JsonObject line) {
        return Store.lineFee(line) * d(shop, "outOfStockFineRate");
    }
}
