/*
 * Opens a fixed page in ObserbleWebViewActivity when clicked. It builds the intent from the held
 * VipPlusFragment's activity and starts it through that fragment, so the fragment must be attached
 * at click time.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.content.Intent;
import android.view.View;

import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;

class TestPlusClickListener implements View.OnClickListener {
    final VipPlusFragment fragment;

    TestPlusClickListener(VipPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ObserbleWebViewActivity.class);
        intent.putExtra("url","https://app.example/testVipPhone/plusPower/toPlus");
        fragment.startActivity(intent);
    }
}
