/*
 * Shows the page named by the "url" extra in an ObservableWebView. initViews sets up the toolbar,
 * title and scroll fade, registers Bridge as "client" and then calls loadUrl, which asks the
 * server isLogin and loads either the bare url or, for a signed-in user on an https portal
 * address, the url plus sessionid, token and cityid. Page scripts reach handle() through
 * Bridge.call on the UI thread. An auto-login event reloads through loadUrl.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.ObservableWebView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.NoFastClickUtils;
import com.belteno.android.app.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Black-card web page ("url" extra) whose toolbar turns opaque as the page scrolls. Pages reach
 * the app through the "client" bridge.
 */
public class ObserbleWebViewActivity extends BaseActivity {
    /**
     * Only https pages on exactly this host, ignoring case, get the session, token and city
     * parameters.
     */
    private static final String PORTAL_HOST = "www.member-portal.example";
    private static final String PATH_ROOT = "/VipPhone/";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.webview)
    ObservableWebView mWebView;

    /**
     * Null or empty when the extra is missing; loadUrl then leaves the WebView blank.
     */
    private String url;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_obserble_web_view);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        url = getIntent().getStringExtra("url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles found inside the current URL are skipped, so an address-like title never
                // replaces the toolbar text.
                if (title != null && (view.getUrl() == null || !view.getUrl().contains(title))) {
                    toolbarTitle.setText(title);
                }
            }
        });
        // 200 dp in pixels, e.g. 600 px at density 3.0; the toolbar reaches full opacity after
        // this much scroll.
        final int fadeHeight = (int) (200 * getResources().getDisplayMetrics().density);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Uses the absolute scrollY clamped to 0..255; with 600 px, scrollY 300 gives
                // 300*255/600 = 127, and 600 or more gives 255.
                int alpha = Math.min(255, Math.max(0, mWebView.getScrollY() * 255 / fadeHeight));
                toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
        // Registered before loadUrl so the first page already finds window.client; only the
        // @JavascriptInterface method is callable.
        mWebView.addJavascriptInterface(new Bridge(), "client");
        loadUrl();
    }

    /**
     * A signed-in user's session, token and city are added to pages of the portal host only.
     */
    private void loadUrl() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {
                // A failed isLogin request still shows the page, without session parameters.
                mWebView.loadUrl(url);
            }

            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject jsonObject = JSON.parseObject(json);
                String end = url;
                if (jsonObject.getBooleanValue("success") && isPortalUrl(url)) {
                    // Kept when the city row cannot be read; a missing row gives a null entity
                    // whose getCityId throws inside the try.
                    String cityId = "109006";
                    try {
                        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1L);
                        cityId = cityEntity.getCityId();
                    } catch (Exception ignored) {
                    }
                    end = url + (url.contains("?") ? "&" : "?") + "sessionid=" + Util.getCookie()
                            + "&token=" + Util.getSharedPreferences(ObserbleWebViewActivity.this, "token")
                            + "&cityid=" + cityId;
                }
                mWebView.loadUrl(end);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uri.parse never throws, so a malformed string yields a null scheme or host and false; http
     * and subdomains are false too.
     */
    private static boolean isPortalUrl(String target) {
        Uri uri = Uri.parse(target);
        return "https".equalsIgnoreCase(uri.getScheme())
                && PORTAL_HOST.equalsIgnoreCase(uri.getHost());
    }

    /**
     * A path handed back by the page is taken from the same site root as this page.
     */
    private String pageUrl(String path) {
        int root = url == null ? -1 : url.indexOf(PATH_ROOT);
        String base = root < 0 ? "https://" + PORTAL_HOST + PATH_ROOT : url.substring(0, root + PATH_ROOT.length());
        return base + path;
    }

    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Always consumed, so back first walks the WebView history and only then finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAutoLogin(LoginEvent o) {
        super.onAutoLogin(o);
        loadUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }

    /**
     * WebView invokes call on a background thread, so it only posts the work to the UI thread,
     * where handle starts activities.
     */
    private class Bridge {
        @JavascriptInterface
        public void call(final String name, final String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handle(name, content);
                }
            });
        }
    }

    private void handle(String name, String content) {
        // Null names are dropped, as is any call while NoFastClickUtils.isFastClick() returns
        // true.
        if (name == null || NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (name) {
            case "closePage":
            case "toBackPlus":
                finish();
                break;
            case "tologin":
                Intent login = new Intent(this, LoginActivity.class);
                login.putExtra("flag", 100);
                startActivity(login);
                break;
            case "contactBone":
                SobotUtils.startSobot(this);
                break;
            case "goShop":
                Util.onIntentShopDetail(content, this);
                break;
            case "openUrl":
                Intent page = new Intent(this, ObserbleWebViewActivity.class);
                // content is a path under the current site root; the new copy gets session
                // parameters only if the result is an https portal address.
                page.putExtra("url", pageUrl(content));
                startActivity(page);
                break;
            case "toJoinBlack":
                Intent join = new Intent(this, RegisterBlack.class);
                join.putExtra("flag", 100);
                startActivity(join);
                break;
            case "revive":
                // Unlike toJoinBlack, revive starts RegisterBlack without the flag extra.
                startActivity(new Intent(this, RegisterBlack.class));
                break;
            default:
                break;
        }
    }
}
