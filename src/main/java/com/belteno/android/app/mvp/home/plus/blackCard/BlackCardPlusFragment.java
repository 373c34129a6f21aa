/*
 * Shows a web page in a WebView and connects the page's JavaScript to native screens. initView
 * inflates the layout once, puts a thin progress bar inside the WebView and applies the settings.
 * LoadUrl then registers a bridge object named "client", whose call(controller, value) switch
 * opens activities, and LoadUrlPath asks the server "isLogin" to choose between a session-bearing
 * URL and a public one. PublicWebViewClient keeps the site's own links in the view and sends other
 * links to the system, and PublicWebChromeClient drives the bar. Bus events and auto-login reapply
 * the settings or reload, and onDestroy tears the WebView down.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.SignIntelligentEvent;
import com.belteno.android.app.customView.ProgressView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.comment.useComment.MerchantComment;
import com.belteno.android.app.mvp.home.plus.VipPlusContract;
import com.belteno.android.app.mvp.home.plus.VipPlusPresenter;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.NoFastClickUtils;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BlackCardPlusFragment extends BaseFragment<VipPlusContract.Presenter> implements VipPlusContract.View {

    private View rootView;
    VipPlusPresenter plusPresenter;
    Unbinder unbinder;
    /**
     * Two-pixel-tall bar added as a child of mWebView and shared with PublicWebChromeClient and
     * the LoadUrlPath failure path.
     */
    private ProgressView progressView;
    @BindView(R.id.webview)
    WebView mWebView;


    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view re-creation, so inflating and ButterKnife binding
        // happen only the first time. The steps below still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_plus_card, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        plusPresenter = new VipPlusPresenter(this);
        progressView = new ProgressView(getActivity());
        // Full width and 2dp tall, converted to pixels for the current screen density.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 2)));
        progressView.setColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
        // Starts at 10 so the bar is already visible before the first progress callback arrives.
        progressView.setProgress(10);
        mWebView.addView(progressView);
        initWebView();
        LoadUrl();
        return rootView;
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new PublicWebChromeClient());
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Asks the WebView's ancestors not to intercept the current touch gesture, so the page
        // gets its own scrolls.
        mWebView.requestDisallowInterceptTouchEvent(true);
        mWebView.getSettings().setBuiltInZoomControls(true);//显示放大缩小 controler
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        // Of the two setBuiltInZoomControls calls, this later one is the value that stays in
        // effect.
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);//DOM Storage
        mWebView.setWebViewClient(new PublicWebViewClient());
        // API 19 and below render the WebView in a software layer, and newer versions use a
        // hardware layer.
        if (Build.VERSION.SDK_INT <= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * After a login event only the settings and clients are reapplied. The page itself is reloaded
     * through onAutoLogin or SignIntelligentEvent.
     */
    @BusReceiver
    public void onMainThread(LoginEvent loginEvent) {
        initWebView();
    }

    @BusReceiver
    public void onMainThread(SignIntelligentEvent signIntelligentEvent) {
        // Registers the bridge again and fetches the login-dependent URL afresh.
        LoadUrl();
    }

    private void LoadUrl() {
        // The page reaches this object as "client". Only methods marked @JavascriptInterface, here
        // just call, can be invoked from script.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            @SuppressLint("ClickableViewAccessibility")
            public void call(String controller, final String value) {
                // controller picks the action and value is usually a path appended to the site's
                // VipPhone base. Unknown controllers match no case and do nothing. In each case,
                // isFastClick returning true drops the call as a rapid repeat.
                switch (controller) {
                    // Recognised but deliberately does nothing.
                    case "loginApp":
                        break;
                    case "scoresLog":
                        //积分明细
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            // Launched with FLAG_ACTIVITY_NEW_TASK, as goInvite is. The other
                            // web-page cases start without it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    case "goShop":
                        //跳转本地商家详情
                        if (!NoFastClickUtils.isFastClick()) {
                            // value is passed on unchanged as the shop identifier.
                            Util.onIntentShopDetail(value, getActivity());
                        }
                        break;
                    case "goInvite":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "goAllComment":
                        //跳转全部评论
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), MerchantComment.class);
                            startActivity(intent);
                        }
                        break;
                    case "openUrl":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "toJoinBlack":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), RegisterBlack.class);
                            // Same target as "revive", but this path adds the extra flag=100, as
                            // onSuccess and the new fragment's join button also do.
                            intent.putExtra("flag", 100);
                            startActivity(intent);
                        }
                        break;
                    case "toMyPrizeRecords":
                        //我的奖品
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "toPlusLuckDraw":
                        //抽奖
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "toVersion":

                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "revive":
                        //复活
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), RegisterBlack.class);
                            startActivity(intent);
                        }
                        break;
                    case "applyChain":
                        //申请加盟
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "toBlackIntroduce":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            // Ignores value and opens a fixed rights page.
                            intent.putExtra("url", " https://www.shop.example/app_static/html/blackcard_rights.html");
                            startActivity(intent);
                        }
                        break;
                    case "guide":
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "toselfshop":
                        //黑卡商城
                        if (!NoFastClickUtils.isFastClick()) {
                            // Opens the mall screen with no extras, so value is unused.
                            Intent intent = new Intent(getActivity(), BlackHomeMall.class);
                            startActivity(intent);
                        }
                        break;
                    case "toGoodsDetail":
                        //商品详情
                        if (!NoFastClickUtils.isFastClick()) {

                            final Intent intent = new Intent(getActivity(), BlackCardGoodsDetail.class);
                            // value is passed to the detail screen as the "goodsid" extra.
                            intent.putExtra("goodsid", value);
                            startActivity(intent);
                        }
                        break;
                    case "chufa":
                        //触发
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent = new Intent(getActivity(), ObserbleWebViewActivity.class);
                            intent.putExtra("url", "https://www.shop.example/VipPhone/" + value);
                            startActivity(intent);
                        }
                        break;
                    case "duser":
                        // Replaces any earlier touch listener and captures value from this call.
                        // Every event first blocks parent interception. On ACTION_MOVE, value "1"
                        // keeps it blocked and any other value lets the parent take over. For
                        // example, with "0", DOWN blocks the parent and the following MOVE hands
                        // the drag to it. Returning false lets the WebView still handle each
                        // event.
                        mWebView.setOnTouchListener(new View.OnTouchListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                mWebView.getParent().requestDisallowInterceptTouchEvent(true);
                                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                    if (value.equals("1")) {
                                        mWebView.getParent().requestDisallowInterceptTouchEvent(true);
                                    } else {
                                        mWebView.getParent().requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                                return false;
                            }
                        });

                        break;

                }

            }
        }, "client");
        //开始加载页面
        LoadUrlPath();
    }


    /**
     * Presenter failures are ignored here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String response, int processCode) {
        // Only processCode 8 is acted on. A successful response opens registration with flag=100,
        // and anything else sends the user to login.
        boolean success = JSON.parseObject(response).getBoolean("success");
        if (processCode == 8) {
            if (success) {
                Intent intent = new Intent(getActivity(), RegisterBlack.class);
                intent.putExtra("flag", 100);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }


    @Override
    public void setPresenter(@NonNull VipPlusContract.Presenter presenter) {
        // Throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    public class PublicWebViewClient extends WebViewClient {
        private String TAG = "PublicWebViewClient";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates on its own. Site pages are
            // loaded explicitly into this view. Every other URL goes to an ACTION_VIEW intent, and
            // if no app can handle it the link is silently dropped.
            if (isAppPage(url)) {
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return true;
        }

    }

    public class PublicWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so later loads in this
            // view show progress too.
            if (newProgress == 100) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the base class finishes destruction.
        destroyWebView();
        super.onDestroy();
    }

    private void destroyWebView() {
        // Make sure you remove the WebView from its parent view before doing anything.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Stops loading and disables JavaScript before clearing history and child views.
            // Exceptions from destroy() are swallowed so teardown continues.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                //ignore here
            }
        }
    }

    /**
     * Decides which links stay inside the WebView. Null gives false. Scheme and host are compared
     * without regard to case, so an uppercase HTTPS URL on the site's host is true, while an http
     * URL or any other host is false.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "www.shop.example".equalsIgnoreCase(uri.getHost());
    }

    private void LoadUrlPath() {
        // A successful "isLogin" reply builds the member URL from the cookie session id, the
        // stored "token" preference and the city id of the local city record with key 1. A false
        // reply loads the public page instead.
        RetrofitManager.getInstance().post("isLogin", new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                boolean success = JSON.parseObject(response).getBoolean("success");
                String para;
                if (success) {
                    String token = Util.getSharedPreferences(getActivity(), "token");
                    para = "https://www.shop.example/VipPhone/plus/toPlus?sessionid=" + Util.getCookie() + "&token=" + token +
                            "&cityid=" + DBHelper.getInstance().getCityInfo().load(1L).getCityId();
                } else {
                    para = "https://www.shop.example/VipPhone/plusPower/toPlus";
                }
                mWebView.loadUrl(para);

            }

            @Override
            protected void onFaild(Throwable t) {
                // On a network failure the public page is loaded and the bar is hidden right away,
                // without waiting for its progress callbacks.
                mWebView.loadUrl("https://www.shop.example/VipPhone/plusPower/toPlus");
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Reloads the page after auto-login so it picks up the new session and token.
     */
    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        LoadUrlPath();
    }

    /**
     * Always returns true, so this fragment reports every back press as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
