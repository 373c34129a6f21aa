/*
 * Mutable holder with a no-argument constructor, a getter and setter per field and no logic, so
 * each getter returns just what its setter last stored: null for unset strings, 0.0 for the two
 * unset amounts.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.vo;

public class LoveProjectVo {
    /**
     * amountDonation and amountMax are the only numeric fields, and nothing here keeps
     * amountDonation at or below amountMax.
     */
    private double amountDonation;
    private double amountMax;
    private String flag;
    /**
     * Start and end times are kept as already formatted text, not as dates, so nothing here parses
     * or orders them.
     */
    private String format_end_time;
    private String format_start_time;
    private String id;
    private String name;
    /**
     * num, like id and flag, is text; any numeric use needs parsing by the caller.
     */
    private String num;
    /**
     * Three pictures sit in three separate fields rather than a list, each possibly null.
     */
    private String pic1;
    private String pic2;
    private String pic3;

    public LoveProjectVo() {
    }

    public double getAmountDonation() {
        return amountDonation;
    }

    public void setAmountDonation(double amountDonation) {
        this.amountDonation = amountDonation;
    }

    public double getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(double amountMax) {
        this.amountMax = amountMax;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFormat_end_time() {
        return format_end_time;
    }

    public void setFormat_end_time(String format_end_time) {
        this.format_end_time = format_end_time;
    }

    public String getFormat_start_time() {
        return format_start_time;
    }

    public void setFormat_start_time(String format_start_time) {
        this.format_start_time = format_start_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
