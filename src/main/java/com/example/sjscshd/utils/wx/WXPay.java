package com.example.sjscshd.utils.wx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信注册
 */
public class WXPay {

    /**
     * Registers the app id with the WeChat SDK so WeChat accepts requests from this app.
     * App calls it at start; PayUtils calls it again with the app id of each pay order.
     */
    public static IWXAPI init(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
        return api;
    }
}
