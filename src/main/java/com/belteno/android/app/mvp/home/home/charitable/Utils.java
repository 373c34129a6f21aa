package com.belteno.android.app.mvp.home.home.charitable;

import java.text.DecimalFormat;

/**
 * Number formats of the charity screens.
 */
public class Utils {

    public static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern);
    }
}
