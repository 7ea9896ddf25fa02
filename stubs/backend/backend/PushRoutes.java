package backend;

import com.google.gson.JsonObject;

import backend.MerchantServer.ApiError;

import static backend.Json.a;

/** What the push messages rest on: the device's push client id, and certificates asked for by push. */
final class PushRoutes {

    private PushRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.get("/user/getui/change/{cid}/{machineType}", r -> {
            r.merchant.addProperty("cid", r.var("cid"));
            r.merchant.addProperty("machineType", r.var("machineType"));
            return "1";
        });

        srv.post("/shop/api/quarantine/supplementary", r -> {
            if (r.str("image").isEmpty()) throw new ApiError("请上传检疫证件");
            for (JsonObject shop : st.shopsOf(r.merchant)) {
                JsonObject q = Json.find(a(shop, "quarantineRequests"), "id", r.str("id"));
                if (q == null) continue;
                q.addProperty("image", r.str("image"));
                q.addProperty("status", "1");
                q.addProperty("updateTime", Store.now());
                return "上传成功";
            }
            throw new ApiError("检疫证件补充记录不存在");
        });
    }
}
