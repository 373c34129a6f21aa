/*
 * Wraps one String behind a getter and setter; a new instance reads null.
 */
package com.belteno.android.app.bean;

public class ImageUrlBean {
    private String merchantimgImg;

    public String getMerchantimgImg() {
        return merchantimgImg;
    }

    public void setMerchantimgImg(String merchantimgImg) {
        this.merchantimgImg = merchantimgImg;
    }
}
