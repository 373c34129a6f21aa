/*
 * Connects the view to ArticleTask. Each list request goes to the task with an observer that
 * passes every emitted JSON string to the view's onSuccess and any error to onError; subscription
 * and completion are ignored.
 */
package com.belteno.android.app.mvp.information;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ArticlePresenter implements ArticleContract.Presenter {
    ArticleContract.View view;
    ArticleContract.Task task;

    public ArticlePresenter(ArticleContract.View view) {
        this.view = view;
        task = new ArticleTask();
    }

    @Override
    public void getArticleList(int page, String type, String cityId) {
        task.getArticleList(page, type, cityId, new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                // Passes 0 for totalPages; the view reads the page count from the JSON instead.
                view.onSuccess(s, 0);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
