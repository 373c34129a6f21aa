/*
 * Shows an order confirmation screen for a previewed cart passed in the launching Intent, lets the
 * user choose delivery to an address or self-pickup, applies the preselected best coupon and
 * activity discount, and submits the order through the presenter. Discount amounts, chosen ids,
 * PayType and PayCost live in fields that bus events (coupon, address, pay type) and server
 * callbacks rewrite; the payable amount shown is the cart total minus the coupon and activity
 * amounts. When PayType is 6, submitting goes through a strategy request (onstrategy), a
 * main-device check (Pay) and a server limit check (plusPayCheck) before submitLife; any other
 * type submits at once. A successful response carrying an order number clears the matching local
 * goods rows, opens a payment screen and closes this one.
 */
package com.belteno.android.app.mvp.home.distributor.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belteno.android.app.bean.DirectVo;
import com.belteno.android.app.bean.TaskIdVo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.home.distributor.adapter.CouponAdapter;
import com.belteno.android.app.mvp.home.distributor.adapter.GoodsAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class DistributorConfirmationActivity extends BaseActivity<DistributorOrderContract.Presenter> implements DistributorOrderContract.View {

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.customer_extract)
    RadioButton customerExtract;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.choose_pay)
    SuperTextView choosePay;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.all_price)
    SuperTextView allPrice;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.merchant_mail)
    RadioButton merchantMail;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    @BindView(R.id.coupon_money)
    TextView couponMoneyView;
    @BindView(R.id.pay_name)
    TextView payType;
    @BindView(R.id.vip_plus_name)
    TextView vipPlusName;
    @BindView(R.id.vip_plus_content)
    RadiusTextView vipPlusContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.activity_list)
    RecyclerView activityList;
    @BindView(R.id.choose_coupon)
    SuperTextView chooseCoupon;
    private GoodsAdapter goodsListAdapter;
    /**
     * Delivery mode sent as express_type: "0" for delivery to a chosen address (the default,
     * matching the view added in onCreate), "1" for pickup with contact name and phone; the radio
     * listeners in onCreate switch it.
     */
    private String extract = "0";
    private PreviewCartVo previewVo;
    private View addFooterView;
    /**
     * merchantEmailView holds the address card (title and choose_address), customerExtractView
     * holds the contact name and phone fields; only one of them is inside frameLayout at a time.
     */
    private View merchantEmailView, customerExtractView;
    private TextView title;
    private EditText contacts_name, contacts_phone;
    private SuperTextView choose_address;
    /**
     * Discount amounts of the applied coupon and activity; both stay 0 when the preview has none,
     * so the sums below need no null handling.
     */
    private double couponMoney,activityMoney;
    /**
     * For couponid and activityId, 0 means none and submitLife then leaves the id out of the
     * order; addressId starts at -1 so submitLife can refuse delivery orders until an address
     * event arrives.
     */
    private int couponid, activityId, addressId = -1;
    private CouponAdapter couponAdapter;
    private String contractName, contractMobile;
    /**
     * Stays null until onPlusScore gets a successful response; the balance checks treat null the
     * same as an insufficient balance.
     */
    private PlusVipInfoVo plusVipInfoVo;
    /**
     * 6 selects diamond payment: labels, the diamond icon and the submit path all branch on it;
     * any other value is treated as online payment.
     */
    private int PayType;
    private double payMoney;
    /**
     * Amount left to pay after both discounts; onViewClicked recomputes it before submitting, so
     * Pay and plusPayCheck receive the current value.
     */
    private double PayCost;
    /**
     * Sum of couponMoney and activityMoney, recomputed wherever either part changes.
     */
    private double allCouponMoney;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_confirmation);
        ButterKnife.bind(this);
        // The instance is not kept here; mPresenter is assigned only in setPresenter, which must
        // have run before mPresenter is used further down in this method.
        new DistributorPresenter(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pan mode keeps the focused remark or contact field visible above the keyboard without
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("确认订单");
        // The footer goes under the goods list; the two inflated panels are swapped in and out of
        // frameLayout by the delivery radio buttons.
        addFooterView = inflate(R.layout.item_footer_distributor);
        merchantEmailView = inflate(R.layout.item_customer_extract);
        customerExtractView = inflate(R.layout.item_merchant_email);
        choose_address = ((SuperTextView) merchantEmailView.findViewById(R.id.choose_address));
        title = (TextView) merchantEmailView.findViewById(R.id.title);
        title.setText("必须添加收货地址");
        // Tapping the address title opens the address list; onMainThread2 receives AddressVo
        // events and fills the card.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributorConfirmationActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
        // Prefills the pickup contact from the stored login user; if no user is stored or a field
        // is null, the exception is swallowed and the fields stay empty for manual entry.
        UserLoginVo userInfo = Hawk.get("user_info");
        contacts_name = (EditText) customerExtractView.findViewById(R.id.contacts_name);
        contacts_phone = (EditText) customerExtractView.findViewById(R.id.contacts_phone);
        try{


        contacts_phone.setText(userInfo.getUser().getMobile());
        contacts_phone.setSelection(userInfo.getUser().getMobile().length());
        contacts_name.setText(userInfo.getUser().getPickName());
        contacts_name.setSelection(userInfo.getUser().getPickName().length());

        }catch (Exception e){

        }

        // Every later price and shop lookup reads this preview, so the screen needs the
        // "previewVo" extra to be present.
        previewVo = getIntent().getParcelableExtra("previewVo");
        goodList.setNestedScrollingEnabled(false);
        goodList.setLayoutManager(new LinearLayoutManager(this));
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(this));
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10), 0, DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));
        activityList.setLayoutManager(new LinearLayoutManager(this));
        activityList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10), 0, DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));
        couponList.setNestedScrollingEnabled(false);
        // The goods adapter gets the previewed items and the shop; onMainThread later passes it
        // the pay type so rows can redraw for it.
        goodsListAdapter = new GoodsAdapter(R.layout.item_distributor_goods, previewVo.getResult(), previewVo.getMap().getShop());
        goodList.setAdapter(goodsListAdapter);
        goodsListAdapter.setFooterView(addFooterView);
        // Asks for the user's diamond membership and balance for this shop; the answer arrives in
        // onPlusScore, which sets the initial pay mode and labels.
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
        // Delivery panel shown first, consistent with extract starting at "0".
        frameLayout.addView(merchantEmailView);
        // The best coupon from the preview is applied by default: its amount and id are stored and
        // it is copied into a one-item CouponVo list for display. Without one, couponAdapter stays
        // null and only an empty placeholder is shown.
        if(previewVo.getMap().getMaxCoupon() != null){
            couponMoney = previewVo.getMap().getMaxCoupon().getCoupon_money();
            couponid= previewVo.getMap().getMaxCoupon().getId();
            List<CouponVo> Data = new ArrayList<>();
            CouponVo vo = new CouponVo();
            vo.setId(previewVo.getMap().getMaxCoupon().getId());
            vo.setName(previewVo.getMap().getMaxCoupon().getName());
            vo.setType(previewVo.getMap().getMaxCoupon().getType());
            vo.setCoupon_type(previewVo.getMap().getMaxCoupon().getCoupon_type());
            vo.setCoupon_condition(previewVo.getMap().getMaxCoupon().getCoupon_condition());
            vo.setValue(previewVo.getMap().getMaxCoupon().getCoupon_value());
            vo.setCoupon_value(previewVo.getMap().getMaxCoupon().getCoupon_value());
            Data.add(vo);
            couponAdapter = new CouponAdapter(R.layout.item_coupon_distributor,Data);
            couponList.setAdapter(couponAdapter);
        }else{
            // The status manager overlays an empty layout on the coupon list when there is nothing
            // to apply.
            StatusLayoutManager manager = new StatusLayoutManager.Builder(couponList)
                    .setEmptyLayout(inflate(R.layout.empty_coupons))
                    .setDefaultLayoutsBackgroundColor(Color.WHITE)
                    .build();
            manager.showEmptyLayout();
        }
        // Opens the coupon picker only when the preview offered a coupon at all; the picked coupon
        // comes back through onMainThread1.
        chooseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(previewVo.getMap().getMaxCoupon()!= null){
                    Intent intent = new Intent(DistributorConfirmationActivity.this,CouponsActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.show("暂无可用优惠券");
                }
            }
        });
        // Same defaulting for the best activity discount, stored in activityMoney and activityId;
        // its coupon_type is set empty, and the adapter is local because the activity row is never
        // replaced later.
        if(previewVo.getMap().getMaxActivity() != null){
            activityMoney = previewVo.getMap().getMaxActivity().getCoupon_money();
            activityId = previewVo.getMap().getMaxActivity().getId();
            List<CouponVo> Data = new ArrayList<>();
            CouponVo vo = new CouponVo();
            vo.setId(previewVo.getMap().getMaxActivity().getId());
            vo.setName(previewVo.getMap().getMaxActivity().getActivityName());
            vo.setCoupon_condition(previewVo.getMap().getMaxActivity().getActivity_condition());
            vo.setValue(previewVo.getMap().getMaxActivity().getActivity_value());
            vo.setCoupon_type("");
            vo.setCoupon_value(previewVo.getMap().getMaxActivity().getCoupon_money());//优惠券金额
            Data.add(vo);
            CouponAdapter adapter = new CouponAdapter(R.layout.item_coupon_distributor,Data);
            activityList.setAdapter(adapter);
        }else{
            // The shared empty layout is reused with its message text replaced for the activity
            // list.
            StatusLayoutManager manager = new StatusLayoutManager.Builder(activityList)
                    .setEmptyLayout(inflate(R.layout.empty_coupons))
                    .setDefaultLayoutsBackgroundColor(Color.WHITE)
                    .build();
            TextView msg = (TextView) manager.getEmptyLayout().findViewById(R.id.no_empty);
            msg.setText("无活动优惠");
            manager.showEmptyLayout();
        }
        // Example: total 100, coupon 10, activity 5 gives allCouponMoney 15 and 85 to pay.
        allCouponMoney = couponMoney+activityMoney;
        payMoney = previewVo.getMap().getTotalprice()-allCouponMoney;
        // The badge only navigates when it shows the registration label, which the non-member
        // branches set; for members it shows a balance and tapping does nothing.
        vipPlusContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipPlusContent.getText().toString().trim().equals("去注册黑卡")) {
                    Intent intent = new Intent(DistributorConfirmationActivity.this, MineVipPlusActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Each RadioButton in the group gets a listener; acting only when b is true skips the
        // uncheck call the previous button fires, so the panel swaps once per change.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) radioGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // Clearing first keeps only one panel in frameLayout, since the same
                            // view objects are added again on every switch.
                            frameLayout.removeAllViews();
                            switch (compoundButton.getId()) {
                                case R.id.customer_extract:
                                    extract = "1";
                                    frameLayout.addView(customerExtractView);
                                    break;
                                case R.id.merchant_mail:
                                    frameLayout.addView(merchantEmailView);
                                    extract = "0";
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the stored main-device id on every return to the screen, so Pay compares
        // against a recent value.
        getDevcice();
    }

    @Override
    public void onAutoLogin(LoginEvent bus) {
        super.onAutoLogin(bus);
        // After an automatic re-login the membership request is repeated, because a request made
        // before login cannot return the user's data.
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
    }

    @Override
    public void onSuccess(String e) {
        // On success every previewed item is deleted from the local black-card goods table, keyed
        // by spec_id when present and goods_id otherwise, then the payment screen is chosen from
        // the pay label text set by the other handlers.
        JSONObject json = JSON.parseObject(e);
        if (json.getBoolean("success")) {
            for (int i = 0; i < previewVo.getResult().size(); i++) {
                if (previewVo.getResult().get(i).getSpec_id() != null) {
                    DBHelper.getInstance().getBlackCardGoods().deleteByKey(Long.valueOf(previewVo.getResult().get(i).getSpec_id()));
                } else {
                    DBHelper.getInstance().getBlackCardGoods().deleteByKey(Long.valueOf(previewVo.getResult().get(i).getGoods_id()));
                }
            }
            JSONObject result = JSON.parseObject(json.getString("result"));
            double totalPrice = result.getDouble("total");
            double pay = result.getDouble("pay");
            String orderNo = result.getString("orderNo");
            Intent intent = null;
            switch (choosePay.getRightTextView().getText().toString().trim()) {
                case "在线支付":
                    intent = new Intent(this, OrderPayActivity.class);
                    break;
                case "黑钻支付":
                    intent = new Intent(this, BlackCardPay.class);
                    break;
            }
            // The payment screen receives the order number, shop name and logo, and the server's
            // pay and total amounts rather than the amounts computed on this screen.
            intent.putExtra("timepass",0);
            intent.putExtra("shop_logo",previewVo.getMap().getShop().getImg());
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("shop_name", previewVo.getMap().getShop().getShopName());
            intent.putExtra("pay", pay);
            intent.putExtra("total", totalPrice);
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("168", json.getString("status"))) {
            ToastUtils.show("商家休息中");
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @BusReceiver
    public void onMainThread1(CouponVo vo) {
        // A coupon tied to a different shop is refused; a shopid of 0 or less counts as valid for
        // any shop. Example: shopid 0 passes, shopid 12 when the current shop is "7" is refused.
        if (!TextUtils.equals(String.valueOf(vo.getShopid()), previewVo.getMap().getShop().getId()) && vo.getShopid() >0) {
            ToastUtils.show("优惠券非当前商家,无法使用");
        } else {
            // The cart total must reach the coupon condition: total 80 with condition 100 is
            // refused, total 100 passes.
            if(previewVo.getMap().getTotalprice() < vo.getCoupon_condition()){
                ToastUtils.show("金额未满足条件");
            }else {
                couponid = vo.getId();
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Example: total 120, coupon value 10, activity 5 gives PayCost 105 and
                // allCouponMoney 15.
                PayCost = previewVo.getMap().getTotalprice() - vo.getValue()-activityMoney;
                couponMoney = vo.getValue();
                allCouponMoney = couponMoney+activityMoney;
                // The labels depend on membership (VipPlus.getUserPlus) and the current PayType:
                // members paying with diamonds see the balance or a shortage note with the diamond
                // icon; everyone else sees money formatting without the icon, and non-members see
                // the registration badge.
                if (VipPlus.getUserPlus() > 0) {
                    if (PayType == 6) {
                        vipPlusName.setText("黑钻余额");
                        if(plusVipInfoVo == null || plusVipInfoVo.getPlus_scores() < PayCost){
                            vipPlusContent.setText("黑钻不足");
                        }else{
                            vipPlusContent.setText(""+plusVipInfoVo.getPlus_scores());
                        }
                        payType.setText("立即兑换");
                        choosePay.setRightString("黑钻支付");
                        couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                        couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                        payAmount.setCompoundDrawables(drawable, null, null, null);
                        payAmount.setText(Util.decimalFormat(PayCost));
                    } else {
                        vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                        choosePay.setRightString("在线支付");
                        payType.setText("提交订单");
                        vipPlusContent.setText("");
                        couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                        couponMoneyView.setCompoundDrawables(null, null, null, null);
                        payAmount.setCompoundDrawables(null, null, null, null);
                        payAmount.setText(Util.decimalFormatMoney(PayCost));
                    }
                } else {
                    if (PayType == 6) {
                        vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                        choosePay.setRightString("黑钻支付");
                        payType.setText("立即兑换");
                        vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                        vipPlusContent.setText("去注册黑卡");
                        vipPlusContent.setTextColor(Color.WHITE);
                    } else {
                        vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                        vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                        choosePay.setRightString("在线支付");
                        payType.setText("提交订单");
                        vipPlusContent.setText("去注册黑卡");
                    }
                }
                // The coupon row is replaced with the picked coupon only when a coupon list was
                // built in onCreate.
                List<CouponVo> Data = new ArrayList<>();
                Data.add(vo);
                if (couponAdapter != null) {
                    couponAdapter.setNewData(Data);
                    couponAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPlusScore(String e) {
        JSONObject json = JSON.parseObject(e);
        boolean success = json.getBoolean("success");
        // v is the payable amount for the initial display; the click listener is attached only
        // when this response arrives, so the pay chooser cannot open before membership is known.
        double v = previewVo.getMap().getTotalprice()-allCouponMoney;
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        choosePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributorConfirmationActivity.this, ChoosePay.class);
                intent.putExtra("payName",choosePay.getRightTextView().getText().toString().trim());
                startActivity(intent);
            }
        });
        // With success false nothing else changes and the labels keep their layout defaults.
        if (success) {
            plusVipInfoVo = JSON.parseObject(json.getString("result"), PlusVipInfoVo.class);
            // A member level above 0 switches to diamond mode (PayType 6) and compares the balance
            // with v to pick between showing the balance and the shortage note.
            if (plusVipInfoVo.getLevel_plus() > 0) {
                PayType = 6;
                vipPlusContent.setTextColor(ContextCompat.getColor(this, R.color.money_color));
                vipPlusName.setText("黑钻余额");
                if (plusVipInfoVo.getPlus_scores() < v) {
                    vipPlusContent.setText("黑钻不足");
                } else {
                    vipPlusContent.setText(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                payType.setText("立即兑换");
                choosePay.setRightString("黑钻支付");
                couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                payAmount.setCompoundDrawables(drawable, null, null, null);
                payAmount.setText(Util.decimalFormat(v));
                allPrice.setRightString(Util.decimalFormatMoney(previewVo.getMap().getTotalprice()));
            } else {
                // Non-members get online payment and the registration badge in the app's main
                // color.
                PayType = 0;
                payType.setText("提交订单");
                vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                choosePay.setRightString("在线支付");
                couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                payAmount.setText(Util.decimalFormatMoney(v));
                allPrice.setRightString(Util.decimalFormatMoney(previewVo.getMap().getTotalprice()));
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                vipPlusContent.setText("去注册黑卡");
                vipPlusContent.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onstrategy(String e) {
        JSONObject jsonObject = JSON.parseObject(e);
        boolean success = jsonObject.getBoolean("success");

        // The refund warning dialog is built up front so every branch that needs it shows the same
        // text; its left button continues to Pay and its right button only dismisses.
        CircleSystemDialog dialog = CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款", "去支付", "取消");
        if (success) {
            TaskIdVo taskIdVo = JSONObject.parseObject(jsonObject.getString("result"), TaskIdVo.class);
            JSONObject task = JSONObject.parseObject(jsonObject.getString("map"));
            // With a "map" object, tasks 4 and 5 always warn, task 6 only with flag "1", and a
            // direct entry with flag "1" whose pay shop is this shop also warns; every other case
            // pays without a prompt.
            if (task != null) {
                DirectVo directVo = JSONObject.parseObject(task.getString("direct"), DirectVo.class);
                if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || (taskIdVo.getTask_id().equals("6") && taskIdVo.getFlag().equals("1")) || (directVo != null && directVo.getFlag().equals("1") && previewVo.getMap().getShop().getId().equals(directVo.getPay_shopid()))) {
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
                // Without "map", tasks 4, 5 and 6 warn regardless of flag.
                if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || taskIdVo.getTask_id().equals("6")) {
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
            // If the strategy request reports failure, payment goes ahead without a warning.
            Pay();
        }
    }

    private void Pay() {
        // The order is allowed only when this device's ANDROID_ID equals the id getDevcice saved
        // as "main_device"; if that request has not yet succeeded, the values differ and the user
        // sees the toast instead.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.equals(device_id, Util.getSharedPreferences(this, "main_device"))) {
            plusPayCheck(previewVo.getMap().getShop().getId(),PayCost);
        } else {
            ToastUtils.show("当前设备非主设备,无法下单");
        }
    }

    @BusReceiver
    public void onMainThread(PayEvent event) {
        // The chosen pay type is stored, passed to the goods adapter, and both discount sums and
        // PayCost are recomputed from scratch before the labels are redrawn.
        PayType = event.getPayType();
        allPrice.setRightString(Util.decimalFormatMoney(previewVo.getMap().getTotalprice()));
        if (goodsListAdapter != null) {
            goodsListAdapter.setPayType(event.getPayType());
            goodsListAdapter.notifyDataSetChanged();
        }
        allCouponMoney = couponMoney+activityMoney;
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        PayCost = previewVo.getMap().getTotalprice() - allCouponMoney;
        // The same membership and pay-type label branches as in onMainThread1, here driven by the
        // event's pay type.
        if (VipPlus.getUserPlus() > 0) {
            if (event.getPayType() == 6) {
                vipPlusName.setText("黑钻余额");
                if(plusVipInfoVo == null || plusVipInfoVo.getPlus_scores() < PayCost){
                    vipPlusContent.setText("黑钻不足");
                }else{
                    vipPlusContent.setText(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }
                payType.setText("立即兑换");
                choosePay.setRightString("黑钻支付");
                couponMoneyView.setText(Util.decimalFormat(allCouponMoney));
                couponMoneyView.setCompoundDrawables(drawable, null, null, null);
                payAmount.setCompoundDrawables(drawable, null, null, null);
                payAmount.setText(Util.decimalFormat(PayCost));
            } else {
                vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                choosePay.setRightString("在线支付");
                payType.setText("提交订单");
                vipPlusContent.setText("");
                couponMoneyView.setText(Util.decimalFormatMoney(allCouponMoney));
                couponMoneyView.setCompoundDrawables(null, null, null, null);
                payAmount.setCompoundDrawables(null, null, null, null);
                payAmount.setText(Util.decimalFormatMoney(PayCost));
            }
        } else {
            if (event.getPayType() == 6) {
                vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                choosePay.setRightString("黑钻支付");
                payType.setText("立即兑换");
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                vipPlusContent.setText("去注册黑卡");
                vipPlusContent.setTextColor(Color.WHITE);
            } else {
                vipPlusName.setText("成为黑卡会员,畅享更多优惠");
                vipPlusContent.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.appMainColor));
                choosePay.setRightString("在线支付");
                payType.setText("提交订单");
                vipPlusContent.setText("去注册黑卡");
            }
        }


    }

    @Override
    public void setPresenter(@NonNull DistributorOrderContract.Presenter presenter) {
        // Throws NullPointerException on a null presenter, so mPresenter is never set to null
        // here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    private void getDevcice() {
        // The request outcome only updates the stored main-device id; errors are ignored, leaving
        // the last saved value in place.
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {//开始连接时
            }

            @Override
            public void onNext(String response) {//响应结果时
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getBoolean("success")) {
                    DeviceVo deviceVo = JSONObject.parseObject(jsonObject.getString("result"), DeviceVo.class);
                    // Pay later reads this preference under the same "main_device" key.
                    Util.saveSharedPreferences(DistributorConfirmationActivity.this, "main_device", deviceVo.getDeviceid());
                }
            }

            @Override
            public void onError(Throwable e) {//请求失败时
            }

            @Override
            public void onComplete() {//完成请求时
            }
        });
    }


    @Override
    public void onError() {

    }

    private void submitLife(String type) {
        FoodOrderVo orderVo = new FoodOrderVo();
        // The order's shop id comes from the preview's shopservice entry, not the shop used for
        // display and the diamond checks.
        orderVo.setShopId(previewVo.getMap().getShopservice().getId());
        orderVo.setPayType(String.valueOf(PayType));
        orderVo.setType(type);
        orderVo.setExpress_type(extract);
        orderVo.setGoodlist(previewVo.getResult());
        orderVo.setRemark(remark.getText().toString().trim());
        // Pickup orders need a phone accepted by isMobileNO and a non-empty name; each failure
        // shows a toast and returns without sending anything.
        if (extract.equals("1")) {
            if (!com.belteno.android.app.util.Util.isMobileNO(contacts_phone.getText().toString().trim())) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(contacts_name.getText().toString().trim())) {
                ToastUtils.show("请输入联系人");
                return;
            }
            orderVo.setContacts_name(contacts_name.getText().toString().trim());
            orderVo.setContacts_phone(contacts_phone.getText().toString().trim());
        } else {
            // Delivery orders need an address picked through onMainThread2; the receiver name and
            // phone saved there are sent as the contacts.
            if (addressId < 0) {
                ToastUtils.show("请选择收货地址");
                return;
            }
            orderVo.setAddress_id(addressId);
            orderVo.setContacts_name(contractName);
            orderVo.setContacts_phone(contractMobile);
        }
        // Zero ids mean no coupon or activity and are left out of the order.
        if (couponid != 0) {
            orderVo.setCouponId(couponid);
        }
        if(activityId != 0){
            orderVo.setActivity(activityId);
        }
        Log.e("json", JSON.toJSONString(orderVo));
        // The order is serialized with fastjson and sent by the presenter.
        mPresenter.SubmitLifeOrder(JSON.toJSONString(orderVo));
    }


    @OnClick(R.id.p0)
    public void onViewClicked() {
        // PayCost is recomputed here because Pay and plusPayCheck read it after asynchronous
        // steps.
        PayCost = previewVo.getMap().getTotalprice()-allCouponMoney;
        // In diamond mode a missing or short balance stops submission with an alert; example:
        // balance 50 against PayCost 85 shows the alert.
        if(PayType == 6 && (plusVipInfoVo == null || plusVipInfoVo.getPlus_scores() < PayCost)){
            Util.getAlertView(this).show();
        }else{
            if (PayType == 6) {
                // The diamond path continues in onstrategy, then Pay, then plusPayCheck, before
                // submitLife; online payment submits at once.
                mPresenter.getStrategy();
            } else {
                submitLife("6");
            }
        }
    }


    @BusReceiver
    public void onMainThread2(AddressVo vo) {
        // The address card is filled from the event and the title changes to offer another pick;
        // the stored id, name and phone are what submitLife sends for delivery.
        title.setText("选择其他地址");
        choose_address.setVisibility(View.VISIBLE);
        choose_address.setCenterTopString(vo.getReciver());
        choose_address.setCenterString(vo.getMobile());
        choose_address.setCenterBottomString(vo.getPro_name() + vo.getCity_name() + vo.getArea_name() + vo.getAddress_detail());
        addressId = vo.getId();
        contractName = vo.getReciver();
        contractMobile = vo.getMobile();
    }

    //获取指定商家的卡券数据
    private List<CardGoodsEntity> loadList(String shopId) {
        // greenDAO query on equal ShopId; gives an empty list when the shop has no rows.
        return DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.ShopId.eq(shopId)).list();
    }

    /**
     * Server-side limit check before a diamond order. On success the order is submitted, either
     * directly or after the user confirms a warning. If the request fails or returns success
     * false, no order is submitted and a toast is shown.
     */
    private void plusPayCheck(String shopId,double money){
        // Sends the shop id and the amount about to be paid; the server returns the user's diamond
        // total and order count for that shop.
        Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("shopid",shopId);
        dataMap.put("money",money);
        RetrofitManager.getInstance().post("order/plusPayCheck", dataMap, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                boolean success = jsonObject.getBoolean("success");
                if(success){
                    JSONObject jo = JSONObject.parseObject(jsonObject.getString("result"));
                    double plusPayMoney = jo.getDouble("plusPayMoney");
                    int orderCount = jo.getInteger("orderCount");
                    // Both limits exceeded wins over either one alone: more than 5000 in
                    // plusPayMoney together with more than 2 in orderCount. The comparisons are
                    // strict, so exactly 5000 or exactly 2 orders skip the warning.
                    if((plusPayMoney) > 5000 && orderCount > 2){
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "是", "否");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                submitLife("6");
                                dialog.dismiss();
                            }
                        });
                    }else if(orderCount > 2){
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                submitLife("6");
                                dialog.dismiss();
                            }
                        });
                    }else if(plusPayMoney > 5000){
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                submitLife("6");
                                dialog.dismiss();
                            }
                        });
                    }else{
                        // Within both limits the order is submitted without a prompt.
                        submitLife("6");
                    }
                }else{
                    ToastUtils.show("请求失败,请稍后重试");
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("请求失败,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
