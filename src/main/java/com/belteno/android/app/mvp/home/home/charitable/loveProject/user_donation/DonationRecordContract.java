/*
 * Declares the three roles of the donation-record screen: a Task that fetches one page into an
 * observer, a Presenter that requests a page, and a View that receives the raw response.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface DonationRecordContract {

    interface Task {
        void getRecods(int currentPage,Observer observer);
    }

    interface Presenter extends BasePresenter {
        void getRecods(int currentPage);

    }

    interface View extends BaseView<Presenter> {
        void onSuccess(String response);
    }
}
