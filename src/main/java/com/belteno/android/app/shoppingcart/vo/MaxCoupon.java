/*
 * Holds one coupon record as plain fields and passes it between Android components through the
 * Parcelable protocol. writeToParcel writes all twenty fields in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 * A Parcel stores values by position and carries no field names, so the two sequences must stay in
 * step. Getters and setters only read and replace fields, with no checks, so unset Strings are
 * null and unset numbers are 0.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MaxCoupon implements Parcelable {

    private int id;
    private String name;
    private String type;
    private String sendMode;
    private String vipLevel;
    private String coupon_type;
    /**
     * coupon_condition, coupon_value and coupon_money are doubles and travel as 8-byte doubles in
     * the parcel, while num and sendNum are Strings that nothing here parses.
     */
    private double coupon_condition;
    private double coupon_value;
    /**
     * validateHours, startTime, endTime and createTime are kept as Strings; this class does no
     * date parsing and no check that startTime comes before endTime.
     */
    private String validateHours;
    private String startTime;
    private String endTime;
    private String content;
    private String num;
    private String sendNum;
    private String flag;
    private String cityId;
    private String shopid;
    private String createTime;
    private String creator;
    private double coupon_money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSendMode() {
        return sendMode;
    }

    public void setSendMode(String sendMode) {
        this.sendMode = sendMode;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    /**
     * Returns the primitive field boxed as a Double, so the result is never null; a record that
     * was never given a condition yields 0.0.
     */
    public Double getCoupon_condition() {
        return coupon_condition;
    }

    /**
     * The int argument is widened to double on assignment, so 50 is stored as 50.0 and is read
     * back that way by the getter and the parcel.
     */
    public void setCoupon_condition(int coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getValidateHours() {
        return validateHours;
    }

    public void setValidateHours(String validateHours) {
        this.validateHours = validateHours;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case this value flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.sendMode);
        dest.writeString(this.vipLevel);
        dest.writeString(this.coupon_type);
        dest.writeDouble(this.coupon_condition);
        dest.writeDouble(this.coupon_value);
        dest.writeString(this.validateHours);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.content);
        dest.writeString(this.num);
        dest.writeString(this.sendNum);
        dest.writeString(this.flag);
        dest.writeString(this.cityId);
        dest.writeString(this.shopid);
        dest.writeString(this.createTime);
        dest.writeString(this.creator);
        dest.writeDouble(this.coupon_money);
    }

    /**
     * Leaves every String null and every number at 0 until the setters fill it.
     */
    public MaxCoupon() {
    }

    /**
     * Rebuilds an instance by reading the parcel in the same order writeToParcel wrote it. Because
     * it is protected, code outside the package and its subclasses reaches it only through
     * CREATOR.
     */
    protected MaxCoupon(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.sendMode = in.readString();
        this.vipLevel = in.readString();
        this.coupon_type = in.readString();
        this.coupon_condition = in.readDouble();
        this.coupon_value = in.readDouble();
        this.validateHours = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.content = in.readString();
        this.num = in.readString();
        this.sendNum = in.readString();
        this.flag = in.readString();
        this.cityId = in.readString();
        this.shopid = in.readString();
        this.createTime = in.readString();
        this.creator = in.readString();
        this.coupon_money = in.readDouble();
    }

    /**
     * The Android framework looks this static field up by name to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the given size with every slot null.
     */
    public static final Creator<MaxCoupon> CREATOR = new Creator<MaxCoupon>() {
        @Override
        public MaxCoupon createFromParcel(Parcel source) {
            return new MaxCoupon(source);
        }

        @Override
        public MaxCoupon[] newArray(int size) {
            return new MaxCoupon[size];
        }
    };
}
