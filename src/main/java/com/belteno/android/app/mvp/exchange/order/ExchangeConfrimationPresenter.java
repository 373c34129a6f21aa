/*
 * Drives the exchange order confirmation view: submits an order and fetches the plus member score
 * through ExchangeConfrimationTask, forwarding results to the view. Order submission uses a plain
 * Observer over the raw ResponseBody and reads the body itself. The score request uses a
 * StringObserver instead. Creating the presenter registers it on the view.
 */
package com.belteno.android.app.mvp.exchange.order;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ExchangeConfrimationPresenter implements ExchangeContract.Presenter {

    ExchangeContract.View mView;
    ExchangeContract.Task mTask;

    public ExchangeConfrimationPresenter(ExchangeContract.View mView) {
        this.mView = mView;
        mTask = new ExchangeConfrimationTask();
        mView.setPresenter(this);
    }


    @Override
    public void SubmitLifeOrder(Object order) {
        // The raw body is read as a string here; a transport or HTTP failure goes to onError
        // instead of onNext.
        mTask.SubmitLifeOrder(order, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // If reading the body throws IOException, it is printed and the view is
                    // notified through onError.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    mView.onError();
                }
            }

            // Besides notifying the view, a failed submission shows a toast message about the
            // network.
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
    public void getPlusVipScore(String shopId) {

        // Only a successful score response reaches the view; on failure nothing is called, so the
        // view gets neither onPlusScore nor onError for this request.
        mTask.getPlusVipScore(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onPlusScore(response);

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }


}
