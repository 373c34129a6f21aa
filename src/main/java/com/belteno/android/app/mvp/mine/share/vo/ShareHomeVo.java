/*
 * Totals for sharing: balance and income as doubles and two counts as ints, all 0 until set.
 */
package com.belteno.android.app.mvp.mine.share.vo;

public class ShareHomeVo {
    /**
     * Money is kept as a double, so a value like 0.1 carries binary rounding that shows if printed
     * unformatted.
     */
    private double balance;
    private double income;
    private int shareNum;
    private int shareShopNum;

    public ShareHomeVo() {
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getShareShopNum() {
        return shareShopNum;
    }

    public void setShareShopNum(int shareShopNum) {
        this.shareShopNum = shareShopNum;
    }
}
