/*
 * Mutable holder of createTime, loveValue and type, all strings, with a no-argument constructor
 * and a getter and setter each; loveValue stays text, unlike money in DonationVo.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.vo;

public class LoveFootPrintVo {
    private String createTime;
    private String loveValue;
    private String type;

    public LoveFootPrintVo() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(String loveValue) {
        this.loveValue = loveValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
