/*
 * Builds a WeChat Pay request from order fields the caller already has and hands it to the WeChat
 * app through the SDK. The call returns nothing, and the payment result arrives asynchronously
 * elsewhere.
 */
package com.belteno.android.app.mvp.pay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Sends the server-signed WeChat Pay order to WeChat; the answer comes back to
 * wxapi.WXPayEntryActivity.
 */
public class WXPayUtil {

    /**
     * Each argument is copied as-is into the matching PayReq field. No value is checked, built or
     * signed here, so sign must already match the other fields exactly as they are passed.
     */
    public static void Pay(Activity activity, String appId, String partnerId, String prepayId,
                           String packageValue, String nonceStr, String timeStamp, String sign) {
        // A new IWXAPI is created on every call and registered with the same appId before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
