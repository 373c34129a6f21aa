/*
 * Splits the goods comment list into roles: the presenter takes a page number and goods id, the
 * task sends the request to an observer, and the view gets raw JSON or an error.
 */
package com.belteno.android.app.mvp.comment.goodsComment;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface CommentListContract {

    interface View extends BaseView<CommentListContract.Presenter> {

        void onSuccess(String result);

        void onError();

    }

    interface Presenter extends BasePresenter {

        void getCommentList(int currentPage,String goodsId);

    }

    interface Task {

        void getCommentList(int currentPage,String goodsId,Observer observer);

    }
}
