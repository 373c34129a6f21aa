/*
 * Groups a shop's cart items under one goods type with a start and an end time, all stored exactly
 * as given.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.util.List;

public class GoodsCollectionVo {
    /**
     * The times are strings and are not parsed or compared here.
     */
    private String end_time;
    private String goods_type;
    /**
     * The list is kept and returned as the same reference, so changes made through either side
     * show in both; it is null until set.
     */
    private List<ShopCartVo> goodslist;
    private String shopid;
    private String start_time;

    public GoodsCollectionVo() {
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public List<ShopCartVo> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<ShopCartVo> goodslist) {
        this.goodslist = goodslist;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
