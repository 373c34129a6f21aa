/*
 * Defines the exchange mall's view, presenter and task roles: the view receives string responses
 * or an error signal, the presenter loads shop details and goods specs, and the task sends
 * requests to an RxJava Observer.
 */
package com.belteno.android.app.mvp.exchange;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;

import io.reactivex.Observer;

public interface ExchangeMallContract {

    public  interface View extends BaseView<Presenter> {

        void onSuccess(String result);
        /**
         * The detailRecommendVo given to getGoodSpec comes back unchanged, telling the view which
         * goods the spec response belongs to.
         */
        void  onGoodSpecSuccess(String result,ShopDetailRecommendVo detailRecommendVo);
        void  onError();
    }

    public interface Presenter extends BasePresenter{
        void getShopDetail(String shopId);
        void getGoodSpec(String goodsId,ShopDetailRecommendVo detailRecommendVo);

    }

    public interface Task{
        void getShopDetail(String shopId, Observer observer);
        void getGoodsSpec(String goodsId, Observer observer);

    }
}
