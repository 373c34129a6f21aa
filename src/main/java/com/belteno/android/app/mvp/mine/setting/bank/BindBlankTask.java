/*
 * Puts the form values into a map under the server's field names. It then posts the map to
 * "agentUser/bindBank" through the shared RetrofitManager instance, and the result goes to the
 * given Observer.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BindBlankTask implements BindBlankCardContract.Task{
	@Override
	public void onBindBlank(String card_no, String real_name, String bank_name, String proId, String cityId, Observer observer) {
		Map<String, Object> map = new HashMap<>();
		// card_no arrives with its display spaces already removed by BindBankActivity.
		map.put("plus_bank_cardno",card_no);
		map.put("plus_bank_username",real_name);
		map.put("plus_bank_name",bank_name);
		// The province and city values are the ids chosen in the picker, not the displayed names.
		map.put("plus_pro",proId);
		map.put("plus_city",cityId);

		RetrofitManager. getInstance().post("agentUser/bindBank", map, observer);
	}
}
