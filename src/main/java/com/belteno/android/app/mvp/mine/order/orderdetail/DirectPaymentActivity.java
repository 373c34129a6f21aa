/*
 * Shows one directly paid order. On creation it sets up the toolbar and three vertical lists,
 * reads order_no from the launching intent and asks the presenter for the order detail. The reply
 * arrives in onSuccess as a JSON string. When its success flag is true, the result object is
 * parsed into a DirectPaymentVo, which fills the styled amount line, the merchant row, the
 * payment-info list, the optional activity and coupon rows, and the status icon and text. For
 * unpaid orders a TextViewTimeCountUtil counts down in the status view, and onDestroy cancels it.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.OrderBaseInfo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.DirectPaymentVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;
import com.belteno.android.app.util.TextViewTimeCountUtil;
import com.belteno.android.app.util.Util;
import com.sflin.csstextview.CSSTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 直接支付订单
 */
public class DirectPaymentActivity extends BaseActivity<OrderDetailContract.Presenter>implements OrderDetailContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.icon_order_status)
    ImageView iconOrderStatus;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.order_base_info)
    RecyclerView orderBaseInfo;
    @BindView(R.id.merchant_name)
    SuperTextView merchantName;
    @BindView(R.id.coupon_name)
    SuperTextView couponName;
    @BindView(R.id.activity)
    SuperTextView activity;
    @BindView(R.id.pay_money)
    CSSTextView payMoney;
    @BindView(R.id.order_info)
    RecyclerView orderInfo;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * Currency formatter for the discount and the amount paid; it uses the device locale's
     * currency format with at most two decimals.
     */
    private NumberFormat numberFormat;
    /**
     * Countdown shown while the order waits for payment.
     */
    private TextViewTimeCountUtil countUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // The presenter is not stored here; mPresenter must be assigned through setPresenter
        // before getOrderDetail is called at the end of this method.
        new OrderDetailPresenter(this);
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        orderInfo.setLayoutManager(new LinearLayoutManager(this));
        orderInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        orderBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        orderBaseInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        goodList.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is missing, orderNo is null and is still passed to the presenter.
        orderNo = getIntent().getStringExtra("order_no");
        toolbarTitle.setText("订单详情");
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        // A null presenter makes this throw instead of being stored.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this callback, so the loading indicator appears during onCreate,
        // before the detail request is sent.
        showLoadding();
    }

    @Override
    public void onSuccess(final String t) {
        JSONObject jsonObject = JSON.parseObject(t);
        if (jsonObject.getBoolean("success")) {
            DirectPaymentVo foodOrderVo = JSONObject.parseObject(jsonObject.getString("result"), DirectPaymentVo.class);
            String type = foodOrderVo.getType();
            switch (type) {
                case "7":
                    break;
            }
            // The discount is the activity amount plus the coupon value: activity_money 5 and
            // coupon_value 3 give 8, shown after 优惠 in the device currency format.
            String money = "优惠" + numberFormat.format((foodOrderVo.getActivity_money() + foodOrderVo.getCoupon_value()));
            String pay = numberFormat.format(foodOrderVo.getPay());
            // The three parts are joined around a tab-wrapped 实付 so that the styling calls below
            // can find each part by its exact text.
            payMoney.setText(money + "\t实付\t" + pay);
            merchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shop detail for this order's shop id, converted to a string.
                    Util.onIntentShopDetail(String.valueOf(foodOrderVo.getShopId()), DirectPaymentActivity.this);
                }
            });
            // Each setTextArr call targets a part by its exact string, so these calls must use the
            // same strings that were joined above.
            payMoney.setTextArrColor(money, getResources().getColor(R.color.search_color));
            payMoney.setTextArrSize(money, 12);
            payMoney.setTextArrColor("\t实付\t", getResources().getColor(R.color.black));
            payMoney.setTextArrSize("\t实付\t", 14);
            payMoney.setTextArrColor(pay, getResources().getColor(R.color.style_red));
            payMoney.setTextArrSize(pay, 14);
            payMoney.setTextArrStyle(pay, 33);
            merchantName.setLeftString(foodOrderVo.getShop_name());
            String payType = "";
            // Maps the payment-type code to its label; a code outside 0 to 6 leaves the label
            // empty in the list below.
            switch (foodOrderVo.getPayType()) {
                case "0":
                    payType = "在线支付";
                    break;
                case "1":
                    payType = "支付宝支付";
                    break;
                case "2":
                    payType = "微信支付";
                    break;
                case "3":
                    payType = "网银支付";
                    break;
                case "4":
                    payType = "现金支付";
                    break;
                case "5":
                    payType = "微信公众号";
                    break;
                case "6":
                    payType = "黑钻支付";
                    break;
            }

            // The three rows are always in this order: payment method, order number and creation
            // time.
            List<OrderInfo> list = new ArrayList<>();
            list.add(new OrderInfo("支付方式", payType));
            list.add(new OrderInfo("订单号码", foodOrderVo.getOrderNo()));
            list.add(new OrderInfo("订单时间", Util.StampToDate(foodOrderVo.getCreateTime())));
            OrderBaseInfo baseInfo = new OrderBaseInfo(R.layout.item_order_base, list);
            orderBaseInfo.setAdapter(baseInfo);
            // The activity and coupon rows are hidden when the name is null or empty; otherwise
            // their right text shows the name.
            if (TextUtils.isEmpty(foodOrderVo.getActivityName())) {
                activity.setVisibility(View.GONE);
            } else {
                activity.setRightString(foodOrderVo.getActivityName());
            }
            if (TextUtils.isEmpty(foodOrderVo.getCoupon_name())) {
                couponName.setVisibility(View.GONE);
            } else {
                couponName.setRightString(foodOrderVo.getCoupon_name());
            }
            // Flags a and d get the error icon and any other flag gets the success icon; flag 0
            // then replaces it with the cancel icon below.
            if (foodOrderVo.getFlag().equals("a") || foodOrderVo.getFlag().equals("d")) {
                iconOrderStatus.setBackgroundResource(R.mipmap.ic_order_status_error);
            } else {
                iconOrderStatus.setBackgroundResource(R.mipmap.icon_order_success);
            }
            if (foodOrderVo.getFlag().equals("0")) {//待付款
                iconOrderStatus.setBackgroundResource(R.mipmap.icon_order_cancel);
                reason.setText("订单等待支付");
                // Whole minutes since creation. Integer division drops the remainder, so 14 min 59
                // s counts as 14 and still starts the countdown.
                Long aLong = (System.currentTimeMillis() - foodOrderVo.getCreateTime().getTime()) / (1000 * 60);
                if (aLong < 15) {
                    // The length comes from the server's timepass, not from the local clock.
                    // timepass 300 gives (900 - 300) * 1000 = 600000 ms, which ticks every second
                    // into orderStatus.
                    long timer = (15L * 60 - foodOrderVo.getTimepass()) * 1000L;
                    countUtil = new TextViewTimeCountUtil(timer, 1000, orderStatus);
                    countUtil.start();
                }
            } else if (foodOrderVo.getFlag().equals("a")) {
                // Cancelled orders show the server's change remark as the reason.
                orderStatus.setText("订单取消");
                reason.setText(foodOrderVo.getFlag_change_remark());
            } else if (foodOrderVo.getFlag().equals("d")) {
                orderStatus.setText("订单取消");
                reason.setText(foodOrderVo.getFlag_change_remark());
            } else {
                // Any flag other than 0, a or d is shown as paid.
                orderStatus.setText("支付成功");
            }

        }
    }

    @Override
    public void onConfigSuccess(String t) {

    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating the status view after the activity is gone;
        // countUtil stays null when no countdown was started.
        if (countUtil != null) {
            countUtil.cancel();
        }
        super.onDestroy();
    }

}
