/*
 * Shows a contract web page, opened from CodeBindFragment's next button, in a WebView.
 * onViewCreated adds a thin progress bar inside the WebView, sets up caching, zoom and JavaScript,
 * and registers a JavaScript bridge named "client". It then loads the page with the session cookie
 * and the stored token as query parameters. PublicWebChromeClient updates the bar as the page
 * loads and hides it when loading completes.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ProgressView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.webview.PublicWebViewClient;
import com.belteno.android.app.util.Util;
import com.sflin.csstextview.DensityUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class IntelligentContractFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.webview)
    WebView webview;
    private View rootView;
    private ProgressView progressView;


    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call; after that the cached view is
        // reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intelligent_contract, container, false);
            unbinder = ButterKnife.bind(this, rootView);

        }
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = new ProgressView(getActivity());
        // The bar spans the full width, is 2 dp tall, and starts at 10 so some progress shows
        // before the first callback.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 2)));
        progressView.setColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
        progressView.setProgress(10);
        webview.addView(progressView);

        // With no-cache mode and the app cache disabled, the page is fetched from the network on
        // each load.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This value is overwritten further down, and the later call setting it to false is the
        // one that takes effect.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebChromeClient(new PublicWebChromeClient());
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);//支持JavaScript
        webview.getSettings().setSupportZoom(true);  //是否可以缩放，默认true
        webview.getSettings().setBuiltInZoomControls(false);  //是否显示缩放按钮，默认false
        webview.getSettings().setUseWideViewPort(true);  //设置此属性，可任意比例缩放。大视图模式
        webview.getSettings().setAppCacheEnabled(false);  //不开启H5(APPCache)缓存功能
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);


        webview.setWebViewClient(new PublicWebViewClient());
        // Exposes this object to the page's JavaScript under the name "client"; only the method
        // annotated with @JavascriptInterface can be called from the page.
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(String type, String data) {
                switch (type) {
                    case "signContracts": {
                        break;
                    }
                    default:
                        return;
                }

            }
        }, "client");
        // The token is read from shared preferences under "token" and appended with the cookie
        // value to the page address.
        String token = Util.getSharedPreferences(getActivity(), "token");
        webview.loadUrl("https://www.app-host.example/VipPhone/" + "plus/" + "toSmartContracts?sessionid=" + Util.getCookie() + "&token=" + token);


    }

    public class PublicWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A value of 100 hides the bar; every other value sets it as the bar's progress.
            if (newProgress == 100) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


    }

}
