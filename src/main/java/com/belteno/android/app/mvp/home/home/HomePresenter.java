/*
 * Drives the home screen by routing requests through three backends: HomeTask for home lists,
 * SearchTaskImpl for shop search and BannerTaskImpl for advertisements. Success goes to the view,
 * tagged with a type code. For the advertisement, high-end and search requests, a failure makes
 * the view's loginFaild call and then tries to show a cached response from the database. Each
 * request's cache key matches its type code.
 */
package com.belteno.android.app.mvp.home.home;

import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BannerContract;
import com.belteno.android.app.mvp.BannerTaskImpl;
import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.net.okhttp.CacheEntity;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Acts as the presenter for three contracts, so the search and banner calls below sit next to the
 * home-list calls.
 */
public class HomePresenter implements HomeContract.Presenter, SearchShopList, BannerContract {
    HomeContract.View mView;
    HomeContract.Task mTask;

    SearchTaskImpl searchTask;

     BannerTaskImpl bannerTask;

    /**
     * All three task objects are created here, and the view is given this presenter before any
     * request is made.
     */
    public HomePresenter(HomeContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new HomeTask();

        searchTask = new SearchTaskImpl();

        bannerTask = new BannerTaskImpl();
    }


    //获取广告位 接口
    @Override
    public void getAdvertisementList(String position, String mapPoint, String cityId) {
        bannerTask.getAdvertisementList(position, mapPoint, cityId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Type code 0 marks advertisement data. It matches cache key 0L used in onError.
                mView.onSuccess(s,0);
            }

            @Override
            public void onError(Throwable t) {
                mView.loginFaild();
                try {
                    // Cache id 0L pairs with type code 0, so the fallback has the same content as
                    // a fresh advertisement result.
                    CacheEntity entity = DBHelper.getInstance().getCache().load(0L);
                    String resulate = entity.getResulte();
                    mView.onBannerCache(resulate);
                }catch (Exception e){
                }
            }

            @Override
            public void onComplete() {
                // Only the advertisement request hides the loading indicator when it completes.
                // The other requests leave it alone.
                mView.hiddenLoadding();
            }
        });
    }


    //    获取高端列表 数据
    @Override
    public void getHighendList(String cityid) {
        mTask.getHighendList(cityid, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                // Type code 1 marks the high-end list, and onError reads cache entry 1L to match.
                mView.onSuccess(json,1);
            }

            @Override
            public void onError(Throwable t) {
                mView.loginFaild();
                try {
                    // An exception while loading or reading the cached entry is caught and
                    // ignored, leaving only the earlier loginFaild call.
                    CacheEntity entity = DBHelper.getInstance().getCache().load(1L);
                    String resulate = entity.getResulte();
                    mView.onHighCache(resulate);
                }catch (Exception e){

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

//    获取高端二级页面
    @Override
    public void getHighContent(int typeid, String selectTitle) {
        mTask.getHighContent(typeid,selectTitle,new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                    // typeid and selectTitle are captured from the call and returned with the
                    // JSON. The response body alone does not give them.
                    mView.onHighContent(json,selectTitle,typeid);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                // A failed high-end content request only shows a toast. It neither calls
                // loginFaild nor reads a cache.
                ToastUtils.show("网络不给力");
            }
        });
    }

//    获取类型列表
    @Override
    public void getTypeList(String type, String cityid,String parentId) {
        mTask.getTypeList(type,cityid,parentId,new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                // The requested type is returned with the list so the view knows which selection
                // the JSON belongs to.
                mView.onSelectTypeList(json,type);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                // A failed type list calls loginFaild but does not fall back to a cache.
                mView.loginFaild();
            }
        });
    }

    //  搜索 接口
    @Override
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId, String keywords, String activity, String swid, String activiId, String starDate, String endDate,
                              String activity0, String activity1, String activity2, String activity3, String name) {
        // All search filters are handed on in the same order to the search task, which builds the
        // request.
        searchTask.getSearchList(pageNum,cityId,latLng,d,sort,plusShop,commerId,keywords,activity,swid,activiId,starDate,endDate,
                activity0,activity1,activity2,activity3,name, new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Type code 2 marks search results. The cache fallback in onError uses id
                        // 2L.
                        mView.onSuccess(s,2);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.loginFaild();
                        try {
                            // Any exception while loading or reading this cached entry is ignored,
                            // as for the other fallbacks.
                            CacheEntity entity = DBHelper.getInstance().getCache().load(2L);
                            String resulate = entity.getResulte();
                            mView.onShopListCache(resulate);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
