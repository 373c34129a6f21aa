/*
 * Callback base for requests that need a login. Subclasses must handle success, error and the
 * not-logged-in case. toLoginActivity opens the login screen from any context.
 */
package com.belteno.android.app.httpUtil;

import android.content.Context;
import android.content.Intent;

import com.belteno.android.app.activity.LoginActivity;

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

    /**
     * 未登录时去登录页面
     */
    public void toLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP reuses a LoginActivity
        // already in the task and closes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
