/*
 * Connects the reservation view to two back ends: the task that posts the reservation and
 * VerificationCodeTool for SMS codes. Each presenter method passes an anonymous observer. On
 * success, that observer hands the raw reply string to the matching view callback, and the view
 * parses it. The view calls getCode first and checkCode on submit, and it calls submitReserveOrder
 * only after a successful check reply.
 */
package com.belteno.android.app.mvp.shop.DirectPay;

import com.belteno.android.app.mvp.yzmTool.VerificationCodeTool;
import com.belteno.android.app.net.StringObserver;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ReserveOrderPresenter implements ReserveOrderContract.Presenter{
    ReserveOrderContract.Task mTask;
    ReserveOrderContract.View mView;
    VerificationCodeTool tool;
    /**
     * Creates its own task and code tool, then registers itself with the view through
     * setPresenter. The view's presenter field is therefore set as soon as this constructor
     * returns, and the caller need not keep the new object.
     */
    public ReserveOrderPresenter(ReserveOrderContract.View mView){
        this.mView=mView;
        mTask=new ReserveOrderTask();
        tool=new VerificationCodeTool();
        mView.setPresenter(this);
    }
    @Override
    public void submitReserveOrder(String reserveData) {
        // onNext hands the reply to the view. A failed submit shows the network hint, and
        // completion is ignored.
        mTask.submitReserveOrder(reserveData, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // If reading the body throws IOException, the network hint is shown.
                    mView.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("手机网络不佳,请检查网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCode(String phone, String type) {
        // The type string is passed to the code tool unchanged; the view always sends "1".
        tool.getCode(phone, type, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                mView.onGetCodeSuccess(json);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    @Override
    public void checkCode(String phone, String code, String type) {
        // A successful reply goes to onCheckCodeSuccess, which in the view is the step that builds
        // and submits the reservation.
        tool.checkCode(phone, code, type, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                mView.onCheckCodeSuccess(json);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }
}
