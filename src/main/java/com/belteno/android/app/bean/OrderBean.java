/*
 * Holds one order's data as plain mutable fields, each with a getter that returns it and a setter
 * that overwrites it, with no validation, conversion or derived values. Line items live in the
 * nested ProductsBean type and reach the order only through setProducts. No field is computed from
 * another: the total price is not summed from the products, and a product's all-price is not price
 * times count. Any such relation must be kept by the code that fills the object.
 */
package com.belteno.android.app.bean;

import java.util.List;

public class OrderBean {

    private int orderId;
    /**
     * Declared as Object, like many fields here, so it accepts a value of any type and starts as
     * null; callers must check for null and test the runtime type before casting.
     */
    private Object orderOpenid;
    /**
     * A double that starts at 0.0 until set. Binary floating point holds a value such as 0.1 only
     * approximately, so sums and equality checks on prices can show small rounding differences.
     */
    private double orderTotalprice;
    private String orderPhone;
    private String orderCreateuserid;
    private String orderCreateuser;
    /**
     * Kept apart from orderCreateusertimeStr below; setting either string never changes the other.
     */
    private String orderCreateusertime;
    /**
     * A separate int from orderType below; the class neither links the two nor checks that their
     * values agree.
     */
    private int orderOrdertype;
    private Object orderNote;
    private String orderBhid;
    private String merchantOpenid;
    private int orderType;
    private Object orderShtype;
    private Object orderYydate;
    private Object orderYzma;
    private Object orderUsername;
    private Object orderRaddressid;
    private Object orderSex;
    private Object orderYzmadate;
    private String merchantImg;
    private Object orderTypeStr;
    private Object orderShtypeStr;
    private Object productName;
    private Object productNum;
    private Object productPrice;
    private Object detName;
    private Object productImg;
    private Object refundContent;
    private Object refundDate;
    private Object orderProductDate;
    private String orderCreateusertimeStr;
    private Object orderYydateStr;
    private Object orderProductProID;
    private Object address;
    private Object productChooseTypeID;
    private int orderMeBuy;
    /**
     * A long that starts at 0 until set; the class never converts it to or from any of the string
     * time fields.
     */
    private long orderUpdateTime;
    private Object pay;
    /**
     * Not tied to orderTotalprice or orderOffmoney; setting either price leaves the other fields
     * as they were.
     */
    private double orderOldPrice;
    /**
     * An int, so it holds whole numbers only; a double assigned to it through a cast loses its
     * fraction, for example 2.9 becomes 2.
     */
    private int orderOffmoney;
    private Object orderUsedPoint;
    private Object orderAddress;
    /**
     * Stays null until setProducts is called, so a reader must handle null as well as an empty
     * list.
     */
    private List<ProductsBean> products;

    /**
     * An int rather than a boolean; the class gives no meaning to its values, and it reads 0 until
     * set.
     */
    private int isEcoupon;

    public int getIsEcoupon() {
        return isEcoupon;
    }

    public void setIsEcoupon(int isEcoupon) {
        this.isEcoupon = isEcoupon;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getOrderOpenid() {
        return orderOpenid;
    }

    public void setOrderOpenid(Object orderOpenid) {
        this.orderOpenid = orderOpenid;
    }

    public double getOrderTotalprice() {
        return orderTotalprice;
    }

    public void setOrderTotalprice(double orderTotalprice) {
        this.orderTotalprice = orderTotalprice;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public String getOrderCreateuserid() {
        return orderCreateuserid;
    }

    public void setOrderCreateuserid(String orderCreateuserid) {
        this.orderCreateuserid = orderCreateuserid;
    }

    public String getOrderCreateuser() {
        return orderCreateuser;
    }

    public void setOrderCreateuser(String orderCreateuser) {
        this.orderCreateuser = orderCreateuser;
    }

    public String getOrderCreateusertime() {
        return orderCreateusertime;
    }

    public void setOrderCreateusertime(String orderCreateusertime) {
        this.orderCreateusertime = orderCreateusertime;
    }

    public int getOrderOrdertype() {
        return orderOrdertype;
    }

    public void setOrderOrdertype(int orderOrdertype) {
        this.orderOrdertype = orderOrdertype;
    }

    public Object getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(Object orderNote) {
        this.orderNote = orderNote;
    }

    public String getOrderBhid() {
        return orderBhid;
    }

    public void setOrderBhid(String orderBhid) {
        this.orderBhid = orderBhid;
    }

    public String getMerchantOpenid() {
        return merchantOpenid;
    }

    public void setMerchantOpenid(String merchantOpenid) {
        this.merchantOpenid = merchantOpenid;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getOrderShtype() {
        return orderShtype;
    }

    public void setOrderShtype(Object orderShtype) {
        this.orderShtype = orderShtype;
    }

    public Object getOrderYydate() {
        return orderYydate;
    }

    public void setOrderYydate(Object orderYydate) {
        this.orderYydate = orderYydate;
    }

    public Object getOrderYzma() {
        return orderYzma;
    }

    public void setOrderYzma(Object orderYzma) {
        this.orderYzma = orderYzma;
    }

    public Object getOrderUsername() {
        return orderUsername;
    }

    public void setOrderUsername(Object orderUsername) {
        this.orderUsername = orderUsername;
    }

    public Object getOrderRaddressid() {
        return orderRaddressid;
    }

    public void setOrderRaddressid(Object orderRaddressid) {
        this.orderRaddressid = orderRaddressid;
    }

    public Object getOrderSex() {
        return orderSex;
    }

    public void setOrderSex(Object orderSex) {
        this.orderSex = orderSex;
    }

    public Object getOrderYzmadate() {
        return orderYzmadate;
    }

    public void setOrderYzmadate(Object orderYzmadate) {
        this.orderYzmadate = orderYzmadate;
    }

    public String getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(String merchantImg) {
        this.merchantImg = merchantImg;
    }

    public Object getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(Object orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public Object getOrderShtypeStr() {
        return orderShtypeStr;
    }

    public void setOrderShtypeStr(Object orderShtypeStr) {
        this.orderShtypeStr = orderShtypeStr;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Object getProductNum() {
        return productNum;
    }

    public void setProductNum(Object productNum) {
        this.productNum = productNum;
    }

    public Object getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Object productPrice) {
        this.productPrice = productPrice;
    }

    public Object getDetName() {
        return detName;
    }

    public void setDetName(Object detName) {
        this.detName = detName;
    }

    public Object getProductImg() {
        return productImg;
    }

    public void setProductImg(Object productImg) {
        this.productImg = productImg;
    }

    public Object getRefundContent() {
        return refundContent;
    }

    public void setRefundContent(Object refundContent) {
        this.refundContent = refundContent;
    }

    public Object getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Object refundDate) {
        this.refundDate = refundDate;
    }

    public Object getOrderProductDate() {
        return orderProductDate;
    }

    public void setOrderProductDate(Object orderProductDate) {
        this.orderProductDate = orderProductDate;
    }

    public String getOrderCreateusertimeStr() {
        return orderCreateusertimeStr;
    }

    public void setOrderCreateusertimeStr(String orderCreateusertimeStr) {
        this.orderCreateusertimeStr = orderCreateusertimeStr;
    }

    public Object getOrderYydateStr() {
        return orderYydateStr;
    }

    public void setOrderYydateStr(Object orderYydateStr) {
        this.orderYydateStr = orderYydateStr;
    }

    public Object getOrderProductProID() {
        return orderProductProID;
    }

    public void setOrderProductProID(Object orderProductProID) {
        this.orderProductProID = orderProductProID;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getProductChooseTypeID() {
        return productChooseTypeID;
    }

    public void setProductChooseTypeID(Object productChooseTypeID) {
        this.productChooseTypeID = productChooseTypeID;
    }

    public int getOrderMeBuy() {
        return orderMeBuy;
    }

    public void setOrderMeBuy(int orderMeBuy) {
        this.orderMeBuy = orderMeBuy;
    }

    public long getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(long orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }

    public Object getPay() {
        return pay;
    }

    public void setPay(Object pay) {
        this.pay = pay;
    }

    public double getOrderOldPrice() {
        return orderOldPrice;
    }

    public void setOrderOldPrice(double orderOldPrice) {
        this.orderOldPrice = orderOldPrice;
    }

    public int getOrderOffmoney() {
        return orderOffmoney;
    }

    public void setOrderOffmoney(int orderOffmoney) {
        this.orderOffmoney = orderOffmoney;
    }

    public Object getOrderUsedPoint() {
        return orderUsedPoint;
    }

    public void setOrderUsedPoint(Object orderUsedPoint) {
        this.orderUsedPoint = orderUsedPoint;
    }

    public Object getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(Object orderAddress) {
        this.orderAddress = orderAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order; it returns null if no list was set.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up in this order; passing null is accepted.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Static, so it needs no OrderBean instance and keeps no reference to one. Its only tie to an
     * order is the int orderproductOrderid, which is never checked against orderId.
     */
    public static class ProductsBean {

        private int orderproductId;
        private Object orderproductProid;
        private String orderproductProname;
        /**
         * Starts at 0.0 until set and is stored apart from orderproductAllprice.
         */
        private double orderproductOprice;
        private int orderproductCount;
        /**
         * Stored on its own, not derived: with an oprice of 2.5 and a count of 4, this field stays
         * 0.0 until it is set to 10.0 explicitly.
         */
        private double orderproductAllprice;
        /**
         * A long that starts at 0 when unset; the class keeps it as given and does not convert it.
         */
        private long orderproductDate;
        private int orderproductOrderid;
        /**
         * Independent of the field with the same name on the enclosing OrderBean; setting one
         * never updates the other.
         */
        private Object productChooseTypeID;
        private Object productName;
        private Object productBigimg;
        private Object comment;
        /**
         * Its accessors are named getMComment and setMComment, so code that looks up accessors by
         * name must use that spelling.
         */
        private Object mComment;

        public int getOrderproductId() {
            return orderproductId;
        }

        public void setOrderproductId(int orderproductId) {
            this.orderproductId = orderproductId;
        }

        public Object getOrderproductProid() {
            return orderproductProid;
        }

        public void setOrderproductProid(Object orderproductProid) {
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

        public double getOrderproductAllprice() {
            return orderproductAllprice;
        }

        public void setOrderproductAllprice(double orderproductAllprice) {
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

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getProductBigimg() {
            return productBigimg;
        }

        public void setProductBigimg(Object productBigimg) {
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
}
