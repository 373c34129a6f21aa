/*
 * Carries one order line item as mutable fields with pass-through getters and setters. Nothing is
 * computed or validated, so unit price, count and total are independent values that the caller
 * must keep consistent.
 */
package com.belteno.android.app.bean;

/**
 * <p>商品具体</p>
 *
 */

public class ProductsBean {

    /**
     * orderproductId : 61892
     * orderproductProid : 160199
     * orderproductProname : 华为 荣耀4A手机 全网通版 高配版 2G+16G 金色
     * orderproductOprice : 1699.00
     * orderproductCount : 1
     * orderproductAllprice : 849
     * orderproductDate : null
     * orderproductOrderid : 0
     * productChooseTypeID : null
     * productName : null
     * productBigimg : null
     * comment : null
     * mComment : null
     */

    private int orderproductId;
    private int orderproductProid;
    private String orderproductProname;
    /**
     * Held as double, so an amount such as 1699.00 is a binary approximation; exact money
     * arithmetic needs rounding by the caller.
     */
    private double orderproductOprice;
    private int orderproductCount;
    /**
     * Whole numbers only, so any fractional part is lost before assignment; no code derives it
     * from orderproductOprice and orderproductCount, so the three values can fail to multiply out.
     */
    private int orderproductAllprice;
    /**
     * Primitive long, so it can never be null even though the sample shows null; an unset value
     * reads as 0.
     */
    private long orderproductDate;
    /**
     * An unset value also reads as 0, which matches the sample, so 0 cannot distinguish "no order"
     * from "not filled in".
     */
    private int orderproductOrderid;
    /**
     * Object-typed, so it may be null or any type; check before casting.
     */
    private Object productChooseTypeID;
    private String productName;
    private String productBigimg;
    private Object comment;
    /**
     * A separate slot from comment; setting one never touches the other.
     */
    private Object mComment;

    public int getOrderproductId() {
        return orderproductId;
    }

    public void setOrderproductId(int orderproductId) {
        this.orderproductId = orderproductId;
    }

    public int getOrderproductProid() {
        return orderproductProid;
    }

    public void setOrderproductProid(int orderproductProid) {
        this.orderproductProid = orderproductProid;
    }

    public String getOrderproductProname() {
        return orderproductProname;
    }

    public void setOrderproductProname(String orderproductProname) {
        this.orderproductProname = orderproductProname;
    }

    public double getOrderproductOprice() {
        return orderproductOprice;
    }

    public void setOrderproductOprice(double orderproductOprice) {
        this.orderproductOprice = orderproductOprice;
    }

    public int getOrderproductCount() {
        return orderproductCount;
    }

    public void setOrderproductCount(int orderproductCount) {
        this.orderproductCount = orderproductCount;
    }

    public int getOrderproductAllprice() {
        return orderproductAllprice;
    }

    public void setOrderproductAllprice(int orderproductAllprice) {
        this.orderproductAllprice = orderproductAllprice;
    }

    public long getOrderproductDate() {
        return orderproductDate;
    }

    public void setOrderproductDate(long orderproductDate) {
        this.orderproductDate = orderproductDate;
    }

    public int getOrderproductOrderid() {
        return orderproductOrderid;
    }

    public void setOrderproductOrderid(int orderproductOrderid) {
        this.orderproductOrderid = orderproductOrderid;
    }

    public Object getProductChooseTypeID() {
        return productChooseTypeID;
    }

    public void setProductChooseTypeID(Object productChooseTypeID) {
        this.productChooseTypeID = productChooseTypeID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBigimg() {
        return productBigimg;
    }

    public void setProductBigimg(String productBigimg) {
        this.productBigimg = productBigimg;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Object getMComment() {
        return mComment;
    }

    public void setMComment(Object mComment) {
        this.mComment = mComment;
    }
}
