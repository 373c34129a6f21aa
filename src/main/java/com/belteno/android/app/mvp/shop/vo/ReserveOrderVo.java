/*
 * Collects a reservation's contact name, mobile, sex, party size, time and remark, together with
 * the shop id and a type. Every field is a String with a plain getter and setter, so nothing is
 * parsed, checked or formatted here, and the caller decides each text format.
 */
package com.belteno.android.app.mvp.shop.vo;

public class ReserveOrderVo {
    private String reserveMobile;
    private String reserveName;
    /**
     * reserveNum is text, not a number, so a party of 4 is held as "4" and nothing prevents a
     * non-numeric value.
     */
    private String reserveNum;
    private String reserveRemark;
    private String reserveSex;
    /**
     * reserveTime is stored as given; no date format is parsed or enforced.
     */
    private String reserveTime;
    private String shopId;
    private String type;

    public ReserveOrderVo() {
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public String getReserveRemark() {
        return reserveRemark;
    }

    public void setReserveRemark(String reserveRemark) {
        this.reserveRemark = reserveRemark;
    }

    public String getReserveSex() {
        return reserveSex;
    }

    public void setReserveSex(String reserveSex) {
        this.reserveSex = reserveSex;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
