/*
 * Connects the video screen to the network task. Each request goes to VideoTask with a
 * StringObserver whose success hands the raw response string to the matching view callback. The
 * constructor registers the presenter on the view, so creating it is enough to wire both sides.
 * Only a failed add-comment request is reported to the user, as a toast; the other failures and
 * every completion are ignored.
 */
package com.belteno.android.app.mvp.home.video.detail;

import com.belteno.android.app.net.StringObserver;
import com.hjq.toast.ToastUtils;

public class VideoPresenter implements VideoContract.Presenter {
    VideoContract.View mView;
    VideoContract.Task mTask;

    public VideoPresenter(VideoContract.View view) {
        mView = view;
        // Each presenter creates and owns its own task instance.
        mTask = new VideoTask();
        mView.setPresenter(this);
    }

    @Override
    public void getVideo(String map_point, String id) {
        mTask.getVideo(map_point, id, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                mView.onSuccessVideo(value);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getVideoComment(String id, int page) {
        mTask.getVideoComment(id, page, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                mView.onSuccessComment(value);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addComment(String id, String comment) {
        mTask.addComment(id, comment, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                mView.onAddCommentSuccess(value);
            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("网络不给力");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
