/*
 * Pairs a display name with an int image value, held as given; the image stays 0 and the name null
 * until set.
 */
package com.belteno.android.app.mvp.blackcard.vo;

public class RightsInterestsVo {
    private int imageRecourse;
    private String name;

    public RightsInterestsVo() {
    }

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
