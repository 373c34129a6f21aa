/*
 * Bridges the comment screen and its data task: the constructor stores the view, creates a
 * CommentOrderTask and registers itself with the view through setPresenter. getOrderComment hands
 * the task an Observer whose onNext passes each reply string straight to onOrderComment.
 */
package com.belteno.android.app.mvp.comment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentOrderPresenter implements CommentOrderContract.Presenter {
    CommentOrderContract.View mView;
    CommentOrderContract.Task mTask;
    public CommentOrderPresenter(CommentOrderContract.View view){
        mView = view;
        mTask = new CommentOrderTask();
        // This call is what gives the view its presenter, so the view must accept it during this
        // constructor.
        mView.setPresenter(this);
    }

    @Override
    public void getOrderComment(String orderNo) {
        mTask.getOrderComment(orderNo,new Observer<String>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                mView.onOrderComment(result);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
