/*
 * Holds a single `type_sub` string, null until set.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

public class MissionStatusVo {
    private String type_sub;

    public MissionStatusVo() {
    }

    public String getType_sub() {
        return type_sub;
    }

    public void setType_sub(String type_sub) {
        this.type_sub = type_sub;
    }
}
