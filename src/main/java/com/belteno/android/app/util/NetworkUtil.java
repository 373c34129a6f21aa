/*
 * Reduces NetUtil's state to a yes or no: true for Wi-Fi or any other connected network.
 */
package com.belteno.android.app.util;

import android.content.Context;

/**
 * Whether any network is connected.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.getNetWorkState(context) != NetUtil.NETWORK_NONE;
    }
}
