/*
 * Holds a single string id, with a no-argument constructor, getter and setter.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.entity;

public class EgergyBall {
    private String id;

    public EgergyBall() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
