/* Stand-in for the RTC engine's helpers: the main-thread test and the permission check. */
package com.beltanex.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

public final class EngineUtils {

    private EngineUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission denied (missing " + permission + " permission?)");
            }
        }
    }
}
