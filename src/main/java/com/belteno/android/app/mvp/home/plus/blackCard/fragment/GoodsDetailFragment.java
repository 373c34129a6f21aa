/*
 * Displays a goods detail web page in a WebView, addressed by a goods id passed through the
 * fragment arguments. newInstance stores the id under the key goodsid, and initView reads it back,
 * binds the views, and calls initWebView, which configures the settings and loads the page with
 * the id appended as a query parameter.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.webview.PublicWebViewClient;
import com.tencent.smtt.sdk.WebView;

public class GoodsDetailFragment extends BaseFragment {
    private String goodsId;
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * The fragment must be created through this method, since initView reads the id from
     * getArguments() and a fragment with no arguments would throw there.
     */
    public static GoodsDetailFragment newInstance(String goodsId) {
        Bundle b = new Bundle();
        GoodsDetailFragment goodsDetailWebViewFragment = new GoodsDetailFragment();
        b.putString("goodsid", goodsId);
        goodsDetailWebViewFragment.setArguments(b);
        return goodsDetailWebViewFragment;
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflation is cached; the binding, the argument read and the page load run on
        // every initView call, so the page reloads each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_black_card_goods_detail, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        goodsId = getArguments().getString("goodsid");
        initWebView();
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    private void initWebView() {
        mWebView.getSettings().setCacheMode(2);//设置加载模式：不使用缓存
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);// 设置可以支持缩放
        mWebView.getSettings().setBuiltInZoomControls(false);//不显示缩放工具
        mWebView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        // PublicWebViewClient handles page navigation events for this WebView.
        mWebView.setWebViewClient(new PublicWebViewClient());
        // String concatenation turns a null id into the literal text null in the query.
        mWebView.loadUrl("https://www.shop.example/VipPhone/plus/toBlackGoodsDetail?goodsid=" + goodsId);
    }
}
