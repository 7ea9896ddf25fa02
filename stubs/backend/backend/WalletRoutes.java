/*
 * Serves the merchant wallet routes from each shop's JSON: a list of day statements, each holding
 * income, refund and fine items and a state. summary turns one day into signed fee figures; totals
 * sums those by state; log adds one payment entry per payed day to the shop's walletLog. The
 * wallet info, day list and fund flow routes recompute from these on each request and keep nothing
 * between calls, and statement adds a waitConfirm day when none matches the date.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.a;
import static backend.Json.d;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/**
 * The wallet: daily statements (income, refunds, fines) with their settlement state, the totals
 * over all days, the balance and the fund flow. A settled (payed) day is paid into the balance.
 */
final class WalletRoutes {

    private static final String[] FEES = {"productFee", "platformFee", "platformFineFee", "serviceFee",
            "exceptionFineFee", "lateFineFee", "fineFee"};

    private WalletRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.get("/order/api/wallet/walletInfo/merchant/{shopId}", r -> {
            JsonObject shop = r.shop();
            JsonObject all = totals(shop);
            double cash = 0;
            for (JsonObject l : log(shop)) cash += d(l, "changeFee");
            double total = cash + d(all, "waitPayFee") + d(all, "waitConfirmFee");
            return obj("id", s(shop, "shopId"), "owenerId", s(shop, "shopId"), "owenerName", s(shop, "shopName"),
                    "cashFee", Json.money(cash), "checkFee", Json.money(d(all, "waitPayFee")),
                    "checkingFee", Json.money(d(all, "waitConfirmFee")), "totalFee", Double.parseDouble(Json.money(total)),
                    "status", "0");
        });

        srv.get("/order/api/wallet/day/all/statistic/{shopId}", r -> totals(r.shop()));

        srv.post("/order/api/wallet/day/day/statistic/list", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject day : Json.list(a(shop, "statements"))) {
                if (Store.inRange(s(day, "day") + " 12:00:00", r.str("beginTime"), r.str("endTime"))) days.add(summary(shop, day));
            }
            days.sort((x, y) -> s(y, "statisticDay").compareTo(s(x, "statisticDay")));
            return Json.page(days, r.pageNum(), r.pageSize());
        });

        srv.get("/order/api/wallet/day/detail/order/detail/{shopId}/{date}", r -> items(r, "income"));
        srv.get("/order/api/wallet/day/detail/sub/service/{shopId}/{date}", r -> items(r, "refunds"));
        srv.get("/order/api/wallet/day/detail/exception/fine/{shopId}/{date}", r -> items(r, "exceptionFines"));
        srv.get("/order/shop/fine/merchant/fine/detail/list/{shopId}/{date}", r -> items(r, "fines"));

        srv.get("/order/api/wallet/day/detail/late/fine/{shopId}/{date}", r -> {
            JsonObject day = Json.find(a(r.shop(), "statements"), "day", r.var("date"));
            return day == null ? null : o(day, "late");
        });

        srv.post("/order/api/wallet/operlog/merchant", r -> {
            String type = r.str("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : log(r.shop(r.str("shopId")))) {
                if (!Store.inRange(s(l, "createTime"), r.str("beginTime"), r.str("endTime"))) continue;
                if (type.equals("1") && d(l, "changeFee") <= 0 || type.equals("0") && d(l, "changeFee") >= 0) continue;
                rows.add(l);
            }
            rows.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
            return obj("total", rows.size(), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });
    }

    /** The statement of a day, added (waiting for confirmation) when the day has none yet. */
    static JsonObject statement(Store st, JsonObject shop, String day) {
        JsonObject s = Json.find(a(shop, "statements"), "day", day);
        if (s == null) {
            s = obj("day", day, "state", "waitConfirm");
            a(shop, "statements").add(s);
        }
        for (String k : new String[]{"income", "refunds", "exceptionFines", "fines"}) a(s, k);
        return s;
    }

    /** The items of one kind on a day, each with the order fields the detail rows read. */
    private static JsonArray items(MerchantServer.Req r, String kind) {
        JsonObject shop = r.shop();
        JsonObject day = Json.find(a(shop, "statements"), "day", r.var("date"));
        JsonArray out = new JsonArray();
        if (day == null) return out;
        for (JsonObject item : Json.list(a(day, kind))) {
            JsonObject c = item.deepCopy();
            c.addProperty("shopId", s(shop, "shopId"));
            c.addProperty("shopName", s(shop, "shopName"));
            out.add(c);
        }
        return out;
    }

    /** A day's figures: income counts positive, every deduction negative. */
    static JsonObject summary(JsonObject shop, JsonObject day) {
        double[] f = new double[FEES.length];
        for (JsonObject i : Json.list(a(day, "income"))) {
            f[0] += d(i, "realFee");
            f[1] -= d(i, "systemRateFee");
        }
        for (JsonObject i : Json.list(a(day, "refunds"))) f[3] -= d(i, "realFee");
        for (JsonObject i : Json.list(a(day, "exceptionFines"))) f[4] -= d(i, "fineFee");
        if (o(day, "late") != null) f[5] -= d(o(day, "late"), "fineFee");
        for (JsonObject i : Json.list(a(day, "fines"))) f[6] -= d(i, "fineFee");
        JsonObject out = obj("shopId", s(shop, "shopId"), "statisticDay", s(day, "day"), "state", s(day, "state"));
        for (int k = 0; k < FEES.length; k++) out.addProperty(FEES[k], Double.parseDouble(Json.money(f[k])));
        double in = f[0] + f[1] + f[2];
        double outFee = f[3] + f[4] + f[5] + f[6];
        boolean payed = s(day, "state").equals("payed");
        out.addProperty("allInFee", Double.parseDouble(Json.money(in)));
        out.addProperty("allOutFee", Double.parseDouble(Json.money(outFee)));
        out.addProperty("payedFee", Json.money(payed ? in + outFee : 0));
        out.addProperty("notPayedFee", Double.parseDouble(Json.money(payed ? 0 : in + outFee)));
        return out;
    }

    /** Totals over all days: settled, waiting for payment, waiting for confirmation, and each deduction. */
    private static JsonObject totals(JsonObject shop) {
        double[] t = new double[7];
        for (JsonObject day : Json.list(a(shop, "statements"))) {
            JsonObject sum = summary(shop, day);
            double net = d(sum, "allInFee") + d(sum, "allOutFee");
            String state = s(day, "state");
            t[state.equals("payed") ? 0 : state.equals("waitPay") ? 1 : 2] += net;
            t[3] += d(sum, "serviceFee");
            t[4] += d(sum, "exceptionFineFee");
            t[5] += d(sum, "lateFineFee");
            t[6] += d(sum, "fineFee");
        }
        String[] keys = {"payedFee", "waitPayFee", "waitConfirmFee", "serviceFee", "exceptionFineFee", "lateFineFee", "fineFee"};
        JsonObject out = obj("shopId", s(shop, "shopId"));
        for (int k = 0; k < keys.length; k++) out.addProperty(keys[k], Double.parseDouble(Json.money(t[k])));
        return out;
    }

    /** The fund flow: the seed's entries (withdrawals, purchases) plus one payment per settled day. */
    private static List<JsonObject> log(JsonObject shop) {
        List<JsonObject> l = new ArrayList<>(Json.list(a(shop, "walletLog")));
        for (JsonObject day : Json.list(a(shop, "statements"))) {
            if (!s(day, "state").equals("payed")) continue;
            JsonObject sum = summary(shop, day);
            l.add(obj("id", "S" + s(day, "day"), "changeType", 3, "createTime", s(day, "day") + " 23:00:00",
                    "changeFee", Json.money(d(sum, "allInFee") + d(sum, "allOutFee")), "remark", s(day, "day") + "结算"));
        }
        return l;
    }
}
