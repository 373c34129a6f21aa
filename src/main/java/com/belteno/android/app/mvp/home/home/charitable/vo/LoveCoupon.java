/*
 * Mutable holder of two strings, content and name, with a no-argument constructor and a getter and
 * setter for each.
 */
package com.belteno.android.app.mvp.home.home.charitable.vo;

public class LoveCoupon {
    private String content;
    private String name;

    public LoveCoupon() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
