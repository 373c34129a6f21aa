/*
 * Routes links tapped inside a WebView: http and https URLs load in the same view, and any other
 * scheme becomes an ACTION_VIEW intent for another app. Returning true tells the view that the
 * client has handled the URL itself.
 */
package com.belteno.android.app.mvp.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Loads web pages in place and hands other schemes (tel:, mailto:, app links) to the system.
 */
public class PublicWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL returns false, which leaves the WebView to handle it.
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            view.loadUrl(url);
        } else {
            // If no installed app handles the scheme, the link is dropped and the page stays where
            // it is.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK allows the start even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return true;
    }
}
