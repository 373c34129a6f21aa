/*
 * Runs the community screen's two requests: adverts through BannerTaskImpl and the featured
 * article through CommunityTask. Each request first shows the view's loading state. Every reply
 * string is passed to onSuccess with a type code, and the loading state is hidden again on
 * completion or on error.
 */
package com.belteno.android.app.mvp.community;

import android.support.annotation.NonNull;

import com.belteno.android.app.mvp.BannerContract;
import com.belteno.android.app.mvp.BannerTaskImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommunityPresenter implements BannerContract,CommunityContract.Presenter{
    private CommunityContract.View mView;//view
    private CommunityContract.Task task;//task
    BannerTaskImpl bannerTask;
    public CommunityPresenter(CommunityContract.View view){
        this.mView=view;
        bannerTask=new BannerTaskImpl();
        task=new CommunityTask();
    }
    @Override
    public void getAdvertisementList(String advertisementType, String lonLat,String cityid) {
        mView.showLoadding();
        bannerTask.getAdvertisementList(advertisementType,lonLat,cityid,new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
            @Override
            public void onNext(@NonNull String s) {
                // Type 5 tells CommunityFragment.onSuccess to parse the reply as an advert list.
                mView.onSuccess(s,5);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // After a failure onComplete is not called, so the loading state has to be hidden
                // here as well.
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
    public void getBestArticle(String cityId) {
        mView.showLoadding();
        task.getBestArticle(cityId, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                // Type 6 selects the featured-article branch in CommunityFragment.onSuccess.
                mView.onSuccess(s,6);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
