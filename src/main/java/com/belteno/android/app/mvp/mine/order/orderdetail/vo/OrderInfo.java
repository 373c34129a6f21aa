/*
 * A String key and value pair; the only constructor sets both, and setters can change either
 * later.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

public class OrderInfo {
    private String key;
    private String value;

    public OrderInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
