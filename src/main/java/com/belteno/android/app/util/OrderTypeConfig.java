/*
 * Lists the order type codes as single-character String constants, "0" to "9" and then letters,
 * with "e" not assigned. These codes reuse characters found in the order status codes, so a value
 * alone doesn't tell a type from a status.
 */
package com.belteno.android.app.util;

public class OrderTypeConfig {

    public final static String OrderTypeFood = "0";
    public final static String OrderTypeReserve = "1";
    public final static String OrderTypeOutFood = "2";
    public final static String OrderTypeHotel = "3";
    public final static String OrderTypeTourism = "4";
    public final static String OrderTypeLife = "5";
    public final static String OrderTypeCustomized = "6";
    public final static String OrderTypeBill = "7";
    public final static String OrderTypeMerchant = "8";
    public final static String OrderTypeGive = "9";
    public final static String OrderTypeContribution = "a";
    public final static String OrderTypeCarService = "b";
    public final static String OrderTypePhone = "c";
    public final static String OrderBuyMall = "d";
    public final static String OrderRegisterBlack = "f";
    public final static String OrderMedicalExamination = "h";
    /**
     * This takes "g" even though it is declared after "h"; only the value identifies a type.
     */
    public final static String Order592VipMerchant = "g";

}
