/*
 * Holds the order status codes as single-character String constants: digits "0" to "9", then
 * lowercase letters "a" to "q" with "m" unused. All 26 values are distinct, so each code names one
 * status. Because these are Strings, a status read from elsewhere matches a constant through
 * equals, not reference comparison.
 */
package com.belteno.android.app.util;

public class OrderFlag {

    //已下单
    public static final String OrderPendingPayment = "0";
    public static final String OrderAlreadyPaid = "1";
    //商家已确认
    public static final String OrderCheck = "2";
    public static final String OrderDeliverGoods = "3";
    //商家拒单
    public static final String OrderMerchantCancel = "d";

    //已预约、待服务
    public static final String OrderWaitServing = "4";

    public static final String OrderMerchantDeliverComplete = "5";
    public static final String OrderUserCheck = "6";
    public static final String OrderWaitComment = "7";
    /**扫描**/
    public static final String OrderZxing = "9";
    /**
     * From here on the codes are letters, so a status value can't be parsed as an integer and must
     * be kept as text.
     */
    public static final String OrderRefund = "b";
    public static final String OrderRefundComplete = "c";
    public static final String OrderBindingDevice = "e";
    public static final String OrderCarStory = "f";
    public static final String OrderWashCar = "g";
    public static final String OrderWashCarComplete = "h";
    public static final String OrderCarBack = "i";
    public static final String OrderPhoneAppointment = "j";
    public static final String OrderRefundContext = "p";
    public static final String OrderRefundServiceError = "q";

    //申请取消  申请退款
    public static final String OrderAfterSale = "k";

    // 同意申请 退款中
    public static final String OrderRefundING = "o";

    //拒绝申请
    public static final String OrderRefundError = "n";

    //用户取消
    public static final String OrderCancel = "a";

    //服务完成
    public static final String OrderComplete = "8";

    //退款成功
    public static final String OrderRefundSuccess = "l";

}
