package com.belteno.android.app.bus;

/**
 * Carries one int pay type, fixed by the constructor and read through getPayType.
 */
public class PayEvent {
    private int payType;

    public PayEvent(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
