/*
 * Carries a withdrawal-list query from the view to an AgentDrawTask and sends the raw reply string
 * back to the view's onSuccess, or calls onError on failure.
 */
package com.belteno.android.app.mvp.mine.agent;

import com.belteno.android.app.net.StringObserver;

public class AgentDrawPresenter implements AgentDrawContract.Presenter {
    AgentDrawContract.View mView ;
    AgentDrawContract.Task mTask ;

    /**
     * Registers itself with the view before returning, so the view's presenter is set as soon as
     * this constructor ends.
     */
    public AgentDrawPresenter(AgentDrawContract.View view)
    {
        this.mView = view ;
        mTask = new AgentDrawTask() ;
        mView.setPresenter(this);
    }

    @Override
    public void getWithdrawList(String type, String startTime, String endTime, String status, int pageIndex) {
        // A successful response reaches onSuccess and a failure onError; completion is ignored.
        mTask.getWithdrawList(type, startTime, endTime, status, pageIndex, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable t) {
                mView.onError();
            }
        });
    }
}
