/*
 * Holds one coupon record and lets it pass between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must handle every field in the same order, because Parcel data is
 * read back by position and not by name. Dates are sent as epoch milliseconds, with -1 standing
 * for null. The other fields are written directly.
 */
package com.belteno.android.app.mvp.mine.coupon.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class CouponVo implements Parcelable {

    private int id;
    private Date receiveTime;
    private String name;
    private String type;
    private String coupon_type;
    private double coupon_condition;
    private double value;
    private Date startTime;
    /**
     * end_time and endTime are separate fields with their own accessors, and both are parcelled on
     * their own.
     */
    private Date end_time;
    private Date endTime;
    private double coupon_value;
    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so a null list
     * comes back as null and a non-null list comes back as a new ArrayList.
     */
    private List<String> id_list;
    private String content;
    private int shopid;
    private String shopName;
    private String code_no;
    private int goods_id;
    private int goodstype_id;

    public List<String> getId_list() {
        return id_list;
    }

    public void setId_list(List<String> id_list) {
        this.id_list = id_list;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public double getCoupon_condition() {
        return coupon_condition;
    }

    public void setCoupon_condition(double coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCode_no() {
        return code_no;
    }

    public void setCode_no(String code_no) {
        this.code_no = code_no;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoodstype_id() {
        return goodstype_id;
    }

    public void setGoodstype_id(int goodstype_id) {
        this.goodstype_id = goodstype_id;
    }

    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public CouponVo() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The order of writes here fixes the order of reads in CouponVo(Parcel); adding or moving a
     * field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // A null Date is written as -1. A Date whose time is exactly -1 ms would therefore read
        // back as null.
        dest.writeLong(this.receiveTime != null ? this.receiveTime.getTime() : -1);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.coupon_type);
        dest.writeDouble(this.coupon_condition);
        dest.writeDouble(this.value);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.end_time != null ? this.end_time.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeDouble(this.coupon_value);
        dest.writeStringList(this.id_list);
        dest.writeString(this.content);
        dest.writeInt(this.shopid);
        dest.writeString(this.shopName);
        dest.writeString(this.code_no);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.goodstype_id);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. If one read is out of step,
     * every later field is decoded from the wrong bytes.
     */
    protected CouponVo(Parcel in) {
        this.id = in.readInt();
        long tmpReceiveTime = in.readLong();
        // Turns the -1 sentinel back into null. Any other value, including 0, becomes a Date.
        this.receiveTime = tmpReceiveTime == -1 ? null : new Date(tmpReceiveTime);
        this.name = in.readString();
        this.type = in.readString();
        this.coupon_type = in.readString();
        this.coupon_condition = in.readDouble();
        this.value = in.readDouble();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEnd_time = in.readLong();
        this.end_time = tmpEnd_time == -1 ? null : new Date(tmpEnd_time);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.coupon_value = in.readDouble();
        this.id_list = in.createStringArrayList();
        this.content = in.readString();
        this.shopid = in.readInt();
        this.shopName = in.readString();
        this.code_no = in.readString();
        this.goods_id = in.readInt();
        this.goodstype_id = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild CouponVo objects and arrays from a Parcel, for example
     * when one is read from an Intent extra.
     */
    public static final Creator<CouponVo> CREATOR = new Creator<CouponVo>() {
        @Override
        public CouponVo createFromParcel(Parcel source) {
            return new CouponVo(source);
        }

        @Override
        public CouponVo[] newArray(int size) {
            return new CouponVo[size];
        }
    };
}
