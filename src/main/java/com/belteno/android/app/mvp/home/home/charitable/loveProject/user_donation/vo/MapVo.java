/*
 * Holds one double total, userSum, exposed through a plain getter and setter.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.vo;

public class MapVo {

    private double userSum;

    public double getUserSum() {
        return userSum;
    }

    public void setUserSum(double userSum) {
        this.userSum = userSum;
    }
}
