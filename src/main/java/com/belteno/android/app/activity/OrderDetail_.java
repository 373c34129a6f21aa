/*
 * Shows an order fetched by its "bhid" extra, in a layout where the top text reports a failed
 * purchase along with the amount. initView finds the views and then calls getOrderDetail. That
 * method posts the bhid and, on success, fills a three-row info list and a three-row price list
 * through createSimpleAdapter, shows the products with the merchant image from the intent, and
 * makes the payStatus text open PayActivity. A failed request only shows a toast. Unlike
 * OrderDetail, it offers no way to cancel the order.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.OrderDetailProduct;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

public class OrderDetail_ extends BaseActivity {
    private Toolbar toolbar;
    private ListView mList,mList1;
    /**
     * title/content and title1/content1 are parallel label/value lists, paired by index when the
     * adapters are built.
     */
    private List<String> title = new ArrayList<>();
    private List<String> content = new ArrayList<>();
    private List<String> title1 = new ArrayList<>();
    private List<String> content1 = new ArrayList<>();
    private RecyclerView recyclerview;
    private TextView money,min,pay;
    private String bhid;
    /**
     * Comes from the launching intent and is passed to the product adapter with each order load.
     */
    private String merchantImg;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_order_detail_;
    }

    @Override
    protected void initView() {
        // A TextView rather than a button; it still gets a click listener once the order has
        // loaded.
        pay= (TextView) findViewById(R.id.payStatus);
        merchantImg = getIntent().getStringExtra("merchantImg");
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back action runs only when isFastDoubleClick() returns false, so a rapid
                // repeat tap is dropped.
                if (!TimeJudgmentUtils.isFastDoubleClick()){
                    onBackPressed();
                }
            }
        });
        money= (TextView) findViewById(R.id.money);
        min= (TextView) findViewById(R.id.min);
        // Must be read before getOrderDetail at the end of this method, which sends it as the
        // request's bhid.
        bhid=getIntent().getStringExtra("bhid");
        mList = (ListView) findViewById(R.id.list);
        mList1 = (ListView) findViewById(R.id.list1);
        recyclerview= (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Runs after every view is found, because the success callback writes to all of them.
        getOrderDetail();
    }

    private void getOrderDetail() {
        HttpUtil httpUtil=HttpUtil.instance(OrderDetail_.this);
        RequestParams rp =new RequestParams();
        rp.put("bhid",bhid);
        httpUtil.post("http://api.example/api/v1/order/orderDetail_mebuy", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // The only feedback on a failed load; the lists stay empty.
                Toast.makeText(OrderDetail_.this, "订单详情加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                JSONObject order=json.getJSONObject("order");
                money.setText(order.getString("orderTotalprice"));
                // The paid amount goes on a second line: an orderTotalprice of "88.00" gives
                // "买单失败！\n实付金额:￥88.00".
                min.setText("买单失败！\n实付金额:￥"+order.getString("orderTotalprice"));
                // Three labels matched by index with the three content entries added just below,
                // in the same order.
                title.add("订单编号");
                title.add("买单时间");
                title.add("手机号码");
                String orderBhid=order.getString("orderBhid");
                String orderCreateusertimeStr=order.getString("orderCreateusertimeStr");
                String orderCreateuser=order.getString("orderCreateuser");
                content.add(orderBhid);
                content.add(orderCreateusertimeStr);
                content.add(orderCreateuser);
                String orderOldPrice=order.getString("orderOldPrice");
                // The Integer from getInteger is unboxed into an int, so orderOffmoney must be
                // present in the order object.
                int orderOffmoney=order.getInteger("orderOffmoney");
                title1.add("消费总额");
                title1.add("优惠券");
                title1.add("轻奢优惠补贴");
                // The first price row shows orderOldPrice exactly as the server sends it, with no
                // currency sign.
                content1.add(orderOldPrice);
                // A blank coupon string shows "无". Otherwise the name and amount are joined, so
                // name "Welcome" with money "10" gives "Welcome10元".
                if (Util.isBlank(json.getString("coupon"))){
                    content1.add("无");
                }else{
                    JSONObject coupon=json.getJSONObject("coupon");
                    content1.add(coupon.getString("couponsName")+coupon.getString("couponsMoney")+"元");
                }

                // The subsidy gets a sign and a unit, so 5 gives "￥5元".
                content1.add("￥"+orderOffmoney+"元");
                SimpleAdapter sa = createSimpleAdapter(title,content);
                SimpleAdapter sa1 = createSimpleAdapter(title1,content1);
                mList.setAdapter(sa);
                mList1.setAdapter(sa1);
                List<ProductsBean> mdatas = JSONArray.parseArray(json.getString("products"),ProductsBean.class);
                // Unlike OrderDetail, which passes an empty string, this passes the merchant image
                // from the intent.
                recyclerview.setAdapter(new OrderDetailProduct(OrderDetail_.this,mdatas,orderCreateuser,merchantImg));
                final int id=order.getInteger("orderId");
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(OrderDetail_.this,PayActivity.class);
                        // Each extra re-reads the order object from json; the values match those
                        // OrderDetail sends to PayActivity.
                        intent.putExtra("orderId",json.getJSONObject("order").getString("orderId"));
                        intent.putExtra("orderNo",json.getJSONObject("order").getString("orderBhid"));
                        intent.putExtra("orderTotalprice",json.getJSONObject("order").getDouble("orderTotalprice"));
                        intent.putExtra("totalPrice",json.getJSONObject("order").getDouble("orderOldPrice"));
                        intent.putExtra("orderOffmoney",orderOffmoney);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Makes one row per label, reading content at the same index, so content needs at least
     * title.size() entries. Labels go into R.id.tv_item and values into R.id.iv_item.
     */
    public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content){
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }
        SimpleAdapter sa = new SimpleAdapter(OrderDetail_.this, arraylist,
                R.layout.item_simple_adapter, new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.tv_item, R.id.iv_item});
        return sa;
    }
}
