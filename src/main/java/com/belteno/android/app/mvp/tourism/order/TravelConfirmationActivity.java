/*
 * Takes a travel booking handed over in the launching intent, shows its price lines, discounts and
 * payable amount, and submits it as an order. On creation it asks the presenter for the member's
 * score balance, and onPlusScore uses the reply to pick score payment (PayType 6) or online
 * payment (PayType 0); PayEvent bus messages can change that choice later. On submit, score
 * payment goes through a strategy lookup, a main-device check and a per-shop usage check, each of
 * which may show a confirmation dialog, before SubmitTravel runs. Other payment types call
 * SubmitTravel directly. The presenter's reply arrives in onSuccess, which opens a payment screen
 * based on the payment label.
 */
package com.belteno.android.app.mvp.tourism.order;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.DirectVo;
import com.belteno.android.app.bean.TaskIdVo;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.order.Remarks.RemarkActivity;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelCartVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.VipOrderInvoice;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.tourism.adapter.TravelConfirmationAdapter;
import com.belteno.android.app.mvp.tourism.vo.TravelCartInVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of TravelOrderContract; the presenter is created in onCreate and stored through
 * setPresenter.
 */
public class TravelConfirmationActivity extends BaseActivity<TravelOrderContract.Presenter> implements TravelOrderContract.View {


    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.activity_name)
    TextView activityName;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.insurance)
    RecyclerView insurance;
    @BindView(R.id.contacts_name)
    ClearEditText contactsName;
    @BindView(R.id.contacts_phone)
    ClearEditText contactsPhone;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.remark)
    SuperTextView remark;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.buy_card)
    RadiusTextView buyCard;
    @BindView(R.id.order_type)
    TextView orderType;
    /**
     * Booking read from the intent in onCreate; most later methods dereference it, so the activity
     * needs this extra to be present.
     */
    private TravelCartInVo travelVo;
    /**
     * Price rows (adults, children, single-room supplement) for the goodList adapter; a row is
     * added only when its count is non-zero.
     */
    private List<TravelInsuranceVo> datas = new ArrayList<>();
    /**
     * Id of the best activity discount, set only when the booking carries one.
     */
    private int activityId;
    /**
     * Id of the best coupon, set only when the booking carries one.
     */
    private int couponid;
    /**
     * Cart data from the intent, passed unchanged into the order body in SubmitTravel.
     */
    private TravelCartVo travelCartVo;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Invoice and remark picked by the user, received through the bus in onMainThread1; it stays
     * null until such an event arrives.
     */
    private VipOrderInvoice vipOrderInvoice;
    /**
     * Current payment type: 6 selects score payment with its extra checks, and any other value
     * submits directly; the initial value is 0.
     */
    private int PayType = 0;
    /**
     * Coupon discount; stays 0 when the booking has no coupon.
     */
    private double couponMoney;
    /**
     * Activity discount; stays 0 when the booking has no activity.
     */
    private double activityMoney;
    /**
     * Amount to pay, set in onCreate and updated in onMainThread; onViewClicked compares it with
     * the score balance and Pay sends it to the usage check.
     */
    private double PayCost;
    /**
     * Sum of couponMoney and activityMoney, recomputed in onCreate and in onMainThread.
     */
    private double allCouponMoney;
    /**
     * Member score info from onPlusScore; it stays null when that call has not succeeded.
     */
    private PlusVipInfoVo plusVipInfoVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_confirmation);
        ButterKnife.bind(this);
        // The booking and cart arrive as Parcelable and Serializable extras, so the caller must
        // put them under these exact keys.
        travelVo = getIntent().getParcelableExtra("travelVo");
        travelCartVo = (TravelCartVo) getIntent().getSerializableExtra("travelCartVo");
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("提交订单");
        // Both pull-to-refresh and load-more are turned off, so the refresh layout here only wraps
        // the content.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Clears the row list so rows are not duplicated before the three conditional adds below.
        datas.clear();
        // The next line uses mPresenter, which setPresenter assigns when given this presenter.
        new TravelOrderPresenter(this);
        // Asks for the member's score balance for this shop; the reply comes back through
        // onPlusScore, which may switch the payment mode.
        mPresenter.getPlusVipScore(travelVo.getMap().getShop().getId());
        goodList.setLayoutManager(new LinearLayoutManager(this));
        // When there is no activity discount, activityMoney stays 0 and a placeholder label is
        // shown.
        if (travelVo.getMap().getMaxActivity() != null) {
            activityMoney = travelVo.getMap().getMaxActivity().getCoupon_money();
            activityName.setText(travelVo.getMap().getMaxActivity().getActivityName());
            activityId = travelVo.getMap().getMaxActivity().getId();
        } else {
            activityName.setText("暂无活动");
        }
        shopName.setText(travelVo.getMap().getShop().getShopName());
        insurance.setLayoutManager(new LinearLayoutManager(this));
        // When there is no coupon, couponMoney stays 0 and a placeholder label is shown.
        if (travelVo.getMap().getMaxCoupon() != null) {
            couponid = travelVo.getMap().getMaxCoupon().getId();
            couponMoney = travelVo.getMap().getMaxCoupon().getCoupon_money();
            couponName.setText(travelVo.getMap().getMaxCoupon().getName());
        } else {
            couponName.setText("暂无可用优惠券");
        }
        // Example: coupon 20, activity 10, total price 300 gives allCouponMoney 30 and PayCost
        // 270.
        allCouponMoney = couponMoney + activityMoney;
        PayCost = travelVo.getMap().getTotalprice() - allCouponMoney;
        // The amount goes through string concatenation of a double, so 270 shows as "270.0"; only
        // the discount uses the money formatter.
        Spans spans = Spans.builder()
                .text("优惠" + Util.decimalFormatMoney(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                .text("￥", 12, getResources().getColor(R.color.money_color))
                .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                .build();
        payMoney.setText(spans);
        // Each of the three rows (adults, children, room supplement) uses the matching count and
        // unit price from the booking result; if all counts are 0 the list is empty.
        if (travelVo.getResult().getAdult_num() != 0) {
            TravelInsuranceVo travelInsuranceVo = new TravelInsuranceVo();
            travelInsuranceVo.setName("成人人数");
            travelInsuranceVo.setPrice(travelVo.getResult().getAdult_price());
            travelInsuranceVo.setNum(travelVo.getResult().getAdult_num());
            datas.add(travelInsuranceVo);
        }
        if (travelVo.getResult().getChildren_num() != 0) {
            TravelInsuranceVo travelInsuranceVo1 = new TravelInsuranceVo();
            travelInsuranceVo1.setName("儿童人数");
            travelInsuranceVo1.setPrice(travelVo.getResult().getChildren_price());
            travelInsuranceVo1.setNum(travelVo.getResult().getChildren_num());
            datas.add(travelInsuranceVo1);
        }
        if (travelVo.getResult().getRoom_num() != 0) {
            TravelInsuranceVo travelInsuranceVo2 = new TravelInsuranceVo();
            travelInsuranceVo2.setName("单房差");
            travelInsuranceVo2.setPrice(travelVo.getResult().getRoom_price());
            travelInsuranceVo2.setNum(travelVo.getResult().getRoom_num());
            datas.add(travelInsuranceVo2);
        }
        TravelConfirmationAdapter travelConfirmationAdapter = new TravelConfirmationAdapter(R.layout.item_travel, datas);
        goodList.setAdapter(travelConfirmationAdapter);
        // The insurance list reuses the same adapter and row layout, fed straight from the
        // booking's insurance list.
        TravelConfirmationAdapter travelConfirmationAdapter1 = new TravelConfirmationAdapter(R.layout.item_travel, travelVo.getResult().getInsurances());
        insurance.setAdapter(travelConfirmationAdapter1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account's main device on every resume, so Pay compares against a value
        // fetched recently, including after returning from other screens.
        getDevcice();
    }

    @OnClick({R.id.buy_card, R.id.coupon_name, R.id.title, R.id.remark, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_card:
                Intent intent = new Intent(this, ObserbleWebViewActivity.class);
                // Opens a web page for buying the membership card.
                intent.putExtra("url", "https://www.vipmall.example/VipPhone/plus/toMyPlus");
                startActivity(intent);
                break;
            case R.id.coupon_name:
                startActivity(new Intent(this, CouponsActivity.class));
                break;
            case R.id.remark:
                startActivity(new Intent(this, RemarkActivity.class));
                break;
            case R.id.submit:
                // Score payment is refused up front when the balance is unknown or too small.
                // Example: a balance of 100 against a PayCost of 270 shows the alert, and so does
                // a null plusVipInfoVo.
                if (PayType == 6 && (plusVipInfoVo == null || plusVipInfoVo.getPlus_scores() < PayCost)) {
                    Util.getAlertView(this).show();
                } else {
                    if (PayType == 6) {
                        // Score payments go getStrategy, then Pay, then plusPayCheck, then
                        // SubmitTravel; every other type skips those checks.
                        getStrategy();
                    } else {
                        SubmitTravel();
                    }
                }

                break;
            case R.id.title:
                Intent intent1 = new Intent(this, ChoosePay.class);
                // Passes the label now shown so the chooser screen receives the current payment
                // choice.
                intent1.putExtra("payName", payName.getText().toString().trim());
                startActivity(intent1);
                break;
        }
    }

    //获取策略信息
    private void getStrategy() {
        // Fetches the account's task strategy to decide whether this score order needs a no-refund
        // confirmation first.
        RetrofitManager.getInstance().post("secondBlackCard/getStrategy", new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    // The "result" field is parsed as the task record; its task id and flag drive
                    // the checks below.
                    TaskIdVo taskIdVo = JSONObject.parseObject(jsonObject.getString("result"), TaskIdVo.class);
                    JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("map"));
                    // When the response has no "map" object, the else branch decides using task
                    // ids alone.
                    if (jsonObject1 != null) {
                        DirectVo directVo = JSONObject.parseObject(jsonObject1.getString("direct"), DirectVo.class);
                        //黑卡任务消费订单,支付前先确认
                        if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || taskIdVo.getTask_id().equals("6") && taskIdVo.getFlag().equals("1") || directVo != null && directVo.getFlag().equals("1") && travelVo.getMap().getShop().getId().equals(directVo.getPay_shopid())) {
                            // The left button ("去支付") calls Pay and the right button ("取消") only
                            // closes the dialog, so cancelling leaves no order.
                            final CircleSystemDialog dialog = CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款", "去支付", "取消");
                            dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                            dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    Pay();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Pay();
                        }
                    } else {
                        // Without the map, task ids 4, 5 and 6 all get the confirmation and no
                        // flag is checked.
                        if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || taskIdVo.getTask_id().equals("6")) {
                            final CircleSystemDialog dialog = CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款", "去支付", "取消");
                            dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                            dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    Pay();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Pay();
                        }
                    }
                } else {
                    // If the strategy call reports failure, payment goes ahead with no
                    // confirmation dialog. If the request itself fails, a message is shown.
                    Pay();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("网络异常,请稍后重试");
            }
        });
    }

    private void Pay() {
        // Compares this device's ANDROID_ID with the main-device id stored by getDevcice; if they
        // differ the order is blocked with a toast.
        String localDevice = Settings.Secure.getString(TravelConfirmationActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String sharedPreferences = Util.getSharedPreferences(this, "main_device");
        if (TextUtils.equals(localDevice, sharedPreferences)) {
            // Sends the shop id and the current PayCost to the usage check, which submits the
            // order if it passes or is confirmed.
            plusPayCheck(travelVo.getMap().getShop().getId(), PayCost);
        } else {
            ToastUtils.show("当前设备非主设备,无法下单");
        }
    }

    @BusReceiver
    public void onMainThread1(VipOrderInvoice vipOrderInvoice) {
        // Maps the invoice type code to its label; a code other than "0", "1" or "2" leaves the
        // label empty, so the row shows only the prefix.
        String type = "";
        switch (vipOrderInvoice.getType()) {
            case "0":
                type = "个人发票";
                break;
            case "1":
                type = "普通发票";
                break;
            case "2":
                type = "增值税发票";
                break;
        }
        // The remark line is written only when the remark is non-empty; the invoice line is
        // written in both branches.
        if (!TextUtils.isEmpty(vipOrderInvoice.getRemark())) {
            remark.setRightTopString("备注:" + vipOrderInvoice.getRemark());
            remark.setRightString("发票:" + type);
        } else {
            remark.setRightString("发票:" + type);
        }
        // Kept for SubmitTravel, which copies the remark and the invoice into the order body.
        this.vipOrderInvoice = vipOrderInvoice;
    }

    @Override
    public void onSuccess(String Info) {
        // Reads the presenter's reply to the order submission, which has the total, the payable
        // amount and the new order number.
        JSONObject jsonObject = JSON.parseObject(Info);
        if (jsonObject.getBoolean("success")) {
            JSONObject result = JSON.parseObject(jsonObject.getString("result"));
            double total = result.getDouble("total");
            double pay = result.getDouble("pay");
            String orderNo = result.getString("orderNo");
            Intent intent = null;
            // The payment screen is chosen from the label text, so these cases must match the
            // labels set in onPlusScore and onMainThread.
            switch (payName.getText().toString().trim()) {
                case "在线支付":
                    intent = new Intent(this, OrderPayActivity.class);
                    break;
                case "黑钻支付":
                    intent = new Intent(this, BlackCardPay.class);
                    break;
            }
            // Both payment screens get the same extras: a fixed timepass of 0, shop logo and name,
            // order number, pay and total.
            intent.putExtra("timepass", 0);
            intent.putExtra("shop_logo", travelVo.getMap().getShop().getImg());
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("shop_name", travelVo.getMap().getShop().getShopName());
            intent.putExtra("pay", pay);
            intent.putExtra("total", total);
            startActivity(intent);
        } else {
            // Status "168" means the shop is closed and only a toast is shown; any other failure
            // sends the user to the login screen.
            if (TextUtils.equals("168", jsonObject.getString("status"))) {
                ToastUtils.show("商家休息中");
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void onError() {

    }

    @BusReceiver
    public void onMainThread(PayEvent payEvent) {
        // Takes the chosen payment type from the bus event; later submit clicks use it to pick the
        // branch.
        PayType = payEvent.getPayType();
        allCouponMoney = couponMoney + activityMoney;
        // Members (VipPlus.getUserPlus() above 0) get updated prices and balance text; non-members
        // only get their labels changed and PayCost stays as before.
        if (VipPlus.getUserPlus() > 0) {
            if (payEvent.getPayType() == 6) {
                // Score payment price is total price minus discounts, the same formula as in
                // onCreate.
                PayCost = travelVo.getMap().getTotalprice() - allCouponMoney;
                // Relies on plusVipInfoVo having been set by a successful onPlusScore before a
                // score-payment event arrives.
                if (plusVipInfoVo.getPlus_scores() < PayCost) {
                    superTextView.setLeftBottomString("黑钻不足");
                } else {
                    superTextView.setLeftBottomString("剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                submit.setText("立即兑换");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text(PayCost + "黑钻", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
                Spans spans1 = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .text("优惠" + Util.decimalFormatMoney(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                payMoney.setText(spans1);
                money.setText(spans);
                // Score payment hides the remark and invoice row; online payment shows it again.
                remark.setVisibility(View.GONE);
            } else {
                superTextView.setLeftBottomString("黑钻支付有机会赢取更多优惠哟！");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                submit.setText("提交订单");
                // Online payment price is goods total minus the booking's discount total minus
                // coupon and activity. Example: goods 320, discount 20, coupons 30 gives PayCost
                // 270.
                PayCost = travelVo.getMap().getGoods_total_price() - travelVo.getMap().getDis_total_price() - allCouponMoney;
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + Util.decimalFormatMoney(allCouponMoney), 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
                Spans spans1 = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .text("优惠" + Util.decimalFormatMoney(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                payMoney.setText(spans1);
                remark.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-members see the membership promotion and the buy-card button for either payment
            // type.
            if (payEvent.getPayType() == 6) {
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                buyCard.setVisibility(View.VISIBLE);
                submit.setText("立即兑换");
                remark.setVisibility(View.GONE);
            } else {
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                buyCard.setVisibility(View.VISIBLE);
                submit.setText("提交订单");
                remark.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPlusScore(String s) {
        JSONObject result = JSON.parseObject(s);
        boolean success = result.getBoolean("success");
        // This local value shadows the field, so the field PayCost keeps the value from onCreate;
        // the local value only feeds the balance check and the text here.
        double PayCost = (travelVo.getMap().getTotalprice() - allCouponMoney);
        if (success) {
            // The score info is kept for the submit check in onViewClicked and for onMainThread.
            plusVipInfoVo = JSON.parseObject(result.getString("result"), PlusVipInfoVo.class);
            // Stores the membership level so other code can read it later.
            Util.saveSharedPreferences(this, "level", plusVipInfoVo.getLevel_plus());
            // Members with a level above 0 switch to score payment by default (PayType 6); others
            // stay on online payment (PayType 0).
            if (plusVipInfoVo.getLevel_plus() > 0) {
                remark.setVisibility(View.GONE);
                PayType = 6;
                // Example: a balance of 250 against a cost of 270 shows the shortage text, but the
                // mode is still set to score payment.
                if (plusVipInfoVo.getPlus_scores() < PayCost) {
                    superTextView.setLeftBottomString("黑钻不足");
                } else {
                    superTextView.setLeftBottomString("剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                submit.setText("立即兑换");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text(PayCost + "黑钻", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
            } else {
                remark.setVisibility(View.VISIBLE);
                PayType = 0;
                submit.setText("提交订单");
                buyCard.setVisibility(View.VISIBLE);
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + Util.decimalFormatMoney(allCouponMoney), 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
            }
        }
    }

    @Override
    public void setPresenter(@NonNull TravelOrderContract.Presenter presenter) {
        // Rejects a null presenter by throwing, so mPresenter is never null after this call.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    private void getDevcice() {
        // Fetches the account's main device so Pay can tell whether this device is allowed to
        // order.
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                // On success the device id is saved under "main_device"; on a failed result the
                // key is removed, so Pay then refuses orders.
                if (jsonObject.getBoolean("success")) {
                    DeviceVo deviceVo = JSONObject.parseObject(jsonObject.getString("result"), DeviceVo.class);
                    Util.saveSharedPreferences(TravelConfirmationActivity.this, "main_device", deviceVo.getDeviceid());
                } else {
                    Util.removeKeySharedPreferences(TravelConfirmationActivity.this, "main_device");
                }
            }

            // Network errors are ignored here, so any value saved earlier stays in use.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void SubmitTravel() {
        // Contact name and phone are trimmed and both are required; a missing one shows a toast
        // and nothing is sent.
        if (TextUtils.isEmpty(contactsName.getText().toString().trim())) {
            ToastUtils.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactsPhone.getText().toString().trim())) {
            ToastUtils.show("请输入联系人方式");
            return;
        }
        TravelOrderVo travelOrderVo = new TravelOrderVo();
        // The shop id string is parsed with Integer.valueOf, which throws on a value that is not a
        // number.
        travelOrderVo.setShopId(Integer.valueOf(travelVo.getMap().getShop().getId()));
        // Sends the current payment type as a string and a fixed order type of "4".
        travelOrderVo.setPayType(PayType + "");
        travelOrderVo.setType("4");
        // The remark is copied only when an invoice event was received; the invoice object itself
        // is set even when it is null.
        if (vipOrderInvoice != null)
            travelOrderVo.setRemark(vipOrderInvoice.getRemark());
        travelOrderVo.setOrderInvoice(vipOrderInvoice);
        travelOrderVo.setContacts_name(contactsName.getText().toString().trim());
        travelOrderVo.setContacts_phone(contactsPhone.getText().toString().trim());
        travelOrderVo.setTravelCartVo(travelCartVo);
        // Sends the order as JSON through the presenter; the reply arrives in onSuccess.
        mPresenter.SubmitTravelOrder(JSON.toJSONString(travelOrderVo));
    }

    /**
     * Asks the server for today's score spending and order count at this shop before a score
     * order, and warns when they exceed the limits.
     */
    private void plusPayCheck(String id, double money) {
        Map<String, Object> map = new HashMap<>();
        // The request body holds the shop id and the amount to pay.
        map.put("shopid", id);
        map.put("money", money);
        RetrofitManager.getInstance().post("order/plusPayCheck", map, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
                    double plusPayMoney = result.getDouble("plusPayMoney");
                    int orderCount = result.getInteger("orderCount");
                    //同时超过5000和两次
                    if (plusPayMoney>5000&&orderCount>2){
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                // In every warning dialog the left button submits the order and
                                // the right button only closes it.
                                SubmitTravel();
                                dialog.dismiss();
                            }
                        });
                    } else if (orderCount > 2) {
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                SubmitTravel();
                                dialog.dismiss();
                            }
                        });
                    } else if (plusPayMoney > 5000) {
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "是", "否");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                SubmitTravel();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Within both limits the order is submitted with no dialog.
                        SubmitTravel();
                    }
                } else {
                    // A failed server result and a network failure show the same retry toast, and
                    // no order is sent.
                    ToastUtils.show("请求失败,请稍后重试");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("请求失败,请稍后重试");
            }
        });
    }
}
