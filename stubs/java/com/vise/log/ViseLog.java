/* Stand-in for ViseLog: writes through android.util.Log under the calling class's simple name. */
package com.vise.log;

import android.util.Log;

public final class ViseLog {

    private ViseLog() {
    }

    public static void d(Object message) {
        Log.d(tag(), String.valueOf(message));
    }

    public static void i(Object message) {
        Log.i(tag(), String.valueOf(message));
    }

    public static void w(Object message) {
        Log.w(tag(), String.valueOf(message));
    }

    public static void e(Object message) {
        Log.e(tag(), String.valueOf(message));
    }

    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            String name = trace[2].getClassName();
            int dot = name.lastIndexOf('.');
            name = dot >= 0 ? name.substring(dot + 1) : name;
            int dollar = name.indexOf('$');
            return dollar > 0 ? name.substring(0, dollar) : name;
        }
        return "ViseLog";
    }
}
