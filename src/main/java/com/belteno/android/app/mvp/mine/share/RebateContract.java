/*
 * Defines the three roles of the share-income screen and how they talk to each other. The view
 * asks the presenter for data. The presenter hands the task a callback. The task sends the
 * request, and the raw response text flows back to the view.
 */
package com.belteno.android.app.mvp.mine.share;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface RebateContract {

    /**
     * Network side: each method sends one request and reports the outcome only through the
     * supplied Observer.
     */
    interface Task {

        //获取分享收益主页
        void getShareHome(String cityId, String mapPoint, Observer observer);

        //获取分享列表
        void getShareFooter(int currentPage, Observer observer);

    }

    /**
     * Same two requests as Task but without a callback, because the presenter supplies its own and
     * routes results to the View.
     */
    interface Presenter extends BasePresenter {

        //获取分享收益主页
        void getShareHome(String cityId, String mapPoint);

        //获取分享列表
        void getShareFooter(int currentPage);
    }

    /**
     * Receives responses as unparsed strings, so each implementation does its own parsing.
     */
    interface View extends BaseView<Presenter> {
        //获取分享收益主页 成功
        void onSuccess(String success);

        //获取分享列表 成功
        void onShareFooter(String success);

        /**
         * Shared failure callback for both requests, so the view cannot tell which one failed.
         */
        void onError();
    }

}
