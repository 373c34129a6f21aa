/*
 * Connects a ShopTypeContract.View to two request sources: ShopTypeTask for shop type, ad list and
 * type list calls, and SearchTaskImpl for paged shop searches. Each method shows the view's
 * loading state, then passes an Observer that forwards the raw response string to a matching View
 * callback. getShopType goes to onShopTypeSuccess, selectShopTypeAdList to
 * onSelectShopTypeAdListSuccess, selectShopTypeList to onSelectShopTypeList and getSearchList to
 * onShopListSuccess. The view is fixed in the constructor, and both tasks are created there.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.support.annotation.NonNull;

import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopTypePresenter implements ShopTypeContract.Presenter,SearchShopList {

    private ShopTypeContract.View mView;
    private ShopTypeContract.Task task;
    private SearchTaskImpl searchTask;

    public ShopTypePresenter(ShopTypeContract.View mView){
        this.mView=mView;
        task=new ShopTypeTask();
        searchTask=new SearchTaskImpl();
    }


    @Override
    public void getShopType(String typeid) {
        // Loading is shown before the request starts, so it is visible even if a callback arrives
        // right away.
        mView.showLoadding();
        task.getShopType(typeid, new Observer<String>() {
            // The Disposable is not stored, so this class keeps no handle to cancel the request.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String data) {
                mView.onShopTypeSuccess(data);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An RxJava observer gets either onError or onComplete, not both, so each path has
                // to hide the loading state itself.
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
    public void selectShopTypeAdList(int mode, String cityid, String typeid) {
        // Same show, forward and hide pattern as getShopType, with results going to
        // onSelectShopTypeAdListSuccess.
        mView.showLoadding();
        task.selectShopTypeAdList(mode, cityid, typeid, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String data) {
                mView.onSelectShopTypeAdListSuccess(data);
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
    public void selectShopTypeList(String type, int mode, String cityid, String parentId) {
        // parentId may be empty; ShopTypeTask then leaves it out of the request.
        mView.showLoadding();
        task.selectShopTypeList(type, mode, cityid, parentId, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String data) {
                mView.onSelectShopTypeList(data);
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

    /**
     * Implements SearchShopList: all eighteen arguments go to SearchTaskImpl in the same order,
     * followed by the observer.
     */
    @Override
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId,
                              String keywords, String activity, String swid, String activiId,
                              String starDate, String endDate, String activity0,
                              String activity1, String activity2, String activity3, String name) {
        mView.showLoadding();
        searchTask.getSearchList(pageNum, cityId, latLng, d, sort, plusShop, commerId, keywords, activity,
                swid, activiId, starDate, endDate, activity0, activity1,
                activity2, activity3, name, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String data) {
                // Search results use the shop list callback rather than any of the shop type
                // callbacks.
                mView.onShopListSuccess(data);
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
