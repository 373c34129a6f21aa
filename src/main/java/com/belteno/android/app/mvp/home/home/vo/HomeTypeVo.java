/*
 * Holds one home-screen category entry: a display name, a resource value and a type id.
 */
package com.belteno.android.app.mvp.home.home.vo;

public class HomeTypeVo {
    private String name;
    /**
     * Boxed Integer, so it may be null; unboxing it straight into an int would throw.
     */
    private Integer recourse;
    private String typeid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRecourse() {
        return recourse;
    }

    public void setRecourse(Integer recourse) {
        this.recourse = recourse;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
