/*
 * Turns ShopDetailContract.Task calls, plus a MineTask call for user info, into View callbacks.
 * Each method starts a request with an observer that passes the raw response string, together with
 * caller-supplied context, back to the view. Only getShopDetail shows and hides the loading
 * indicator and reports failures through onError. The other methods have empty failure and
 * completion handlers, so the view hears only about their successes.
 */
package com.belteno.android.app.mvp.shop;

import android.view.MenuItem;

import com.belteno.android.app.mvp.mine.MineContract;
import com.belteno.android.app.mvp.mine.MineTask;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopDetailPresenter implements ShopDetailContract.Presenter {

    /**
     * Package-visible fields set once in the constructor, which also creates both Task
     * implementations.
     */
    ShopDetailContract.View mView;
    ShopDetailContract.Task mTask;
    MineContract.Task userInfo;


    public ShopDetailPresenter(ShopDetailContract.View view) {
        mView = view;
        mTask = new ShopDetailTask();
        userInfo = new MineTask();
    }

    @Override
    public void getShopDetail(String id, String cityId) {
        // The indicator is hidden in either onComplete or onError, since an RxJava observer
        // receives at most one of these terminal calls.
        mView.showLoadding();
        mTask.getShopDetail(id, cityId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                mView.onSuccess(result, 10);
            }

            @Override
            public void onError(Throwable e) {
                // The error is reported before the indicator is hidden.
                mView.onError();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getUserInfo(String token) {
        // User info goes through the mine package's Task, not this screen's, and the result
        // reaches the view through onUserInf.
        userInfo.getUserInfo(token, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onUserInf(result);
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
    public void collection(String id, MenuItem item, boolean isTop) {
        mTask.collection(id, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // item and isTop are captured by the anonymous observer and returned as given, so
                // each response updates the menu item that requested it.
                mView.onCollectionSuccess(result, item, isTop);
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
    public void delCollection(String id, MenuItem item, boolean isTop) {
        mTask.delCollection(id, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // Mirrors collection; only the task call and the view callback differ.
                mView.onCancelCollection(result, item, isTop);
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
    public void getHotelRoom(String shopid, String start_time, String end_time) {
        mTask.getHotelRoom(shopid, start_time, end_time, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // The dates are captured from the call, so the view knows which range the room
                // list belongs to.
                mView.onHotelSuccess(result, start_time, end_time);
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
    public void getGoodsList(int roomsid, String supplierids, int type) {
        mTask.getGoodsList(roomsid, supplierids, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // type never reaches the task; the observer's closure carries it to onGoodsList.
                mView.onGoodsList(result, type);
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
    public void getHotelOrderConfirm(String hotelId) {
        mTask.getHotelOrderConfirm(hotelId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // The hotel id is not echoed back; the view receives only the confirmation
                // response.
                mView.onHotelOrderSuccess(result);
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
