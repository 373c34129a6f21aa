/*
 * Passes each request from the view to a RegisterTask and hands each response string back to the
 * matching view callback. The constructor gives itself to the view through setPresenter before
 * creating the task. Error and completion callbacks have empty bodies, so a failed request
 * produces no view callback.
 */
package com.belteno.android.app.mvp.register;

import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter implements RegisterContract.Presenter {
  RegisterContract.View mView;
  RegisterContract.Task mTask;

  public RegisterPresenter(RegisterContract.View view) {
    mView = view;
    view.setPresenter(this);
    mTask = new RegisterTask();
  }

  @Override public void getCode(String phone) {
    // StringObserver hands the response string to onSuccess, which forwards it to
    // onGetCodeSuccess. onFaild does nothing, so the view hears nothing on failure.
    mTask.getCode(phone, new StringObserver() {
      @Override protected void onSuccess(String t) throws Exception {
        mView.onGetCodeSuccess(t);
      }

      @Override public void onComplete() {

      }

      @Override protected void onFaild(Throwable e) {

      }
    });
  }

  @Override
  public void Register(String mobile, String yzm, String password, String password2, String inviteCode) {
    // onNext forwards each emitted string to onRegister, and the other callbacks do nothing.
    mTask.Register(mobile, yzm, password, password2, inviteCode, new Observer<String>() {

      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(String t) {
        mView.onRegister(t);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void login(String phone, String pwd, String loginType, String openid, String canshu,String mode) {
    mTask.login(phone, pwd, loginType, openid, canshu,mode,new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(String t) {
        mView.loginSuccess(t);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }
}
