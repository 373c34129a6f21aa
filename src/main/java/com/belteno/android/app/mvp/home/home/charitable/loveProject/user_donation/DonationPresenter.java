/*
 * Connects the donation-record view to a new DonationTask and registers itself on that view. Each
 * page request is passed to the task, and a successful reply goes to the view as its raw response
 * string.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import com.belteno.android.app.net.StringObserver;

public class DonationPresenter implements DonationRecordContract.Presenter {

    DonationRecordContract.View mView;
    DonationRecordContract.Task mTask;

    public DonationPresenter(DonationRecordContract.View view) {
        this.mView = view;
        this.mTask = new DonationTask();
        // Registering here sets the activity's presenter while it is still being built, so
        // UserDonation can call getRecods right after creating it.
        mView.setPresenter(this);
    }

    @Override
    public void getRecods(int currentPage) {

        mTask.getRecods(currentPage,new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onSuccess(response);
            }

            @Override
            protected void onFaild(Throwable error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
