/*
 * Connects the scan screen to CaptureTask. The constructor registers itself with the view.
 * getShopDetail forwards the request and passes the raw reply, with the caller's type and money,
 * back to onShopDetailSuccess.
 */
package com.belteno.android.app.zxing;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

public class CapturePresenter implements CaptureContract.Presenter {
    CaptureContract.View mView;
    CaptureContract.Task mTask;

    public CapturePresenter(CaptureContract.View view) {

        mView = view;
        mTask = new CaptureTask();
        // This registration is the only way the activity receives its presenter.
        view.setPresenter(this);
    }

    @Override
    public void getShopDetail(String shopid, String mapPoint, final int type, final String money) {
            mTask.getShopDetail(shopid, mapPoint, new StringObserver() {

                @Override
                protected void onSuccess(String result) throws Exception {

                    mView.onShopDetailSuccess(result, type, money);
                }

                @Override
                protected void onFaild(Throwable errorMsg) {
                    // On failure the view is not called; only a server-error toast is shown.
                    ToastUtils.show("服务器异常");
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public void getVipPlus() {
    }
}
