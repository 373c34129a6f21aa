package com.belteno.android.app.bean;

public class BrandMerBean {
    private String merchantId;

    public BrandMerBean() {
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
