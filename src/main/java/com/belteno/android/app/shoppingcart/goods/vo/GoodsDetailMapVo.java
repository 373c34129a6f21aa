/*
 * Serializable holder that pairs a list of goods comments with a comment count. The two are set
 * independently, so the count need not equal the list size.
 */
package com.belteno.android.app.shoppingcart.goods.vo;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailMapVo implements Serializable{

    private List<GoodsCommentVo> goodscomment;

    public List<GoodsCommentVo> getGoodscomment() {
        return goodscomment;
    }

    public void setGoodscomment(List<GoodsCommentVo> goodscomment) {
        this.goodscomment = goodscomment;
    }

    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
