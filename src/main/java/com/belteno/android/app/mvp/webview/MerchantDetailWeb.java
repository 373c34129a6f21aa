/*
 * Shows a merchant's HTML description in a WebView under a toolbar with a fixed title, taking the
 * markup from the "web" intent extra. setPresenter ignores its argument.
 */
package com.belteno.android.app.mvp.webview;

import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

/**
 * Full-screen view of a shop's HTML description, handed over in the "web" extra.
 */
public class MerchantDetailWeb extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_merchant_detail_web);
        initToolBar((ToolbarLine) findViewById(R.id.toolbar), true, "商家详情");
        WebView webView = (WebView) findViewById(R.id.webview);
        // The extra is rendered as UTF-8 HTML text, not fetched as a URL; with no base URL,
        // relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("web"), "text/html", "utf-8", null);
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
