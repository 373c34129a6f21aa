/*
 * One group of goods inside GoodsResultVo: a numeric typeid and a typename paired with the GoodsVo
 * list for that group, held in plain fields with getters and setters.
 */
package com.belteno.android.app.shoppingcart.vo;

import java.util.List;

public class GoodsTypeVo {
    /**
     * Stays null until setGoods is called, because the no-arg constructor creates no empty list.
     */
    private List<GoodsVo> goods;
    private int typeid;
    private String typename;

    public GoodsTypeVo() {
    }

    public List<GoodsVo> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsVo> goods) {
        this.goods = goods;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
