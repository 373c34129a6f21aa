/*
 * Declares the three roles of the address screen. Task sends requests and reports to an RxJava
 * Observer; Presenter takes plain arguments and wraps the Task; View receives each response as the
 * raw JSON string. The Object parameters are cast to AddressVo by AddressTask.
 */
package com.belteno.android.app.mvp.mine.address;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface AddressContract {
    interface Task {

        void getUserAddressList(String addressType, Observer ob);

        void deleteAdress(int addressId, Observer ob);

        void getAddressDetail(int addressId, Observer ob);

        void modifyAddress(Object obj, Observer ob);

        void saveAddress(Object obj, Observer ob);

    }

    interface Presenter extends BasePresenter {

        void getUserAddressList(String addressType);

        void deleteAddress(int addressId);

        void getAddressDetail(int addressId);

        void modifyAddress(Object vo);

        void saveAddress(Object vo);
    }

    interface View extends BaseView<Presenter> {

        void onSuccessList(String data);

        void onAddSuccess(String data);

        void onModifySuccess(String data);
    }
}
