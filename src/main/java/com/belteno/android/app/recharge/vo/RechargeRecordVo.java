/*
 * Holds one recharge order as parsed from the record list response and can be passed between
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must move the eleven fields in the same order and with the same types. CREATOR
 * rebuilds instances from that stream.
 */
package com.belteno.android.app.recharge.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeRecordVo implements Parcelable {
    private String create_time;
    /**
     * The record list uses flag as the key into the status text and status color maps.
     */
    private String flag;
    private String game_userid;
    private String orderid;
    private String pay_type;
    /**
     * Kept as a double, like total, which the record list formats for display.
     */
    private double pay;
    private String phoneno;
    private String remark;
    private String timepass;
    private double total;
    /**
     * The record list reads "2" as an oil-card order and any other value as a phone order.
     */
    private String type;

    /**
     * The no-argument constructor lets a JSON mapper create the object before filling it through
     * the setters.
     */
    public RechargeRecordVo() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGame_userid() {
        return game_userid;
    }

    public void setGame_userid(String game_userid) {
        this.game_userid = game_userid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimepass() {
        return timepass;
    }

    public void setTimepass(String timepass) {
        this.timepass = timepass;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same place in the Parcel
        // constructor; a mismatch shifts every later value.
        dest.writeString(this.create_time);
        dest.writeString(this.flag);
        dest.writeString(this.game_userid);
        dest.writeString(this.orderid);
        dest.writeString(this.pay_type);
        // writeDouble and readDouble keep the amount exact across the round trip.
        dest.writeDouble(this.pay);
        dest.writeString(this.phoneno);
        dest.writeString(this.remark);
        dest.writeString(this.timepass);
        dest.writeDouble(this.total);
        dest.writeString(this.type);
    }

    /**
     * Reached through CREATOR when the framework unparcels a record.
     */
    protected RechargeRecordVo(Parcel in) {
        // readString gives back null for a string written as null, so unset fields survive the
        // round trip.
        this.create_time = in.readString();
        this.flag = in.readString();
        this.game_userid = in.readString();
        this.orderid = in.readString();
        this.pay_type = in.readString();
        this.pay = in.readDouble();
        this.phoneno = in.readString();
        this.remark = in.readString();
        this.timepass = in.readString();
        this.total = in.readDouble();
        this.type = in.readString();
    }

    /**
     * Android finds this by its exact name, CREATOR, which must be public static final.
     */
    public static final Creator<RechargeRecordVo> CREATOR = new Creator<RechargeRecordVo>() {
        @Override
        public RechargeRecordVo createFromParcel(Parcel source) {
            return new RechargeRecordVo(source);
        }

        @Override
        public RechargeRecordVo[] newArray(int size) {
            // Lets the framework size arrays of this type when it reads several records at once.
            return new RechargeRecordVo[size];
        }
    };
}
