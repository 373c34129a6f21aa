package com.belteno.android.app.httpUtil;

/**
 * Callback of RequestInLogin: start and finish are optional, the outcome hooks are not.
 */
public abstract class RequestInLoginHandler {

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void requestSuccess(String response);

    public abstract void requestError(String response);

    public abstract void notLogin();
}
