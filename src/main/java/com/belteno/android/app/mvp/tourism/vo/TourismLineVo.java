/*
 * Plain bean for one tour line entry: goods name, image, price, sales count, rating, its own id
 * and its shop id. It has one getter and setter per field and no logic.
 */
package com.belteno.android.app.mvp.tourism.vo;

public class TourismLineVo {
    /**
     * buy_num and good_rate are text, while price is a double and both ids are ints.
     */
    private String buy_num;
    private String good_rate;
    private String goods_name;
    /**
     * id and shopid are primitive ints, so a missing value reads as 0 and cannot be told apart
     * from a real id of 0.
     */
    private int id;
    private String img;
    private double price;
    private int shopid;

    public TourismLineVo() {
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getGood_rate() {
        return good_rate;
    }

    public void setGood_rate(String good_rate) {
        this.good_rate = good_rate;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }
}
