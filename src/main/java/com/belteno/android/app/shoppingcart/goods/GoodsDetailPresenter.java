/*
 * Connects the goods detail view to a GoodsDetailTask. The constructor hands itself to the view
 * through setPresenter and creates the task. getGoodsDetail forwards the id and relays either the
 * raw response string or a bare error signal back to the view.
 */
package com.belteno.android.app.shoppingcart.goods;

import com.belteno.android.app.net.StringObserver;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {
    GoodsDetailContract.View mView;
    GoodsDetailContract.Task mTask;

    public GoodsDetailPresenter(GoodsDetailContract.View view){

        mView = view;
        mView.setPresenter(this);
        mTask = new GoodsDetailTask();
    }

    @Override
    public void getGoodsDetail(int goodsId) {
        mTask.getGoodsDetail(goodsId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // The unparsed response string goes to the view, which does its own parsing.
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                // The throwable is dropped; the view only learns that the request failed.
                mView.onError();
            }

            // Completion is ignored, and no loading indicator is shown or hidden on this path.
            @Override
            public void onComplete() {

            }
        });
    }
}
