/*
 * Confirms a buy-now order for one product with home delivery. getData posts productId, num and
 * productSkuId to the buynow endpoint, then fills the item list and the total from its totalInfo.
 * saveBuyNow posts the same three values with the saved default address and a note. On success it
 * opens PayActivity with the server's order number, amount and id, plus the total shown here,
 * which is kept in a field for that purpose.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.FirmOrderAdapter;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 立即购买（配送到府）：按 productId、productSkuId、num 算出商品和总价，送到默认收货地址，下单后去支付
 */
public class lijigoumai extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView shop_list;
    private EditText beizhu;
    private TextView all_money;
    private Button pay;
    /**
     * Both arrive as strings from the intent and are sent as they are; num is not parsed or
     * checked here.
     */
    private String productId, num;
    private int productSkuId;
    /**
     * Set by getData's reply. If pay is tapped before that reply arrives, it is still 0, and that
     * 0 is what goes to PayActivity.
     */
    private double totalPrice;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_lijigoumai;
    }

    @Override
    protected void initView() {
        productId = getIntent().getStringExtra("productId");
        productSkuId = getIntent().getIntExtra("productSkuId", 0);
        num = getIntent().getStringExtra("num");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单确认");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shop_list = (RecyclerView) findViewById(R.id.shop_list);
        shop_list.setLayoutManager(new LinearLayoutManager(this));
        beizhu = (EditText) findViewById(R.id.beizhu);
        all_money = (TextView) findViewById(R.id.all_money);
        pay = (Button) findViewById(R.id.pay);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBuyNow();
            }
        });
    }

    @Override
    protected void getData() {
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("num", num);
        rp.put("productSkuId", productSkuId);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // Without a login, either request sends the user to the login screen.
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                // This reply is read without a result check. The items array inside totalInfo is
                // parsed into ShopItemBean objects for FirmOrderAdapter.
                JSONObject totalInfo = JSON.parseObject(response).getJSONObject("totalInfo");
                List<ShopItemBean> list = JSONArray.parseArray(totalInfo.getString("items"), ShopItemBean.class);
                shop_list.setAdapter(new FirmOrderAdapter(lijigoumai.this, list));
                totalPrice = totalInfo.getDouble("totalPrice");
                all_money.setText("合计:￥" + totalPrice);
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/buynow", rp);
    }

    private void saveBuyNow() {
        // The delivery address is the id stored under addressId in shared preferences. With none
        // saved, the user is told to set a default address and nothing is sent.
        String addressId = Util.getSharedPreferences(this, "addressId");
        if (Util.isBlank(addressId)) {
            ToastUtil.showShort(this, "请先设置默认收货地址");
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("num", num);
        rp.put("productSkuId", productSkuId);
        // couponId is always sent empty; this screen offers no coupon choice.
        rp.put("couponId", "");
        rp.put("orderRaddressid", addressId);
        // The note is trimmed and may be empty.
        rp.put("orderNote", beizhu.getText().toString().trim());
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Success means the result text contains Success; otherwise the server's info
                // message is shown and no payment starts.
                if (json.getString("result").contains("Success")) {
                    JSONObject content = json.getJSONObject("content");
                    Intent intent = new Intent(lijigoumai.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    intent.putExtra("orderId", content.getString("orderId"));
                    // totalPrice is the amount from the earlier buynow reply, while
                    // orderTotalprice comes from this order's reply.
                    intent.putExtra("totalPrice", totalPrice);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(lijigoumai.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/saveBuyNow", rp);
    }
}
