/*
 * Relays order-submission results from OrderSubmitTask to an OrderContract.View. Each submit
 * method hands the Task an Observer that reads the response body as a string and passes it to the
 * view's onSuccess. Failures call the view's onError, in some cases also showing a toast. The
 * plus-score lookup delivers its string through onPlusScore.
 */
package com.belteno.android.app.mvp.mine.order.base;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class OrderSubmitPresenter implements OrderContract.Presenter {
    OrderContract.View mView;
    OrderContract.Task mTask;

    /**
     * Registers itself with the view before creating its own task, so the view holds this
     * presenter as soon as construction finishes.
     */
    public OrderSubmitPresenter(OrderContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new OrderSubmitTask();
    }


    @Override
    public void SubmitFoodOrder(Object params) {
        mTask.SubmitFoodOrder(params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() consumes the body. If it throws, the error path below runs.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Sends a body-read failure down the same path as a request failure, so the
                    // view sees a single onError either way.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                // Shows the toast after the view's onError, so the view's own error handling runs
                // first.
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void SubmitLifeOrder(Object params) {
        mTask.SubmitLifeOrder(params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Same handling as the food order: the body string goes to onSuccess, and a
                    // read failure is routed to onError.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                ToastUtils.show("手机网络不佳,请检查网络");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void SubmitWashCarOrder(Object params) {

    }

    @Override
    public void SubmitHotelOrder(Object params) {
        mTask.SubmitHotelOrder(params, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the food and life handlers, this error path shows no toast; only the view
                // is told.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getPlusVipScore(String shopId) {
        // A successful score string goes straight to onPlusScore, and a failure is swallowed, so
        // the view gets no callback in that case.
        mTask.getPlusVipScore(shopId, new StringObserver() {

            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onPlusScore(s);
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
