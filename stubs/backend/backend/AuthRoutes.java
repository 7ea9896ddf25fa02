package backend;

import com.google.gson.JsonObject;

import java.util.Random;

import backend.MerchantServer.ApiError;

import static backend.Json.a;
import static backend.Json.obj;
import static backend.Json.s;

/** SMS codes, login, the logged-in user, registration and the change of mobile number. */
final class AuthRoutes {

    private static final Random RANDOM = new Random();

    private AuthRoutes() {
    }

    static void register(MerchantServer srv, Store st) {
        srv.open("GET", "/message/smsBusiness/sendSmsCode", r -> {
            String mobile = r.q("mobile");
            checkMobile(mobile);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(mobile + "|" + r.q("event"), code);
            st.lastCodes.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + " (event " + r.q("event") + "): " + code);
            return "发送成功";
        });

        srv.open("POST", "/user/oauth/simulatedlogin", r -> {
            JsonObject m = st.merchantByMobile(r.str("mobile"));
            if (m == null) throw new ApiError("该手机号尚未注册商家，请先申请入驻");
            useCode(st, r.str("mobile"), r.str("smsEvent"), r.str("smsCode"));
            String token = Store.token();
            st.tokens.put(token, s(m, "id"));
            m.addProperty("cid", r.str("cid"));
            m.addProperty("machineType", r.str("machineType"));
            m.addProperty("loginTime", Store.now());
            return token;
        });

        srv.get("/user/oauth/loginuser", r -> {
            JsonObject m = r.merchant;
            return obj("id", s(m, "id"), "username", s(m, "mobile"), "mobile", s(m, "mobile"),
                    "realName", s(m, "realName"), "userType", "MERCHANT", "status", "0",
                    "token", r.ex.getRequestHeaders().getFirst(MerchantServer.TOKEN_HEADER),
                    "loginTime", s(m, "loginTime"),
                    "merchantInfo", obj("id", s(m, "id"), "mobile", s(m, "mobile"), "nickname", s(m, "merchantName"),
                            "account", s(m, "mobile"), "address", s(m, "address"), "status", "0"));
        });

        srv.open("POST", "/user/oauth/merchantregister", r -> {
            String mobile = r.str("mobile");
            checkMobile(mobile);
            if (st.merchantByMobile(mobile) != null) throw new ApiError("该手机号已注册，请直接登录");
            useCode(st, mobile, r.str("smsEvent"), r.str("smsCode"));
            JsonObject m = obj("id", "M" + st.nextId(), "mobile", mobile, "realName", r.str("merchantName"),
                    "merchantName", r.str("merchantName"), "address", r.str("address"));
            st.merchants().add(m);
            // The first shop waits for review; until then the merchant has no shop to run.
            a(st.root, "applications").add(obj("id", st.nextId(), "merchantId", s(m, "id"), "shopName", r.str("shopName"),
                    "address", r.str("address"), "latitude", r.str("latitude"), "longitude", r.str("longitude"),
                    "regionId", r.str("regionId"), "scope", r.str("scope"), "status", "0", "createTime", Store.now()));
            return "注册成功";
        });

        srv.post("/user/merchant/mobile/changelog/add", r -> {
            String to = r.str("toMobile");
            checkMobile(to);
            if (to.equals(s(r.merchant, "mobile"))) throw new ApiError("新手机号不能与原手机号相同");
            if (st.merchantByMobile(to) != null) throw new ApiError("该手机号已被使用");
            useCode(st, to, r.str("smsEvent"), r.str("toSmsCode"));
            r.merchant.addProperty("mobile", to);
            return "修改成功";
        });
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("^1[3-9]\\d{9}$")) throw new ApiError("请输入正确的手机号码");
    }

    /** Checks the code sent to this mobile for this event; a code works once. */
    static void useCode(Store st, String mobile, String event, String code) {
        String key = mobile + "|" + event;
        if (code.isEmpty() || !code.equals(st.smsCodes.get(key))) throw new ApiError("验证码错误，请重新输入");
        st.smsCodes.remove(key);
    }
}
