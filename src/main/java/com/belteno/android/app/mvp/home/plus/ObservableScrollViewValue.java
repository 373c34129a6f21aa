/*
 * Callback that passes a vertical scroll offset as one int.
 */
package com.belteno.android.app.mvp.home.plus;

public interface ObservableScrollViewValue {
        void callBackListener(int ScrollYValue);
    }
