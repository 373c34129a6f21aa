/*
 * Holds one product list entry entirely as Strings, each stored and returned unchanged by its own
 * setter and getter.
 */
package com.belteno.android.app.bean;

public class ShopListBean {
    /**
     * isEcoupon is a String, not a boolean, so testing it means comparing text, and it reads null
     * when unset.
     */
    private String isEcoupon;
    private String proimg;
    /**
     * prosold, pronowprice and proid are also text, so numeric use needs parsing, which fails on
     * null or non-numeric values.
     */
    private String prosold;
    private String proname;

    public String getIsEcoupon() {
        return isEcoupon;
    }

    public void setIsEcoupon(String isEcoupon) {
        this.isEcoupon = isEcoupon;
    }

    public String getProimg() {
        return proimg;
    }

    public void setProimg(String proimg) {
        this.proimg = proimg;
    }

    public String getProsold() {
        return prosold;
    }

    public void setProsold(String prosold) {
        this.prosold = prosold;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getPronowprice() {
        return pronowprice;
    }

    public void setPronowprice(String pronowprice) {
        this.pronowprice = pronowprice;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    private String pronowprice;
    private String proid;
}
