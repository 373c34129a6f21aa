/*
 * Holds one room entry for display: its name, image, price, two member discounts, sales count,
 * rating and an activity tag with a colour code. It is a plain bean with one getter and setter per
 * field and no checks, so every value is stored exactly as given.
 */
package com.belteno.android.app.mvp.shop.vo;

public class HotelRoomVo {
    /**
     * The three activity_tag fields describe one tag together, but nothing here keeps them in
     * step, so a caller that sets one should set the others.
     */
    private String activity_tag_color_code;
    private String activity_tag_id;
    private String activity_tag_name;
    /**
     * buyNum is text, so any arithmetic or sorting on it needs parsing first; price and both
     * discount fields are doubles.
     */
    private String buyNum;
    /**
     * The discount fields default to 0.0 when never set, and that cannot be told apart from a real
     * zero.
     */
    private double dis_member;
    private double dis_plusmember;
    private String good_rate;
    /**
     * id is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int id;
    private String img;
    private String name;
    private double price;
    private String unit;

    public HotelRoomVo() {
    }

    public String getActivity_tag_color_code() {
        return activity_tag_color_code;
    }

    public void setActivity_tag_color_code(String activity_tag_color_code) {
        this.activity_tag_color_code = activity_tag_color_code;
    }

    public String getActivity_tag_id() {
        return activity_tag_id;
    }

    public void setActivity_tag_id(String activity_tag_id) {
        this.activity_tag_id = activity_tag_id;
    }

    public String getActivity_tag_name() {
        return activity_tag_name;
    }

    public void setActivity_tag_name(String activity_tag_name) {
        this.activity_tag_name = activity_tag_name;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public double getDis_member() {
        return dis_member;
    }

    public void setDis_member(double dis_member) {
        this.dis_member = dis_member;
    }

    public double getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(double dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public String getGood_rate() {
        return good_rate;
    }

    public void setGood_rate(String good_rate) {
        this.good_rate = good_rate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
