/*
 * Top of a goods listing: a list of GoodsTypeVo groups, each holding its own GoodsVo items.
 */
package com.belteno.android.app.shoppingcart.vo;

import java.util.List;

public class GoodsResultVo {
    private List<GoodsTypeVo> goodstype;

    public GoodsResultVo() {
    }

    public List<GoodsTypeVo> getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(List<GoodsTypeVo> goodstype) {
        this.goodstype = goodstype;
    }
}
