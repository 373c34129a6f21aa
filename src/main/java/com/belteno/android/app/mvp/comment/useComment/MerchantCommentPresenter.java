/*
 * Connects a comment list view to MerchantCommentTask. The constructor registers itself on the
 * view through setPresenter, and each getMyComments call hands the raw response string to the
 * view's onSuccess.
 */
package com.belteno.android.app.mvp.comment.useComment;

import com.belteno.android.app.net.StringObserver;

public class MerchantCommentPresenter implements MerchantCommentContract.Presenter {
    MerchantCommentContract.Task mTask;
    MerchantCommentContract.View mView;
    public MerchantCommentPresenter(MerchantCommentContract.View view){
        this.mView = view;
        mView.setPresenter(this);
        mTask = new MerchantCommentTask();
    }
    @Override
    public void getMyComments(int page) {
        mTask.getMyComments(page, new StringObserver() {
            @Override
            protected void onSuccess(String result) {
                mView.onSuccess(result);
            }

            // Failures are dropped here, so the view is not told when a request fails.
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
