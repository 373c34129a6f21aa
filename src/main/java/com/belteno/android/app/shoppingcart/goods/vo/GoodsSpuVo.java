/*
 * One name and value attribute pair of a goods item. It is Serializable so it can travel inside a
 * serialized GoodsDetailVo list.
 */
package com.belteno.android.app.shoppingcart.goods.vo;

import java.io.Serializable;

public class GoodsSpuVo implements Serializable {
    private String spu_name;
    private String spu_value;

    public GoodsSpuVo() {
    }

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getSpu_value() {
        return spu_value;
    }

    public void setSpu_value(String spu_value) {
        this.spu_value = spu_value;
    }
}
