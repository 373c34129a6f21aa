package com.belteno.android.app.shoppingcart.goods;

/**
 * Implemented by the activity that hosts a goods page: refreshes its cart bar and follows the
 * page's scroll.
 */
public interface CallBackValue {
    void refreshBottomCart();

    void sendScrollview(int scrollY, int height);
}
