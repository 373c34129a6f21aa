/*
 * Connects LoadCityContract's view and task. Each presenter call hands the task a StringObserver,
 * whose callbacks pass the response string or the failure on to the view.
 */
package com.belteno.android.app.mvp;

import com.belteno.android.app.net.StringObserver;

public class LoadCityPresenter implements LoadCityContract.Presenter {
    LoadCityContract.View mView;
    LoadCityContract.Task mTask;

    public LoadCityPresenter(LoadCityContract.View view) {
        mView = view;
        mTask = new LoadCityTask();
        // The presenter hands itself to the view, so the view can call onLoadCity and getBanner as
        // soon as it is constructed.
        view.setPresenter(this);
    }

    @Override
    public void onLoadCity() {
        // Success and failure of the city load both reach the view.
        mTask.onLoadCity(new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            // No work on completion; results reach the view only through onSuccess and onFaild.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBanner(String cityId, String mode) {
        // As with the city load, a failure here calls mView.onError().
        mTask.getBanner(cityId, mode, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onBannerSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
