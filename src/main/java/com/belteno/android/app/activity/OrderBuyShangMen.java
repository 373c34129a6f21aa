/*
 * Confirms a buy-now order for one product SKU and submits it. initView reads the product extras
 * and wires the address picker, back arrow and pay button. getData asks /api/v1/order/buynow for
 * the item list and total, and only then enables coupon choice. onActivityResult stores the chosen
 * address (request 3) or coupon (request 2) in addressId and couponId. saveBuyNow sends these with
 * the product fields to /api/v1/order/saveBuyNow and opens PayActivity on success; the quoted
 * totalPrice feeds the coupon screen, the discounted display and the payment screen.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class OrderBuyShangMen extends BaseActivity {

    private Toolbar toolbar;
    private TextView pay;
    private RecyclerView shop_list;
    private EditText beizhu;
    private String num, productId;
    private int productSkuId, productSptype;
    private TextView all_money, choose_coupons;
    /**
     * Pre-coupon total from the buynow response; it stays 0.0 until getData's request succeeds.
     */
    private double totalPrice;
    private TextView username, telephone, address, choose_address;
    private LinearLayout address_linear;
    /**
     * addressId and couponId stay 0 until a result sets them; a result without the extra sets -1.
     */
    int addressId;
    private int couponId;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_shangmeng;
    }

    @Override
    protected void initView() {
        pay = (TextView) findViewById(R.id.pay);
        beizhu = (EditText) findViewById(R.id.beizhu);
        all_money = (TextView) findViewById(R.id.all_money);
        choose_coupons = (TextView) findViewById(R.id.choose_coupons);
        shop_list = (RecyclerView) findViewById(R.id.shop_list);
        shop_list.setLayoutManager(new LinearLayoutManager(this));
        productId = getIntent().getStringExtra("productId");
        // A missing extra gives -1, which is sent unchanged in both requests.
        productSkuId = getIntent().getIntExtra("productSkuId", -1);
        num = getIntent().getStringExtra("num");
        productSptype = getIntent().getIntExtra("productSptype", -1);
        username = (TextView) findViewById(R.id.username);
        telephone = (TextView) findViewById(R.id.telephone);
        address = (TextView) findViewById(R.id.address);
        address_linear = (LinearLayout) findViewById(R.id.address_linear);
        choose_address = (TextView) findViewById(R.id.choose_address);
        choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderBuyShangMen.this, UserAddressActivity.class);
                intent.putExtra("productSptype", productSptype);
                intent.putExtra("Flag", 1);
                // Request code 3 is what onActivityResult matches to read the chosen address. Flag
                // 1 and productSptype are passed through to UserAddressActivity.
                startActivityForResult(intent, 3);
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单确认");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBuyShangMen.this.onBackPressed();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBuyNow();
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for code 3 is read whatever its resultCode. If data is null, the first call
        // throws and the catch leaves the screen unchanged.
        if (requestCode==3) {
            try{
                String user = data.getStringExtra("raddressName");
                // A blank recipient name brings the choose prompt back. Otherwise the filled
                // address block replaces the prompt and becomes the way to pick another address.
                if (Util.isBlank(user)) {
                    choose_address.setVisibility(View.VISIBLE);
                    address_linear.setVisibility(View.GONE);
                } else {
                    choose_address.setVisibility(View.GONE);
                    address_linear.setVisibility(View.VISIBLE);
                    address_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderBuyShangMen.this, UserAddressActivity.class);
                            intent.putExtra("productSptype", productSptype);
                            intent.putExtra("Flag", 1);
                            startActivityForResult(intent, 3);
                        }
                    });
                }
                // This is read after the visibility switch, so a result with a blank name still
                // updates addressId. A missing id gives -1, which saveBuyNow rejects.
                addressId = data.getIntExtra("id", -1);
                String phone = data.getStringExtra("raddressMobilephone");
                String province = data.getStringExtra("raddressProvince");
                String city = data.getStringExtra("raddressArea");
                String addressDetail = data.getStringExtra("raddressAddress");
                username.setText("收件人:\t\t\t" + user);
                telephone.setText(phone);
                // Province, area and detail are joined with no separators.
                address.setText(province + city + addressDetail);
            }catch (Exception e){

            }

        }else if (requestCode == 2){
            try{
                couponId = data.getIntExtra("couponId", -1);
                double couponsMoney = data.getDoubleExtra("couponsMoney", 0);
                choose_coupons.setText("已优惠￥"+couponsMoney);
                // The discount is subtracted from the quoted total: totalPrice 100.0 with
                // couponsMoney 15.0 displays "合计:￥85.0". A result without couponsMoney subtracts
                // 0.
                all_money.setText("合计:￥"+ (totalPrice-couponsMoney));
            }catch (Exception e){

            }

        }
    }
    @Override
    protected void getData() {
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);//当前Sku商品的Id
        rp.put("num", num);//数量
        rp.put("productSkuId", productSkuId);//当前交易的商品skuid
        // RequestInLogin reports through notLogin, requestSuccess or requestError; notLogin routes
        // the user to login through toLoginActivity.
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }
            @Override
            public void requestSuccess(String response) {
                // Expects totalInfo to hold an items JSON array of ShopItemBean and a numeric
                // totalPrice. The items feed the list adapter.
                JSONObject json1 = JSON.parseObject(response);
                JSONObject totalInfo = json1.getJSONObject("totalInfo");
                List<ShopItemBean> list = JSONArray.parseArray(totalInfo.getString("items"), ShopItemBean.class);
                shop_list.setAdapter(new FirmOrderAdapter(OrderBuyShangMen.this, list));
                totalPrice = totalInfo.getDouble("totalPrice");
                all_money.setText("合计："+"￥"+totalPrice);
                // The coupon picker is wired only here, once totalPrice is known, because the
                // total is sent to MyCoupons and the picker's result is subtracted from it.
                choose_coupons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderBuyShangMen.this, MyCoupons.class);
                        intent.putExtra("Flag", true);   //标明从订单页面进入优惠卷
                        intent.putExtra("totalPrice", totalPrice);
                        startActivityForResult(intent, 2);
                    }
                });

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/buynow", rp);
    }
    private void saveBuyNow(){
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);//当前Sku商品的Id
        rp.put("num", num);//数量
        rp.put("productSkuId", productSkuId);//当前交易的商品skuid
        // 0 is the field default, meaning no coupon chosen, and is sent as an empty string. Any
        // other value, including -1, is sent as a number.
        if (couponId==0){
            rp.put("couponId", "");//优惠卷号
        }else {
            rp.put("couponId", couponId);//优惠卷号
        }
        // Without a chosen address (0 by default, -1 from a result lacking id) no order is sent,
        // and the params built so far are dropped.
        if (addressId <= 0) {
            ToastUtil.showShort(getApplication(), "请选择收货地址");
            return;
        }else {
            rp.put("orderRaddressid", addressId);
        }
        rp.put("orderNote", beizhu.getText().toString().trim());//订单备注
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }
            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                LogUtil.e(response);
                // Success is judged by the result string containing "Success"; otherwise the
                // server's info text is shown.
                if (json.getString("result").contains("Success")) {
                    JSONObject content = json.getJSONObject("content");
                    Intent intent = new Intent(OrderBuyShangMen.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    // PayActivity receives both the server's order total and the local pre-coupon
                    // totalPrice.
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    intent.putExtra("totalPrice", totalPrice);
                    intent.putExtra("orderId", content.getString("orderId"));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(OrderBuyShangMen.this, json.getString("info"));
                }

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/saveBuyNow", rp);
    }
}
