/*
 * Tapping pay asks the server for a payment string for orderId and hands it to AliPayUtils. The
 * outcome arrives in one of three AliPayHandler callbacks. Success closes the screen. Failure and
 * pending only show a toast, which leaves the screen open so pay can be tapped again.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.alipay.AliPayHandler;
import com.belteno.android.app.alipay.AliPayUtils;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;

/**
 * 订单支付：显示订单编号和金额，取服务器签好的支付宝订单后交给支付宝支付。
 * orderTotalprice 是应付金额，totalPrice 是优惠前的总额，orderOffmoney 是已优惠的金额。
 */
public class PayActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView orderNo;
    private TextView totalMoney;
    private TextView payMoney;
    private Button pay;
    /**
     * Kept from the intent because aliPay sends it later; only this id, not the amounts, goes to
     * the server.
     */
    private String orderId;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单支付");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        orderNo = (TextView) findViewById(R.id.order_no);
        totalMoney = (TextView) findViewById(R.id.total_money);
        payMoney = (TextView) findViewById(R.id.pay_money);
        pay = (Button) findViewById(R.id.pay);

        orderId = getIntent().getStringExtra("orderId");
        orderNo.setText("订单编号:" + getIntent().getStringExtra("orderNo"));
        // getIntExtra gives 0 when the extra is absent or not stored as an int, and then the
        // discount part is left off. Example: totalPrice 100.0 and orderOffmoney 20 show the total
        // 100.0 followed by a discount of 20.
        int orderOffmoney = getIntent().getIntExtra("orderOffmoney", 0);
        totalMoney.setText("订单总额:￥" + getIntent().getDoubleExtra("totalPrice", 0)
                + (orderOffmoney > 0 ? "  已优惠￥" + orderOffmoney : ""));
        payMoney.setText("应付金额:￥" + getIntent().getDoubleExtra("orderTotalprice", 0));
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliPay();
            }
        });
    }

    private void aliPay() {
        RequestParams rp = new RequestParams();
        rp.put("orderId", orderId);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // On a Success result, the content string is passed unchanged to pay.
                if (json.getString("result").contains("Success")) {
                    new AliPayUtils(PayActivity.this, new AliPayHandler() {
                        @Override
                        protected void onSuccess() {
                            ToastUtil.showShort(PayActivity.this, "支付成功");
                            finish();
                        }

                        @Override
                        protected void onFail() {
                            ToastUtil.showShort(PayActivity.this, "支付失败");
                        }

                        @Override
                        protected void onChecking() {
                            ToastUtil.showShort(PayActivity.this, "支付结果确认中");
                        }
                    }).pay(json.getString("content"));
                } else {
                    // A non-success result shows the server's info message and starts no payment.
                    ToastUtil.showShort(PayActivity.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                // Transport errors show the error text that RequestInLogin hands back.
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/alipay", rp);
    }
}
