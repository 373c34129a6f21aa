/*
 * Mutable holder of three values, createTime and type as strings and money as a double, with a
 * no-argument constructor and one getter and setter per field; money reads 0.0 until set.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.vo;

public class DonationVo {
    private String createTime;
    private double money;
    private String type;

    public DonationVo() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
