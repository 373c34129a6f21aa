/*
 * Runs the 买单 screen, where a user pays a shop a typed amount, either online or with black
 * diamonds (pay type 6). Text typed into money is tidied and shown at once by the getBlackPay
 * chain. After a pause it goes, with the optional non-discount amount, to the presenter's coupon
 * and activity lookup, whose reply in bestCoupnon sets couponId, activityId and the two discount
 * amounts. VipPlus and PayEvent decide PayTypeNum and the pay label, and onSuccess later reads
 * that label to pick the payment screen. Submitting builds a DirectPaymentVo; a type 6 order first
 * goes through getStrategy, a balance check against plusVipInfoVo and the main-device check fed by
 * getDevcice.
 */
package com.belteno.android.app.mvp.pay.DirectPayMent;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.DirectVo;
import com.belteno.android.app.bean.TaskIdVo;
import com.belteno.android.app.bus.BlackCardPayEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.XEditText;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.DirectPaymentVo;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.shop.vo.ShopDetailVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.MaxActivity;
import com.belteno.android.app.shoppingcart.vo.MaxCoupon;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.belteno.android.app.zxing.CaptureActivity;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 直接支付/买单
 */
public class DirectPayment extends BaseActivity<DirecPayContract.Presenter> implements DirecPayContract.View {
    /**
     * Total amount typed by the user; its right drawable opens the scanner, and every change feeds
     * the getBlackPay chain and, for plus users, moneyWatcher.
     */
    @BindView(R.id.merchant_logo)
    CircleImageView merchantLogo;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.money)
    XEditText money;
    /**
     * Amount left out of discounts; it is visible only while the checkbox is ticked, and
     * noDiscountWatcher subtracts it from the total it sends to the lookup.
     */
    @BindView(R.id.no_discount_amount_edit_text)
    XEditText noDiscountAmountEditText;
    @BindView(R.id.no_discount_amount_checkbox)
    CheckBox noDiscountAmountCheckbox;
    /**
     * Its right-hand text shows the best coupon from bestCoupnon or one picked in CouponsActivity;
     * tapping it opens that list.
     */
    @BindView(R.id.choose_coupon)
    SuperTextView chooseCoupon;
    @BindView(R.id.activity_name)
    SuperTextView activityName;
    /**
     * Holds a two-line span built by getSpan or getSpanScore: the amount to pay above the
     * discount.
     */
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Besides being shown, this label is passed to ChoosePay as payName, and onSuccess checks
     * whether it contains 在线支付 to choose the next screen.
     */
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.choose_pay)
    LinearLayout choosePay;
    /**
     * Pay type sent with the order. 6 selects the black diamond path in every branch here; VipPlus
     * sets 6 or 1, PayEvent can set any value, and it is 0 until one of them runs.
     */
    private int PayTypeNum;
    /**
     * Ids of the applied coupon and activity; 0 means none, and only non-zero ids are put on the
     * order.
     */
    private int couponId, activityId;
    /**
     * Discount amounts from the latest bestCoupnon reply; the balance checks and the shown amount
     * subtract their sum from the total.
     */
    private double couponMoney, activityMoney;
    /**
     * Plus member info, null until a successful VipPlus reply; its getPlus_scores is the black
     * diamond balance that every balance check compares against.
     */
    private PlusVipInfoVo plusVipInfoVo;
    /**
     * Shown only when a non-plus user picks pay type 6; it then opens MineVipPlusActivity on tap.
     */
    @BindView(R.id.black_pay_status)
    RadiusTextView blackPayStatus;
    /**
     * Shop passed in the intent extra shopdetail; its getResult().getId() string keys every lookup
     * and is parsed to an Integer for the order.
     */
    private ShopDetailVo shopdetail;
    /**
     * Kept so that VipPlus can remove the old watcher before adding a new one, leaving at most one
     * attached however often plus info arrives.
     */
    private TextWatcher moneyWatcher;
    /**
     * Replaced each time a lookup observable from getSearchObservable is subscribed, so it always
     * holds the latest debounced total.
     */
    private TextWatcher noDiscountWatcher;
    /**
     * Current text chain from getBlackPay; it is unsubscribed when rebuilt and in onDestroy.
     */
    private Subscription blackPaySubscription;

    /**
     * Order matters here. Views are bound before any is touched, and the presenter is created
     * before getVipPlus. The amount from the intent is set before getBlackPay subscribes, so
     * RxTextView's first emission of the current text carries it into a lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_payment2);
        ButterKnife.bind(this);
        // Every later step dereferences shopdetail, so the extra must be present.
        shopdetail = getIntent().getParcelableExtra("shopdetail");
        Log.e("json", JSON.toJSONString(shopdetail));
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        //注册Bus
        Bus.getDefault().register(this);
        // mPresenter is used on the next line, so it has to be assigned through setPresenter by
        // the time this constructor returns.
        new DirecPayPresenter(this);
        // Plus info for this shop comes back in VipPlus, which sets PayTypeNum and the pay label.
        mPresenter.getVipPlus(shopdetail.getResult().getId());
        if(!TextUtils.isEmpty(shopdetail.getMap().getMoney())){
            money.setText(shopdetail.getMap().getMoney());
        }

        getBlackPay();
        toolbarTitle.setText("买单");
        Util.setPricePoint(money);
        Util.setPricePoint(noDiscountAmountEditText);
        String logo = "https://www.app-server.example:91/app/" + shopdetail.getResult().getImg();
        GlideImageLoader.getInstance().displayImage(this, logo, merchantLogo);
        merchantName.setText(shopdetail.getResult().getShopName());
        // Limits the keyboard to digits and a decimal point; the tidying in getBlackPay and
        // moneyWatcher fixes the shape of the number.
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        money.setDrawableRightListener(new XEditText.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                // Started without asking for a result, so nothing scanned comes back into money
                // here.
                Intent intent = new Intent(DirectPayment.this, CaptureActivity.class);
                startActivity(intent);
            }
        });
        noDiscountAmountCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the field when the box is unticked makes noDiscountWatcher, if
                // attached, rerun the lookup with the full total, since empty text counts as 0.
                if (isChecked) {
                    noDiscountAmountEditText.setVisibility(View.VISIBLE);
                } else {
                    noDiscountAmountEditText.setVisibility(View.GONE);
                    noDiscountAmountEditText.setText("");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Refreshes the stored main device each time the screen returns, so the android_id checks
        // before a type 6 order see the server's current value.
        super.onResume();
        getDevcice();
    }

    /**
     * Handles the three tappable rows; the two screens started here report back through Bus
     * events, not activity results.
     */
    @OnClick({R.id.choose_pay, R.id.choose_coupon, R.id.submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_pay:
                Intent intent = new Intent(this, ChoosePay.class);
                // ChoosePay gets the current label, and its choice arrives as a PayEvent in
                // onMainThread.
                intent.putExtra("payName", payType.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.choose_coupon:
                // A coupon picked there arrives as a CouponVo in onMainThread1.
                startActivity(new Intent(DirectPayment.this, CouponsActivity.class));
                break;
            case R.id.submit_order:
                // Empty and non-positive totals stop here with a toast, before any order object is
                // built.
                if (TextUtils.isEmpty(this.money.getText().toString().trim())) {
                    ToastUtils.show("请输入消费总额");
                    return;
                }
                if (Double.parseDouble(this.money.getText().toString().trim()) <= 0) {
                    ToastUtils.show("消费金额不能为0");
                    return;
                }
                // An empty non-discount field counts as 0, so the order carries 0 when the
                // checkbox is off.
                double no_discount_amount = TextUtils.isEmpty(noDiscountAmountEditText.getText().toString().trim()) ? 0 : Double.parseDouble(noDiscountAmountEditText.getText().toString().trim());
                DirectPaymentVo directPaymentVo = new DirectPaymentVo();
                directPaymentVo.setNo_discount_amount(no_discount_amount);
                directPaymentVo.setTotal(Double.parseDouble(this.money.getText().toString().trim()));
                directPaymentVo.setShopId(Integer.valueOf(shopdetail.getResult().getId()));
                // Every order from this screen has type 7; PayTypeNum goes as its decimal string,
                // so 6 becomes "6".
                directPaymentVo.setType("7");
                directPaymentVo.setPayType(PayTypeNum + "");
                if (couponId != 0)
                    directPaymentVo.setCouponId(couponId);
                if (activityId != 0)
                    directPaymentVo.setActivity(activityId);
                // Type 6 orders go through getStrategy, which adds the refund warning and the
                // balance and device checks; all other types are sent to the presenter at once.
                if (PayTypeNum == 6) {
                    getStrategy(directPaymentVo);
                } else {
                    mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                }
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull DirecPayContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException on a null presenter, so this line never sets
        // mPresenter to null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * 获取当前用户的使用设备
     */
    private void getDevcice() {
        // Posts to userDevice/getUserMainDevice. A successful reply stores the deviceid from
        // result under main_device. An unsuccessful one removes the key, so later android_id
        // comparisons fail. Errors are ignored and keep whatever was stored before.
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                JSONObject jsonObject = JSON.parseObject(value);
                if (jsonObject.getBoolean("success")) {
                    DeviceVo deviceVo = JSONObject.parseObject(jsonObject.getString("result"), DeviceVo.class);
                    Util.saveSharedPreferences(DirectPayment.this, "main_device", deviceVo.getDeviceid());
                } else {
                    Util.removeKeySharedPreferences(DirectPayment.this, "main_device");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After the base class handles the login, the amount is checked only to show toasts; an empty
     * or non-positive total returns early and leaves the ButterKnife listener in place.
     */
    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        if (TextUtils.isEmpty(money.getText().toString().trim())) {
            ToastUtils.show("请输入消费总额");
            return;
        }
        if (Double.parseDouble(money.getText().toString().trim()) <= 0) {
            ToastUtils.show("消费金额不能为0");
            return;
        }
        // This replaces the click listener ButterKnife set for submit_order, so later taps skip
        // onViewClicked. A type 6 order then runs the balance and device checks before
        // getStrategy.
        submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(money.getText().toString().trim())) {
                    ToastUtils.show("请输入消费总额");
                    return;
                }
                if (Double.parseDouble(money.getText().toString().trim()) <= 0) {
                    ToastUtils.show("消费金额不能为0");
                    return;
                }
                double no_discount_amount = TextUtils.isEmpty(noDiscountAmountEditText.getText().toString().trim()) ? 0 : Double.parseDouble(noDiscountAmountEditText.getText().toString().trim());
                DirectPaymentVo directPaymentVo = new DirectPaymentVo();
                directPaymentVo.setNo_discount_amount(no_discount_amount);
                directPaymentVo.setTotal(Double.parseDouble(money.getText().toString().trim()));
                directPaymentVo.setShopId(Integer.valueOf(shopdetail.getResult().getId()));
                directPaymentVo.setType("7");
                directPaymentVo.setPayType(String.valueOf(PayTypeNum));
                if (couponId != 0)
                    directPaymentVo.setCouponId(couponId);
                if (activityId != 0)
                    directPaymentVo.setActivity(activityId);
                if (PayTypeNum == 6) {
                    // Reads the untrimmed text, unlike the checks above, and treats empty as 0.
                    double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                    // The check uses the amount after discounts, which is what is paid. A total of
                    // 100 with 15 off goes on with 90 black diamonds.
                    if (plusVipInfoVo != null && score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                        // Goes on to getStrategy only when the device's android_id equals the
                        // "main_device" id stored by getDevcice.
                        if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                            getStrategy(directPaymentVo);
                        } else {
                            ToastUtils.show("当前设备非主设备,无法下单");
                        }
                    } else {
                        // Reached when the balance is too low or plusVipInfoVo has not arrived
                        // yet.
                        Util.getAlertView(DirectPayment.this).show();
                    }
                } else {
                    // Other types are sent without the balance or device check.
                    mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                }
            }
        });
    }

    /**
     * Handles an order reply. On success the pay screen is chosen by the label: one containing
     * 在线支付 opens OrderPayActivity, and any other, such as a 黑钻支付 label, opens BlackCardPay. Both
     * get the same extras, with pay and total taken from result. On failure, status 168 only shows
     * the shop-resting toast and any other status opens LoginActivity.
     */
    @Override
    public void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        String payName = payType.getText().toString().trim();
        if (jsonObject.getBoolean("success")) {
            JSONObject result = jsonObject.getJSONObject("result");
            double total = result.getDouble("total");
            double pay = result.getDouble("pay");
            String orderNo = result.getString("orderNo");
            Intent intent;
            if (payName.contains("在线支付")) {
                intent = new Intent(DirectPayment.this, OrderPayActivity.class);
            } else {
                intent = new Intent(DirectPayment.this, BlackCardPay.class);
            }
            // timepass is always 0 from this screen.
            intent.putExtra("timepass", 0);
            intent.putExtra("shop_logo", shopdetail.getResult().getImg());
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("shop_name", shopdetail.getResult().getShopName());
            intent.putExtra("pay", pay);
            intent.putExtra("total", total);
            startActivity(intent);
        } else {
            String status = jsonObject.getString("status");
            if(TextUtils.equals("168",status)){
                ToastUtils.show("商家休息中");
            }else{
                startActivity(new Intent(this,LoginActivity.class));
            }
        }
    }

    //优惠券回传
    @BusReceiver
    public void onMainThread1(CouponVo couponVo) {

        // Coupon picked in CouponsActivity. A positive shop id must match this shop, while 0 or
        // less is accepted for any shop. The typed total must then reach coupon_condition: a total
        // of 50 against a condition of 100 is refused. Acceptance sets only couponId and the
        // label, so couponMoney keeps the value from the last bestCoupnon reply.
        if (!TextUtils.equals(String.valueOf(couponVo.getShopid()), shopdetail.getResult().getId()) && couponVo.getShopid() > 0) {
            ToastUtils.show("优惠券非当前商家,无法使用");
        } else {
            // The local money shadows the field; empty text counts as 0, which fails any positive
            // condition.
            double money = Double.parseDouble(TextUtils.isEmpty(this.money.getText().toString()) ? "0" : this.money.getText().toString());
            if (money < couponVo.getCoupon_condition()) {
                ToastUtils.show("金额未满足条件");
            } else {
                couponId = couponVo.getId();
                chooseCoupon.setRightString(couponVo.getName());
            }
        }
    }

    //黑卡支付刷新余额
    @BusReceiver
    public void onMainThread2(BlackCardPayEvent blackCardPayEvent) {
        // After a black card payment the plus info is fetched again, so the balance in the label
        // is current.
        mPresenter.getVipPlus(shopdetail.getResult().getId());
    }

    //支付方式选择
    @BusReceiver
    public void onMainThread(PayEvent payEvent) {
        // Stores the chosen type and rebuilds the text chain, whose first emission reruns the
        // lookup for the current total.
        PayTypeNum = payEvent.getPayType();
        getBlackPay();
        // A getUserPlus value above 0 marks a plus user. For type 6 a fresh getVipPlus is
        // requested, but the label is set now from the cached plusVipInfoVo, and that step is
        // skipped if none is cached yet.
        if (VipPlus.getUserPlus() > 0) {
            if (PayTypeNum == 6) {
                mPresenter.getVipPlus(shopdetail.getResult().getId());
                if (plusVipInfoVo != null) {
                    String input = money.getText().toString().trim();
                    double total = Double.parseDouble(TextUtils.isEmpty(input) ? "0" : input);
                    // Compares the full total, without discounts, against the balance; when the
                    // total is larger the label ends with 黑钻不足 and the balance.
                    if (total <= plusVipInfoVo.getPlus_scores()) {
                        payType.setText("黑钻支付(剩余黑钻:" + plusVipInfoVo.getPlus_scores() + ")");
                        blackPayStatus.setVisibility(View.GONE);
                    } else {
                        payType.setText("黑钻支付(剩余黑钻:" + plusVipInfoVo.getPlus_scores() + ")");
                        payType.setText("黑钻支付(黑钻不足:" + plusVipInfoVo.getPlus_scores() + ")");
                        blackPayStatus.setVisibility(View.GONE);
                    }
                }
            } else {
                payType.setText("在线支付");
            }
        } else {
            // Non-plus users can still pick type 6: the label then shows plain 黑钻支付, and
            // blackPayStatus links to MineVipPlusActivity.
            if (PayTypeNum == 6) {
                payType.setText("黑钻支付");
                blackPayStatus.setVisibility(View.VISIBLE);
                blackPayStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DirectPayment.this, MineVipPlusActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                payType.setText("在线支付");
                blackPayStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the plus info reply. The level is saved under level. A level above 0 forces
     * PayTypeNum to 6 whatever was chosen before, sets the balance label and installs
     * moneyWatcher. A level of 0 or less sets type 1, the online label and a zero amount. An
     * unsuccessful reply changes nothing.
     */
    @Override
    public void VipPlus(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getBoolean("success")) {
            plusVipInfoVo = JSON.parseObject(jsonObject.getString("result"), PlusVipInfoVo.class);
            Util.saveSharedPreferences(this, "level", plusVipInfoVo.getLevel_plus());
            if (plusVipInfoVo.getLevel_plus() > 0) {
                PayTypeNum = 6;
                payType.setText("黑钻支付");
                String total = money.getText().toString().trim();
                double totalMoney = Double.parseDouble(TextUtils.isEmpty(total.toString()) ? "0" : total.toString());
                // For example, a total of 80 against a balance of 100 keeps the 剩余黑钻 wording,
                // while a total of 120 ends with 黑钻不足.
                if (totalMoney <= plusVipInfoVo.getPlus_scores()) {
                    payType.setText("黑钻支付(剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                    blackPayStatus.setVisibility(View.GONE);
                } else {
                    payType.setText("黑钻支付(剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                    payType.setText("黑钻支付(黑钻不足:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                    blackPayStatus.setVisibility(View.GONE);
                }
                // Removing the previous watcher first stops each keystroke from running this label
                // logic more than once.
                if (moneyWatcher != null) {
                    money.removeTextChangedListener(moneyWatcher);
                }
                moneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // This applies the same tidying as the getBlackPay filter, and each
                        // setText here fires the watchers again with the new text.
                        CharSequence temp = s.toString();
                        if (temp.toString().contains(".")) {
                            if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                                temp = temp.toString().subSequence(0, temp.toString().indexOf(".") + 2 + 1);
                                money.setText(temp);
                                money.setSelection(temp.length());
                            }
                        }
                        if (temp.toString().trim().substring(0).equals(".")) {
                            temp = "0" + temp;
                            money.setText(temp);
                            money.setSelection(2);
                        }
                        if (temp.toString().startsWith("0")
                                && temp.toString().trim().length() > 1) {
                            if (!temp.toString().substring(1, 2).equals(".")) {
                                money.setText(temp.subSequence(0, 1));
                                money.setSelection(1);
                            }
                        }
                            // plusVipInfoVo is non-null here because the watcher is created only
                            // after it is assigned. For type 6 the label is refreshed against the
                            // new total and the amount is reset to 0 until the debounced
                            // bestCoupnon reply fills it in.
                            if (PayTypeNum == 6) {
                            //加入输入框改变优惠改变的方式
                            double totalMoney = Double.parseDouble(TextUtils.isEmpty(temp) ? "0" : temp.toString());
                            if (totalMoney <= plusVipInfoVo.getPlus_scores()) {
                                payType.setText("黑钻支付(剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                                blackPayStatus.setVisibility(View.GONE);
                            } else {
                                payType.setText("黑钻支付(剩余黑钻:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                                payType.setText("黑钻支付(黑钻不足:" + Util.decimalFormat(plusVipInfoVo.getPlus_scores()) + ")");
                                blackPayStatus.setVisibility(View.GONE);
                            }
                            payMoney.setText(getSpanScore(0, 0));
                        } else {
                            payType.setText("在线支付");
                            payMoney.setText(getSpan(0, 0));
                        }
                    }
                };
                money.addTextChangedListener(moneyWatcher);
            } else {
                PayTypeNum = 1;
                payType.setText("在线支付");
                blackPayStatus.setVisibility(View.GONE);
                payMoney.setText(getSpan(0, 0));
            }
        }
    }

    /**
     * Handles the lookup reply. map.maxCoupon and map.maxActivity set the ids, discount amounts
     * and labels; each is reset to 0 with a placeholder label when missing. The amount to pay is
     * the full typed total minus both discounts, not the total less the non-discount amount used
     * in the lookup.
     */
    @Override
    public void bestCoupnon(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getBoolean("success")) {
            String money = this.money.getText().toString().trim();
            double total = Double.parseDouble(TextUtils.isEmpty(money) ? "0" : money);
            JSONObject map = JSON.parseObject(jsonObject.getString("map"));
            MaxCoupon maxCoupon = JSONObject.parseObject(map.getString("maxCoupon"), MaxCoupon.class);
            MaxActivity maxActivity = JSONObject.parseObject(map.getString("maxActivity"), MaxActivity.class);
            if (maxCoupon != null) {
                couponMoney = maxCoupon.getCoupon_money();
                chooseCoupon.setRightString(maxCoupon.getName());
                couponId = maxCoupon.getId();
            } else {
                chooseCoupon.setRightString("无可用");
                couponMoney = 0;
                couponId = 0;
            }
            if (maxActivity != null) {
                activityId = maxActivity.getId();
                activityMoney = maxActivity.getCoupon_money();
                activityName.setRightString(maxActivity.getActivityName());
            } else {
                activityName.setRightString("暂无优惠");
                activityMoney = 0;
                activityId = 0;
            }
            // Anything under 0.01 shows 0 to pay and 0 discount, so a total of 10 with 12 off
            // shows 0 and 0. A total of 100 with coupon 10 and activity 5 shows 85 with 15 off,
            // counted in diamonds for type 6.
            if (total - (couponMoney + activityMoney) < 0.01) {
                if (PayTypeNum == 6) {
                    payMoney.setText(getSpanScore(0, 0));
                } else {
                    payMoney.setText(getSpan(0, 0));
                }
            } else {
                if (PayTypeNum == 6) {
                    payMoney.setText(getSpanScore(total - (couponMoney + activityMoney), (couponMoney + activityMoney)));
                } else {
                    payMoney.setText(getSpan(total - (couponMoney + activityMoney), (couponMoney + activityMoney)));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops Bus events from reaching this destroyed activity, and unsubscribing
        // stops the debounced chain from touching its views or calling the presenter.
        super.onDestroy();
        //解除注册
        Bus.getDefault().unregister(this);
        if (blackPaySubscription != null) {
            blackPaySubscription.unsubscribe();
        }
    }

    /**
     * Builds a lookup observable for one debounced total. When subscribed, it swaps
     * noDiscountWatcher for one bound to this query and asks for the best coupon and activity for
     * the full query. It never emits or completes, so results arrive only through bestCoupnon. In
     * RxJava 1 the subscribeOn nearest the source wins, so this runs on the main thread that the
     * view calls need, even though debounce delivers on the computation scheduler.
     */
    private Observable<String> getSearchObservable(String query) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (noDiscountWatcher != null) {
                    noDiscountAmountEditText.removeTextChangedListener(noDiscountWatcher);
                }
                noDiscountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit of the non-discount field asks again with the query minus that
                        // amount: a query of 100 with 30 typed sends 70.0, the double's string
                        // form.
                        double besttotal = Double.parseDouble(TextUtils.isEmpty(query) ? "0" : query);
                        double no_discount_amount = Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                        double newtotal = besttotal - no_discount_amount;
                        mPresenter.bestCouponAndActivity(shopdetail.getResult().getId(), newtotal + "");
                    }
                };
                noDiscountAmountEditText.addTextChangedListener(noDiscountWatcher);
                // The first lookup uses the full total even if a non-discount amount is already
                // typed; only a later edit of that field subtracts it.
                mPresenter.bestCouponAndActivity(shopdetail.getResult().getId(), query);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    //获取黑钻支付
    private void getBlackPay() {
        // Each call replaces the previous chain on money's text. The filter tidies the input and
        // refreshes the shown amount on every keystroke. Only non-empty text goes on, after 600 ms
        // without typing, to the coupon and activity lookup.
        if (blackPaySubscription != null) {
            blackPaySubscription.unsubscribe();
        }
        blackPaySubscription = RxTextView.textChanges(money)
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Tidies the text before reading it back. 12.345 has three digits after
                        // the point, so it is cut to the point's index plus 3 and becomes 12.34. A
                        // lone . becomes 0., and 05 becomes 0 because a leading 0 may be followed
                        // only by a point. Each setText emits again through this chain.
                        CharSequence temp = charSequence.toString();
                        if (temp.toString().contains(".")) {
                            if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                                temp = temp.toString().subSequence(0, temp.toString().indexOf(".") + 2 + 1);
                                money.setText(temp);
                                money.setSelection(temp.length());
                            }
                        }
                        if (temp.toString().trim().substring(0).equals(".")) {
                            temp = "0" + temp;
                            money.setText(temp);
                            money.setSelection(2);
                        }
                        if (temp.toString().startsWith("0")
                                && temp.toString().trim().length() > 1) {
                            if (!temp.toString().substring(1, 2).equals(".")) {
                                money.setText(temp.subSequence(0, 1));
                                money.setSelection(1);
                            }
                        }

                        // Reads the field again rather than temp, so the shown amount matches what
                        // setText left there.
                        String total = money.getText().toString().trim();
                        double totalMoney = Double.parseDouble(TextUtils.isEmpty(total) ? "0" : total);
                        // Shows the undiscounted total with 0 discount at once, until the
                        // debounced lookup reply replaces it.
                        if (PayTypeNum == 6) {
                            payMoney.setText(getSpanScore(totalMoney, 0));
                        } else {
                            payMoney.setText(getSpan(totalMoney, 0));
                        }
                        // Empty text stops here, so clearing the field does not rerun the lookup
                        // and the last coupon and activity ids stay set.
                        return total.length() > 0;
                    }
                })
                .debounce(600, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> call(CharSequence s) {
                        // Each value that goes 600 ms without a newer one gets its own lookup
                        // observable.
                        return getSearchObservable(s.toString());
                    }
                })
                .subscribe(new Action1<String>() {
                    // Empty because the lookup observables never emit; subscribing is what starts
                    // them.
                    @Override
                    public void call(String s) {
                    }
                });
    }

    //消费金额和优惠金额变大变小显示
    private Spannable getSpan(double totalMoney, double discountMoney) {
        // A large total line at size 16 in money_color sits above a size 10 discount line in
        // goods_text_color, both formatted by Util.decimalFormatMoney.
        return Spans.builder()
                .text(Util.decimalFormatMoney(totalMoney) + "\n", 16, getResources().getColor(R.color.money_color))
                .text("优惠" + Util.decimalFormatMoney(discountMoney), 10, getResources().getColor(R.color.goods_text_color)).build();
    }

    /**
     * Values are formatted by Util.decimalFormat, the discount with a 黑钻 suffix.
     */
    private Spannable getSpanScore(double totalMoney, double discountMoney) {
        return Spans.builder()
                .text(Util.decimalFormat(totalMoney) + "\n", 16, getResources().getColor(R.color.money_color))
                .text("优惠" + Util.decimalFormat(discountMoney) + "黑钻", 10, getResources().getColor(R.color.goods_text_color)).build();
    }


    /**
     * 查看是否有购买权益
     */
    private void getStrategy(final DirectPaymentVo directPaymentVo) {
        // Posts to secondBlackCard/getStrategy to learn whether this order is tied to a black card
        // task; result gives the task id and flag, and map, if present, may hold a direct entry.
        // Matching tasks get a no-refund confirmation dialog first. Every path then runs the same
        // checks, the total minus couponMoney and activityMoney being at most the plus balance and
        // android_id equal to main_device, before the presenter places the order. plusVipInfoVo
        // must already be set.
        RetrofitManager.getInstance().post("secondBlackCard/getStrategy", new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getBoolean("success")) {
                    //判断类型的id
                    TaskIdVo taskIdVo = JSONObject.parseObject(jsonObject.getString("result"), TaskIdVo.class);
                    //判断是否是共享设备的任务
                    JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("map"));
                    // When map is present, the dialog is shown for task 4 or 5, for task 6 only
                    // with flag 1, or for a direct entry flagged 1 whose pay_shopid is this shop.
                    if (jsonObject1 != null) {
                        DirectVo directVo = JSONObject.parseObject(jsonObject1.getString("direct"), DirectVo.class);
                        if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || (taskIdVo.getTask_id().equals("6") && taskIdVo.getFlag().equals("1")) || (directVo != null && directVo.getFlag().equals("1") && shopdetail.getResult().getId().equals(directVo.getPay_shopid()))) {
                            // Warns that the order cannot be refunded after it is submitted; the
                            // left handler runs the checks and places the order, and the right one
                            // only dismisses the dialog.
                            final CircleSystemDialog dialogs = CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款", "去支付", "取消");
                            dialogs.show(getSupportFragmentManager(), "circleSystemDialog");
                            dialogs.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    dialogs.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                                    if (score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                                        if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                                            mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                                        } else {
                                            ToastUtils.show("当前设备非主设备,无法下单");
                                        }
                                    } else {
                                        Util.getAlertView(DirectPayment.this).show();
                                    }
                                    // The dialog closes whether the order was sent or a check
                                    // failed.
                                    dialogs.dismiss();
                                }
                            });
                        } else {
                            // Tasks that need no warning run the checks at once.
                            double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                            if (score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                                if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                                    mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                                } else {
                                    ToastUtils.show("当前设备非主设备,无法下单");
                                }
                            } else {
                                Util.getAlertView(DirectPayment.this).show();
                            }
                        }
                    } else {
                        //判断类型的id
                        if (taskIdVo.getTask_id().equals("4") || taskIdVo.getTask_id().equals("5") || taskIdVo.getTask_id().equals("6")) {
                            // Without map, any task 4, 5 or 6 gets the warning, whatever its flag.
                            final CircleSystemDialog dialogs = CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款", "去支付", "取消");
                            dialogs.show(getSupportFragmentManager(), "circleSystemDialog");
                            dialogs.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    dialogs.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                                    if (score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                                        if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                                            mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                                        } else {
                                            ToastUtils.show("当前设备非主设备,无法下单");
                                        }
                                    } else {
                                        Util.getAlertView(DirectPayment.this).show();
                                    }
                                    dialogs.dismiss();
                                }
                            });
                        } else {
                            double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                            if (score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                                if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                                    mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                                } else {
                                    ToastUtils.show("当前设备非主设备,无法下单");
                                }
                            } else {
                                Util.getAlertView(DirectPayment.this).show();
                            }
                        }
                    }
                } else {
                    // An unsuccessful strategy reply still allows the order after the same checks,
                    // without the warning.
                    double score = TextUtils.isEmpty(money.getText().toString()) ? 0 : Double.parseDouble(money.getText().toString());
                    if (score - (couponMoney + activityMoney) <= plusVipInfoVo.getPlus_scores()) {
                        if (TextUtils.equals(Settings.Secure.getString(getContentResolver(), "android_id"), Util.getSharedPreferences(DirectPayment.this, "main_device"))) {
                            mPresenter.directPaymentOrder(JSON.toJSONString(directPaymentVo));
                        } else {
                            ToastUtils.show("当前设备非主设备,无法下单");
                        }
                    } else {
                        Util.getAlertView(DirectPayment.this).show();
                    }
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // A network failure only shows a toast, and no order is placed.
                ToastUtils.show("网络异常,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
