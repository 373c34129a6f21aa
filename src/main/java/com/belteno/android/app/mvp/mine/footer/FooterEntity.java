/*
 * Record with a boxed `Long` key, four strings and a `Date`. It can be built empty and filled
 * through setters, or built in one step with the six-argument constructor.
 */
package com.belteno.android.app.mvp.mine.footer;

import java.util.Date;

/**
 * A shop the user has looked at, kept by greenDAO under the shop id with the time of the visit.
 */
public class FooterEntity {
    /**
     * Boxed `Long`, so it can be null. Unboxing it into a `long` throws `NullPointerException`
     * when it is null.
     */
    private Long shopid;
    private String score;
    private String resume;
    private Date system;
    private String shopname;
    private String img;

    public FooterEntity() {
    }

    /**
     * Argument order is `shopid`, `score`, `resume`, `system`, `shopname`, `img`. The two middle
     * strings and the last two strings are easy to swap by mistake since the types match.
     */
    public FooterEntity(Long shopid, String score, String resume, Date system, String shopname, String img) {
        this.shopid = shopid;
        this.score = score;
        this.resume = resume;
        this.system = system;
        this.shopname = shopname;
        this.img = img;
    }

    public Long getShopid() {
        return shopid;
    }

    public void setShopid(Long shopid) {
        this.shopid = shopid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    /**
     * Returns the stored `Date` object itself, so mutating it changes this entity's value.
     */
    public Date getSystem() {
        return system;
    }

    public void setSystem(Date system) {
        this.system = system;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
