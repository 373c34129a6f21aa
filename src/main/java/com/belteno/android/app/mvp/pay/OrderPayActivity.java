/*
 * Shows an order that is waiting for payment and lets the user pay it with one of two methods.
 * onCreate reads the order number, shop details, amounts and elapsed seconds from the launching
 * intent, fills the header, starts a fifteen-minute countdown and lists the options from getList.
 * Tapping a row stores its index in mPosition, and the pay button then asks the presenter for
 * Alipay or WeChat payment data. The presenter replies through onAliPaySuccess or onWXPaySuccess,
 * which pass the data to the matching payment helper. Alipay results come back through
 * aliPayHandler, which opens the order detail screen.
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
import com.belteno.android.app.R;
import com.belteno.android.app.alipay.AliPayHandler;
import com.belteno.android.app.alipay.AliPayUtils;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.TextViewTimeCount;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付
 */
public class OrderPayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.pass_time)
    TextView passTime;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay)
    TextView payView;
    @BindView(R.id.choose_pay)
    RecyclerView choosePay;

    private TextViewTimeCount tc;
    private String orderno;
    private double pay;//实际支付
    private double total;//共消费
    private String shop_logo;//店铺logo
    private String shop_name;//店铺名称
    private AliPayHandler aliPayHandler;
    /**
     * Seconds already elapsed on the order, read from the "timepass" extra; it is 0 when the extra
     * is absent.
     */
    private long timepass;
    /**
     * Seconds left on the countdown, computed as 15 * 60 minus timepass.
     */
    private long result;
    // 0 支付宝 1 微信
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // The presenter instance is not kept here. mPresenter is assigned only through
        // setPresenter, and onViewClicked depends on that assignment.
        new PayPresenter(this);

        orderno = getIntent().getStringExtra("orderNo");
        shop_logo = getIntent().getStringExtra("shop_logo");
        shop_name = getIntent().getStringExtra("shop_name");
		pay = getIntent().getDoubleExtra("pay", 0d);
        total = getIntent().getDoubleExtra("total", 0d);
        timepass = getIntent().getLongExtra("timepass", 0);

        initToolBar(toolbar, true, "");
        money.setText(Util.decimalFormatMoney(pay));

        // The formatted amount is split into its first character at size 14 and the rest at size
        // 16, both in the money colour, after a label at size 14.
        String decimalFormatMoney = Util.decimalFormatMoney(pay);
        Spans spans1 = Spans.builder()
                .text("实付", 14, getResources().getColor( R.color.home_tab_text_color))
                .text(decimalFormatMoney.substring(0, 1), 14, getResources().getColor( R.color.money_color))
                .text(decimalFormatMoney.substring(1, decimalFormatMoney.length()), 16, getResources().getColor( R.color.money_color))
                .build();
        payMoney.setText(spans1);

        GlideImageLoader.getInstance().displayImage(this, "https://www.shop.example:91/app/" + shop_logo,
                shopLogo);
        toolbarTitle.setText("在线支付");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);


        // The countdown runs for 15 * 60 - timepass seconds and ticks once a second. With timepass
        // 300, 300 / 60 = 5 < 15, so result is 600 and the timer gets 600000 ms. With timepass 899
        // it gets 1000 ms. At 900 or more no timer is created and tc stays null.
        if (!(timepass == 0)) {
            if (Long.valueOf(timepass / 60) < 15) {
                //大于0说明订单没超时
                result = 15 * 60 - timepass;
                tc = new TextViewTimeCount(result * 1000, 1000, passTime);
                tc.start();
            }
        } else {
            // A timepass of 0 gives the full 900 seconds, which is 900000 ms.
            result = 15 * 60 - timepass;
            tc = new TextViewTimeCount(result * 1000, 1000, passTime);
            tc.start();
        }
        Spans spans2 = Spans.builder()
                .text(shop_name + "\n", 16, getResources().getColor( R.color.home_tab_text_color))
                .text("订单编号:" + orderno, 13, getResources().getColor( R.color.goods_text_color))
                .build();
        orderNo.setText(spans2);

        choosePay.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with selection 0, so Alipay is pre-selected, which matches
        // mPosition's initial value of 0.
        ChoosePayAdapter adapter = new ChoosePayAdapter(R.layout.item_choose_pay_card, getList());
        choosePay.setAdapter(adapter);


        // Receives the Alipay outcome. Success and failure both open the order detail screen for
        // this order number and close this screen, while the checking state does nothing.
        aliPayHandler = new AliPayHandler() {

            @Override
            protected void onChecking() {

            }

            @Override
            protected void onSuccess() {
                Intent success_intent = new Intent(OrderPayActivity.this, OrderDetailActivity.class);
                success_intent.putExtra("order_no", orderno);
                startActivity(success_intent);
                finish();
            }

            @Override
            protected void onFail() {
                Intent fail_intent = new Intent(OrderPayActivity.this, OrderDetailActivity.class);
                fail_intent.putExtra("order_no", orderno);
                startActivity(fail_intent);
                finish();
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // mPosition mirrors the adapter's selection so the pay button knows the chosen
                // method. notifyDataSetChanged rebinds every row, so the old check mark is cleared
                // as well as the new one drawn.
                mPosition = position;
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.pay)
    public void onViewClicked() {
        // Any index other than 0 or 1 does nothing. With the two-item list from getList, clicks
        // can only produce 0 or 1.
        switch (mPosition){
            case 0:
                //支付宝支付
                mPresenter.AliPay(orderno, 1);
                break;
            case 1:
                //微信支付
                mPresenter.WxPay(orderno, 1);
                // Only the WeChat path stores the order number in shared preferences under
                // "order_no", and it does so after the presenter call.
                Util.saveSharedPreferences(this, "order_no", orderno);
                break;
            default:
                break;

        }
    }

    @Override
    public void onAliPaySuccess(String result) {
        // The presenter's reply is JSON. Its "result" string goes to AliPayUtils only when
        // "success" is true; otherwise nothing happens and the user stays on this screen.
        JSONObject resultObj = JSON.parseObject(result);
        if (resultObj.getBoolean("success")) {
            String info = resultObj.getString("result");
            AliPayUtils aliPayUtils = new AliPayUtils(this, aliPayHandler);
            aliPayUtils.pay(info);
        }
    }

    @Override
    public void onWXPaySuccess(String result) {
        JSONObject resultObj = JSON.parseObject(result);
        if(resultObj.getBoolean("success")){
            // Before WeChat payment is launched, order_type 2 is saved and the "result" string is
            // parsed into WXPayVo. Its fields are then passed to WXPayUtil.Pay in the order shown.
            Util.saveSharedPreferences(this, "order_type", (long) 2);
            WXPayVo wxPayVo = JSONObject.parseObject(resultObj.getString("result"),
                    WXPayVo.class);
            WXPayUtil.Pay(this, wxPayVo.getAppid(), wxPayVo.getMch_id(),
                    wxPayVo.getPrepay_id(), wxPayVo.getWxpackage(), wxPayVo.getNonce_str(),
                    wxPayVo.getTimestamp(), wxPayVo.getSign());
        }
    }

    /**
     * Errors reported by the presenter leave the screen unchanged.
     */
    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops updating passTime once the screen is gone. tc is
        // null when timepass was 900 or more.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull PayContract.Presenter presenter) {
        // A null presenter makes checkNotNull throw instead of leaving mPresenter null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Builds a fresh two-item list on each call. Its order defines the indexes used by mPosition:
     * 0 is Alipay and 1 is WeChat, matching the cases in onViewClicked.
     */
    private List<ChoosePayVo> getList(){
        List<ChoosePayVo> list = new ArrayList<>();
        ChoosePayVo choosePayVo = new ChoosePayVo("支付宝", R.mipmap.ic_ali_pay);
        list.add(choosePayVo);
        ChoosePayVo payVo = new ChoosePayVo("微信", R.mipmap.ic_wx_pay);
        list.add(payVo);
        return list;
    }
}
