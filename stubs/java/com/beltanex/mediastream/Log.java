/* Stand-in for the RTC engine's media-stream log: writes to logcat. */
package com.beltanex.mediastream;

public final class Log {

    private static final String TAG = "mediastream";

    private Log() {
    }

    public static void info(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void error(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
