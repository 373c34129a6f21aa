/*
 * Holds a device id, a flag and a type, all strings with no checks; each is null until its setter
 * runs.
 */
package com.belteno.android.app.mvp.device.vo;

public class DeviceVo {
    private String deviceid;
    private String flag;
    private String type;

    public DeviceVo() {
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
