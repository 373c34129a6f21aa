/*
 * Carries no fields; an instance signals only through its class.
 */
package com.belteno.android.app.bus;

public class AddressEvent {
    public AddressEvent() {
    }
}
