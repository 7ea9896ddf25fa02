package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.a;
import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/** Today's orders per product and per buyer, the order tab's overview, and the order history. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.get("/order/api/pay/shop/product/{shopId}/{orderType}/{page}/{pageSize}", r -> {
            Map<String, JsonObject> byProduct = new LinkedHashMap<>();
            for (JsonObject order : st.todayOrders(r.shop())) {
                for (JsonObject l : Json.list(a(order, "lines"))) {
                    JsonObject row = byProduct.computeIfAbsent(s(l, "productId"), k -> obj("productId", k,
                            "subject", s(l, "subject"), "productImg", s(l, "productImg"),
                            "productQuantity", s(l, "productQuantity"), "productUnitName", s(l, "productUnitName"),
                            "productUnitPrice", s(l, "productUnitPrice"), "shopId", r.var("shopId"),
                            "buyNumber", 0, "totalFee", 0, "orders", 0));
                    row.addProperty("buyNumber", i(row, "buyNumber") + i(l, "buyNumber"));
                    row.addProperty("totalFee", d(row, "totalFee") + Store.lineFee(l));
                    row.addProperty("orders", i(row, "orders") + 1);
                }
            }
            List<JsonObject> rows = new ArrayList<>(byProduct.values());
            String type = r.var("orderType");
            if (type.equals("1")) rows.sort((x, y) -> Double.compare(d(y, "totalFee"), d(x, "totalFee")));
            else if (type.equals("2")) rows.sort((x, y) -> Integer.compare(i(y, "orders"), i(x, "orders")));
            else rows.sort(Json.by("productId"));
            for (JsonObject row : rows) {
                row.addProperty("totalFee", Json.money(d(row, "totalFee")));
                row.addProperty("realFee", s(row, "totalFee"));
            }
            JsonArray page = Json.page(rows, Integer.parseInt(r.var("page")), Integer.parseInt(r.var("pageSize")));
            return obj("total", rows.size(), "rows", page);
        });

        srv.get("/order/api/pay/shop/todayFee/{shopId}", r -> {
            double sum = 0;
            for (JsonObject order : st.todayOrders(r.shop())) for (JsonObject l : Json.list(a(order, "lines"))) sum += Store.lineFee(l);
            return Double.parseDouble(Json.money(sum));
        });

        srv.post("/order/api/pay/shop/product/list", r -> {
            String productId = r.str("productId");
            String search = r.str("searchValue");
            List<JsonObject> rows = new ArrayList<>();
            int number = 0;
            double fee = 0;
            for (JsonObject order : st.todayOrders(r.shop(r.str("shopId")))) {
                for (JsonObject l : Json.list(a(order, "lines"))) {
                    if (!productId.isEmpty() && !s(l, "productId").equals(productId)) continue;
                    JsonObject row = Store.lineRow(l);
                    for (String k : new String[]{"receiverName", "receiverMobile", "addressDetail", "addressRegionName", "isOldCustomer"}) {
                        row.add(k, order.get(k));
                    }
                    row.addProperty("orderNo", s(order, "id"));
                    if (!search.isEmpty() && !(s(row, "receiverName") + s(row, "receiverMobile") + s(row, "orderNo")
                            + s(row, "addressDetail") + s(row, "subject")).contains(search)) continue;
                    rows.add(row);
                    number += i(l, "buyNumber");
                    fee += Store.lineFee(l);
                }
            }
            return obj("productNumber", String.valueOf(number), "totalFee", Json.money(fee),
                    "total", String.valueOf(rows.size()), "list", Json.page(rows, r.pageNum(), r.pageSize()));
        });

        srv.get("/distribute/order/shop/total/count/{shopId}", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> orders = st.todayOrders(shop);
            List<String> products = new ArrayList<>();
            boolean bought = true, packed = true, delivered = true;
            int self = 0;
            for (JsonObject order : orders) {
                for (JsonObject l : Json.list(a(order, "lines"))) {
                    if (!products.contains(s(l, "productId"))) products.add(s(l, "productId"));
                    bought &= Store.bought(shop, s(l, "productId"));
                }
                packed &= !Store.packState(order).equals("0");
                if (Json.b(order, "selfDelivery")) {
                    self++;
                    delivered &= i(order, "status") >= 6;
                }
            }
            return obj("shopId", s(shop, "shopId"), "prepareOrderCount", String.valueOf(orders.size()),
                    "preBuyProductCount", String.valueOf(products.size()),
                    "selfDistributeOrderCount", String.valueOf(self), "preBuyFinished", bought,
                    "prepareOrderFinished", packed, "selfDistributeOrderFinished", delivered);
        });

        srv.post("/distribute/order/merchant/history/order/page", r -> {
            String search = r.str("searchValue");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : Json.list(a(r.shop(r.str("shopId")), "orders"))) {
                JsonObject row = Store.orderRow(order);
                if (!Store.inRange(s(order, "createTime"), r.str("beginTime"), r.str("endTime"))) continue;
                if (!search.isEmpty() && !(s(order, "id") + s(order, "receiverName") + s(order, "receiverMobile")).contains(search)) continue;
                if (r.str("hasException").equals("true") && !Json.b(row, "hasException")) continue;
                if (r.str("hasService").equals("true") && !Json.b(row, "hasService")) continue;
                rows.add(row);
            }
            rows.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
            return obj("total", String.valueOf(rows.size()), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });

        srv.get("/distribute/order/merchant/history/order/info/{shopId}/{id}", r -> {
            JsonObject shop = r.shop();
            JsonObject order = st.order(shop, r.var("id"));
            JsonArray subs = new JsonArray();
            double fee = 0;
            boolean exception = false;
            for (JsonObject l : Json.list(a(order, "lines"))) {
                JsonObject row = Store.lineRow(l);
                JsonObject ex = o(l, "exception");
                JsonObject service = o(l, "service");
                row.addProperty("hasException", ex == null ? 0 : 1);
                row.add("detailInfoDTOS", ex == null ? new JsonArray() : Json.arr(java.util.Collections.singletonList(ex)));
                if (service != null) {
                    JsonObject sv = service.deepCopy();
                    sv.addProperty("distributeOrderId", s(order, "id"));
                    sv.addProperty("distributeOrderSubId", s(l, "id"));
                    row.add("orderSubServiceList", Json.arr(java.util.Collections.singletonList(sv)));
                }
                row.addProperty("realCount", "0");
                row.addProperty("realWeight", l.has("grossWeight") ? s(l, "grossWeight") : "0.0");
                row.addProperty("hasPreBuy", Store.bought(shop, s(l, "productId")) ? "1" : "0");
                subs.add(row);
                fee += Store.lineFee(l);
                exception |= ex != null;
            }
            JsonObject address = obj("id", s(order, "id"), "distributeOrderId", s(order, "id"), "orderNo", s(order, "id"));
            for (String k : new String[]{"receiverName", "receiverMobile", "receiverSex", "addressDetail", "addressRegionName",
                    "freightDate", "freightTime", "freightName"}) {
                address.add(k, order.get(k));
            }
            return obj("id", s(order, "id"), "shopId", s(shop, "shopId"), "status", s(order, "status"),
                    "createTime", s(order, "createTime"), "addressDetail", s(order, "addressDetail"),
                    "receiverMobile", s(order, "receiverMobile"), "isOldCustomer", Json.b(order, "isOldCustomer"),
                    "remark", s(order, "remark"), "totalFee", Json.money(fee), "discountFee", "0", "freightFee", "0",
                    "hasException", exception ? "1" : "0", "address", address, "orderSubList", subs);
        });

        srv.post("/distribute/exception/shop/exception", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : Json.list(a(r.shop(r.str("shopId")), "orders"))) {
                if (!Store.inRange(s(order, "createTime"), r.str("beginDate"), "")) continue;
                for (JsonObject l : Json.list(a(order, "lines"))) {
                    JsonObject ex = o(l, "exception");
                    if (ex == null) continue;
                    out.add(obj("productName", s(l, "subject"), "reason", s(ex, "exceptionType"),
                            "description", String.join("，", strings(a(ex, "exceptionOperateInfo"))),
                            "distributeOrderId", s(order, "id"), "distributeSubOrderId", s(l, "id")));
                }
            }
            return Json.page(out, r.pageNum(), r.pageSize());
        });
    }

    private static List<String> strings(JsonArray arr) {
        List<String> l = new ArrayList<>();
        arr.forEach(e -> l.add(e.getAsString()));
        return l;
    }
}
