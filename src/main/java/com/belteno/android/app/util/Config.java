/*
 * Shared constants for order, payment and resource code: string keys such as order_no and
 * pay_flag, string type codes, numeric order values and path segments.
 */
package com.belteno.android.app.util;

public class Config {
    public static final String OrderNo = "order_no";//第次之前的订单
    public static final String ORDERTYPE = "order_type";//第次之前的订单
    public static final int ORDERLOGISTICS = 9;//物流信息
    public static final int ORDERTYPEVALUE = 1;//第次之前的订单

    //正副卡支付页面flag
    public final static String PAYFLAG = "pay_flag";
    /**
     * These are the two values stored under the PAYFLAG key.
     */
    public final static String PlusPay = "0";//正卡
    public final static String LovePay = "1";//副卡


    public static final int ORDER_04 = 4;

    /**
     * These type codes are strings, so compare them with equals.
     */
    public static final String TPYE_0 = "0";
    public static final String TPYE_1 = "1";
    public static final String TPYE_2 = "2";
    public static final String TPYE_3 = "3";
    public static final String TPYE_4 = "4";
    public static final String TPYE_5 = "5";
    public static final String TPYE_6 = "6";

    public static final String APP_RESOURCE_ROOT_PATH = "jszb";
    /**
     * The value has slashes on both sides, so it can sit between other segments without adding
     * separators.
     */
    public static final String APP_IMAGES_PATH = "/image/";

    public static final int ORDER_01 = 1;
    public static final int ORDER_02 = 2;
    public static final int ORDER_03 = 3;
    public static final String ISADD = "add";

    public static final String Has_Service = "0";//有任务
    public static final String No_Service = "1";//没有任务

}
