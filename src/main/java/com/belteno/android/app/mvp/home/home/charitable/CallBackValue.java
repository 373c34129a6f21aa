package com.belteno.android.app.mvp.home.home.charitable;

/**
 * Hands a price, or a password with its love coin count, back to the implementer.
 */
public interface CallBackValue {
     void RefreshBottomTextView(String price);
     void setPassWord(String password, int loveCoinNum);
}
