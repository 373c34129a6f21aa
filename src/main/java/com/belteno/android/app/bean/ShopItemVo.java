/*
 * Holds one shop entry: its id, name, area and type names, images, distance, a type string and two
 * scores. Field names keep their underscores and each accessor repeats them (getShop_name,
 * getShop_img_0), so renaming a field means renaming its getter and setter as well.
 */
package com.belteno.android.app.bean;

public class ShopItemVo {
    /**
     * Kept as text exactly as given; no unit handling or number parsing happens here.
     */
    private String distance;
    private String img;
    /**
     * The only numeric field, an int that defaults to 0, while scores stays a String, so nothing
     * here converts or compares the two.
     */
    private int love_scores;
    private String scores;
    private String shop_area_name;
    private String shop_img_0;
    private String shop_name;
    private String shop_type_name;
    private String shopid;
    private String type;

    public ShopItemVo() {
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(int love_scores) {
        this.love_scores = love_scores;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getShop_area_name() {
        return shop_area_name;
    }

    public void setShop_area_name(String shop_area_name) {
        this.shop_area_name = shop_area_name;
    }

    public String getShop_img_0() {
        return shop_img_0;
    }

    public void setShop_img_0(String shop_img_0) {
        this.shop_img_0 = shop_img_0;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
