/*
 * Pairs an int merchant id with a picture string behind plain accessors.
 */
package com.belteno.android.app.bean;

public class ADInfo {
    private int merchantId;
    private String pic;

    public ADInfo() {
    }

    public int getMerchantId() {
        return merchantId;
    }

    /**
     * Takes an Integer but stores an int, so a null argument throws NullPointerException when it
     * is unboxed.
     */
    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
