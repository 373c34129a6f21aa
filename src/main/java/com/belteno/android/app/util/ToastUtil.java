package com.belteno.android.app.util;

import android.content.Context;

/**
 * Older name of ToastUtils kept for its callers; shows the text in the shared toast.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        ToastUtils.showMsg(msg);
    }

    public static void showToast(Context context, String msg) {
        ToastUtils.showMsg(msg);
    }
}
