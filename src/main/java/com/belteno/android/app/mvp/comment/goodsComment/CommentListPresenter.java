package com.belteno.android.app.mvp.comment.goodsComment;

import com.belteno.android.app.net.StringObserver;

public class CommentListPresenter implements CommentListContract.Presenter {

    CommentListContract.View mView;
    CommentListContract.Task mTask;

    public CommentListPresenter(CommentListContract.View mView) {
        this.mView = mView;
        // Registers itself here, so the view's presenter is set before any request is made.
        mView.setPresenter(this);
        mTask = new CommentListTask();
    }

    @Override
    public void getCommentList(int currentPage,String goodsId) {
        // A successful response reaches the view as the raw JSON string, and a failure is
        // passed to the view's onError; completion triggers no view callback.
        mTask.getCommentList(currentPage, goodsId,new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
               mView.onSuccess(s);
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
}
