/*
 * Groups the three roles of the personal-center feature. The Task issues network calls and reports
 * through an RxJava Observer, the Presenter wraps those calls for the screen, and the View
 * receives raw response strings or a bare error signal.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.net.okhttp.ProgressListener;

import io.reactivex.Observer;

import java.io.File;

public interface PersonalContract {
    interface Task{
        void changeSex(int gender,Observer observer);
        void upLoadImage(File file, Observer observer, ProgressListener progressListener);
    }
    interface View extends BaseView<Presenter> {
        void onError();
        void onUpLoadSuccess(String s);
        void onModifySuccess(String s);
    }
    interface Presenter extends BasePresenter {
        void changeSex(int gender);
        void upLoadImage(File file, ProgressListener progressListener);
    }
}
