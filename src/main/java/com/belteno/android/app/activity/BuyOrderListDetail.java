/*
 * Shows one order's detail. getData posts the order bhid taken from the launching Intent to the
 * order-detail endpoint. Its success callback fills the product RecyclerView, the total price and
 * two key/value lists built by createSimpleAdapter. The same callback also wires the two buttons,
 * because their targets depend on the merchant id, product list and order id in that response.
 * initView reads the Ecoupon extra, and only a value of 1 changes the buttons.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.InScrollListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyOrderListDetail extends BaseActivity {
    private Button jixugoumai;
    private Button pinglun;

    private Toolbar toolbar;
    private RecyclerView recyclerview;
    private String orderBhid;
    private String orderOldPrice;

    /**
     * Read from the launching Intent with a default of -1, so a missing extra counts as neither 0
     * nor 1.
     */
    int Ecoupon;//兑换的订单 0不是   1是
    private InScrollListView mList,mList1;
    private TextView money;


    /**
     * title and content are parallel lists: entry i of each becomes one row, so they must be
     * filled in the same order and to the same length. title1 and content1 follow the same rule
     * for the second list.
     */
    private List<String> title = new ArrayList<>();
    private List<String> content = new ArrayList<>();

    private List<String> title1 = new ArrayList<>();
    private List<String> content1 = new ArrayList<>();



    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_yanzheng;
    }

    @Override
    protected void initView() {
        //获取是否是积分兑换的订单字段
        Ecoupon = getIntent().getIntExtra("Ecoupon",-1);

        jixugoumai = (Button) findViewById(R.id.jixugoumai);
        pinglun = (Button) findViewById(R.id.pingjia);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        orderBhid = intent.getStringExtra("orderBhid");
        money = (TextView) findViewById(R.id.money);
        mList = (InScrollListView) findViewById(R.id.list);
        mList1 = (InScrollListView) findViewById(R.id.list1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("订单详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //防止短时间内多次点击
                if (TimeJudgmentUtils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
            }
        });
        // Only an Ecoupon of exactly 1 hides the review button and relabels the buy button. Any
        // other value, including the -1 default, leaves both as the layout defines them.
        if(Ecoupon==1){
            pinglun.setVisibility(View.GONE);
            jixugoumai.setText("再来一单");
        }
    }

    @Override
    protected void getData() {
        RequestParams rp = new RequestParams();
        rp.put("bhid", orderBhid);

        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String s) {

                JSONObject json = JSON.parseObject(s);

                JSONObject order = json.getJSONObject("order");
                String orderCreateuser = order.getString("orderCreateuser");
                String merchantImg = order.getString("merchantImg");
                // Kept in a field and used twice: as the displayed total and as the first value of
                // the second list.
                orderOldPrice = order.getString("orderTotalprice");

                money.setText("￥" + orderOldPrice);

                String orderCreateusertimeStr =order.getString("orderCreateusertimeStr");

                // The buy button's click handler reads this list later and branches on whether it
                // holds exactly one product.
                List <ProductsBean> datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);

                String merchantOpenid = json.getJSONObject("order").getString("merchantOpenid");

                recyclerview.setAdapter(new OrderDetailProduct(BuyOrderListDetail.this, datas, orderCreateuser, merchantImg   ));


                // These three titles line up by position with the three values added below: the
                // bhid, the creation time string and orderCreateuser.
                title.add("订单编号");
                title.add("买单时间");
                title.add("手机号码");

                title1.add("消费总额");
                title1.add("优惠券");
                title1.add("轻奢优惠补贴");


                content.add(orderBhid);
                content.add(orderCreateusertimeStr);
                content.add(orderCreateuser);


                content1.add(orderOldPrice);
                // A blank coupon field shows 无. Otherwise the coupon's name is joined directly to
                // its amount plus 元, so a name X with money 20 becomes X20元.
                if(Util.isBlank(json.getString("coupon"))) {
                    content1.add("无");
                }else{
                    JSONObject coupon = json.getJSONObject("coupon");

                    content1.add(coupon.getString("couponsName") + coupon.getString("couponsMoney") + "元");
                }



                // getInteger returns a boxed Integer. When orderOffmoney is missing, unboxing it
                // into int throws, and the catch adds 无 instead. This keeps content1 at three
                // entries to match title1.
                try {
                    int orderOffmoney = order.getInteger("orderOffmoney");
                    content1.add("￥" + orderOffmoney + "元");
                } catch (Exception e) {
                    content1.add("无");
                }


                SimpleAdapter sa = createSimpleAdapter(title, content);

                SimpleAdapter sa1 =createSimpleAdapter(title1,content1);

                mList.setAdapter(sa);
                mList1.setAdapter(sa1);


                // Set here rather than in initView because it needs merchantOpenid and datas from
                // this response.
                jixugoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // merchantOpenid is compared to 1407 as text. In both branches, a list
                        // with exactly one product opens ShopDetail for that product's id. A null
                        // list or any other size opens a merchant-level screen with
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        if (TextUtils.equals(merchantOpenid, "1407")) {
                            //轻奢巷商家
                            if(datas == null || datas.size() != 1){
                                //两个以上跳转至沙龙的界面
                                Intent intent = new Intent(BuyOrderListDetail.this, SalonActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("merid", 1407);
                                startActivity(intent);
                            }else{
                                //只有一个时直接去shopping界面
                                Intent intent = new Intent(BuyOrderListDetail.this, ShopDetail.class);
                                intent.putExtra("proid", String.valueOf(datas.get(0).getOrderproductProid()));
                                startActivity(intent);
                            }

                        } else {
                            //调至商家详情
                            if(datas == null || datas.size() != 1){
                                // merchantOpenid is parsed to an int for the merchantId extra, so
                                // this path expects a numeric id string.
                                Intent intent2 = new Intent(BuyOrderListDetail.this, BusinessDetailActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra("merchantId", Integer.parseInt(merchantOpenid));
                                startActivity(intent2);

                            }else{
                                //只有一个时直接去shopping界面
                                Intent intent = new Intent(BuyOrderListDetail.this, ShopDetail.class);
                                intent.putExtra("proid", String.valueOf(datas.get(0).getOrderproductProid()));
                                startActivity(intent);
                            }


                        }
                    }
                });


                // The order id is read from the parsed response at click time. This screen
                // finishes after starting the review screen.
                pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(BuyOrderListDetail.this,ShopPinLun.class);
                        intent.putExtra("orderBhid",orderBhid);
                        Integer orderId = json.getJSONObject("order").getInteger("orderId");
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            // Only the success path sets the lists' adapters and the button listeners, so after an
            // error they stay unset.
            @Override
            public void requestError(String s) {
                ToastUtil.showShort(getApplication(), s);
            }
        }).requestUriInLogin("/api/v1/order/orderDetail_store", rp);


    }


    /**
     * 创建 adapter 并配置选项
     *
     * @return adapter
     */
    public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content ) {
        /* list的元素是Map, 一个map对应一行 */
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<>();
        // The loop runs over title's size, so content must have at least as many entries. Each row
        // map stores the title under ItemImage and the content under ItemText.
        for (int i = 0; i < title.size(); i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("ItemImage", title.get(i));
            hm.put("ItemText", content.get(i));
            arraylist.add(hm);
        }
        // From-keys map to view ids by position: ItemImage goes to tv_item and ItemText goes to
        // iv_item.
        SimpleAdapter sa = new SimpleAdapter(this, arraylist,
                R.layout.item_simple_adapter,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.tv_item, R.id.iv_item});
        return sa;
    }

}
