/*
 * Shows a plus-score payment for one order. It reads the order number, shop logo and name, amount
 * to pay, order total and elapsed time from the launching intent, renders them, and runs a
 * countdown. On creation, after auto login and on a PwdEvent it asks the presenter for the user's
 * plus info; onSuccess then shows the balance and only at that point attaches the pay button's
 * listener. Tapping pay opens a password dialog whose input triggers the payment, or, when no
 * payment password is set, sends the user to set one. onPaySuccess posts a BlackCardPayEvent and
 * opens the order detail on success, or maps the server status to a hint.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.BlackCardPayEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.home.home.charitable.vo.PwdEvent;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.PayFragment;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.TextViewTimeCount;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

/**
 * 黑钻支付
 */
public class BlackCardPay extends BaseActivity<BlackCardPayContract.Presenter> implements BlackCardPayContract.View {

    @BindView(R.id.pay_money)
    TextView payMoney;//实付
    @BindView(R.id.money)
    TextView money;//付款金额
    @BindView(R.id.pay)
    TextView payView;//支付
    private String orderno;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.pass_time)
    TextViewLine passTime;//倒计时
    private String shop_logo;
    private String shop_name;
    private double pay;
    private double total;
    /**
     * Elapsed time, in the units of the countdown window 60 * 15; 0 means the screen was just
     * opened.
     */
    private long timepass;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * Recreated on each pay tap and kept so that onResume and the wrong-password case can reach
     * the latest dialog.
     */
    private PayFragment payFragment;
    private long result;
    private TextViewTimeCount tc;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_pay);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which fills mPresenter before getVipPlus
        // is called below.
        new  BlackCardPayPresenter(this);
        orderno = getIntent().getStringExtra("orderNo");
        shop_logo = getIntent().getStringExtra("shop_logo");
        shop_name = getIntent().getStringExtra("shop_name");
        pay = getIntent().getDoubleExtra("pay",0);
        total = getIntent().getDoubleExtra("total",0);
        timepass = getIntent().getLongExtra("timepass",0);

        initToolBar(toolbar,true, "");

        toolbarTitle.setText("黑钻支付");

        // Back navigation asks AppManager to finish this screen together with the order
        // confirmation and shopping cart screens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(FoodOrderConfirmationActivity.class);
                AppManager.getAppManager().finishActivity(BlackCardPay.class);
                AppManager.getAppManager().finishActivity(ShoppingCartActivity .class);
            }
        });

        money.setText(Util.decimalFormat(total));
        Spans spans1 = Spans.builder()
                .text("实付:", 14, getResources().getColor(R.color.home_tab_text_color))
                .text(pay+"黑钻", 16, getResources().getColor(R.color.money_color))
                .build();
        payMoney.setText(spans1);
        GlideImageLoader.getInstance().displayImage(this, "https://www.app-images.example:91/app/"+shop_logo, shopLogo);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Example: timepass 0 gives result 900 and a countdown of 900000 with a step of 1000.
        if (timepass == 0) {//刚跳转过来
            result = 60 * 15 - timepass;
            tc = new TextViewTimeCount(result * 1000, 1000, passTime);
            tc.start();
        } else {
            // Integer division: timepass 600 gives 10, which is below 15, so result is 300;
            // timepass 900 gives 15, no countdown starts, and tc stays null.
            if (Long.valueOf(timepass / 60)< 15) {//重新计算倒计时
                result = 60 * 15 - timepass;
                tc = new TextViewTimeCount(result * 1000, 1000, passTime);
                tc.start();
            }
        }

        Spans spans3 = Spans.builder()
                .text(shop_name + "\n", 16, getResources().getColor(R.color.home_tab_text_color))
                .text("订单编号:" + orderno, 13, getResources().getColor(R.color.goods_text_color))
                .build();
        orderNo.setText(spans3);
        mPresenter.getVipPlus();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any password dialog left open, for example on return from the password setup
        // screen.
        if(payFragment!= null){
            payFragment.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // tc is null when no countdown started, so cancel is guarded.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull BlackCardPayContract.Presenter presenter) {
        // checkNotNull throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        mPresenter.getVipPlus();
    }

    /**
     * 接收是否设置支付密码
     *
     * @param pwdEvent
     */
    @BusReceiver
    public void onMainThread(PwdEvent pwdEvent) {
        // Reloads plus info after a password event, so the pay listener is rebuilt with the new
        // password flag.
        mPresenter.getVipPlus();
    }
    @Override
    public void onSuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        // When success is false nothing changes: the balance stays as it was, and the pay button
        // keeps its previous listener, or has none on first load.
        if(jsonObject.getBoolean("success")){
            PlusVipInfo plusVipInfo = JSONObject.parseObject(jsonObject.getString("result"),PlusVipInfo.class);
            balance.setText(plusVipInfo.getPlus_scores_total()+"");
            // Each successful load replaces the listener, so the captured plusVipInfo is the
            // latest one received.
            payView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(plusVipInfo.isPlus_password_is_set()){
                        payFragment = PayFragment.newInstance(pay);
                        // The password entered in the dialog is sent with the order number and
                        // amount; the result arrives in onPaySuccess.
                        payFragment.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
                            @Override
                            public void onInputFinish(String password) {
                                mPresenter.blackCardPay(BlackCardPay.this ,orderno,pay,password);
                            }
                        });
                        payFragment.show(getSupportFragmentManager(), "Pay");
                    }else {
                        ToastUtils.show("您还未设置黑钻支付密码,请先设置黑钻支付密码");
                        Intent intent = new Intent(BlackCardPay.this, CheckPassWordActivity.class);
                        // Opens the password setup screen in create mode; a later PwdEvent reloads
                        // the info through onMainThread.
                        intent.putExtra("pay_flag", "0");
                        intent.putExtra("isModify", false);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public void onPaySuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        if (jsonObject.getBoolean("success")) {
            // Announces the payment on the bus, then replaces this screen with the order detail.
            Bus.getDefault().post(new BlackCardPayEvent());
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_no", orderno);
            startActivity(intent);
            finish();
        }else {
            // Any status other than the five handled below shows no message.
            switch (jsonObject.getString("status")) {
                case "171":
                    ToastUtils.show("订单状态不是待付款");
                    break;
                case "221":
                    ToastUtils.show("订单金额与支付金额不一致");
                    break;
                case "224":
                    // Clears the entered digits so the user can retry in the same dialog.
                    payFragment.getPsw_input().clearResult();
                    ToastUtils.show("支付密码错误");
                    break;
                case "541":
                    ToastUtils.show("用户账号未绑定登录主设备，请绑定主设备后使用黑钻消费");
                    // Sends the user to device management to bind a main device.
                    startActivity(new Intent(BlackCardPay.this, DeviceManager.class));

                    break;
                case "542":
                    ToastUtils.show("请在主设备登录，方可使用黑钻消费");
                    break;
            }
        }
    }

    @Override
    public void onError() {
        ToastUtils.show("网络不给力");
    }
}
