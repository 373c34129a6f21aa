/*
 * Declares the MVP contract for the withdrawal list. The presenter's getWithdrawList passes the
 * same filters plus an Observer of raw response strings to the task, and the view receives either
 * onSuccess with that string or onError.
 */
package com.belteno.android.app.mvp.mine.agent;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface AgentDrawContract {

    interface View extends BaseView<Presenter>
    {
        public void onSuccess(String result) ;

        void onError();
    }
    interface Presenter extends BasePresenter
    {
        public void getWithdrawList(String type, String startTime, String endTime, String status, int pageIndex) ;
    }

    interface Task
    {
        public void getWithdrawList(String type, String startTime, String endTime, String status, int pageIndex, Observer<String> observer) ;
    }
}
