/*
 * Shows a merchant-created order for the current user to pay and submits it. onCreate reads the
 * order number from the launching intent and asks the presenter for the order detail;
 * onOrderDetail fills the goods list, preselects the server's best coupon and best promotion, and
 * requests the user's plus scores for the shop. onPlusScore picks the starting pay type (6 or 0)
 * and renders the total, the discounts and the amount due. Two bus receivers redraw the same views
 * when a coupon or pay method is picked, sharing couponMoney, activityMoney, allCouponMoney and
 * PayCost. The pay button submits the order, and onSuccess routes to the screen that matches the
 * pay label shown.
 */
package com.belteno.android.app.mvp.payforMerchant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.distributor.adapter.CouponAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.payforMerchant.adapter.PayForMerchantGoodsAdapter;
import com.belteno.android.app.mvp.payforMerchant.vo.PayForMerchantVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class PayForMerchantActivity extends BaseActivity<PayMerchantContract.Presenter> implements PayMerchantContract.View{

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.choose_coupon)
    SuperTextView chooseCoupon;
    @BindView(R.id.choose_pay)
    SuperTextView choosePay;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.vip_plus_name)
    TextView vipPlusName;
    @BindView(R.id.vip_plus_content)
    RadiusTextView vipPlusContent;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.all_price)
    SuperTextView allPrice;
    @BindView(R.id.coupon_money)
    TextView couponMoneyView;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    @BindView(R.id.activity_list)
    RecyclerView activityList;

    /**
     * Created in onOrderDetail and null until the order detail arrives, which is why the PayEvent
     * receiver checks it before use.
     */
    private PayForMerchantGoodsAdapter goodsListAdapter;
    /**
     * Typed copy of the order-detail response; almost every handler below dereferences it, so they
     * only work after onOrderDetail has succeeded.
     */
    private PayForMerchantVo payForMerchantVo;
    private View header;
    /**
     * couponMoney is the chosen coupon's discount, activityMoney the promotion's, and
     * allCouponMoney their sum; payMoney and PayCost hold the total minus discounts. Example:
     * total 100, coupon 10, activity 5 gives allCouponMoney 15 and PayCost 85.
     */
    private double couponMoney,payMoney,PayCost,activityMoney,allCouponMoney;
    private String orderNo;
    /**
     * Set only when the plus-score response succeeds; the pay-type 6 branches of the bus receivers
     * read its balance.
     */
    private PlusVipInfoVo plusVipInfoVo;
    /**
     * Exists only when the server offered a best coupon; onMainThread1 swaps its single row when
     * another coupon is picked.
     */
    private CouponAdapter couponAdapter;
    /**
     * 6 selects plus-score payment, 0 is set for a user without a plus level, and a PayEvent
     * overwrites it; it is sent as a string in the submitted order.
     */
    private int PayType;

    /**
     * Ids of the selected coupon and promotion sent with the order; as int fields they stay 0 when
     * none was offered on a first load.
     */
    private int couponid,activityId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_merchant);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("向商家付款");
        /*向商家付款*/
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // mPresenter is used a few lines below, and setPresenter is the only place in this class
        // that assigns it.
        new PayMerchantPresenter(this);
        // Inflated once here and attached as the goods list header after the order detail arrives.
        header=inflate(R.layout.item_header);
        Intent intent=getIntent();
        // The number is kept in the field so it can be fetched again after an auto login and sent
        // with the submitted order.
        orderNo=intent.getStringExtra("orderNo");
        // Fetches before the lists are configured; the response is handled in onOrderDetail.
        mPresenter.getOrderDetail(orderNo);
        goodList.setLayoutManager(new LinearLayoutManager(this));
        goodList.setNestedScrollingEnabled(false);
        goodList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10),
                0, DensityUtil.dp2px(this, 10), 0));
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(this));
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10),
                0, DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));

        activityList.setLayoutManager(new LinearLayoutManager(this));
        activityList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10),
                0, DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));

    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        // After an automatic re-login the order is fetched again, which rebuilds adapters and
        // default selections from the fresh response.
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onOrderDetail(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // When success is false nothing is rendered and the selections keep their previous values.
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            // The same text is parsed a second time, now into the typed value object.
            payForMerchantVo = JSONObject.parseObject(data, PayForMerchantVo.class);
            goodsListAdapter =
                    new PayForMerchantGoodsAdapter(R.layout.item_pay_for_goods, payForMerchantVo.getResult().getGoodlist());
            goodList.setAdapter(goodsListAdapter);
            // onPlusScore reads allCouponMoney, which this method only sets further down, so its
            // amounts are right only if that callback runs after this method has returned.
            mPresenter.getPlusVipScore(payForMerchantVo.getResult().getShopId());
            goodsListAdapter.setHeaderView(header);
            // A server-supplied best coupon becomes the default selection: its money and id feed
            // the totals and the order, and it is shown as a one-row list.
            if (payForMerchantVo.getMap().getMaxCoupon() != null) {
                couponMoney = payForMerchantVo.getMap().getMaxCoupon().getCoupon_money();
                couponid = payForMerchantVo.getMap().getMaxCoupon().getId();
                List<CouponVo> list = new ArrayList<>();
                CouponVo couponVo = new CouponVo();
                couponVo.setId(payForMerchantVo.getMap().getMaxCoupon().getId());
                couponVo.setName(payForMerchantVo.getMap().getMaxCoupon().getName());
                couponVo.setType(payForMerchantVo.getMap().getMaxCoupon().getType());
                couponVo.setCoupon_type(payForMerchantVo.getMap().getMaxCoupon().getCoupon_type());
                couponVo.setCoupon_condition(payForMerchantVo.getMap().getMaxCoupon().getCoupon_condition());
                couponVo.setValue(payForMerchantVo.getMap().getMaxCoupon().getCoupon_value());
                couponVo.setCoupon_value(payForMerchantVo.getMap().getMaxCoupon().getCoupon_value());
                list.add(couponVo);
                couponAdapter = new CouponAdapter(R.layout.item_coupon_distributor, list);
                couponList.setAdapter(couponAdapter);
            } else {
                // Without a best coupon the list shows an empty layout, and couponMoney and
                // couponid keep whatever they held, 0 on a first load.
                StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(couponList)
                        .setEmptyLayout(inflate(R.layout.empty_coupons)).setDefaultLayoutsBackgroundColor(Color.WHITE).build();
                statusLayoutManager.showEmptyLayout();
            }
            // The coupon picker opens only when a best coupon exists; a CouponVo posted on the bus
            // is then handled by onMainThread1.
            chooseCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (payForMerchantVo.getMap().getMaxCoupon() != null) {
                        Intent intent = new Intent(PayForMerchantActivity.this, CouponsActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtils.show("暂无可用优惠券");
                    }
                }
            });
                /*促销活动*/
            if (payForMerchantVo.getMap().getMaxActivity() != null){
                // The best promotion is preselected the same way, setting activityMoney and
                // activityId for the totals and the order.
                activityMoney=payForMerchantVo.getMap().getMaxActivity().getCoupon_money();
                activityId=payForMerchantVo.getMap().getMaxActivity().getId();
                List<CouponVo> list = new ArrayList<>();
                CouponVo couponVo = new CouponVo();
                couponVo.setId(payForMerchantVo.getMap().getMaxActivity().getId());
                couponVo.setName(payForMerchantVo.getMap().getMaxActivity().getActivityName());
                couponVo.setCoupon_condition(payForMerchantVo.getMap().getMaxActivity().getActivity_condition());
                couponVo.setValue(payForMerchantVo.getMap().getMaxActivity().getActivity_value());
                couponVo.setCoupon_type("");
                couponVo.setCoupon_value(payForMerchantVo.getMap().getMaxActivity().getCoupon_money());
                list.add(couponVo);
                // A local adapter not kept in a field; onMainThread1 only updates couponAdapter,
                // so this row stays as first shown.
                CouponAdapter couponAdapter2 = new CouponAdapter(R.layout.item_coupon_distributor, list);
                activityList.setAdapter(couponAdapter2);
            }else {
                StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(activityList)
                        .setEmptyLayout(inflate(R.layout.empty_coupons)).setDefaultLayoutsBackgroundColor(Color.WHITE).build();
                // The shared empty layout is reused, with its text replaced for the promotion
                // list.
                TextView emptyText = statusLayoutManager.getEmptyLayout().findViewById(R.id.no_empty);
                emptyText.setText("无活动优惠");
                statusLayoutManager.showEmptyLayout();
            }
            // Example: coupon 10 plus promotion 5 gives 15.
            allCouponMoney=couponMoney+activityMoney;

            // Example: total 100 minus 15 gives 85.
            payMoney = payForMerchantVo.getResult().getTotal() - allCouponMoney;
            // The tap acts only when the label holds the register text, which the bus receivers
            // set for a user without a plus level who chose pay type 6.
            vipPlusContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vipPlusContent.getText().toString().trim().equals("去注册黑卡")) {
                        Intent intent = new Intent(PayForMerchantActivity.this, RegisterBlack.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }
    @Override
    public void onPlusScore(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        boolean success = jsonObject.getBoolean("success");
        // Derived from allCouponMoney as it stands when this callback runs, e.g. 100 - 15 = 85.
        final double payCost = payForMerchantVo.getResult().getTotal() - allCouponMoney;
        Drawable right = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        // setCompoundDrawables draws a drawable only with bounds set, so they are taken from its
        // minimum size here.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        // Set even when the score request fails; the current pay label is passed along, and a
        // PayEvent posted on the bus is handled by onMainThread.
        choosePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayForMerchantActivity.this, ChoosePay.class);
                intent.putExtra("payName", choosePay.getRightTextView().getText().toString().trim());
                startActivity(intent);
            }
        });
        if (success) {
            String result = jsonObject.getString("result");
            plusVipInfoVo = JSON.parseObject(result, PlusVipInfoVo.class);
            // A positive plus level starts in pay type 6. The balance is shown unless it is below
            // payCost; e.g. 50 scores against 85 shows the insufficient text.
            if (plusVipInfoVo.getLevel_plus() > 0) {
                PayType = 6;
                vipPlusContent.setTextColor(ContextCompat.getColor(this, R.color.money_color));
                vipPlusName.setText("黑钻余额");
                if (plusVipInfoVo.getPlus_scores() < payCost)
                    vipPlusContent.setText("黑钻不足");
                else
                    vipPlusContent.setText(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));

                payName.setText("立即兑换");
                choosePay.setRightString("黑钻支付");

                // In plus mode amounts use decimalFormat with the icon on their left; the online
                // branch uses decimalFormatMoney and no icon.
                couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                couponMoneyView.setCompoundDrawables(right, null, null, null);
                payAmount.setCompoundDrawables(right, null, null, null);
                payAmount.setText(Util.decimalFormat(payCost));
                allPrice.setRightString(Util.decimalFormatMoney(payForMerchantVo.getResult().getTotal()));
            } else {
                // A failed response skips both branches, so PayType stays 0 and the labels keep
                // their layout defaults.
                PayType = 0;
                payName.setText("提交订单");
                vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                choosePay.setRightString("在线支付");
                couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                payAmount.setText(Util.decimalFormatMoney(payCost));
                allPrice.setRightString(Util.decimalFormatMoney(payForMerchantVo.getResult().getTotal()));
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                vipPlusContent.setText("");
                vipPlusContent.setTextColor(Color.WHITE);
            }
        }
    }

    @BusReceiver
    public void onMainThread1(final CouponVo couponVo) {
        // A coupon is refused only if its shopid is positive and differs from the order's shop;
        // shopid 0 or below passes for any shop. Example: shopid 12 against "15" is refused.
        if (!TextUtils.equals(String.valueOf(couponVo.getShopid()), payForMerchantVo.getResult().getShopId()) &&
                couponVo.getShopid() > 0) {
            ToastUtils.show("优惠券非当前商家,无法使用");
            return;
        }
        // Example: total 30 with a condition of 50 is refused, and the current selection and
        // totals stay as they were.
        if (payForMerchantVo.getResult().getTotal() < couponVo.getCoupon_condition()) {
            ToastUtils.show("金额未满足条件");
        } else {
            couponid = couponVo.getId();
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The picked coupon's value replaces the previous one; e.g. 100 - 10 - 5 = 85.
            PayCost = payForMerchantVo.getResult().getTotal() - couponVo.getValue()-activityMoney;
            couponMoney = couponVo.getValue();
            allCouponMoney=couponMoney+activityMoney;
            // Branches on the user's plus level from VipPlus and on the current PayType, giving
            // four label and amount combinations.
            if (VipPlus.getUserPlus() > 0) {
                if (PayType == 6) {
                    vipPlusName.setText("黑钻余额");
                    if (plusVipInfoVo.getPlus_scores() < PayCost) {
                        vipPlusContent.setText("黑钻不足");
                    } else
                        vipPlusContent.setText(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));

                    payName.setText("立即兑换");
                    choosePay.setRightString("黑钻支付");
                    couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                    couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                    payAmount.setCompoundDrawables(drawable, null, null, null);
                    payAmount.setText(Util.decimalFormat(PayCost));
                } else {
                    vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                    choosePay.setRightString("在线支付");
                    payName.setText("立即支付");
                    vipPlusContent.setText("");
                    couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                    couponMoneyView.setCompoundDrawables(null, null, null, null);
                    payAmount.setCompoundDrawables(null, null, null, null);
                    payAmount.setText(Util.decimalFormatMoney(PayCost));
                }
            } else {
                // A user without a plus level who chose pay type 6 is offered registration while
                // the amounts keep the plus-mode style.
                if (PayType == 6) {
                    vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                    choosePay.setRightString("黑钻支付");
                    payName.setText("立即兑换");
                    vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                    vipPlusContent.setText("去注册黑卡");
                    vipPlusContent.setTextColor(Color.WHITE);
                    couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                    couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                    payAmount.setCompoundDrawables(drawable, null, null, null);
                    payAmount.setText(Util.decimalFormat(PayCost));
                } else {
                    vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                    vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                    choosePay.setRightString("在线支付");
                    payName.setText("立即支付");
                    vipPlusContent.setText("");
                    couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                    couponMoneyView.setCompoundDrawables(null, null, null, null);
                    payAmount.setCompoundDrawables(null, null, null, null);
                    payAmount.setText(Util.decimalFormatMoney(PayCost));
                }
            }
            // Replaces the coupon row; when no best coupon was offered couponAdapter is null, so
            // only the totals change.
            List<CouponVo> list = new ArrayList<>();
            list.add(couponVo);
            if (couponAdapter != null) {
                couponAdapter.setNewData(list);
                couponAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        boolean success = jsonObject.getBoolean("success");
        // The result carries the new total, pay amount and order number; this local orderNo
        // shadows the field.
        if (success) {
            JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("result"));
            double total = jsonObject1.getDouble("total");
            double pay = jsonObject1.getDouble("pay");
            String orderNo = jsonObject1.getString("orderNo");
            String payName = choosePay.getRightTextView().getText().toString().trim();
            Intent intent = null;
            // The target screen follows the exact pay label text, so every label set elsewhere in
            // this class must match one of these two cases.
            switch (payName) {
                case "在线支付":
                    intent = new Intent(PayForMerchantActivity.this, OrderPayActivity.class);
                    break;
                case "黑钻支付":
                    intent = new Intent(PayForMerchantActivity.this, BlackCardPay.class);
                    break;
            }
            intent.putExtra("timepass", 0);
            intent.putExtra("shop_logo", payForMerchantVo.getResult().getShop_img());
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("shop_name", payForMerchantVo.getResult().getShop_name());
            intent.putExtra("pay", pay);
            intent.putExtra("total", total);
            startActivity(intent);

            // Finishing removes this screen, so going back from the payment screen does not return
            // to a submitted order.
            finish();
        } else {
            // Known status codes become toasts; any other status, including a missing one, opens
            // the login screen.
            String status = jsonObject.getString("status");
            switch (status) {
                case "553":
                    ToastUtils.show("订单中限购商品已超出允许购买数量，请确认后重试");
                    break;
                case "554":
                    ToastUtils.show("该订单不存在");
                    break;
                case "555":
                    ToastUtils.show("该订单不是待付款，请确认后重试");
                    break;
                case "556":
                    ToastUtils.show("该订单不是商家下单类型，请确认后重试");
                    break;
                case "557":
                    ToastUtils.show("该订单已存在对应支付用户，请确认后重试");
                    break;
                case "118":
                    ToastUtils.show("参数存在空值");
                    break;
                case "167":
                    ToastUtils.show("美食订单类型错误");
                    break;
                case "168":
                    ToastUtils.show("商家休息中");
                    break;
                case "169":
                    ToastUtils.show("数据库保存订单失败");
                    break;
                case "204":
                    ToastUtils.show("获取表数据失败");
                    break;
                case "546":
                    ToastUtils.show("订单中存在已下架或非该商家的商品，请确认后重试");
                    break;
                default:
                    startActivity(new Intent(PayForMerchantActivity.this, LoginActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onStrategy(String data) {

    }



    @Override
    public void setPresenter(@NonNull PayMerchantContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so mPresenter is never assigned null here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @OnClick(R.id.pay_btn)
    public void onViewClicked() {
        // Combines the loaded order with the current selections: coupon id, promotion id and
        // PayType.
        FoodOrderVo foodOrderVo=new FoodOrderVo();
        // The shop id arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        foodOrderVo.setShopId(Integer.valueOf(payForMerchantVo.getResult().getShopId())   );
        foodOrderVo.setPayType(String.valueOf(PayType));
        foodOrderVo.setOrderNo(orderNo);
        foodOrderVo.setType(payForMerchantVo.getResult().getType());
        foodOrderVo.setGoodlist(payForMerchantVo.getResult().getGoodlist());
        foodOrderVo.setCouponId(couponid);
        foodOrderVo.setActivity_id(activityId);
        foodOrderVo.setMode("2");
        // The order is sent as a JSON string of the value object.
        mPresenter.subimtOrder(JSON.toJSONString(foodOrderVo));
    }

    @BusReceiver
    public void onMainThread(PayEvent event){
        // The picked pay type is stored and handed to the goods adapter so its rows redraw for it.
        PayType=event.getPayType();
        allPrice.setRightString(Util.decimalFormatMoney(payForMerchantVo.getResult().getTotal()));
        if (goodsListAdapter!=null){
            goodsListAdapter.setPayType(event.getPayType());
            goodsListAdapter.notifyDataSetChanged();
        }
        allCouponMoney=couponMoney+ activityMoney;
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Recomputed from the current coupon and promotion, e.g. 100 - (10 + 5) = 85.
        PayCost = payForMerchantVo.getResult().getTotal() - allCouponMoney ;
        if (VipPlus.getUserPlus() > 0) {
            if (event.getPayType() == 6) {
                vipPlusName.setText("黑钻余额");
                if (plusVipInfoVo.getPlus_scores() < PayCost) {
                    vipPlusContent.setText("黑钻不足");
                } else
                    vipPlusContent.setText(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));

                payName.setText("立即兑换");
                choosePay.setRightString("黑钻支付");
                couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                payAmount.setCompoundDrawables(drawable, null, null, null);
                payAmount.setText(Util.decimalFormat(PayCost));
            } else {
                vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                choosePay.setRightString("在线支付");
                payName.setText("立即支付");
                vipPlusContent.setText("");
                couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                couponMoneyView.setCompoundDrawables(null, null, null, null);
                payAmount.setCompoundDrawables(null, null, null, null);
                payAmount.setText(Util.decimalFormatMoney(PayCost));
            }
        } else {
            // For a user without a plus level this branch only changes labels and the register
            // prompt; the amount views keep their current text and icons.
            if (event.getPayType() == 6) {
                vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                choosePay.setRightString("黑钻支付");
                payName.setText("立即兑换");
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                vipPlusContent.setText("去注册黑卡");
                vipPlusContent.setTextColor(Color.WHITE);
            } else {
                vipPlusName.setText("成为黑卡会员,畅想更多优惠");
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                choosePay.setRightString("在线支付");
                payName.setText("立即支付");
                vipPlusContent.setText("");
            }
        }
    }

    /**
     * 查询今日在本店的黑钻消费额度与次数，超出时弹窗提示
     *
     * @param shopId 商家id
     * @param money  本次金额
     */
    private void plusPayCheck(String shopId, final double money) {
        // Posts the shop id and this payment's amount to the check endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopId);
        params.put("money", money);
        RetrofitManager.getInstance().post("order/plusPayCheck", params, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSON.parseObject(data);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
                    // This local money is the day's plus-payment total for the shop from the
                    // response and shadows the parameter.
                    double money=result.getDouble("plusPayMoney");
                    int coutn=result.getInteger("orderCount");
                    // The three branches are checked in order: money 6000 with 3 orders takes the
                    // first, 100 with 3 orders the second, and 6000 with 1 order the third. The
                    // first shows the amount text with different button labels, and every button
                    // only dismisses the dialog.
                    if (money>5000&&coutn>2){

                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "是", "否");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();

                            }
                            @Override
                            public void onLeftMenuListener() {
                                dialog.dismiss();

                            }
                        });

                    }else if (coutn > 2){
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();

                            }
                            @Override
                            public void onLeftMenuListener() {
                                dialog.dismiss();

                            }
                        });

                    }else if (money>5000){
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();

                            }
                            @Override
                            public void onLeftMenuListener() {
                                dialog.dismiss();

                            }
                        });

                    }
                }
            }

            // A failed request or completion shows nothing, so no warning appears.
            @Override
            protected void onFaild(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
