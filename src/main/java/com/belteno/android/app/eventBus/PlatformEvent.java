/*
 * Empty class with only a no-argument constructor; an instance carries no data beyond its type.
 */
package com.belteno.android.app.eventBus;

public class PlatformEvent {
    public PlatformEvent() {
    }
}
