/*
 * Collects a user's profile from a third-party login: platform name, name, icon, note and gender.
 * Gender is held twice, as an int and as the nested enum, and the two are never synced here.
 */
package com.belteno.android.app.bean;

public class ThirdLoginUserInfo {
    /**
     * Separate from userGender: setGender never changes the enum field and setUserGender never
     * changes this int, so a caller must set both if both are read.
     */
    private int gender;
    private String platformName;
    private String userIcon;
    private String userNote;
    /**
     * Null until set, unlike the int gender, which defaults to 0.
     */
    private Gender userGender;
    private String userName;

    public ThirdLoginUserInfo() {
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Two values only, so any gender outside these has to stay null here.
     */
    public enum Gender {
        BOY, GIRL
    }
}
