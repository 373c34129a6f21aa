/*
 * Declares the three roles of the video detail screen: the presenter exposes the video,
 * comment-list and add-comment requests, the task performs them and reports to an RxJava Observer,
 * and the view receives each raw response string on success.
 */
package com.belteno.android.app.mvp.home.video.detail;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface VideoContract {
    interface View extends BaseView<Presenter> {
        void onSuccessVideo(String result);

        void onSuccessComment(String result);

        void onAddCommentSuccess(String result);
    }

    interface Task {
        void getVideo(String map_point, String id, Observer observer);

        void getVideoComment(String id, int page, Observer observer);

        void addComment(String id, String comment, Observer observer);
    }

    interface Presenter extends BasePresenter {
        void getVideo(String map_point, String id);

        void getVideoComment(String id, int page);

        void addComment(String id, String comment);
    }
}
