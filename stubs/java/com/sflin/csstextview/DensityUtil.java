package com.sflin.csstextview;

/*
 * Stand-in for CSSTextView's DensityUtil: dp to px with the display density.
 */

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
