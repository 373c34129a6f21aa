/*
 * Holds the booking details of one travel order, meaning ids, type, name, date, per-kind counts
 * and prices, a total and the chosen insurances, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order
 * with the same types, and CREATOR calls that constructor to rebuild an instance. The getters and
 * setters only read and write the fields and do no checks.
 */
package com.belteno.android.app.mvp.tourism.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;

import java.util.ArrayList;
import java.util.List;

public class ResultVo implements Parcelable{

    private int cityid;
    private int shopid;
    private int city_area_id;
    private String order_type;
    private int travel_id;
    private String travel_name;
    private String date;
    private int adult_num;
    /**
     * Adults, children and rooms each have an int count followed by a double unit price.
     */
    private double adult_price;
    private int children_num;
    private double children_price;
    private int room_num;
    private double room_price;
    /**
     * The total is stored as given. Nothing in this class computes it from the counts and prices,
     * so it can disagree with them.
     */
    private double travel_total_price;
    /**
     * If this list is null when written, it reads back as an empty ArrayList, because the Parcel
     * constructor always creates a new list before reading.
     */
    private List<TravelInsuranceVo> insurances;

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public int getCity_area_id() {
        return city_area_id;
    }

    public void setCity_area_id(int city_area_id) {
        this.city_area_id = city_area_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getTravel_id() {
        return travel_id;
    }

    public void setTravel_id(int travel_id) {
        this.travel_id = travel_id;
    }

    public String getTravel_name() {
        return travel_name;
    }

    public void setTravel_name(String travel_name) {
        this.travel_name = travel_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAdult_num() {
        return adult_num;
    }

    public void setAdult_num(int adult_num) {
        this.adult_num = adult_num;
    }

    public double getAdult_price() {
        return adult_price;
    }

    public void setAdult_price(double adult_price) {
        this.adult_price = adult_price;
    }

    public int getChildren_num() {
        return children_num;
    }

    public void setChildren_num(int children_num) {
        this.children_num = children_num;
    }

    public double getChildren_price() {
        return children_price;
    }

    public void setChildren_price(double children_price) {
        this.children_price = children_price;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }

    public double getRoom_price() {
        return room_price;
    }

    public void setRoom_price(double room_price) {
        this.room_price = room_price;
    }

    public double getTravel_total_price() {
        return travel_total_price;
    }

    public void setTravel_total_price(double travel_total_price) {
        this.travel_total_price = travel_total_price;
    }

    public List<TravelInsuranceVo> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<TravelInsuranceVo> insurances) {
        this.insurances = insurances;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityid);
        dest.writeInt(this.shopid);
        dest.writeInt(this.city_area_id);
        dest.writeString(this.order_type);
        dest.writeInt(this.travel_id);
        dest.writeString(this.travel_name);
        dest.writeString(this.date);
        dest.writeInt(this.adult_num);
        dest.writeDouble(this.adult_price);
        dest.writeInt(this.children_num);
        dest.writeDouble(this.children_price);
        dest.writeInt(this.room_num);
        dest.writeDouble(this.room_price);
        dest.writeDouble(this.travel_total_price);
        // Each element is written by its runtime type, so a TravelInsuranceVo that is neither
        // Parcelable nor Serializable makes this call throw.
        dest.writeList(this.insurances);
    }

    /**
     * Leaves every number at 0 and order_type, travel_name, date and insurances at null.
     */
    public ResultVo() {
    }

    /**
     * Reads the fields back in the order used by writeToParcel. Within this class, only CREATOR
     * calls it.
     */
    protected ResultVo(Parcel in) {
        this.cityid = in.readInt();
        this.shopid = in.readInt();
        this.city_area_id = in.readInt();
        this.order_type = in.readString();
        this.travel_id = in.readInt();
        this.travel_name = in.readString();
        this.date = in.readString();
        this.adult_num = in.readInt();
        this.adult_price = in.readDouble();
        this.children_num = in.readInt();
        this.children_price = in.readDouble();
        this.room_num = in.readInt();
        this.room_price = in.readDouble();
        this.travel_total_price = in.readDouble();
        // readList appends to the list it is given, so the list has to exist first.
        // TravelInsuranceVo's class loader is used to resolve the element classes.
        this.insurances = new ArrayList<TravelInsuranceVo>();
        in.readList(this.insurances, TravelInsuranceVo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this static field by the exact name CREATOR when it rebuilds a ResultVo.
     */
    public static final Parcelable.Creator<ResultVo> CREATOR = new Parcelable.Creator<ResultVo>() {
        @Override
        public ResultVo createFromParcel(Parcel source) {
            return new ResultVo(source);
        }

        @Override
        public ResultVo[] newArray(int size) {
            return new ResultVo[size];
        }
    };
}
