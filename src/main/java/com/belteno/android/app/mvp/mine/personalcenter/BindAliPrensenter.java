/*
 * Sits between the Alipay binding view and the network, where each presenter method starts one
 * request and forwards the raw reply string to the matching view callback. Code requests go to a
 * VerificationCodeTool and the bind request goes to a BindAliTask. The view parses the replies.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.mvp.yzmTool.VerificationCodeTool;
import com.belteno.android.app.net.StringObserver;

public class BindAliPrensenter implements BindAliContract.Presenter {
  BindAliContract.View mView;
  BindAliContract.Task mTask;
  private VerificationCodeTool codeTool;

  /**
   * Registers itself with the view during construction, so creating this object is enough to give
   * the view its presenter.
   */
  public BindAliPrensenter(BindAliContract.View mView) {
    this.mView = mView;
    mTask = new BindAliTask();
    mView.setPresenter(this);
    codeTool = new VerificationCodeTool();
  }

  @Override
  public void bindAccount(String account, String name) {
    // The success reply goes to the view unparsed, and failure and completion make no view call.
    mTask.bindAccount(account, name, new StringObserver() {
      @Override
      protected void onSuccess(String o) throws Exception {
        mView.onSuccess(o);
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
  public void getCode(String phone, String type) {
    codeTool.getCode(phone,type, new StringObserver() {
      @Override
      protected void onSuccess(String o) throws Exception {
        mView.onSendCode(o);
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
  public void checkCode(String phone, String code, String type) {
    // The reply goes to onCheckCode, which decides whether bindAccount runs next.
    codeTool.checkCode(phone,code,type, new StringObserver() {
      @Override
      protected void onSuccess(String o) throws Exception {
        mView.onCheckCode(o);
      }

      @Override
      protected void onFaild(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }
}
