package com.belteno.android.app.util;

/**
 * Tells a tap that follows the previous one too closely.
 */
public class TimeJudgmentUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
