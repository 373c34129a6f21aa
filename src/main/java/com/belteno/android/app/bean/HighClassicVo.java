/*
 * Holds a group entry's int id, group_name and img string behind plain accessors.
 */
package com.belteno.android.app.bean;

public class HighClassicVo {
    private String group_name;
    /**
     * Stays 0 when never set; nothing here tells a missing id from a real 0.
     */
    private int id;
    private String img;

    public HighClassicVo() {
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
