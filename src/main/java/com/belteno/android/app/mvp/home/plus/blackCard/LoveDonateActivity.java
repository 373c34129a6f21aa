/*
 * Lets the user enter an amount and donate it in two server steps. A text watcher keeps the donate
 * button's label in step with the typed amount. A click checks the amount and posts it to
 * lovefund/confirmLoveFund to get an order number. If the cached vip_plus_info says a payment
 * password is set, it then opens a PayFragment, and the password callback posts the order number,
 * amount and password to vipPlus/plusPay. The orderNo and payFragment fields carry state from the
 * first response into that callback.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.home.home.charitable.CharitableResult;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.PayFragment;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱心捐赠
 */

public class LoveDonateActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.ret_loveDonate)
    RadiusEditText retLoveDonate;
    @BindView(R.id.tv_donate)
    TextView tvDonate;
    /**
     * Kept as a field so the plusPay response handler can clear the dialog's password input or
     * dismiss it.
     */
    private PayFragment payFragment;
    /**
     * Set from the confirmLoveFund result, then read by the password callback and passed to
     * CharitableResult; it stays null until that first request succeeds.
     */
    private String orderNo;

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_donate);
        // Must follow setContentView so the annotated views exist in the inflated layout; initView
        // dereferences them right after.
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("爱心捐赠");
        initToolBar(toolbar,true,"");
        // Matches the label the watcher writes for empty text, so the button reads the same before
        // typing and after the field is cleared.
        tvDonate.setText("捐赠0黑钻 确认捐赠");
        retLoveDonate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                      // The raw text is echoed into the label without parsing; typing 12.5 puts
                      // 12.5 in the label, and any text is echoed because validation happens only
                      // on click.
                      if (TextUtils.isEmpty(editable.toString())){
                          tvDonate.setText("捐赠0黑钻 确认捐赠");
                      }else {
                          tvDonate.setText("捐赠"+editable.toString()+"黑钻 确认捐赠");
                      }
            }
        });
    }

    @OnClick(R.id.tv_donate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_donate:
                // Empty, zero or non-numeric amounts stop here before any request. The ||
                // short-circuits, so parseDouble only runs on non-empty text.
                try {
                    // A value that parses to zero is rejected like empty text; for example "0.00"
                    // stops here, while "5" continues to the request.
                    if (TextUtils.isEmpty(retLoveDonate.getText().toString())||Double.parseDouble(retLoveDonate.getText().toString())==0){
                        ToastUtils.show("捐赠黑钻为空");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show("捐赠黑钻为空");
                    return;
                }
                // Reads the plus info that MineVipPlusActivity caches under vip_plus_info; its
                // password flag picks the branch once the order exists.
                UserVipPlusInfo userVipPlusInfo = Hawk.get("vip_plus_info");
                Map<String,Object> map = new HashMap<>();
                // The amount goes out as a Double parsed again from the field, which has already
                // passed the check above.
                map.put("loveFund",Double.parseDouble(retLoveDonate.getText().toString()));
                map.put("payType","0");
                // Creates the order on the server; the payment dialog opens only from this
                // request's success response.
                RetrofitManager.getInstance().post("lovefund/confirmLoveFund", map, new StringObserver() {
                    @Override
                    protected void onSuccess(String s) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getBoolean("success")) {
                            // The result field holds a JSON string of its own, hence the second
                            // parse before orderNo can be read.
                            JSONObject object = JSONObject.parseObject(jsonObject.getString("result"));
                            orderNo = object.getString("orderNo");
                            if (userVipPlusInfo.isPlus_password_is_set()) {//是否设置黑钻支付密码
                                // The amount is read from the field again when the response
                                // arrives, so the dialog shows whatever the field holds at that
                                // moment.
                                payFragment = PayFragment.newInstance(Double.parseDouble(retLoveDonate.getText().toString()));
                                payFragment.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
                                    @Override
                                    public void onInputFinish(String result) {
                                        // The pay request combines the stored orderNo, the field's
                                        // current amount and the password just entered.
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("order_no", orderNo);
                                        params.put("payMoney", Double.parseDouble(retLoveDonate.getText().toString()));
                                        params.put("password", result);
                                        RetrofitManager.getInstance().post("vipPlus/plusPay", params, new StringObserver() {
                                            @Override
                                            protected void onSuccess(String s) throws Exception {
                                                JSONObject object = JSON.parseObject(s);
                                                if (object.getBoolean("success")) {
                                                    // On success the order number goes to the result
                                                    // screen and this activity finishes, so Back does
                                                    // not return to the form.
                                                    Intent intent = new Intent(LoveDonateActivity.this,CharitableResult.class);
                                                    intent.putExtra("order_no",orderNo);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    // 224 clears the typed password so the user can
                                                    // retry in the same dialog; 220 also clears it,
                                                    // shows Util's alert and dismisses the dialog; 541
                                                    // shows a toast and opens DeviceManager; 221, 171
                                                    // and 542 only show a toast. Any other status
                                                    // changes nothing.
                                                    switch (object.getString("status")) {
                                                        case "224":
                                                            payFragment.getPsw_input().clearResult();
                                                            ToastUtils.show("支付密码错误");
                                                            break;
                                                        case "220":
                                                            payFragment.getPsw_input().clearResult();
                                                            Util.getAlertView(LoveDonateActivity.this).show();
                                                            payFragment.dismiss();
                                                            break;
                                                        case "221":
                                                            ToastUtils.show("订单金额与支付金额不一致");
                                                            break;
                                                        case "171":
                                                            ToastUtils.show("订单状态不是待付款");
                                                            break;
                                                        case "541":
                                                            ToastUtils.show("用户账号未绑定登录主设备，请绑定主设备后使用黑钻消费");
                                                            Intent intent2 = new Intent(LoveDonateActivity.this, DeviceManager.class);
                                                            startActivity(intent2);
                                                            break;
                                                        case "542":
                                                            ToastUtils.show("请在主设备登录，方可使用黑钻消费");
                                                            break;
                                                    }
                                                }
                                            }

                                            @Override
                                            protected void onFaild(Throwable throwable) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }
                                });
                                // The callback is attached before the dialog is shown, so a
                                // finished password entry reaches the pay request.
                                payFragment.show(getSupportFragmentManager(),"Pay");
                            } else {
                                // With no password set, the user is sent to CheckPassWordActivity
                                // with pay_flag "0" and isModify false. The order number stays in
                                // orderNo, but no payment is made.
                                ToastUtils.show("您还未设置黑钻支付密码,请先设置黑钻支付密码");
                                Intent intent = new Intent(LoveDonateActivity.this, CheckPassWordActivity.class);
                                intent.putExtra("pay_flag", "0");
                                intent.putExtra("isModify",false);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    protected void onFaild(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }
    }
}
