/*
 * Defines the three roles of the donation screen: a Task that sends each donation request and
 * reports to an RxJava Observer, a Presenter that the screen calls with the same arguments minus
 * the observer, and a View that receives the raw response string or an error.
 */
package com.belteno.android.app.mvp.home.home.charitable.donation;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface DonationContract {

    interface Task{
        void getCashDonation(double money, Observer observer);
        void getCharityDonation(int loveBank,int month_love,String password,Observer observer);
        void projectDonation(int id,double money,Observer observer);
        void saveLoveHelpOrder(String projectId,double money,Observer observer);
    }

    interface Presenter extends BasePresenter{
        void getCashDonation(double money);
        void getCharityDonation(int loveBank,int month_love,String password);
        void projectDonation(int id,double money);
        void saveLoveHelpOrder(String projectId,double money);
    }

    interface View extends BaseView<Presenter>{
        void onCashDonation(String v);
        void onCharityDonation(String v);
        void onError();
        /**
         * money is handed back with the response so the view knows which amount it submitted.
         */
        void onProjectDonation(String v,double money);
        void onSaveLoveHelpOrder(String v);
    }
}
