/*
 * Holds one comment a user wrote: comment and shop ids as ints, shop name, content, a creation
 * time kept as a string, a float score and four image slots. The ints and the score default to 0
 * and the strings to null until set. createTime is never parsed, so sorting by it depends on how
 * its text is written.
 */
package com.belteno.android.app.mvp.comment.vo;

public class UserCommentVo {
    private int commentId;
    private String content;
    private String createTime;
    private String img0;
    private String img1;
    private String img2;
    private String img3;
    /**
     * A float, so fractional scores such as 3.5 are kept.
     */
    private float score;
    private int shopId;
    private String shopName;

    public UserCommentVo() {
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
