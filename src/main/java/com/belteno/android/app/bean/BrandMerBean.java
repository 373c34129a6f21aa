/*
 * Wraps a single int merchantId, which stays 0 when never set.
 */
package com.belteno.android.app.bean;

public class BrandMerBean {
    private int merchantId;

    public BrandMerBean() {
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }
}
