package com.belteno.android.app.bus;

/**
 * Carries one account string fixed by the constructor, with only a getter to read it.
 */
public class BindAliAccountEvent {
    private String aliAccount;

    public BindAliAccountEvent(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAliAccount() {
        return aliAccount;
    }
}
