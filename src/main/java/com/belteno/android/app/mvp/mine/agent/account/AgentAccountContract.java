/*
 * Declares the MVP contract for the agent account screen. The presenter loads account info and
 * submits a withdrawal, the task posts each request with an Observer, and the view receives the
 * raw reply strings.
 */
package com.belteno.android.app.mvp.mine.agent.account;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface AgentAccountContract {
    interface View extends BaseView<Presenter>{
        void onSuccess(String result);

        void onApplySuccess(String s);
    }

    interface Presenter extends BasePresenter{
        void agentUser();

        void withdrawApply(String s, String s1);
    }

    interface Task{
        void agentUser(Observer observer);

        void withdrawApply(String s, String s1, Observer observer);
    }
}
