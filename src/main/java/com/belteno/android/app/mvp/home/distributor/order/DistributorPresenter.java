/*
 * Connects the order View to the network Task. Each request is started with an observer that
 * reports the result to the view. The constructor registers the presenter with the view and
 * creates its own task, so a view gets a working presenter simply by building one. Order
 * submission reads the raw response body itself. The score and strategy requests use
 * StringObserver and only pass on successful JSON.
 */
package com.belteno.android.app.mvp.home.distributor.order;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DistributorPresenter implements DistributorOrderContract.Presenter {
    DistributorOrderContract.View mView;
    DistributorOrderContract.Task mTask;

    public DistributorPresenter(DistributorOrderContract.View mView) {
        this.mView = mView;
        // The view receives this presenter inside the constructor, before mTask is assigned.
        mView.setPresenter(this);
        mTask = new DistributorOrderTask();
    }

    @Override
    public void SubmitLifeOrder(Object goodsorder) {
        // A raw ResponseBody observer is used here, so the body is turned into text by hand in
        // onNext.
        mTask.SubmitLifeOrder(goodsorder, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // If reading the body fails, the view gets onError.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Sending the read failure through this observer's own onError lets a network
                    // error and an unreadable body end the same way: the view's onError plus a
                    // toast.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.onError();
                // Every submission failure shows the same poor-network toast, whatever the real
                // cause.
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }
//    获取plus 分数
    @Override
    public void getPlusVipScore(String shopid) {
        // Only success reaches the view. Failure and completion do nothing, so on error the view
        // gets no plus-score callback.
        mTask.getPlusVipScore(shopid, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                mView.onPlusScore(json);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

//    获取strategy
    @Override
    public void getStrategy() {
        // Like the plus-score request, a failed strategy fetch is silent and leaves the view
        // without an onstrategy call.
        mTask.getStrategy(new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                mView.onstrategy(json);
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
