/*
 * Hotel order confirmation screen. It reads a cart preview and the check-in and check-out dates
 * from the launching intent, then shows the shop, the room, the stay length and the best activity
 * and coupon discount. The user can pick an arrival time, parking, an invoice and a payment
 * method. Payment and invoice choices arrive as bus events, which rewrite the price labels and the
 * PayType that is submitted. Submitting first posts a daily points-usage check for the shop, may
 * ask the user to confirm, then validates the guest fields and sends the order JSON through the
 * presenter. A successful reply clears the shop's local cart rows and opens the online or the
 * points payment screen, chosen by the payment label text.
 */
package com.belteno.android.app.mvp.mine.order.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.order.Remarks.RemarkActivity;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.base.OrderContract;
import com.belteno.android.app.mvp.mine.order.base.OrderSubmitPresenter;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.VipOrderInvoice;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.CommodityEntity;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.suke.widget.SwitchButton;
import com.tortenix.spanbuilder.Spans;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the order view contract. Bus receivers are attached in onCreate and detached in
 * onDestroy, so PayEvent and invoice posts reach this screen only in between.
 */
public class HotelOrderConfirmationActivity extends BaseActivity<OrderContract.Presenter> implements OrderContract.View {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.activity_name)
    TextView activityName;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.remark)
    SuperTextView remark;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.buy_card)
    RadiusTextView buyCard;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.hotel_name)
    SuperTextView hotelName;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private LayoutInflater layoutInflater;
    /**
     * Amount shown as the price and sent to the points check. onCreate computes it and a points or
     * online PayEvent for a plus member recomputes it. For example, a total of 300 minus a 20
     * coupon and a 10 activity gives 270.
     */
    private double PayCost;
    /**
     * Payment type sent with the order. onPlusScore sets 6 (points) for plus members and 1
     * otherwise, and every PayEvent overwrites it. The value 6 also enables the
     * insufficient-points alert on submit.
     */
    private int PayType;
    /**
     * Id of the preselected best coupon. It stays 0 when the preview has none, and submitFood then
     * leaves the coupon out.
     */
    private long couponid;
    /**
     * Id of the preselected best activity. A value of 0 means none, and submitFood then omits it.
     */
    private long activityId = 0;
    private PreviewCartVo previewVo;
    private PlusVipInfoVo plusVipInfoVo;
    private double couponMoney;
    /**
     * Coupon plus activity discount. Each PayEvent recomputes it from its two parts, so it never
     * drifts from couponMoney and activityMoney.
     */
    private double allCouponMoney;
    private double activityMoney;
    private TimePickerView pvCustomTime;
    /**
     * Parking flag sent as isParking. It is "1" or "0" once the switch has been toggled, and an
     * empty string if it never was.
     */
    private String iChecked = "";
    private String merchantType;
    /**
     * Check-in and check-out strings from the intent. They must match yyyy-MM-dd, because both the
     * Joda parse and getMonthDay use that pattern. They are sent unchanged as the live start and
     * end times.
     */
    private String ruzhu;
    private String lidian;
    /**
     * Currency format for the device locale, capped at two fraction digits, used for discount
     * amounts.
     */
    private NumberFormat numberFormat;
    /**
     * Last invoice received from the bus. It is null until one arrives, and the order then carries
     * no remark and a null invoice.
     */
    private VipOrderInvoice vipOrderInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_hotel);
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        // mPresenter is called a few lines below, so it must already be assigned by this point.
        // setPresenter is where that field is set.
        new OrderSubmitPresenter(this);

        merchantType = getIntent().getStringExtra("type");
        // The preview is dereferenced without null checks everywhere, so the intent must always
        // carry previewVo, type, ruzhu and lidian.
        previewVo = getIntent().getParcelableExtra("previewVo");
        // Requests the user's points data for this shop. onPlusScore handles a reply carrying
        // plus_scores and the plus level.
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
        ruzhu = getIntent().getStringExtra("ruzhu");
        lidian = getIntent().getStringExtra("lidian");

        initToolBar(toolbar, true, "");
        toolbarTitle.setText("提交订单");
        shopName.setText(previewVo.getMap().getShop().getShopName());
        // Makes the arrival-time label open the time picker on each tap.
        getDialog(time);

        // The payment row is not clickable itself; payment choice is opened through the title
        // view.
        superTextView.setClickable(false);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    iChecked = "1";
                } else {
                    iChecked = "0";
                }
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        // Registers the PayEvent and VipOrderInvoice receivers. This must be paired with the
        // unregister in onDestroy.
        Bus.getDefault().register(this);

        // The preview's best activity and best coupon are applied automatically. When either is
        // absent, its money stays 0 and the discount is just the other part.
        if (previewVo.getMap().getMaxActivity() != null) {
            activityMoney = previewVo.getMap().getMaxActivity().getCoupon_money();
            activityName.setText(previewVo.getMap().getMaxActivity().getActivityName());
            activityId = previewVo.getMap().getMaxActivity().getId();
        } else {
            activityName.setText("暂无活动");
        }

        if (previewVo.getMap().getMaxCoupon() != null) {
            couponid = previewVo.getMap().getMaxCoupon().getId();
            couponMoney = previewVo.getMap().getMaxCoupon().getCoupon_money();
            couponName.setText(previewVo.getMap().getMaxCoupon().getName());
        } else {
            couponName.setText("暂无可用优惠券");
        }
        // For example, a coupon of 20 and an activity of 10 give a discount of 30.
        double discount = couponMoney + activityMoney;
        allCouponMoney = discount;

        // Plus members are priced from totalprice, others from goods_total_price. For example, a
        // goods_total_price of 300 with a 20 coupon and no activity gives 280.
        if (VipPlus.getUserPlus() > 0) {
            PayCost = previewVo.getMap().getTotalprice() - discount;
        } else {
            PayCost = previewVo.getMap().getGoods_total_price() - discount;
        }
        // PayCost is appended by string concatenation, so it prints as raw double text such as
        // 280.0, while the discount goes through the currency format.
        Spans spans = Spans.builder()
                .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                .text("￥", 12, getResources().getColor(R.color.money_color))
                .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                .text("\t\t优惠" + numberFormat.format(discount), 14, getResources().getColor(R.color.goods_text_color))
                .build();
        money.setText(spans);
        // The same figures in the opposite order, for the bottom pay bar.
        Spans spans1 = Spans.builder()
                .text("优惠" + numberFormat.format(discount) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                .text("￥", 12, getResources().getColor(R.color.money_color))
                .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                .build();
        payMoney.setText(spans1);
        // The room name comes from the first cart line, so the preview's result list must hold at
        // least one entry.
        hotelName.setLeftTopString(previewVo.getResult().get(0).getGoods_name());
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime startDateTime = DateTime.parse(ruzhu, dtf);
        DateTime endDateTime = DateTime.parse(lidian, dtf);
        // Builds the stay line: check-in month-day and weekday, check-out month-day and weekday,
        // then the night count from Util.calDateToDay over the two parsed dates.
        hotelName.setLeftBottomString("入住:\t\t" + getMonthDay(ruzhu) + "\t\t(" + Util.getWeek(startDateTime) + ")\t\t" + "离店:" + getMonthDay(lidian) + "\t\t(" + Util.getWeek(endDateTime) + ")\t\t共" + Util.calDateToDay(startDateTime, endDateTime) + "晚");
        // Labels the order by the merchant type string. Values other than 3, 4 and 1 leave the
        // label as the layout set it.
        switch (merchantType) {
            case "3":
                orderType.setText("生活");
                break;
            case "4":
                orderType.setText("定制");
                break;
            case "1":
                orderType.setText("酒店");
                break;
        }
    }

    /**
     * Turns a yyyy-MM-dd string into month-day, with the month zero-padded and the day not padded.
     * For example, the 7th of March gives "03-7". Unparsable input logs the exception and returns
     * an empty string.
     */
    private String getMonthDay(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date strToDate = null;
        try {
            strToDate = sdf.parse(s);
            Calendar cd = Calendar.getInstance();
            cd.setTime(strToDate);
            // Calendar.MONTH is zero-based, hence the +1 before padding. A month below 10 gets a
            // leading zero.
            return (cd.get(Calendar.MONTH) + 1 < 10 ? "0" + (cd.get(Calendar.MONTH) + 1) : String.valueOf(cd.get(Calendar.MONTH) + 1)) + "-" + cd.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Bus receiver for a chosen invoice. Types 0, 1 and 2 map to personal, ordinary and VAT
     * invoice labels, and any other type leaves the label text empty. The remark is shown above
     * the invoice label when present. The object is kept for submitFood.
     */
    @BusReceiver
    public void onMainThread1(VipOrderInvoice vipOrderInvoice) {
        String msg = "";
        switch (vipOrderInvoice.getType()) {
            case "0":
                msg = "个人发票";
                break;
            case "1":
                msg = "普通发票";
                break;
            case "2":
                msg = "增值税发票";
                break;
        }
        if (!TextUtils.isEmpty(vipOrderInvoice.getRemark())) {
            remark.setRightTopString("备注:" + vipOrderInvoice.getRemark());
            remark.setRightString("发票:" + msg);
        } else {
            remark.setRightString("发票:" + msg);
        }
        this.vipOrderInvoice = vipOrderInvoice;
    }

    /**
     * Bus receiver for the chosen payment method. It stores the pay type and redraws the labels.
     * For plus members, type 6 (points) prices from totalprice, and any other type prices from
     * goods_total_price minus dis_total_price. For example, goods 300, dis 50 and discounts 30
     * give 220. For non-members only the labels change and the buy-card button is shown; PayCost
     * keeps its earlier value.
     */
    @BusReceiver
    public void onMainThread(final PayEvent event) {
        PayType = event.getPayType();
        allCouponMoney = couponMoney + activityMoney;
        if (VipPlus.getUserPlus() > 0) {
            if (event.getPayType() == 6) {
                remark.setVisibility(View.GONE);
                // plusVipInfoVo stays null until onPlusScore gets a successful reply. Until then
                // neither balance line is written.
                if (plusVipInfoVo != null && plusVipInfoVo.getPlus_scores() < PayCost) {
                    superTextView.setLeftBottomString("黑钻不足");
                } else if (plusVipInfoVo != null) {
                    superTextView.setLeftBottomString("剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                submit.setText("立即兑换");
                // The points price subtracts only the coupon and activity discount, not
                // dis_total_price.
                PayCost = previewVo.getMap().getTotalprice() - allCouponMoney;
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text(PayCost + "黑钻", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
                Spans spans1 = Spans.builder()
                        .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .build();
                payMoney.setText(spans1);
            } else {
                remark.setVisibility(View.VISIBLE);
                superTextView.setLeftBottomString("黑钻支付有机会赢取更多优惠哟");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                submit.setText("提交订单");
                // For example, goods 300, dis 50, coupon 20 and activity 10 give 220.
                PayCost = previewVo.getMap().getGoods_total_price() - previewVo.getMap().getDis_total_price() - allCouponMoney;
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + numberFormat.format(allCouponMoney), 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
                Spans spans1 = Spans.builder()
                        .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16, getResources().getColor(R.color.money_color))
                        .build();
                payMoney.setText(spans1);

            }
        } else {
            if (event.getPayType() == 6) {
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                submit.setText("立即兑换");
                buyCard.setVisibility(View.VISIBLE);
                remark.setVisibility(View.GONE);
            } else {
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                submit.setText("提交订单");
                buyCard.setVisibility(View.VISIBLE);
                remark.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Stores the presenter, failing at once on null through Gson's precondition helper.
     */
    @Override
    public void setPresenter(@NonNull OrderContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Reply to the order submission. On success it removes this shop's local cart rows, reads
     * total, pay and orderNo from the nested result JSON, and opens the payment screen. A reply
     * with success false changes nothing.
     */
    @Override
    public void onSuccess(String result) {
        double total;
        double pay;
        String orderNo;
        Intent intent = null;
        JSONObject json = JSON.parseObject(result);
        if (json.getBoolean("success")) {
            // loadList finds the rows by SHOP_ID, and they are deleted in one transaction before
            // navigating on.
            DBHelper.getInstance().getCommodity().deleteInTx(loadList(String.valueOf(previewVo.getMap().getShop().getId())));
            JSONObject jsonObject = JSON.parseObject(json.getString("result"));
            total = jsonObject.getDouble("total");
            pay = jsonObject.getDouble("pay");
            orderNo = jsonObject.getString("orderNo");
            String payStr = payName.getText().toString().trim();
            // The payment label text, not PayType, picks the next screen: online payment for
            // "在线支付", points payment for "黑钻支付".
            switch (payStr) {
                case "在线支付":
                    intent = new Intent(this, OrderPayActivity.class);
                    break;
                case "黑钻支付":
                    intent = new Intent(this, BlackCardPay.class);
                    break;
            }
                // Both payment screens receive the same extras, keyed by the order number and the
                // amounts from the reply.
                intent.putExtra("timepass", 0);
                intent.putExtra("shop_logo", previewVo.getMap().getShop().getImg());
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("shop_name", previewVo.getMap().getShop().getShopName());
                intent.putExtra("pay", pay);
                intent.putExtra("total", total);
                startActivity(intent);
        }
    }

    /**
     * Handles the points and level reply. It caches the plus level in shared preferences. Plus
     * members default to points payment (PayType 6) with the remark row hidden and a balance or
     * shortage line measured against PayCost. Others default to online payment (PayType 1) and are
     * offered the buy-card button. The price line is redrawn in points for members and in currency
     * for others.
     */
    @Override
    public void onPlusScore(String result) {
        JSONObject json = JSON.parseObject(result);
        if (json.getBoolean("success")) {
            plusVipInfoVo = JSON.parseObject(json.getString("result"), PlusVipInfoVo.class);
            Util.saveSharedPreferences(this, "level", plusVipInfoVo.getLevel_plus());
            if (VipPlus.getUserPlus() > 0) {
                remark.setVisibility(View.GONE);
                PayType = 6;
                // For example, 200 points against a PayCost of 270 shows the shortage text. With
                // 300 points, the balance is shown.
                if (plusVipInfoVo.getPlus_scores() < PayCost) {
                    superTextView.setLeftBottomString("黑钻不足");
                } else {
                    superTextView.setLeftBottomString("剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                // When the balance covers PayCost, this writes the balance line again, replacing
                // the text set just above.
                if (plusVipInfoVo.getPlus_scores() >= PayCost) {
                    superTextView.setLeftBottomString("剩余黑钻" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                superTextView.setLeftString("支付方式");
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text(PayCost + "黑钻", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
                payName.setText("黑钻支付");
                submit.setText("立即兑换");
            } else {
                remark.setVisibility(View.VISIBLE);
                PayType = 1;
                buyCard.setVisibility(View.VISIBLE);
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                submit.setText("提交订单");
                // The non-member price goes through dFormat, so 280 shows as 280.00.
                Spans spans = Spans.builder()
                        .text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(dFormat.format(PayCost), 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + numberFormat.format(allCouponMoney), 14, getResources().getColor(R.color.goods_text_color))
                        .build();
                money.setText(spans);
            }
        }

    }

    /**
     * Two-decimal pattern used for the non-member price in onPlusScore. The "#" integer part means
     * values below 1 print without a leading zero, so 0.5 becomes ".50".
     */
    DecimalFormat dFormat = new DecimalFormat("#.00");

    /**
     * Presenter errors are ignored and the screen keeps its current state.
     */
    @Override
    public void onError() {

    }

    /**
     * Routes taps. The title opens payment choice with the current label text. Submit runs the
     * checks. The coupon, remark and buy-card views open their own screens.
     */
    @OnClick({R.id.title, R.id.submit, R.id.coupon_name, R.id.remark,
            R.id.buy_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                Intent intent = new Intent(this, ChoosePay.class);
                intent.putExtra("payName", payName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.submit:
                // Submit is blocked with an alert only when the balance is known, is below
                // PayCost, and points payment is selected. Otherwise the daily points-usage check
                // runs before anything is sent.
                if (plusVipInfoVo != null && plusVipInfoVo.getPlus_scores() < PayCost && PayType == 6) {
                    Util.getAlertView(this).show();
                } else {
                    // PayCost is sent as the amount, so it must be current for the selected
                    // payment type at this point.
                    plusPayCheck(previewVo.getMap().getShop().getId(), PayCost);
                }
                break;
            case R.id.coupon_name:
                startActivity(new Intent(this, CouponsActivity.class));
                break;
            case R.id.buy_card:
                startActivity(new Intent(this, RegisterBlack.class));
                break;
            case R.id.remark:
                startActivity(new Intent(this, RemarkActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the bus receivers registered in onCreate.
        Bus.getDefault().unregister(this);
    }

    /**
     * Builds the hotel order from the preview, pay type, invoice and form fields, then hands its
     * JSON to the presenter. The phone number is validated first, then all four text fields must
     * be non-empty. Either failure shows a toast and sends nothing. isConfirm is stored as the
     * order type, and every call here passes "3".
     */
    private void submitFood(String isConfirm) {
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        // The order's shop id comes from getShopservice, while the points check and the cart
        // cleanup use getShop.
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setPayType(String.valueOf(PayType));
        foodOrderVo.setType(isConfirm);
        foodOrderVo.setGoodlist(previewVo.getResult());
        if (vipOrderInvoice != null) {
            foodOrderVo.setRemark(vipOrderInvoice.getRemark());
        }
        foodOrderVo.setOrderInvoice(vipOrderInvoice);
        String mobile;
        String people;
        String timeP;
        String name;
        people = number.getText().toString().trim();
        timeP = time.getText().toString().trim();
        name = nickName.getText().toString().trim();
        mobile = phone.getText().toString().trim();
        if (!Util.isMobileNO(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(people) || TextUtils.isEmpty(timeP) || TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请填写完整信息");
            return;
        } else {
            foodOrderVo.setLive_name(name);
            try {
                // The arrival label text is parsed back into a date. If parsing fails, the error
                // is only logged and the order is sent without an arrival time.
                foodOrderVo.setArrive_time(Util.StatToDateHourMinute(timeP));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            foodOrderVo.setLive_num(people);
            foodOrderVo.setLive_mobile(mobile);
            foodOrderVo.setLive_start_time(ruzhu);
            foodOrderVo.setLive_end_time(lidian);
        }
        // Zero ids are left out, so the order carries a coupon or activity only when the preview
        // offered one.
        if (couponid != 0) {
            foodOrderVo.setCouponId(couponid);
        }
        if (activityId != 0) {
            foodOrderVo.setActivity(activityId);
        }
        // Sends whatever the switch last set, or the empty string if it was never toggled.
        foodOrderVo.setIsParking(iChecked);
        mPresenter.SubmitHotelOrder(JSON.toJSONString(foodOrderVo));
    }

    /**
     * Attaches a listener that builds and shows a new picker on every tap, writing the chosen time
     * into the given label.
     */
    private void getDialog(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出选择时间控件
                initCustomTimePicker(textView);
            }
        });
    }

    /**
     * Raw query for local cart rows whose SHOP_ID column equals the given shop id string.
     */
    private List<CommodityEntity> loadList(String shopId) {
        return DBHelper.getInstance().getCommodity().queryRaw("where SHOP_ID=?", shopId);
    }

    /**
     * 弹出时间选择框
     *
     * @param textview TextView
     */
    private void initCustomTimePicker(final TextView textview) {
        // The picker opens at the current time.
        final Calendar selectedDate = Calendar.getInstance();
        // startDate is also now, so it sets the lower bound of the selectable range.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.DAY_OF_YEAR), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));

        // onTimeSelect runs when returnData is called from the custom confirm button, and writes
        // the formatted time into the label. The later setLineSpacingMultiplier(2f) in this chain
        // replaces the earlier 1.2 value.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textview.setText(Util.StatToDateHourMinute(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The year wheel is hidden, so the custom header shows the current year
                        // instead.
                        TextView tvYear = (TextView) v.findViewById(R.id.year_text_view);
                        tvYear.setText(String.valueOf(selectedDate.get(Calendar.YEAR)));
                        TextView tvSubmit = (TextView) v.findViewById(R.id.submit);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel values to onTimeSelect before the
                                // dialog closes. Without it, the confirm button would close the
                                // picker without filling the label.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setBgColor(Color.TRANSPARENT)
                .setDividerColor(ContextCompat.getColor(this,
                        R.color.goods_text_color))
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 40, 40, 40, 40, -40)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();

        // In dialog mode the picker is wrapped in a dialog, whose content gets side and bottom
        // margins and is pinned to the bottom with a slide animation.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 50;
            params.rightMargin = 50;
            params.bottomMargin = 10;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // A new picker is built and shown on each tap; pvCustomTime always points at the latest
        // one, which the confirm button uses.
        pvCustomTime.show();
    }

    /**
     * 校验本店今日黑钻消费额度与次数，必要时提示后再提交订单
     *
     * @param shopId
     */
    private void plusPayCheck(String shopId, double money) {
        // Posts the shop id and amount to order/plusPayCheck, whatever payment type is selected.
        // The reply's plusPayMoney and orderCount decide whether a warning dialog appears before
        // submitFood("3").
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("money", money);
        RetrofitManager.getInstance().post("order/plusPayCheck", map, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject json = JSON.parseObject(result);
                if (json.getBoolean("success")) {
                    JSONObject jsonObject = JSONObject.parseObject(json.getString("result"));
                    double plusPayMoney = jsonObject.getDouble("plusPayMoney");
                    int orderCount = jsonObject.getInteger("orderCount");
                    // Amount over 5000 together with more than two orders shows the amount warning
                    // with yes/no buttons. More than two orders alone shows the count warning, and
                    // over 5000 alone shows the amount warning with continue/cancel. For example,
                    // 6000 with 1 order hits the third case, and 4000 with 2 orders submits
                    // directly.
                    if (plusPayMoney > 5000 && orderCount > 2) {
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "是", "否");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                // The left button confirms and submits. The right button only
                                // dismisses, leaving the order unsent.
                                submitFood("3");
                                dialog.dismiss();

                            }
                        });
                    } else if (orderCount > 2) {
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                submitFood("3");
                                dialog.dismiss();

                            }
                        });
                    } else if (plusPayMoney > 5000) {
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                submitFood("3");
                                dialog.dismiss();

                            }
                        });
                    } else {
                        submitFood("3");
                    }
                } else {
                    // A reply with success false only shows a retry toast; no order is sent.
                    ToastUtils.show("请求失败,请稍后重试");
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // Network or parse failures also end with a retry toast and no order.
                ToastUtils.show("请求失败,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
