/*
 * Drives the direct-payment screen by turning each view request into a network call and passing
 * the raw response text back to the view. The constructor registers itself with the view and
 * creates two tasks: the direct-pay task for ordering and coupon lookup, and an order-submit task
 * for the plus score query. Only the order call reports failures to the user, through a
 * network-problem toast; the other two calls drop errors silently.
 */
package com.belteno.android.app.mvp.pay.DirectPayMent;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.mvp.mine.order.base.OrderSubmitTask;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DirecPayPresenter implements DirecPayContract.Presenter {
    DirecPayContract.View mView;
    DirecPayContract.Task mTask;
    /**
     * Separate task used only by getVipPlus.
     */
    OrderSubmitTask ordrtTask;


    public DirecPayPresenter(DirecPayContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mTask = new DircePayTask();
        ordrtTask = new OrderSubmitTask();
    }

    @Override
    public void directPaymentOrder(String order) {
        // The observer receives the body unread, so it is turned into text here before it reaches
        // the view.
        mTask.directPaymentOrder(order, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A response body can be read only once; on IOException the network hint is
                    // shown.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("手机网络不佳,请检查网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure gets the same hint as a body that cannot be read.
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void bestCouponAndActivity(String shopid, String shopsmoney) {
        mTask.bestCouponAndActivity(shopid, shopsmoney, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mView.bestCoupnon(s);
            }

            // Errors are ignored, so the view's bestCoupnon is called only when a response
            // arrives.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getVipPlus(String orderno) {
        ordrtTask.getPlusVipScore(orderno, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.VipPlus(s);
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
