/*
 * A form screen for binding a bank card. onCreate creates BindBlankPresenter, which registers
 * itself through setPresenter and fills mPresenter. It then styles a transparent toolbar and
 * attaches a formatter that groups the card number in fours. The holder-name field is limited to
 * Chinese characters, and the province and city lists are loaded from shared preferences. The city
 * picker writes proId and cityId, which the submit handler checks and passes on. The submit
 * handler strips spaces from the card number and calls mPresenter.onBindBlank. The presenter
 * reports the response back through onSuccess.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.BindBlankEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.BindBlankResultDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.City;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.List;

public class BindBankActivity extends BaseActivity<BindBlankCardContract.Presenter> implements BindBlankCardContract.View{

	@BindView(R.id.frame_layout) FrameLayout frameLayout;
	@BindView(R.id.scrollView) ObservableScrollView scrollView;
	@BindView(R.id.refreshLayout) TwinklingRefreshLayout refreshLayout;
	@BindView(R.id.toolbar_title) TextView toolbarTitle;
	@BindView(R.id.toolbar) ToolbarLine toolbar;
	@BindView(R.id.pro_city) TextView proCity;
	@BindView(R.id.choose_city_data) RadiusLinearLayout chooseCityData;
	@BindView(R.id.card_number) ClearEditText cardNumber;
	@BindView(R.id.real_name) EditText realName;
	@BindView(R.id.bank_name) EditText bankName;
	@BindView(R.id.bind_blank) RadiusTextView bindBlank;

	/*省级集合*/
	private List<String> options1Items = new ArrayList<>();
	private List<String> options1ItemsId = new ArrayList<>();
	/*市级集合*/
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
	//省、市id
	private String proId = "", cityId = "";

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bank_card);
		ButterKnife.bind(this);
		toolbarTitle.setText("绑定银行卡");
		// This must come before any click on bindBlank, because the presenter constructor is what
		// assigns mPresenter through setPresenter.
		new BindBlankPresenter(this);

		initToolBar(toolbar, true, "");
		toolbar.setNavigationIcon(R.mipmap.ic_jszb_white_back);
		toolbar.setRecourseColor("#00000000");
		toolbar.setBackgroundResource(R.color.transparent);
		toolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.white));

		//弹性滑动处理
		scrollView.setZoomView(frameLayout);
		refreshLayout.setEnableRefresh(false);// 下拉刷新
		refreshLayout.setEnableLoadmore(false);// 上拉加载

		//格式化银行卡（四个数字一个空格）
		cardNumber.addTextChangedListener(watcher);

		//判断输入是否为中文
		InputFilter inputFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					if (!Pinyin.isChinese(source.charAt(i))) {
						//非中文不显示
						return "";
					}
				}
				return null;
			}
		};
		realName.setFilters(new InputFilter[]{inputFilter});

		//初始化城市数据
		initJsonData();
		chooseCityData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPickerView();
			}
		});

		bindBlank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(cardNumber.getText().toString().trim())){
					ToastUtils.show("请输入银行卡号");
					return;
				}
				if (TextUtils.isEmpty(realName.getText().toString().trim())){
					ToastUtils.show("请输入持卡人姓名");
					return;
				}
				// This blocks submission only when both ids are empty. The picker always sets the
				// two together.
				if (TextUtils.isEmpty(proId) && TextUtils.isEmpty(cityId)){
					ToastUtils.show("请选择开户城市");
					return;
				}

				String cardNo = cardNumber.getText().toString().trim();
				// Removes the spaces that the watcher inserted, so the number is sent as
				// continuous characters.
				String replace = cardNo.replaceAll(" ", "");
				mPresenter.onBindBlank(replace,realName.getText().toString().trim(),
						bankName.getText().toString().trim(),proId,cityId);
			}
		});
	}

	//格式化银行卡（四个数字一个空格）
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The text is re-grouped from scratch on every change. For example, typing "12345"
			// yields "1234 5". Text under 4 characters is left as typed.
			String string = s.toString().trim().replace(" ", "");
			if (string.length() >= 4) {
				// The listener is detached while setText runs, so its own change does not call
				// afterTextChanged again. It is then reattached.
				cardNumber.removeTextChangedListener(watcher);
				String str2 = "";
				for (int index = 0; index < string.length(); index++) {
					String tempStr = string.charAt(index) + "";
					str2 += tempStr;
					if ((index + 1) % 4 == 0) {
						str2 += " ";
					}
				}
				if (str2.endsWith(" ")) {
					str2 = str2.substring(0, str2.length() - 1);
				}
				cardNumber.setText(str2);
				cardNumber.addTextChangedListener(watcher);
				// Moves the cursor to the end, because setText would otherwise change where the
				// cursor sits.
				cardNumber.setSelection(cardNumber.getText().toString().length());
			}
		}
	};

	private void ShowPickerView() {
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 and option2 are positions in the picker lists. The same positions in
                // the id lists give the matching ids.
                proId = options1ItemsId.get(options1);
                cityId = options2ItemsId.get(options1).get(option2);
                // This local variable holds the display text, which is the province name followed
                // directly by the city name. It does not change the proId field set above.
                String proId = options1Items.get(options1)+options2Items.get(options1).get(option2);
                proCity.setText(proId);
            }
        }).setTitleText("城市选择")
				.setDividerColor(Color.BLACK)
				.setTextColorCenter(Color.BLACK)
				.setOutSideCancelable(false)
				.build();
		pvOptions.setPicker(options1Items, options2Items);
		pvOptions.show();
	}

	private void initJsonData() {//解析数据
		// Parses the JSON array stored under "city_data_all" into City objects. Each object is a
		// province whose getCitys gives its cities.
		List<City> cityList = JSONArray.parseArray(Util.getSharedPreferences(this, "city_data_all"),City.class);

		for (int i = 0; i < cityList.size(); i++) {//遍历省份
			options1Items.add(cityList.get(i).getName());
			options1ItemsId.add(cityList.get(i).getCity_id());
			ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
			ArrayList<String> mCityCode = new ArrayList<>();
			ArrayList<ArrayList<String>> province = new ArrayList<>();//该省的所有地区列表（第三级）
			ArrayList<ArrayList<String>> pro = new ArrayList<>();
			// For each city, its name and id are added at the same position in cities and
			// mCityCode. This keeps picker positions and ids aligned.
			for (int c = 0; c < cityList.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
				String cityName = cityList.get(i).getCitys().get(c).getName();
				mCityCode.add(cityList.get(i).getCitys().get(c).getCity_id());
				cities.add(cityName);
				ArrayList<String> city = new ArrayList<>();//该城市的所有地区列表
				ArrayList<String> codes = new ArrayList<>();
				for (int d = 0; d < cityList.get(i).getCitys().get(c).getCitys().size(); d++) {
					String areaName = cityList.get(i).getCitys().get(c).getCitys().get(d).getName();
					String areaCode = cityList.get(i).getCitys().get(c).getCitys().get(d).getCity_id();
					city.add(areaName);
					codes.add(areaCode);
				}
				province.add(city);
				pro.add(codes);
			}
			options2Items.add(cities);
			options2ItemsId.add(mCityCode);
		}
	}

	@Override public void onSuccess(String result) {
		// Reads the response's "success" flag. On success, the dialog gets an empty message and a
		// BindBlankEvent is posted on the default Bus. Otherwise, the dialog shows the response's
		// "status" text.
		JSONObject jsonObject = JSON.parseObject(result);
		boolean success = jsonObject.getBoolean("success");
		if (success){
			BindBlankResultDialog.newInstance(success,"").show(getSupportFragmentManager());
			Bus.getDefault().post(new BindBlankEvent());
		}else {
			String status = jsonObject.getString("status");
			BindBlankResultDialog.newInstance(success,status).show(getSupportFragmentManager());
		}
	}

	@Override public void setPresenter(@NonNull BindBlankCardContract.Presenter presenter) {
		// checkNotNull throws if a null presenter is passed.
		this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
	}
}
