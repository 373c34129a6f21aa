/*
 * Confirm-order screen for redeeming black-card goods with plus scores. onCreate shows the preview
 * goods and total and requests the score balance. It also sets up the merchant-mail and
 * customer-pickup panels. A submit tap runs a fixed chain: score check, a main-device check
 * against the id refreshed in onResume, the server's plusPayCheck with optional warning dialogs,
 * and then field validation in submitLife. The presenter reports back through onPlusScore and
 * onSuccess. A successful order deletes the goods from the local database and opens BlackCardPay.
 */
package com.belteno.android.app.mvp.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.exchange.order.ExchangeConfrimationPresenter;
import com.belteno.android.app.mvp.exchange.order.ExchangeContract;
import com.belteno.android.app.mvp.home.distributor.adapter.GoodsAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.vo.PlusVipInfoVo;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换确认订单
 */
public class ExchangeConfirmationOrder extends BaseActivity<ExchangeContract.Presenter> implements ExchangeContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.customer_extract)
    RadioButton customerExtract;
    @BindView(R.id.merchant_mail)
    RadioButton merchantMail;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.amount)
    SuperTextView amount;
    @BindView(R.id.pay_name)
    TextView payName;
    /**
     * merchantEmailView and customerExtractView are the two delivery panels; frameLayout holds
     * only one of them at a time.
     */
    private View merchantEmailView, customerExtractView, addFooterView;
    private EditText contacts_name, contacts_phone;
    private AddressVo addressVo;
    private SuperTextView choose_address;
    /**
     * -1 means no address has been picked yet. submitLife refuses a mail order until onMainThread2
     * sets a real id.
     */
    private int addressId = -1;
    private TextView title;
    private PreviewCartVo previewVo;
    private GoodsAdapter goodsAdapter;
    private String contractName;
    private String contractMobile;
    //  配送类型：商家邮寄 0，客户自提 1
    private String extract = "0";
    /**
     * Set from the preview total on each submit tap, then compared with the score balance and sent
     * to plusPayCheck.
     */
    private double PayCost;
    /**
     * Stays null until onPlusScore parses a successful reply; onViewClicked treats null as
     * "balance not loaded yet".
     */
    private PlusVipInfoVo plusVipInfoVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_confirmation_order);
        ButterKnife.bind(this);
        // The presenter object is not kept here. In this class mPresenter is assigned only in
        // setPresenter, and the next lines already use it.
        new ExchangeConfrimationPresenter(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        goodList.setNestedScrollingEnabled(false);
        goodList.setLayoutManager(new LinearLayoutManager(this));
        toolbarTitle.setText("确认订单");
        // Every later step reads the shop, the goods and the total from this extra, so it must be
        // present when the screen starts.
        previewVo = getIntent().getParcelableExtra("previewVo");
        // The balance is requested at once, so it is usually loaded before the user taps submit.
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
        goodsAdapter = new GoodsAdapter(R.layout.item_distributor_goods_exchange, previewVo.getResult(), previewVo.getMap().getShop());
        goodList.setAdapter(goodsAdapter);
        payAmount.setText(Util.decimalFormat(previewVo.getMap().getTotalprice()));
        addFooterView = inflate(R.layout.item_footer_distributor);

        merchantEmailView = inflate(R.layout.item_customer_extract);
        customerExtractView = inflate(R.layout.item_merchant_email);
        choose_address = merchantEmailView.findViewById(R.id.choose_address);
        //初始选择文本
        title = merchantEmailView.findViewById(R.id.title);
        // Merchant mail is the starting mode, which matches the default extract value "0".
        title.setText("必须添加收货地址");
        //初始化配送方式
        frameLayout.addView(merchantEmailView);

        UserLoginVo userLoginVo = Hawk.get("user_info");
        contacts_name = customerExtractView.findViewById(R.id.contacts_name);
        contacts_phone = customerExtractView.findViewById(R.id.contacts_phone);
        // Prefills pickup contacts from the stored login info. If the info or a field is missing,
        // the exception ends the block. Because phone comes first, a missing phone also leaves the
        // name empty.
        try {
            contacts_phone.setText(userLoginVo.getUser().getMobile());
            contacts_phone.setSelection(userLoginVo.getUser().getMobile().length());
            contacts_name.setText(userLoginVo.getUser().getPickName());
            contacts_name.setSelection(userLoginVo.getUser().getPickName().length());
        } catch (Exception e) {

        }
//      选择地址
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExchangeConfirmationOrder.this, AddressActivity.class);
                // The chosen address comes back through the bus receiver onMainThread2, not
                // through an activity result.
                startActivity(intent);

            }
        });
        //客户自提与商家邮寄切换
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i) instanceof RadioButton) {
                RadioButton radioButton = ((RadioButton) radioGroup.getChildAt(i));
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Switching fires the listener on both buttons, and only the newly checked
                        // one acts. The panel is removed before the other is added, because
                        // Android refuses to add a view that already has a parent.
                        if (isChecked) {
                            frameLayout.removeAllViews();
                            switch (buttonView.getId()) {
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
        //检查是否主设备
        getDevcice();
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        PayCost = previewVo.getMap().getTotalprice();
        // When the balance is missing, it is requested again and nothing is submitted; the user
        // has to tap again once it arrives.
        if (plusVipInfoVo == null) {
            mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
            return;
        }
        // Example: a balance of 80 against a total of 100 shows the alert and stops here.
        if (plusVipInfoVo.getPlus_scores() < PayCost) {
            Util.getAlertView(this).show();
            return;
        }
        Pay();

    }

    @Override
    public void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getBoolean("success")) {
            //下单成功后删除本地数据库中的商品
            for (int i = 0; i < previewVo.getResult().size(); i++) {
                // Local rows are keyed by spec id when the item has one, otherwise by goods id.
                // Either key is widened to long for deleteByKey.
                if (previewVo.getResult().get(i).getSpec_id() != null) {
                    DBHelper.getInstance().getBlackCardGoods()
                            .deleteByKey((long) previewVo.getResult().get(i).getSpec_id());
                } else {
                    DBHelper.getInstance().getBlackCardGoods()
                            .deleteByKey((long) previewVo.getResult().get(i).getGoods_id());
                }
            }
            // The result field holds a nested JSON string, so it is parsed a second time to read
            // total, pay and orderNo.
            JSONObject result = JSON.parseObject(jsonObject.getString("result"));
            double total = result.getDouble("total");
            double pay = result.getDouble("pay");
            String orderNo = result.getString("orderNo");
            // The payment screen gets the order number and amounts plus the shop logo and name.
            // This screen then closes, so going back does not return to a confirmed order.
            Intent intent = new Intent(this, BlackCardPay.class);
            intent.putExtra("timepass", 0);
            intent.putExtra("shop_logo", previewVo.getMap().getShop().getImg());
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("shop_name", previewVo.getMap().getShop().getShopName());
            intent.putExtra("pay", pay);
            intent.putExtra("total", total);
            startActivity(intent);
            finish();
        } else {
            // Status "168" only shows a toast. Every other failure sends the user to the login
            // screen.
            if (TextUtils.equals("168", jsonObject.getString("status"))) {
                ToastUtils.show("商家休息中");
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);

            }
        }

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPlusScore(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getBoolean("success")) {
            plusVipInfoVo = JSON.parseObject(jsonObject.getString("result"), PlusVipInfoVo.class);
            // The balance label is filled only on success. A failed reply leaves plusVipInfoVo
            // null, so submit taps keep re-requesting it.
            amount.setRightString(Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
        }
    }

    @BusReceiver
    public void onMainThread2(AddressVo vo) {
        title.setText("选择其他地址");
        choose_address.setVisibility(View.VISIBLE);
        choose_address.setCenterTopString(vo.getReciver());
        choose_address.setCenterString(vo.getMobile());
        choose_address.setCenterBottomString(vo.getPro_name() + vo.getCity_name() + vo.getArea_name() + vo.getAddress_detail());
        addressId = vo.getId();
        contractName = vo.getReciver();
        contractMobile = vo.getMobile();
    }

    /***
     * 支付
     */

    private void Pay() {
        // The order continues only when ANDROID_ID equals the main_device value saved by
        // getDevcice. That request is asynchronous, so the value may still come from an earlier
        // response.
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String main_device = Util.getSharedPreferences(ExchangeConfirmationOrder.this, "main_device");
        if (TextUtils.equals(imei, main_device)) {
            plusPayCheck(previewVo.getMap().getShop().getId(), PayCost);
        } else {
            ToastUtils.show("当前设备非主设备,无法下单");
        }
    }

    /**
     * 获取绑定的设备
     */
    private void getDevcice() {
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                // On success the server's device id is saved under main_device. Otherwise the key
                // is removed, so Pay compares against whatever Util returns for a missing key.
                if (jsonObject.getBoolean("success")) {
                    DeviceVo deviceVo = JSONObject.parseObject(jsonObject.getString("result"), DeviceVo.class);
                    Util.saveSharedPreferences(ExchangeConfirmationOrder.this, "main_device", deviceVo.getDeviceid());
                } else {
                    Util.removeKeySharedPreferences(ExchangeConfirmationOrder.this, "main_device");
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

    /***
     * 提交
     */
    private void submitLife(String type) {
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        // The order uses the shop-service id, while the score and plusPayCheck requests use the
        // shop id.
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setPayType("6");
        foodOrderVo.setType(type);
        foodOrderVo.setExpress_type(extract);
        foodOrderVo.setGoodlist(previewVo.getResult());
        foodOrderVo.setRemark(remark.getText().toString().trim());
        // "1" is customer pickup, which needs a valid mobile number and a non-empty name. The else
        // branch is merchant mail, which needs a chosen address. A failed check shows a toast and
        // returns before any request is sent.
        if (extract.equals("1")) {
            if (!Util.isMobileNO(contacts_phone.getText().toString().trim())) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(contacts_name.getText().toString().trim())) {
                ToastUtils.show("请输入联系人");
                return;
            }
            foodOrderVo.setContacts_name(contacts_name.getText().toString().trim());
            foodOrderVo.setContacts_phone(contacts_phone.getText().toString().trim());
        } else {
            if (addressId < 0) {
                ToastUtils.show("请选择收货地址");
                return;
            }
            foodOrderVo.setAddress_id(addressId);
            foodOrderVo.setContacts_name(contractName);
            foodOrderVo.setContacts_phone(contractMobile);
        }
        Log.e("json", JSON.toJSONString(foodOrderVo));
        // The presenter's reply arrives in onSuccess(String), which clears the local goods and
        // opens payment.
        mPresenter.SubmitLifeOrder(JSON.toJSONString(foodOrderVo));


    }

    @Override
    public void setPresenter(@NonNull ExchangeContract.Presenter presenter) {
        // A null presenter throws here instead of failing later at the first mPresenter call.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /***
     * 从本地数据库查询商品
     */
    private List<CardGoodsEntity> loadList(String goodsId) {
        // Queries the local black-card goods table for every row with the given goods id.
        return DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                .where(CardGoodsEntityDao.Properties.GoodsId.eq(goodsId)).list();
    }

    /***
     *PLUS 检查
     *
     */
    private void plusPayCheck(String shopid, double money) {
        // The server reads shopid and money and replies with the day's plus spending at this shop
        // (plusPayMoney) and the order count.
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("money", money);
        RetrofitManager.getInstance().post("order/plusPayCheck", map, new StringObserver() {

            @Override
            protected void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
                    double plusPayMoney = result.getDouble("plusPayMoney");
                    int orderCount = result.getInteger("orderCount");
                    // Limits are strict, so exactly 5000 or 2 orders goes straight to submit.
                    // Examples: 6000 and 3 orders takes this branch; 100 and 3 takes the count
                    // branch; 6000 and 2 takes the amount branch.
                    if (plusPayMoney > 5000 && orderCount > 2) {
                        // 提示金额，次数
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全," +
                                "请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等)," +
                                "平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                //允许下单
                                submitLife("g");
                                dialog.dismiss();
                            }
                        });


                    } else if (orderCount > 2) {
                        // 提示次数
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全," +
                                "请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等)," +
                                "平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                //允许下单
                                submitLife("g");
                                dialog.dismiss();
                            }
                        });
                    } else if (plusPayMoney > 5000) {
                        // 提示金额
                        CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全," +
                                "请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等)," +
                                "平台将会在60个工作日内进行核查。", "是", "否");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                //允许下单
                                submitLife("g");
                                dialog.dismiss();
                            }
                        });

                    } else {
                        //允许下单
                        submitLife("g");
                    }

                } else {
                    // A reply with success false gets the same retry toast as a network failure,
                    // and no order is placed.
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
