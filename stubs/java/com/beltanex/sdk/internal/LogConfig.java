/* Stand-in for the RTC engine's log settings: the log file, the level filter and the listener that
   SdkLog notifies. */
package com.beltanex.sdk.internal;

public final class LogConfig {

    public interface LogListener {
        void onLog(int level, String msg, Throwable e);
    }

    private static volatile LogListener sListener;
    private static volatile String sLogFile;
    private static volatile int sLogFilter = android.util.Log.DEBUG;

    private LogConfig() {
    }

    public static LogListener getListener() {
        return sListener;
    }

    public static void setListener(LogListener listener) {
        sListener = listener;
    }

    public static void setLogFile(String file) {
        sLogFile = file;
    }

    public static void setLogFilter(int level) {
        sLogFilter = level;
    }
}
