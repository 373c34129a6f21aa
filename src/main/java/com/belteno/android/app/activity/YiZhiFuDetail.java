/*
 * Shows the details of one paid order. initView binds the toolbar and views and reads the order id
 * from the launching Intent's "orderBhid" extra. BaseActivity then calls getData, which sends that
 * id to the order-detail endpoint through RequestInLogin. A successful response fills in the
 * amount, the verification code, the product RecyclerView, a QR image built from the order id and
 * code, and a title/content table in the list view. The refund and continue-shopping buttons get
 * their click handlers only inside that success callback, so they react only after a successful
 * load.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.OrderDetailProduct;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.InScrollListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YiZhiFuDetail extends BaseActivity {
    private ImageView zxing;
    private TextView payMomey;
    private RecyclerView recyclerView;
    private InScrollListView listView;
    private TextView yanzhengma;
    private Toolbar toolbar;
    private TextView tuikuan;
    private TextView jixugoumai;
    /**
     * Set in initView and read by getData, so initView must run first, which BaseActivity's
     * onCreate guarantees.
     */
    private String orderBhid;
    /**
     * title and content are parallel lists: entry i of title labels entry i of content.
     * createSimpleAdapter pairs them by index, so both must grow in step.
     */
    private List<String> title = new ArrayList<String>();
    private List<String> content = new ArrayList<String>();

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_yi_pay_detail;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tuikuan = (TextView) findViewById(R.id.shengqingtuikuan);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        jixugoumai = (TextView) findViewById(R.id.jixugoumai);
        toolbar.setTitle("订单详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        zxing = (ImageView) findViewById(R.id.zxing);
        payMomey = (TextView) findViewById(R.id.pay_money);
        orderBhid = getIntent().getStringExtra("orderBhid");
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // A RecyclerView lays out nothing without a layout manager; a LinearLayoutManager with
        // default settings stacks the product rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listView = (InScrollListView) findViewById(R.id.list);
    }

    @Override
    protected void getData() {
        RequestParams rp = new RequestParams();
        rp.put("bhid", orderBhid);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // Called when the request reports that the user is not logged in; the application
                // context is passed on to toLoginActivity.
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                // The response must hold an "order" object and a "products" array, plus a "coupon"
                // field that is read only for merchants other than "1407"; each order value is
                // looked up again from "order" where it is used.
                final JSONObject json = JSON.parseObject(response);
                String orderYzma = json.getJSONObject("order").getString("orderYzma");
                String orderCreateuser = json.getJSONObject("order").getString("orderCreateuser");
                // The amount is read as the raw string, like the table row below, so any
                // fractional part is kept.
                payMomey.setText("应付金额:￥" + json.getJSONObject("order").getString("orderTotalprice"));
                yanzhengma.setText(orderYzma);
                // datas is captured by the continue-shopping handler below, which uses its size
                // and first item to pick a target.
                final List<ProductsBean> datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);
                recyclerView.setAdapter(new OrderDetailProduct(YiZhiFuDetail.this, datas, orderCreateuser, ""));
                // The QR payload is a query-style string; for example, order id A1 and code 123
                // give "orderbhid=A1&vad=123".
                String zxingUrl = "orderbhid=" + json.getJSONObject("order").getString("orderBhid") + "&vad=" + orderYzma;

                final String merchantOpenid = json.getJSONObject("order").getString("merchantOpenid");
                Util.createQRImage(zxingUrl, zxing);
                // These six labels and the six content entries below must stay in the same order:
                // number, creation time, appointment date, the orderCreateuser value, note, total.
                title.add("订单编号");
                title.add("下单时间");
                title.add("预约时间");
                title.add("手机号码");
                title.add("备注");
                title.add("消费总额");
                content.add(json.getJSONObject("order").getString("orderBhid"));
                content.add(json.getJSONObject("order").getString("orderCreateusertimeStr"));
                content.add((json.getJSONObject("order").getString("orderYydate")));
                content.add(json.getJSONObject("order").getString("orderCreateuser"));
                content.add(json.getJSONObject("order").getString("orderNote"));
                content.add("￥" + json.getJSONObject("order").getString("orderTotalprice"));
                // Merchant "1407" gets a points row and every other merchant gets a coupon row.
                // Each branch adds exactly one title and one content entry, so a load ends with
                // seven rows.
                if (TextUtils.equals(merchantOpenid, "1407")) {
                    title.add("积分抵扣");
                    try {
                        // getInteger gives null for a missing field, and unboxing null for == 0
                        // throws; the catch turns that, or any parse failure, into "无", the same
                        // as zero.
                        if (json.getJSONObject("order").getInteger("orderUsedPoint") == 0) {
                            content.add("无");
                        } else {
                            // The points are divided by 50 as a double, so 100 points shows "￥2.0"
                            // and 75 shows "￥1.5".
                            content.add("￥" + json.getJSONObject("order").getDouble("orderUsedPoint") / 50);
                        }
                    } catch (Exception e) {
                        content.add("无");
                    }
                } else {
                    title.add("优惠券");
                    // A blank coupon value shows "无". Otherwise the name and amount are joined
                    // directly; for example, name X and money 10 give "X10元".
                    if (Util.isBlank(json.getString("coupon"))) {
                        content.add("无");
                    } else {
                        JSONObject coupon = json.getJSONObject("coupon");
                        content.add(coupon.getString("couponsName") + coupon.getString("couponsMoney") + "元");
                    }
                }
                final SimpleAdapter sa = createSimpleAdapter(title, content);
                listView.setAdapter(sa);
                // The refund screen receives the order's orderId, not orderBhid, under
                // "refundOrderid".
                tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YiZhiFuDetail.this, tuikuan.class);
                        intent.putExtra("refundOrderid", json.getJSONObject("order").getString("orderId"));
                        startActivity(intent);
                    }
                });
                jixugoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This mirrors the merchant branch above. Merchant 1407 with several
                        // products goes to SalonActivity, another merchant with several products
                        // goes to BusinessDetailActivity with merchantOpenid parsed as an int, and
                        // a single-product order opens ShopDetail for that product.
                        if (TextUtils.equals(merchantOpenid, "1407")) {
                            if (datas.size() > 1) {
                                Intent intent = new Intent(YiZhiFuDetail.this, SalonActivity.class);
                                // CLEAR_TOP brings an existing instance of the target in the task
                                // forward and closes the activities above it, instead of stacking
                                // another copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("merid", 1407);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(YiZhiFuDetail.this, ShopDetail.class);
                                // ShopDetail receives the product id as a String extra, not an
                                // int.
                                intent.putExtra("proid", String.valueOf(datas.get(0).getOrderproductProid()));
                                startActivity(intent);
                            }
                        } else {
                            if (datas.size() > 1) {
                                Intent intent = new Intent(YiZhiFuDetail.this, BusinessDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("merchantId", Integer.parseInt(merchantOpenid));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(YiZhiFuDetail.this, ShopDetail.class);
                                intent.putExtra("proid", String.valueOf(datas.get(0).getOrderproductProid()));
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

            @Override
            public void requestError(String error) {
                // Request errors are shown as a short toast containing the message text as given.
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/orderDetail_store", rp);
    }


    /**
     * Builds one map per title index: the title goes under ItemImage, bound to tv_item, and the
     * content under ItemText, bound to iv_item, in item_simple_adapter. content must be at least
     * as long as title, or get(i) throws.
     */
    public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content) {
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }
        SimpleAdapter sa = new SimpleAdapter(this, arraylist, R.layout.item_simple_adapter,
                new String[]{"ItemImage", "ItemText"}, new int[]{R.id.tv_item, R.id.iv_item});
        return sa;
    }
}
