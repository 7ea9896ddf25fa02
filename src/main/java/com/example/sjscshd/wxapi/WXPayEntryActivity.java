/*
 * Receives WeChat's pay answer: the SDK object decodes the launching intent and calls onResp,
 * which hands the answer to PayUtils.onResp, where the waiting callback runs, then closes the
 * screen.
 */
package com.example.sjscshd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.sjscshd.core.App;
import com.example.sjscshd.utils.wx.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信把支付的回答送到这个页面，交给 PayUtils.onResp 后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, App.WXAPPID);
        // When the SDK cannot handle this intent, onResp will not be called, so the screen closes
        // at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest answer when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayUtils.onResp(resp);
        finish();
    }
}
