/*
 * Holds one coupon record as private fields, each with a plain getter and setter. Nothing is
 * validated or converted, so every getter returns exactly what was last set, or the Java default
 * (0, 0.0 or null) if nothing was set.
 */
package com.belteno.android.app.adapter;

public class UserCouponBean {

    private int couponsId;
    /**
     * Typed Object, like couponsCondition, couponsUsetime and couponsOrderid, so it accepts a
     * value of any type, and a caller must check the runtime type before casting.
     */
    private Object couponsNo;
    private String couponsName;
    /**
     * Start and end times are kept as strings while couponsCreatetime is a long, so comparing them
     * needs a conversion first.
     */
    private String couponsStarttime;
    private String couponsEndtime;
    private int couponsType;
    /**
     * Stored as a double, so amounts such as 0.1 are binary approximations and sums can drift
     * slightly.
     */
    private double couponsMoney;
    private Object couponsCondition;
    private int couponsUserid;
    private long couponsCreatetime;
    private int couponsIsuse;
    private Object couponsUsetime;
    private Object couponsOrderid;

    public int getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    /**
     * Returns the stored reference itself, so a mutable object placed here can be changed by
     * whoever reads it.
     */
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

    public Object getCouponsCondition() {
        return couponsCondition;
    }

    public void setCouponsCondition(Object couponsCondition) {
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
