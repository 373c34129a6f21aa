/*
 * Wraps one name string with a getter and setter and no other state.
 */
package com.belteno.android.app.bean;

public class HotSearchNameVo {
    private String name;

    public HotSearchNameVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
