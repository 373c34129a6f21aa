/*
 * Links the form screen to the network task. The constructor registers this presenter on the view
 * and creates a BindBlankTask. onBindBlank forwards the form values and hands the successful
 * response text to View.onSuccess.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import com.belteno.android.app.net.StringObserver;

public class BindBlankPresenter implements BindBlankCardContract.Presenter{

	BindBlankCardContract.View mView;
	BindBlankCardContract.Task mTask;

	public BindBlankPresenter(BindBlankCardContract.View mView) {
		this.mView = mView;
		// Because setPresenter runs inside the constructor, the view holds this presenter as soon
		// as construction returns.
		mView.setPresenter(this);
		mTask = new BindBlankTask();
	}

	@Override
	public void onBindBlank(String card_no, String real_name, String bank_name, String proId, String cityId) {
		mTask.onBindBlank(card_no,real_name,bank_name,proId,cityId, new StringObserver() {
			@Override protected void onSuccess(String result) throws Exception {
				mView.onSuccess(result);
			}

			@Override public void onComplete() {

			}

			// A failure ends here without calling the view, so the screen gets no callback on
			// error.
			@Override protected void onFaild(Throwable e) {

			}
		});
	}
}
