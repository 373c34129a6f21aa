/*
 * Shows the detail of one order: the order key comes in the launching Intent, getData posts it to
 * the order-detail endpoint through RequestInLogin, and the success callback fills every view from
 * the parsed JSON. Four progress steps, each an icon and a label, are coloured from the order's
 * type and review-type codes; products go to a RecyclerView, and two InScrollListViews show
 * label/value rows built by createSimpleAdapter. The bottom buttons depend on the PayStatus extra:
 * paid orders get a refund button, and unpaid ones get a pay button plus a cancel button that
 * opens OrderCancelDialog, whose confirm path calls CancelPay.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.belteno.android.app.dialog.OrderCancelDialog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.InScrollListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 商家订单详情
 */
public class ShopOrderBuyDetail extends BaseActivity {


    private RecyclerView recyclerview;
    private TextView username;
    private TextView text_tijiao;
    private TextView text_peihuo;
    private TextView text_fahuo;
    private TextView text_shouhuo;
    private ImageView dingdantijiao;
    private ImageView dingdanpeihuo;
    private ImageView yifahuo;
    private ImageView querenshouhuo;
    private InScrollListView list1;
    private InScrollListView list2;
    private TextView telphone;
    private TextView addressV;
    /**
     * Labels and values for list1, paired by index; createSimpleAdapter reads content.get(i) for
     * each title index, so both lists must grow together.
     */
    private List<String> title = new ArrayList<>();
    private List<String> content = new ArrayList<>();
    /**
     * Labels and values for list2, paired by index in the same way as title and content.
     */
    private List<String> title1 = new ArrayList<>();
    private List<String> content1 = new ArrayList<>();
    private Button status;
    private Button status1;
    /**
     * Read from the Intent in initView; true selects the refund button and false selects the pay
     * and cancel buttons once the response arrives.
     */
    boolean PayStatus;
    /**
     * Order key from the Intent, sent as the bhid parameter in getData, so initView must run
     * before getData or the request carries null.
     */
    private String orderBhid;
    private Toolbar toolbar;
    private TextView payMoney;
    /**
     * Built only inside the success callback, so the cancel button gets its click listener only
     * after the detail has loaded.
     */
    private OrderCancelDialog dialog;


    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_shop_order_buy_detail;
    }


    @Override
    protected void initView() {
        status = (Button) findViewById(R.id.status);
        status1 = (Button) findViewById(R.id.status1);
        // A missing extra defaults to false, which takes the unpaid branch.
        PayStatus = getIntent().getBooleanExtra("PayStatus", false);
        text_tijiao = (TextView) findViewById(R.id.text_tijiao);
        text_peihuo = (TextView) findViewById(R.id.text_peihuo);
        text_fahuo = (TextView) findViewById(R.id.text_fahuo);
        text_shouhuo = (TextView) findViewById(R.id.text_shouhuo);
        dingdantijiao = (ImageView) findViewById(R.id.dingdantijiao);
        dingdanpeihuo = (ImageView) findViewById(R.id.dingdanpeihuo);
        yifahuo = (ImageView) findViewById(R.id.yifahuo);
        querenshouhuo = (ImageView) findViewById(R.id.querenshouhuo);
        list1 = (InScrollListView) findViewById(R.id.list1);
        list2 = (InScrollListView) findViewById(R.id.list2);
        username = (TextView) findViewById(R.id.username);
        telphone = (TextView) findViewById(R.id.telephone);
        addressV = (TextView) findViewById(R.id.address);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // RecyclerView shows nothing without a layout manager, so it is set before the adapter
        // arrives.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        orderBhid = getIntent().getStringExtra("orderBhid");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("订单确认");
        payMoney = (TextView) findViewById(R.id.pay_money);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }


    @Override
    protected void getData() {
        // The only parameter is the order key; the response is expected to hold an order object, a
        // products array and an optional coupon.
        RequestParams rp = new RequestParams();
        rp.put("bhid", orderBhid);
        new RequestInLogin(this, new RequestInLoginHandler() {

            @Override
            public void requestSuccess(String responseString) {


                final JSONObject json = JSON.parseObject(responseString);

                String orderCreateuser = json.getJSONObject("order")
                        .getString("orderCreateuser");
                String orderPhone = json.getJSONObject("order").getString(
                        "orderPhone");
                String address = json.getJSONObject("order").getString(
                        "address");

                // The amount is shown exactly as the server string, after a fixed prefix and
                // currency sign.
                payMoney.setText("应付金额:￥"+json.getJSONObject("order").getString("orderTotalprice"));

                // A blank orderShtype means no review step yet: with orderOrdertype 63 the first
                // step gets the current-step icon and primary colour, otherwise it stays grey, and
                // the other three labels are set grey either way.
                if (Util.isBlank(json.getJSONObject("order").getString(
                        "orderShtype"))) {
                    // 未操作
                    if (json.getJSONObject("order").getInteger(
                            "orderOrdertype") == 63) {
                        dingdantijiao.setImageResource(R.mipmap.ic_point_);
                        text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {

                        text_tijiao.setTextColor(getResources().getColor(R.color.login_text_color));
                    }

                    text_peihuo.setTextColor(getResources().getColor(R.color.login_text_color));
                    text_fahuo.setTextColor(getResources().getColor(R.color.login_text_color));
                    text_shouhuo.setTextColor(getResources().getColor(R.color.login_text_color));

                } else {

                    // Only parsed as an int here, after the blank check, because a blank value
                    // cannot be converted.
                    int orderShtype = json.getJSONObject("order").getInteger(
                            "orderShtype");

                    if (json.getJSONObject("order").getInteger(
                            "orderOrdertype") == 64) {

                        // For orderOrdertype 64 the code fills the steps in order: 148 marks the
                        // first step done; 149 marks the first done and the second current; 150
                        // marks two done and the third current; 151 marks all four done. Any other
                        // code leaves the views as laid out.
                        if (orderShtype == 148) {
                            text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                            dingdantijiao.setImageResource(R.mipmap.ic_point_wancheng);

                        } else if (orderShtype == 149) {
                            dingdantijiao.setImageResource(R.mipmap.ic_point_wancheng);
                            dingdanpeihuo.setImageResource(R.mipmap.ic_point_);
                            text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_peihuo.setTextColor(getResources().getColor(R.color.colorPrimary));

                        } else if (orderShtype == 150) {
                            dingdantijiao.setImageResource(R.mipmap.ic_point_wancheng);
                            dingdanpeihuo.setImageResource(R.mipmap.ic_point_wancheng);
                            yifahuo.setImageResource(R.mipmap.ic_point_);
                            text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_peihuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_fahuo.setTextColor(getResources().getColor(R.color.colorPrimary));

                        } else if (orderShtype == 151) {
                            text_fahuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_peihuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                            text_shouhuo.setTextColor(getResources().getColor(R.color.colorPrimary));
                            dingdantijiao.setImageResource(R.mipmap.ic_point_wancheng);
                            dingdanpeihuo.setImageResource(R.mipmap.ic_point_wancheng);
                            yifahuo.setImageResource(R.mipmap.ic_point_wancheng);
                            querenshouhuo.setImageResource(R.mipmap.ic_point_wancheng);

                        }

                    } else {

                        // Any orderOrdertype other than 64 with a review code marks only the first
                        // step as current.
                        text_tijiao.setTextColor(getResources().getColor(R.color.colorPrimary));
                        dingdantijiao.setImageResource(R.mipmap.ic_point_);

                    }

                }
                // The products array is parsed straight into ProductsBean objects for the row
                // adapter, which also gets the recipient name and an empty string.
                List<ProductsBean> datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);

                recyclerview.setAdapter(new OrderDetailProduct(ShopOrderBuyDetail.this, datas, orderCreateuser, ""));

                // The tabs pad the space between the label and the recipient name.
                username.setText("收货人：\t\t\t" + orderCreateuser);
                telphone.setText(orderPhone);
                addressV.setText(address);


                // Rows shown in list1: order number, creation time and note, in this order to
                // match the content entries below.
                title.add("订单编号");
                title.add("下单时间");
                title.add("备注");

                content.add(json.getJSONObject("order").getString("orderBhid"));
                content.add(json.getJSONObject("order").getString("orderCreateusertime"));
                content.add(json.getJSONObject("order").getString("orderNote"));

                // The adapter is set only after both lists are filled, because createSimpleAdapter
                // copies them into its rows when it is called.
                SimpleAdapter sa = createSimpleAdapter(title, content);
                list1.setAdapter(sa);

                // Rows shown in list2: total spend, coupon and subsidy, matched by position to the
                // three content1 entries added next.
                title1.add("消费总额");
                title1.add("优惠券");
                title1.add("轻奢优惠补贴");

                content1.add(json.getJSONObject("order").getString(
                        "orderTotalprice"));

                // A blank coupon shows the "none" text; otherwise name and amount are joined, e.g.
                // couponsName "满减" and couponsMoney "10" give "满减10元".
                if (Util.isBlank(json.getString("coupon"))) {
                    content1.add("无");
                } else {
                    JSONObject coupon = json.getJSONObject("coupon");

                    content1.add(coupon.getString("couponsName")
                            + coupon.getString("couponsMoney") + "元");
                }

                // A zero orderOffmoney shows "none"; otherwise the integer gets the yuan suffix,
                // e.g. 5 becomes "5元".
                if (json.getJSONObject("order").getInteger("orderOffmoney") == 0) {
                    content1.add("无");
                } else {
                    content1.add(json.getJSONObject("order").getInteger(
                            "orderOffmoney")
                            + "元");

                }

                SimpleAdapter sa1 = createSimpleAdapter(title1, content1);
                list2.setAdapter(sa1);

                // The dialog keeps a reference to the parsed json through the callback, so the
                // confirm handler can read orderId without another request.
                dialog = new OrderCancelDialog(ShopOrderBuyDetail.this,
                        new OrderCancelDialog.OnSelectHandler() {
                            @Override
                            public void onSure() {
                                //确认取消
                                CancelPay(json.getJSONObject("order").getInteger("orderId"));
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });

                // Paid orders turn the main button into a refund request; unpaid orders use it for
                // payment and show the extra cancel button.
                if (PayStatus) {
                    status.setText("申请退款");
                    status.setBackgroundColor(getResources().getColor(R.color.btn));
                    status.setTextColor(getResources().getColor(R.color.login_text_color));
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ShopOrderBuyDetail.this, tuikuan.class);
                            intent.putExtra("refundOrderid", json.getJSONObject("order").getString("orderId"));
                            // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an
                            // existing refund screen in the task instead of stacking a second one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    status1.setVisibility(View.VISIBLE);
                    status1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The guard stops a second show call while the dialog is already open.
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    });
                    status.setText("去付款");
                    status.setBackgroundColor(getResources().getColor(R.color.button_classification));
                    status.setTextColor(Color.BLACK);
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopOrderBuyDetail.this, PayActivity.class);
                            intent.putExtra("orderId", json.getJSONObject("order").getString("orderId"));
                            intent.putExtra("orderNo", json.getJSONObject("order").getString("orderBhid"));
                            // Prices go to PayActivity as doubles, with orderOldPrice sent under
                            // the totalPrice key and orderOffmoney as an int.
                            intent.putExtra("orderTotalprice", json.getJSONObject("order").getDouble("orderTotalprice"));
                            intent.putExtra("totalPrice", json.getJSONObject("order").getDouble("orderOldPrice"));
                            intent.putExtra("orderOffmoney", json.getJSONObject("order").getInteger("orderOffmoney"));
                            startActivity(intent);
                        }
                    });
                }


            }

            @Override
            public void requestError(String result) {
                // The server's error text is shown as a short toast and the views keep their
                // layout defaults.
                ToastUtil.showShort(getApplication(), result);
            }

            @Override
            public void notLogin() {
                // A logged-out session sends the user to the login screen instead of filling the
                // views.
                toLoginActivity(getApplication());
            }
        }).requestUriInLogin("/api/v1/order/orderDetail_deliver2", rp);

    }

    /**
     * Builds one row map per title index, title under ItemImage and content under ItemText, and
     * binds them to tv_item and iv_item in item_simple_adapter. content must have at least as many
     * entries as title, or content.get(i) throws; extra content entries are ignored.
     */
    public SimpleAdapter createSimpleAdapter(List<String> title,
                                             List<String> content) {
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }
        SimpleAdapter sa = new SimpleAdapter(ShopOrderBuyDetail.this,
                // ArrayList<? extends Map<String, ?>>的对象
                arraylist,
                // 配置每个列表项对应的xml文件布局
                R.layout.item_simple_adapter,
                // 定义一个HashMap的键数组
                new String[]{"ItemImage", "ItemText"},
                // 定义了TextView的id
                new int[]{R.id.tv_item, R.id.iv_item});
        return sa;

    }


    /**
     * 取消订单
     */
    private void CancelPay(int id) {
        // The server takes the numeric order id under orid, not the order key used by getData.
        RequestParams rp = new RequestParams();
        rp.put("orid", id);
        HttpUtil httpUtil = HttpUtil.instance(this);
        httpUtil.post("http://api.example/api/v1/order/cancelOrder", rp, new TextHttpResponseHandler() {
            // A failed request shows a short message and leaves the screen open.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(ShopOrderBuyDetail.this, "订单取消失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The screen closes only when the result string contains "Success"; any other
                // result leaves it open with no message.
                if (JSON.parseObject(responseString).getString("result").contains("Success")) {
                    ToastUtil.showShort(ShopOrderBuyDetail.this, "订单取消成功");
                    finish();
                }
            }
        });
    }
}
