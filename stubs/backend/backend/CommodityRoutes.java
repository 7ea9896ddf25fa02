package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/**
 * The shop's products by category: today's stock and shelf status, tomorrow's sale rule (stock,
 * portion, unit price), batch changes, scheduled shelf changes, and the customers' evaluations.
 */
final class CommodityRoutes {

    private static final String[] LEVEL_KEYS = {"primaryId", "secondaryId", "tertiaryId"};

    private CommodityRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        MerchantServer.Handler menu = r -> {
            JsonObject shop = r.shop();
            applySchedules(shop);
            int level = Integer.parseInt(r.var("level"));
            String keyword = r.var("keyword");
            String status = r.var("status");
            List<JsonObject> rows = Json.filter(a(st.root, "categories"), c -> i(c, "level") == level
                    && s(c, "parentId").equals(r.var("parentId"))
                    && !Json.filter(a(shop, "products"), p -> s(p, LEVEL_KEYS[level - 1]).equals(s(c, "id"))
                    && (keyword.isEmpty() || keyword.equals("all") || s(p, "productName").contains(keyword) || s(p, "productId").equals(keyword))
                    && (status.equals("-1") || s(p, "status").equals(status))).isEmpty());
            return obj("total", rows.size(), "rows", Json.arr(rows));
        };
        srv.get("/shop/api/category/getCategoryListByProductName/{page}/{size}/{keyword}/{shopId}/{parentId}/{level}/{status}", menu);
        srv.get("/shop/api/category/getCategoryList/{page}/{size}/{keyword}/{shopId}/{parentId}/{level}/{status}", menu);

        srv.post("/shop/api/product/shopSearch", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            applySchedules(shop);
            String category = r.str("categoryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Json.list(a(shop, "products"))) {
                if (!category.isEmpty() && !category.equals("0") && !inCategory(p, category)) continue;
                if (!s(p, "productName").contains(r.str("productName")) && !s(p, "productId").equals(r.str("productName"))) continue;
                if (r.body().has("status") && !s(p, "status").equals(r.str("status"))) continue;
                rows.add(row(st, shop, p));
            }
            rows.sort(Json.by("productId"));
            return obj("total", String.valueOf(rows.size()), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });

        srv.post("/shop/api/product/editTodayInventory", r -> {
            if (!r.str("inventory").matches("\\d+")) throw new ApiError("请输入正确的库存数量");
            for (JsonObject p : selected(r)) p.addProperty("dailyInventory", r.str("inventory"));
            return "修改成功";
        });

        srv.post("/shop/api/product/updateUnitPriceRange", r -> {
            List<JsonObject> products = selected(r);
            double range = Double.parseDouble(r.str("range"));
            for (JsonObject p : products) {
                if (d(o(p, "tomorrow"), "unitPrice") + range <= 0) throw new ApiError(s(p, "productName") + "调整后的单价必须大于0");
            }
            for (JsonObject p : products) o(p, "tomorrow").addProperty("unitPrice", Json.money(d(o(p, "tomorrow"), "unitPrice") + range));
            return "修改成功";
        });

        srv.post("/shop/api/product/changeStatus", r -> {
            if (!r.str("status").equals("0") && !r.str("status").equals("1")) throw new ApiError("商品状态有误");
            for (JsonObject p : selected(r)) p.addProperty("status", r.str("status"));
            return "修改成功";
        });

        srv.post("/shop/api/product/editSaleRule", r -> {
            JsonObject p = st.productOrFail(st.shopOfProduct(r.merchant, r.str("productId")), r.str("productId"));
            checkRule(p, r.body());
            JsonObject rule = r.str("type").equals("1") ? p : o(p, "tomorrow");
            for (String k : new String[]{"dailyInventory", "quantity", "unitPrice"}) if (r.body().has(k)) rule.addProperty(k, r.str(k));
            if (r.body().has("totalInventory")) p.addProperty("totalInventory", r.str("totalInventory"));
            return "修改成功";
        });

        srv.post("/shop/api/product/edit/today/info", r -> {
            JsonObject p = st.productOrFail(r.shop(r.str("shopId")), r.str("productId"));
            checkRule(p, r.body());
            for (String k : new String[]{"dailyInventory", "quantity", "totalInventory", "status"}) p.addProperty(k, r.str(k));
            return "修改成功";
        });

        srv.get("/shop/product/info/{productId}", r -> {
            JsonObject shop = st.shopOfProduct(r.merchant, r.var("productId"));
            applySchedules(shop);
            JsonObject p = st.product(shop, r.var("productId"));
            JsonArray rules = new JsonArray();
            rules.add(rule(p, p, "1"));
            rules.add(rule(p, o(p, "tomorrow"), "0"));
            return obj("id", s(p, "productId"), "shopId", s(shop, "shopId"), "productName", s(p, "productName"),
                    "thumbnail", s(p, "thumbnail"), "totalInventory", s(p, "totalInventory"), "status", s(p, "status"),
                    "productSaleRuleList", rules);
        });

        srv.get("/shop/api/product/checkType/{productId}", r ->
                s(st.product(st.shopOfProduct(r.merchant, r.var("productId")), r.var("productId")), "decimal"));

        srv.post("/shop/api/product/editLoadingAndUnloadingDate", r -> {
            JsonObject p = st.product(st.shopOfProduct(r.merchant, r.q("productId")), r.q("productId"));
            String[] ymd = r.q("date").split("-");
            if (ymd.length != 3) throw new ApiError("请选择预约日期");
            LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            if (!date.isAfter(LocalDate.now())) throw new ApiError("预约日期须晚于今天");
            if (!r.q("type").equals("0") && !r.q("type").equals("1")) throw new ApiError("预约类型有误");
            p.add("schedule", obj("date", date.format(Store.DAY), "type", r.q("type")));
            return "预约成功";
        });

        srv.post("/shop/api/comment/list", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            String grade = r.str("commentGrade");
            String category = r.str("categoryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Json.list(a(shop, "comments"))) {
                JsonObject p = st.product(shop, s(c, "productId"));
                int g = i(c, "commentGrade");
                if (!Store.inRange(s(c, "createTime"), r.str("searchStartDate"), r.str("searchEndDate"))) continue;
                if (grade.equals("3") && g < 4 || grade.equals("2") && (g < 2 || g > 3) || grade.equals("1") && g != 1) continue;
                if (!category.isEmpty() && !category.equals("0") && !inCategory(p, category)) continue;
                JsonObject row = c.deepCopy();
                row.addProperty("productName", s(p, "productName"));
                row.addProperty("productSpec", s(p, "quantity") + s(p, "unitName"));
                row.addProperty("shopId", s(shop, "shopId"));
                rows.add(row);
            }
            rows.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
            return obj("total", String.valueOf(rows.size()), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });
    }

    /** The products a batch names: product ids (type "0") or level-2 category ids (type "1"). */
    private static List<JsonObject> selected(MerchantServer.Req r) {
        JsonObject shop = r.shop(r.str("shopId"));
        List<String> ids = new ArrayList<>();
        for (JsonElement e : a(r.body(), "ids")) ids.add(e.getAsString());
        String key = r.str("type").equals("1") ? "secondaryId" : "productId";
        List<JsonObject> l = Json.filter(a(shop, "products"), p -> ids.contains(s(p, key)));
        if (l.isEmpty()) throw new ApiError("请选择商品");
        return l;
    }

    private static void checkRule(JsonObject p, JsonObject body) {
        if (body.has("unitPrice") && d(body, "unitPrice") <= 0) throw new ApiError("单价必须大于0");
        if (body.has("quantity") && !s(p, "decimal").equals("1") && !s(body, "quantity").matches("\\d+")) {
            throw new ApiError("该商品每份规格只能为整数");
        }
        if (body.has("dailyInventory") && !s(body, "dailyInventory").matches("\\d+")) throw new ApiError("请输入正确的库存数量");
    }

    private static boolean inCategory(JsonObject p, String category) {
        for (String k : LEVEL_KEYS) if (s(p, k).equals(category)) return true;
        return false;
    }

    /** A scheduled shelf change takes effect on its day: type "1" puts on the shelf, "0" takes off. */
    static void applySchedules(JsonObject shop) {
        for (JsonObject p : Json.list(a(shop, "products"))) {
            JsonObject sc = o(p, "schedule");
            if (sc != null && s(sc, "date").compareTo(Store.today()) <= 0) {
                p.addProperty("status", s(sc, "type").equals("1") ? "0" : "1");
                p.remove("schedule");
            }
        }
    }

    private static JsonObject rule(JsonObject p, JsonObject source, String type) {
        return obj("productId", s(p, "productId"), "type", type, "dailyInventory", s(source, "dailyInventory"),
                "quantity", s(source, "quantity"), "unitPrice", s(source, "unitPrice"), "unitName", s(p, "unitName"));
    }

    /** A product as the commodity list reads it, with its month's sales and praise rate computed. */
    private static JsonObject row(Store st, JsonObject shop, JsonObject p) {
        JsonObject r = p.deepCopy();
        for (String k : new String[]{"tomorrow", "check", "decimal"}) r.remove(k);
        r.addProperty("tomorrowUnitPrice", s(o(p, "tomorrow"), "unitPrice"));
        r.addProperty("primaryName", st.categoryName(s(p, "primaryId")));
        r.addProperty("primaryIcon", s(st.category(s(p, "primaryId")), "icon"));
        r.addProperty("secondaryName", st.categoryName(s(p, "secondaryId")));
        r.addProperty("tertiaryName", st.categoryName(s(p, "tertiaryId")));
        r.addProperty("shopId", s(shop, "shopId"));
        r.addProperty("shopName", s(shop, "shopName"));
        r.addProperty("shopImg", s(shop, "shopImg"));
        int sold = 0;
        String since = LocalDate.now().minusDays(29).format(Store.DAY);
        for (JsonObject order : Json.list(a(shop, "orders"))) {
            if (!Store.paid(order) || !Store.inRange(s(order, "createTime"), since, "")) continue;
            for (JsonObject l : Json.list(a(order, "lines"))) if (s(l, "productId").equals(s(p, "productId"))) sold += i(l, "buyNumber");
        }
        int good = 0, all = 0;
        for (JsonObject c : Json.filter(a(shop, "comments"), c -> s(c, "productId").equals(s(p, "productId")))) {
            all++;
            if (i(c, "commentGrade") >= 4) good++;
        }
        r.addProperty("soldCount", String.valueOf(sold));
        r.addProperty("praiseRate", all == 0 ? "1" : Json.num((double) good / all));
        return r;
    }
}
