package com.belteno.android.app.mvp.tourism.contract;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The constructor creates its own TourisTask and registers itself with the view, so the view holds
 * its presenter once construction ends.
 */
public class TourisPresenter implements TourismContract.Presenter {
    TourismContract.Task mTask;

    TourismContract.View mView;

    public TourisPresenter(TourismContract.View view){
        mView = view;
        mTask = new TourisTask();
        view.setPresenter(this);
    }

    @Override
    public void getTravelDateAndPrice(Object goodsid) {
        // A successful response reaches the view through onTravelDateAndPrice; onFaild notifies the
        // view through onError.
        mTask.getTravelDateAndPrice(goodsid, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onTravelDateAndPrice(response);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                ToastUtils.show("手机网络不佳,请检查网络");
            }
        });
    }

    @Override
    public void submitCart(final Object json) {
        mTask.submitCart(json, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The submitted object goes back with the body so the view can match the reply
                    // to its request. An IOException while reading the body is logged and reported to the view.
                    mView.onSuccess(responseBody.string(),json);
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view is notified first, then the same network toast shows for any error.
                mView.onError();
                ToastUtils.show("手机网络不佳,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
