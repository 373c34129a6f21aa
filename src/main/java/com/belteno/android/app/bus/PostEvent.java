package com.belteno.android.app.bus;

/**
 * Wraps one int type value that is given when the instance is created.
 */
public class PostEvent {
    private int type;

    public PostEvent(int type) {
        this.type = type;
    }
}
