/*
 * Declares the three roles for loading a paged article list. The presenter hands each request to
 * the task with an observer, and the view gets back either the raw JSON or an error.
 */
package com.belteno.android.app.mvp.information;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface ArticleContract {

    interface View extends BaseView<Presenter> {
        void onSuccess(String json, int totalPages);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getArticleList(int page, String type, String cityId);
    }

    interface Task {
        void getArticleList(int page, String type, String cityId, Observer observer);
    }
}
