/*
 * Pairs a name with an int kept in recourse; both are required by the only constructor, and the
 * setters can replace them later.
 */
package com.belteno.android.app.mvp.home.home.charitable.vo;

public class CharitableMenuVo {
    private String name;
    private int recourse;

    public CharitableMenuVo(String name, int recourse) {
        this.name = name;
        this.recourse = recourse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecourse() {
        return recourse;
    }

    public void setRecourse(int recourse) {
        this.recourse = recourse;
    }
}
