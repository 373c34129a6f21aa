/*
 * Holds one goods comment entirely as strings. It has a public no-argument constructor and getter
 * and setter pairs that keep each field's spelling, such as format_create_time, which suits
 * reflective JSON mappers.
 */
package com.belteno.android.app.shoppingcart.goods.vo;

public class GoodsCommentVo {
    private String comment;
    private String format_create_time;
    private String good;
    private String headpic;
    /**
     * The comment images are four separate slots rather than a list. A slot that is never set
     * stays null.
     */
    private String img0;
    private String img1;
    private String img2;
    private String img3;
    private String pick_name;

    /**
     * A no-argument constructor lets a reflective mapper create the object before calling the
     * setters.
     */
    public GoodsCommentVo() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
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

    public String getPick_name() {
        return pick_name;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }
}
