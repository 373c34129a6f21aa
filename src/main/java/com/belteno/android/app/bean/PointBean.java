/*
 * Holder for a point value kept as text, an integer type and an update time kept as text; type
 * defaults to 0 and both strings stay null until they are set.
 */
package com.belteno.android.app.bean;

public class PointBean {
    private String point;
    private int type;
    private String updateTime;

    public PointBean() {
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
