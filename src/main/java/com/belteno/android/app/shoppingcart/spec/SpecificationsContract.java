/*
 * Declares the view, presenter and task roles of the goods specification screen. The presenter
 * calls Task.getSpec with an observer and reports the raw JSON string or an error back to View.
 */
package com.belteno.android.app.shoppingcart.spec;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface SpecificationsContract {
    interface View extends BaseView<Presenter> {

        void onSuccess(String jsonStr);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getSpec(long goodsId);
    }

    interface Task {
       void getSpec(long goodsId,Observer observer);
    }


}
