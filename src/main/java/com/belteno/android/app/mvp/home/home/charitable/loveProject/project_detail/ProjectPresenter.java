/*
 * Fetches project detail through ProjectTask and forwards the raw response string to the view. The
 * constructor registers this presenter with the view through setPresenter and creates the task, so
 * the view can call getProjectDetail right after constructing it.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail;

import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectPresenter implements ProjectDetailContract.Presenter {
    ProjectDetailContract.View mView;
    ProjectDetailContract.Task mTask;
    public ProjectPresenter(ProjectDetailContract.View view){
        mView=view;
        mView.setPresenter(this);
        mTask=new ProjectTask();
    }
    @Override
    public void getProjectDetail(String id) {
        mTask.getProjectDetail(id, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // Only onNext reaches the view, and the response string is passed on as it
                // arrives; a failure shows the network toast.
                mView.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // An error only shows the network toast; the view is not called, so the screen
                // keeps its layout state.
                ToastUtils.show("网络不给力");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
