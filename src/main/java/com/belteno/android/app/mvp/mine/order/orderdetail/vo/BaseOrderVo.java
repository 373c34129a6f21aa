/*
 * Holds the data of one order as plain fields with getters and setters and no logic of its own:
 * amounts as doubles, the creation Date, shop details, a nested invoice and travel cart, and a set
 * of numeric ids. Nothing is checked or derived here; every getter returns exactly what was last
 * set, or the field's default. Primitive fields start at 0, while the Integer and Long fields
 * start as null until a setter runs.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.util.Date;

public class BaseOrderVo {
    private String activityName;
    /**
     * Money values are doubles, so sums done by callers carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double activity_money;
    private int comment_id;
    private String coupon_name;
    private double coupon_value;
    /**
     * Stored by reference, so a caller that changes the Date it passed in or got back also changes
     * this order's time.
     */
    private Date createTime;
    private String flag;
    private String flag_change_remark;
    private double goodsTotal;
    private int id;
    private String isParking;
    /**
     * Nested objects are kept as the same references passed in; neither is copied or checked for
     * null.
     */
    private VipOrderInvoice orderInvoice;
    private String orderNo;
    private double pay;
    private String payType;
    private String remark;
    /**
     * Boxed, so it is null when never set, unlike the int id field.
     */
    private Integer shopId;
    private String shop_img;
    private String shop_mobile;
    private String shop_name;
    private long timepass;
    private double total;
    private TravelCartVo travelCartVo;
    private String type;
    private Long activity;
    private Integer activity_id;
    private Integer cityid;
    private Long couponId;
    private String mode;

    /**
     * Leaves every field at its default, so a fresh order has 0 amounts and null strings, dates,
     * nested objects and boxed ids.
     */
    public BaseOrderVo() {
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public double getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(double activity_money) {
        this.activity_money = activity_money;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag_change_remark() {
        return flag_change_remark;
    }

    public void setFlag_change_remark(String flag_change_remark) {
        this.flag_change_remark = flag_change_remark;
    }

    public double getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(double goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsParking() {
        return isParking;
    }

    public void setIsParking(String isParking) {
        this.isParking = isParking;
    }

    public VipOrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(VipOrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns an Integer that is null until setShopId runs; unboxing it into an int before then
     * throws a NullPointerException.
     */
    public Integer getShopId() {
        return shopId;
    }

    /**
     * Takes a primitive, so this setter can only store a non-null value; the int is autoboxed on
     * store.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public long getTimepass() {
        return timepass;
    }

    public void setTimepass(long timepass) {
        this.timepass = timepass;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public TravelCartVo getTravelCartVo() {
        return travelCartVo;
    }

    public void setTravelCartVo(TravelCartVo travelCartVo) {
        this.travelCartVo = travelCartVo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null until setActivity runs, like activity_id, cityid and couponId below.
     */
    public Long getActivity() {
        return activity;
    }

    /**
     * The long argument is boxed into the Long field; no setter here can put null back.
     */
    public void setActivity(long activity) {
        this.activity = activity;
    }

    public Integer getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public Integer getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
