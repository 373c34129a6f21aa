/*
 * Extends BaseCartOrderVo, so a car order carries the goods list plus contact, address,
 * appointment time, map point and vehicle details. Each of its ten fields has a plain getter and
 * setter. No field is validated, derived or linked to another, so the values are exactly what the
 * caller or deserializer put in.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

/**
 * 汽车订单
 */
public class CarOrderVo extends BaseCartOrderVo {

    /**
     * Primitive int, so it reads 0 when never set, and a missing id cannot be told apart from an
     * id of 0.
     */
    private int car_id;

    //汽车地址
    private Integer address_id;

    //收件人
    private String contacts_name;

    //收件人联系方式
    private String contacts_phone;

    //汽车地址
    private String car_address;

    //预约时间
    private String service_time;

    //经纬度
    private String car_map_point;

    //汽车品牌名
    private String car_name;

    //汽车车牌号
    private String device_id;

    //汽车类别
    private String car_type;

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    /**
     * Returns the boxed Integer, which is null when unset; unboxing it to int without a check
     * throws NullPointerException. FoodOrderVo keeps the same property as a primitive int instead.
     */
    public Integer getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Integer address_id) {
        this.address_id = address_id;
    }

    public String getCar_address() {
        return car_address;
    }

    public void setCar_address(String car_address) {
        this.car_address = car_address;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getCar_map_point() {
        return car_map_point;
    }

    public void setCar_map_point(String car_map_point) {
        this.car_map_point = car_map_point;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }
}
