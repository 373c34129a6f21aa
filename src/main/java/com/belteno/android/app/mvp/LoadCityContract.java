/*
 * MVP contract for loading the city list and banner data: the view gets raw response strings, the
 * presenter starts requests and the task performs them with an RxJava Observer.
 */
package com.belteno.android.app.mvp;

import io.reactivex.Observer;

public interface LoadCityContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String data);
        void onBannerSuccess(String data);
        void onError();
    }
    interface Presenter extends BasePresenter {
        void onLoadCity();
        void getBanner(String cityId, String mode);
    }
    interface Task {
        void onLoadCity(Observer stringObserver);
        void getBanner(String cityId, String mode, Observer stringObserver);
    }
}
