/*
 * Connects the mine screen's view to MineTask: the constructor hands itself to the view through
 * setPresenter and creates the task. Each request gives the task an observer that forwards the
 * response string to a matching view callback.
 */
package com.belteno.android.app.mvp.mine;

import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinePresenter implements MineContract.Presenter {

    MineContract.Task mTask;
    MineContract.View mView;

    public MinePresenter(MineContract.View view) {
        this.mView=view;
        this.mView.setPresenter(this);
        mTask=new MineTask();
    }

    @Override
    public void getUserInfo(String cityId) {
        // Each emitted string goes to onSuccess and any error goes to loginFaild, while subscribe
        // and completion are ignored.
        mTask.getUserInfo(cityId,new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mView.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                mView.loginFaild();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getPlusInfo() {

        // Failures are dropped here, so the view gets a callback only when the request succeeds.
        mTask.getPlus(new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onPlusSuccess(s);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
