/*
 * Confirms a cart order for on-site service products, using the cart ids in the launching Intent's
 * "cartIds" list, which must be present. getData posts those ids to confirmMyOrder, fills the item
 * list and total, and only then enables coupon selection. Address (request 3) and coupon (request
 * 2) pickers report back through onActivityResult, which fills addressId, couponId and the
 * on-screen totals. saveBuyNow resends the same cart ids together with those choices and the note,
 * then opens PayActivity on success.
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

/**
 * @description: 上门商品下单
 */
public class OrderCartShangMen extends BaseActivity {


    //商品数据列表
    private RecyclerView shop_list;
    /**
     * The toolbar's back arrow calls onBackPressed without any repeat-tap guard.
     */
    private Toolbar toolbar;
    //备注输入框
    private EditText beizhu;
    //提交按钮
    private TextView pay;
    //所有商品信息的总价格
    private double totalPrice;
    /**
     * Shows the server total, replaced by the discounted figure once a coupon is chosen.
     */
    private TextView all_money;
    //选择地址的按钮
    private TextView choose_address;
    /**
     * Inactive until getData succeeds, because its click listener is attached inside the success
     * handler.
     */
    private TextView choose_coupons;
    //选择优惠券的ID
    private int couponId;

    //商品类型
    private int productSptype;
    /**
     * Holds the chosen address; it is shown only after the picker returns a non-blank recipient
     * name.
     */
    private LinearLayout address_linear;
    private TextView address;
    private TextView telephone;
    private TextView username;

    @Override
    protected int setRecourseLayoutId() {
        // Supplies this screen's layout to BaseActivity.
        return R.layout.activity_shangmeng;
    }

    @Override
    protected void initView() {
        //初始化控件
        pay = (TextView) findViewById(R.id.pay);
        beizhu = (EditText) findViewById(R.id.beizhu);
        all_money = (TextView) findViewById(R.id.all_money);
        choose_coupons = (TextView) findViewById(R.id.choose_coupons);
        shop_list = (RecyclerView) findViewById(R.id.shop_list);
        shop_list.setLayoutManager(new LinearLayoutManager(this));

        //获取传递过来的商品类型
        productSptype = getIntent().getIntExtra("productSptype", -1);
        username = (TextView) findViewById(R.id.username);
        telephone = (TextView) findViewById(R.id.telephone);
        address = (TextView) findViewById(R.id.address);
        address_linear = (LinearLayout) findViewById(R.id.address_linear);
        choose_address = (TextView) findViewById(R.id.choose_address);
        choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderCartShangMen.this, UserAddressActivity.class);
                intent.putExtra("productSptype", productSptype);
                intent.putExtra("Flag", 2);
                // Request code 3 marks the address result in onActivityResult; the picker is given
                // Flag 2.
                startActivityForResult(intent, 3);
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单确认");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //点击提交订单
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBuyNow();
            }
        });
    }

    //地址ID
    int addressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            try {
                String user = data.getStringExtra("raddressName");
                // A blank name brings back the choose prompt; otherwise the address block replaces
                // it and can be tapped to pick again with the same request code.
                if (Util.isBlank(user)) {
                    choose_address.setVisibility(View.VISIBLE);
                    address_linear.setVisibility(View.GONE);
                } else {
                    choose_address.setVisibility(View.GONE);
                    address_linear.setVisibility(View.VISIBLE);
                    address_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderCartShangMen.this, UserAddressActivity.class);
                            intent.putExtra("productSptype", productSptype);
                            intent.putExtra("Flag", 2);
                            startActivityForResult(intent, 3);
                        }
                    });
                }

                addressId = data.getIntExtra("id", -1);
                String phone = data.getStringExtra("raddressMobilephone");


                String province = data.getStringExtra("raddressProvince");
                String city = data.getStringExtra("raddressArea");
                String addressDetail = data.getStringExtra("raddressAddress");

                username.setText("收件人:\t\t\t" + user);
                telephone.setText(phone);
                // Joins the parts with no separators. Province "A", area "B" and detail "C" give
                // "ABC".
                address.setText(province + city + addressDetail);

            } catch (Exception e) {

            }
        } else if (requestCode == 2) {
            // A null result Intent, as when the picker is left with back, throws inside the try
            // and leaves the old coupon text unchanged.
            try {
                couponId = data.getIntExtra("couponId", -1);
                double couponsMoney = data.getDoubleExtra("couponsMoney", 0);
                choose_coupons.setText("已优惠￥" + couponsMoney);
                // Always computed from the stored server total, so a new coupon replaces the
                // previous discount instead of adding to it.
                all_money.setText("合计:￥" + (totalPrice - couponsMoney));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取商品ID列表的内容
     */
    public RequestParams getRequestParams() {
        // Throws if the Intent has no "cartIds" list.
        List<String> cardid = getIntent().getStringArrayListExtra("cartIds");
        RequestParams rp = new RequestParams();
        for (String id : cardid) {
            // add, not put, keeps each id as a repeated key. The list ["5","9"] sends cartIds=5
            // and cartIds=9.
            rp.add("cartIds", String.valueOf(id));
        }
        return rp;
    }


    @Override
    protected void getData() {
        //购物车传递过来的参数
        RequestParams rp = getRequestParams();
        new RequestInLogin(OrderCartShangMen.this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                JSONObject totalInfo = json.getJSONObject("totalInfo");
                // The items list sits inside totalInfo as a JSON array string and is parsed into
                // ShopItemBean objects for FirmOrderAdapter.
                List<ShopItemBean> list = JSONArray.parseArray(totalInfo.getString("items"), ShopItemBean.class);
                shop_list.setAdapter(new FirmOrderAdapter(OrderCartShangMen.this, list));
                // totalPrice is set before the coupon listener exists, so MyCoupons always
                // receives the confirmed total.
                totalPrice = totalInfo.getDouble("totalPrice");
                all_money.setText("合计：￥" + totalPrice);
                //选择优惠券
                choose_coupons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderCartShangMen.this, MyCoupons.class);
                        intent.putExtra("Flag", true);
                        intent.putExtra("totalPrice", totalPrice);
                        startActivityForResult(intent, 2);
                    }
                });
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(OrderCartShangMen.this.getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/confirmMyOrder", rp);
    }

    /**
     * 直接保存订单
     */
    private void saveBuyNow() {
        RequestParams rp = new RequestParams();
        // Rebuilds the same repeated cartIds parameters that getRequestParams produces for the
        // confirm call.
        List<String> cardid = getIntent().getStringArrayListExtra("cartIds");
        for (String id : cardid) {
            rp.add("cartIds", String.valueOf(id));
        }
        //填写优惠券ID
        if (couponId == 0) {
            rp.put("couponId", "");
        } else {
            rp.put("couponId", couponId);
        }
        if (addressId <= 0) {
            rp.put("orderRaddressid", "");
        } else {
            rp.put("orderRaddressid", addressId);
        }

        //订单的备注内容
        rp.put("orderNote", beizhu.getText().toString().trim());

        new RequestInLogin(OrderCartShangMen.this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                LogUtil.e(response);
                // On a reply whose result contains "Success", the order details go to PayActivity;
                // otherwise the server's info text is toasted.
                if (json.getString("result").contains("Success")) {
                    //跳转到订单页面
                    JSONObject content = json.getJSONObject("content");
                    //生成的订单号码
                    Intent intent = new Intent(OrderCartShangMen.this, PayActivity.class);
                    intent.putExtra("orderNo", content.getString("orderNo"));
                    //订单合计的金额
                    intent.putExtra("orderTotalprice", content.getDouble("orderTotalprice"));
                    //商品总价
                    intent.putExtra("totalPrice", totalPrice);
                    //订单的id
                    intent.putExtra("orderId", content.getString("orderId"));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(OrderCartShangMen.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(OrderCartShangMen.this.getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/save", rp);
    }

}
