/*
 * Holds one travel item's booking details as a Serializable value: names, ids, a date string,
 * per-category counts and prices, a stored total and a list of TravelInsuranceVo. Every instance
 * field has a plain getter and setter, and no method derives one value from another. So
 * travel_total_price is kept exactly as set rather than computed from the counts and prices.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 旅游商品
 */
public class TravelCartVo implements Serializable {

    private String img;

    /**
     * Fixed at 1L so serialized forms keep matching while changes stay compatible with Java
     * serialization; changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 旅游商品总价
     */
    private double travel_total_price;

    /**
     * cityid, shopid and city_area_id are boxed Integers and can be null, unlike the primitive
     * counts below, which read 0.
     */
    private Integer cityid;

    private Integer shopid;

    private Integer city_area_id;

    private String order_type;

    //旅游商品名称
    private String travel_name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getTravel_total_price() {
        return travel_total_price;
    }

    public void setTravel_total_price(double travel_total_price) {
        this.travel_total_price = travel_total_price;
    }

    public Integer getCityid() {
        return cityid;
    }

    public void setCityid(Integer cityid) {
        this.cityid = cityid;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public Integer getCity_area_id() {
        return city_area_id;
    }

    public void setCity_area_id(Integer city_area_id) {
        this.city_area_id = city_area_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * The accessors for travel_id and date sit above their field declarations; this placement does
     * not affect behaviour.
     */
    public Integer getTravel_id() {
        return travel_id;
    }

    public void setTravel_id(Integer travel_id) {
        this.travel_id = travel_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    //旅游商品详情id
    private Integer travel_id;
    private String date;

    /**
     * Counts and prices for adults, children and rooms are stored side by side. For example, 2
     * adults at 300.0 and 1 room at 200.0 stay as four separate values, and nothing here
     * multiplies them.
     */
    private int adult_num;
    private double adult_price;
    private int children_num;
    private double children_price;
    private int room_num;
    private double room_price;
    /**
     * Serializing the whole object also serializes this list, so the list implementation and each
     * TravelInsuranceVo in it must be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<TravelInsuranceVo> insurances;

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

    public List<TravelInsuranceVo> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<TravelInsuranceVo> insurances) {
        this.insurances = insurances;
    }

    public String getTravel_name() {
        return travel_name;
    }

    public void setTravel_name(String travel_name) {
        this.travel_name = travel_name;
    }

    private String with_baby;

    public String getWith_baby() {
        return with_baby;
    }

    public void setWith_baby(String with_baby) {
        this.with_baby = with_baby;
    }
}
