package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.i;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.s;

/**
 * The merchant's shops: list, open/rest status, settings and SMS reminders, SMS packages and their
 * payment orders, business manager, licence, thermal paper, new shop applications, the sorting
 * shelf slot and quarantine certificates.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.get("/shop/merchant/shopList", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject shop : st.shopsOf(r.merchant)) {
                out.add(obj("shopId", s(shop, "shopId"), "shopName", s(shop, "shopName"), "shopImg", s(shop, "shopImg"),
                        "status", i(shop, "status"), "orderCount", st.todayOrders(shop).size(),
                        "totalOrderCount", a(shop, "orders").size(), "commentCount", a(shop, "comments").size()));
            }
            return Json.arr(out);
        });

        srv.post("/shop/merchant/changeStatus", r -> {
            JsonObject shop = r.shop(r.q("shopId"));
            if (i(shop, "status") != 0 && i(shop, "status") != 1) throw new ApiError("店铺已关闭，无法修改营业状态");
            if (!r.q("status").equals("0") && !r.q("status").equals("1")) throw new ApiError("店铺状态有误");
            // The number of shops changed: "0" when the shop already had that status (changed elsewhere).
            if (s(shop, "status").equals(r.q("status"))) return "0";
            shop.addProperty("status", Integer.parseInt(r.q("status")));
            return "1";
        });

        srv.get("/shop/merchant/shopInfo/{shopId}", r -> {
            JsonObject shop = r.shop();
            JsonObject sms = o(shop, "sms").deepCopy();
            sms.addProperty("shopId", s(shop, "shopId"));
            return obj("id", s(shop, "shopId"), "shopName", s(shop, "shopName"), "shopImg", s(shop, "shopImg"),
                    "description", s(shop, "description"), "businessHours", s(shop, "businessHours"),
                    "status", s(shop, "status"), "changeType", i(shop, "changeType"), "address", s(shop, "address"),
                    "scope", s(shop, "scope"), "merchantId", s(shop, "merchantId"),
                    "merchantName", s(r.merchant, "merchantName"),
                    "businessManagerName", s(o(shop, "manager"), "name"), "shopSms", sms);
        });

        srv.post("/shop/merchant/editShopInfo", r -> {
            JsonObject shop = r.shop(r.str("id"));
            shop.addProperty("businessHours", r.str("businessHours"));
            shop.addProperty("description", r.str("description"));
            return "设置成功";
        });

        srv.post("/shop/api/sms/edit", r -> {
            JsonObject sms = o(r.shop(r.str("shopId")), "sms");
            if (!s(sms, "id").equals(r.str("id"))) throw new ApiError("短信设置不存在");
            if (r.str("orderReminder").equals("0") && (r.str("orderReminderCount").isEmpty()
                    || Double.parseDouble(r.str("orderReminderCount")) <= 0)) {
                throw new ApiError("短信提醒条数要大于0");
            }
            for (String k : new String[]{"orderReminder", "orderReminderCount", "abnormalOrderReminder"}) {
                if (r.body().has(k)) sms.addProperty(k, r.str(k));
            }
            return "设置成功";
        });

        srv.get("/shop/api/sms/smsCount/{shopId}", r -> s(o(r.shop(), "sms"), "smsCount"));

        srv.post("/shop/api/sms/setMeal", r -> {
            List<JsonObject> packs = Json.filter(a(st.root, "smsPackages"), p -> i(p, "status") == 0);
            packs.sort(Json.by("sort"));
            return Json.arr(packs);
        });

        srv.get("/shop/api/sms/createSMSOrder/{shopId}/{setMealId}", r -> {
            JsonObject shop = r.shop();
            JsonObject pack = Json.find(a(st.root, "smsPackages"), "id", r.var("setMealId"));
            if (pack == null) throw new ApiError("短信套餐不存在");
            JsonObject order = obj("id", "SMS" + st.nextId(), "shopId", s(shop, "shopId"), "setMealId", s(pack, "id"),
                    "amount", s(pack, "rechargeAmount"), "quantity", i(pack, "quantity") + i(pack, "givingQuantity"),
                    "status", "0", "createTime", Store.now());
            a(st.root, "smsOrders").add(order);
            return obj("id", s(order, "id"));
        });

        srv.get("/order/wechat/pay/getMerchantAppParams/{orderId}", r -> {
            JsonObject order = Json.find(a(st.root, "smsOrders"), "id", r.var("orderId"));
            if (order == null) throw new ApiError("订单不存在");
            r.shop(s(order, "shopId"));
            if (!s(order, "status").equals("0")) throw new ApiError("订单已支付");
            JsonObject wx = o(st.root, "wechat");
            // The prepay id here is made from the clock and the order id, while a real WeChat Pay
            // prepay id is issued by its unified order call.
            JsonObject params = obj("appid", s(wx, "appId"), "partnerid", s(wx, "partnerId"),
                    "prepayid", "wx" + System.currentTimeMillis() + s(order, "id"), "packageValue", "Sign=WXPay",
                    "noncestr", Store.token().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The string signed here uses the key packageValue and ends in a bare '&'. WeChat
            // Pay's APP signature instead uses the key package and appends &key= with the
            // merchant's API key before the uppercase MD5.
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"appid", "noncestr", "packageValue", "partnerid", "prepayid", "timestamp"}) {
                text.append(k).append('=').append(s(params, k)).append('&');
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            params.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
            order.addProperty("prepayId", s(params, "prepayid"));
            return obj("id", s(order, "id"), "params", params);
        });

        srv.get("/shop/merchant/businessManager/{shopId}", r -> o(r.shop(), "manager"));

        srv.get("/shop/merchant/businessLicenseExpirationTime/{shopId}", r -> {
            JsonObject shop = r.shop();
            JsonObject licence = o(shop, "licence");
            if (licence == null) return null;
            JsonObject out = licence.deepCopy();
            out.addProperty("shopId", s(shop, "shopId"));
            return out;
        });

        srv.get("/shop/merchant/thermalPrintingPaperCount/{shopId}", r -> s(r.shop(), "paperCount"));

        srv.post("/shop/merchant/useShopThermalPrinterPaper/{shopId}", r -> {
            JsonObject shop = r.shop();
            shop.addProperty("paperCount", Math.max(0, i(shop, "paperCount") - 1));
            return s(shop, "paperCount");
        });

        srv.post("/shop/merchant/resetShopThermalPrinterPaper", r -> {
            JsonObject shop = r.shop(r.str("shopId"));
            if (!r.str("quantity").matches("\\d+")) throw new ApiError("请输入正确的数值");
            shop.addProperty("paperCount", Integer.parseInt(r.str("quantity")));
            return s(shop, "paperCount");
        });

        srv.get("/shop/merchant/shop/setting/{shopId}", r -> {
            JsonObject shop = r.shop();
            return obj("shopId", s(shop, "shopId"), "purchaseOrders", i(shop, "purchaseOrders"));
        });

        srv.post("/shop/merchant/apply", r -> {
            if (r.str("shopName").isEmpty()) throw new ApiError("请输入店铺名称");
            if (r.str("images").isEmpty()) throw new ApiError("请上传营业执照");
            String id = st.nextId();
            // A new shop is closed (status 2) until the platform has reviewed it.
            st.shops().add(obj("shopId", id, "merchantId", s(r.merchant, "id"), "shopName", r.str("shopName"),
                    "shopImg", "", "status", 2, "changeType", 1, "description", "", "businessHours", "",
                    "address", r.str("address"), "scope", r.str("scope"), "regionId", r.str("regionId"),
                    "latitude", r.str("latitude"), "longitude", r.str("longitude"), "paperCount", 0, "purchaseOrders", 0,
                    "licence", obj("id", st.nextId(), "name", "营业执照", "images", r.str("images"), "endDate", ""),
                    "sms", obj("id", st.nextId(), "orderReminder", "1", "orderReminderCount", "1",
                            "abnormalOrderReminder", "1", "smsCount", "0"),
                    "manager", o(st.shopsOf(r.merchant).get(0), "manager")));
            return Integer.parseInt(id);
        });

        srv.get("/sort/shelf/userlog/shop/grid/{shopId}", r -> {
            JsonObject slot = Json.find(a(st.root, "shelves"), "shopId", s(r.shop(), "shopId"));
            return slot == null ? null : obj("qrCodeContent", s(slot, "qrCodeContent"), "shelfId", s(slot, "shelfId"),
                    "shelfName", s(slot, "shelfName"), "rowNo", s(slot, "rowNo"), "columnNo", s(slot, "columnNo"));
        });

        srv.post("/sort/shelf/userlog/use", r -> {
            JsonObject shop = r.shop(r.q("shopId"));
            String shopId = s(shop, "shopId");
            JsonObject slot = Json.find(a(st.root, "shelves"), "qrCodeContent", r.q("qrCodeContent"));
            if (slot == null) throw new ApiError("无效的二维码，请扫描分拣架上的二维码");
            String owner = s(slot, "shopId");
            if (!owner.isEmpty() && !owner.equals(shopId)) throw new ApiError("该格子已被其他店铺占用，请扫描其他格子");
            if (owner.equals(shopId)) throw new ApiError(81140001, "该格子已绑定本店铺，请继续完成配货");
            if (Json.find(a(st.root, "shelves"), "shopId", shopId) != null) {
                throw new ApiError(81140003, "本店铺已绑定其他格子，是否解绑后重新绑定？");
            }
            for (JsonObject o : st.todayOrders(shop)) {
                if (Store.packState(o).equals("1") && !s(o, "hasPrint").equals("1")) {
                    throw new ApiError(81140004, "您有订单未打小票，请先打印小票");
                }
            }
            slot.addProperty("shopId", shopId);
            return "绑定成功";
        });

        srv.get("/sort/shelf/userlog/clearUse/{shopId}", r -> {
            JsonObject slot = Json.find(a(st.root, "shelves"), "shopId", s(r.shop(), "shopId"));
            if (slot == null) throw new ApiError("当前没有绑定的格子");
            slot.addProperty("shopId", "");
            return "解绑成功";
        });

        srv.post("/shop/api/quarantine/add", r -> {
            JsonObject shop = st.shopOfProduct(r.merchant, r.str("productId"));
            if (r.str("image").isEmpty()) throw new ApiError("请上传检疫证件");
            a(shop, "quarantines").add(obj("productId", r.str("productId"), "image", r.str("image"),
                    "date", Store.today(), "ignored", false));
            return "上传成功";
        });

        srv.get("/shop/api/quarantine/ignore/{productId}", r -> {
            JsonObject shop = st.shopOfProduct(r.merchant, r.var("productId"));
            a(shop, "quarantines").add(obj("productId", r.var("productId"), "image", "", "date", Store.today(), "ignored", true));
            return "1";
        });
    }
}
