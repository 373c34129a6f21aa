/*
 * Address record with fifteen string fields and two int fields (`id`, `userid`), bean accessors,
 * and `Parcelable` support. The fields are written to and read from a parcel in one fixed
 * sequence. Strings default to null and ints to 0.
 */
package com.belteno.android.app.mvp.mine.address.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressVo implements Parcelable {
    private String address_detail;
    private String address;
    private String area_id;
    private String area_name;
    private String area;
    private String city_id;
    private String city_name;
    private String flag;
    /**
     * A primitive int, so an address that was never given an id reads as 0.
     */
    private int id;
    private String map_point;
    private String mobile;
    private String orderAddress;
    private String pro_id;
    private String pro_name;
    private String reciver;
    private String type;
    private int userid;

    public AddressVo() {
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMap_point() {
        return map_point;
    }

    public void setMap_point(String map_point) {
        this.map_point = map_point;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getReciver() {
        return reciver;
    }

    public void setReciver(String reciver) {
        this.reciver = reciver;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. Strings use `writeString` and the two ints use
     * `writeInt`. The sequence must match the `Parcel` constructor exactly. If one string were
     * moved after `id`, the reader would take an int from a string slot and every later field
     * would be misread. Null strings are written and later read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_detail);
        dest.writeString(this.address);
        dest.writeString(this.area_id);
        dest.writeString(this.area_name);
        dest.writeString(this.area);
        dest.writeString(this.city_id);
        dest.writeString(this.city_name);
        dest.writeString(this.flag);
        dest.writeInt(this.id);
        dest.writeString(this.map_point);
        dest.writeString(this.mobile);
        dest.writeString(this.orderAddress);
        dest.writeString(this.pro_id);
        dest.writeString(this.pro_name);
        dest.writeString(this.reciver);
        dest.writeString(this.type);
        dest.writeInt(this.userid);
    }

    /**
     * Mirrors `writeToParcel` field by field. The ninth value read is the int `id` and the
     * seventeenth is the int `userid`; the remaining fifteen are strings read in the written
     * order. Adding a field means adding it at the same position in both methods.
     */
    protected AddressVo(Parcel in) {
        this.address_detail = in.readString();
        this.address = in.readString();
        this.area_id = in.readString();
        this.area_name = in.readString();
        this.area = in.readString();
        this.city_id = in.readString();
        this.city_name = in.readString();
        this.flag = in.readString();
        this.id = in.readInt();
        this.map_point = in.readString();
        this.mobile = in.readString();
        this.orderAddress = in.readString();
        this.pro_id = in.readString();
        this.pro_name = in.readString();
        this.reciver = in.readString();
        this.type = in.readString();
        this.userid = in.readInt();
    }

    /**
     * Lets the platform rebuild an `AddressVo` from a parcel through the protected constructor.
     * `newArray` only allocates an empty array of the requested size.
     */
    public static final Creator<AddressVo> CREATOR = new Creator<AddressVo>() {
        @Override
        public AddressVo createFromParcel(Parcel source) {
            return new AddressVo(source);
        }

        @Override
        public AddressVo[] newArray(int size) {
            return new AddressVo[size];
        }
    };
}
