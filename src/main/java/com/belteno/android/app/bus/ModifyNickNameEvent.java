package com.belteno.android.app.bus;

/**
 * Carries the new name string, fixed at construction and read through getName.
 */
public class ModifyNickNameEvent {
    private String name;

    public ModifyNickNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
