/*
 * Mutable holder of three strings, formatTime, type and value, with a no-argument constructor and
 * one getter and setter each; value is text, so any sum over it needs parsing first.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed.vo;

public class DetailedVo {
    private String formatTime;
    private String type;
    private String value;

    public DetailedVo() {
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
