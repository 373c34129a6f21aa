/*
 * Declares the exchange for loading one goods item's detail by id. The presenter asks the task,
 * the task reports to an Observer, and the view gets the result string or an error.
 */
package com.belteno.android.app.shoppingcart.goods;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface GoodsDetailContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result);
        void onError();
    }

    interface Presenter extends BasePresenter {
        void getGoodsDetail(int goodsId);
    }

    interface Task {
        void getGoodsDetail(int goodsId, Observer observer);
    }
}
