package com.belteno.android.app.mvp.mine.coupon.contract;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * Contract tying the coupon view, presenter and network task together. Each of the three coupon
 * states has a matching method in every layer.
 */
public interface CouponContract {
    interface View extends BaseView<Presenter> {

        /**
         * 未使用
         */
        void onAvailabeCoupon(String data);

        /**
         * 已使用
         */
        void onUsedCoupon(String data);

        /**
         * 已过期
         */
        void onExpiredCoupon(String data);
    }

    /**
     * Task only sends the request. Results go to the Observer passed in, so the caller decides how
     * a response reaches the view.
     */
    interface Task {
        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getNotUsedCouponList(int currentPage, String cityId, Observer observer);

        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getUsedCouponList(int currentPage, String cityId, Observer observer);

        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getExpiredCouponList(int currentPage, String cityId, Observer observer);

    }

    /**
     * Mirrors Task without the Observer. The presenter supplies the observer and routes the data
     * to the View callback for the same state.
     */
    interface Presenter extends BasePresenter {

        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getNotUsedCouponList(int currentPage, String cityId);

        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getUsedCouponList(int currentPage, String cityId);

        /**
         * @param currentPage 当前页
         * @param cityId      城市
         */
        void getExpiredCouponList(int currentPage, String cityId);

    }
}
