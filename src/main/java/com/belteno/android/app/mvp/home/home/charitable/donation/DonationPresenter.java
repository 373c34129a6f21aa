/*
 * Connects the donation screen to its network task: each presenter call passes its arguments to
 * DonationTask together with a StringObserver. On success the observer hands the response string
 * to the matching view callback, and on failure it calls the view's shared onError. No state is
 * kept between calls, so requests may overlap and each one reports on its own.
 */
package com.belteno.android.app.mvp.home.home.charitable.donation;

import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankContract;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankTask;
import com.belteno.android.app.net.StringObserver;

public class DonationPresenter implements DonationContract.Presenter {

    DonationContract.Task mTask;
    DonationContract.View mView;
    LoveBankContract.Task bankTask;
    /**
     * The presenter hands itself to the view through setPresenter during construction, so the view
     * needs no separate wiring step.
     */
    public DonationPresenter(DonationContract.View v){
        this.mView=v;
        mView.setPresenter(this);
        mTask=new DonationTask();
        bankTask=new LoveBankTask();
    }

    @Override
    public void getCashDonation(double money) {
        mTask.getCashDonation(money, new StringObserver() {
            @Override
            protected void onSuccess(String v) throws Exception {
                // The response string is passed on unparsed, and deciding whether it means success
                // is left to the view.
                mView.onCashDonation(v);
            }

            @Override
            protected void onFaild(Throwable v) {
                mView.onError();
            }

            // Completion needs no action, since every result goes through onSuccess or onFaild.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCharityDonation(int loveBank, int month_love, String password) {
        mTask.getCharityDonation(loveBank, month_love, password, new StringObserver() {
            @Override

            protected void onSuccess(String v) throws Exception {
                mView.onCharityDonation(v);
            }

            @Override
            protected void onFaild(Throwable v) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void projectDonation(int id, final double money) {

        mTask.projectDonation(id, money, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String v) throws Exception {
                mView.onProjectDonation(v,money);
            }

            @Override
            protected void onFaild(Throwable v) {
                mView.onError();
            }
        });
    }

    @Override
    public void saveLoveHelpOrder(String projectId, double money) {
        mTask.saveLoveHelpOrder(projectId, money, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String v) throws Exception {
                mView.onSaveLoveHelpOrder(v);
            }

            @Override
            protected void onFaild(Throwable v) {
                mView.onError();
            }
        });
    }
}
