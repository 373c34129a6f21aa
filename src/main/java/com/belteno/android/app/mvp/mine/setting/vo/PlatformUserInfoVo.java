/*
 * Holds a user's profile from another platform: type, note, gender, icon and name, each stored as
 * given.
 */
package com.belteno.android.app.mvp.mine.setting.vo;

public class PlatformUserInfoVo {
    private String type;
    private String userNote;
    /**
     * Null until set; because the Gender enum has exactly two values, an unknown gender can only
     * be kept as null.
     */
    private Gender userGender;
    private String userIcon;
    private String userName;

    public PlatformUserInfoVo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public Gender getUserGender() {
        return userGender;
    }

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The order is BOY then GIRL, so ordinal() gives 0 and 1; reordering the constants would
     * change those numbers.
     */
    public enum Gender {
        BOY, GIRL
    }
}
