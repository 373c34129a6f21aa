/*
 * Runs the nearby screen's three requests and turns each result into a call on the view. Hot shops
 * and sub-types go through NearByTask, and the shop search goes through SearchTaskImpl. Every
 * request calls showLoadding first and hiddenLoadding on completion or error. Only the hot-shop
 * request falls back to the cache on failure, reading row 3, which the fragment's onSuccess
 * rewrites on each success.
 */
package com.belteno.android.app.mvp.home.nearby;

import android.support.annotation.NonNull;

import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;
import com.belteno.android.app.net.okhttp.CacheEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NearByPresenter implements NearByContract.Presenter, SearchShopList {

    NearByContract.View mView;
    NearByContract.Task mTask;
    SearchTaskImpl searchTask;

    /**
     * Registers itself with the view right away, so the view holds this presenter before any
     * request is made.
     */
    public NearByPresenter(NearByContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mTask = new NearByTask();
        searchTask = new SearchTaskImpl();
    }

    @Override
    public void getNearHotShop(String cityid, String map_point) {
        mView.showLoadding();
        mTask.getNearHotShop(cityid, map_point, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                // 3 is the cache id the view stores this response under, and the same id that
                // onError reads back.
                mView.onSuccess(result, 3);
            }

            @Override
            public void onError(Throwable e) {
                // fall back to the cached result of the last successful request
                try {
                    CacheEntity cacheEntity = DBHelper.getInstance().getCache().load(3L);
                    mView.onCache(cacheEntity.getResulte());
                } catch (Exception e1) {

                }
                // Any exception from reading or showing the cache is swallowed above, and the
                // loading indicator is hidden either way.
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getShopType(String shoptype) {
        mView.showLoadding();
        mTask.getShopType(shoptype, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                // Passes the requested type back with the response.
                mView.onShopTypeSuccess(s, shoptype);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Unlike hot shops, a failed sub-type or search request has no cache fallback and
                // switches the view to its error layout.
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
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId, String
            keywords,
                              String activity, String swid, String activiId, String starDate, String endDate, String activity0, String
                                      activity1, String activity2, String activity3, String name) {
        mView.showLoadding();
        // All eighteen arguments are forwarded in the same order.
        searchTask.getSearchList(pageNum, cityId, latLng, d, sort, plusShop, commerId, keywords, activity, swid, activiId, starDate,
                endDate, activity0, activity1, activity2, activity3, name, new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        mView.onShopListSuccess(s);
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
