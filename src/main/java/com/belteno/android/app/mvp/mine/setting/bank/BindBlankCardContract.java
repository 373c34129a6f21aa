/*
 * Declares the three roles in the bank-card binding flow. Task sends the request and reports to an
 * RxJava Observer. Presenter takes the form values. View receives the raw response string.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface BindBlankCardContract {

	interface Task{
		void onBindBlank(String card_no, String real_name, String bank_name, String proId, String cityId, Observer observer);
	}

	interface Presenter extends BasePresenter{
		void onBindBlank(String card_no, String real_name, String bank_name, String proId, String cityId);
	}

	interface View extends BaseView<Presenter>{
		void onSuccess(String result);
	}
}
