/*
 * Sends order-list, confirm-receipt and refund-list requests for a view and routes each reply back
 * to it. The constructor stores the view, hands itself to the view through setPresenter and
 * creates an OrderTypeTask, which does the posting. Each request method gives the task a
 * StringObserver whose onSuccess forwards the raw response string to a view callback. A failure
 * always calls onError and then hiddenLoadding, while only the order-list request also hides
 * loading in onComplete.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.net.StringObserver;

import java.util.List;

public class OrderTypePresenter implements OrderTypeContract.Presenter {
    OrderTypeContract.View mView;
    OrderTypeContract.Task task;
    @Override
    public void getOrderList(int currentPage, String orderType, String orderFlag) {
        task.getOrderList(currentPage, orderType, orderFlag, new StringObserver() {
            @Override
            protected void onSuccess(String t) {
                mView.onSuccess(t);
            }

            @Override
            protected void onFaild(Throwable e) {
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
    public void ConfirmGetGoods(String id, int position, List<VipOrderForListVo> datas) {
        task.ConfirmGetGoods(id, new StringObserver() {
            @Override
            protected void onSuccess(String t) {
                mView.onConfirmOrder(t, position, datas);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                mView.hiddenLoadding();
            }

            // Left empty, so for this request hiddenLoadding runs only on failure.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getRefund(int currentpage, String type) {
        task.getRefund(currentpage, type, new StringObserver() {
            @Override
            protected void onSuccess(String t) {
                mView.onRefund(t);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public OrderTypePresenter(OrderTypeContract.View view){
        this.mView = view;
        view.setPresenter(this);
        task = new OrderTypeTask();
    }
}
