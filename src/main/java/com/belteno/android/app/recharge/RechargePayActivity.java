/*
 * Shows a confirmation screen for a pending recharge order and lets the user pay it by black
 * diamond balance, Alipay or WeChat Pay. onCreate reads the order, account and elapsed seconds
 * from the launching intent and starts a fifteen-minute countdown when time remains. It then calls
 * getVipPlus, whose response decides whether the plus section is shown, builds the payment method
 * list and installs the confirm button's listener. Alipay and WeChat orders are requested through
 * the presenter, which calls back onAliPaySuccess or onWXPaySuccess. Black diamond payment posts
 * directly in blackCardPay after the password dialog. The Alipay handler, a PayBus event and a
 * successful black diamond response each open RechargeDetailActivity with the order id and type.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.alipay.AliPayHandler;
import com.belteno.android.app.alipay.AliPayUtils;
import com.belteno.android.app.bus.PayBus;
import com.belteno.android.app.customView.ItemPositionDecoration;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.PayFragment;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.pay.PayContract;
import com.belteno.android.app.mvp.pay.PayPresenter;
import com.belteno.android.app.mvp.pay.WXPayUtil;
import com.belteno.android.app.mvp.pay.WXPayVo;
import com.belteno.android.app.mvp.pay.blackcardpay.PlusVipInfo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.adapter.OilRechargeTypeAdapter;
import com.belteno.android.app.recharge.vo.RecharegPayType;
import com.belteno.android.app.recharge.vo.RechargeRecordVo;
import com.belteno.android.app.util.TextViewTimeCountString;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {

    /**
     * Adapter positions of the three methods. They must match the order in which getMenus adds its
     * entries, because the confirm listener switches on the tapped position.
     */
    private static final int BLACKPOSITION = 0;
    private static final int ALIPAYPOSITION = 1;
    private static final int WXPAYPOSITION = 2;

    @BindView(R.id.tv_rechargeCount)
    TextView tvRechargeCount;
    @BindView(R.id.pay_type)
    RecyclerView payType;
    @BindView(R.id.rtv_makeSure)
    RadiusTextView rtvMakeSure;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tv_countDown)
    TextView tvCountDown;
    @BindView(R.id.tv_rechargeAccount)
    TextView tvRechargeAccount;
    @BindView(R.id.rtv_registerBlackCard)
    RadiusTextView rtvRegisterBlackCard;
    @BindView(R.id.plus)
    RelativeLayout plus;

    /**
     * Order taken from the intent. The amount label and every payment path read it without a null
     * check, so the launching screen must supply it.
     */
    private RechargeRecordVo rechargeVo;
    /**
     * timepass is the number of seconds already spent on the order, passed in by the launching
     * screen; result is the number of seconds left on the countdown.
     */
    private long timepass, result;
    /**
     * Stays null when no countdown is started, which is why onDestroy checks it before cancelling.
     */
    private TextViewTimeCountString tc;
    private AliPayHandler aliPayHandler;
    private String account;

    /**
     * Password dialog for black diamond payment, kept in a field so blackCardPay's callbacks can
     * dismiss it.
     */
    private PayFragment payFragment;

    /**
     * Last tapped adapter position, starting at BLACKPOSITION; the confirm button listener reads
     * it.
     */
    private int mPosition = 0;
    /**
     * Order type code passed to the presenter's AliPay and WxPay calls.
     */
    private int orderType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_recharge);
        // ButterKnife.bind creates RechargePayActivity_ViewBinding, so it has to follow
        // setContentView or the required views will not be found.
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("确认充值");

        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        rechargeVo = intent.getParcelableExtra("rechargeVo");

        timepass = getIntent().getLongExtra("timepass", 0);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        payType.setLayoutManager(new LinearLayoutManager(this));
        ItemPositionDecoration decoration = new ItemPositionDecoration(1);
        payType.addItemDecoration(decoration);
        // The instance is not stored here; mPresenter is assigned only through setPresenter.
        new PayPresenter(this);

        // Alipay result handler. Success opens the detail screen but does not finish this
        // activity, the checking state does nothing, and failure only shows a toast.
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onSuccess() {
                Intent intent = new Intent(RechargePayActivity.this, RechargeDetailActivity.class);
                intent.putExtra("orderno", rechargeVo.getOrderid());
                intent.putExtra("type", rechargeVo.getType());
                startActivity(intent);
            }

            @Override
            protected void onChecking() {

            }

            @Override
            protected void onFail() {
                ToastUtils.show("充值失败");
            }
        };

        tvRechargeCount.setText(Util.decimalFormatMoney(rechargeVo.getPay()));
        tvRechargeAccount.setText("充值账号:" + account);
        // With timepass 0, the full 900 seconds are counted down in steps of 1000 ms.
        if (timepass == 0) {
            result = 60 * 15 - timepass;
            tc = new TextViewTimeCountString("充值支付剩余时间:", result * 1000, 1000, tvCountDown);
            tc.start();
        } else {
            // Integer division: timepass 300 gives 5 minutes and a 600-second (600000 ms)
            // countdown. 899 gives 14 minutes and a 1-second countdown. 900 or more gives 15 and
            // no timer at all, so tc stays null.
            Long minutesPassed = timepass / 60;
            if (minutesPassed < 15) {
                result = 60 * 15 - timepass;
                tc = new TextViewTimeCountString("充值支付剩余时间:", result * 1000, 1000, tvCountDown);
                tc.start();
            }
        }
        // Payment methods and the confirm action only become available once this request returns
        // successfully.
        getVipPlus();
    }

    /**
     * The order of the entries fixes BLACKPOSITION, ALIPAYPOSITION and WXPAYPOSITION. The first
     * entry shows the user's black diamond balance from plusVipInfo.
     */
    private List<RecharegPayType> getMenus(PlusVipInfo plusVipInfo) {
        List<RecharegPayType> menus = new ArrayList<>();
        menus.add(new RecharegPayType(R.mipmap.ic_pay_black_amount, "黑钻支付", "黑钻余额:" + plusVipInfo.getPlus_scores(), 1));
        menus.add(new RecharegPayType(R.mipmap.ic_ali_pay, "支付宝支付", "", 2));
        menus.add(new RecharegPayType(R.mipmap.ic_wx_pay, "微信支付", "", 2));
        return menus;
    }


    @Override
    public void onError() {

    }


    /**
     * Receives the server's order response. Only when success is true is the result string handed
     * to AliPayUtils, whose outcome then reaches aliPayHandler. A false success does nothing.
     */
    @Override
    public void onAliPaySuccess(String json) {
        //解析支付订单
        JSONObject object = JSON.parseObject(json);
        if (object.getBoolean("success")) {
            String result = object.getString("result");
            new AliPayUtils(this, aliPayHandler).pay(result);
        }
    }

    /**
     * When success is true, parses the result field into WXPayVo and passes its fields to
     * WXPayUtil.Pay. A false success does nothing.
     */
    @Override
    public void onWXPaySuccess(String json) {
        //解析支付订单
        JSONObject object = JSON.parseObject(json);
        if (object.getBoolean("success")) {
            // Stores 101 under order_type in shared preferences before WeChat Pay is launched.
            Util.saveSharedPreferences(this, "order_type", 101L);
            WXPayVo payVo = JSONObject.parseObject(object.getString("result"), WXPayVo.class);
            WXPayUtil.Pay(this, payVo.getAppid(), payVo.getMch_id(), payVo.getPrepay_id(), payVo.getWxpackage(), payVo.getNonce_str(), payVo.getTimestamp(), payVo.getSign());
        }
    }

    /**
     * Bus event handler. It opens the detail screen for this order and, unlike the Alipay handler,
     * also finishes this activity.
     */
    @BusReceiver
    public void onMainThread(PayBus payBus) {
        Intent intent = new Intent(this, RechargeDetailActivity.class);
        intent.putExtra("orderno", rechargeVo.getOrderid());
        intent.putExtra("type", rechargeVo.getType());
        startActivity(intent);
        finish();
    }

    /**
     * Cancels the countdown so it stops updating tvCountDown once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull PayContract.Presenter presenter) {
        // checkNotNull throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    /**
     * Posts the order number, amount and entered password to vipPlus/plusPay. Success opens the
     * detail screen. Otherwise the status code picks a toast, and a code not listed shows nothing.
     * The password dialog is dismissed after a network failure as well as after any reply.
     */
    private void blackCardPay(String orderNo, String payMoney, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        map.put("payMoney", payMoney);
        map.put("password", password);
        RetrofitManager.getInstance().post("vipPlus/plusPay", map, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("支付失败,请稍后重试");
                if (payFragment != null)
                    payFragment.dismiss();
            }

            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject object = JSON.parseObject(response);
                if (object.getBoolean("success")) {
                    Intent intent = new Intent(RechargePayActivity.this, RechargeDetailActivity.class);
                    intent.putExtra("orderno", rechargeVo.getOrderid());
                    intent.putExtra("type", rechargeVo.getType());
                    startActivity(intent);
                } else {
                    switch (object.getString("status")) {
                        case "171":
                            ToastUtils.show("订单状态不是待付款");
                            break;
                        case "221":
                            ToastUtils.show("订单金额与支付金额不一致");
                            break;
                        case "224":
                            ToastUtils.show("支付密码错误");
                            break;
                        case "541":
                            ToastUtils.show("用户账号未绑定登录主设备，请绑定主设备后使用黑钻消费");
                            break;
                        case "542":
                            ToastUtils.show("请在主设备登录，方可使用黑钻消费");
                            break;
                        case "484":
                            ToastUtils.show(" 系统当前话费充值人数较多，请稍后再次充值");
                            break;
                        case "483":
                            ToastUtils.show("系统当前加油卡充值人数较多,请稍后再充值");
                            break;
                    }
                }
                // Runs after both the success and the error branch, so the dialog closes whatever
                // the reply was.
                if (payFragment != null)
                    payFragment.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the user's plus info. On a network failure only a toast is shown, and on a false
     * success nothing happens; in both cases no payment list or confirm listener is installed.
     */
    private void getVipPlus() {
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("获取支付信息失败,请稍后重试");
            }

            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject object = JSON.parseObject(response);
                boolean success = object.getBoolean("success");
                // orderType is set from the recharge type before success is checked: "0" (mobile)
                // gives 9 and "2" (oil card) gives 10. For any other type it keeps its current
                // value, which is 0 on first load.
                switch (rechargeVo.getType()) {
                    case "1":

                        break;
                    case "0":
                        orderType = 9;
                        break;
                    case "2":
                        orderType = 10;
                        break;
                }
                if (success) {
                    PlusVipInfo plusVipInfo = JSONObject.parseObject(object.getString("result"), PlusVipInfo.class);
                    // A level_plus of "0" hides the plus section; any other value shows it.
                    if (plusVipInfo.getLevel_plus().equals("0")) {
                        plus.setVisibility(View.GONE);
                    } else {
                        plus.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built from the fetched info each time this request
                    // succeeds.
                    OilRechargeTypeAdapter adapter = new OilRechargeTypeAdapter(getMenus(plusVipInfo));
                    payType.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // setPosition followed by a full refresh moves the highlight, and
                            // mPosition keeps the choice for the confirm button.
                            adapter.setPosition(position);
                            adapter.notifyDataSetChanged();
                            mPosition = position;
                        }
                    });
                    // Without a pay password, the confirm button opens password setup when black
                    // diamonds are selected; Alipay and WeChat pay as usual.
                    if (plusVipInfo.isPlus_password_is_set()) {
                        rtvMakeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (mPosition) {
                                    case BLACKPOSITION:
                                        // A new dialog is created on each click with the order
                                        // amount. Once the password has been entered, blackCardPay
                                        // runs with it.
                                        payFragment = PayFragment.newInstance(rechargeVo.getPay());
                                        payFragment.setPaySuccessCallBack(new PayPwdView.InputCallBack() {

                                            @Override
                                            public void onInputFinish(String result) {
                                                blackCardPay(rechargeVo.getOrderid(), String.valueOf(rechargeVo.getPay()), result);
                                            }
                                        });
                                        payFragment.show(getSupportFragmentManager(), "Pay");
                                        break;
                                    case ALIPAYPOSITION:
                                        // orderType is whatever the recharge type switch left, for
                                        // example 9 for type "0".
                                        mPresenter.AliPay(rechargeVo.getOrderid(), orderType);
                                        break;
                                    case WXPAYPOSITION:
                                        mPresenter.WxPay(rechargeVo.getOrderid(), orderType);
                                        break;
                                }
                            }
                        });
                    } else {
                        rtvMakeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (mPosition) {
                                    case ALIPAYPOSITION:
                                        mPresenter.AliPay(rechargeVo.getOrderid(), orderType);
                                        // return skips the password setup prompt below. With three
                                        // entries in the list, that prompt is reached only when
                                        // black diamonds are selected.
                                        return;
                                    case WXPAYPOSITION:
                                        mPresenter.WxPay(rechargeVo.getOrderid(), orderType);
                                        return;
                                }
                                ToastUtils.show("您还未设置黑钻支付密码,请先设置黑钻支付密码");
                                Intent intent = new Intent(RechargePayActivity.this, CheckPassWordActivity.class);
                                intent.putExtra("pay_flag", "0");
                                intent.putExtra("isModify", false);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens ObserbleWebViewActivity and passes a fixed page address in the url extra.
     */
    @OnClick(R.id.rtv_registerBlackCard)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_registerBlackCard) {
            Intent intent = new Intent(this, ObserbleWebViewActivity.class);
            String url = "https://www.app.example/VipPhone/plus/toMyPlus";
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
