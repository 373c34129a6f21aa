package com.belteno.android.app.application;

import android.app.Application;

import com.belteno.android.app.mvp.AppManager;

/**
 * The application as the older screens name it; the app's real application, mvp.BaseApplication,
 * is one.
 */
public class MyApplication extends Application {

    /**
     * 关闭所有打开的页面
     */
    public void finishActivity() {
        AppManager.getAppManager().finishAllActivity();
    }
}
