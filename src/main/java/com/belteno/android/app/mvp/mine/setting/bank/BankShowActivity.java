/*
 * Shows the bank card already bound to the account, using values kept in shared preferences under
 * "card_no", "card_blank_name" and "card_name". onCreate binds the views, sets up the toolbar, and
 * fills the bank label and holder name. It then writes the card number, after it passes through
 * Util.bankCardReplaceWithStar, in blocks of four characters. The screen takes no presenter.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

public class BankShowActivity extends BaseActivity {

	@BindView(R.id.toolbar_title) TextView toolbarTitle;//标题
	@BindView(R.id.toolbar) ToolbarLine toolbar;
	@BindView(R.id.iv_ccb) ImageView ivCcb;
	@BindView(R.id.tv_ccb) TextView tvCcb;
	@BindView(R.id.tv_ccbCardNumber) TextView tvCcbCardNumber;
	@BindView(R.id.tv_grantCardProvince) TextView tvGrantCardProvince;


	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_blank_card);
		ButterKnife.bind(this);

		initToolBar(toolbar, true, "");
		toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
		toolbarTitle.setText("已绑定");

		// The card number goes through Util.bankCardReplaceWithStar before it is shown, and the
		// grouping below works on that returned text.
		String cardNumber = Util.bankCardReplaceWithStar(Util.getSharedPreferences(this, "card_no"));
		String bankCard = Util.getSharedPreferences(this, "card_blank_name");
		// The stored bank name is appended directly to a fixed Chinese bank-name prefix, with no
		// separator.
		tvCcb.setText("中国建设银行"+bankCard);

		String realName = Util.nameReplaceWithStar(Util.getSharedPreferences(this, "card_name"));
		tvGrantCardProvince.setText(realName);

		// 卡号每四位插入一个空格
		String string = cardNumber.toString().trim().replace(" ", "");
		// If the number has fewer than 4 characters, the card-number view keeps the text from the
		// layout.
		if (string.length() >= 4) {
			String str2 = "";
			for (int index = 0; index < string.length(); index++) {
				String tempStr = string.charAt(index) + "";
				str2 += tempStr;
				// Adds a space after every fourth character. For example, "1234567890123456"
				// becomes "1234 5678 9012 3456 ".
				if ((index + 1) % 4 == 0) {
					str2 += " ";
				}
			}
			// The trailing space only appears when the length is a multiple of 4, and this step
			// removes it.
			if (str2.endsWith(" ")) {
				str2 = str2.substring(0, str2.length() - 1);
			}

			Spans spans= Spans.builder()
					.text(str2)
					.alignment(Layout.Alignment.ALIGN_CENTER)
					.build();

			tvCcbCardNumber.setText(spans);
		}
	}

	/**
	 * The passed presenter is ignored.
	 */
	@Override public void setPresenter(@NonNull Object presenter) {

	}
}
