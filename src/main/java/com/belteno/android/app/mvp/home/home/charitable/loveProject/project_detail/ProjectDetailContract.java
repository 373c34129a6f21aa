/*
 * Ties the detail screen together: the View asks the Presenter for a project, the Presenter asks
 * the Task with an Observer, and the response returns to View.onSuccess as a string.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface ProjectDetailContract {
    interface Presenter extends BasePresenter{
        void getProjectDetail(String id);
    }
    interface Task {
        void getProjectDetail(String id ,Observer observer);
    }
    interface View extends BaseView<Presenter>{
        void onSuccess(String json);
    }
}
