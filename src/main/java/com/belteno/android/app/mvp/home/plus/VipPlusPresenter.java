/*
 * Drives the plus screen's two requests. getUserPlus goes through VipPlusTask and the search list
 * through SearchTaskImpl. Each reply string is handed to the view with a type code, 8 for the user
 * data and 2 for the search results, so the view can tell the two apart. The constructor registers
 * itself with the view through setPresenter before any request can run. Both observers hide the
 * loading indicator on completion and on error.
 */
package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.NonNull;

import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VipPlusPresenter implements VipPlusContract.Presenter, SearchShopList {

    VipPlusContract.View mView;
    VipPlusContract.Task task;
    SearchTaskImpl searchTask;

    public VipPlusPresenter(VipPlusContract.View mView) {
        this.mView = mView;
        this.task = new VipPlusTask();
        mView.setPresenter(this);
        this.searchTask = new SearchTaskImpl();
    }

    @Override
    public void getUserPlus() {
        // Only getUserPlus shows the loading indicator; the search call only hides it.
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
                // The view is told about the error first and the indicator is hidden afterwards,
                // because in RxJava onComplete does not follow onError.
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
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId, String keywords, String activity, String swid, String activiId, String starDate, String endDate, String activity0, String activity1, String activity2, String activity3, String name) {
        // All eighteen filter arguments are forwarded unchanged and in the same order.
        searchTask.getSearchList(pageNum, cityId, latLng, d, sort, plusShop, commerId, keywords, activity, swid, activiId, starDate, endDate, activity0, activity1, activity2, activity3, name, new Observer<String>() {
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
