package com.belteno.android.app.mvp.comment.useComment;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * Splits the comment list into three roles: Task sends the paged request to an Observer, Presenter
 * takes a page number, and View receives the raw response string.
 */
public interface MerchantCommentContract {
    interface Task{
        void getMyComments(int page, Observer observer);
    }
    interface View extends BaseView<Presenter>{
        void onSuccess(String result);
    }

    interface Presenter extends BasePresenter{
        void getMyComments(int page);
    }
}
