/*
 * Mutable holder of four strings, format_time, type, type_sub and value, with a no-argument
 * constructor and a getter and setter each; value stays text, so numeric use needs parsing.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.entity;

public class PowerRecode {
    private String format_time;
    private String type_sub;
    private String type;
    private String value;

    public PowerRecode() {
    }

    /**
     * Accessor names keep the underscores of their fields.
     */
    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }

    public String getType_sub() {
        return type_sub;
    }

    public void setType_sub(String type_sub) {
        this.type_sub = type_sub;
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
