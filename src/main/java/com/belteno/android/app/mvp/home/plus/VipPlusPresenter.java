package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.NonNull;

import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Serves both the plus-info request and the search list through one view callback, telling them
 * apart by the type argument.
 */
public class VipPlusPresenter implements VipPlusContract.Presenter, SearchShopList {

    VipPlusContract.View mView;
    VipPlusContract.Task task;
    SearchTaskImpl searchTask;

    public VipPlusPresenter(VipPlusContract.View mView) {
        this.mView = mView;
        this.task = new VipPlusTask();
        // The view receives this presenter before searchTask is assigned. Any search started from
        // inside setPresenter would see a null searchTask.
        mView.setPresenter(this);
        this.searchTask = new SearchTaskImpl();
    }

    @Override
    public void getUserPlus() {
        // Loading is hidden on both error and completion. onNext alone leaves it showing.
        mView.showLoadding();
        task.getUserPlus(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                mView.onSuccess(s, 8);
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
    public void getSearchList(int page, String promotion_id, String order_by, String price, String free, String workTime, String activity_id, String brand_id, String begin, String end, String cut, String cat_id, String distance, String advance, String keywords, String all, String buy, String shop) {
        // No loading indicator is shown for a search, yet hiddenLoadding is still called when it
        // ends or fails.
        searchTask.getSearchList(page, promotion_id, order_by, price, free, workTime, activity_id, brand_id, begin, end, cut, cat_id, distance, advance, keywords, all, buy, shop, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                mView.onSuccess(s, 2);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onError();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
