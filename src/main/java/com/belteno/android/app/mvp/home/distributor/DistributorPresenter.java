/*
 * Connects the distributor screen to its network tasks. Each method starts one request with a
 * fresh StringObserver whose success handler passes the result string, plus any caller-supplied
 * context, to one View callback. Shop requests go through a DistributorTask and the user info
 * request goes through a MineTask; the constructor creates both.
 */
package com.belteno.android.app.mvp.home.distributor;

import android.view.MenuItem;

import com.belteno.android.app.mvp.mine.MineContract;
import com.belteno.android.app.mvp.mine.MineTask;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.net.StringObserver;

/**
 * Sends each request to a task and hands the raw response string to the matching View callback.
 * A failed shop detail reaches View.onError; the other failure and completion handlers are empty.
 */
public class DistributorPresenter implements DistributorContract.Presenter {

    DistributorContract.View mView;
    DistributorContract.Task mTask;
    /**
     * Taken from the mine module and used only by getUserInfo.
     */
    MineContract.Task userInfo;

    public DistributorPresenter(DistributorContract.View view) {
        this.mView = view;
        // Registration happens before the tasks exist, so a view that starts a request from inside
        // setPresenter would reach a null task.
        view.setPresenter(this);
        mTask = new DistributorTask();
        userInfo = new MineTask();
    }


    @Override
    public void getShopDetail(String shopId) {
        mTask.getShopDetail(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // Forwarded as received; parsing the string is left to the view.
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable e) {
                // Only this request tells the view about a failure, and the throwable itself is
                // not passed on.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getShopActivity(String shopId) {
        mTask.getShopActivity(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onActivitySuccess(result);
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
    public void collection(String shopId, MenuItem item, boolean isTop) {
        mTask.collection(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // item and isTop are captured by the observer and handed back as given, so the
                // view can change the same menu item once the server answers; on failure the item
                // is left as it was.
                mView.onCollectionSuccess(result,item,isTop);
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
    public void delCollection(String shopId, MenuItem item, boolean isTop) {
        mTask.delCollection(shopId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // Passes item and isTop through in the same way as collection, but reports through
                // onCancelCollection.
                mView.onCancelCollection(result,item,isTop);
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
    public void getDistributorRecommendList() {
        mTask.getDistributorRecommendList(new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onRecommendList(result);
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
    public void getGoodSpec(String goodId,ShopDetailRecommendVo recommendVo) {
        mTask.getGoodsSpec(goodId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // recommendVo is passed along unchanged so the view can match the returned specs
                // to the item that asked for them.
                mView.onGoodSpecSuccess(result,recommendVo);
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
    public void getUserInfo(String cityId) {
        // cityId is handed straight to the mine module's user info request.
        userInfo.getUserInfo(cityId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onUserInfo(result);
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
