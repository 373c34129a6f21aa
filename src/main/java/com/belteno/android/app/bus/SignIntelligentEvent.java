package com.belteno.android.app.bus;

/**
 * Carries no fields; an instance signals only through its class.
 */
public class SignIntelligentEvent {
    public SignIntelligentEvent() {
    }
}
