/*
 * Shows an order confirmation screen for a cart preview and order type taken from the launching
 * intent. It displays the total and the goods list, loads the user's default address, and submits
 * the order to one of two endpoints. The address is kept in addressVo. It is filled by
 * getDefaultAddress or by bus events, and it is read at submission, which sends nothing while it
 * is null. A successful response supplies an order number and amount that open ChoosePayDialog.
 * The submit button is disabled while a request is in flight and re-enabled on response or error.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.UpdateAddress;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.ChoosePayDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.PlusGoodsListAdapter;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PlusOrder extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.choose_address)
    TextView chooseAddress;
    @BindView(R.id.address)
    LinearLayout address;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.ic_local)
    ImageView icLocal;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.address_detail_layout)
    RelativeLayout addressDetailLayout;
    @BindView(R.id.default_address)
    RadiusTextView defaultAddress;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.money)
    TextView money;
    /**
     * Starts at -1. onMainThread2 updates the views only for values above zero, and a failed
     * default lookup resets it to -1. Submission reads addressVo, not this id.
     */
    private int addressId = -1;
    /**
     * Read from the "previewVo" extra. getMap() supplies the total price and shop id, and
     * getResult() supplies the goods passed to both the adapter and the submitted order.
     */
    private PreviewCartVo previewVo;
    private AddressVo addressVo;
    private NumberFormat numberFormat;
    /**
     * "f" routes submission to submitBlackRegisterOrder and any other value to submitOrder. The
     * same string is also handed to the adapter and the pay dialog.
     */
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_order);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pans the window instead of resizing it when the keyboard opens, such as while typing in
        // the remark field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        toolbarTitle.setText("确认订单");
        previewVo = getIntent().getParcelableExtra("previewVo");
        // Uses the device locale's currency. With a two-decimal currency, a total of 12.5 shows as
        // 12.50 with the currency symbol, and no more than two fraction digits ever appear.
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The intent must carry order_type. It is dereferenced here and again on each submit
        // click.
        orderType = getIntent().getStringExtra("order_type");
        if (orderType.equals("f")) {
            money.setText(numberFormat.format(previewVo.getMap().getTotalprice()));
        } else {
            money.setText(numberFormat.format(previewVo.getMap().getTotalprice()));
        }
        PlusGoodsListAdapter plusGoodsListAdapter = new PlusGoodsListAdapter(this, R.layout.item_plus_goods, previewVo.getResult(), orderType);
        goodsList.setAdapter(plusGoodsListAdapter);
        // A getUserPlus() value of 1 gives the adapter pay type 6, and anything else gives 0. This
        // is set before notifyDataSetChanged so the rows bind with it.
        if (VipPlus.getUserPlus() == 1) {
            plusGoodsListAdapter.setPayType(6);
        } else {
            plusGoodsListAdapter.setPayType(0);
        }
        plusGoodsListAdapter.notifyDataSetChanged();
        // Every tap submits with pay type "0". Only orderType decides which request is built.
        submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderType.equals("f")) {
                    submitBlackRegisterOrder(orderType, "0");
                } else {
                    submitOrder(orderType, "0");
                }
            }
        });
        // The lookup is asynchronous. Until it answers, addressVo is null and a tap on submit only
        // shows the address prompt.
        getDefaultAddress("1");
    }

    /**
     * Builds a FoodOrderVo from the preview's shop id, goods, pay type, the address receiver,
     * phone and id, and the trimmed remark. It posts this as JSON under "goodsorder" with mode 2.
     * With no address, nothing is sent.
     */
    private void submitOrder(final String type, String payType) {
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setType(type);//订单类型
        foodOrderVo.setGoodlist(previewVo.getResult());
        foodOrderVo.setPayType(payType);
        if (addressVo != null) {
            foodOrderVo.setOutName(addressVo.getReciver());//用户名称
            foodOrderVo.setOutPhone(addressVo.getMobile());//用户手机号
            foodOrderVo.setAddress_id(addressVo.getId());//地址id
            foodOrderVo.setRemark(remark.getText().toString().trim());
            Map<String, Object> params = new HashMap<>();
            params.put("goodsorder", JSON.toJSONString(foodOrderVo));
            params.put("mode", 2);
            // Disabling before the post blocks duplicate submissions. Both onNext and onError turn
            // the button back on.
            submitOrder.setEnabled(false);
            RetrofitManager.getInstance().postForm("order/submitPlusSelfOrder", params, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    submitOrder.setEnabled(true);
                    JSONObject object = null;
                    try {
                        object = JSON.parseObject(responseBody.string());
                        if (object.getBoolean("success")) {
                            // The local black-card goods table is emptied only after the server
                            // confirms, so a rejected order leaves it intact.
                            DBHelper.getInstance().getBlackCardGoods().deleteAll();
                            // "result" holds a nested JSON string, so it is parsed a second time
                            // to read orderNo and pay.
                            JSONObject res = JSONObject.parseObject(object.getString("result"));
                            String orderNo = res.getString("orderNo");
                            double pay = res.getDouble("pay");
                            ChoosePayDialog.newInstance(orderNo, pay, false, type).show(getSupportFragmentManager());

                        } else {
                            ToastUtils.show("下单失败,请稍后重试");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("手机网络不佳,请检查网络");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    submitOrder.setEnabled(true);
                    ToastUtils.show("服务器异常");
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            ToastUtils.show("亲,请选择收货地址");
        }
    }

    /**
     * Posts to a different endpoint than submitOrder. It sends no shop id and no remark, sets city
     * id 109006, and does not clear the local goods table on success. On failure, the server's
     * status code selects the message shown.
     */
    private void submitBlackRegisterOrder(final String type, String payType) {
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        foodOrderVo.setType(type);//订单类型
        foodOrderVo.setGoodlist(previewVo.getResult());
        foodOrderVo.setPayType(payType);
        foodOrderVo.setCityid(109006);
        if (addressVo != null) {
            foodOrderVo.setOutName(addressVo.getReciver());//用户名称
            foodOrderVo.setOutPhone(addressVo.getMobile());//用户手机号
            foodOrderVo.setAddress_id(addressVo.getId());//地址id
            Map<String, Object> params = new HashMap<>();
            params.put("goodsorder", JSON.toJSONString(foodOrderVo));
            params.put("mode", 2);
            submitOrder.setEnabled(false);
            RetrofitManager.getInstance().postForm("order/submitBrandPlusRegOrder", params, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    submitOrder.setEnabled(true);
                    JSONObject object = null;
                    try {
                        object = JSON.parseObject(responseBody.string());
                        if (object.getBoolean("success")) {
                            JSONObject res = JSONObject.parseObject(object.getString("result"));
                            String orderNo = res.getString("orderNo");
                            double pay = res.getDouble("pay");
                            ChoosePayDialog.newInstance(orderNo, pay, false, type).show(getSupportFragmentManager());
                        } else {
                            String status = object.getString("status");
                            // A status code not listed below shows no message at all.
                            switch (status) {
                                case "391":
                                    ToastUtils.show("邀请码无效");
                                    break;
                                case "392":
                                    ToastUtils.show("邀请码被使用10次,无法继续使用");
                                    break;
                                case "394":
                                    ToastUtils.show("支付金额不足两千,无法成为黑卡会员");
                                    break;
                                case "500":
                                    ToastUtils.show("黑卡订单类型错误");
                                    break;
                                case "513":
                                    ToastUtils.show("邀请码不存在");
                                    break;
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("手机网络不佳,请检查网络");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    submitOrder.setEnabled(true);
                    ToastUtils.show("服务器异常");

                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            ToastUtils.show("亲,请选择收货地址");
        }
    }

    /**
     * Both the prompt and the filled address card open AddressActivity. The screen does not wait
     * for a result; address changes reach it through the bus receivers below.
     */
    @OnClick({R.id.choose_address, R.id.address_detail_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.address_detail_layout:
                startActivity(new Intent(this, AddressActivity.class));
                break;
        }
    }

    /**
     * An UpdateAddress event re-queries the default address, so the card reflects changes made
     * elsewhere.
     */
    @BusReceiver
    public void onMainThread(UpdateAddress address) {
        getDefaultAddress("1");
    }

    /**
     * addressVo takes the event's address before the id check. The card is updated only when the
     * id is above zero.
     */
    @BusReceiver
    public void onMainThread2(AddressVo address) {
        addressId = address.getId();
        addressVo = address;
        if (addressId > 0) {
            chooseAddress.setVisibility(View.GONE);
            addressDetailLayout.setVisibility(View.VISIBLE);
            name.setText(address.getReciver());
            mobile.setText(address.getMobile());
            addressDetail.setText(address.getPro_name() + address.getCity_name() + address.getArea_name() + address.getAddress_detail());
            // The defaultAddress badge is shown only when the flag is "0" and hidden for any other
            // flag.
            if (address.getFlag().equals("0"))
                defaultAddress.setVisibility(View.VISIBLE);
            else
                defaultAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Every caller here passes type "1". On a false success flag the choose-address prompt is
     * shown and the previous addressVo is cleared. A request failure changes nothing.
     */
    private void getDefaultAddress(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // StringObserver hands the raw response body to onSuccess. The "success" flag decides
        // between filling the card and resetting to the prompt.
        RetrofitManager.getInstance().post("address/getDefaultAddressByUser", params, new StringObserver() {

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject object = JSON.parseObject(s);
                if (object.getBoolean("success")) {
                    // Same view update as onMainThread2, including the flag rule for the badge.
                    // Here the address comes from the server.
                    addressVo = JSONObject.parseObject(object.getString("result"), AddressVo.class);
                    chooseAddress.setVisibility(View.GONE);
                    addressDetailLayout.setVisibility(View.VISIBLE);
                    name.setText(addressVo.getReciver());
                    mobile.setText(addressVo.getMobile());
                    addressDetail.setText(addressVo.getPro_name() + addressVo.getCity_name() + addressVo.getArea_name() + addressVo.getAddress_detail());
                    if (addressVo.getFlag().equals("0"))
                        defaultAddress.setVisibility(View.VISIBLE);
                    else
                        defaultAddress.setVisibility(View.GONE);
                } else {
                    addressVo = null;
                    addressId = -1;
                    chooseAddress.setVisibility(View.VISIBLE);
                    addressDetailLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    /**
     * Left empty, since this screen calls RetrofitManager directly and uses no presenter.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
