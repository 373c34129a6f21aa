/*
 * Shows an order's number and amount, lets the user pick one of three payment methods, and starts
 * payment with that method when the pay button is tapped. The tapped row index (mPosition) picks
 * the branch. Rows 0 and 1 ask PayPresenter for a server-signed Alipay or WeChat Pay order, which
 * comes back through onAliPaySuccess or onWXPaySuccess. Row 2 asks for a password in PayFragment
 * and posts straight to vipPlus/plusPay through PayBlack. The extras order_no, pay and Flag are
 * read once in onCreate, and a Flag above 0 changes the order type sent to the server from 1 to 4.
 */
package com.belteno.android.app.mvp.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.alipay.AliPayHandler;
import com.belteno.android.app.alipay.AliPayUtils;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.home.home.charitable.CharitableResult;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.PayFragment;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.charitable_content)
    TextView charitableContent;
    @BindView(R.id.choose_pay)
    RecyclerView choosePay;
    @BindView(R.id.order_no)
    TextView orderNoView;
    @BindView(R.id.pay_money)
    TextView payMoney;

    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Amount from the "pay" extra, or -1 if the extra is missing. It is shown in payMoney and sent
     * as payMoney by PayBlack.
     */
    private double pay;
    private String orderNo;
    private AliPayHandler aliPayHandler;
    /**
     * Index into the getList order. It starts at 0, so tapping pay without choosing a row uses
     * Alipay.
     */
    private int mPosition = 0;
    /**
     * Stays null until row 2 is chosen by a user with a password set. It is kept so onResume and
     * PayBlack can dismiss the dialog or clear its input.
     */
    private PayFragment payFragment;

    /**
     * -1 when the "Flag" extra is absent. Any value above 0 makes every payment path use order
     * type 4 instead of 1.
     */
    private int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter back on this activity, so mPresenter is
        // assigned here; this must happen before any click reaches onViewClicked.
        new PayPresenter(this);
        initToolBar(toolbar, true, "");
        flag = getIntent().getIntExtra("Flag", -1);
        toolbarTitle.setText("在线支付");
        orderNo = getIntent().getStringExtra("order_no");
        pay = getIntent().getDoubleExtra("pay", -1);

        orderNoView.setText("订单编号:" + orderNo);

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        choosePay.setLayoutManager(new LinearLayoutManager(this));

        // The row order comes from getList and must match the case numbers in onViewClicked.
        final ChoosePayAdapter adapter = new ChoosePayAdapter(R.layout.item_choose_pay_card, getList());

        // Passed to AliPayUtils in onAliPaySuccess. Only success reacts, opening CharitableResult
        // without an order number.
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onSuccess() {
                Intent intent = new Intent(PayActivity.this, CharitableResult.class);
                startActivity(intent);
            }

            @Override
            protected void onFail() {
            }

            @Override
            protected void onChecking() {
            }
        };

        choosePay.setAdapter(adapter);

        // Builds the amount text from a label, a currency sign and the amount. The amount uses
        // double-to-string conversion, so 12.5 shows as "12.5" and 10 shows as "10.0".
        Spans spans = Spans.builder()
                .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                .text("￥").size(12).color(getResources().getColor(R.color.order_status_red))
                .text("" + pay, 16, getResources().getColor(R.color.order_status_red))
                .build();


        payMoney.setText(spans);

        // Records the tapped row for onViewClicked and redraws every row so the adapter can show
        // the new selection.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                mPosition = i;
                adapter.setSelection(i);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On returning to this screen, closes any password dialog left open, for example after
        // PayBlack opened DeviceManager.
        if (payFragment != null) {
            payFragment.dismiss();
        }
    }

    @Override
    public void setPresenter(@NonNull PayContract.Presenter presenter) {
        // Throws at once if a null presenter is passed, rather than failing later on a click.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAliPaySuccess(String var) {
        // The server reply is JSON. Only when "success" is true is its "result" string, the signed
        // order, handed to AliPayUtils.
        JSONObject jsonObject = JSON.parseObject(var);

        if (jsonObject.getBoolean("success")) {
            String result = jsonObject.getString("result");
            AliPayUtils aliPayUtils = new AliPayUtils(this, aliPayHandler);
            aliPayUtils.pay(result);
        }
    }

    @Override
    public void onWXPaySuccess(String var) {
        JSONObject jsonObject = JSON.parseObject(var);
        if (jsonObject.getBoolean("success")) {
            // Saves the same order type that onViewClicked sent (4 or 1) to shared preferences
            // before WeChat Pay starts, so the value outlives this call.
            if (flag > 0){
                Util.saveSharedPreferences(this, "order_type", 4L);
            }else {
                Util.saveSharedPreferences(this, "order_type", 1L);
            }
            // "result" is itself a JSON string, and it is parsed into WXPayVo whose fields are
            // passed unchanged to WXPayUtil.Pay.
            WXPayVo wxPayVo = JSONObject.parseObject(jsonObject.getString("result"), WXPayVo.class);
            WXPayUtil.Pay(this, wxPayVo.getAppid(), wxPayVo.getMch_id(),
                    wxPayVo.getPrepay_id(), wxPayVo.getWxpackage(),
                    wxPayVo.getNonce_str(), wxPayVo.getTimestamp(), wxPayVo.getSign());
        }

    }

    /**
     * Network failures from the presenter reach here and show nothing to the user.
     */
    @Override
    public void onError() {

    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        switch (mPosition) {
            case 0: //支付宝支付
                if (flag > 0){
                    mPresenter.AliPay(orderNo,4);
                }else {
                    mPresenter.AliPay(orderNo,1);
                }
                break;
            case 1: //微信支付
                if (flag > 0){
                    mPresenter.WxPay(orderNo,4);
                }else {
                    mPresenter.WxPay(orderNo,1);
                }
                break;
            case 2: //黑钻支付
                // A null record from Hawk sends the user to LoginActivity. A record without a
                // password set opens CheckPassWordActivity with pay_flag "0" and isModify false.
                UserVipPlusInfo vipPlusInfo = (UserVipPlusInfo) Hawk.get("vip_plus_info");
                if (vipPlusInfo != null) {
                    if (vipPlusInfo.isPlus_password_is_set()) {
                        payFragment = PayFragment.newInstance(pay);
                        // Runs once the password entry is complete, and pays the order for the
                        // shown amount with the entered password.
                        payFragment.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
                            @Override
                            public void onInputFinish(String result) {
                                PayBlack(orderNo, pay, result);
                            }
                        });
                        payFragment.show(getSupportFragmentManager(), "Pay");
                    } else {
                        ToastUtils.show("您还未设置黑钻支付密码,请先设置黑钻支付密码");
                        Intent intent = new Intent(this, CheckPassWordActivity.class);
                        intent.putExtra("pay_flag", "0");
                        intent.putExtra("isModify", false);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;

        }
    }

    /**
     * Posts the order, amount and password to vipPlus/plusPay. On success it opens
     * CharitableResult with the order number and finishes this screen. On refusal the "status"
     * code picks a message, and any code not listed shows nothing.
     */
    private void PayBlack(final String orderNo, double money, String psw) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        map.put("payMoney", money);
        map.put("password", psw);
        RetrofitManager.getInstance().post("vipPlus/plusPay", map, new StringObserver() {
            @Override
            protected void onSuccess(String var) throws Exception {
                JSONObject jsonObject = JSON.parseObject(var);
                if (jsonObject.getBoolean("success")) {
                    Intent intent = new Intent(PayActivity.this, CharitableResult.class);
                    intent.putExtra("order_no", orderNo);
                    startActivity(intent);
                    finish();
                } else {
                    switch (jsonObject.getString("status")) {
                        case "171":
                            ToastUtils.show("订单状态不是待付款");
                            break;
                        case "220":
                            // payFragment is set here because PayBlack is only called from its
                            // callback. Clearing the input on codes 220 and 224 lets the user type
                            // a password again.
                            payFragment.getPsw_input().clearResult();
                            ToastUtils.show("黑钻余额不足");
                            break;
                        case "221":
                            ToastUtils.show("订单金额与支付金额不一致");
                            break;
                        case "224":
                            payFragment.getPsw_input().clearResult();
                            ToastUtils.show("支付密码错误");
                            break;
                        case "541":
                            ToastUtils.show("用户账号未绑定登录主设备，请绑定主设备后使用黑钻消费");
                            // Code 541 also opens DeviceManager so the user can bind a main
                            // device.
                            Intent intent = new Intent(PayActivity.this, DeviceManager.class);
                            startActivity(intent);
                            break;
                        case "542":
                            ToastUtils.show("请在主设备登录，方可使用黑钻消费");
                            break;
                    }
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // A network failure closes the password dialog before showing the maintenance
                // message.
                if (payFragment != null) {
                    payFragment.dismiss();
                }
                ToastUtils.show("服务正在维护");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The list order sets indices 0, 1 and 2, which onViewClicked switches on.
     */
    private List<ChoosePayVo> getList() {
        List<ChoosePayVo> list = new ArrayList<>();
        list.add(new ChoosePayVo("支付宝", R.mipmap.ic_ali_pay));
        list.add(new ChoosePayVo("微信", R.mipmap.ic_wx_pay));
        list.add(new ChoosePayVo("黑钻支付", R.mipmap.ic_pay_black));
        return list;
    }

}
