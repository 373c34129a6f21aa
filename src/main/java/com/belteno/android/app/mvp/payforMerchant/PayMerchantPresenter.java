/*
 * Turns screen requests into PayMerchantTask calls and passes each response body, as a string,
 * back to the view. The constructor creates its own task and registers itself with the view. The
 * three queries use StringObserver, whose onSuccess forwards the data to the view; their failure
 * and completion hooks are empty, so the view gets no callback when one fails. Order submission
 * instead uses a plain ResponseBody observer, which reads the body itself and shows a network
 * toast on any error.
 */
package com.belteno.android.app.mvp.payforMerchant;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PayMerchantPresenter implements PayMerchantContract.Presenter {

    PayMerchantContract.View mView;
    PayMerchantContract.Task mTask;

    public PayMerchantPresenter(PayMerchantContract.View view) {
        this.mView = view;
        mTask = new PayMerchantTask();
        // The view receives this presenter during construction, so it can issue requests as soon
        // as the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getOrderDetail(String order_no) {
        mTask.getOrderDetail(order_no, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onOrderDetail(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable throwable) {

            }
        });
    }

    @Override
    public void getPlusVipScore(String shopid) {
        mTask.getPlusVipScore(shopid, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onPlusScore(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable throwable) {

            }
        });
    }

    @Override
    public void getStrategy() {
        mTask.getStrategy( new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onStrategy(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable throwable) {

            }
        });
    }

    @Override
    public void subimtOrder(Object data) {
        mTask.subimtOrder(data, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads and closes the body. If an IOException occurs the network
                    // toast is shown instead.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Sends a body-read failure down the same path as a network error, so the user
                    // sees one message for both cases.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The view is not told about the failure; the toast is the only feedback, whether
                // the request failed or the body could not be read.
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
