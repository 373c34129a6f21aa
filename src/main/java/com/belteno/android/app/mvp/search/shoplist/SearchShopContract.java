/*
 * Pairs a view that receives a raw search result string or an error signal with a presenter that
 * adds no methods of its own.
 */
package com.belteno.android.app.mvp.search.shoplist;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

public interface SearchShopContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result);
        void onError();
    }

    interface Presenter extends BasePresenter {

    }
}
