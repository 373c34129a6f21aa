/*
 * Declares the video list roles: the task fetches a page into an RxJava observer, the presenter
 * requests a page, and the view receives raw JSON or an error.
 */
package com.belteno.android.app.mvp.home.video;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface VideoContract {

    interface View extends BaseView<Presenter> {
        void onSuccess(String json, int code);

        void onError();
    }

    interface Task {
        void getVideoList(int page, Observer callBack);
    }

    interface Presenter extends BasePresenter {
        void getVideoList(int page);
    }
}
