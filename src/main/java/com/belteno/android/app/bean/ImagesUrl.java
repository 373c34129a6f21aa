/*
 * Wraps one String, merchantcommentimgImg, behind a getter and setter; a new instance returns
 * null.
 */
package com.belteno.android.app.bean;

public class ImagesUrl {

    private String merchantcommentimgImg;

    public String getMerchantcommentimgImg() {
        return merchantcommentimgImg;
    }

    public void setMerchantcommentimgImg(String merchantcommentimgImg) {
        this.merchantcommentimgImg = merchantcommentimgImg;
    }
}
