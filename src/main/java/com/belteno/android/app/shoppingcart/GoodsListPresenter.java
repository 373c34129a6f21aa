/*
 * Connects a GoodsListContract.View to a GoodsListTask. Each request first shows the view's
 * loading indicator and then runs through the task with a StringObserver. On both outcomes the
 * indicator is hidden before the view gets the result string or its error callback. The presenter
 * keeps no data between calls.
 */
package com.belteno.android.app.shoppingcart;

import com.belteno.android.app.net.StringObserver;

public class GoodsListPresenter implements GoodsListContract.Presenter {
    GoodsListContract.View mView;
    GoodsListContract.Task mTask;

    public GoodsListPresenter(GoodsListContract.View view) {
        mView = view;
        mTask = new GoodsListTask();
        // Registers with the view only after mTask exists, so the view can start a request as soon
        // as setPresenter returns.
        view.setPresenter(this);
    }

    @Override
    public void getGoodsList(int shopId, String type) {
        mView.showLoadding();
        mTask.getGoodsList(shopId, type, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.hiddenLoadding();
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable e) {
                // The indicator is also hidden on failure, so a failed request clears it too.
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submitCart(String goodsList) {
        mView.showLoadding();
        mTask.submitCart(goodsList, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.hiddenLoadding();
                mView.onSubmitSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
