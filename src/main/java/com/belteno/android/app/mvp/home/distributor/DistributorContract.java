/*
 * Declares the three roles of the distributor shop screen. Task starts network requests that
 * report to a raw Observer, Presenter adds the screen context each request needs, and View
 * receives the raw result strings. The MenuItem and isTop passed to collection and delCollection
 * come back unchanged in the matching View callback, so the view knows which item to update.
 */
package com.belteno.android.app.mvp.home.distributor;

import android.view.MenuItem;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;

import io.reactivex.Observer;

public interface DistributorContract {

    interface Task {

        void getShopDetail(String shopId,Observer observer);

        void collection(String shopId,Observer observer);

        void delCollection(String shopId,Observer observer);

        void getShopActivity(String shopId,Observer observer);

        void getDistributorRecommendList(Observer observer);

        void getGoodsSpec(String goodId,Observer observer);


    }

    interface Presenter extends BasePresenter {

        void getShopDetail(String shopId);
        void collection(String shopId, MenuItem item, boolean isTop);
        void delCollection(String shopId, MenuItem item, boolean isTop);
        void getShopActivity(String shopId);
        void getDistributorRecommendList();
        void getGoodSpec(String goodId,ShopDetailRecommendVo recommendVo);
        /**
         * No Task method matches this one; the presenter serves it from a separate task.
         */
        void getUserInfo(String cityId);

    }

    interface View extends BaseView<Presenter> {

        void onSuccess(String result);
        void onError();
        void onCollectionSuccess(String result, MenuItem item, boolean isTop);
        void onCancelCollection(String result, MenuItem item, boolean isTop);
        void onActivitySuccess(String result);
        void onRecommendList(String result);
        void onGoodSpecSuccess(String result,ShopDetailRecommendVo recommendVo);
        void onUserInfo(String result);
    }
}
