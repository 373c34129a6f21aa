/*
 * Connects the account view to AgentTask: each presenter call starts the matching request and
 * forwards the raw reply string to the matching view callback.
 */
package com.belteno.android.app.mvp.mine.agent.account;

import com.belteno.android.app.net.StringObserver;
import com.hjq.toast.ToastUtils;

public class AgentAccountPresenter implements AgentAccountContract.Presenter {

    AgentAccountContract.View mView;
    AgentAccountContract.Task mTask;

    /**
     * Registers itself with the view during construction, so the view can call agentUser or
     * withdrawApply once this constructor returns.
     */
    public AgentAccountPresenter(AgentAccountContract.View view) {
        mView=view;
        mTask=new AgentTask();
        view.setPresenter(this);
    }

    @Override
    public void agentUser() {
        mTask.agentUser(new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onSuccess(result);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    @Override
    public void withdrawApply(String s, String s1) {
        // s is the amount and s1 the password, in the order AgentTask posts them, as scores and
        // password.
        mTask.withdrawApply(s, s1, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onApplySuccess(result);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                // The withdrawal was not sent; the view has no error callback.
                ToastUtils.show("网络不给力");
            }
        });
    }
}
