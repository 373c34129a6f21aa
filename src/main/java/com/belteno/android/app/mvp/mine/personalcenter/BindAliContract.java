/*
 * Declares the three roles of the Alipay binding screen: a task that performs the bind request, a
 * presenter the view calls, and a view that receives each raw reply.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface BindAliContract {

  /**
   * Only the bind call lives in the task; the presenter sends and checks codes through its own
   * tool.
   */
  interface Task {
    void bindAccount(String account,String name,Observer observer);
  }

  interface Presenter extends BasePresenter{
    void bindAccount(String account,String name);
    void getCode(String phone,String type);
    void checkCode(String phone,String code,String type);
  }

  interface View extends BaseView<Presenter>{
    void onSuccess(String result);
    void onSendCode(String result);
    void onCheckCode(String result);
  }
}
