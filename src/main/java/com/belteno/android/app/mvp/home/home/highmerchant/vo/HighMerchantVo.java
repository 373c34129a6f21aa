/*
 * Plain data holder for one high-rated shop entry, with a getter and setter for each field and no
 * logic of its own. The shown adapter reads the image paths, scores, name, area, distance, type
 * name, description and love score to fill one list row.
 */
package com.belteno.android.app.mvp.home.home.highmerchant.vo;

/**
 * Most fields are strings even where they hold numbers; only sort, shop_cityid, shop_type and
 * love_scores are ints and default to 0 when unset.
 */
public class HighMerchantVo {
    private String shopid;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    private String highShopDescribe;

    public String getHighShopDescribe() {
        return highShopDescribe;
    }

    public void setHighShopDescribe(String highShopDescribe) {
        this.highShopDescribe = highShopDescribe;
    }

    private String type;
    /**
     * Shown as text exactly as stored, with no parsing or formatting.
     */
    private String scores;
    private String shop_name;
    private String map_point;
    /**
     * Kept as text, but the adapter parses it with Double.parseDouble, so it must hold a decimal
     * number such as "2.5" and must not be null.
     */
    private String distance;
    /**
     * Image fields hold paths that the adapter appends to its base URL, not full URLs.
     */
    private String shop_img;
    private String shop_img_0;
    private String shop_img_1;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getMap_point() {
        return map_point;
    }

    public void setMap_point(String map_point) {
        this.map_point = map_point;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getShop_cityid() {
        return shop_cityid;
    }

    public void setShop_cityid(int shop_cityid) {
        this.shop_cityid = shop_cityid;
    }

    public String getShop_area_name() {
        return shop_area_name;
    }

    public void setShop_area_name(String shop_area_name) {
        this.shop_area_name = shop_area_name;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getShop_img_0() {
        return shop_img_0;
    }

    public void setShop_img_0(String shop_img_0) {
        this.shop_img_0 = shop_img_0;
    }

    public String getShop_img_1() {
        return shop_img_1;
    }

    public void setShop_img_1(String shop_img_1) {
        this.shop_img_1 = shop_img_1;
    }

    public int getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(int love_scores) {
        this.love_scores = love_scores;
    }

    /**
     * These fields are declared after the accessors that use them; Java allows this because field
     * order does not affect method access.
     */
    private int shop_cityid;
    private String shop_area_name;
    private int shop_type;
    private String shop_type_name;
    /**
     * Drives the star bar through the adapter's bucketing; an unset value stays 0 and shows no
     * stars.
     */
    private int love_scores;
}
