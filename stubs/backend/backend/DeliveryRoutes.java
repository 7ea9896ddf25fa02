package backend;

import com.google.gson.JsonObject;

import java.util.List;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.i;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/** The shop's own deliveries of today and their proof of delivery (photo and place). */
final class DeliveryRoutes {

    private DeliveryRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.post("/distribute/order/merchant/distribute/order/page", r -> {
            String today = Store.today();
            List<JsonObject> rows = Json.filter(a(r.shop(r.str("shopId")), "orders"), o -> Json.b(o, "selfDelivery")
                    && s(o, "freightDate").equals(today) && i(o, "status") >= 1);
            rows.sort((x, y) -> (i(x, "status") >= 6) != (i(y, "status") >= 6)
                    ? Boolean.compare(i(x, "status") >= 6, i(y, "status") >= 6) : s(x, "id").compareTo(s(y, "id")));
            rows.replaceAll(Store::orderRow);
            return obj("total", String.valueOf(rows.size()), "rows", Json.page(rows, r.pageNum(), r.pageSize()));
        });

        srv.post("/distribute/Log/merchant/confirmReached", r -> {
            JsonObject order = st.merchantOrder(r.merchant, r.str("distributeOrderId"));
            if (!Json.b(order, "selfDelivery")) throw new ApiError("该订单不是商家自配送订单");
            if (i(order, "status") >= 6) throw new ApiError("该订单已送达");
            if (r.str("image").isEmpty()) throw new ApiError("请上传送达照片");
            String now = Store.now();
            order.addProperty("status", 6);
            order.addProperty("receivedTime", now);
            order.add("deliveryLog", obj("id", st.nextId(), "distributeOrderId", s(order, "id"), "address", r.str("address"),
                    "latitude", r.str("latitude"), "longitude", r.str("longitude"), "image", r.str("image"),
                    "createTime", now, "status", "1", "distributerName", s(r.merchant, "realName")));
            return "1";
        });

        srv.get("/distribute/Log/info/{id}", r -> {
            JsonObject log = o(st.merchantOrder(r.merchant, r.var("id")), "deliveryLog");
            if (log == null) throw new ApiError("该订单还没有送达记录");
            return log;
        });
    }
}
