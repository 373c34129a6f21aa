/*
 * Links a video list view to a VideoTask and turns each observer callback into a view call:
 * emitted JSON goes to onSuccess with code 7, and any error goes to onError.
 */
package com.belteno.android.app.mvp.home.video;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoPresenter implements VideoContract.Presenter {
    VideoContract.View mView;
    VideoContract.Task mTask;

    public VideoPresenter(VideoContract.View mView) {
        this.mView = mView;
        // The view gets this presenter during construction, so callers only need to create it, as
        // VideoFragment does.
        this.mView.setPresenter(this);
        mTask = new VideoTask();

    }


    @Override
    public void getVideoList(int page) {
        mTask.getVideoList(page, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String json) {
                mView.onSuccess(json, 7);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
