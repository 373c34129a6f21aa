/*
 * Callback pair for a login attempt: an error message on failure, or the raw response text on
 * success.
 */
package com.belteno.android.app.httpUtil;

public interface LoginHandler {
    void loginError(String msg);

    void loginSuccess(String response);
}
