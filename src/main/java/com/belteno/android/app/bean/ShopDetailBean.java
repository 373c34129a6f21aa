/*
 * Holds two image path strings, each set and read unchanged through its own setter and getter.
 */
package com.belteno.android.app.bean;

public class ShopDetailBean {
    public String getProductdetailsimgImg() {
        return productdetailsimgImg;
    }

    public void setProductdetailsimgImg(String productdetailsimgImg) {
        this.productdetailsimgImg = productdetailsimgImg;
    }

    public String getProductimgImg() {
        return productimgImg;
    }

    public void setProductimgImg(String productimgImg) {
        this.productimgImg = productimgImg;
    }

    /**
     * These fields are declared after the methods that use them, which Java allows; both start as
     * null.
     */
    private String productdetailsimgImg;
    private String productimgImg;
}
