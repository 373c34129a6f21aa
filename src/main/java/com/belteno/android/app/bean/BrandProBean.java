/*
 * Wraps a single int productId, which stays 0 when never set.
 */
package com.belteno.android.app.bean;

public class BrandProBean {
    private int productId;

    public BrandProBean() {
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
