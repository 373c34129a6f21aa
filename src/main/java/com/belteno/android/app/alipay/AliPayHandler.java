/*
 * Receives the payment result message on the main thread and routes it by its resultStatus entry
 * to one of three abstract callbacks.
 */
package com.belteno.android.app.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

/**
 * Turns the Alipay SDK's result status into onSuccess (9000), onChecking (8000) or onFail.
 */
public abstract class AliPayHandler extends Handler {
    /**
     * Package-private message code that AliPayUtils uses when it posts the result.
     */
    static final int SDK_PAY_FLAG = 1;

    public AliPayHandler() {
        // Binding to the main looper runs the callbacks on the UI thread, whichever thread builds
        // or feeds this handler.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SDK_PAY_FLAG) {
            return;
        }
        Map<?, ?> result = (Map<?, ?>) msg.obj;
        // A null map or a missing status ends in onFail.
        String resultStatus = result == null ? null : (String) result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            onSuccess();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            onChecking();
        } else {
            onFail();
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFail();

    protected abstract void onChecking();
}
