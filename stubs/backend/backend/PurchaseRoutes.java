package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.b;
import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;

/** Today's purchase (pre-buy) list: what today's orders need, ticked off product by product. */
final class PurchaseRoutes {

    private PurchaseRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.get("/distribute/order/prebuy/order/list/{shopId}/{showType}", r -> {
            JsonObject shop = r.shop();
            String type = r.var("showType");
            // level-1 id -> level-2 id -> products
            Map<String, Map<String, List<JsonObject>>> tree = new TreeMap<>();
            for (JsonObject p : needed(st, shop).values()) {
                boolean bought = s(p, "hasPreBuy").equals("1");
                if (type.equals("1") && bought || type.equals("2") && !bought || type.equals("3") && !b(p, "hasRemark")) continue;
                JsonObject product = st.product(shop, s(p, "productId"));
                tree.computeIfAbsent(s(product, "primaryId"), k -> new TreeMap<>())
                        .computeIfAbsent(s(product, "secondaryId"), k -> new ArrayList<>()).add(p);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Map<String, List<JsonObject>>> one : tree.entrySet()) {
                JsonArray children = new JsonArray();
                boolean remarkOne = false;
                for (Map.Entry<String, List<JsonObject>> two : one.getValue().entrySet()) {
                    boolean remark = false;
                    for (JsonObject p : two.getValue()) remark |= b(p, "hasRemark");
                    remarkOne |= remark;
                    children.add(obj("classifyName", st.categoryName(two.getKey()), "sort", two.getKey(),
                            "hasRemark", remark, "productList", Json.arr(two.getValue())));
                }
                out.add(obj("classifyName", st.categoryName(one.getKey()), "classifyIcon", s(st.category(one.getKey()), "icon"),
                        "sort", one.getKey(), "hasRemark", String.valueOf(remarkOne), "childrenList", children));
            }
            return out;
        });

        srv.get("/distribute/order/prebuy/order/statistics/{shopId}", r -> {
            int all = 0, bought = 0, remark = 0;
            for (JsonObject p : needed(st, r.shop()).values()) {
                all++;
                if (s(p, "hasPreBuy").equals("1")) bought++;
                if (b(p, "hasRemark")) remark++;
            }
            return obj("allCount", String.valueOf(all), "toPreBuyCount", String.valueOf(all - bought),
                    "preBoughtCount", String.valueOf(bought), "hasCommentCount", String.valueOf(remark));
        });

        srv.get("/distribute/order/prebuy/product/finished/{shopId}/{productId}", r -> {
            JsonObject shop = r.shop();
            if (!needed(st, shop).containsKey(r.var("productId"))) throw new ApiError("今日没有该商品的采购");
            if (!Store.bought(shop, r.var("productId"))) a(shop, "preBought").add(new JsonPrimitive(Store.today() + "|" + r.var("productId")));
            return "1";
        });

        srv.post("/distribute/order/prebuy/getShopProductDetailPage", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            JsonObject p = needed(st, shop).get(r.str("productId"));
            if (p == null) return obj("total", "0", "list", new JsonArray());
            List<JsonObject> buyers = new ArrayList<>();
            for (JsonObject order : st.todayOrders(shop)) {
                for (JsonObject l : Json.list(a(order, "lines"))) {
                    if (!s(l, "productId").equals(r.str("productId"))) continue;
                    if (r.str("showType").equals("1") && s(l, "remark").isEmpty()) continue;
                    buyers.add(obj("orderNo", s(order, "id"), "receiverName", s(order, "receiverName"),
                            "receiverMobile", s(order, "receiverMobile"), "receiverSex", s(order, "receiverSex"),
                            "addressDetail", s(order, "addressDetail"), "addressRegionName", s(order, "addressRegionName"),
                            "buyNumber", s(l, "buyNumber"), "remark", s(l, "remark"),
                            "isOldCustomer", b(order, "isOldCustomer"), "totalFee", Json.money(Store.lineFee(l))));
                }
            }
            return obj("productName", s(p, "subject"), "productImg", s(p, "productImg"),
                    "productQuantity", s(p, "productQuantity"), "productUnitName", s(p, "productUnitName"),
                    "productUnitPrice", s(p, "productUnitPrice"), "productNumber", s(p, "buyNumber"),
                    "totalFee", s(p, "totalFee"), "realFee", s(p, "totalFee"), "discountType", "1", "discountFee", "0",
                    "hasPreBuy", i(p, "hasPreBuy"), "total", String.valueOf(buyers.size()),
                    "list", Json.page(buyers, r.pageNum(), r.pageSize()));
        });

        srv.get("/distribute/order/prebuy/order/report/{shopId}", r -> {
            JsonObject shop = r.shop();
            JsonArray out = new JsonArray();
            for (JsonObject p : needed(st, shop).values()) {
                if (!s(p, "hasPreBuy").equals("1")) continue;
                String classify = s(st.product(shop, s(p, "productId")), "secondaryId");
                out.add(obj("subject", s(p, "subject"), "classifyId", classify, "classifyName", st.categoryName(classify),
                        "productQuantity", new BigDecimal(s(p, "productQuantity")), "productUnitPrice", new BigDecimal(s(p, "productUnitPrice")),
                        "productUnitName", s(p, "productUnitName"), "buyNumber", i(p, "buyNumber")));
            }
            return out;
        });
    }

    /** What today's orders need, one entry per product with portions, amount and whether it is bought. */
    static Map<String, JsonObject> needed(Store st, JsonObject shop) {
        Map<String, JsonObject> m = new TreeMap<>();
        for (JsonObject order : st.todayOrders(shop)) {
            for (JsonObject l : Json.list(a(order, "lines"))) {
                JsonObject p = m.computeIfAbsent(s(l, "productId"), k -> obj("productId", k, "subject", s(l, "subject"),
                        "productImg", s(l, "productImg"), "productQuantity", s(l, "productQuantity"),
                        "productUnitName", s(l, "productUnitName"), "productUnitPrice", s(l, "productUnitPrice"),
                        "buyNumber", 0, "totalFee", 0, "hasRemark", false, "discountType", "1", "discountFee", "0",
                        "hasPreBuy", Store.bought(shop, k) ? "1" : "0"));
                p.addProperty("buyNumber", String.valueOf(i(p, "buyNumber") + i(l, "buyNumber")));
                p.addProperty("totalFee", Json.money(d(p, "totalFee") + Store.lineFee(l)));
                p.addProperty("realFee", s(p, "totalFee"));
                p.addProperty("hasRemark", b(p, "hasRemark") || !s(l, "remark").isEmpty());
            }
        }
        return m;
    }
}
