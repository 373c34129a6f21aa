/*
 * Holds one coupon listing of twelve fields, all int, long or String, each with a getter and
 * setter that pass values through unchanged. Besides the coupon's own fields, it carries a
 * merchant id, a merchant name, and the fields couponsNum and couponsPoint.
 */
package com.belteno.android.app.bean;

/**
 * 兑换列表bean
 *
 */

public class ExgListBean {
    private int couponsId;
    private String couponsName;
    /**
     * Times are longs, so they compare numerically with < and >, unlike the String times of
     * CounponBean.
     */
    private long couponsStarttime;
    private long couponsEndtime;
    private int couponsType;
    /**
     * An int, so a fractional amount cannot be held: assigning CounponBean's double 12.5 needs a
     * cast, and (int) 12.5 gives 12.
     */
    private int couponsMoney;
    private int couponsCondition;
    private long couponsCreatetime;
    /**
     * couponsMerchant and merchantName are set separately and nothing keeps them matched, so
     * updating one leaves the other as it was.
     */
    private int couponsMerchant;
    private String merchantName;
    /**
     * No setter bounds couponsNum or couponsPoint, so negative values such as -1 are stored as
     * given.
     */
    private int couponsNum;
    private int couponsPoint;

    public int getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public long getCouponsStarttime() {
        return couponsStarttime;
    }

    public void setCouponsStarttime(long couponsStarttime) {
        this.couponsStarttime = couponsStarttime;
    }

    public long getCouponsEndtime() {
        return couponsEndtime;
    }

    public void setCouponsEndtime(long couponsEndtime) {
        this.couponsEndtime = couponsEndtime;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public int getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(int couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public int getCouponsCondition() {
        return couponsCondition;
    }

    public void setCouponsCondition(int couponsCondition) {
        this.couponsCondition = couponsCondition;
    }

    public long getCouponsCreatetime() {
        return couponsCreatetime;
    }

    public void setCouponsCreatetime(long couponsCreatetime) {
        this.couponsCreatetime = couponsCreatetime;
    }

    public int getCouponsMerchant() {
        return couponsMerchant;
    }

    public void setCouponsMerchant(int couponsMerchant) {
        this.couponsMerchant = couponsMerchant;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public int getCouponsPoint() {
        return couponsPoint;
    }

    public void setCouponsPoint(int couponsPoint) {
        this.couponsPoint = couponsPoint;
    }
}
