/* Stand-in for MobTools DeviceHelper: the running application. */
package com.mob.tools.utils;

import android.content.Context;

public final class DeviceHelper {

    private DeviceHelper() {
    }

    public static Context getApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
