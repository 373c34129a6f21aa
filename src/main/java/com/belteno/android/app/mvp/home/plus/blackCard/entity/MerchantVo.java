/*
 * Mutable holder of ten fields with a no-argument constructor and one getter and setter each, and
 * no logic, so each getter returns what its setter last stored, null for unset strings.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.entity;

public class MerchantVo {
    /**
     * commentScores is text while loveScores is an int, so only the latter can be used in
     * arithmetic without parsing; loveScores reads 0 until set.
     */
    private String commentScores;
    /**
     * distance is kept as text, so sorting or comparing by it needs parsing first.
     */
    private String distance;
    /**
     * headPic and img1 are two separate picture fields, either of which may be null.
     */
    private String headPic;
    private String id;
    private String img1;
    private int loveScores;
    private String name;
    private String resume;
    private String shop_area_name;
    private String shop_type_name;

    public MerchantVo() {
    }

    public String getCommentScores() {
        return commentScores;
    }

    public void setCommentScores(String commentScores) {
        this.commentScores = commentScores;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public int getLoveScores() {
        return loveScores;
    }

    public void setLoveScores(int loveScores) {
        this.loveScores = loveScores;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    /**
     * Accessors keep the underscores of shop_area_name and shop_type_name.
     */
    public String getShop_area_name() {
        return shop_area_name;
    }

    public void setShop_area_name(String shop_area_name) {
        this.shop_area_name = shop_area_name;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
    }
}
