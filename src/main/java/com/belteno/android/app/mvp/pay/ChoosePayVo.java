/*
 * Holds one payment option for the chooser list: a display name and a drawable resource id, which
 * the adapter uses as the row's icon background. Both are set in the constructor and can be
 * changed through the setters.
 */
package com.belteno.android.app.mvp.pay;

public class ChoosePayVo {
    public ChoosePayVo(String name, int imageReourse) {
        this.name = name;
        this.imageReourse = imageReourse;
    }

    /**
     * 名称
     */
    private String name;
    /**
     * 图片
     */
    private int imageReourse;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageReourse() {
        return imageReourse;
    }

    public void setImageReourse(int imageReourse) {
        this.imageReourse = imageReourse;
    }
}
