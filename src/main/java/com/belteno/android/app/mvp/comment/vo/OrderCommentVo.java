/*
 * Holds one order in the comment lists: order id and number, shop id, name and logo, a float
 * service score, comment text, four image slots and the list of goods items. The score is 0.0
 * until set, while the strings and the goods list stay null, so an unset score and a real 0 look
 * the same. getGoodlist returns the stored list itself, so edits made through it change this
 * object.
 */
package com.belteno.android.app.mvp.comment.vo;

import java.util.List;

public class OrderCommentVo {
    private List<CommendCoodsVo> goodlist;
    private String id;
    private String img0;
    private String img1;
    private String img2;
    private String img3;
    private String order_no;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    /**
     * A float, so a rating such as 4.5 keeps its half point.
     */
    private float shop_service_score;
    private String user_comment_content;

    public OrderCommentVo() {
    }

    public List<CommendCoodsVo> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<CommendCoodsVo> goodlist) {
        this.goodlist = goodlist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg0() {
        return img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public float getShop_service_score() {
        return shop_service_score;
    }

    public void setShop_service_score(float shop_service_score) {
        this.shop_service_score = shop_service_score;
    }

    public String getUser_comment_content() {
        return user_comment_content;
    }

    public void setUser_comment_content(String user_comment_content) {
        this.user_comment_content = user_comment_content;
    }
}
