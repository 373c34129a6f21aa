/*
 * Holds a shop entry of shopId, shopname, shopimg, shopresume and shopscores, all strings behind
 * plain accessors.
 */
package com.belteno.android.app.bean;

public class CollectionShopVo {
    private String shopimg;
    private String shopname;
    private String shopresume;
    /**
     * A String, so sorting or summing scores needs parsing, and a null or non-numeric value is
     * left to the caller.
     */
    private String shopscores;
    /**
     * The id is text here, as in AllShopListBean, not an int.
     */
    private String shopId;

    public CollectionShopVo() {
    }

    public String getShopimg() {
        return shopimg;
    }

    public void setShopimg(String shopimg) {
        this.shopimg = shopimg;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopresume() {
        return shopresume;
    }

    public void setShopresume(String shopresume) {
        this.shopresume = shopresume;
    }

    public String getShopscores() {
        return shopscores;
    }

    public void setShopscores(String shopscores) {
        this.shopscores = shopscores;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
