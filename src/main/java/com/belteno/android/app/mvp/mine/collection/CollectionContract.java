/*
 * Defines the three roles of the favourite-shops screen: the View takes raw reply strings, the
 * Presenter takes page and shop requests, and the Task sends them with an RxJava Observer.
 */
package com.belteno.android.app.mvp.mine.collection;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface CollectionContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result);

        void onCancel(String result);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getCollectionShop(int page);

        void cancelCollection(String shopId);
    }


    interface Task {
        void getCollectionShop(int page, Observer observer);

        void cancelCollection(String shopId, Observer observer);
    }
}
