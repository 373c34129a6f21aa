package com.belteno.android.app.bus;

/**
 * Mutable holder of one invite code string, which stays null until setInvite_code is called.
 */
public class InviteCode {
    private String invite_code;

    public InviteCode() {
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
