/*
 * Pairs a key string with an Integer imageRecourse behind plain accessors.
 */
package com.belteno.android.app.bean;

public class MineMenuKey {
    /**
     * A boxed Integer, so it can be null, and unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer imageRecourse;
    private String key;

    public MineMenuKey() {
    }

    public Integer getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(Integer imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
