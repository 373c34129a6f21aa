package com.belteno.android.app.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a signed order string to the Alipay SDK off the main thread and posts its result to the
 * handler.
 */
public class AliPayUtils {
    private final Activity activity;
    private final AliPayHandler handler;

    public AliPayUtils(Activity activity, AliPayHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = Message.obtain(handler, AliPayHandler.SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
