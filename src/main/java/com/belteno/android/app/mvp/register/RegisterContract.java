/*
 * Groups the three roles of the register flow. The presenter takes user input, the task sends
 * requests and reports back through an RxJava Observer, and the view receives raw response
 * strings. Each request (code, register, login) passes from presenter to task and returns through
 * one view callback.
 */
package com.belteno.android.app.mvp.register;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface RegisterContract {

  interface View extends BaseView<Presenter> {
    void onGetCodeSuccess(String response);

    void onRegister(String response);

    void loginSuccess(String response);
  }

  interface Presenter extends BasePresenter {
    void getCode(String phone);

    void Register(String phone, String code, String password, String password2, String yaoqingma);

    void login(String phone,String pwd,String loginType,String openid,String canshu,String mode);
  }

  interface Task {
    void getCode(String phone, Observer observer);

    void Register(String phone, String code, String password, String password2, String yaoqingma,
        Observer observer);

    void login(String phone,String pwd,String loginType,String openid,String canshu,String mode,Observer observer);

  }
}
