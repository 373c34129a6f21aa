/*
 * Wraps one name string with a getter and setter and nothing else.
 */
package com.belteno.android.app.bean;

public class Coupon {
    private String name;

    public Coupon() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
