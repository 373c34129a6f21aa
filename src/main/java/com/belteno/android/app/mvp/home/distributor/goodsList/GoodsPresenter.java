/*
 * Links the goods screen to GoodsTask. The view creates it, and it builds its own task and
 * registers itself with the view, so the view can call it right after construction. Each request
 * hands the task a StringObserver bound to the view.
 */
package com.belteno.android.app.mvp.home.distributor.goodsList;

import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;

/**
 * Forwards task results to the view, and failures to the view's onError. Completion is ignored.
 */
public class GoodsPresenter implements DistributorGoodContract.Presenter {

    DistributorGoodContract.View mView;
    DistributorGoodContract.Task mTask;

    public GoodsPresenter(DistributorGoodContract.View view) {
        mView = view;
        mTask = new GoodsTask();
        // Registering here is what sets the activity's mPresenter.
        mView.setPresenter(this);
    }


    @Override
    public void getGoodsList(String token, String session) {
        mTask.getGoodsList(token, session, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onSuccess(s);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getGoodSpec(String goodsid, final GoodsVo detailRecommendVo) {
        mTask.getGoodsSpec(goodsid, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onGoodSpecSuccess(s,detailRecommendVo);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
