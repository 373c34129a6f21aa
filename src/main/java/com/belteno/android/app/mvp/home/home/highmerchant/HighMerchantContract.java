/*
 * Groups the high-merchant View, Presenter and Task interfaces: the presenter takes a group id and
 * a map point, the task sends both with an RxJava Observer, and the view receives the raw response
 * string or an error call.
 */
package com.belteno.android.app.mvp.home.home.highmerchant;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface HighMerchantContract {
    public interface View extends BaseView<Presenter>{

        void onSuccess(String result);

        void onError();
    }
    public interface Presenter extends BasePresenter{

        void getHighMerchant(String groupid,String mapPoint);
    }
    public interface Task{

        void getHighMerchant(String groupid,String mapPoint,Observer observer);
    }
}
