/*
 * Holds one goods item inside an order's comment: ids for the goods and its order line, the name,
 * comment text, a goods_good value, four image slots and a list of image paths. Everything is a
 * string or a string list, with no parsing. Nothing links imagePath to the four img fields, so
 * callers choose which one to read. Every field is null until its setter runs.
 */
package com.belteno.android.app.mvp.comment.vo;

import java.util.List;

public class CommendCoodsVo {
    private String comment;
    private String goods_good;
    private String goods_id;
    private String goods_img0;
    private String goods_img1;
    private String goods_img2;
    private String goods_img3;
    private String goods_name;
    /**
     * The setter stores the caller's list itself, so later changes the caller makes to that list
     * show up here.
     */
    private List<String> imagePath;
    private String order_goodsid;

    public CommendCoodsVo() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGoods_good() {
        return goods_good;
    }

    public void setGoods_good(String goods_good) {
        this.goods_good = goods_good;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img0() {
        return goods_img0;
    }

    public void setGoods_img0(String goods_img0) {
        this.goods_img0 = goods_img0;
    }

    public String getGoods_img1() {
        return goods_img1;
    }

    public void setGoods_img1(String goods_img1) {
        this.goods_img1 = goods_img1;
    }

    public String getGoods_img2() {
        return goods_img2;
    }

    public void setGoods_img2(String goods_img2) {
        this.goods_img2 = goods_img2;
    }

    public String getGoods_img3() {
        return goods_img3;
    }

    public void setGoods_img3(String goods_img3) {
        this.goods_img3 = goods_img3;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public String getOrder_goodsid() {
        return order_goodsid;
    }

    public void setOrder_goodsid(String order_goodsid) {
        this.order_goodsid = order_goodsid;
    }
}
