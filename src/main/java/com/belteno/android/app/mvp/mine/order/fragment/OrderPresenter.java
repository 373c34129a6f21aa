/*
 * Connects the fragment's view callbacks to OrderTask's requests. Each method gives the task a
 * StringObserver whose success callback hands the raw response string, unparsed, to the matching
 * view method. The constructor registers itself with the view through setPresenter before creating
 * the task. Only getOrderList shows the loading indicator; the other two methods only hide it on
 * failure.
 */
package com.belteno.android.app.mvp.mine.order.fragment;

import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.net.StringObserver;

import java.util.List;

public class OrderPresenter implements OrderContract.Presenter {
    OrderContract.View mView;
    OrderContract.Task task;

    public OrderPresenter(OrderContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        task = new OrderTask();
    }

    @Override
    public void getOrderList(int currentPage, String orderStatus) {
        // The indicator is hidden in onComplete after success or in onFaild after an error, so it
        // is hidden either way the request ends.
        mView.showLoadding();
        task.getOrderList(currentPage, orderStatus, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onSuccess(s);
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
    public void ConfirmGetGoods(String id, int position, List<VipOrderForListVo> list) {
        // A network failure reaches the view through onError.
        task.ConfirmGetGoods(id, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                // Position and list come back unchanged after the round trip, so the view edits
                // the row that was tapped.
                mView.onConfirmOrder(s, position, list);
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

    @Override
    public void getRefund(int currentPage) {
        // A refund load failure reaches the view through onError.
        task.getRefund(currentPage, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                // The raw string goes to onRefund, which parses it and applies the same paging
                // rules as onSuccess.
                mView.onRefund(s);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                mView.hiddenLoadding();
            }
        });
    }
}
