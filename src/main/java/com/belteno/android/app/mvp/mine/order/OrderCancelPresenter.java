/*
 * Passes a cancel request from the view to OrderCancelTask and returns the server's response
 * string to the view. The constructor registers itself through view.setPresenter, so the view
 * keeps the only needed reference to it.
 */
package com.belteno.android.app.mvp.mine.order;

import com.belteno.android.app.net.StringObserver;

public class OrderCancelPresenter implements OrderCancelContract.Presenter {
    OrderCancelContract.Task mTask;
    OrderCancelContract.View mView;

    public OrderCancelPresenter(OrderCancelContract.View view){
        this.mView = view;
        view.setPresenter(this);
        mTask = new OrderCancelTask();
    }
    @Override
    public void onCancelOrder(String orderno,int type, String content) {
        // The view hears only about a successful response; onComplete and onFaild leave it
        // untouched.
        mTask.onCancelOrder(orderno,type, content, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onSuccess(s);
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
