/*
 * One goods line of an order: image, name, spec name, unit price, count and two discount amounts,
 * all stored as given, with nothing computed here.
 */
package com.belteno.android.app.mvp.mine.order.vo;

public class GoodsVo {
    /**
     * Both discount amounts default to 0.0 when never set.
     */
    private double dis_member_amount;
    private double dis_plusmember_amount;
    private String goods_img;
    private String goods_name;
    /**
     * The count is a String, unlike the double price, so a line total needs parsing first; for
     * example, "2" with price 9.5 gives 19.0. A non-numeric value makes Integer.parseInt or
     * Double.parseDouble throw.
     */
    private String num;
    private double price;
    private String spec_name;

    public GoodsVo() {
    }

    public double getDis_member_amount() {
        return dis_member_amount;
    }

    public void setDis_member_amount(double dis_member_amount) {
        this.dis_member_amount = dis_member_amount;
    }

    public double getDis_plusmember_amount() {
        return dis_plusmember_amount;
    }

    public void setDis_plusmember_amount(double dis_plusmember_amount) {
        this.dis_plusmember_amount = dis_plusmember_amount;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }
}
