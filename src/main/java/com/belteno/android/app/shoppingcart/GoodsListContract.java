package com.belteno.android.app.shoppingcart;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * A shop's goods menu and the submission of its cart for an order preview.
 */
public interface GoodsListContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result);
        void onSubmitSuccess(String data);
        void onError();
    }

    interface Presenter extends BasePresenter {
        void getGoodsList(int shopId, String type);
        void submitCart(String goodsList);
    }

    interface Task {
        void getGoodsList(int shopId, String type, Observer observer);
        void submitCart(String goodsList, Observer observer);
    }
}
