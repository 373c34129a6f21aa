/*
 * Connects the screen to PersonalTask. Each presenter call starts the matching task request with
 * an observer that passes the raw response string to the view, or calls onError on failure. The
 * constructor registers itself with the view, so creating it is enough to give the view its
 * presenter.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.net.okhttp.ProgressListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class PersonalPresenter implements PersonalContract.Presenter {
    PersonalContract.View mView;
    PersonalContract.Task mTask;
    public PersonalPresenter(PersonalContract.View view){
        this.mView=view;
        this.mTask=new PersonalTask();
        mView.setPresenter(this);
    }

    @Override
    public void changeSex(int gender) {
        // StringObserver delivers the reply body as a string and sends failures to onFaild, which
        // both end in a single view callback.
        mTask.changeSex(gender,new StringObserver(){

            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onModifySuccess(s);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void upLoadImage(File file, ProgressListener progressListener) {
        // With a plain Observer, each emitted string reaches onUpLoadSuccess and errors reach
        // onError; the Disposable from onSubscribe is not kept.
        mTask.upLoadImage(file, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mView.onUpLoadSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        }, progressListener);
    }
}
