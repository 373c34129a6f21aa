/*
 * Wide holder for one shop's details: names, area and city, creation time, distance, summary text,
 * title, several image fields and scores. Several values exist twice under different field names
 * (shop_name and shopname, shop_img and shopimg, scores and shopscores), each with its own getter
 * and setter.
 */
package com.belteno.android.app.bean;

public class ShopVo {
    private String area_name;
    private String city_name;
    private String create_time;
    private String distance;
    /**
     * Only int field, defaulting to 0; every other value, scores included, is kept as a String.
     */
    private int love_scores;
    private String resume;
    private String scores;
    /**
     * Three separate image fields sit here, with a fourth in shopimg; none of them falls back to
     * another, so a reader gets null from whichever one was not filled.
     */
    private String shop_img0;
    private String shop_img1;
    private String shop_img;
    /**
     * shop_name and shopname are independent: setting one leaves the other untouched, so code
     * showing a name must read the field its source actually filled.
     */
    private String shop_name;
    private String shopid;
    private String shopimg;
    private String shopname;
    /**
     * Text score separate from scores and love_scores; nothing here keeps the three in step.
     */
    private String shopscores;
    private String shoptype;
    private String title;
    private String type0_name;

    public ShopVo() {
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(int love_scores) {
        this.love_scores = love_scores;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getShop_img0() {
        return shop_img0;
    }

    public void setShop_img0(String shop_img0) {
        this.shop_img0 = shop_img0;
    }

    public String getShop_img1() {
        return shop_img1;
    }

    public void setShop_img1(String shop_img1) {
        this.shop_img1 = shop_img1;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopimg() {
        return shopimg;
    }

    public void setShopimg(String shopimg) {
        this.shopimg = shopimg;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopscores() {
        return shopscores;
    }

    public void setShopscores(String shopscores) {
        this.shopscores = shopscores;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType0_name() {
        return type0_name;
    }

    public void setType0_name(String type0_name) {
        this.type0_name = type0_name;
    }
}
