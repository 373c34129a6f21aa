/*
 * Holds one coupon record of thirteen fields, each with a getter and a setter that store and
 * return the value unchanged, with no checks. Its start and end times are Strings while its create
 * time is a long, and two fields are typed Object.
 */
package com.belteno.android.app.bean;

/**
 * 优惠卷
 *
 */

public class CounponBean {
    private int couponsId;
    private Object couponsNo;
    private String couponsName;
    /**
     * Start and end are Strings, so compareTo orders them by characters, not by number: "9" sorts
     * after "10".
     */
    private String couponsStarttime;
    private String couponsEndtime;
    private int couponsType;
    /**
     * A double, so fractional amounts such as 12.5 are kept, whereas ExgListBean holds its
     * couponsMoney as an int.
     */
    private double couponsMoney;
    /**
     * A String here but an int in ExgListBean, so moving it between the two needs
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private String couponsCondition;
    private int couponsUserid;
    private long couponsCreatetime;
    private int couponsIsuse;
    /**
     * couponsUsetime and couponsOrderid are Object and read null until set, so callers must test
     * the type before casting.
     */
    private Object couponsUsetime;
    private Object couponsOrderid;

    public int getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public Object getCouponsNo() {
        return couponsNo;
    }

    public void setCouponsNo(Object couponsNo) {
        this.couponsNo = couponsNo;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getCouponsStarttime() {
        return couponsStarttime;
    }

    public void setCouponsStarttime(String couponsStarttime) {
        this.couponsStarttime = couponsStarttime;
    }

    public String getCouponsEndtime() {
        return couponsEndtime;
    }

    public void setCouponsEndtime(String couponsEndtime) {
        this.couponsEndtime = couponsEndtime;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public double getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(double couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public String getCouponsCondition() {
        return couponsCondition;
    }

    public void setCouponsCondition(String couponsCondition) {
        this.couponsCondition = couponsCondition;
    }

    public int getCouponsUserid() {
        return couponsUserid;
    }

    public void setCouponsUserid(int couponsUserid) {
        this.couponsUserid = couponsUserid;
    }

    public long getCouponsCreatetime() {
        return couponsCreatetime;
    }

    public void setCouponsCreatetime(long couponsCreatetime) {
        this.couponsCreatetime = couponsCreatetime;
    }

    public int getCouponsIsuse() {
        return couponsIsuse;
    }

    public void setCouponsIsuse(int couponsIsuse) {
        this.couponsIsuse = couponsIsuse;
    }

    public Object getCouponsUsetime() {
        return couponsUsetime;
    }

    public void setCouponsUsetime(Object couponsUsetime) {
        this.couponsUsetime = couponsUsetime;
    }

    public Object getCouponsOrderid() {
        return couponsOrderid;
    }

    public void setCouponsOrderid(Object couponsOrderid) {
        this.couponsOrderid = couponsOrderid;
    }
}
