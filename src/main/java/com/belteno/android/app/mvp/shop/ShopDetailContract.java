/*
 * Declares the three roles of the shop detail screen. Task issues each request and reports through
 * an RxJava Observer. Presenter wraps each Task call and forwards the outcome to View. View
 * receives raw response strings, along with any extra context the presenter passes back.
 */
package com.belteno.android.app.mvp.shop;

import android.view.MenuItem;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface ShopDetailContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result, int type);

        /**
         * item and isTop are not sent with the request. They are handed back unchanged so the view
         * can update the menu item that started the action.
         */
        void onCollectionSuccess(String result, MenuItem item, boolean isTop);

        void onCancelCollection(String result, MenuItem item, boolean isTop);

        /**
         * The start and end times passed to the request are echoed back with the hotel result.
         */
        void onHotelSuccess(String result, String start_time, String end_time);

        void onHotelOrderSuccess(String result);

        /**
         * type is the value given to Presenter.getGoodsList and returned unchanged.
         */
        void onGoodsList(String roompackage, int type);

        void onError();

        void onUserInf(String result);
    }

    interface Presenter extends BasePresenter {
        void getShopDetail(String id, String cityId);

        void getUserInfo(String token);

        void collection(String id, MenuItem item, boolean isTop);

        void delCollection(String id, MenuItem item, boolean isTop);

        void getHotelRoom(String shopid, String start_time, String end_time);

        /**
         * type has no counterpart in Task.getGoodsList; the presenter keeps it only to return it
         * to the view.
         */
        void getGoodsList(int roomsid, String supplierids, int type);

        void getHotelOrderConfirm(String hotelId);
    }

    interface Task {

        void getShopDetail(String id, String cityId, Observer listener);

        void collection(String id, Observer listener);

        void delCollection(String id, Observer listener);

        void getHotelRoom(String shopid, String start_time, String end_time, Observer listener);

        void getGoodsList(int roomsid, String supplierids, Observer listener);

        void getHotelOrderConfirm(String hotelId, Observer listener);
    }
}
