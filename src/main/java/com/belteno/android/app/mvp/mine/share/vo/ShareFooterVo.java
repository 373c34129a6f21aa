/*
 * Summary row for shared earnings: a time, a count, a shop name and a summed income.
 */
package com.belteno.android.app.mvp.mine.share.vo;

import java.util.Date;

public class ShareFooterVo {
    /**
     * Holds a Date, not text, so any display formatting is up to the caller.
     */
    private Date format_time;
    /**
     * num and sum_income are strings, so any arithmetic on them needs parsing first.
     */
    private String num;
    private String shop_name;
    private String sum_income;

    public ShareFooterVo() {
    }

    public Date getFormat_time() {
        return format_time;
    }

    public void setFormat_time(Date format_time) {
        this.format_time = format_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSum_income() {
        return sum_income;
    }

    public void setSum_income(String sum_income) {
        this.sum_income = sum_income;
    }
}
