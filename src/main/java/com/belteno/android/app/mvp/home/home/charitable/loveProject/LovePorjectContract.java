/*
 * Declares the three roles of the love-project list screen: a Task that sends a page request, a
 * Presenter the screen calls, and a View that receives the raw JSON or an error.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface LovePorjectContract {

    public interface Task{
        void getLoveProject(int currentPage,Observer observer);
    }

    public interface View extends BaseView<Presenter>{
        void onSuccess(String json);

        void onError();
    }

    public interface Presenter extends BasePresenter{
        void getLoveProject(int currentPage);
    }
}
