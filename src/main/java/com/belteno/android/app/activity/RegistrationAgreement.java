/*
 * Puts the agreement address and flag 100 into its own intent before super.onCreate runs, so both
 * are in place when the web view screen starts.
 */
package com.belteno.android.app.activity;

import android.os.Bundle;

import com.belteno.android.app.mvp.webview.WebViewActivity;

/**
 * 注册协议：网页页面打开服务协议，与 mvp.register.RegisterActivity 打开的相同
 */
public class RegistrationAgreement extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", "https://service.example:446/register/serviceProtocol");
        getIntent().putExtra("flag", 100);
        super.onCreate(savedInstanceState);
    }
}
