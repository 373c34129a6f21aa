/*
 * Single-method callback that passes a coupon count as an int.
 */
package com.belteno.android.app.mvp.mine.coupon;

public interface CallBackValue {
    void setCouponNum(int num);
}
