/*
 * Name and value pair of strings, both null until set, stored as given with no checks on either.
 */
package com.belteno.android.app.bean;

public class ReserveVo {
    private String name;
    private String value;

    public ReserveVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
