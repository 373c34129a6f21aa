package com.belteno.android.app.customService;

import android.content.Context;

/**
 * Entry to the customer-service chat. The chat SDK here is a stand-in without a chat screen, so
 * there is nothing to open.
 */
public class SobotUtils {

    public static void startSobot(Context context) {
    }
}
