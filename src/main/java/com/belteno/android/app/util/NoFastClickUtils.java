package com.belteno.android.app.util;

/**
 * Tells a tap that follows the last accepted one within a second.
 */
public class NoFastClickUtils {
    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
