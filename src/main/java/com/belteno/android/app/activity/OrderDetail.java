/*
 * Shows one order, identified by the "bhid" intent extra, and lets the user pay for it or cancel
 * it. initView finds the views and then calls getOrderDetail, which posts the bhid. Everything
 * else is built in the success callback: the countdown text, the total, two label/value lists, the
 * product list, the cancel dialog and both button listeners. Pay starts PayActivity with the
 * order's amounts. Cancel opens a confirm dialog whose onSure calls CancelPay, and CancelPay
 * closes the screen once the server reports success.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.OrderDetailProduct;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.dialog.OrderCancelDialog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.InScrollListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

public class OrderDetail extends BaseActivity {
    private Toolbar toolbar;
    private InScrollListView mList,mList1;
    /**
     * title and content are parallel lists: entry i of title is the label for entry i of content,
     * and createSimpleAdapter pairs them by index.
     */
    private List<String> title = new ArrayList<>();
    private List<String> content = new ArrayList<>();
    /**
     * Parallel label/value lists for the price breakdown rows: total, coupon and subsidy.
     */
    private List<String> title1 = new ArrayList<>();
    private List<String> content1 = new ArrayList<>();
    private RecyclerView recyclerview;
    private Button pay,cancelPay;
    private TextView money,min;
    /**
     * Created only inside the detail success callback, so it stays null until the order has
     * loaded.
     */
    private OrderCancelDialog dialog;
    private String bhid;
    int orderMeBuy;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is taken only when TimeJudgmentUtils.isFastDoubleClick() returns false, so
                // a quick second tap does nothing.
                if (!TimeJudgmentUtils.isFastDoubleClick()){
                    onBackPressed();
                }
            }
        });
        pay= (Button) findViewById(R.id.pay);
        cancelPay= (Button) findViewById(R.id.pay_cancel);
        money= (TextView) findViewById(R.id.money);
        min= (TextView) findViewById(R.id.min);
        // Read before getOrderDetail runs at the end of this method, because the request sends
        // this value as its only parameter.
        bhid=getIntent().getStringExtra("bhid");
        mList = (InScrollListView) findViewById(R.id.list);
        mList1 = (InScrollListView) findViewById(R.id.list1);
        recyclerview= (RecyclerView) findViewById(R.id.recyclerview);
        // A RecyclerView lays out nothing without a layout manager; this one gives a vertical list
        // of products.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Called last so that every view the success callback writes to has already been found.
        getOrderDetail();
    }

    private void getOrderDetail() {
        HttpUtil httpUtil=HttpUtil.instance(OrderDetail.this);
        RequestParams rp =new RequestParams();
        rp.put("bhid",bhid);
        httpUtil.post("http://api.example/api/v1/order/orderDetail_mebuy", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String time=json.getString("min");
                // min is the server's count of minutes left, inserted as is: a "min" of "15" gives
                // "剩余15分钟订单自动关闭！".
                min.setText("剩余"+time+"分钟订单自动关闭！");
                JSONObject order=json.getJSONObject("order");
                money.setText(order.getString("orderTotalprice"));
                // Five labels; the content entries added below must follow the same order so that
                // each value lands beside its label.
                title.add("订单编号");
                title.add("下单时间");
                title.add("预约时间");
                title.add("手机号码");
                title.add("备注");
                String orderBhid=order.getString("orderBhid");
                String orderCreateusertimeStr=order.getString("orderCreateusertimeStr");
                String orderYydateStr=order.getString("orderYydateStr");
                String orderCreateuser=order.getString("orderCreateuser");
                String orderNote=order.getString("orderNote");

                // The Integer from getInteger is unboxed into an int, so the response must contain
                // orderOffmoney for this line to succeed.
                int orderOffmoney=order.getInteger("orderOffmoney");
                content.add(orderBhid);
                content.add(orderCreateusertimeStr);
                content.add(orderYydateStr);
                content.add(orderCreateuser);
                content.add(orderNote);


                // Three labels, matched by index with the three content1 entries added next: the
                // total, the coupon text and the subsidy.
                title1.add("消费总额");
                title1.add("优惠券");
                title1.add("轻奢优惠补贴");
                content1.add("￥"+order.getString("orderTotalprice"));
                // The coupon is tested on its string form, and a blank value shows "无". Otherwise
                // the name and amount are joined, so name "Welcome" with money "10" gives
                // "Welcome10元".
                if (Util.isBlank(json.getString("coupon"))){
                    content1.add("无");
                }else{
                    JSONObject coupon=json.getJSONObject("coupon");
                    content1.add(coupon.getString("couponsName")+coupon.getString("couponsMoney")+"元");
                }

                // The subsidy is shown as a whole number with a yuan sign, so 5 gives "￥5".
                content1.add("￥"+order.getInteger("orderOffmoney"));
                // The adapters are built only after every label and value has been added, because
                // createSimpleAdapter copies the lists into rows when it is called.
                SimpleAdapter sa = createSimpleAdapter(title,content);
                mList.setAdapter(sa);
                SimpleAdapter sa1 = createSimpleAdapter(title1,content1);
                mList1.setAdapter(sa1);

                // The "products" array is parsed straight into ProductsBean objects. The adapter
                // also gets the ordering user and an empty string, where OrderDetail_ passes a
                // merchant image.
                List<ProductsBean> mdatas = JSONArray.parseArray(json.getString("products"),ProductsBean.class);
                recyclerview.setAdapter(new OrderDetailProduct(OrderDetail.this,mdatas,orderCreateuser,""));
                // Copied into a final local so the dialog's anonymous handler can capture it for
                // CancelPay.
                final int id=order.getInteger("orderId");
                 // Both dialog choices dismiss it; only onSure sends the cancel request. The
                 // cancel button listener is set further down, after this assignment, so the
                 // dialog exists whenever that button is tapped.
                 dialog=new OrderCancelDialog(OrderDetail.this,new OrderCancelDialog.OnSelectHandler() {
                    @Override
                    public void onSure() {
                        CancelPay(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(OrderDetail.this,PayActivity.class);
                        // The order id is passed as a String and the two prices as doubles.
                        // orderOffmoney is the int read earlier from the same order.
                        intent.putExtra("orderId",json.getJSONObject("order").getString("orderId"));
                        intent.putExtra("orderTotalprice",order.getDouble("orderTotalprice")
                        );intent.putExtra("totalPrice",order.getDouble("orderOldPrice")
                        );
                        intent.putExtra("orderNo",order.getString("orderBhid"));
                        intent.putExtra("orderOffmoney",orderOffmoney);
                        startActivity(intent);
                    }
                });
                cancelPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The isShowing check stops repeated taps from showing the dialog again
                        // while it is already open.
                        if (!dialog.isShowing()){
                            dialog.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one row per label, so content must have at least as many entries as title. The key
     * "ItemImage" holds the label and goes into R.id.tv_item, and "ItemText" holds the value and
     * goes into R.id.iv_item; titles ["订单编号"] with content ["A1"] give a single row.
     */
    public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content){
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }
        SimpleAdapter sa = new SimpleAdapter(OrderDetail.this, arraylist,
                R.layout.item_simple_adapter, new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.tv_item, R.id.iv_item});
        return sa;
    }
    /**
     * Posts the order's numeric id as "orid". It acts only on success: a failure response leaves
     * the screen unchanged.
     */
    private void CancelPay(int id) {
        RequestParams rp=new RequestParams();
        rp.put("orid",id);
        HttpUtil httpUtil=HttpUtil.instance(OrderDetail.this);
        httpUtil.post("http://api.example/api/v1/order/cancelOrder",rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String result=json.getString("result");
                // A substring match, so any result text that contains "Success" counts as a
                // cancelled order.
                if (result.contains("Success")){
                    ToastUtil.showShort(OrderDetail.this,"订单取消成功");
                    // Closes the detail screen, which no longer applies after the order is
                    // cancelled.
                    finish();
                }
            }
        });
    }
}
