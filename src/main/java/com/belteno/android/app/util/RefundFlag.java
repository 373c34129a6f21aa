/*
 * Defines seven refund flag codes as String constants "0" to "6", each value matching the digit in
 * its name.
 */
package com.belteno.android.app.util;

public class RefundFlag {

    public static final String RefundFlag_0 = "0";
    public static final String RefundFlag_1 = "1";
    public static final String RefundFlag_2 = "2";
    public static final String RefundFlag_3 = "3";
    public static final String RefundFlag_4 = "4";
    public static final String RefundFlag_5 = "5";
    public static final String RefundFlag_6 = "6";
}
