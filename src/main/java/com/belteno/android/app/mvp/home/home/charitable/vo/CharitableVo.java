/*
 * Mutable holder of eight string fields with a no-argument constructor and one getter and setter
 * each, and no checks or conversions between them.
 */
package com.belteno.android.app.mvp.home.home.charitable.vo;

public class CharitableVo {
    /**
     * click_num, good_num and share_num are kept as text, so a caller that adds or compares them
     * must parse them first.
     */
    private String click_num;
    private String createTime;
    /**
     * good_id is separate from id; both are strings and neither is checked for presence.
     */
    private String good_id;
    private String good_num;
    private String img;
    private String share_num;
    private String title;
    private String id;

    public CharitableVo() {
    }

    /**
     * Accessors keep the underscores of the field names, as in getClick_num.
     */
    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
