/*
 * Holds one name string, set once in the constructor and only read afterwards.
 */
package com.belteno.android.app.bus;

public class AddressUse {
    private String name;

    public AddressUse(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
