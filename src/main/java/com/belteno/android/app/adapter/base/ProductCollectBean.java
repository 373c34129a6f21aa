/*
 * Holds one saved-product record as mutable fields, with a getter and setter for each and no
 * logic. ProductCollectAdapter reads the big image path, the product name and the product id from
 * it.
 */
package com.belteno.android.app.adapter.base;

public class ProductCollectBean {
    private int productcollectId;
    private String productcollectUserid;
    /**
     * This product id is what ProductCollectAdapter sends to the server when a saved product is
     * cancelled.
     */
    private int productcollectProid;
    /**
     * Kept as a raw long; nothing here converts or formats it.
     */
    private long productcollectColldate;
    /**
     * Typed as Object, so it accepts any value and a reader must check or cast it before use.
     */
    private Object productcollectSparefir;
    private Object productcollectSparesec;
    /**
     * A relative path that ProductCollectAdapter appends to the mall host to load the row picture.
     */
    private String productBigImg;
    private String productName;
    /**
     * Also typed as Object, so a reader must cast it like the two spare fields.
     */
    private Object userName;
    /**
     * Held as an int, so this class keeps no fractional part of the price.
     */
    private int productNowprice;

    public int getProductcollectId() {
        return productcollectId;
    }

    public void setProductcollectId(int productcollectId) {
        this.productcollectId = productcollectId;
    }

    public String getProductcollectUserid() {
        return productcollectUserid;
    }

    public void setProductcollectUserid(String productcollectUserid) {
        this.productcollectUserid = productcollectUserid;
    }

    public int getProductcollectProid() {
        return productcollectProid;
    }

    public void setProductcollectProid(int productcollectProid) {
        this.productcollectProid = productcollectProid;
    }

    public long getProductcollectColldate() {
        return productcollectColldate;
    }

    public void setProductcollectColldate(long productcollectColldate) {
        this.productcollectColldate = productcollectColldate;
    }

    public Object getProductcollectSparefir() {
        return productcollectSparefir;
    }

    public void setProductcollectSparefir(Object productcollectSparefir) {
        this.productcollectSparefir = productcollectSparefir;
    }

    public Object getProductcollectSparesec() {
        return productcollectSparesec;
    }

    public void setProductcollectSparesec(Object productcollectSparesec) {
        this.productcollectSparesec = productcollectSparesec;
    }

    public String getProductBigImg() {
        return productBigImg;
    }

    public void setProductBigImg(String productBigImg) {
        this.productBigImg = productBigImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public int getProductNowprice() {
        return productNowprice;
    }

    public void setProductNowprice(int productNowprice) {
        this.productNowprice = productNowprice;
    }
}
