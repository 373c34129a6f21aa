/*
 * Connects the coupon screen to its network calls. Each of the three list requests passes a
 * StringObserver to the task, and on success sends the raw response string unchanged to the
 * matching view callback: not-used goes to onAvailabeCoupon, used to onUsedCoupon, expired to
 * onExpiredCoupon. onFaild and onComplete have empty bodies, so the view is called only for
 * successful responses.
 */
package com.belteno.android.app.mvp.mine.coupon.contract;

import com.belteno.android.app.net.StringObserver;

public class CouponPresenter implements CouponContract.Presenter{
    CouponContract.View mView;
    CouponContract.Task mTask;


    /**
     * Builds its own CouponTask and then registers itself with the view, so the view must already
     * accept setPresenter when this constructor runs.
     */
    public CouponPresenter(CouponContract.View view) {
        mView =view;
        mTask=new CouponTask();
        // Runs last, so the view gets a presenter whose task is already set.
        mView.setPresenter(this);
    }

    @Override
    public void getNotUsedCouponList(int currentPage, String cityId) {
        mTask.getNotUsedCouponList(currentPage, cityId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onAvailabeCoupon(data);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getUsedCouponList(int currentPage, String cityId) {
        mTask.getUsedCouponList(currentPage, cityId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onUsedCoupon(data);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getExpiredCouponList(int currentPage, String cityId) {
        mTask.getExpiredCouponList(currentPage, cityId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onExpiredCoupon(data);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
