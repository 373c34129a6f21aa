/*
 * Declares the three roles of the hotel screen. Task sends network requests and reports to an
 * Observer, Presenter turns those results into View callbacks, and View shows them. Each room
 * request carries its dates back to the view together with the response.
 */
package com.belteno.android.app.mvp.mine.hotel;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface HotelContract {
    /**
     * Implemented by HotelActivity, which receives the raw JSON response strings.
     */
    interface View extends BaseView<HotelContract.Presenter> {
        /**
         * 获取房间列表成功
         * @param s         json
         * @param nowDate
         * @param nextDate
         */
        void onHotelSuccess(String s,String nowDate,String nextDate);

        /**
         * 获取结算信息成功
         * @param s
         */
        void onHotelOrderSuccess(String s);
    }

    /**
     * Called by the view with the shop id and dates as yyyy-MM-dd strings, or with an order
     * already serialized to JSON.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取房间列表
         *
         * @param shopid
         */
        void getHotelRoom(String shopid, String start_time, String end_time);

        /**
         * 获取购买信息
         *
         * @param order_goods
         */
        void getHotelOrderConfirm(String order_goods);
    }

    /**
     * Performs the actual requests; each result is delivered to the Observer that is passed in.
     */
    interface Task {
        /**
         * 获取房间列表
         */
        void getHotelRoom(String shopid, String start_time, String end_time, Observer observer);

        /**
         * 获取购买信息
         */
        void getHotelOrderConfirm(String order_goods, Observer observer);
    }
}
