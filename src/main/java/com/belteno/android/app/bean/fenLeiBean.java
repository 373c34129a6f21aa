/*
 * Pairs an int detail id, defaulting to 0, with a detail name string that stays null until set.
 */
package com.belteno.android.app.bean;

public class fenLeiBean {
    private int datadictionarydetId;
    private String datadictionarydetName;

    public fenLeiBean() {
    }

    public int getDatadictionarydetId() {
        return datadictionarydetId;
    }

    public void setDatadictionarydetId(int datadictionarydetId) {
        this.datadictionarydetId = datadictionarydetId;
    }

    public String getDatadictionarydetName() {
        return datadictionarydetName;
    }

    public void setDatadictionarydetName(String datadictionarydetName) {
        this.datadictionarydetName = datadictionarydetName;
    }
}
