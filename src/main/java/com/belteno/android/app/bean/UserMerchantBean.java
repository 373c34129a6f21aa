/*
 * Holds one record as plain fields with a getter and setter for each. Nothing here computes,
 * converts or validates a value, so each value reads back exactly as last set, and unset fields
 * keep Java defaults: 0 for the numeric fields and null for the references.
 */
package com.belteno.android.app.bean;

public class UserMerchantBean {

    private int mercollectId;
    private String mercollectUserid;
    private int mercollectMerid;
    /**
     * Kept as a raw long beside mercollectColldateStr. The class never derives one from the other,
     * so whoever fills the bean must set both if both are read.
     */
    private long mercollectColldate;
    /**
     * The Object-typed fields (mercollectSparefir, mercollectSparesec, username, product) accept
     * any value. Readers must cast, so they must know the runtime type that was stored.
     */
    private Object mercollectSparefir;
    private Object mercollectSparesec;
    private String mername;
    private Object username;
    private String merImg;
    /**
     * sum and star are plain ints with no range enforced here. The setters accept zero and
     * negatives as given.
     */
    private int sum;
    private int star;
    private String mercollectColldateStr;
    private Object product;

    public int getMercollectId() {
        return mercollectId;
    }

    public void setMercollectId(int mercollectId) {
        this.mercollectId = mercollectId;
    }

    public String getMercollectUserid() {
        return mercollectUserid;
    }

    public void setMercollectUserid(String mercollectUserid) {
        this.mercollectUserid = mercollectUserid;
    }

    public int getMercollectMerid() {
        return mercollectMerid;
    }

    public void setMercollectMerid(int mercollectMerid) {
        this.mercollectMerid = mercollectMerid;
    }

    public long getMercollectColldate() {
        return mercollectColldate;
    }

    public void setMercollectColldate(long mercollectColldate) {
        this.mercollectColldate = mercollectColldate;
    }

    public Object getMercollectSparefir() {
        return mercollectSparefir;
    }

    public void setMercollectSparefir(Object mercollectSparefir) {
        this.mercollectSparefir = mercollectSparefir;
    }

    public Object getMercollectSparesec() {
        return mercollectSparesec;
    }

    public void setMercollectSparesec(Object mercollectSparesec) {
        this.mercollectSparesec = mercollectSparesec;
    }

    public String getMername() {
        return mername;
    }

    public void setMername(String mername) {
        this.mername = mername;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public String getMerImg() {
        return merImg;
    }

    public void setMerImg(String merImg) {
        this.merImg = merImg;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getMercollectColldateStr() {
        return mercollectColldateStr;
    }

    public void setMercollectColldateStr(String mercollectColldateStr) {
        this.mercollectColldateStr = mercollectColldateStr;
    }

    public Object getProduct() {
        return product;
    }

    public void setProduct(Object product) {
        this.product = product;
    }
}
