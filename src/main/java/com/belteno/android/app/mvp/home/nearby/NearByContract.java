/*
 * Groups the nearby screen's MVP roles: the Presenter's requests match the Task's, which take an
 * RxJava Observer, and the View receives results as raw strings.
 */
package com.belteno.android.app.mvp.home.nearby;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface NearByContract {

    interface View extends BaseView<NearByContract.Presenter> {
        //获取类型
        void onShopTypeSuccess(String shopType, String cityId);

        //获取商家列表
        void onShopListSuccess(String shopList);

        //缓存
        void onCache(String shopListCache);

        //成功
        void onSuccess(String result, int code_number);

        /**
         * Takes no argument, so the view learns only that a request failed, not why.
         */
        void onError();
    }

    interface Presenter extends BasePresenter {
        //获取类型
        void getShopType(String url);

        //获取商家列表
        void getNearHotShop(String cityId, String typeId);
    }


    interface Task {
        //获取类型
        void getShopType(String url, Observer observer);

        /**
         * Same inputs as the presenter method, plus the Observer that receives the response.
         */
        void getNearHotShop(String cityId, String typeId, Observer observer);
    }
}
