/*
 * Shows one order's detail screen. onCreate reads the order number from the launching intent and
 * asks an OrderDetailPresenter for the detail. onSuccess parses the JSON reply, fills the address,
 * prices, goods and info rows, and picks the status text and button labels from the order flag.
 * The three status buttons have no fixed action: each button's listener reads the button's current
 * text and dispatches on it, so relabelling a button in the flag switch is what changes its
 * behaviour. onAutoLogin and onConfigSuccess both re-run the same detail request, while deleting
 * posts straight to the network and announces the result on the event bus.
 */
package com.belteno.android.app.mvp.home.plus;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.DeleteOrderEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.LogisticsOrderAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.OrderPayTimeVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailContract;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailPresenter;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.OrderBaseInfo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsOrderDetail extends BaseActivity<OrderDetailContract.Presenter> implements OrderDetailContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.ic_local)
    ImageView icLocal;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.default_address)
    RadiusTextView defaultAddress;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.address_detail_layout)
    RelativeLayout addressDetailLayout;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.total_price)
    SuperTextView totalPrice;
    @BindView(R.id.pay_price)
    SuperTextView payPrice;
    @BindView(R.id.order_info)
    RecyclerView orderInfo;
    @BindView(R.id.order_status_btn1)
    RadiusTextView orderStatusBtn1;
    @BindView(R.id.order_status_btn2)
    RadiusTextView orderStatusBtn2;
    @BindView(R.id.order_status_btn3)
    RadiusTextView orderStatusBtn3;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.copy)
    RadiusTextView copy;


    /**
     * Order number from the intent extra "orderNo", which is null if the extra is absent; it is
     * used for every detail reload, for the review and logistics screens, and for the delete
     * event.
     */
    private String orderNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_order_detail);
        // Binding has to follow setContentView and come before any bound field is touched, or the
        // fields below are still null.
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("订单详情");

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        orderInfo.setLayoutManager(new LinearLayoutManager(this));

        // mPresenter is read on the next line, so it must be assigned by this point; setPresenter
        // is the method in this class that assigns it.
        new OrderDetailPresenter(this);
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        // After the base class handles the login event, the detail is fetched again for the same
        // order number so the screen can be rebuilt.
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onSuccess(String str) {
        JSONObject object = JSON.parseObject(str);
        if (object.getBoolean("success")) {
            // "result" holds the order itself and "map" holds the payment time and the remaining
            // day/hour values that flags 3 and 5 show.
            FoodOrderVo vo = JSONObject.parseObject(object.getString("result"), FoodOrderVo.class);
            OrderPayTimeVo tipVo = JSONObject.parseObject(object.getString("map"), OrderPayTimeVo.class);
            // A new adapter is built on each load, so a reload replaces the goods list instead of
            // appending to it.
            LogisticsOrderAdapter adapter = new LogisticsOrderAdapter(this, R.layout.item_plus_goods, vo.getGoodlist(), vo.getType());
            goodsList.setAdapter(adapter);
            totalPrice.setRightString(Util.decimalFormatMoney(vo.getGoodsTotal()));
            payPrice.setRightString(Util.decimalFormatMoney(vo.getPay()));
            name.setText("收件人:" + vo.getOutName());
            mobile.setText(vo.getOutPhone());
            addressDetail.setText(vo.getOutAddress());


            List<OrderInfo> orderInfos = new ArrayList<>();
            orderInfos.add(new OrderInfo("订单编号", vo.getOrderNo()));
            // There are always the number and creation-time rows; the payment-time row is added
            // only when paytime is non-empty, giving two or three rows.
            orderInfos.add(new OrderInfo("创建时间", Util.StampToDate(vo.getCreateTime())));
            if (!TextUtils.isEmpty(tipVo.getPaytime())) {
                orderInfos.add(new OrderInfo("支付时间", tipVo.getPaytime()));
            }

            final ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);

            // The listener captures this load's vo, and each reload replaces it, so copying always
            // uses the order number from the latest reply.
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cm.setText(vo.getOrderNo());
                    ToastUtils.show("复制成功");
                }
            });

            OrderBaseInfo orderBaseInfo = new OrderBaseInfo(R.layout.item_logistics_order_info, orderInfos);
            orderInfo.setAdapter(orderBaseInfo);


            // The order flag decides the status text and the labels of the menu buttons
            switch (vo.getFlag()) {
                case "1":
                    // Visibility is set back to VISIBLE in this switch only for button 1 under
                    // flag "7". Any other view hidden on one load stays hidden after a reload that
                    // brings a different flag.
                    orderStatusBtn1.setVisibility(View.GONE);
                    status.setText("配货中...");
                    content.setText("请耐心等待");
                    orderStatusBtn2.setVisibility(View.GONE);
                    orderStatusBtn3.setText("提醒发货");
                    statusImage.setBackgroundResource(R.mipmap.bg_distribution);
                    break;
                // Flags "3" and "5" fill the screen identically.
                case "3":
                    statusImage.setBackgroundResource(R.mipmap.ic_wait_for_order_complete);
                    orderStatusBtn1.setVisibility(View.GONE);

                    status.setText("商家已发货");
                    // If reading the day and hour throws, for example because getErtime returns
                    // null, the exception is swallowed and content keeps its earlier text, and the
                    // rest of the case still runs.
                    try {
                        content.setText("还剩" + tipVo.getErtime().getDay() + "天" + tipVo.getErtime().getHour() + "小时自动确认");
                    } catch (Exception e) {

                    }
                    orderStatusBtn3.setText("确认收货");
                    orderStatusBtn2.setText("查看物流");
                    break;
                case "5":
                    statusImage.setBackgroundResource(R.mipmap.ic_wait_for_order_complete);
                    orderStatusBtn1.setVisibility(View.GONE);

                    status.setText("商家已发货");
                    try {
                        content.setText("还剩" + tipVo.getErtime().getDay() + "天" + tipVo.getErtime().getHour() + "小时自动确认");
                    } catch (Exception e) {

                    }
                    orderStatusBtn3.setText("确认收货");
                    orderStatusBtn2.setText("查看物流");
                    break;
                case "6":
                    // Button 1 gets a label here but its visibility is not set, so it shows only
                    // if it is still visible from the layout or from an earlier load.
                    orderStatusBtn1.setText("删除订单");
                    statusImage.setBackgroundResource(R.mipmap.ic_order_complete);
                    status.setText("订单已完成");
                    content.setVisibility(View.GONE);

                    orderStatusBtn3.setText("确认收货");
                    orderStatusBtn2.setText("查看物流");
                    break;
                case "8":
                    statusImage.setBackgroundResource(R.mipmap.ic_order_complete);
                    status.setText("订单已完成");
                    content.setVisibility(View.GONE);
                    orderStatusBtn1.setVisibility(View.GONE);

                    orderStatusBtn2.setText("删除订单");
                    orderStatusBtn3.setText("查看物流");
                    break;
                case "7":
                    statusImage.setBackgroundResource(R.mipmap.ic_order_complete);
                    status.setText("订单已完成");
                    content.setVisibility(View.GONE);

                    orderStatusBtn3.setText("去评价");
                    orderStatusBtn2.setText("删除订单");
                    orderStatusBtn1.setText("查看物流");
                    orderStatusBtn1.setVisibility(View.VISIBLE);
                    break;
                // Flag "b" leaves only button 3 on screen, labelled 申请退款.
                case "b":
                    statusImage.setBackgroundResource(R.mipmap.ic_order_complete);
                    status.setText("订单退款");
                    content.setVisibility(View.GONE);
                    orderStatusBtn2.setVisibility(View.GONE);
                    orderStatusBtn1.setVisibility(View.GONE);

                    orderStatusBtn3.setText("申请退款");
                    break;
            }

            // Every child of menuLayout is cast to RadiusTextView, so the layout must hold only
            // such views. The text is read at click time, so relabelling on a later load takes
            // effect without registering the listener again.
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                RadiusTextView menu = (RadiusTextView) menuLayout.getChildAt(i);
                menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Labels not listed here, including any that come from the layout, do
                        // nothing when tapped; trim removes surrounding spaces before the label is
                        // compared.
                        switch (menu.getText().toString().trim()) {
                            case "去评价":
                                Intent intent = new Intent(LogisticsOrderDetail.this, CommentOrderActivity.class);
                                // The review screen gets the number under "orderno" and the
                                // logistics screen under "order_no", because the key differs per
                                // target activity.
                                intent.putExtra("orderno", orderNo);
                                startActivity(intent);
                                break;
                            case "申请退款":
                                break;
                            case "提醒发货":
                                ToastUtils.show("提醒商家发货信息成功");
                                break;
                            case "确认收货":
                                // Confirming receipt sends the numeric order id, not the order
                                // number.
                                mPresenter.ConfirmGetGoods(String.valueOf(vo.getId()));
                                break;
                            case "删除订单":
                                deleteOrder(vo.getOrderNo());
                                break;
                            case "查看物流":
                                Intent intent1 = new Intent(LogisticsOrderDetail.this, LogisticsInfo.class);
                                intent1.putExtra("order_no", orderNo);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onConfigSuccess(String str) {
        if (JSON.parseObject(str).getBoolean("success")) {
            mPresenter.getOrderDetail(orderNo);
        } else {
            ToastUtils.show("确认失败");
        }
    }

    @Override
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        // A null presenter is rejected with a NullPointerException before it is stored in the base
        // class field.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    /**
     * Posts to order/userDeleteOrder with the given number under "order_no", without going through
     * the presenter. On a success reply it shows a toast and posts a DeleteOrderEvent carrying the
     * activity's orderNo field rather than the argument. A failed request or a false success shows
     * nothing.
     */
    private void deleteOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        RetrofitManager.getInstance().post("order/userDeleteOrder", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                if (JSON.parseObject(s).getBoolean("success")) {
                    ToastUtils.show("删除订单成功");
                    Bus.getDefault().post(new DeleteOrderEvent(LogisticsOrderDetail.this.orderNo));
                }
            }

            @Override
            protected void onFaild(Throwable throwable) {

            }
        });
    }
}
