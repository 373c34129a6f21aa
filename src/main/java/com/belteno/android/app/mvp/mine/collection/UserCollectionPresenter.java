/*
 * Connects the collection screen to CollectionTask. Each request gets its own StringObserver: a
 * list reply goes to the view's onSuccess, a list failure to onError, and a delete reply to
 * onCancel.
 */
package com.belteno.android.app.mvp.mine.collection;

import com.belteno.android.app.net.StringObserver;

public class UserCollectionPresenter implements CollectionContract.Presenter {
    public UserCollectionPresenter(CollectionContract.View view) {
        mView = view;
        mTask = new CollectionTask();
        // The presenter registers with the view only after both fields are set.
        mView.setPresenter(this);
    }

    CollectionContract.View mView;
    CollectionContract.Task mTask;

    @Override
    public void getCollectionShop(int page) {
        mTask.getCollectionShop(page, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onSuccess(result);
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

    @Override
    public void cancelCollection(String shopId) {
        mTask.cancelCollection(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onCancel(result);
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
