/*
 * Confirms an order from the cart preview passed in the intent. It builds the form that fits the
 * merchant type: the dine-in, reserve and takeout forms, the pickup or delivery form, or the
 * medical-check form. It applies the best activity and coupon to the price and switches the labels
 * and totals between online payment and black-diamond payment. Fields such as PayType, PayCost,
 * allCouponMoney, travelAmount, type, extract, addressId, couponid and activityId are written by
 * onCreate, the @BusReceiver handlers and the server callbacks, and are read when the order is
 * submitted. A black-diamond submit runs getStrategy, then Pay, then plusPayCheck, with optional
 * confirmation dialogs, before one of the submit methods posts a FoodOrderVo as JSON. A successful
 * reply clears this shop's cart rows and opens a payment screen.
 */
package com.belteno.android.app.mvp.mine.order.food;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ShopServiceMenuAdapter;
import com.belteno.android.app.bean.DirectVo;
import com.belteno.android.app.bean.TaskIdVo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.PayEvent;
import com.belteno.android.app.calendar.MainActivity;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.XEditText;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.mvp.mine.order.Remarks.RemarkActivity;
import com.belteno.android.app.mvp.mine.order.base.ChoosePay;
import com.belteno.android.app.mvp.mine.order.base.OrderContract;
import com.belteno.android.app.mvp.mine.order.base.OrderSubmitPresenter;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.GoodsListAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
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
import com.belteno.android.app.zxing.CaptureActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.tortenix.spanbuilder.Spans;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodOrderConfirmationActivity extends BaseActivity<OrderContract.Presenter> implements OrderContract.View {

    /**
     * These five forms are inflated once in onCreate and then swapped in and out of footStatus.
     * Because the same instances are reused, text typed into a form is kept when the user switches
     * away and back.
     */
    private View foodEatView;
    private View reserveView;
    private View outFoodView;
    private View lifeBuyView;
    private View medicalExaminationView;

    private XEditText desk_no;
    private EditText eatNumber;
    private TextView time;
    private RadioGroup radioGroup;
    private FrameLayout frameLayout;
    private EditText nick_name;
    private EditText phone;
    private SuperTextView chooseAddress;
    private TextView mTitle;
    private TextView chooseDate;
    private TextView start_location;
    private EditText out_number;
    private TextView out_time;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.activity_name)
    TextView activityName;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.remark)
    SuperTextView remark;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    private ClearEditText contacts_phone;
    private ClearEditText contacts_name;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.service_menus)
    RecyclerView serviceMenus;

    /**
     * Required intent extra: onCreate dereferences getMap() right away, so starting the screen
     * without "previewVo" fails there.
     */
    private PreviewCartVo previewVo;
    private GoodsListAdapter goodsListAdapter;
    @BindView(R.id.superTextView)
    SuperTextView superTextView;
    @BindView(R.id.buy_card)
    RadiusTextView buyCard;
    private ClearEditText medical_contacts_name;
    private ClearEditText medical_contacts_phone;
    private ClearEditText idCard;
    private Date medical_chooseDate;
    /**
     * Zero means no activity applies; the submit methods only send the activity id when it is
     * non-zero.
     */
    private long activityId = 0;
    @BindView(R.id.foot_status)
    FrameLayout footStatus;
    private ClearEditText address_detail;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Zero means no coupon is chosen, and then no coupon id is sent with the order. It is set from
     * the preview's best coupon or from a CouponVo event.
     */
    private long couponid;
    /**
     * Currency formatter used only for the discount text; the pay amounts are appended as raw
     * doubles instead.
     */
    private NumberFormat numberFormat;

    private View merchantDelivery;
    private SuperTextView choose_address;
    private View toStoryConsumption;

    /**
     * Discount from the preview's best activity, or 0 when there is none. It is added to
     * couponMoney to give allCouponMoney.
     */
    private double activityMoney;
    private double couponMoney;
    /**
     * Total discount, always recomputed as activityMoney plus couponMoney before use. For example,
     * an activity of 5 and a coupon of 3 give 8.
     */
    private double allCouponMoney;
    /**
     * Service code for food orders: "0" dine-in, "1" reserve, "2" takeout. It stays null until a
     * service menu entry is applied, and submitFood rejects null.
     */
    private String type;
    /**
     * Merchant kind taken from the intent: "3" and "4" show the pickup/delivery form, "8" shows
     * the medical-check form, and other values show the food service menu.
     */
    private String merchantType;
    private LayoutInflater layoutInflater;
    /**
     * Amount to pay as last computed. Its formula changes with the path that sets it: some paths
     * include travelAmount, others leave it for the black-diamond checks to add.
     */
    private double PayCost;
    /**
     * Address chosen for takeout or delivery. -1 means none is chosen, and submitFood and
     * submitLife refuse to send an order while it is below zero.
     */
    private int addressId=-1;
    /**
     * Payment type. The value 6 selects black-diamond payment throughout this class; onPlusScore
     * sets 6 or 0, and PayEvent can overwrite it.
     */
    private int PayType;
    /**
     * Stays null until onPlusScore gets a successful reply. The black-diamond paths read
     * getPlus_scores from it.
     */
    private PlusVipInfoVo plusVipInfoVo;
    private VipOrderInvoice vipOrderInvoice;
    /**
     * Delivery fee: it is the shop's transport cash only for takeout, and 0 for dine-in and
     * reserve.
     */
    private double travelAmount=0;
    private boolean isClick=false;
    /**
     * Fulfilment mode for life orders, sent as express_type: "2" is pickup with contact fields and
     * "3" is merchant delivery to a saved address. It starts at "2" because onCreate first adds
     * the pickup view to the frame.
     */
    private String extract="2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order_confirmation);
        ButterKnife.bind(this);

        // NumberFormat.getCurrencyInstance uses the device locale. Capping the fraction digits at
        // 2 makes a discount of 3.456 display with two decimals.
        layoutInflater=LayoutInflater.from(this);
        numberFormat=NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);


        goodList.setLayoutManager(new LinearLayoutManager(this));

        // Must run before mPresenter is used a few lines below; the new presenter instance is not
        // kept in any variable here.
        new OrderSubmitPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FoodOrderConfirmationActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        serviceMenus.setLayoutManager(linearLayoutManager);
        merchantType = getIntent().getStringExtra("type");
        previewVo = getIntent().getParcelableExtra("previewVo");
        initToolBar(toolbar,true,"");
        // The first score request. Its reply goes to onPlusScore, which may switch the screen to
        // black-diamond payment by default.
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
        toolbarTitle.setText("提交订单");


        // Inflated with a null parent so it can be attached later to footStatus.
        foodEatView = layoutInflater.inflate(R.layout.food_eat_service, null);

        desk_no = foodEatView.findViewById(R.id.desk_no);
        // Tapping the right-side drawable opens the scanner screen. A String event posted on the
        // bus fills this field through onMainDeskNo.
        desk_no.setDrawableRightListener(new XEditText.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                Intent intent = new Intent(FoodOrderConfirmationActivity.this, CaptureActivity.class);
                startActivity(intent);
            }
        });

        reserveView = layoutInflater.inflate(R.layout.food_reserve_service, null);
        eatNumber = reserveView.findViewById(R.id.number);
        time = reserveView.findViewById(R.id.time);

        lifeBuyView = layoutInflater.inflate(R.layout.life_buy, null);

        medicalExaminationView = layoutInflater.inflate(R.layout.medical_examination, null);
        medical_contacts_name = medicalExaminationView.findViewById(R.id.contacts_name);
        medical_contacts_phone = medicalExaminationView.findViewById(R.id.contacts_phone);
        idCard = medicalExaminationView.findViewById(R.id.card_no);
        chooseDate = medicalExaminationView.findViewById(R.id.time);

        // Opens a separate calendar screen. The chosen Date comes back through onMinThread, which
        // fills this label and medical_chooseDate.
        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodOrderConfirmationActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        radioGroup = lifeBuyView.findViewById(R.id.radio_group);
        frameLayout = lifeBuyView.findViewById(R.id.frame_layout);

        // The pickup view is added to the frame first. That matches the starting extract value of
        // "2", so the two agree before any radio button is checked.
        merchantDelivery = inflate(R.layout.item_customer_extract);
        mTitle = merchantDelivery.findViewById(R.id.title);
        toStoryConsumption = inflate(R.layout.item_merchant_email);
        frameLayout.addView(toStoryConsumption);
        contacts_name = toStoryConsumption.findViewById(R.id.contacts_name);
        contacts_phone = toStoryConsumption.findViewById(R.id.contacts_phone);
        choose_address = merchantDelivery.findViewById(R.id.choose_address);
        mTitle.setText("必须添加收货地址");
        // Opens the address list. The picked AddressVo arrives on the bus and fills the delivery
        // card in onMainThread3.
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodOrderConfirmationActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
        // Fills the pickup contact fields from the cached login user and puts the cursor after the
        // text. The name is only filled when a pick name exists.
        UserLoginVo userLoginVo= Hawk.get("user_info");
        if(userLoginVo!=null){
            contacts_phone.setText(userLoginVo.getUser().getMobile());
            contacts_phone.setSelection(userLoginVo.getUser().getMobile().length());
            if(!TextUtils.isEmpty(userLoginVo.getUser().getPickName())){
                contacts_name.setText(userLoginVo.getUser().getPickName());
                contacts_name.setSelection(userLoginVo.getUser().getPickName().length());
            }
        }

        // Adds a listener to each RadioButton child of the group. The frame is only cleared and
        // refilled on the checked event, so the button being unchecked does nothing. A checked
        // button with any other id leaves the frame empty and keeps the previous extract.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton) radioGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            frameLayout.removeAllViews();
                            switch (buttonView.getId()) {
                                case R.id.merchant_delivery:
                                    frameLayout.addView(merchantDelivery);
                                    extract="3";
                                    break;
                                case R.id.to_story_consumption:
                                    extract="2";
                                    frameLayout.addView(toStoryConsumption);
                                    break;
                            }
                        }
                    }
                });
            }
        }
        // The reserve time field opens the time picker; out_time gets the same behaviour further
        // down.
        getDialog(time);
        superTextView.setClickable(false);
        nick_name = (EditText) reserveView.findViewById(R.id.nick_name);
        phone = (EditText) reserveView.findViewById(R.id.phone);

        outFoodView = layoutInflater.inflate(R.layout.food_out_service, null);
        chooseAddress = (SuperTextView) outFoodView.findViewById(R.id.choose_address);
        // Opens the address list for the takeout form. The chosen address is applied by
        // onMainThread2, which also sets addressId.
        chooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodOrderConfirmationActivity.this, AddressActivity.class);
                if(type=="2"){
                    intent.putExtra("out_food_flag",true);
                }
                startActivity(intent);
            }
        });
        out_number = outFoodView.findViewById(R.id.out_number);
        out_time = outFoodView.findViewById(R.id.out_time);
        getDialog(out_time);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        // Registered before the prices are drawn, so bus events that arrive from now on update the
        // fields below.
        Bus.getDefault().register(this);
        //设置活动
        if (previewVo.getMap().getMaxActivity() != null) {
            activityMoney = previewVo.getMap().getMaxActivity().getCoupon_money();
            activityName.setText(previewVo.getMap().getMaxActivity().getActivityName());
            activityId = previewVo.getMap().getMaxActivity().getId();
        } else {
            activityName.setText("暂无活动");

        }
        //设置优惠券
        if (previewVo.getMap().getMaxCoupon() != null) {
            couponid = previewVo.getMap().getMaxCoupon().getId();
            couponMoney = previewVo.getMap().getMaxCoupon().getCoupon_money();
            couponName.setText(previewVo.getMap().getMaxCoupon().getName());
        } else {
            couponName.setText("暂无可用优惠券");
        }
        allCouponMoney=activityMoney+couponMoney;

        //设置实付金额
        PayCost = previewVo.getMap().getTotalprice()-allCouponMoney;
        Spans spans= Spans.builder().text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14, getResources().getColor(R.color.goods_text_color))
                .text("实付", 14,getResources().getColor(R.color.home_tab_text_color))
                .text("￥", 12, getResources().getColor(R.color.money_color))
                .text(PayCost + "", 16,getResources().getColor(R.color.money_color)).build();
        payMoney.setText(spans);
        //设置商品列表
        goodsListAdapter=new GoodsListAdapter(this,R.layout.item_goods_list,previewVo.getResult());
        goodList.setAdapter(goodsListAdapter);
        // A service flag of 0 means the service is open. Each Pair holds a label and a code: 1
        // dine-in, 2 reserve, 3 takeout. Closed services are left out, so list positions shift and
        // the code must be read from the Pair. For example, with dine-in closed, position 0 holds
        // code 2.
        List<Pair<String, Integer>> data = new ArrayList<>();
        if (previewVo.getMap().getShopservice().getService_menu() == 0) {
            data.add(new Pair<String, Integer>("堂食", 1));
        }
        if (previewVo.getMap().getShopservice().getService_reserve() == 0) {
            data.add(new Pair<String, Integer>("预定", 2));
        }
        if (previewVo.getMap().getShopservice().getService_takeout() == 0) {
            data.add(new Pair<String, Integer>("外卖", 3));
        }
        ShopServiceMenuAdapter shopServiceMenuAdapter = new ShopServiceMenuAdapter(R.layout.item_shop_menu, data);
        shopServiceMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped entry as selected and redraws the menu so the highlight moves.
                shopServiceMenuAdapter.setmPosition(position);
                shopServiceMenuAdapter.notifyDataSetChanged();
                // Cleared first so that only the form of the chosen service stays in the footer.
                footStatus.removeAllViews();
                // With black-diamond payment the score is requested again, and its reply in
                // onPlusScore redraws the black-diamond amount. The online-price block at the end
                // of this method is skipped for PayType 6.
                if(PayType==6){
                    mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
                }
                // Chooses the mode by code, not by position. Only takeout adds the shop's
                // transport cash as travelAmount.
                switch (shopServiceMenuAdapter.getData().get(position).second) {
                    case 1:
                        travelAmount=0;
                        type = "0";
                        orderType.setText("堂食");
                        footStatus.addView(foodEatView);

                        break;
                    case 2:
                        travelAmount=0;
                        type = "1";
                        orderType.setText("预定");

                        footStatus.addView(reserveView);
                        break;
                    case 3:
                        travelAmount = previewVo.getMap().getShopservice().getTransport_cash();
                        type = "2";
                        orderType.setText("外卖");

                        footStatus.addView(outFoodView);
                        break;
                }
                // Online price including the delivery fee. For example, a total of 50, a discount
                // of 8 and a fee of 6 give 48. This text goes to money, not payMoney.
                if(PayType!=6){
                    PayCost = previewVo.getMap().getTotalprice()-allCouponMoney+travelAmount;
                    Spans spans= Spans.builder()
                            .text("实付", 14,getResources().getColor(R.color.home_tab_text_color))
                            .text("￥", 12, getResources().getColor(R.color.money_color))
                            .text(PayCost + "", 16,getResources().getColor(R.color.money_color))
                            .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t",14, getResources().getColor(R.color.goods_text_color))
                            .build();
                    money.setText(spans);
                }
            }
        });

        // merchantType must not be null, because a switch on a null String throws
        // NullPointerException. The service menu adapter is only attached in the default branch,
        // so life and medical orders never show it and type stays null for them.
        switch (merchantType) {
            case "3":
                orderType.setText("生活");
                footStatus.addView(lifeBuyView);
                break;
            case "4":
                orderType.setText("定制");
                footStatus.addView(lifeBuyView);
                break;
            case "8":
                orderType.setText("体检");
                footStatus.addView(medicalExaminationView);
                break;
            default:
                // Applies the adapter's current position, so the first service in the list becomes
                // the starting mode without a tap.
                serviceMenus.setAdapter(shopServiceMenuAdapter);
                // Needs at least one service entry in data. With every service flag non-zero the
                // list is empty and this lookup is skipped.
                if (!shopServiceMenuAdapter.getData().isEmpty())
                switch (shopServiceMenuAdapter.getData().get(shopServiceMenuAdapter.getmPosition()).second) {
                    case 1:
                        travelAmount=0;
                        type = "0";
                        orderType.setText("堂食");
                        footStatus.addView(foodEatView);
                        break;
                    case 2:
                        travelAmount=0;
                        type = "1";
                        orderType.setText("预定");
                        footStatus.addView(reserveView);
                        break;
                    case 3:
                        travelAmount = previewVo.getMap().getShopservice().getTransport_cash();
                        type = "2";
                        orderType.setText("外卖");
                        footStatus.addView(outFoodView);
                        break;
                }
                break;
        }

    }

    /**
     * Checks the account's main device every time the screen comes to the front, so Pay compares
     * against a fresh value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDevcice();
    }

    /**
     * Fills the takeout address card and sets addressId, which submitFood needs for takeout.
     * onMainThread3 takes the same event type and also writes addressId.
     */
    @BusReceiver
    public void onMainThread2(AddressVo addressVo) {
        chooseAddress.setLeftTopString(addressVo.getReciver());
        chooseAddress.setLeftBottomString(addressVo.getAddress());
        chooseAddress.setRightTopString(addressVo.getMobile());
        chooseAddress.setCenterBottomString("");
        addressId=addressVo.getId();
    }
    /**
     * Any String event is written into the desk number field, which submitFood sends for dine-in
     * orders.
     */
    @BusReceiver
    public void onMainDeskNo(String deskNo){
        desk_no.setText(deskNo);

    }

    /**
     * Receives the invoice and remark chosen on the remark screen. Type "0", "1" or "2" is mapped
     * to an invoice label; any other type leaves the label empty. The remark line is only updated
     * when the remark is not empty, so an older remark stays shown otherwise.
     */
    @BusReceiver
    public void onMainThread1(final VipOrderInvoice vipOrderInvoice){

        String  invoiceType="";
        switch (vipOrderInvoice.getType()) {
            case "0":
                invoiceType="个人发票";
                break;
            case "1":
                invoiceType="普通发票";
                break;
            case "2":
                invoiceType="增值税发票";
                break;
        }
        if(!TextUtils.isEmpty(vipOrderInvoice.getRemark())){
            remark.setRightTopString("备注:"+vipOrderInvoice.getRemark());
            remark.setRightBottomString("发票:"+invoiceType);
        }else{
            remark.setRightBottomString("发票:"+invoiceType);
        }
        // Kept so that each submit method can send the invoice and its remark.
        this.vipOrderInvoice=vipOrderInvoice;
        // A view holds one click listener, so this replaces the @OnClick handler for remark. From
        // now on the remark screen opens with the current invoice passed in.
        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(FoodOrderConfirmationActivity.this, RemarkActivity.class);
                intent1.putExtra("vipOrderInvoice",vipOrderInvoice);
                startActivity(intent1);
            }
        });
    }

    /**
     * Reacts to a chosen payment type. The result depends on whether the user is a plus member
     * (VipPlus.getUserPlus() above 0) and whether the type is 6; for non-members only the labels
     * and buttons change and PayCost keeps its old value.
     */
    @BusReceiver
    public void onMainThread(PayEvent payEvent){
        PayType=payEvent.getPayType();
        if(goodsListAdapter!=null){
            goodsListAdapter.setPayType(payEvent.getPayType());
            goodsListAdapter.notifyDataSetChanged();
        }
        // Recomputed here so that a coupon changed since the last update is included.
        allCouponMoney=activityMoney+couponMoney;
        if(VipPlus.getUserPlus()>0){
            if(payEvent.getPayType()==6) {
                //选择支付类型
               double money= travelAmount+previewVo.getMap().getTotalprice() - allCouponMoney;
               PayCost = previewVo.getMap().getTotalprice() - allCouponMoney;
               // plusVipInfoVo must have been loaded by onPlusScore, or this line dereferences
               // null.
               if(plusVipInfoVo.getPlus_scores()< money){
                   superTextView.setLeftBottomString("黑钻不足");
               }else{
                   superTextView.setLeftBottomString("剩余黑钻:"+Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
               }

               submit.setText("立即兑换");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");

                Spans spans = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text(money + "黑钻", 16, getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14,getResources().getColor(R.color.goods_text_color))
                        .build();
                this.money.setText(spans);
                Spans spans1= Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(money + "", 16,getResources().getColor(R.color.money_color))
                        .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14,getResources().getColor(R.color.goods_text_color))
                        .build();
                payMoney.setText(spans1);
                this.money.setText(spans);
                remark.setVisibility(View.GONE);

            }else{
                superTextView.setLeftBottomString("黑钻支付有机会赢取更多优惠哟！");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                submit.setText("提交订单");
                // For online payment, the price is built from the goods total minus the goods
                // discount, not from totalprice. For example, goods of 60, a goods discount of 10,
                // a fee of 6 and a discount of 8 give 48.
                PayCost = travelAmount+previewVo.getMap().getGoods_total_price()-previewVo.getMap().getDis_total_price() - allCouponMoney;
                Spans money = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16,getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + numberFormat.format(allCouponMoney), 14,getResources().getColor(R.color.goods_text_color)).build();
                this.money.setText(money);

                Spans money1 = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(PayCost + "", 16,getResources().getColor(R.color.money_color))
                        .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14,getResources().getColor(R.color.goods_text_color))
                        .build();
                payMoney.setText(money1);
                remark.setVisibility(View.VISIBLE);
            }
        }else{
            if(payEvent.getPayType()==6) {
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");
                buyCard.setVisibility(View.VISIBLE);
                buyCard.setText("去注册黑卡");
                submit.setText("立即兑换");
                remark.setVisibility(View.GONE);
            }else{
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                buyCard.setVisibility(View.VISIBLE);
                buyCard.setText("去注册黑卡");
                submit.setText("提交订单");
                remark.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * checkNotNull throws on a null presenter, so mPresenter is never set to null here.
     */
    @Override
    public void setPresenter(@NonNull OrderContract.Presenter presenter) {
        mPresenter= $Gson$Preconditions.checkNotNull(presenter);
    }



    /**
     * Handles the reply to an order submit. On success it deletes this shop's rows from the local
     * cart table. It then reads total, pay and orderNo from the nested "result" JSON string and
     * opens the payment screen that matches the current pay label.
     */
    @Override
    public void onSuccess(String s) {
       JSONObject jsonObject= JSON.parseObject(s);
        if(jsonObject.getBoolean("success")){
            DBHelper.getInstance().getCommodity().deleteInTx(loadList(String.valueOf(previewVo.getMap().getShop().getId())));
            String orderStr=jsonObject.getString("result");
            JSONObject orderJson=JSON.parseObject(orderStr);
            double total=orderJson.getDouble("total");
            double pay=orderJson.getDouble("pay");
            String orderNo=orderJson.getString("orderNo");
            Intent intent=null;
            String payName= this.payName.getText().toString().trim();
            switch (payName){
                case "在线支付":
                    intent=new Intent(FoodOrderConfirmationActivity.this, OrderPayActivity.class);
                    break;
                case "黑钻支付":
                    intent=new Intent(FoodOrderConfirmationActivity.this, BlackCardPay.class);
                    break;
            }
            // The order number, the amounts and the shop branding are passed on so the payment
            // screen can show and pay this order.
            intent.putExtra("timepass", 0);
            intent.putExtra("shop_logo", previewVo.getMap().getShop().getImg());
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("shop_name", previewVo.getMap().getShop().getShopName());
            intent.putExtra("pay",pay);
            intent.putExtra("total",total);
            startActivity(intent);

        }else{
            // Status "168" gets a shop-resting toast. Any other failure is treated as a login
            // problem and opens the login screen.
            if(TextUtils.equals("168", jsonObject.getString("status"))){
                ToastUtils.show("商家休息中");
            }else{
               startActivity(new Intent(FoodOrderConfirmationActivity.this, LoginActivity.class));
            }
        }
    }

    /**
     * After an automatic login the member score is fetched again, because an earlier request may
     * have been made without a session.
     */
    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        mPresenter.getPlusVipScore(previewVo.getMap().getShop().getId());
    }

    @Override
    public void onError() {

    }

    /**
     * Applies the member score reply. The amount here includes the delivery fee. A member level
     * above 0 makes black-diamond payment the default (PayType 6) and hides the remark row; level
     * 0 switches to online payment (PayType 0). PayCost is not changed here, and an unsuccessful
     * reply changes nothing.
     */
    @Override
    public void onPlusScore(String s) {
        JSONObject jsonObject= JSON.parseObject(s);
        boolean success=jsonObject.getBoolean("success");
        double money= previewVo.getMap().getTotalprice() - allCouponMoney+travelAmount;
        if(success){
            plusVipInfoVo=JSON.parseObject(jsonObject.getString("result"),PlusVipInfoVo.class);
            // The plus level is stored in shared preferences under "level", so other screens can
            // read it.
            Util.saveSharedPreferences(this,"level",plusVipInfoVo.getLevel_plus());
            if(plusVipInfoVo.getLevel_plus()>0){
                remark.setVisibility(View.GONE);
                PayType=6;
                // Compares the balance with the full amount including the fee. For example, scores
                // of 40 against 48 show the shortage label, but the submit button stays active,
                // and the shortage is handled again on submit.
                if(plusVipInfoVo.getPlus_scores()< money){
                    superTextView.setLeftBottomString("黑钻不足");
                }else{
                    superTextView.setLeftBottomString("剩余黑钻:"+Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                }

                submit.setText("立即兑换");
                superTextView.setLeftString("支付方式");
                payName.setText("黑钻支付");

                Spans spans = Spans.builder().text("实付", 14,getResources().getColor(R.color.home_tab_text_color))
                        .text(money + "黑钻", 16,getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + allCouponMoney + "黑钻", 14,getResources().getColor(R.color.goods_text_color))
                        .build();
                this.money.setText(spans);
            }else{
                remark.setVisibility(View.VISIBLE);
                PayType=0;
                submit.setText("提交订单");
                buyCard.setVisibility(View.VISIBLE);
                superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                superTextView.setLeftString("支付方式");
                payName.setText("在线支付");
                Spans spans1= Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                        .text("￥", 12, getResources().getColor(R.color.money_color))
                        .text(money + "", 16,getResources().getColor(R.color.money_color))
                        .text("\t\t优惠" + numberFormat.format(allCouponMoney), 14,getResources().getColor(R.color.goods_text_color))
                        .build();
                this.money.setText(spans1);
            }
        }
    }

    //条目点击事件
    @OnClick({R.id.coupon_name, R.id.remark, R.id.buy_card, R.id.submit,R.id.title})
    public void onViewClicked(View view) {
        // Click dispatch bound by ButterKnife for five views. The remark entry loses this handler
        // once onMainThread1 sets its own listener.
        switch (view.getId()) {
            case R.id.coupon_name:
                startActivity(new Intent(FoodOrderConfirmationActivity.this, CouponsActivity.class));
                break;
            case R.id.remark:
                Intent intent = new Intent(FoodOrderConfirmationActivity.this, RemarkActivity.class);
                startActivity(intent);
                break;
            case R.id.buy_card:
                // Opens the member page, passing a web address as the "url" extra.
                Intent intent1=new Intent(FoodOrderConfirmationActivity.this, MineVipPlusActivity.class);
                intent1.putExtra("url","https://www.app-host.example/VipPhone/plus/toMyPlus");
                startActivity(intent1);
                break;
            case R.id.title:
                // Opens the payment chooser with the current pay label, so it can show the present
                // choice.
                Intent intent2=new Intent(FoodOrderConfirmationActivity.this, ChoosePay.class);
                intent2.putExtra("payName",payName.getText().toString().trim());
                startActivity(intent2);
                break;
            case R.id.submit:
                // A black-card submit reads plusVipInfoVo, so onPlusScore must have succeeded once
                // before this button is pressed. A black-card order (PayType 6) is blocked by the alert
                // when plus_scores is below PayCost plus travelAmount. Any other pay type goes
                // straight to submission.
                if(PayType==6&&plusVipInfoVo.getPlus_scores()< PayCost+travelAmount){
                    Util.getAlertView(FoodOrderConfirmationActivity.this).show();
                }else{
                    // Black-diamond orders go through getStrategy, and on to Pay and plusPayCheck,
                    // before a submit method runs. Other pay types choose the submit method by
                    // merchantType: "1" and any value without a case send nothing.
                    if(PayType==6){
                        getStrategy();
                    }else{
                        switch (merchantType) {
                            case "0":
                                submitFood(type);
                                break;
                            case "1":
                                break;
                            case "3":
                                submitLife("5");
                                break;
                            case "4":
                                submitLife("5");
                                break;
                            //体检
                            case "8":
                                submitMedicalExamination("h");
                                break;
                        }
                    }

                }


                break;
        }
    }

    //优惠券点击事件
    @BusReceiver
    public void onMainThread1(CouponVo couponVo) {
        // A coupon with a shop id above 0 must belong to this shop. A shop id of 0 or less is
        // accepted for any shop.
        if(!TextUtils.equals(String.valueOf(couponVo.getShopid()), previewVo.getMap().getShop().getId())&&couponVo.getShopid()>0){
            ToastUtils.show("优惠券非当前商家,无法使用");
        }else{
            // The coupon's threshold is checked against totalprice. For example, a condition of 30
            // with a total of 50 passes, while a total of 20 only shows a toast and changes
            // nothing.
            if (previewVo.getMap().getTotalprice() >= couponVo.getCoupon_condition()) {
                couponName.setText(couponVo.getName());
                couponid = couponVo.getId();
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

                // The new price is the total minus the coupon value minus the activity. For
                // example, 50 minus 3 minus 5 gives 42, without the delivery fee.
                PayCost = previewVo.getMap().getTotalprice() - couponVo.getValue()-activityMoney;
                couponMoney=couponVo.getValue();
                allCouponMoney=activityMoney+couponMoney;
                if(VipPlus.getUserPlus()>0){
                    if(PayType==6) {
                        // Adds travelAmount back so the check matches the amount shown. The same
                        // spans go to both the money and payMoney views.
                        if(plusVipInfoVo.getPlus_scores()< PayCost+travelAmount){
                            superTextView.setLeftBottomString("黑钻不足");
                        }else{
                            superTextView.setLeftBottomString("剩余黑钻:"+Util.decimalFormat(plusVipInfoVo.getPlus_scores()));
                        }

                        submit.setText("立即兑换");
                        payName.setText("黑钻支付");
                        Spans spans = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                                .text((PayCost+travelAmount) + "黑钻", 16, getResources().getColor(R.color.money_color))
                                .text("\t\t优惠" + allCouponMoney + "黑钻", 14,getResources().getColor(R.color.goods_text_color))
                                .build();
                        money.setText(spans);
                        payMoney.setText(spans);
                    }else{
                        payName.setText("在线支付");
                        submit.setText("提交订单");
                        superTextView.setLeftBottomString("黑钻支付有机会赢取更多优惠哟！");
                        superTextView.setLeftString("支付方式");
                        payName.setText("在线支付");
                        submit.setText("提交订单");
                        // The online price is rebuilt from the goods totals plus the fee, which
                        // replaces the value just computed above.
                        PayCost = travelAmount+previewVo.getMap().getGoods_total_price()-previewVo.getMap().getDis_total_price() - allCouponMoney;
                        Spans money = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                                .text("￥", 12, getResources().getColor(R.color.money_color))
                                .text(PayCost + "", 16,getResources().getColor(R.color.money_color))
                                .text("\t\t优惠" + numberFormat.format(allCouponMoney), 14,getResources().getColor(R.color.goods_text_color)).build();
                        this.money.setText(money);

                        Spans money1 = Spans.builder().text("实付", 14, getResources().getColor(R.color.home_tab_text_color))
                                .text("￥", 12, getResources().getColor(R.color.money_color))
                                .text(PayCost + "", 16,getResources().getColor(R.color.money_color))
                                .text("优惠" + numberFormat.format(allCouponMoney) + "\t\t", 14,getResources().getColor(R.color.goods_text_color))
                                .build();
                        payMoney.setText(money1);
                        remark.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Non-members only get label changes. In the online branch the buy-card button
                    // is hidden here, while PayEvent shows it.
                    if(PayType==6) {
                        superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                        superTextView.setLeftString("支付方式");
                        payName.setText("黑钻支付");
                        buyCard.setVisibility(View.VISIBLE);
                        submit.setText("立即兑换");
                        remark.setVisibility(View.GONE);
                    }else{
                        superTextView.setLeftBottomString("成为黑卡会员,畅享更多优惠");
                        superTextView.setLeftString("支付方式");
                        payName.setText("在线支付");
                        buyCard.setVisibility(View.GONE);
                        submit.setText("提交订单");
                        remark.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastUtils.show("金额未满足条件");
            }
        }

    }
    //查看是否为主设备
    private  void  getDevcice(){
        // Asks the server for the account's main device id and stores it under "main_device". An
        // unsuccessful reply removes the key, so Pay then refuses. A network error leaves the
        // stored value as it was.
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                JSONObject jsonObject=JSON.parseObject(s);
                if(jsonObject.getBoolean("success")){
                    DeviceVo deviceVo=JSONObject.parseObject(jsonObject.getString("result"),DeviceVo.class);
                    Util.saveSharedPreferences(FoodOrderConfirmationActivity.this,"main_device",deviceVo.getDeviceid());
                }else{
                   Util.removeKeySharedPreferences(FoodOrderConfirmationActivity.this,"main_device");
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

    @Override
    protected void onDestroy() {
        // Stops Bus delivery so no handler touches the views after the activity is gone.
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }

    /**
     * The picker currently shown. It is rebuilt on each tap by initCustomTimePicker, and its
     * custom submit button calls back into it.
     */
    private TimePickerView pvCustomTime;

    //体检选择时间
    @BusReceiver
    public void onMinThread(Date date) {
        // Any Date event sets the medical-check time. submitMedicalExamination refuses to submit
        // while it is still null.
        medical_chooseDate = date;
        chooseDate.setText( Util.ToDateYearMonthHourMinute(date));
    }

    /**
     * Builds and posts a food order. The shop id comes from the shop service record, not from the
     * shop itself. The invoice and remark are added when present, and then each mode checks its
     * own fields; the first failing check shows a toast and returns without posting.
     */
    private void submitFood(String type) {
        // A shop with no service open leaves type unset.
        if (type == null) {
            ToastUtils.show("该商家暂未开通服务");
            return;
        }
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setPayType(String.valueOf(PayType));
        foodOrderVo.setType(type);
        foodOrderVo.setGoodlist(previewVo.getResult());
        if(vipOrderInvoice!=null){
            foodOrderVo.setRemark(vipOrderInvoice.getRemark());
        }
        foodOrderVo.setOrderInvoice(vipOrderInvoice);
        switch (type){
            case "0":
                // Dine-in needs a desk number, typed in or filled by onMainDeskNo.
                String deskNo=desk_no.getText().toString().trim();
                if(TextUtils.isEmpty(deskNo)){
                    ToastUtils.show("请输入桌号");
                    return;
                }
                foodOrderVo.setDeskNo(deskNo);
                break;
            case "1":
                String number=eatNumber.getText().toString().trim();
                String eatTime= time.getText().toString().trim();
                String eatName=nick_name.getText().toString().trim();
                String eatPhone=phone.getText().toString().trim();
                // Reserve fields are checked in this order: phone, party size, name, then time.
                // Only the first problem is reported.
                if(!Util.isMobileNO(eatPhone)){
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(number)){
                    ToastUtils.show("请输入就餐人数");
                    return;
                }
                if(TextUtils.isEmpty(eatName)){
                    ToastUtils.show("请输入联系人昵称");
                    return;
                }
                if(TextUtils.isEmpty(eatTime)){
                    ToastUtils.show("请输入到店时间");
                    return;
                }
                foodOrderVo.setEatName(eatName);
                // If the time text does not parse, the exception is only printed, and the order is
                // still sent without an eat time.
                try {
                    foodOrderVo.setEatTime(Util.StatToDateHourMinute(eatTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                foodOrderVo.setEatPhone(eatPhone);
                // Integer.valueOf throws NumberFormatException when the text is not a plain
                // integer.
                foodOrderVo.setEatNum(Integer.valueOf(number));
                break;
            case "2":
                // Takeout needs an address from onMainThread2, a party size and a delivery time.
                // The time text is sent as it is.
                if(addressId<0){
                    ToastUtils.show("请选择送餐地址");
                    return;
                }
                foodOrderVo.setAddress_id(addressId);

                if(TextUtils.isEmpty(out_number.getText().toString().trim())){
                    ToastUtils.show("请输入用餐人数");
                    return;
                }
                if(TextUtils.isEmpty(out_time.getText().toString().trim())){
                    ToastUtils.show("请选择送餐时间");
                    return;
                }
                foodOrderVo.setOutSendtime(out_time.getText().toString().trim());
                foodOrderVo.setOutNum(Integer.valueOf(out_number.getText().toString().trim()));
                break;
        }
        // The coupon and activity ids are only attached when non-zero, so an order without them
        // leaves these fields unset.
        if(couponid!=0){
            foodOrderVo.setCouponId(couponid);
        }
        if(activityId!=0){
            foodOrderVo.setActivity(activityId);
        }
        Log.e("json",JSON.toJSONString(foodOrderVo));
        mPresenter.SubmitFoodOrder(JSON.toJSONString(foodOrderVo));
    }

    /**
     * Adds a click listener that builds a new time picker on each tap and writes the chosen time
     * into the given view.
     */
    private void getDialog(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomTimePicker(textView);
            }
        });
    }



    //体检确定提交
    private void submitMedicalExamination(String type) {
        // Builds a medical-check order with type "h". The fields are checked in this order: phone,
        // contact name, ID number, chosen date. The object is dropped if any check fails.
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setPayType(String.valueOf(PayType));
        foodOrderVo.setType(type);
        foodOrderVo.setGoodlist(previewVo.getResult());
        if (!Util.isMobileNO(medical_contacts_phone.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(medical_contacts_name.getText().toString().trim())) {
            ToastUtils.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(idCard.getText().toString().trim())) {
            ToastUtils.show("请输入身份证号码");
            return;
        }
        if (medical_chooseDate == null) {
            ToastUtils.show("请选择体检时间");
            return;
        }
        foodOrderVo.setContacts_name(medical_contacts_name.getText().toString().trim());
        foodOrderVo.setContacts_phone(medical_contacts_phone.getText().toString().trim());
        foodOrderVo.setIdcard(idCard.getText().toString().trim());
        // The date chosen through onMinThread is formatted with the same helper the time picker
        // uses.
        foodOrderVo.setReserve_time(Util.StatToDateHourMinute(medical_chooseDate));
        if(vipOrderInvoice!=null){
            foodOrderVo.setRemark(vipOrderInvoice.getRemark());
        }
        foodOrderVo.setOrderInvoice(vipOrderInvoice);
        if(couponid!=0){
            foodOrderVo.setCouponId(couponid);
        }
        if(activityId!=0){
            foodOrderVo.setActivity(activityId);
        }
        Log.e("json", JSON.toJSONString(foodOrderVo));
        mPresenter.SubmitLifeOrder(JSON.toJSONString(foodOrderVo));
    }


    /**
     * Builds a life order. With extract "2" the contacts come from the pickup form. Otherwise it
     * needs an address, and the contacts come from the receiver and mobile stored by
     * onMainThread3.
     */
    private void submitLife(String type) {
        FoodOrderVo foodOrderVo = new FoodOrderVo();
        foodOrderVo.setShopId(previewVo.getMap().getShopservice().getId());
        foodOrderVo.setPayType(String.valueOf(PayType));
        foodOrderVo.setType(type);
        foodOrderVo.setGoodlist(previewVo.getResult());
        if(extract.equals("2")){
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
        }else{
            if(addressId<0){
                ToastUtils.show("请选择收货地址");
                return;
            }
            foodOrderVo.setAddress_id(addressId);

            foodOrderVo.setContacts_name(contractName);
            foodOrderVo.setContacts_phone(contractMobile);
        }
        if(vipOrderInvoice!=null){
            foodOrderVo.setRemark(vipOrderInvoice.getRemark());
        }
        foodOrderVo.setOrderInvoice(vipOrderInvoice);
        // Sends the fulfilment mode as it is: "2" pickup, "3" delivery.
        foodOrderVo.setExpress_type(extract);
        if(extract.equals("2")){
            foodOrderVo.setContacts_name(contacts_name.getText().toString().trim());
            foodOrderVo.setContacts_phone(contacts_phone.getText().toString().trim());
        }
        if(couponid!=0){
            foodOrderVo.setCouponId(couponid);
        }
        if(activityId!=0){
            foodOrderVo.setActivity(activityId);
        }
        Log.e("json",JSON.toJSONString(foodOrderVo));
        mPresenter.SubmitLifeOrder(JSON.toJSONString(foodOrderVo));
    }

    /**
     * Returns the local cart rows whose SHOP_ID equals the given id; onSuccess deletes them after
     * a successful order.
     */
    private List<CommodityEntity> loadList(String shop_id) {
        List<CommodityEntity> commodities = DBHelper.getInstance().getCommodity().queryRaw("where SHOP_ID=?", shop_id);
        return commodities;
    }

    /**
     * Joins the city, district and snippet with no separator and puts the cursor at the end.
     */
    @BusReceiver
    public void onMainThread(PoiItem poiItem) {
        address_detail.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        address_detail.setSelection(address_detail.getText().toString().trim().length());
    }

    @BusReceiver
    public void onMainThread(Tip tip) {
        address_detail.setText(tip.getDistrict() + tip.getAddress() + tip.getName());
        address_detail.setSelection(address_detail.getText().toString().trim().length());
    }

    /**
     * Receiver name and mobile from the last delivery address, sent by submitLife when extract is
     * not "2".
     */
    private String contractName;
    private String contractMobile;
    //商家配送选择收货地址后的回调
    @BusReceiver
    public void onMainThread3(AddressVo addressVo) {
        // Shows the chosen address on the delivery card and changes the prompt to pick another
        // one. It also sets addressId, which submitLife needs.
        mTitle.setText("选择其他地址");
        choose_address.setVisibility(View.VISIBLE);
        choose_address.setCenterTopString(addressVo.getReciver());
        choose_address.setCenterString(addressVo.getMobile());
        choose_address.setCenterBottomString(addressVo.getPro_name() + addressVo.getCity_name() + addressVo.getArea_name() + addressVo.getAddress_detail());
        addressId=addressVo.getId();
        contractName=addressVo.getReciver();
        contractMobile=addressVo.getMobile();
    }

    /**
     * Asks the server how much black-card money was spent today at this shop and how many such
     * orders were placed. The answer decides whether a confirmation dialog goes in front of the
     * submission. If the response is not a success, or the request fails, nothing is submitted and
     * a toast is shown.
     */
    private void plusPayCheck(String shopId, final double payCost){
        Map<String, Object> map=new HashMap<>();
        map.put("shopid",shopId);
        map.put("money",payCost);
        RetrofitManager.getInstance().post("order/plusPayCheck", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("请求失败,请稍后重试");
            }

            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject= JSON.parseObject(response);
                if(jsonObject.getBoolean("success")){
                    JSONObject result=JSONObject.parseObject(jsonObject.getString("result"));
                    double plusPayMoney=result.getDouble("plusPayMoney");
                    int orderCount=result.getInteger("orderCount");
                    // Four cases: both over 5000 and more than 2 orders shows the amount warning;
                    // only the count over 2 shows the count warning; only the amount over 5000
                    // shows the amount warning. For example, 6000 and 3 orders gives the amount
                    // warning, while 4000 and 1 order submits straight away.
                    if(plusPayMoney>5000&&orderCount>2){
                        // The left button ("continue") submits using the same merchantType
                        // dispatch as the submit button. The right button only closes the dialog.
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                switch (merchantType) {
                                    case "0":
                                        submitFood(type);
                                        break;
                                    case "1":
                                        break;
                                    case "3":
                                        submitLife("5");
                                        break;
                                    case "4":
                                        submitLife("5");
                                        break;
                                    //体检
                                    case "8":
                                        submitMedicalExamination("h");
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }else if(orderCount>2){
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻消费次数已大于2次,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                switch (merchantType) {
                                    case "0":
                                        submitFood(type);
                                        break;
                                    case "1":
                                        break;
                                    case "3":
                                        submitLife("5");
                                        break;
                                    case "4":
                                        submitLife("5");
                                        break;
                                    //体检
                                    case "8":
                                        submitMedicalExamination("h");
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }else if(plusPayMoney>5000){
                        final CircleSystemDialog dialog = CircleSystemDialog.getInstance("您今日在本店使用黑钻的累计额度已大于5000,为了保证您的账户安全,请保留消费凭证(包括但不限于消费记录、纸质 票据、消费底单、场景模式取证等),平台将会在60个工作日内进行核查。", "继续", "取消");
                        dialog.show(getSupportFragmentManager(), "circleSystemDialog");
                        dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                            @Override
                            public void onRightMenuListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftMenuListener() {
                                switch (merchantType) {
                                    case "0":
                                        submitFood(type);
                                        break;
                                    case "1":
                                        break;
                                    case "3":
                                        submitLife("5");
                                        break;
                                    case "4":
                                        submitLife("5");
                                        break;
                                    //体检
                                    case "8":
                                        submitMedicalExamination("h");
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }else{
                        switch (merchantType) {
                            case "0":
                                submitFood(type);
                                break;
                            case "1":
                                break;
                            case "3":
                                submitLife("5");
                                break;
                            case "4":
                                submitLife("5");
                                break;
                            //体检
                            case "8":
                                submitMedicalExamination("h");
                                break;
                        }
                    }
                } else {
                    ToastUtils.show("请求失败,请稍后重试");
                }
            }
        });
    }
    /**
     * Black-diamond orders are only allowed from the account's main device. The ANDROID_ID is
     * compared with the value saved by getDevcice, and a missing stored value never matches a real
     * id. When they match, the shop id and PayCost go to plusPayCheck.
     */
    private void Pay() {
       String deviceId= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID );
       String mainDevice=Util.getSharedPreferences(FoodOrderConfirmationActivity.this,"main_device");
       if(TextUtils.equals(deviceId,mainDevice)){
           plusPayCheck(previewVo.getMap().getShop().getId(),PayCost);
       }else{
           ToastUtils.show("当前设备非主设备,无法下单");
       }
    }
    /**
     * Shows a bottom dialog for picking month, day, hour and minute, and writes the choice into
     * the given view in the same hour-minute format the submit methods parse. The year is hidden
     * in the wheels and shown in the custom layout's text view instead.
     */
    private void initCustomTimePicker(final TextView chooseDate) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(selectedDate.YEAR), selectedDate.get(selectedDate.DAY_OF_MONTH),
                selectedDate.get(selectedDate.DAY_OF_YEAR), selectedDate.get(selectedDate.HOUR_OF_DAY), selectedDate.get(selectedDate.MINUTE));
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(FoodOrderConfirmationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Fires when returnData is called by the custom submit button below.
                chooseDate.setText(Util.StatToDateHourMinute(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.submit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.year_text_view);
                        ivCancel.setText(String.valueOf(selectedDate.get(Calendar.YEAR)));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel values to onTimeSelect, and the
                                // dialog is then closed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setBgColor(Color.TRANSPARENT)
                .setDividerColor(ContextCompat.getColor(FoodOrderConfirmationActivity.this, R.color.goods_text_color))
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 40, 40, 40, 40, -40)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .build();
        // With isDialog(true) the picker lives in a dialog. The container gets 50px side margins
        // and sits at the bottom with a slide animation.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 50;
            params.rightMargin = 50;
            params.bottomMargin = 10;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvCustomTime.show();


    }
    /**
     * Fetches the black-card strategy before a black-diamond payment. A failed request does
     * nothing, so the submit stops silently. An unsuccessful reply goes straight to Pay.
     */
    private void getStrategy(){
        RetrofitManager.getInstance().post("secondBlackCard/getStrategy", new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String response) throws Exception {
                final JSONObject jsonObject= JSON.parseObject(response);
                if(jsonObject.getBoolean("success")){
                    TaskIdVo taskIdVo= JSONObject.parseObject(jsonObject.getString("result"),TaskIdVo.class);
                    JSONObject map=JSONObject.parseObject(jsonObject.getString("map"));
                    // Without a "map" object, task ids "4", "5" and "6" first show a warning that
                    // the order cannot be refunded, and the left button ("go to pay") continues to
                    // Pay. Any other task id pays at once.
                    if(map==null){
                        if(taskIdVo.getTask_id().equals("4")||taskIdVo.getTask_id().equals("5")
                                ||taskIdVo.getTask_id().equals("6")){
                            CircleSystemDialog dialog=CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款","去支付","取消");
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
                        }else{
                            Pay();
                        }
                    }else{
                        DirectVo direct= JSONObject.parseObject(map.getString("direct"),DirectVo.class);
                        // With a "map" object the warning shows for tasks "4" and "5", for task
                        // "6" only when its flag is "1", or when the direct entry has flag "1" and
                        // its pay shop is this shop. For example, task "6" with flag "0" and no
                        // matching direct entry goes straight to Pay.
                        if(taskIdVo.getTask_id().equals("4")||taskIdVo.getTask_id().equals("5")
                                ||(taskIdVo.getTask_id().equals("6")&&taskIdVo.getFlag().equals("1"))
                                ||(direct!=null&&direct.getFlag().equals("1")&&previewVo.getMap().getShop().getId().equals(direct.getPay_shopid()))){
                            CircleSystemDialog dialog=CircleSystemDialog.getInstance("此订单为黑卡任务消费订单,根据区块链规则,订单提交之后无法申请退款","去支付","取消");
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

                        }else{
                            Pay();
                        }
                    }
                }else{
                    Pay();
                }
            }
        });
    }
}
