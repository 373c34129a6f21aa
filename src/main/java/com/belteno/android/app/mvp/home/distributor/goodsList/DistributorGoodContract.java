/*
 * Declares the three roles of the shop goods screen. The view receives raw JSON reply strings or
 * an error signal, the presenter starts the list and spec requests, and the task posts them and
 * reports back through an RxJava Observer.
 */
package com.belteno.android.app.mvp.home.distributor.goodsList;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;

import io.reactivex.Observer;

public interface DistributorGoodContract {

    interface View extends BaseView<Presenter>{
        void onSuccess(String result);

        void onError();
        void onGoodSpecSuccess(String result, GoodsVo detailRecommendVo);
    }

    interface Presenter extends BasePresenter{
        void getGoodsList(String token, String session);
        void getGoodSpec(String goodsid, GoodsVo detailRecommendVo);

    }

    interface Task {
        void getGoodsList( String token, String session, Observer<String> observer);
        void getGoodsSpec(String goodsid, Observer<String> observer);

    }

}
