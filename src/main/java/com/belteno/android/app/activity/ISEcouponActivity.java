/*
 * Shows the details of one store order. The order id comes from the launching Intent and is posted
 * to the order-detail endpoint through RequestInLogin, and all views are filled in the success
 * callback. That callback sets the verification code, a QR image built from the order id and the
 * code, the product list in the RecyclerView and the amount due. It also builds a two-column
 * label/value list by pairing the title and content lists in createSimpleAdapter. The refund
 * button is wired only after the response arrives, because the order id it passes comes from that
 * JSON.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.belteno.android.app.adapter.base.IsEcouponDetailAdapter;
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

public class ISEcouponActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerview;
    private ImageView zxing;
    private TextView yanzhengma;
    private InScrollListView list;
    /**
     * title and content are parallel lists: entry i of title labels entry i of content. Every
     * title.add in the callback is matched by exactly one content.add before createSimpleAdapter
     * reads them by index.
     */
    private List<String> title = new ArrayList<>();
    private List<String> content = new ArrayList<>();
    private String orderBhid;
    private TextView shengqingtuikuan;
    private TextView payMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_coupon);
        initView();

    }


    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单详情");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        zxing = (ImageView) findViewById(R.id.zxing);
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        list = (InScrollListView) findViewById(R.id.list);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        shengqingtuikuan= (TextView) findViewById(R.id.shengqingtuikuan);
        payMoney= (TextView) findViewById(R.id.pay_money);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Extra supplied by the caller; it is the only parameter sent to the server, as "bhid".
        orderBhid = getIntent().getStringExtra("orderBhid");
        getData();
    }

    private void getData() {
        RequestParams rp= new RequestParams();
        rp.put("bhid",orderBhid);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
            // When the request helper reports that there is no session, the user is sent to log in
            // and no order data is shown.
            toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String s) {
                final JSONObject json = JSON.parseObject(s);
                String orderYzma = json.getJSONObject("order").getString("orderYzma");
                String orderCreateuser = json.getJSONObject("order").getString("orderCreateuser");
                yanzhengma.setText(orderYzma);
                // The "products" array is mapped straight into ProductsBean objects for the
                // RecyclerView adapter, together with the order's creating user.
                List<ProductsBean> datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);
                payMoney.setText("应付金额:￥"+  json.getJSONObject("order").getBigDecimal("orderTotalprice"));
                recyclerview.setAdapter(new IsEcouponDetailAdapter(ISEcouponActivity.this, datas,orderCreateuser,""));
                 // QR payload is a query-style string. For example, order id "A1" with code "88"
                 // gives "orderbhid=A1&vad=88", which createQRImage draws into the zxing
                 // ImageView.
                 String zxingUrl="orderbhid="+json.getJSONObject("order").getString("orderBhid")+"&vad="+orderYzma;
                final String merchantOpenid = json.getJSONObject("order").getString("merchantOpenid");
                Util.createQRImage(zxingUrl, zxing);
                title.add("订单编号");
                title.add("下单时间");
                title.add("手机号码");
                title.add("备注");

                // The four fixed rows are order id, creation time, phone (the order's creating
                // user) and note, in the same order as the four titles above.
                content.add(json.getJSONObject("order").getString("orderBhid"));
                content.add(json.getJSONObject("order").getString("orderCreateusertimeStr"));
                content.add(json.getJSONObject("order").getString("orderCreateuser"));
                content.add(json.getJSONObject("order").getString("orderNote"));
                // The fifth row depends on merchantOpenid: for "1407" it shows the points
                // deduction, and for any other value it shows the coupon.
                if(TextUtils.equals(merchantOpenid, "1407")){
                    title.add("积分抵扣");
                    try{
                        // Zero points shows "无". Otherwise the point count is divided by 50 and
                        // shown as yuan, for example 100 points gives "￥2.0". If the field is
                        // missing, unboxing the null Integer for == 0 throws, and the catch also
                        // turns that into "无".
                        if(json.getJSONObject("order").getInteger("orderUsedPoint") ==0){
                            content.add("无");
                        }else {
                            content.add("￥"+json.getJSONObject("order").getDouble("orderUsedPoint")/50);
                        }
                    }catch (Exception e){
                        content.add("无");
                    }

                }else{
                    title.add("优惠券");
                    // A blank "coupon" value shows "无". Otherwise the row joins couponsName,
                    // couponsMoney and "元", so "满减" and "10" become "满减10元".
                    if(Util.isBlank(json.getString("coupon"))){
                        content.add("无");
                    }else{
                        JSONObject coupon = json.getJSONObject("coupon");
                        content.add(coupon.getString("couponsName")+coupon.getString("couponsMoney")+"元");
                    }
                }

                SimpleAdapter sa = createSimpleAdapter(title,content);
                list.setAdapter(sa);

                // The listener captures the final json, so the refund screen receives the orderId
                // from the same response that filled this screen.
                shengqingtuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(ISEcouponActivity.this, tuikuan.class);
                        intent.putExtra("refundOrderid",json.getJSONObject("order").getString("orderId"));
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void requestError(String s) {
                ToastUtil.showShort(getApplication(),s);
            }
        }).requestUriInLogin("/api/v1/order/orderDetail_store",rp);

    }



    /**
     * Builds one map per title index, putting the title under "ItemImage" and the content under
     * "ItemText". These keys bind in order to R.id.tv_item and R.id.iv_item in
     * item_simple_adapter. The loop runs over title.size(), so content must hold at least as many
     * entries or get throws IndexOutOfBoundsException.
     */
    public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content) {
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }

        SimpleAdapter sa = new SimpleAdapter(this, arraylist,
                R.layout.item_simple_adapter, new String[]{"ItemImage", "ItemText"}, new int[]{
                R.id.tv_item, R.id.iv_item});
        return sa;
    }
}
