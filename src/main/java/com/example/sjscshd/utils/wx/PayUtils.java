package com.example.sjscshd.utils.wx;

import android.app.Activity;
import android.util.Log;

import com.example.sjscshd.model.WXPayParam;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付
 * Error codes handed to onError, as PayFinishActivity reads them: 1 = WeChat not installed or too
 * old, 2 = pay parameters refused, 3 = payment failed.
 */
public class PayUtils {

    public static final int NO_OR_LOW_WX = 1;   //未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;   //支付参数错误
    public static final int ERROR_PAY = 3;   //支付失败

    /**
     * Callback of the payment waiting for WeChat's answer; kept until that answer arrives.
     */
    private static SimpleWXPayResultCallBack sCallBack;

    public static void doWXPay(Activity activity, WXPayParam param, SimpleWXPayResultCallBack callBack) {
        IWXAPI api = WXPay.init(activity, param.appID);
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callBack.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        req.appId = param.appID;
        req.partnerId = param.partnerID;
        req.prepayId = param.prepayID;
        req.packageValue = param.packageValue;
        req.nonceStr = param.noncestr;
        req.timeStamp = param.timeTamp;
        req.sign = param.sign;
        if (!req.checkArgs()) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        sCallBack = callBack;
        if (!api.sendReq(req)) {
            callBack.onError(ERROR_PAY);
        }
    }

    /**
     * WeChat's answer to the pay request. WeChat delivers it to the app's
     * wxapi.WXPayEntryActivity, which passes it on here.
     */
    public static void onResp(BaseResp resp) {
        SimpleWXPayResultCallBack callBack = sCallBack;
        if (callBack == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callBack.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callBack.onCancel();
        } else {
            callBack.onError(ERROR_PAY);
        }
    }

    /**
     * Each answer ends the payment, so the stored callback is released here; subclasses call
     * these through super.
     */
    public static class SimpleWXPayResultCallBack {

        public void onSuccess() {
            Log.d("PayUtils", "pay success");
            sCallBack = null;
        }

        public void onError(int errCode) {
            Log.d("PayUtils", "pay error " + errCode);
            sCallBack = null;
        }

        public void onCancel() {
            Log.d("PayUtils", "pay cancel");
            sCallBack = null;
        }
    }
}
