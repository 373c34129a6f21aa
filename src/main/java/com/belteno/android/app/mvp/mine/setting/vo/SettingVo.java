/*
 * Mutable holder that pairs a setting's name with its description text; the constructor sets both
 * and the setters replace either one, with no checks, so null or empty strings are stored as
 * given.
 */
package com.belteno.android.app.mvp.mine.setting.vo;

public class SettingVo {

    private String settingName;

    private String settingDescribe;

    public SettingVo(String settingName, String settingDescribe) {
        this.settingName = settingName;
        this.settingDescribe = settingDescribe;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingDescribe() {
        return settingDescribe;
    }

    public void setSettingDescribe(String settingDescribe) {
        this.settingDescribe = settingDescribe;
    }
}
