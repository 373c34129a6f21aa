/*
 * Contract for the "mine" screen: the presenter requests plus info or user info, the task delivers
 * raw String results to RxJava Observers, and the view gets success or login-failure callbacks.
 */
package com.belteno.android.app.mvp.mine;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface MineContract {
  interface View extends BaseView<MineContract.Presenter>{

    void onPlusSuccess(String info);

    void onSuccess(String s);

    void loginFaild();
  }
  interface Presenter extends BasePresenter{

    void getPlusInfo();

    void getUserInfo(String userId);
  }
  interface Task {
    void getPlus(Observer<String> observer);

    void getUserInfo(String userId, Observer<String> observer);
  }
}
