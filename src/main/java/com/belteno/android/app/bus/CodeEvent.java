package com.belteno.android.app.bus;

/**
 * Carries one code string fixed at construction and only read afterwards.
 */
public class CodeEvent {
    private String code;

    public CodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
