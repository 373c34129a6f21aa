/*
 * Holds one shop list row behind plain accessors: merchantId, merchantName and merchantImg
 * strings, distanceStr, the ints merchantCanPay and merchantOffPoint, and the strings ecouponRecom
 * and prodRecom.
 */
package com.belteno.android.app.bean;

public class AllShopListBean {
    /**
     * Kept as ready text, so no unit or number handling happens here.
     */
    private String distanceStr;
    private String ecouponRecom;
    /**
     * An int rather than a boolean. The bean gives its values no meaning and checks no range.
     */
    private int merchantCanPay;
    /**
     * The id is a String here, while ADInfo and BrandMerBean keep merchantId as an int, so passing
     * ids between them needs a conversion.
     */
    private String merchantId;
    private String merchantImg;
    private String merchantName;
    /**
     * Defaults to 0 when never set.
     */
    private int merchantOffPoint;
    private String prodRecom;

    public AllShopListBean() {
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getEcouponRecom() {
        return ecouponRecom;
    }

    public void setEcouponRecom(String ecouponRecom) {
        this.ecouponRecom = ecouponRecom;
    }

    public int getMerchantCanPay() {
        return merchantCanPay;
    }

    public void setMerchantCanPay(int merchantCanPay) {
        this.merchantCanPay = merchantCanPay;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(String merchantImg) {
        this.merchantImg = merchantImg;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMerchantOffPoint() {
        return merchantOffPoint;
    }

    public void setMerchantOffPoint(int merchantOffPoint) {
        this.merchantOffPoint = merchantOffPoint;
    }

    public String getProdRecom() {
        return prodRecom;
    }

    public void setProdRecom(String prodRecom) {
        this.prodRecom = prodRecom;
    }
}
