/*
 * Adds one property to BaseOrderVo: a list of ShopCartVo goods. It stays null until setGoodlist
 * stores the caller's list reference.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.util.List;

/**
 * 订单基类
 */
public class BaseCartOrderVo extends BaseOrderVo {

    /**
     * 商品（商品详情数据集合）
     */
    private List<ShopCartVo> goodlist;

    public List<ShopCartVo> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<ShopCartVo> goodlist) {
        this.goodlist = goodlist;
    }
}
