/*
 * Connects AddressContract.View to AddressTask: each method hands the task a StringObserver that
 * forwards the raw response string to one View callback. Deletes and saves both report through
 * onAddSuccess, and the detail request reports through onSuccessList. Only the list request shows
 * a toast on failure, and only saveAddress drives the loading indicator; other failures are
 * dropped.
 */
package com.belteno.android.app.mvp.mine.address;

import com.belteno.android.app.net.StringObserver;
import com.hjq.toast.ToastUtils;

public class AddressPresneter implements AddressContract.Presenter {
    AddressContract.View mView;
    AddressContract.Task mTask;

    /**
     * Creates its own AddressTask and registers itself with the view, so constructing the
     * presenter is all a view needs to do to get one.
     */
    public AddressPresneter(AddressContract.View view) {
        this.mView = view;
        mTask = new AddressTask();
        mView.setPresenter(this);
    }

    @Override
    public void getUserAddressList(String addressType) {
        mTask.getUserAddressList(addressType, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onSuccessList(data);
            }


            @Override
            protected void onFaild(Throwable e) {
                // Shown for any failure of the list request; the view is not called, so its old
                // list stays.
                ToastUtils.show("网络不给力");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteAddress(int addressId) {
        mTask.deleteAdress(addressId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onAddSuccess(data);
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
    public void getAddressDetail(int addressId) {
        mTask.getAddressDetail(addressId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                // Delivered through onSuccessList, the same callback the list request uses.
                mView.onSuccessList(data);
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
    public void modifyAddress(Object vo) {
        mTask.modifyAddress(vo, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onModifySuccess(data);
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
    public void saveAddress(Object vo) {
        // The loading indicator shown here is hidden in onFaild or in onComplete, whichever ends
        // the request.
        mView.showLoadding();
        mTask.saveAddress(vo, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onAddSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
