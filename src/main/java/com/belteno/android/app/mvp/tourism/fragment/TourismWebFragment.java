/*
 * Shows the fees and reservation notes for a travel product as a web page, addressed by the
 * goodsid extra of the hosting activity's intent. The root view is inflated once and reused;
 * ButterKnife rebinds the webview on each view creation and unbinds it on destruction.
 */
package com.belteno.android.app.mvp.tourism.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

public class TourismWebFragment extends Fragment {

    @BindView(R.id.webview)
    WebView webview;

    private View rootView;
    Unbinder unbinder;
    private int goodsid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tourism_web, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        goodsid = getActivity().getIntent().getIntExtra("goodsid",-1);
        // The page reloads every time the view is created; a missing goodsid extra puts -1 into
        // the query.
        webview.loadUrl("https://www.tourshop.example:446//travel/getFeesAndReservations?goodsid="+goodsid);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
