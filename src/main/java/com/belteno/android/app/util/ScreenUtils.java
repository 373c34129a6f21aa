/*
 * Reads the display size and toggles drawing behind the status bar. The size getters go through
 * the application context, so they work without an Activity. setFullScreen needs an Activity and
 * picks between the window API of Lollipop and later and the older translucent-status flag.
 */
package com.belteno.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseApplication;

public class ScreenUtils {
    /**
     * 获取屏幕宽度
     *
     * @return int
     */

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics reports the display size adjusted for system decorations such as the
        // navigation bar, so a value can be smaller than the physical panel.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return int
     */

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 设置全屏
     *
     * @param fullScreen 布尔类型
     */
    public static void setFullScreen(Context context, boolean fullScreen) {
        // Any other Context, such as the application, makes this call a silent no-op, because only
        // an Activity has a window to change.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (fullScreen) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw under the
                    // status bar while keeping insets steady. The bar itself stays visible, and
                    // the transparent color set next lets the content show through it.
                    activity.getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                } else {
                    // setStatusBarColor is not available before Lollipop, so the
                    // translucent-status window flag gives a see-through bar instead.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Passing 0 clears every system UI visibility flag, not only the two set
                    // above.
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.transparent));
                } else {
                    // Only the translucent-status flag is cleared; all other window flags stay as
                    // they were.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
    }
}
