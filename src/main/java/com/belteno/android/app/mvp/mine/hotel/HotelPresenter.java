/*
 * Connects the hotel view to HotelTask. The constructor creates the task and registers itself
 * through the view's setPresenter, so the view has a presenter as soon as this object exists. Each
 * request passes a StringObserver whose onSuccess forwards the raw response string to the view.
 * onComplete and onFaild do nothing, so the view hears only about successful responses.
 */
package com.belteno.android.app.mvp.mine.hotel;

import com.belteno.android.app.net.StringObserver;

public class HotelPresenter implements HotelContract.Presenter {
    HotelContract.View mView;
    HotelContract.Task mTask;

    public HotelPresenter(HotelContract.View view) {
        this.mView = view;
        mTask = new HotelTask();
        mView.setPresenter(this);
    }

    @Override
    public void getHotelRoom(String shopid, final String start_time, final String end_time) {
        mTask.getHotelRoom(shopid, start_time, end_time, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onHotelSuccess(s,start_time,end_time);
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
    public void getHotelOrderConfirm(String order_goods) {
        mTask.getHotelOrderConfirm(order_goods, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onHotelOrderSuccess(s);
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
