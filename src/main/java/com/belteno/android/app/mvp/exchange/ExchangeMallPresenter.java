/*
 * Connects an exchange mall view to an ExchangeMallTask. For each presenter call, the task gets a
 * StringObserver that forwards the string response, or a failure signal, back to the view. The
 * constructor registers the presenter on the view through setPresenter, so creating it wires both
 * sides.
 */
package com.belteno.android.app.mvp.exchange;

import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.net.StringObserver;

public class ExchangeMallPresenter implements ExchangeMallContract.Presenter {

    ExchangeMallContract.View mView;
    ExchangeMallContract.Task mTask;
    /**
     * The view must be non-null, since setPresenter is called on it at once.
     */
    public ExchangeMallPresenter(ExchangeMallContract.View mView) {
        this.mView = mView;
        mTask = new ExchangeMallTask() ;
        mView.setPresenter(this);
    }

    @Override
    public void getShopDetail(String shopId) {
        // A successful response reaches the view through onSuccess, and a failure through onError.
        mTask.getShopDetail(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onSuccess(response);

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }


        });
    }

    @Override
    public void getGoodSpec(String goodsId,final ShopDetailRecommendVo detailRecommendVo) {

        mTask.getGoodsSpec(goodsId, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onGoodSpecSuccess(response,detailRecommendVo);

            }

            @Override
            public void onComplete() {

            }

            // Both requests share the view's single onError, so the view cannot tell which call
            // failed.
            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }


        });

    }
}
