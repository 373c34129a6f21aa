/*
 * Contract for views: accept a presenter and show or hide loading.
 */
package com.belteno.android.app.mvp;

import android.support.annotation.NonNull;

public interface BaseView<T> {
    void setPresenter(@NonNull T presenter);
    void showLoadding();
    void hiddenLoadding();
}
