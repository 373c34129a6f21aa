package com.uuzuche.lib_zxing;

/*
 * Stand-in for ZXingLibrary's DisplayUtil: dp to px with the display density.
 */

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
