/*
 * Writes SDK log lines to logcat under the tag "fylib", each prefixed with the file and line of
 * the code that called the public logging method. The plain methods write only to logcat, while
 * log and the AndNotify variants also pass the original message, without the prefix, to the
 * listener held by LogConfig when one is set. All levelled output goes through writeLog.
 */
package com.beltanex.sdk;

import com.beltanex.sdk.internal.LogConfig;

public class SdkLog {

    /**
     * Unlike the other methods, this adds no caller location and skips the level check.
     */
    public static void printInfo(String msg) {
        android.util.Log.i("fylib", msg);
    }

    public static void error(String msg) {
        writeLog(android.util.Log.ERROR, msg, null);
    }

    public static void warn(String msg) {
        writeLog(android.util.Log.WARN, msg, null);
    }

    public static void warn(String msg, Throwable e) {
        writeLog(android.util.Log.WARN, msg, e);
    }

    public static void info(String msg) {
        writeLog(android.util.Log.INFO, msg, null);
    }

    public static void debug(String msg) {
        writeLog(android.util.Log.DEBUG, msg, null);
    }

    public static void debug(String msg, Throwable e) {
        writeLog(android.util.Log.DEBUG, msg, e);
    }

    /**
     * Levels below DEBUG, such as VERBOSE, are dropped; levels the switch does not list, such as
     * ASSERT, build the message but print nothing.
     */
    private static void writeLog(int log_level, String msg, Throwable e) {
        if (log_level < android.util.Log.DEBUG) {
            return;
        }

        StringBuilder msgBuf = new StringBuilder();
        // Frame 4 is used as the caller's position; this depends on writeLog being called directly
        // from one of the public methods here, so adding a helper layer in between would shift the
        // reported file and line.
        StackTraceElement lines[] = Thread.currentThread().getStackTrace();
        msgBuf.append("[");
        msgBuf.append(lines[4].getFileName());
        msgBuf.append(":");
        msgBuf.append(lines[4].getLineNumber());
        msgBuf.append("] ");
        msgBuf.append(msg);
        if (null != e) {
            msgBuf.append('\n');
            // The throwable's full stack trace goes on new lines after the message.
            msgBuf.append(android.util.Log.getStackTraceString(e));
        }

        switch (log_level) {
            case android.util.Log.DEBUG:
                android.util.Log.d("fylib", msgBuf.toString());
                break;
            case android.util.Log.ERROR:
                android.util.Log.e("fylib", msgBuf.toString());
                break;
            case android.util.Log.INFO:
                android.util.Log.i("fylib", msgBuf.toString());
                break;
            case android.util.Log.WARN:
                android.util.Log.w("fylib", msgBuf.toString());
                break;
            default:
                break;
        }
    }

    private static boolean hasListener() {
        if (null != LogConfig.getListener()) {
            return true;
        }
        return false;
    }

    /**
     * The listener is notified even for levels that writeLog drops or does not print, such as
     * VERBOSE.
     */
    public static void log(int log_level, String msg) {
        writeLog(log_level, msg, null);
        if (hasListener()) {
            LogConfig.getListener().onLog(log_level, msg, null);
        }
    }

    public static void infoAndNotify(String msg) {
        writeLog(android.util.Log.INFO, msg, null);
        if (hasListener()) {
            LogConfig.getListener()
                    .onLog(android.util.Log.INFO, msg, null);
        }
    }

    public static void warnAndNotify(String msg) {
        writeLog(android.util.Log.WARN, msg, null);
        if (hasListener()) {
            LogConfig.getListener()
                    .onLog(android.util.Log.WARN, msg, null);
        }
    }

    public static void errorAndNotify(String msg) {
        writeLog(android.util.Log.ERROR, msg, null);
        if (hasListener()) {
            LogConfig.getListener()
                    .onLog(android.util.Log.ERROR, msg, null);
        }
    }

    /**
     * The only notify variant that passes a throwable on to the listener.
     */
    public static void errorAndNotify(String msg, Throwable e) {
        writeLog(android.util.Log.ERROR, msg, e);
        if (hasListener()) {
            LogConfig.getListener().onLog(android.util.Log.ERROR, msg, e);
        }
    }
}
