/*
 * Defines the message list contract: the view asks its presenter for one page of a type, the
 * presenter gives the request to a task with an observer, and the raw response or an error comes
 * back to the view.
 */
package com.belteno.android.app.mvp.home;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface MessageContract {
    interface View extends BaseView<Presenter> {
        void onMessageSuccess(String string);
        void onError();

    }

    interface Presenter extends BasePresenter {
        void getMessage(int page, String type);
    }

    interface Task {
        void getMessage(int page, String type, Observer observer);

    }
}
