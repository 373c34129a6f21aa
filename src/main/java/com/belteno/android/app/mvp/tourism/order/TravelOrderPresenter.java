/*
 * Connects a TravelOrderContract.View to TravelOrderTask. Each presenter call passes the task an
 * observer that forwards the result to the view. The constructor registers itself with the view
 * through setPresenter, so creating the presenter is enough to wire them together. A failed
 * submission shows a toast and calls the view's onError, while a failed score lookup does nothing.
 */
package com.belteno.android.app.mvp.tourism.order;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class TravelOrderPresenter implements TravelOrderContract.Presenter {
    TravelOrderContract.View mView;
    TravelOrderContract.Task mTask;

    public TravelOrderPresenter(TravelOrderContract.View view) {
        this.mView = view;
        mTask = new TravelOrderTask();
        mView.setPresenter(this);
    }


    @Override
    public void SubmitTravelOrder(Object object) {
        mTask.SubmitTravelOrder(object,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The whole raw response body is passed to onSuccess as a single string. If
                    // reading the body throws IOException, it takes the same onError path as a
                    // network failure.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                // Every submission failure shows the same network message, including errors from
                // reading the body.
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getPlusVipScore(String shopid) {
        mTask.getPlusVipScore(shopid , new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onPlusScore(data);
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
