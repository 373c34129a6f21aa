/*
 * Holds one record of eleven fields. Each field is reached only through its own getter and setter,
 * with no logic in between. A setter stores exactly what it receives, and the matching getter
 * returns it unchanged, so nothing is validated, trimmed or converted on the way. A new instance
 * reads 0 for its int and long fields and null for its String fields until the setters run.
 */
package com.belteno.android.app.bean;

/**
 * 城市选择
 *
 */

public class ChooseCityBean {
    /**
     * The int fields start at 0, so an instance whose id was never set cannot be told apart by
     * value from one whose id was set to 0.
     */
    private int datadictionaryId;
    private int datadictionaryPid;
    /**
     * String fields start as null, so a caller that reads path, name or value before any setter
     * has run gets null and must check for it.
     */
    private String datadictionaryPath;
    private int datadictionarySort;
    private String datadictionaryIsuse;
    private String datadictionaryName;
    private String datadictionaryValue;

    private int datadictionaryCreateuserid;
    private String datadictionaryCreateuser;
    /**
     * Held as a long rather than an int, so a value such as 1500000000000, well past the int limit
     * of 2147483647, fits without overflow.
     */
    private long datadictionaryCreatetime;
    private String datadictionaryNote;

    public int getDatadictionaryId() {
        return datadictionaryId;
    }

    public void setDatadictionaryId(int datadictionaryId) {
        this.datadictionaryId = datadictionaryId;
    }

    public int getDatadictionaryPid() {
        return datadictionaryPid;
    }

    public void setDatadictionaryPid(int datadictionaryPid) {
        this.datadictionaryPid = datadictionaryPid;
    }

    public String getDatadictionaryPath() {
        return datadictionaryPath;
    }

    public void setDatadictionaryPath(String datadictionaryPath) {
        this.datadictionaryPath = datadictionaryPath;
    }

    public int getDatadictionarySort() {
        return datadictionarySort;
    }

    public void setDatadictionarySort(int datadictionarySort) {
        this.datadictionarySort = datadictionarySort;
    }

    public String getDatadictionaryIsuse() {
        return datadictionaryIsuse;
    }

    public void setDatadictionaryIsuse(String datadictionaryIsuse) {
        this.datadictionaryIsuse = datadictionaryIsuse;
    }

    public String getDatadictionaryName() {
        return datadictionaryName;
    }

    public void setDatadictionaryName(String datadictionaryName) {
        this.datadictionaryName = datadictionaryName;
    }

    public String getDatadictionaryValue() {
        return datadictionaryValue;
    }

    public void setDatadictionaryValue(String datadictionaryValue) {
        this.datadictionaryValue = datadictionaryValue;
    }

    public int getDatadictionaryCreateuserid() {
        return datadictionaryCreateuserid;
    }

    public void setDatadictionaryCreateuserid(int datadictionaryCreateuserid) {
        this.datadictionaryCreateuserid = datadictionaryCreateuserid;
    }

    public String getDatadictionaryCreateuser() {
        return datadictionaryCreateuser;
    }

    public void setDatadictionaryCreateuser(String datadictionaryCreateuser) {
        this.datadictionaryCreateuser = datadictionaryCreateuser;
    }

    public long getDatadictionaryCreatetime() {
        return datadictionaryCreatetime;
    }

    public void setDatadictionaryCreatetime(long datadictionaryCreatetime) {
        this.datadictionaryCreatetime = datadictionaryCreatetime;
    }

    public String getDatadictionaryNote() {
        return datadictionaryNote;
    }

    public void setDatadictionaryNote(String datadictionaryNote) {
        this.datadictionaryNote = datadictionaryNote;
    }
}
