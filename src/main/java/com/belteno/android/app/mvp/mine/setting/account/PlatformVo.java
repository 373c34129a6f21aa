/*
 * Holds one row of the account platform list: an image resource id, a display name and a bound
 * flag. PlatformBindAdapter reads these to pick the row icon and the status button's text and
 * colours.
 */
package com.belteno.android.app.mvp.mine.setting.account;

public class PlatformVo {
    /**
     * The adapter draws this image only when the value is above zero; otherwise the row keeps the
     * image it already has.
     */
    private Integer imageRecourse;
    private String name;
    private boolean isBind;

    public PlatformVo() {
    }

    public PlatformVo(Integer imageRecourse, String name, boolean isBind) {
        this.imageRecourse = imageRecourse;
        this.name = name;
        this.isBind = isBind;
    }

    public Integer getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(Integer imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
}
