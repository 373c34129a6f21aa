/*
 * Screen where the user enters an amount to recharge and then confirms it, which starts an order
 * and opens the payment chooser. onCreate inflates the layout, binds the views and calls initView.
 * initView sets up the toolbar, the summary text, the input watcher and the balance request. The
 * watcher keeps the summary line in step with the typed amount. The confirm tap posts the amount
 * and, on success, passes the returned order number and amount to BlackCardChoosePay. Both the
 * toolbar back arrow and the system back button ask for confirmation through a dialog before the
 * screen finishes.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.blackcard.pay.BlackCardChoosePay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class BlackDrillRechargeActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.et_rechargeAmount)
    EditText etRechargeAmount;
    @BindView(R.id.tv_blackDrillRest)
    TextView tvBlackDrillRest;
    @BindView(R.id.tv_rechargeAmount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_makeSure)
    TextView tvMakeSure;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    /**
     * Rebuilt on every back request, so only the most recently shown dialog is referenced.
     */
    private CancelRechargeDialog cancelRechargeDialog;
    private UserVipPlusInfo userVipPlusInfo;
    /**
     * Set from the buy response just before the payment screen is started.
     */
    private String orderNo;
    /**
     * Per-segment text sizes and color resources handed to Util.getSpan together with the summary
     * segments. The colors alternate between two resources, so the amount segments can be colored
     * differently from the fixed labels.
     */
    int[] sizes = new int[]{11, 11, 11, 11, 11, 11};
    int[] colors = new int[]{R.color.color_ff333333, R.color.color_ffce3a26, R.color.color_ff333333,
            R.color.color_ffce3a26, R.color.color_ff333333};

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_drill_recharge);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("黑钻充值");
        initToolBar(toolbar, true, "");

        // The summary starts at zero until the user types; the same five-segment layout is reused
        // on every edit.
        String[] texts = new String[]{"充值", "  0", "黑钻\n价值", "  0", "元"};
        tvRechargeAmount.setText(Util.getSpan(texts, sizes, colors));

        // Only afterTextChanged does any work. It resets the summary when the field is empty,
        // trims excess decimals, or echoes the typed amount into both amount slots.
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    String[] texts = new String[]{"充值", " 0 ", "黑钻\n价值", " 0 ", "元"};
                    tvRechargeAmount.setText(Util.getSpan(texts, sizes, colors));
                } else {

                    // Limit input to two decimal places
                    if (s.toString().contains(".")) {
                        // The substring runs from the dot to the end, so more than three
                        // characters means more than two decimals. For example, "12.345" gives
                        // ".345", whose length is 4.
                        if (s.toString().substring(s.toString().indexOf(".")).length() > 3) {
                            // setText fires this watcher again with the shortened text, and that
                            // second pass updates the summary. The return stops this pass from
                            // drawing the summary with the longer text.
                            etRechargeAmount.setText(Util.twoString(s.toString().trim()));
                            return;
                        }
                    }

                    String[] texts = new String[]{"充值", " " + s.toString() + " ", "黑钻\n价值", " " + s.toString() + " ", "元"};
                    tvRechargeAmount.setText(Util.getSpan(texts, sizes, colors));
                    // Keeps the cursor at the end of the field, including after the text has been
                    // replaced by the decimal trim.
                    etRechargeAmount.setSelection(s.length());
                }
            }
        });
        // The balance line fills in asynchronously. If the request fails, it keeps its layout
        // text.
        getUserPlusInfo();
    }

    private void getUserPlusInfo() {
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String value) throws Exception {
                JSONObject jsonObject = JSON.parseObject(value);
                // Only a response flagged as successful updates the cached info and the balance
                // text; any other response is silently ignored.
                if (jsonObject.getBoolean("success")) {
                    userVipPlusInfo = JSONObject.parseObject(jsonObject.getString("result"), UserVipPlusInfo.class);
                    tvBlackDrillRest.setText("当前账户黑钻余额    " + Util.decimalFormat(userVipPlusInfo.getPlus_scores_total()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The toolbar's home arrow opens the same cancel dialog as the back button. Returning true
     * marks every menu item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            cancelRechargeDialog = new CancelRechargeDialog(this, new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // The dialog reports its choice as an integer, and only 1 closes the screen;
                    // any other value leaves the user on the form.
                    if (integer == 1) {
                        finish();
                    }
                }
            });
            cancelRechargeDialog.show();
        }
        return true;
    }

    @OnClick(R.id.tv_makeSure)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_makeSure:
                // Stays 0 when the text does not parse, so the check below rejects both empty and
                // non-numeric input with the same toast.
                double money = 0;
                try {
                    money = Double.parseDouble(etRechargeAmount.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as "." alone, is treated as zero.
                }
                if (TextUtils.isEmpty(etRechargeAmount.getText()) || money == 0) {
                    ToastUtils.show("请输入充值黑钻额度");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // The text is parsed a second time here. This cannot throw, because the zero check
                // above already returned on unparseable text.
                params.put("money", Double.parseDouble(etRechargeAmount.getText().toString()));
                // The mode is sent as a fixed string on every request from this screen.
                params.put("mode", "2");
                RetrofitManager.getInstance().post("vipPlus/buyPlusPoints", params, new StringObserver() {
                    @Override
                    protected void onFaild(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(String value) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(value);
                        if (jsonObject.getBoolean("success")) {
                            JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("result"));
                            // The amount passed to the payment screen is the one the server
                            // returns, not the locally typed value. Each confirmed tap requests a
                            // new order.
                            orderNo = jsonObject1.getString("orderNo");
                            Intent intent = new Intent(BlackDrillRechargeActivity.this, BlackCardChoosePay.class);
                            intent.putExtra("pay", jsonObject1.getDouble("amount"));
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }
    }

    /**
     * Replaces the default back behavior, so the screen closes only after the dialog returns 1.
     */
    @Override
    public void onBackPressedSupport() {
        hideKeyboard();
        cancelRechargeDialog = new CancelRechargeDialog(this, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    finish();
                }
            }
        });
        cancelRechargeDialog.show();

    }
}
