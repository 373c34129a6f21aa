/*
 * Connects the search View to the network Task. Each Presenter method starts a Task request with a
 * StringObserver. That observer sends the JSON body to the matching View callback on success, or
 * calls onError on failure. Creating the presenter is enough to wire it up, because the
 * constructor hands itself to the View.
 */
package com.belteno.android.app.mvp.search;

import com.belteno.android.app.net.StringObserver;

public class SearchPresenter implements SearchContract.Presenter {
    SearchContract.Task task;
    SearchContract.View mView;

    public SearchPresenter(SearchContract.View mView) {
        this.mView = mView;
        // Registering here sets the View's presenter before the constructor returns, so the caller
        // can use mPresenter on the next line.
        this.mView.setPresenter(this);
        this.task = new SearchTask();
    }

    @Override
    public void hotkeword(String cityid, String num) {
        task.hotkeword(cityid, num, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                mView.onSearchSuccess(json);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onHintKey(String keywords,String cityId) {
        task.onHintKey(keywords, cityId,new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                // The keywords captured for this request go back with the reply. This lets the
                // View compare them with the current text.
                mView.onHintSearchSuccess(keywords,json);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                mView.onError();
            }
            @Override
            public void onComplete() {

            }
        });
    }
}
