/*
 * Drives the order-detail screen by passing the view's requests to a Task, which posts them to the
 * server, and routing each result back to the view. The constructor registers this presenter with
 * the view and creates its own OrderTask. getOrderDetail shows a loading indicator and hides it
 * when the request either fails or completes. ConfirmGetGoods reports success or failure to the
 * view without any indicator.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    OrderDetailContract.View mView;
    OrderDetailContract.Task mTask;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        mView = view;
        // setPresenter must not call back into this presenter, because mTask is assigned only on
        // the next line and would still be null.
        mView.setPresenter(this);
        mTask = new OrderTask();
    }

    @Override
    public void getOrderDetail(String orderId) {
        // The indicator is hidden in both terminal callbacks, because an Observer receives either
        // onError or onComplete, never both, so each of the two paths has to clear it.
        mView.showLoadding();
        mTask.getOrderDetail(orderId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mView.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // Hiding here is required because onComplete is not called after an error.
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
    public void ConfirmGetGoods(String orderId) {
        // No loading indicator here. Both a successful result and a failure reach the view;
        // onComplete is empty.
        mTask.ConfirmGetGoods(orderId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onConfigSuccess(result);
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
