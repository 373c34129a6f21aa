/*
 * Shows the details of one order. It requests the order by the number passed in the intent on
 * every resume, on config success and on certain bus events, and redraws the screen from the JSON
 * reply in onSuccess. onSuccess reads a success flag, a "result" order object and a "map" object,
 * then fills in this order: the price line, the goods rows, the status title and buttons, the
 * invoice section, the type-specific info and the base info. The three menu buttons share one
 * click handler that picks its action from the button's current label, so the labels chosen per
 * status also decide what each button does. An unpaid-order countdown is kept in leftTimeMap and
 * cancelled on every reload, on a cancel event and on destroy.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.GaoMap.MapActivity;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.DeleteOrderEvent;
import com.belteno.android.app.bus.OrderCancelBus;
import com.belteno.android.app.bus.RefreshOrderStatus;
import com.belteno.android.app.bus.TimeDownEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.DividerItemDecoration;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.dialog.BottomContractServiceDialog;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.dialog.ZxingDialog;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.comment.LookCommentOrder;
import com.belteno.android.app.mvp.home.plus.LogisticsInfo;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.cart.BlackCartActivity;
import com.belteno.android.app.mvp.mine.hotel.HotelActivity;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.hotel.HotelOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.GoodsListAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.OrderBaseInfo;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.OrderInvoiceAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderDetailMapVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.tourism.adapter.TravelConfirmationAdapter;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.belteno.android.app.util.TextViewTimeCountUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.CSSTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrderDetailActivity extends BaseActivity<OrderDetailContract.Presenter> implements OrderDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Recipient name on the shipping address card, written with a 收件人: prefix for types 5, 6, d, f
     * and for g when there is no express type.
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * Goods rows. For travel orders they are built from the travel cart; for every other type they
     * come from the reply's goods list.
     */
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.mobile)
    TextView mobile;
    /**
     * Type-specific order info list, such as reservation, hotel, take-out, car service or contact
     * rows. It is left untouched for types with no case in the type switch.
     */
    @BindView(R.id.order_info)
    RecyclerView orderInfo;
    /**
     * Travel-only list of party size, date and contact, filled only for type "4".
     */
    @BindView(R.id.travel_info)
    RecyclerView travelInfo;
    /**
     * Invoice list. Its adapter has an inflated item_invoice header, and for orders without an
     * invoice object the shared adapter field is used for it.
     */
    @BindView(R.id.order_invoices)
    RecyclerView orderInvoiceListView;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    /**
     * Base info rows of payment method, order number and order time, with dine-in's table number
     * placed first when present.
     */
    @BindView(R.id.order_base_info)
    RecyclerView orderBaseInfo;
    /**
     * Bottom bar holding the action buttons. It is hidden when the server reports no order and
     * shown again on each successful load. Only its RadiusTextView children get the label-driven
     * click handler.
     */
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;
    /**
     * Price line made of several substrings, each coloured and sized by matching its text through
     * CSSTextView. Phone-reservation orders (type c) replace the whole text later in onSuccess.
     */
    @BindView(R.id.pay_money)
    CSSTextView payMoney;
    /**
     * Status line under the title. For unpaid orders the countdown also writes into it, which is
     * why this view is the key in leftTimeMap.
     */
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.ic_local)
    ImageView icLocal;
    /**
     * Secondary status line: a payment deadline, cancel reason, refund reason or hint, depending
     * on flag and type.
     */
    @BindView(R.id.reason)
    TextView reason;
    /**
     * Opens the map screen for the shop; its listener is set on each successful load.
     */
    @BindView(R.id.merchant_travel_nav)
    RadiusTextView merchantTravelNav;
    /**
     * Dials the shop; its listener is set on each successful load with the shop phone from that
     * reply.
     */
    @BindView(R.id.contract_merchant)
    RadiusTextView contractMerchant;
    /**
     * The three action buttons. onSuccess sets their labels per order flag and type, and the click
     * handler reads those labels to choose the action, so a label set in a status branch must
     * match a case string in the handler exactly.
     */
    @BindView(R.id.menu1)
    RadiusTextView menu1;
    @BindView(R.id.menu2)
    RadiusTextView menu2;
    @BindView(R.id.menu3)
    RadiusTextView menu3;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    /**
     * Shipping address card. It is only made visible by the type switch, and only type g hides it
     * again.
     */
    @BindView(R.id.address_detail_layout)
    RelativeLayout addressDetailLayout;
    /**
     * Its title carries the status headline (for example 等待支付 or 待发货) set by the flag switch and
     * sometimes overwritten by the type switch.
     */
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.default_address)
    RadiusTextView defaultAddress;
    /**
     * Heading above the address card, shown and hidden together with it.
     */
    @BindView(R.id.order_title)
    TextViewLine orderTitle;
    /**
     * Coupon row. It is hidden when the coupon name is empty and never made visible again in this
     * class.
     */
    @BindView(R.id.coupon_name)
    SuperTextView couponName;
    /**
     * Activity row with the same hide-on-empty rule as the coupon row.
     */
    @BindView(R.id.activity)
    SuperTextView activity;
    /**
     * Merchant row. The type switch sets its label, with a suffix such as ──(堂食) for some types,
     * and a tap opens the shop detail.
     */
    @BindView(R.id.merchant_name)
    SuperTextView merchantName;
    /**
     * Spacer that the app bar listener hides when the bar is nearly collapsed and shows again when
     * the bar is mostly expanded.
     */
    @BindView(R.id.empty)
    View empty;
    /**
     * Travel add-ons list, holding the cart's insurances followed by the single-room supplement
     * row. Only travel orders give it an adapter.
     */
    @BindView(R.id.insurance)
    RecyclerView insurance;
    /**
     * Floating button that shrinks to scale 0 as the bar collapses and grows back to 1 as it
     * expands.
     */
    @BindView(R.id.fab)
    RadiusLinearLayout fab;
    /**
     * Toggle between short and full invoice details. It gets a listener only when the order has an
     * invoice object and is hidden when it has none.
     */
    @BindView(R.id.is_show)
    CheckBox isShow;
    @BindView(R.id.iv_content)
    ImageView ivContent;

    /**
     * Built in onCreate and used for the invoice header and the take-out address header.
     */
    private LayoutInflater layoutInflater;


    /**
     * Bottom contact dialog, created once in onCreate with the user's plus level and false.
     */
    private BottomContractServiceDialog dialog;
    /**
     * Holds the last OrderBaseInfo adapter that onSuccess built. The no-invoice branch assigns it
     * and the type switch may assign it again, so only the latest one is kept.
     */
    private OrderBaseInfo adapter = null;
    /**
     * Invoice adapter, reset to null at the start of each invoice pass so the expand toggle only
     * redraws when this load built an invoice list.
     */
    private OrderInvoiceAdapter orderInvoiceAdapter = null;
    /**
     * Order number from the "order_no" extra. Every reload requests it, and the logistics button
     * sends this value instead of the number in the reply.
     */
    private String orderNo;
    /**
     * Running countdowns keyed by the TextView they update. Only orderStatus is used as a key, so
     * there is at most one timer, replaced on each load and cancelled on destroy and on a cancel
     * event.
     */
    private Map<TextView, TextViewTimeCountUtil> leftTimeMap = new HashMap<>();
    /**
     * Wraps layoutRoot so the whole content can be swapped for the empty layout when the server
     * says the order is gone.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Currency formatter for the device's default locale, capped at two fraction digits. The
     * non-diamond price line uses it.
     */
    private NumberFormat numberFormat;

    /**
     * Sets up the views, formatters and listeners only. The first data request happens in
     * onResume, which runs right after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up the views
        // inside it.
        setContentView(R.layout.activity_order_detail_type);
        ButterKnife.bind(this);
        // Installing the toolbar as the action bar is what makes the home-as-up call below apply
        // to this toolbar.
        setSupportActionBar(toolbar);
        // Builds the status manager around layoutRoot with a white custom empty layout. onSuccess
        // only switches it to the empty state when success is false.
        statusLayoutManager = new StatusLayoutManager.Builder(layoutRoot)
                .setEmptyLayout(inflate(R.layout.layout_order_detail_empty))
                .setDefaultLayoutsBackgroundColor(Color.WHITE).build();
        // The formatter uses the default locale's currency symbol. The maximum of two fraction
        // digits is set right after the inflater.
        numberFormat = NumberFormat.getCurrencyInstance();
        layoutInflater = LayoutInflater.from(this);
        numberFormat.setMaximumFractionDigits(2);

        // The new presenter is not stored here. In this file mPresenter is assigned only in
        // setPresenter, and onResume and the bus handlers rely on it being set.
        new OrderDetailPresenter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Nested scrolling is turned off on each inner list so each one lays out in full and
        // scrolls with the NestedScrollView rather than on its own.
        orderInfo.setNestedScrollingEnabled(false);

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Read once. A missing extra leaves orderNo null, and that null is what every reload
        // requests.
        orderNo = getIntent().getStringExtra("order_no");
        // The toolbar arrow runs the same custom back logic as the system back key, which closes a
        // set of related screens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        goodList.setNestedScrollingEnabled(false);
        orderBaseInfo.setNestedScrollingEnabled(false);
        orderInvoiceListView.setNestedScrollingEnabled(false);
        // Each list gets a vertical LinearLayoutManager, since a RecyclerView without one draws
        // nothing. Order info, base info and travel info also get divider decorations.
        orderInfo.setLayoutManager(new LinearLayoutManager(this));
        orderInvoiceListView.setLayoutManager(new LinearLayoutManager(this));
        orderInfo.addItemDecoration(new DividerItemDecoration(this));
        goodList.setLayoutManager(new LinearLayoutManager(this));
        orderBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        orderBaseInfo.addItemDecoration(new DividerItemDecoration(this));
        travelInfo.setNestedScrollingEnabled(false);
        travelInfo.setLayoutManager(new LinearLayoutManager(this));
        travelInfo.addItemDecoration(new DividerItemDecoration(this));

        dialog = new BottomContractServiceDialog(this, VipPlus.getUserPlus(), false);

        // Toggles the spacer and fab with the app bar. misAppbarExpand remembers the last state so
        // each animation starts once per crossing instead of on every offset callback.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean misAppbarExpand = true;
            View fab = findViewById(R.id.fab);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fraction of the bar still open, since verticalOffset runs from 0 down to minus
                // the total range. With a range of 300 and an offset of -280, ratio = 20/300 ≈
                // 0.067, below 0.1, so the bar counts as collapsed. At -30 the ratio is 270/300 =
                // 0.9, above 0.8, so it counts as expanded. Between 0.1 and 0.8 nothing changes,
                // which stops flicker near one threshold.
                double ratio = (totalScrollRange + verticalOffset) * 1f / totalScrollRange;
                if (ratio < 0.1 && misAppbarExpand) {
                    misAppbarExpand = false;
                    empty.setVisibility(View.GONE);
                    fab.animate().scaleX(0f).scaleY(0f);
                }
                if (ratio > 0.8 && !misAppbarExpand) {
                    misAppbarExpand = true;
                    empty.setVisibility(View.VISIBLE);
                    fab.animate().scaleX(1f).scaleY(1f);
                }
            }
        });

        // When collapsed the scrim paints the bar white, so the collapsed title is black to stay
        // readable. The expanded title is white.
        if (collapsingToolbar != null) {
            collapsingToolbar.setContentScrimColor(ContextCompat.getColor(this, R.color.white));
            collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white));
            collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so coming back from the pay, cancel, refund
        // or review screens shows the new status.
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the payment countdown so it no longer ticks into orderStatus after the screen is
        // destroyed.
        TextViewTimeCountUtil cutTime = leftTimeMap.get(orderStatus);
        if (cutTime != null) {
            cutTime.cancel();
        }
    }

    /**
     * Redraws the whole screen from one reply. The steps run in a fixed order: price, goods,
     * status by flag, invoice, info by type, base info, then the button handler. The type switch
     * therefore overrides anything the flag switch set for phone reservations.
     */
    @Override
    public void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // When "success" is true, "result" is parsed as the order and "map" as extras such as the
        // map point and refund record. Any other success value goes to the deleted-order view.
        if (jsonObject.getBoolean("success")) {
            OrderDetailMapVo mapVo = JSONObject.parseObject(jsonObject.getString("map"), OrderDetailMapVo.class);
            FoodOrderVo foodOrderVo = JSONObject.parseObject(jsonObject.getString("result"), FoodOrderVo.class);
            // Pay type "6" is black-diamond payment, so amounts are shown as plain numbers
            // followed by 黑钻 instead of currency. Both branches build three substrings (discount,
            // the 实付 label, the amount) and style each one by its text.
            if (foodOrderVo.getPayType().equals("6")) {
                String discount = "优惠" + (foodOrderVo.getActivity_money() + foodOrderVo.getCoupon_value()) + "黑钻\t\t";
                String pay = foodOrderVo.getPay() + "黑钻";
                payMoney.setText(discount + "\t实付\t" + pay);
                payMoney.setTextArrColor(discount, getResources().getColor(R.color.goods_text_color));
                payMoney.setTextArrSize(discount, 12);
                payMoney.setTextArrColor("\t实付\t", getResources().getColor(R.color.home_tab_text_color));
                payMoney.setTextArrSize("\t实付\t", 14);
                payMoney.setTextArrColor(pay, getResources().getColor(R.color.money_color));
                payMoney.setTextArrSize(pay, 14);
                payMoney.setTextArrStyle(pay, 33);
            } else {
                // The discount is activity money plus coupon value, formatted as currency. For
                // example, 5 and 10 show the locale's currency form of 15.
                String discount = "优惠" + numberFormat.format(foodOrderVo.getActivity_money() + foodOrderVo.getCoupon_value()) + "\t\t";
                String pay = numberFormat.format(foodOrderVo.getPay());
                payMoney.setText(discount + "\t实付\t" + pay);
                payMoney.setTextArrColor(discount, getResources().getColor(R.color.goods_text_color));
                payMoney.setTextArrSize(discount, 12);
                payMoney.setTextArrColor("\t实付\t", getResources().getColor(R.color.home_tab_text_color));
                payMoney.setTextArrSize("\t实付\t", 14);
                payMoney.setTextArrColor(pay, getResources().getColor(R.color.money_color));
                payMoney.setTextArrSize(pay, 14);
                payMoney.setTextArrStyle(pay, 33);
            }

            // Empty names hide the coupon and activity rows. Nothing in this method shows them
            // again, so a row hidden once stays hidden on later loads.
            if (TextUtils.isEmpty(foodOrderVo.getCoupon_name())) {
                couponName.setVisibility(View.GONE);
            } else {
                couponName.setRightString(foodOrderVo.getCoupon_name());
            }
            if (TextUtils.isEmpty(foodOrderVo.getActivityName())) {
                activity.setVisibility(View.GONE);
            } else {
                activity.setRightString(foodOrderVo.getActivityName());
            }
            // ACTION_DIAL only opens the dialer with the shop number filled in; the user still
            // places the call.
            contractMerchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + foodOrderVo.getShop_mobile());
                    intent.setData(telUri);
                    startActivity(intent);
                }
            });
            // Opens MapActivity with the shop's map point from "map" and its name, image and
            // phone. CLEAR_TOP brings an existing MapActivity in the task forward by finishing the
            // screens above it.
            merchantTravelNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, MapActivity.class);
                    intent.putExtra("mapPoint", mapVo.getMapoint());
                    intent.putExtra("shopName", foodOrderVo.getShop_name());
                    intent.putExtra("ShopIcon", foodOrderVo.getShop_img());
                    intent.putExtra("mobile", foodOrderVo.getShop_mobile());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            // The layout manager is set on every load, before the travel branch may attach an
            // adapter to the add-ons list.
            insurance.setLayoutManager(new LinearLayoutManager(this));

            // Type "4" orders keep party size, date and prices in a travel cart, so the goods rows
            // are built from that cart. All other types pass the reply's goods list straight to
            // the adapter.
            if (foodOrderVo.getType().equals("4")) {
                List<OrderInfo> info = new ArrayList<>();
                // For example, two adults and one child read 成人2名 | 儿童1名.
                info.add(new OrderInfo("旅游人数", "成人" + foodOrderVo.getTravelCartVo().getAdult_num() + "名  |  儿童" + foodOrderVo.getTravelCartVo().getChildren_num() + "名"));
                info.add(new OrderInfo("旅游时间", foodOrderVo.getTravelCartVo().getDate()));
                info.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                info.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                OrderBaseInfo baseInfo = new OrderBaseInfo(R.layout.item_order_base, info);
                travelInfo.setAdapter(baseInfo);

                List<ShopCartVo> travelCartList = new ArrayList<>();
                ShopCartVo cartVo = new ShopCartVo();
                // An adult row is added only when at least one adult is booked, and a child row
                // below only when at least one child is, so a children-only trip lists one row.
                if (foodOrderVo.getTravelCartVo().getAdult_num() > 0) {
                    cartVo.setGoods_price(foodOrderVo.getTravelCartVo().getAdult_price());
                    cartVo.setGoods_num(foodOrderVo.getTravelCartVo().getAdult_num());
                    cartVo.setGoods_name(foodOrderVo.getTravelCartVo().getTravel_name() + "(成人)");
                    cartVo.setImg(foodOrderVo.getTravelCartVo().getImg());
                    travelCartList.add(cartVo);
                }

                ShopCartVo cartVo1 = new ShopCartVo();
                if (foodOrderVo.getTravelCartVo().getChildren_num() > 0) {
                    cartVo1.setGoods_price(foodOrderVo.getTravelCartVo().getChildren_price());
                    cartVo1.setGoods_num(foodOrderVo.getTravelCartVo().getChildren_num());
                    cartVo1.setGoods_name(foodOrderVo.getTravelCartVo().getTravel_name() + "(儿童)");
                    cartVo1.setImg(foodOrderVo.getTravelCartVo().getImg());
                    travelCartList.add(cartVo1);
                }
                GoodsListAdapter adapter1 = new GoodsListAdapter(OrderDetailActivity.this, R.layout.item_goods_list, travelCartList);
                goodList.setAdapter(adapter1);
                // A 单房差 (single-room supplement) row with the cart's room count and price is
                // appended to the end of the insurance list the cart returns, and that combined
                // list is shown.
                TravelInsuranceVo insuranceVo = new TravelInsuranceVo();
                insuranceVo.setName("单房差");
                insuranceVo.setNum(foodOrderVo.getTravelCartVo().getRoom_num());
                insuranceVo.setPrice(foodOrderVo.getTravelCartVo().getRoom_price());
                List<TravelInsuranceVo> vos = foodOrderVo.getTravelCartVo().getInsurances();
                vos.add(insuranceVo);
                TravelConfirmationAdapter insuranceAdapter = new TravelConfirmationAdapter(R.layout.item_travel, vos);
                insurance.setAdapter(insuranceAdapter);
            } else {
                GoodsListAdapter adapter1 = new GoodsListAdapter(OrderDetailActivity.this, R.layout.item_goods_list, foodOrderVo.getGoodlist());
                goodList.setAdapter(adapter1);
            }

            //根据订单状态来设置标题和UI
            TextViewTimeCountUtil oldCutTime = leftTimeMap.remove(orderStatus);
            // The old countdown is taken out of the map and cancelled before any new one starts,
            // so repeated loads never leave two timers writing into orderStatus.
            if (oldCutTime != null) {
                oldCutTime.cancel();
            }
            // The flag (order state) picks the title, status, reason and button labels. Branches
            // only touch the views they need, so visibility, text colour and stroke left by an
            // earlier load stay until a branch overwrites them. Flags not listed change nothing
            // here.
            switch (foodOrderVo.getFlag()) {
                case "0"://未支付
                    collapsingToolbar.setTitle("等待支付");
                    // Whole minutes since creation by the local clock, using integer division, so
                    // 14 min 59 s gives 14 and still counts as under 15. At 15 or more, this
                    // branch sets only the title: no countdown and no buttons.
                    Long pastTime = (System.currentTimeMillis() - foodOrderVo.getCreateTime().getTime()) / (60 * 1000);
                    if (pastTime < 15) {
                        //下单未满15分钟时显示支付倒计时
                        long result = 15 * 60 - foodOrderVo.getTimepass();
                        // The remaining seconds come from the server's timepass, not from the
                        // local clock. A timepass of 300 leaves 15*60 − 300 = 600 s, passed as
                        // 600000 ms with a 1000 ms step. The timer is stored so later loads and
                        // onDestroy can cancel it.
                        TextViewTimeCountUtil cutTime = new TextViewTimeCountUtil(result * 1000, 1000, orderStatus);
                        cutTime.start();
                        leftTimeMap.put(orderStatus, cutTime);
                        reason.setText("请在15分钟内完成支付,超时自动取消订单");
                        // Unpaid: 取消订单 (cancel) on menu1 and 去支付 (pay) on menu3, with menu2
                        // hidden. The handler maps these labels to the cancel and pay screens.
                        menu2.setVisibility(View.GONE);
                        menu1.setText("取消订单");
                        menu3.setText("去支付");
                    }
                    break;
                case "1"://已支付待接单
                    // Paid and waiting for the merchant. Types 1, 3, 4 and h show refund and
                    // payment code. Types 5, 6, d and g split on express_type. Type f shows
                    // contact and a ship reminder. Any other type shows contact and refund.
                    if (foodOrderVo.getType().equals("1") || foodOrderVo.getType().equals("3") || foodOrderVo.getType().equals("4") || foodOrderVo.getType().equals("h")) {
                        collapsingToolbar.setTitle("商户确认中");
                        orderStatus.setText("商户确认中");
                        reason.setText("可联系商户进行确认提醒");
                        menu1.setText("申请退款");
                        menu2.setVisibility(View.GONE);
                        menu3.setText("付款码");
                    } else if (foodOrderVo.getType().equals("5") || foodOrderVo.getType().equals("6") || foodOrderVo.getType().equals("d") || foodOrderVo.getType().equals("g")) {
                        // express_type 1 means pickup and 2 means in-store use; both show a
                        // payment code button. Empty, 0 or 3 fall through to the
                        // waiting-for-shipment layout. Any other value matches neither inner
                        // branch and changes nothing.
                        if (!TextUtils.isEmpty(foodOrderVo.getExpress_type()) && !foodOrderVo.getExpress_type().equals("0") && !foodOrderVo.getExpress_type().equals("3")) {
                            if (foodOrderVo.getExpress_type().equals("1")) {
                                collapsingToolbar.setTitle("等待自提");
                                orderStatus.setText("等待用户到店自提");
                                reason.setText("用户自提");
                                menu1.setText("申请退款");
                                menu3.setText("付款码");
                                menu2.setVisibility(View.GONE);
                                menu3.setVisibility(View.VISIBLE);
                            } else if (foodOrderVo.getExpress_type().equals("2")) {
                                collapsingToolbar.setTitle("到店消费");
                                orderStatus.setText("等待用户到店消费");
                                reason.setText("等待消费");
                                menu1.setText("申请退款");
                                menu2.setVisibility(View.GONE);
                                menu3.setText("付款码");
                                menu3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            collapsingToolbar.setTitle("待发货");
                            orderStatus.setText("可联系商户进行提醒发货");
                            reason.setText("等待发货");
                            menu1.setText("申请退款");
                            menu2.setVisibility(View.GONE);
                            menu3.setText("提醒发货");
                        }
                    } else if (foodOrderVo.getType().equals("f")) {
                        collapsingToolbar.setTitle("待发货");
                        orderStatus.setText("可联系商户进行提醒发货");
                        reason.setText("等待发货");
                        menu1.setText("联系商户");
                        menu2.setVisibility(View.GONE);
                        menu3.setText("提醒发货");
                    } else {
                        collapsingToolbar.setTitle("商户确认中");
                        orderStatus.setText("商户确认中");
                        reason.setText("可联系商户进行确认提醒");
                        menu1.setText("联系商户");
                        menu2.setVisibility(View.GONE);
                        menu3.setText("申请退款");
                    }
                    break;
                // Accepted by the merchant. Type 2 asks the user to confirm delivery. The shipped
                // types reuse the express_type split. Types 1, 3, 4 and h say the payment code is
                // ready. Type f shows contact and a reminder.
                case "2"://商家已接单
                    if (TextUtils.equals(foodOrderVo.getType(), "2")) {
                        collapsingToolbar.setTitle("制作中");
                        orderStatus.setText("您的订单正在处理");
                        reason.setText("请您耐心等待");
                        menu3.setText("联系商户");
                        menu2.setVisibility(View.GONE);
                        menu1.setText("确认送达");
                    } else if (TextUtils.equals(foodOrderVo.getType(), "d") || foodOrderVo.getType().equals("5") || foodOrderVo.getType().equals("6") || foodOrderVo.getType().equals("g")) {
                        if (!TextUtils.isEmpty(foodOrderVo.getExpress_type()) && !foodOrderVo.getExpress_type().equals("0") && !foodOrderVo.getExpress_type().equals("3")) {
                            if (foodOrderVo.getExpress_type().equals("1")) {
                                collapsingToolbar.setTitle("等待自提");
                                orderStatus.setText("等待用户到店自提");
                                reason.setText("用户自提");
                                menu1.setText("申请退款");
                                menu3.setText("付款码");
                                menu2.setVisibility(View.GONE);
                                menu3.setVisibility(View.VISIBLE);
                            } else if (foodOrderVo.getExpress_type().equals("2")) {
                                collapsingToolbar.setTitle("到店消费");
                                orderStatus.setText("等待用户到店消费");
                                reason.setText("等待消费");
                                menu1.setText("申请退款");
                                menu2.setVisibility(View.GONE);
                                menu3.setText("付款码");
                                menu3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            collapsingToolbar.setTitle("待发货");
                            orderStatus.setText("您的订单正在处理");
                            reason.setText("请您耐心等待");
                            // All three buttons are made visible explicitly because an earlier
                            // load may have hidden any of them.
                            menu2.setVisibility(View.VISIBLE);
                            menu1.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu1.setText("申请退款");
                            menu2.setText("联系商户");
                            menu3.setText("提醒发货");
                        }
                    } else if (foodOrderVo.getType().equals("1") || foodOrderVo.getType().equals("3") || foodOrderVo.getType().equals("4") || foodOrderVo.getType().equals("h")) {
                        collapsingToolbar.setTitle("待使用");
                        orderStatus.setText("您的付款码已生成");
                        reason.setText("点击付款码看查看");
                        menu1.setText("申请退款");
                        menu2.setVisibility(View.GONE);
                        menu3.setText("付款码");
                    } else if (TextUtils.equals(foodOrderVo.getType(), "f")) {
                        collapsingToolbar.setTitle("待发货");
                        orderStatus.setText("您的订单正在处理");
                        reason.setText("请您耐心等待");
                        menu1.setVisibility(View.VISIBLE);
                        menu2.setVisibility(View.GONE);
                        menu3.setVisibility(View.VISIBLE);
                        menu1.setText("联系商户");
                        menu3.setText("提醒发货");
                    } else {
                        collapsingToolbar.setTitle("商家已接单");
                        menu1.setText("申请退款");
                        menu2.setVisibility(View.GONE);
                        menu3.setText("联系商户");
                        orderStatus.setText("您的订单正在处理");
                        reason.setText("请您耐心等待");
                    }
                    break;
                // Being delivered. Type 2 keeps only the confirm-delivery button. The shipped
                // types split on express_type again, or else show logistics and confirm receipt.
                // Other types get only the status and reason texts.
                case "3"://配送中
                    orderStatus.setText("您的订单正在配送中");
                    reason.setText("请您耐心等待");
                    if (TextUtils.equals(foodOrderVo.getType(), "2")) {
                        collapsingToolbar.setTitle("待送达");
                        menu3.setText("确认送达");
                        menu2.setVisibility(View.GONE);
                        menu1.setVisibility(View.GONE);
                    } else if (TextUtils.equals(foodOrderVo.getType(), "f") || TextUtils.equals(foodOrderVo.getType(), "d") || foodOrderVo.getType().equals("5") || foodOrderVo.getType().equals("6") || foodOrderVo.getType().equals("g")) {
                        menu2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(foodOrderVo.getExpress_type()) && !foodOrderVo.getExpress_type().equals("0") && !foodOrderVo.getExpress_type().equals("3")) {
                            if (foodOrderVo.getExpress_type().equals("1")) {
                                collapsingToolbar.setTitle("等待自提");
                                orderStatus.setText("等待用户到店自提");
                                reason.setText("用户自提");
                                menu1.setText("申请退款");
                                menu3.setText("付款码");
                                menu2.setVisibility(View.GONE);
                                menu3.setVisibility(View.VISIBLE);
                            } else if (foodOrderVo.getExpress_type().equals("2")) {
                                collapsingToolbar.setTitle("到店消费");
                                orderStatus.setText("等待用户到店消费");
                                reason.setText("等待消费");
                                menu1.setText("申请退款");
                                menu2.setVisibility(View.GONE);
                                menu3.setText("付款码");
                                menu3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            collapsingToolbar.setTitle("配送中");
                            menu3.setText("确认收货");
                            menu1.setText("查看物流");
                            menu2.setVisibility(View.GONE);
                        }

                    }
                    break;
                // Done and waiting for the user to confirm. In the handler, each confirm-style
                // label asks yes/no and then calls ConfirmGetGoods. Type g is not in the shipped
                // group here, so it falls to the last branch with only 用户确认.
                case "6"://已完成待确认
                    collapsingToolbar.setTitle("待确认");
                    orderStatus.setText("您的订单已完成");
                    reason.setText("请您确认订单");
                    if (TextUtils.equals(foodOrderVo.getType(), "2")) {
                        menu3.setText("联系商户");
                        menu2.setVisibility(View.GONE);
                        menu1.setText("确认送达");
                    } else if (TextUtils.equals(foodOrderVo.getType(), "f") || TextUtils.equals(foodOrderVo.getType(), "d") || foodOrderVo.getType().equals("5") || foodOrderVo.getType().equals("6")) {
                        menu2.setVisibility(View.VISIBLE);
                        menu1.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu1.setText("查看物流");
                        menu2.setText("联系商户");
                        menu3.setText("确认收货");
                    } else if (foodOrderVo.getType().equals("1") || foodOrderVo.getType().equals("3") || foodOrderVo.getType().equals("4") ||
                            foodOrderVo.getType().equals("b") || foodOrderVo.getType().equals("h")) {
                        menu2.setVisibility(View.GONE);
                        menu1.setVisibility(View.VISIBLE);
                        menu3.setText("付款码");
                        menu1.setText("确认完成");
                    } else {
                        menu1.setVisibility(View.VISIBLE);
                        menu2.setVisibility(View.GONE);
                        menu3.setVisibility(View.GONE);
                        menu1.setText("用户确认");
                    }
                    break;
                // Done but not reviewed: delete, after-sales and review. menu3 is restyled as a
                // filled button in the app colour with no stroke, and later loads keep that style.
                case "7"://已完成待评价
                    collapsingToolbar.setTitle("待评价");
                    orderStatus.setText("您的订单已完成");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    reason.setText("快去评价吧");
                    menu1.setText("删除订单");
                    menu3.setText("去评价");
                    menu2.setText("申请售后");
                    menu3.setTextColor(Color.WHITE);
                    menu3.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                    menu3.getDelegate().setStrokeWidth(0);
                    break;
                // Done and reviewed: the same buttons and styling as the state above, except that
                // menu3 reads 查看评论 (view review) instead of 去评价.
                case "8"://已完成已评论
                    collapsingToolbar.setTitle("已完成");
                    orderStatus.setText("您的订单已完成");
                    reason.setText("感谢使用轻奢点评,欢迎下次光临");
                    menu3.setText("查看评论");
                    menu1.setText("删除订单");
                    menu2.setText("申请售后");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu3.setTextColor(Color.WHITE);
                    menu3.getDelegate().setStrokeWidth(0);
                    menu3.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                    break;
                case "a"://已取消
                    collapsingToolbar.setTitle("已取消");
                    orderStatus.setText("您的订单已取消");
                    // flag_change_remark holds a reason code from 0 to 3 that maps to fixed texts.
                    // An empty code shows the thank-you text, and an unlisted code leaves the
                    // previous reason text in place.
                    if (TextUtils.isEmpty(foodOrderVo.getFlag_change_remark())) {
                        reason.setText("感谢使用轻奢点评,欢迎下次光临");
                    } else {
                        switch (foodOrderVo.getFlag_change_remark()) {
                            case "0":
                                reason.setText("我想重新点");
                                break;
                            case "1":
                                reason.setText("我不想买了");
                                break;
                            case "2":
                                reason.setText("我临时有事 ");
                                break;
                            case "3":
                                reason.setText("其他原因");
                                break;
                        }
                    }
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu1.setText("删除订单");
                    menu1.setVisibility(View.VISIBLE);
                    break;
                case "c"://商家已同意退款
                    // Refund approved. With diamond payment (pay type 6) the money reads as
                    // already returned; other pay types tell the user to contact the merchant.
                    if (foodOrderVo.getPayType().equals("6")) {
                        collapsingToolbar.setTitle("退款成功");
                        orderStatus.setText("您的退款已到账,请及时查收");
                    } else {
                        collapsingToolbar.setTitle("同意退款");
                        orderStatus.setText("商家同意退款,请联系商户");
                    }
                    reason.setText("感谢使用轻奢点评,欢迎您的再次光临");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu1.setText("删除订单");
                    // Users with a plus level above 0 see 联系管家 and others see 联系客服. The handler
                    // calls SobotUtils.startSobot for both labels, so only the wording differs.
                    menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "d"://商家取消订单
                    collapsingToolbar.setTitle("商家取消订单");
                    orderStatus.setText("商家取消订单");
                    // Merchant cancelled. Here the remark field is shown as free text, unlike the
                    // code mapping for flag a.
                    reason.setText(foodOrderVo.getFlag_change_remark());
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu1.setText("删除订单");
                    menu1.setVisibility(View.VISIBLE);
                    break;
                case "b"://等待退款
                    collapsingToolbar.setTitle("等待退款");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu1.setText("删除订单");
                    // The waiting-for-refund and phone-reservation states give both buttons a
                    // stroke width of 1 in the tab text colour. The reason comes from the refund
                    // record in "map", so this flag reads that record without a null check.
                    menu1.getDelegate().setStrokeWidth(1);
                    menu1.getDelegate().setStrokeColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.home_tab_text_color));
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    menu3.getDelegate().setStrokeWidth(1);
                    menu3.getDelegate().setStrokeColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.home_tab_text_color));
                    orderStatus.setText("您的退款申请已提交");
                    reason.setText(mapVo.getOrderRefund().getReason());
                    break;
                case "j"://电话预约
                    collapsingToolbar.setTitle("电话预约");
                    orderStatus.setText("预约中");
                    // Phone reservation as an order state: nothing to pay yet, so only delete and
                    // contact are offered.
                    reason.setText("电话预约,暂无需付款");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu1.setText("删除订单");
                    menu1.getDelegate().setStrokeWidth(1);
                    menu1.getDelegate().setStrokeColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.home_tab_text_color));
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    menu3.getDelegate().setStrokeWidth(1);
                    menu3.getDelegate().setStrokeColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.home_tab_text_color));
                    break;
                case "p"://售后处理中
                    collapsingToolbar.setTitle("售后处理中");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu1.setText("删除订单");
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    orderStatus.setText("售后处理中");
                    reason.setText("请保持您的手机畅通");
                    break;
                // Refund failed. The refund remark is shown when the record exists, otherwise a
                // fixed message, and the reason says customer service will step in.
                case "n"://退款失败
                    collapsingToolbar.setTitle("退款失败");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    if (mapVo.getOrderRefund() != null)
                        orderStatus.setText(mapVo.getOrderRefund().getRemark());
                    else
                        orderStatus.setText("您的订单退款失败");
                    reason.setText("商家退款失败,客服将介入");
                    menu1.setText("删除订单");
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    break;
                case "k"://售后服务失败
                    collapsingToolbar.setTitle("售后服务失败");
                    // After-sales failed. Labels are set on all three buttons without changing
                    // visibility, and both texts come from the refund record.
                    menu1.setText("继续申诉");
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    menu2.setText("删除订单");
                    orderStatus.setText(mapVo.getOrderRefund().getRemark());
                    reason.setText(mapVo.getOrderRefund().getReason());
                    break;
                case "l"://协调完成
                    // Resolved through coordination. Both texts come from the refund record, and
                    // the buttons offer delete and contact.
                    collapsingToolbar.setTitle("协调解决成功");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu1.setText("删除订单");
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    orderStatus.setText(mapVo.getOrderRefund().getRemark());
                    reason.setText(mapVo.getOrderRefund().getReason());
                    break;
                case "q"://退款失败
                    collapsingToolbar.setTitle("退款失败");
                    menu2.setVisibility(View.GONE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    // Coordination failed. menu1 offers a further appeal, which the handler sends
                    // to RefundOrderMoney with the title 继续申诉.
                    menu1.setText("继续申诉");
                    menu3.setText((VipPlus.getUserPlus() > 0) ? "联系管家" : "联系客服");
                    orderStatus.setText(mapVo.getOrderRefund().getRemark());
                    reason.setText("客服协调失败,当前订单无法退款,感谢使用轻奢点评");
                    break;
            }
            // One invoice header is inflated per load and attached to whichever invoice adapter
            // this pass builds.
            View invoiceHeaderView = layoutInflater.inflate(R.layout.item_invoice, null);
            orderInvoiceAdapter = null;
            // With an invoice object, an empty type means no invoice was requested. Types 0, 1 and
            // 2 list the personal, ordinary company or VAT invoice fields. A type-7 order with an
            // empty invoice type, or an invoice type outside 0 to 2, builds no invoice list this
            // time.
            if (foodOrderVo.getOrderInvoice() != null) {
                if (TextUtils.isEmpty(foodOrderVo.getOrderInvoice().getType())) {
                    //不开票
                    List<OrderInfo> info = new ArrayList<>();
                    if (!TextUtils.equals(foodOrderVo.getType(), "7")) {
                        info.add(new OrderInfo("备注", foodOrderVo.getRemark()));
                        info.add(new OrderInfo("发票", "未填写发票"));
                        orderInvoiceAdapter = new OrderInvoiceAdapter(R.layout.item_order_base, info);
                        orderInvoiceAdapter.addHeaderView(invoiceHeaderView);
                        orderInvoiceListView.setAdapter(orderInvoiceAdapter);
                    }
                } else {
                    switch (foodOrderVo.getOrderInvoice().getType()) {
                        case "0"://个人票
                            List<OrderInfo> personInvoice = new ArrayList<>();
                            personInvoice.add(new OrderInfo("备注", foodOrderVo.getRemark()));
                            personInvoice.add(new OrderInfo("发票类型", "个人发票"));
                            personInvoice.add(new OrderInfo("姓名", foodOrderVo.getOrderInvoice().getName()));
                            personInvoice.add(new OrderInfo("联系电话", foodOrderVo.getOrderInvoice().getMobile()));
                            orderInvoiceAdapter = new OrderInvoiceAdapter(R.layout.item_order_base, personInvoice);
                            orderInvoiceAdapter.addHeaderView(invoiceHeaderView);
                            orderInvoiceListView.setAdapter(orderInvoiceAdapter);
                            break;
                        case "1"://普通税票
                            List<OrderInfo> vatInvoice = new ArrayList<>();
                            vatInvoice.add(new OrderInfo("备注", foodOrderVo.getRemark()));
                            vatInvoice.add(new OrderInfo("发票类型", "普通发票"));
                            vatInvoice.add(new OrderInfo("企业名称", foodOrderVo.getOrderInvoice().getCompany()));
                            vatInvoice.add(new OrderInfo("税号", foodOrderVo.getOrderInvoice().getDutyParagraph()));
                            orderInvoiceAdapter = new OrderInvoiceAdapter(R.layout.item_order_base, vatInvoice);
                            orderInvoiceAdapter.addHeaderView(invoiceHeaderView);
                            orderInvoiceListView.setAdapter(orderInvoiceAdapter);
                            break;
                        case "2":
                            List<OrderInfo> personalIncometaxinvoices = new ArrayList<>();
                            personalIncometaxinvoices.add(new OrderInfo("备注", foodOrderVo.getRemark()));
                            personalIncometaxinvoices.add(new OrderInfo("发票类型", "增值税发票"));
                            personalIncometaxinvoices.add(new OrderInfo("公司名称", foodOrderVo.getOrderInvoice().getCompany()));
                            personalIncometaxinvoices.add(new OrderInfo("税号", foodOrderVo.getOrderInvoice().getDutyParagraph()));
                            personalIncometaxinvoices.add(new OrderInfo("开户行", foodOrderVo.getOrderInvoice().getBank()));
                            personalIncometaxinvoices.add(new OrderInfo("开户账号", foodOrderVo.getOrderInvoice().getBankAccount()));
                            personalIncometaxinvoices.add(new OrderInfo("公司地址", foodOrderVo.getOrderInvoice().getCompanyAddress()));
                            personalIncometaxinvoices.add(new OrderInfo("公司电话", foodOrderVo.getOrderInvoice().getCompanyPhone()));
                            orderInvoiceAdapter = new OrderInvoiceAdapter(R.layout.item_order_base, personalIncometaxinvoices);
                            orderInvoiceAdapter.addHeaderView(invoiceHeaderView);
                            orderInvoiceListView.setAdapter(orderInvoiceAdapter);
                            break;

                    }


                }
                // The expand toggle is wired only when an invoice object exists. It passes the
                // checked state to the adapter through setShow, redraws it, and swaps its own
                // label between 收起 and 展示完整信息. If there is no adapter, only the label changes.
                isShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (orderInvoiceAdapter != null) {
                            orderInvoiceAdapter.setShow(isChecked);
                            orderInvoiceAdapter.notifyDataSetChanged();
                        }
                        isShow.setText(isChecked ? "收起" : "展示完整信息");
                    }
                });
            } else {
                // No invoice object. Orders other than type 7 show a remark of 无 and 未填写发票 through
                // the shared adapter field, and the toggle is hidden in both branches.
                if (!TextUtils.equals(foodOrderVo.getType(), "7")) {
                    List<OrderInfo> info = new ArrayList<>();
                    info.add(new OrderInfo("备注", "无"));
                    info.add(new OrderInfo("发票", "未填写发票"));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info);
                    adapter.addHeaderView(invoiceHeaderView);
                    orderInvoiceListView.setAdapter(adapter);
                    isShow.setVisibility(View.GONE);
                } else {
                    isShow.setVisibility(View.GONE);
                }
            }

            // Rows for the base info list. Dine-in adds its table number here, so it appears above
            // the payment rows appended after the type switch.
            List<OrderInfo> info = new ArrayList<>();
            // Address footer for types 5 and 6. Its text is set after it is attached to the
            // adapter.
            View headerView = LayoutInflater.from(this).inflate(R.layout.order_address, null);
            TextView addressHeaderView = headerView.findViewById(R.id.address);
            // The order type picks the merchant label and the order info list. Because this switch
            // runs after the flag switch, type c overwrites the status, title, reason and price
            // line set earlier.
            switch (foodOrderVo.getType()) {
                case "0"://堂食
                    info.add(new OrderInfo("桌位号", foodOrderVo.getDeskNo()));
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(堂食)");
                    break;
                case "1"://预定
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(预定)");
                    List<OrderInfo> info1 = new ArrayList<>();
                    info1.add(new OrderInfo("用餐人数", String.valueOf(foodOrderVo.getEatNum())));
                    info1.add(new OrderInfo("用餐时间", Util.StampToDate(foodOrderVo.getEatTime())));
                    info1.add(new OrderInfo("联系人", foodOrderVo.getEatName()));
                    info1.add(new OrderInfo("联系人手机", foodOrderVo.getEatPhone()));
                    // isParking "0" reads as no space reserved and any other value as reserved.
                    // Reservation and hotel orders call equals on it directly.
                    info1.add(new OrderInfo("车位预留", foodOrderVo.getIsParking().equals("0") ? "不需要预留" : "需要预留"));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info1);
                    orderInfo.setAdapter(adapter);
                    break;
                case "2"://外卖
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(外卖)");
                    List<OrderInfo> info2 = new ArrayList<>();
                    info2.add(new OrderInfo("用餐人数", String.valueOf(foodOrderVo.getOutNum())));
                    info2.add(new OrderInfo("送餐时间", foodOrderVo.getOutSendtime()));
                    info2.add(new OrderInfo("配送费", "￥" + 50));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info2);
                    // Take-out address header: name at top left, address at bottom left, phone at
                    // top right, with the centre bottom cleared.
                    View addressView = layoutInflater.inflate(R.layout.item_take_out_food_header, null);
                    adapter.addHeaderView(addressView);
                    SuperTextView address = addressView.findViewById(R.id.address_detail);
                    address.setLeftTopString(foodOrderVo.getOutName());
                    address.setLeftBottomString(foodOrderVo.getOutAddress());
                    address.setRightTopString(foodOrderVo.getOutPhone());
                    address.setCenterBottomString("");
                    orderInfo.setAdapter(adapter);
                    break;
                case "3"://酒店
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(酒店)");
                    info1 = new ArrayList<>();
                    info1.add(new OrderInfo("入住人数", String.valueOf(foodOrderVo.getLive_num())));
                    info1.add(new OrderInfo("到店时间", Util.StampToDate(foodOrderVo.getArrive_time())));
                    // Stay dates arrive as yyyy-MM-dd strings. They are parsed with Joda-Time only
                    // to count the nights through Util.calDateToDay, while the raw strings are
                    // shown. A string in any other format makes DateTime.parse throw
                    // IllegalArgumentException.
                    DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
                    DateTime start = DateTime.parse(foodOrderVo.getLive_start_time(), format);
                    DateTime end = DateTime.parse(foodOrderVo.getLive_end_time(), format);
                    info1.add(new OrderInfo("住宿时间", foodOrderVo.getLive_start_time() + "~" + foodOrderVo.getLive_end_time() + "  共" + Util.calDateToDay(start, end) + "晚"));
                    info1.add(new OrderInfo("联系人", foodOrderVo.getLive_name()));
                    info1.add(new OrderInfo("联系人手机", foodOrderVo.getLive_mobile()));
                    info1.add(new OrderInfo("车位预留", foodOrderVo.getIsParking().equals("0") ? "不需要预留" : "需要预留"));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info1);
                    orderInfo.setAdapter(adapter);
                    break;
                case "5"://生活
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(生活)");
                    // The shipping card only appears when an address exists. The footer added
                    // below shows the address text in either case.
                    if (!TextUtils.isEmpty(foodOrderVo.getAddress())) {
                        addressDetailLayout.setVisibility(View.VISIBLE);
                        orderTitle.setVisibility(View.VISIBLE);
                        this.name.setText("收件人:" + foodOrderVo.getContacts_name());
                        mobile.setText(foodOrderVo.getContacts_phone());
                        addressDetail.setText(foodOrderVo.getAddress());
                    }
                    info1 = new ArrayList<>();
                    info1.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    info1.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info1);
                    orderInfo.setAdapter(adapter);
                    adapter.addFooterView(headerView);
                    addressHeaderView.setText(foodOrderVo.getAddress());

                    break;
                case "6"://定制
                    merchantName.setLeftString(foodOrderVo.getShop_name() + "──(定制)");
                    if (!TextUtils.isEmpty(foodOrderVo.getAddress())) {
                        addressDetailLayout.setVisibility(View.VISIBLE);
                        orderTitle.setVisibility(View.VISIBLE);
                        this.name.setText("收件人:" + foodOrderVo.getContacts_name());
                        mobile.setText(foodOrderVo.getContacts_phone());
                        addressDetail.setText(foodOrderVo.getAddress());
                    }
                    info1 = new ArrayList<>();
                    info1.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    info1.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    // Logs the contact rows as JSON under the tag json before showing them.
                    Log.e("json", JSON.toJSONString(info1));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info1);
                    orderInfo.setAdapter(adapter);
                    adapter.addFooterView(headerView);
                    addressHeaderView.setText(foodOrderVo.getAddress());
                    break;
                case "b"://车辆服务
                    info1 = new ArrayList<>();
                    String carType = "";
                    // Car type codes 1 to 15 map to a category name. Any other code leaves carType
                    // empty, so the row shows the car name followed by ().
                    switch (foodOrderVo.getCar_type()) {
                        case "1":
                            carType = "微型车";
                            break;
                        case "2":
                            carType = "小型车";
                            break;
                        case "3":
                            carType = "紧凑型车";
                            break;
                        case "4":
                            carType = "中型车";
                            break;
                        case "5":
                            carType = "中大型车";
                            break;
                        case "6":
                            carType = "小型SUV";
                            break;
                        case "7":
                            carType = "紧凑型SUV";
                            break;
                        case "8":
                            carType = "中型SUV";
                            break;
                        case "9":
                            carType = "中大型SUV";
                            break;
                        case "10":
                            carType = "大型SUV";
                            break;
                        case "11":
                            carType = "MPV";
                            break;
                        case "12":
                            carType = "皮卡";
                            break;
                        case "13":
                            carType = "微面";
                            break;
                        case "14":
                            carType = "电动车";
                            break;
                        case "15":
                            carType = "跑车";
                            break;
                    }
                    info1.add(new OrderInfo("车辆信息", foodOrderVo.getCar_name() + "(" + carType + ")"));
                    info1.add(new OrderInfo("提车地址", foodOrderVo.getCar_address()));
                    info1.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    info1.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    info1.add(new OrderInfo("服务时间", foodOrderVo.getService_time()));
                    adapter = new OrderBaseInfo(R.layout.item_order_base, info1);
                    orderInfo.setAdapter(adapter);
                    break;
                // Type c is a phone reservation with nothing to pay. The price line becomes a red
                // note at text size 14, and the status and reason from the flag switch are
                // replaced.
                case "c":
                    orderStatus.setText("电话预约");
                    collapsingToolbar.setTitle("电话预约");
                    merchantName.setLeftString(foodOrderVo.getShop_name());
                    reason.setText("预约中");
                    payMoney.setText("电话预约,暂无需付款");
                    payMoney.setTextSize(14);
                    payMoney.setTextColor(getResources().getColor(R.color.style_red));
                    List<OrderInfo> calls = new ArrayList<>();
                    calls.add(new OrderInfo("到店人数", String.valueOf(foodOrderVo.getReserveNum())));
                    calls.add(new OrderInfo("到店时间", Util.StampToDate(foodOrderVo.getReserveTime())));
                    // reserveSex "0" is shown as 先生 (Mr) and any other value as 女士 (Ms).
                    if (foodOrderVo.getReserveSex().equals("0")) {
                        calls.add(new OrderInfo("联系人", foodOrderVo.getReserveName() + "(先生)"));
                    } else {
                        calls.add(new OrderInfo("联系人", foodOrderVo.getReserveName() + "(女士)"));
                    }
                    calls.add(new OrderInfo("联系人手机", foodOrderVo.getReserveMobile()));
                    calls.add(new OrderInfo("备注", foodOrderVo.getReserveRemark()));
                    OrderBaseInfo orderBaseInfo1 = new OrderBaseInfo(R.layout.item_order_base, calls);
                    orderInfo.setAdapter(orderBaseInfo1);
                    break;
                case "d":
                    // Types d and f always show the recipient card from the out* fields, even when
                    // those fields are empty.
                    addressDetailLayout.setVisibility(View.VISIBLE);
                    orderTitle.setVisibility(View.VISIBLE);
                    this.name.setText("收件人:" + foodOrderVo.getOutName());
                    mobile.setText(foodOrderVo.getOutPhone());
                    addressDetail.setText(foodOrderVo.getOutAddress());
                    merchantName.setLeftString(foodOrderVo.getShop_name());
                    break;
                case "f":
                    addressDetailLayout.setVisibility(View.VISIBLE);
                    orderTitle.setVisibility(View.VISIBLE);
                    this.name.setText("收件人:" + foodOrderVo.getOutName());
                    mobile.setText(foodOrderVo.getOutPhone());
                    addressDetail.setText(foodOrderVo.getOutAddress());
                    merchantName.setLeftString(foodOrderVo.getShop_name());
                    break;
                case "g":
                    // For type g, a non-empty express_type other than 0 (pickup or in-store) hides
                    // the address card and lists the contact instead. Otherwise the recipient card
                    // is shown.
                    if (!TextUtils.isEmpty(foodOrderVo.getExpress_type()) && !foodOrderVo.getExpress_type().equals("0")) {
                        addressDetailLayout.setVisibility(View.GONE);
                        orderTitle.setVisibility(View.GONE);
                        List<OrderInfo> infoList = new ArrayList<>();
                        infoList.add(new OrderInfo("联系人", foodOrderVo.getOutName()));
                        infoList.add(new OrderInfo("联系人手机", foodOrderVo.getOutPhone()));
                        adapter = new OrderBaseInfo(R.layout.item_order_base, infoList);
                        orderInfo.setAdapter(adapter);
                    } else {
                        addressDetailLayout.setVisibility(View.VISIBLE);
                        orderTitle.setVisibility(View.VISIBLE);
                        this.name.setText("收件人:" + foodOrderVo.getOutName());
                        mobile.setText(foodOrderVo.getOutPhone());
                        addressDetail.setText(foodOrderVo.getOutAddress());
                    }
                    merchantName.setLeftString(foodOrderVo.getShop_name());

                    break;
                default:
                    merchantName.setLeftString(foodOrderVo.getShop_name());
                    break;

            }

            // A tap on the merchant row opens the shop detail through Util.onIntentShopDetail with
            // the shop id as a string.
            merchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.onIntentShopDetail(String.valueOf(foodOrderVo.getShopId()), OrderDetailActivity.this);
                }
            });
            String payType = "";
            // Maps the pay type code to a label: 0 online, 1 Alipay, 2 WeChat Pay, 3 online
            // banking, 4 cash, 5 WeChat official account, 6 black diamond. Any other code reads as
            // other payment.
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
                default:
                    payType = "其他支付";
                    break;
            }
            // Payment method, order number and creation time are appended after any dine-in row
            // and shown in the base info list.
            info.add(new OrderInfo("支付方式", payType));
            info.add(new OrderInfo("订单号码", foodOrderVo.getOrderNo()));
            info.add(new OrderInfo("订单时间", Util.StampToDate(foodOrderVo.getCreateTime())));
            OrderBaseInfo baseAdapter = new OrderBaseInfo(R.layout.item_order_base, info);
            orderBaseInfo.setAdapter(baseAdapter);

            // The bar is shown again here because an earlier deleted-order reply may have hidden
            // it.
            menuLayout.setVisibility(View.VISIBLE);
            // Each RadiusTextView child of the bar gets a new listener on every load, replacing
            // the old one. The listener reads the button's label at click time, so one button can
            // mean cancel, pay or delete depending on the latest load, and a label with no case
            // below does nothing.
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                if (menuLayout.getChildAt(i) instanceof RadiusTextView) {
                    RadiusTextView menu = (RadiusTextView) menuLayout.getChildAt(i);
                    menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (menu.getText().toString().trim()) {
                                case "去支付":
                                    // Unpaid orders go to BlackCardPay for pay type 6 and to
                                    // OrderPayActivity otherwise. timepass is the seconds since
                                    // creation by the local clock (an order created 120000 ms ago
                                    // sends 120), and the paid amount is sent as both pay and
                                    // total.
                                    if (foodOrderVo.getPayType().equals("6")) {
                                        Intent intent = new Intent(OrderDetailActivity.this, BlackCardPay.class);
                                        intent.putExtra("orderNo", foodOrderVo.getOrderNo());
                                        intent.putExtra("shop_name", foodOrderVo.getShop_name());
                                        intent.putExtra("shop_logo", foodOrderVo.getShop_img());
                                        intent.putExtra("timepass", (System.currentTimeMillis() - foodOrderVo.getCreateTime().getTime()) / 1000);
                                        intent.putExtra("pay", foodOrderVo.getPay());
                                        intent.putExtra("total", foodOrderVo.getPay());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                                        intent.putExtra("orderNo", foodOrderVo.getOrderNo());
                                        intent.putExtra("shop_name", foodOrderVo.getShop_name());
                                        intent.putExtra("shop_logo", foodOrderVo.getShop_img());
                                        intent.putExtra("timepass", (System.currentTimeMillis() - foodOrderVo.getCreateTime().getTime()) / 1000);
                                        intent.putExtra("pay", foodOrderVo.getPay());
                                        intent.putExtra("total", foodOrderVo.getPay());
                                        startActivity(intent);
                                    }

                                    break;
                                case "取消订单":
                                    // Cancelling opens UserCancelOrder with the number under the
                                    // extra key orderno. After a cancel, the OrderCancelBus
                                    // handler stops the countdown and reloads.
                                    Intent intent = new Intent(OrderDetailActivity.this, UserCancelOrder.class);
                                    intent.putExtra("orderno", foodOrderVo.getOrderNo());
                                    startActivity(intent);
                                    break;
                                case "申请退款":
                                    // An order tied to a plus task id cannot be refunded; only a
                                    // toast is shown. Otherwise RefundOrderMoney opens with the
                                    // number, a title and the current flag.
                                    if (!TextUtils.isEmpty(foodOrderVo.getPlus_task_id()) ) {
                                        ToastUtils.show("此订单为黑卡任务消费订单,无法申请退款");
                                    } else {
                                        intent = new Intent(OrderDetailActivity.this, RefundOrderMoney.class);
                                        intent.putExtra("order_no", foodOrderVo.getOrderNo());
                                        intent.putExtra("title", "申请退款");
                                        intent.putExtra("Flag", foodOrderVo.getFlag());
                                        startActivity(intent);
                                    }


                                    break;
                                case "继续申诉":
                                    // An appeal reuses the refund screen, with a different title
                                    // and the current flag.
                                    intent = new Intent(OrderDetailActivity.this, RefundOrderMoney.class);
                                    intent.putExtra("title", "继续申诉");
                                    intent.putExtra("order_no", foodOrderVo.getOrderNo());
                                    intent.putExtra("Flag", foodOrderVo.getFlag());
                                    startActivity(intent);
                                    break;
                                case "联系商户":
                                    // Contacting the merchant opens the dialer with the shop phone
                                    // from this load.
                                    intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + foodOrderVo.getShop_mobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                    break;
                                // Both support labels call SobotUtils.startSobot with this
                                // activity; which one is shown depends on the user's plus level.
                                case "联系客服":
                                    SobotUtils.startSobot(OrderDetailActivity.this);
                                    break;
                                case "联系管家":
                                    SobotUtils.startSobot(OrderDetailActivity.this);
                                    break;
                                case "删除订单":
                                    // Deletion asks first. Only the left-menu callback sends the
                                    // delete request; the right one just closes the dialog.
                                    CircleSystemDialog delete = CircleSystemDialog.getInstance("您确定要删除订单吗?", "确认删除", "再看看");
                                    delete.show(getSupportFragmentManager(), "circleSystemDialog");
                                    delete.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            delete.dismiss();
                                        }

                                        @Override
                                        public void onLeftMenuListener() {
                                            onDeleteOrder(foodOrderVo.getOrderNo());
                                            delete.dismiss();
                                        }
                                    });

                                    break;
                                case "查看评论":
                                    // A comment id of 0 shows a review-deadline toast, and the
                                    // return skips the rest of the click.
                                    if (foodOrderVo.getComment_id() == 0) {
                                        ToastUtils.show("该订单已过评价期限");
                                        return;
                                    }
                                    intent = new Intent(OrderDetailActivity.this, LookCommentOrder.class);
                                    intent.putExtra("orderno", foodOrderVo.getOrderNo());
                                    startActivity(intent);
                                    break;
                                case "去评价":
                                    // Reviewing opens CommentOrderActivity with the order number
                                    // under the key orderno.
                                    intent = new Intent(OrderDetailActivity.this, CommentOrderActivity.class);
                                    intent.putExtra("orderno", foodOrderVo.getOrderNo());
                                    startActivity(intent);
                                    break;
                                case "已上菜":
                                    // Sends ConfirmGetGoods straight away, with no dialog, using
                                    // the numeric order id.
                                    mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                    break;
                                case "确认收货":
                                    // Receipt, user, delivery and completion confirmations each
                                    // ask yes/no first and then call ConfirmGetGoods with the
                                    // numeric order id rather than the order number. The left-menu
                                    // callback confirms.
                                    CircleSystemDialog dialog1 = CircleSystemDialog.getInstance("您是否已收到包裹?", "是", "否");
                                    dialog1.show(getSupportFragmentManager(), "circleSystemDialog");
                                    dialog1.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            dialog1.dismiss();
                                        }

                                        @Override
                                        public void onLeftMenuListener() {
                                            mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                            dialog1.dismiss();
                                        }
                                    });

                                    break;
                                case "用户确认":
                                    CircleSystemDialog dialog4 = CircleSystemDialog.getInstance("您的订单是否已经完成?", "是", "否");
                                    dialog4.show(getSupportFragmentManager(), "circleSystemDialog");
                                    dialog4.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            dialog4.dismiss();
                                        }

                                        @Override
                                        public void onLeftMenuListener() {
                                            mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                            dialog4.dismiss();
                                        }
                                    });

                                    break;
                                case "提醒发货":
                                    // Sends a ship reminder through Util.userRemindShopSend with
                                    // the order number.
                                    Util.userRemindShopSend(foodOrderVo.getOrderNo());
                                    break;
                                case "催单":
                                    // Only shows a success toast; no request is sent here.
                                    ToastUtils.show("催单成功");
                                    break;
                                case "申请售后":
                                    // After-sales also goes through RefundOrderMoney, with the
                                    // title 申请售后 and the current flag.
                                    intent = new Intent(OrderDetailActivity.this, RefundOrderMoney.class);
                                    intent.putExtra("title", "申请售后");
                                    intent.putExtra("order_no", foodOrderVo.getOrderNo());
                                    intent.putExtra("Flag", foodOrderVo.getFlag());
                                    startActivity(intent);
                                    break;
                                case "付款码":
                                    // Shows a payment code dialog built from the order number and
                                    // the shop image.
                                    getZxingImage(foodOrderVo.getOrderNo(), foodOrderVo.getShop_img());
                                    break;
                                case "确认送达":
                                    CircleSystemDialog dialog3 = CircleSystemDialog.getInstance("您是否已收到商品?", "是", "否");
                                    dialog3.show(getSupportFragmentManager(), "circleSystemDialog");
                                    dialog3.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            dialog3.dismiss();
                                        }

                                        @Override
                                        public void onLeftMenuListener() {
                                            mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                            dialog3.dismiss();
                                        }
                                    });

                                    break;
                                case "查看物流":
                                    // Logistics is opened with the intent's order number, not the
                                    // number in the reply.
                                    intent = new Intent(OrderDetailActivity.this, LogisticsInfo.class);
                                    intent.putExtra("order_no", orderNo);
                                    startActivity(intent);
                                    break;
                                case "确认完成":
                                    CircleSystemDialog dialog2 = CircleSystemDialog.getInstance("您的订单是否完成?", "是", "否");
                                    dialog2.show(getSupportFragmentManager(), "circleSystemDialog");
                                    dialog2.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            dialog2.dismiss();
                                        }

                                        @Override
                                        public void onLeftMenuListener() {
                                            mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                            dialog2.dismiss();
                                        }
                                    });

                                    break;
                            }
                        }
                    });
                }
            }
        } else {
            // Any success value other than true is shown as a deleted order: the bar is hidden,
            // the background set to white, and the content swapped for the empty layout.
            collapsingToolbar.setTitle("此订单已被删除");
            menuLayout.setVisibility(View.GONE);
            nestedScrollview.setBackgroundResource(R.color.white);
            if (statusLayoutManager != null) {
                statusLayoutManager.showEmptyLayout();
            }
        }
    }

    @Override
    public void onConfigSuccess(String data) {
        // A config success only triggers a reload of the detail.
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter, so the later calls on
        // mPresenter in this class can assume it is set.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    /**
     * When a countdown-end event arrives, the detail reloads so the expired order shows its new
     * state.
     */
    @BusReceiver
    public void onMainThread(TimeDownEvent timeDownEvent) {
        mPresenter.getOrderDetail(orderNo);
    }

    @BusReceiver
    public void onMainThread(RefreshOrderStatus timeDownEvent) {
        mPresenter.getOrderDetail(orderNo);
    }

    @BusReceiver
    public void onMain(OrderCancelBus bus) {
        // Stops the countdown before reloading. The reload then removes that map entry and cancels
        // it again as part of its normal reset.
        TextViewTimeCountUtil cutTime = leftTimeMap.get(orderStatus);
        if (cutTime != null) {
            cutTime.cancel();
        }
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onError() {
        // Shows a network toast; the previously drawn order stays on screen.
        ToastUtils.show("网络不给力");
    }

    /**
     * Posts order_no to order/userDeleteOrder. On success it posts DeleteOrderEvent with the
     * number on the bus and finishes this screen. A false success or a failed request leaves the
     * screen open with no message.
     */
    private void onDeleteOrder(final String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        RetrofitManager.getInstance().post("order/userDeleteOrder", map, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getBoolean("success")) {
                    Bus.getDefault().post(new DeleteOrderEvent(orderNo));
                    finish();
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a new ZxingDialog for each tap from the order number and shop logo, and shows it if
     * it is not already showing.
     */
    private void getZxingImage(String orderNo, String ShopLogo) {
        ZxingDialog dialog = new ZxingDialog(this, orderNo, ShopLogo);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The isBack value in Hawk decides how back works. When it is true, the loop walks the
        // app's activity stack from the bottom and, once it has seen an ObserbleWebViewActivity,
        // finishes every later entry of another class, then clears the flag. For a stack [A, Web,
        // B, C] it keeps A and Web and finishes B and C.
        try {
            if ((Boolean) Hawk.get("isBack")) {
                boolean isWeb = false;
                for (int i = 0; i < AppManager.getAppManager().activityStack.size(); i++) {
                    if (!isWeb) {
                        if (AppManager.getAppManager().activityStack.get(i) instanceof ObserbleWebViewActivity) {
                            isWeb = true;
                        }
                    } else {
                        if (!(AppManager.getAppManager().activityStack.get(i) instanceof ObserbleWebViewActivity)) {
                            AppManager.getAppManager().activityStack.get(i).finish();
                        }
                    }
                }
                Hawk.put("isBack", false);
            } else {
                // Otherwise it finishes this screen and the order-flow screens by class: food and
                // hotel confirmation, shopping cart, direct payment, hotel and black cart.
                AppManager.getAppManager().finishActivity(OrderDetailActivity.class);
                AppManager.getAppManager().finishActivity(FoodOrderConfirmationActivity.class);
                AppManager.getAppManager().finishActivity(ShoppingCartActivity.class);
                AppManager.getAppManager().finishActivity(DirectPayment.class);
                AppManager.getAppManager().finishActivity(HotelOrderConfirmationActivity.class);
                AppManager.getAppManager().finishActivity(HotelActivity.class);
                AppManager.getAppManager().finishActivity(BlackCartActivity.class);
            }
        } catch (Exception e) {
            // Any exception, such as unboxing a null isBack value, falls back to the same list of
            // screens to finish.
            AppManager.getAppManager().finishActivity(OrderDetailActivity.class);
            AppManager.getAppManager().finishActivity(FoodOrderConfirmationActivity.class);
            AppManager.getAppManager().finishActivity(ShoppingCartActivity.class);
            AppManager.getAppManager().finishActivity(DirectPayment.class);
            AppManager.getAppManager().finishActivity(HotelOrderConfirmationActivity.class);
            AppManager.getAppManager().finishActivity(HotelActivity.class);
            AppManager.getAppManager().finishActivity(BlackCartActivity.class);
        }

    }

    @Override
    protected boolean isShowFloat() {
        // Answers false to the base class's isShowFloat query for this screen.
        return false;
    }
}
