/* Stand-in for the RTC engine's log settings: the listener that SdkLog notifies; the log file and
   the level filter are accepted (there is no log file here). */
package com.beltanex.sdk.internal;

public final class LogConfig {

    public interface LogListener {
        void onLog(int level, String msg, Throwable e);
    }

    private static volatile LogListener sListener;

    private LogConfig() {
    }

    public static LogListener getListener() {
        return sListener;
    }

    public static void setListener(LogListener listener) {
        sListener = listener;
    }

    public static void setLogFile(String file) {
    }

    public static void setLogFilter(int level) {
    }
}
