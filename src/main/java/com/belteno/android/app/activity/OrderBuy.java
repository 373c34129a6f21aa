/*
 * The amount field is the only source of the price: getMoney parses it for the coupon picker, the
 * total line and the order. Picking a coupon starts MyCoupons with request code 2.
 * onActivityResult stores that answer in couponId and couponsMoney. saveOrder then posts the order
 * and, on success, opens PayActivity with the server's order data.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;

/**
 * 到店买单：给 merchantOpenid 这个商家输入消费金额，可选一张优惠券（请求码 2），下单后去支付
 */
public class OrderBuy extends BaseActivity {
    private Toolbar toolbar;
    private EditText money;
    private TextView choose_coupons;
    private TextView all_money;
    private Button pay;
    /**
     * Read from the intent; it is 0 when the extra is absent.
     */
    private int merchantOpenid;
    /**
     * 0 是没有选优惠券
     */
    private int couponId;
    /**
     * Discount from the chosen coupon, used only for the displayed total; the order request sends
     * couponId, not this amount.
     */
    private double couponsMoney;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_order_buy;
    }

    @Override
    protected void initView() {
        merchantOpenid = getIntent().getIntExtra("merchantOpenid", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("merchantName"));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        money = (EditText) findViewById(R.id.money);
        choose_coupons = (TextView) findViewById(R.id.choose_coupons);
        all_money = (TextView) findViewById(R.id.all_money);
        pay = (Button) findViewById(R.id.pay);
        choose_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderBuy.this, MyCoupons.class);
                intent.putExtra("Flag", true);
                intent.putExtra("totalPrice", getMoney());
                // Request code 2 is how onActivityResult recognises the coupon answer. The amount
                // typed so far is passed along as totalPrice.
                startActivityForResult(intent, 2);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrder();
            }
        });
    }

    /**
     * Empty or non-numeric input, such as "" or "12a", counts as 0 instead of throwing.
     */
    private double getMoney() {
        try {
            return Double.parseDouble(money.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply that carries data for request code 2 is applied, whatever its result code.
        // Example: amount 100 with a coupon of 20 shows a total of 80.0.
        if (requestCode == 2 && data != null) {
            couponId = data.getIntExtra("couponId", 0);
            couponsMoney = data.getDoubleExtra("couponsMoney", 0);
            choose_coupons.setText("已优惠￥" + couponsMoney);
            all_money.setText("合计:￥" + (getMoney() - couponsMoney));
        }
    }

    private void saveOrder() {
        final double totalPrice = getMoney();
        // Zero, negative and unparsable amounts stop here, so no order is created for nothing.
        if (totalPrice <= 0) {
            ToastUtil.showShort(this, "请输入消费金额");
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("merchantOpenid", merchantOpenid);
        rp.put("orderTotalprice", String.valueOf(totalPrice));
        // With no coupon (couponId 0), the field is sent as an empty string instead of being left
        // out.
        if (couponId <= 0) {
            rp.put("couponId", "");
        } else {
            rp.put("couponId", couponId);
        }
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Success means the result text contains Success; otherwise the server's info
                // message is shown and nothing opens.
                if (json.getString("result").contains("Success")) {
                    JSONObject content = json.getJSONObject("content");
                    Intent intent = new Intent(OrderBuy.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    intent.putExtra("orderId", content.getString("orderId"));
                    // totalPrice is the typed amount before the coupon, while orderTotalprice
                    // comes from the server's reply.
                    intent.putExtra("totalPrice", totalPrice);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(OrderBuy.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/saveMerchantOrder", rp);
    }
}
