/*
 * Pairs an int datadictionaryId with its datadictionaryName string.
 */
package com.belteno.android.app.bean;

public class BustBigBean {
    /**
     * Stays 0 when never set, so an unset id cannot be told apart from a real 0.
     */
    private int datadictionaryId;
    private String datadictionaryName;

    public BustBigBean() {
    }

    public int getDatadictionaryId() {
        return datadictionaryId;
    }

    public void setDatadictionaryId(int datadictionaryId) {
        this.datadictionaryId = datadictionaryId;
    }

    public String getDatadictionaryName() {
        return datadictionaryName;
    }

    public void setDatadictionaryName(String datadictionaryName) {
        this.datadictionaryName = datadictionaryName;
    }
}
