/*
 * Drives the city chooser by linking the view and an OpenCityTask that it creates itself. The
 * constructor registers this presenter with the view. Each request shows the view's loading
 * indicator, hands an observer to the task, and forwards the returned JSON string to the view. The
 * indicator is hidden when the request completes or fails.
 */
package com.belteno.android.app.mvp.city.choosecity;

import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpenCityPresenter implements OpenCityContract.Presenter {

    OpenCityContract.View mView;

    OpenCityContract.Task mTask;

    public OpenCityPresenter(OpenCityContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mTask = new OpenCityTask();
    }

    @Override
    public void getOpenCity() {
        mView.showLoadding();
        mTask.getOpenCity(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                    // The loading indicator is not hidden here; that is left to onComplete, which
                    // follows the value.
                    mView.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getArea(final String cityName) {
        mView.showLoadding();
        mTask.getArea(cityName,new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                mView.onAreaSuccess(value,cityName);
            }

            // On failure, only the indicator is hidden; unlike getOpenCity, the view's onError is
            // not called.
            @Override
            protected void onFaild(Throwable e) {
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
