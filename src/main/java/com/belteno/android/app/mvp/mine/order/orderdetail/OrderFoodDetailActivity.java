/*
 * Shows the full detail of one order whose number arrives in the "order_no" intent extra, and
 * offers the actions allowed in its current state. onCreate sets up the lists and asks the
 * presenter for the detail. The JSON answer reaches onSuccess, which fills in the amount line,
 * status icon and text, the two action buttons, a block of rows that depends on the order type,
 * and a payment summary. A network reconnect, three bus events and a successful onConfigSuccess
 * each request the detail again, and every redraw replaces adapters and click listeners. A payment
 * countdown is kept in leftTimeMap so that it can be cancelled before each redraw and in
 * onDestroy.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.Coupon;
import com.belteno.android.app.bus.CommentOrderEvent;
import com.belteno.android.app.bus.OrderCancelBus;
import com.belteno.android.app.bus.TimeDownEvent;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.ExtractCouponDialog;
import com.belteno.android.app.dialog.ZxingDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.comment.LookCommentOrder;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.GoodsListAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.adapter.OrderBaseInfo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.FoodOrderVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.TextViewTimeCountUtil;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.CSSTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of OrderDetailContract. No line in this class assigns mPresenter except
 * setPresenter, yet onCreate calls mPresenter right after new OrderDetailPresenter(this), so that
 * construction must already have set the presenter.
 */
public class OrderFoodDetailActivity  extends BaseActivity<OrderDetailContract.Presenter> implements OrderDetailContract.View {
    private LayoutInflater layoutInflater;
    /**
     * Read once in onCreate and reused by every refresh path: reconnect, the bus receivers and
     * onConfigSuccess.
     */
    private String orderNo;
    /**
     * Wraps scrollView to switch between loading, error and content states; onNetworkConnected
     * calls it without a null check, so it must be assigned before network callbacks arrive.
     */
    private LoadingLayout mLoadingLayout;

    @BindView(R.id.pay_money)
    CSSTextView payMoney;
    @BindView(R.id.merchant_name)
    SuperTextView merchantName;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.order_base_info)
    MaxRecyclerView orderBaseInfo;
    @BindView(R.id.contract_merchant)
    RadiusTextView contract_merchant;
    @BindView(R.id.order_info)
    MaxRecyclerView orderInfo;
    @BindView(R.id.coupon_name)
    SuperTextView couponName;
    @BindView(R.id.activity)
    SuperTextView activity;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.menu1)
    RadiusTextView menu1;
    @BindView(R.id.menu2)
    RadiusTextView menu2;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Currency formatter for the default locale, capped at two decimals; for example 3.456 is
     * rounded to 3.46 (HALF_EVEN by default) before the currency symbol is added.
     */
    private NumberFormat numberFormat;
    /**
     * Only orderStatus is used as a key in this class, so the map holds at most one countdown; it
     * is kept so that the running timer can be cancelled.
     */
    private Map<TextView, TextViewTimeCountUtil> leftTimeMap=new HashMap<>();
    @BindView(R.id.icon_order_status)
    ImageView iconOrderStatus;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    /**
     * Holds the last coupon dialog; each successful extraction replaces it with a new one.
     */
    private ExtractCouponDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // The loading layout is built around the scroll view so that error and content states
        // cover the whole detail body.
        mLoadingLayout = getLayout(scrollView);
        getNoNetLayoutView(mLoadingLayout);
        layoutInflater=LayoutInflater.from(this);
        // Creating the presenter is what makes mPresenter usable for the request at the end of
        // this method.
        new OrderDetailPresenter(this);
      numberFormat = NumberFormat.getCurrencyInstance();
      // 设置数的小数部分所允许的最大位数
        numberFormat.setMaximumFractionDigits(2);
        // The three lists sit inside one ScrollView; turning off nested scrolling makes them move
        // with the outer view instead of taking the fling themselves.
        goodList.setNestedScrollingEnabled(false);
        orderBaseInfo.setNestedScrollingEnabled(false);
        orderInfo.setNestedScrollingEnabled(false);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Layout managers are set here once, because onSuccess only swaps adapters on each
        // refresh.
        orderInfo.setLayoutManager(new LinearLayoutManager(this));
        orderInfo.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        orderBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        orderBaseInfo.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        goodList.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is missing, orderNo stays null and is passed to the presenter as it is.
        orderNo=getIntent().getStringExtra("order_no");
        toolbarTitle.setText("订单详情");
       // First request; the result is drawn in onSuccess.
       mPresenter.getOrderDetail(orderNo);
    }
    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        ToastUtils.show("无网络");
        // Checks for null, unlike onNetworkConnected, before showing the error state.
        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the connection comes back, hides the error state and loads the detail again.
        super.onNetworkConnected(type);
        mLoadingLayout.showContent();
        mPresenter.getOrderDetail(orderNo);
    }
    @Override
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException for a null presenter, so the field never
        // silently becomes null here.
        mPresenter= $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }

    /**
     * The framework calls this during setContentView, so the loading indicator appears in onCreate
     * even before ButterKnife binds the views.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        showLoadding();
    }

    /**
     * When a TimeDownEvent is received, the detail is reloaded so that the status reflects the
     * server's view.
     */
    @BusReceiver
    public void onMainThread(TimeDownEvent event){
        mPresenter.getOrderDetail(orderNo);
    }

    /**
     * When an order is cancelled, the detail is reloaded so that the buttons and status match the
     * new state.
     */
    @BusReceiver
    public void onMain(OrderCancelBus bus){
        mPresenter.getOrderDetail(orderNo);
    }

    /**
     * When a comment is posted, the detail is reloaded; flag "8" then shows the view-comment
     * button.
     */
    @BusReceiver
    public void onMAIN(CommentOrderEvent event){
        mPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onSuccess(String result) {
        // getBoolean returns a Boolean; assigning it to a primitive throws a NullPointerException
        // if "success" is absent.
        JSONObject jsonObject= JSON.parseObject(result);
        boolean success=jsonObject.getBoolean("success");
        // Cancels the previous countdown before redrawing, so that an old timer never keeps
        // writing to orderStatus alongside a new one.
        TextViewTimeCountUtil counter=leftTimeMap.get(orderStatus);
        if (counter!=null) {
            counter.cancel();
        }
        if (success) {
            // The rest of the method runs only on success; a false result leaves the previous
            // screen untouched.
            FoodOrderVo foodOrderVo = JSONObject.parseObject(jsonObject.getString("result"), FoodOrderVo.class);
            //设置金额显示
            if (foodOrderVo.getPayType().equals("6")) {
                //设置积分订单
                String str1="优惠"+(foodOrderVo.getActivity_money()+foodOrderVo.getCoupon_value())+"积分"+"\t\t";
                // Pay type "6" is a points order: the discount (activity plus coupon value) and
                // the paid amount are concatenated as raw numbers with the points suffix, without
                // currency formatting.
                String str2=foodOrderVo.getPay()+"积分";
                // The text is built from three pieces: discount, the tab-wrapped paid label and
                // the amount. Each setTextArr call looks up one of those substrings, so the pieces
                // must appear verbatim in the text to be styled.
                payMoney.setText(str1 + "\t实付\t" + str2);
                //优惠
                payMoney.setTextArrColor(str1, getResources().getColor(R.color.goods_text_color));
                payMoney.setTextArrSize(str1, 12);
                //实付
                payMoney.setTextArrColor("\t实付\t", getResources().getColor(R.color.home_tab_text_color));
                payMoney.setTextArrSize("\t实付\t", 14);
                //实付
                payMoney.setTextArrColor(str2, getResources().getColor(R.color.money_color));
                payMoney.setTextArrSize(str2, 14);
                payMoney.setTextArrStyle(str2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                //设置现金订单
                String str1="优惠"+numberFormat.format(foodOrderVo.getActivity_money()+foodOrderVo.getCoupon_value())+"\t\t";
                // Cash branch: both amounts go through numberFormat; for example a pay of 25.5
                // becomes a currency string with at most two decimals, such as ¥25.50 under a
                // Chinese locale.
                String str2=numberFormat.format(foodOrderVo.getPay());
                payMoney.setText(str1 + "\t实付\t" + str2);
                //优惠
                payMoney.setTextArrColor(str1, getResources().getColor(R.color.goods_text_color));
                payMoney.setTextArrSize(str1, 12);
                //实付
                payMoney.setTextArrColor("\t实付\t", getResources().getColor(R.color.home_tab_text_color));
                payMoney.setTextArrSize("\t实付\t", 14);
                //实付
                payMoney.setTextArrColor(str2, getResources().getColor(R.color.money_color));
                payMoney.setTextArrSize(str2, 14);
                payMoney.setTextArrStyle(str2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //设置活动信息
            if (TextUtils.isEmpty(foodOrderVo.getActivityName())){
                activity.setVisibility(View.GONE);
            }else {
                activity.setRightString(foodOrderVo.getActivityName());
            }
            //联系商家
            contract_merchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the shop number already filled in, and the
                    // user still has to press call.
                    Intent intent=new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+foodOrderVo.getShop_mobile()));
                    startActivity(intent);
                }
            });
            //设置优惠券信息
            if (TextUtils.isEmpty(foodOrderVo.getCoupon_name())){
                couponName.setVisibility(View.GONE);
            }else {
                couponName.setRightString(foodOrderVo.getCoupon_name());}
            //设置商品列表
            GoodsListAdapter goodlist=new GoodsListAdapter(this,R.layout.item_goods_list,foodOrderVo.getGoodlist());
            goodList.setAdapter(goodlist);
            //根据订单状态设置图标
            if (foodOrderVo.getFlag().equals("a")||foodOrderVo.getFlag().equals("d")){
                // Flags "a" and "d" (cancelled) get the error icon and all others the success
                // icon; flag "0" and order type "c" overwrite this further down.
                iconOrderStatus.setBackgroundResource(R.mipmap.ic_order_status_error);
            }else {
                iconOrderStatus.setBackgroundResource(R.mipmap.icon_order_success);
            }
            merchantName.setLeftString(foodOrderVo.getShop_name());
            if (foodOrderVo.getFlag().equals("0")){
                //是否过期
                boolean isTime=Long.valueOf((System.currentTimeMillis()-foodOrderVo.getCreateTime().getTime())/(60*1000))<15;
                if (isTime){
                    // The remaining seconds come from the server's elapsed value, not from the
                    // local clock used above. For example, a timepass of 300 leaves 600 s, so the
                    // timer counts down 600000 ms in 1000 ms ticks on orderStatus.
                    long valueCounter=(15*60)-foodOrderVo.getTimepass();
                    TextViewTimeCountUtil countUtil=new TextViewTimeCountUtil(valueCounter*1000,1000,orderStatus);
                    countUtil.start();
                    reason.setText("订单等待支付");
                    // Stored so that the next onSuccess or onDestroy can cancel it.
                    leftTimeMap.put(orderStatus,countUtil);
                }else {
                    orderStatus.setText("支付超时");
                    reason.setText("原因:支付超时,未及时支付");
                }
                // For pending orders, the icon is always set to the cancel icon, whether or not
                // time is left.
                iconOrderStatus.setBackgroundResource(R.mipmap.icon_order_cancel);
            } else if (foodOrderVo.getFlag().equals("a")){
                orderStatus.setText("订单取消");
                // Shows the raw remark first; for flag "a" the switch below replaces the known
                // codes "0" to "3" with readable reasons.
                reason.setText(foodOrderVo.getFlag_change_remark());
            }else if (foodOrderVo.getFlag().equals("d")){
                orderStatus.setText("订单取消");
                reason.setText(foodOrderVo.getFlag_change_remark());
            } else {
                orderStatus.setText("支付成功");
            }
                // Sets the two button labels by order flag. The labels alone decide what a click
                // does in the listener loop below, so changing a label changes the action. Flags
                // not listed here keep whatever labels the layout or an earlier refresh left.
                switch (foodOrderVo.getFlag()){
                    case "0" :
                        //待支付
                        menu1.setText("去支付");
                        menu2.setText("取消订单");
                        break;
                    case "1":
                        // getOrderType picks labels by order type; the reason set right after
                        // replaces any reason written inside it.
                        getOrderType(foodOrderVo,menuLayout);
                        reason.setText("待确认");
                        break;
                    case "2":
                        getOrderType(foodOrderVo,menuLayout);
                        reason.setText("商家接单");
                        break;
                    case "3":
                        //配送中
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        reason.setText("配送中");
                        break;
                    case "4":
                        //待上菜
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        reason.setText("待上菜");
                        break;
                    case "5":
                        menu2.setText("抽取优惠");
                        reason.setText("配送完成");
                        break;
                    case "6":
                        menu2.setText("抽取优惠");
                        menu1.setText("用户确认");
                        break;
                    case "7":
                        //待评价
                        menu2.setText("抽取优惠");
                        menu1.setText("去评价");
                        reason.setText("待评价");
                        break;
                    case "8":
                        //已评价或评价失效
                        menu2.setText("抽取优惠");
                        // A positive comment id means a comment exists, so the user can open it;
                        // otherwise the first button is hidden.
                        if (foodOrderVo.getComment_id()>0){
                            reason.setText("已评价");
                            menu1.setText("去查看");
                        }else {
                            reason.setText("未评价,已失效");
                            menu1.setVisibility(View.GONE);
                        }
                        break;
                    case "9":
                        menu2.setText("抽取优惠");
                        menu1.setText("预定码");
                        reason.setText("等待商户扫码");
                        break;
                    case "a":
                        //显示取消理由
                        menuLayout.setVisibility(View.GONE);
                            switch (foodOrderVo.getFlag_change_remark()) {
                                case "0":
                                    reason.setText("理由:我想重新点");
                                    break;
                                case "1":
                                    reason.setText("理由:我不想买了");
                                    break;
                                case "2":
                                    reason.setText("理由:我临时有事 ");
                                    break;
                                case "3":
                                    reason.setText("理由:其他原因");
                                    break;
                                default:
                                    break;
                            }
                            break;
                    case "b":
                        // Flag "b" offers only a refund, so the second button is hidden.
                        menu1.setText("申请退款");
                        menu2.setVisibility(View.GONE);
                        break;
                    case "c":
                        menuLayout.setVisibility(View.GONE);
                        break;
                    case "d":
                        menuLayout.setVisibility(View.GONE);
                        break;
                    case "e":
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        break;
                    case "f":
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        break;
                    case "g":
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        break;
                    case "h":
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        break;
                    case "i":
                        menu1.setText("用户确认");
                        menu2.setText("抽取优惠");
                        break;
                    case "j":
                        menuLayout.setVisibility(View.GONE);
                        break;
                }

            // Each RadiusTextView in the menu row gets a new listener on every refresh, which
            // replaces the old one. The listener reads the label at click time and trims it, so
            // any label without a case below does nothing.
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                if (menuLayout.getChildAt(i) instanceof RadiusTextView) {
                    RadiusTextView menu = (RadiusTextView) menuLayout.getChildAt(i);
                    menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (menu.getText().toString().trim()) {
                                case "抽取优惠":
                                    extractCoupon(foodOrderVo.getOrderNo());
                                    break;
                                case "取消订单":
                                   // The cancel screen expects the key "orderno", which differs
                                   // from the "order_no" key this activity reads.
                                   Intent cancelOrderIntent=new Intent(OrderFoodDetailActivity.this,UserCancelOrder.class);
                                   cancelOrderIntent.putExtra("orderno",foodOrderVo.getOrderNo());
                                   startActivity(cancelOrderIntent);
                                    break;
                                case "预定码":
                                    getZxingImage(foodOrderVo.getOrderNo(),foodOrderVo.getShop_img());
                                    break;
                                case "用户确认":
                                    // Sends the order id, not the order number, as a string.
                                    mPresenter.ConfirmGetGoods(String.valueOf(foodOrderVo.getId()));
                                    break;
                                case "去支付":
                                    Intent intent;
                                    // Points orders (pay type "6") go to the points payment
                                    // screen; every other pay type goes to the general payment
                                    // screen.
                                    if (foodOrderVo.getPayType().equals("6")) {
                                         intent=new Intent(OrderFoodDetailActivity.this, BlackCardPay.class);
                                    }else {
                                         intent=new Intent(OrderFoodDetailActivity.this,OrderPayActivity.class);
                                    }
                                    intent.putExtra("orderNo",foodOrderVo.getOrderNo());
                                    intent.putExtra("shop_name",foodOrderVo.getShop_name());
                                    intent.putExtra("shop_logo",foodOrderVo.getShop_img());
                                    // Elapsed seconds since creation, measured on the local clock;
                                    // for example, an order created 5 minutes ago passes 300.
                                    intent.putExtra("timepass",((System.currentTimeMillis()-foodOrderVo.getCreateTime().getTime())/1000));
                                    intent.putExtra("pay",foodOrderVo.getPay());
                                    intent.putExtra("total",foodOrderVo.getTotal());
                                    startActivity(intent);
                                    break;
                                case "去评价":
                                    Intent deComment=new Intent(OrderFoodDetailActivity.this,CommentOrderActivity.class);
                                    deComment.putExtra("orderno",foodOrderVo.getOrderNo());
                                    startActivity(deComment);
                                    break;
                                case "去查看":
                                    Intent lookCommentOrder=new Intent(OrderFoodDetailActivity.this,LookCommentOrder.class);
                                    lookCommentOrder.putExtra("orderno",foodOrderVo.getOrderNo());
                                    startActivity(lookCommentOrder);
                                    break;
                                case "申请退款":
                                   //退款
                                    Util.userRedirectRefund(foodOrderVo.getOrderNo());
                                    break;
                            }
                        }
                    });
                }
            }
            // invoiceType is only filled in the branch with no invoice type; the other branches
            // write the title directly.
            String invoiceType="";
            OrderInfo invoiceData=null;
            // Without an invoice object, invoiceData stays null and addInvoice adds nothing. An
            // empty type gives a remark-only row. Type codes other than "0", "1" and "2" leave
            // invoiceData null.
            if (foodOrderVo.getOrderInvoice()!=null) {
                //未指定发票类型时只显示备注
                if (TextUtils.isEmpty(foodOrderVo.getOrderInvoice().getType())){
                    invoiceType = "备注/发票";
                    invoiceData = new OrderInfo(invoiceType,"备注:"+foodOrderVo.getRemark());
                } else {
                    //0=个人发票 1=普通发票 2=增值税发票
                    switch (foodOrderVo.getOrderInvoice().getType()) {
                        case "0":
                            invoiceData = new OrderInfo("备注/发票", "备注:" + foodOrderVo.getRemark() + "\n个人发票:\n姓名:" + foodOrderVo.getOrderInvoice().getName() + "\n联系电话:" + foodOrderVo.getOrderInvoice().getMobile());
                            break;
                        case "1":
                            invoiceData = new OrderInfo("备注/发票", "备注:" + foodOrderVo.getRemark() + "\n普通发票:\n企业名称:" + foodOrderVo.getOrderInvoice().getCompany() + "\n税号:" + foodOrderVo.getOrderInvoice().getDutyParagraph());
                            break;
                        case "2":
                            invoiceData = new OrderInfo("备注/发票", "备注:" + foodOrderVo.getRemark() + "\n增值税发票:\n公司名称:" + foodOrderVo.getOrderInvoice().getCompany() + "\n税号:" + foodOrderVo.getOrderInvoice().getDutyParagraph() + "\n开户行:" +
                                    foodOrderVo.getOrderInvoice().getBank() + "\n开户账号:" + foodOrderVo.getOrderInvoice().getBankAccount() + "\n公司地址:" + foodOrderVo.getOrderInvoice().getCompanyAddress() + "\n公司电话:" + foodOrderVo.getOrderInvoice().getCompanyPhone());
                            break;
                    }
                }
            }
            // Shared by the hotel and phone-booking cases, which both format a timestamp into it.
            String arrivetime;
            // Builds the order-type-specific rows and ends each case with the invoice row through
            // addInvoice. Types with no case here, such as "4" or "7", keep whatever adapter
            // orderInfo already had.
            switch (foodOrderVo.getType()){
                case "0" :
                    //0：堂食
                    List<OrderInfo> menulist = new ArrayList<>();
                    addInvoice(foodOrderVo, menulist,invoiceData);
                    OrderBaseInfo adapterTwo = new OrderBaseInfo(R.layout.item_order_base, menulist);
                    orderInfo.setAdapter(adapterTwo);
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(堂食)");
                    break;
                case "1":
                    //1:预定
                    List<OrderInfo> orede = new ArrayList<>();
                    orede.add(new OrderInfo("用餐人数", String.valueOf(foodOrderVo.getEatNum())));
                    orede.add(new OrderInfo("用餐时间", Util.StampToDate(foodOrderVo.getEatTime())));
                    orede.add(new OrderInfo("联系人", foodOrderVo.getEatName()));
                    orede.add(new OrderInfo("联系人手机", foodOrderVo.getEatPhone()));
                    // Any parking value other than "0" is shown as "parking needed".
                    orede.add(new OrderInfo("车位预留", foodOrderVo.getIsParking().equals("0") ? "不需要预留" : "需要预留"));
                    addInvoice(foodOrderVo, orede,invoiceData);
                    OrderBaseInfo baseTwo = new OrderBaseInfo(R.layout.item_order_base, orede);
                    orderInfo.setAdapter(baseTwo);
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(预定)");
                    break;
                case "2":
                    //2：外卖
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(外卖)");
                    List<OrderInfo> list= new ArrayList<>();
                    list.add(new OrderInfo("用餐人数", String.valueOf(foodOrderVo.getOutNum())));
                    list.add(new OrderInfo("送餐时间", foodOrderVo.getOutSendtime()));
                    list.add(new OrderInfo("配送费", numberFormat.format(foodOrderVo.getTransport_cash())));
                    addInvoice(foodOrderVo, list,invoiceData);
                    OrderBaseInfo orderBaseTwo=new OrderBaseInfo(R.layout.item_order_base,list);
                    // Inflated with a null parent, so the root layout params from the header XML
                    // are not applied.
                    View view=layoutInflater.inflate(R.layout.item_take_out_food_header,null);
                    orderBaseTwo.addHeaderView(view);
                    SuperTextView superTextView= (SuperTextView) view.findViewById(R.id.address_detail);
                    superTextView.setLeftTopString(foodOrderVo.getOutName());
                    superTextView.setLeftBottomString(foodOrderVo.getOutAddress());
                    superTextView.setRightTopString(foodOrderVo.getOutPhone());
                    // Clears the center-bottom text so that no text from the header layout is
                    // shown there.
                    superTextView.setCenterBottomString("");
                    orderInfo.setAdapter(orderBaseTwo);
                    break;
                case "3":
                    //3：酒店
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(酒店)");
                    List<OrderInfo> po = new ArrayList<>();
                    po.add(new OrderInfo("入住人数", String.valueOf(foodOrderVo.getLive_num())));
                    arrivetime = Util.StampToDate(foodOrderVo.getArrive_time());
                    po.add(new OrderInfo("到店时间", arrivetime));
                    po.add(new OrderInfo("联系人", foodOrderVo.getLive_name()));
                    po.add(new OrderInfo("联系人手机", foodOrderVo.getLive_mobile()));
                    po.add(new OrderInfo("车位预留", foodOrderVo.getIsParking().equals("0") ? "不需要预留" : "需要预留"));
                    addInvoice(foodOrderVo, po,invoiceData);
                    OrderBaseInfo info = new OrderBaseInfo(R.layout.item_order_base, po);
                    orderInfo.setAdapter(info);
                    break;
                case "5":
                    //5：生活
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(生活)");
                    List<OrderInfo> crs = new ArrayList<>();
                    crs.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    crs.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    addInvoice(foodOrderVo, crs,invoiceData);
                    OrderBaseInfo base = new OrderBaseInfo(R.layout.item_order_base, crs);
                    orderInfo.setAdapter(base);
                    break;
                case "6":
                    //6：定制
                    merchantName.setLeftString(foodOrderVo.getShop_name()+"──(定制)");
                    List<OrderInfo> orderInfoList = new ArrayList<>();
                    orderInfoList.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    orderInfoList.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    addInvoice(foodOrderVo, orderInfoList,invoiceData);
                    Log.e("json",JSON.toJSONString(orderInfoList));
                    OrderBaseInfo adapter = new OrderBaseInfo(R.layout.item_order_base, orderInfoList);
                    orderInfo.setAdapter(adapter);
                    break;
                case "b":
                    //b：代驾
                    List<OrderInfo> infoList = new ArrayList<>();
                    //车辆信息 name(车型)，提车地址 ，联系人，联系人手机,服务时间
                    String carTitle="";
                    // Maps car-type codes "1" to "15" to names; any other code leaves carTitle
                    // empty, so the row reads as the car name followed by "()".
                    switch (foodOrderVo.getCar_type()) {
                        case "1":
                            carTitle="微型车";
                            break;
                        case "2":
                            carTitle="小型车";
                            break;
                        case "3":
                            carTitle="紧凑型车";
                            break;
                        case "4":
                            carTitle="中型车";
                            break;
                        case "5":
                            carTitle="中大型车";
                            break;
                        case "6":
                            carTitle="小型SUV";
                            break;
                        case "7":
                            carTitle="紧凑型SUV";
                            break;
                        case "8":
                            carTitle="中型SUV";
                            break;
                        case "9":
                            carTitle="中大型SUV";
                            break;
                        case "10":
                            carTitle="大型SUV";
                            break;
                        case "11":
                            carTitle="MPV";
                            break;
                        case "12":
                            carTitle="皮卡";
                            break;
                        case "13":
                            carTitle="微面";
                            break;
                        case "14":
                            carTitle="电动车";
                            break;
                        case "15":
                            carTitle="跑车";
                            break;
                    }
                    infoList.add(new OrderInfo("车辆信息", foodOrderVo.getCar_name()+"("+carTitle+")"));
                    infoList.add(new OrderInfo("提车地址", foodOrderVo.getCar_address()));
                    infoList.add(new OrderInfo("联系人", foodOrderVo.getContacts_name()));
                    infoList.add(new OrderInfo("联系人手机", foodOrderVo.getContacts_phone()));
                    infoList.add(new OrderInfo("服务时间", foodOrderVo.getService_time()));
                    addInvoice(foodOrderVo, infoList,invoiceData);
                    OrderBaseInfo base1 = new OrderBaseInfo(R.layout.item_order_base, infoList);
                    orderInfo.setAdapter(base1);
                    break;
                case "c":
                    //电话预约的界面处理
                    orderStatus.setText("电话预约");
                    reason.setText("预约中");
                    iconOrderStatus.setBackgroundResource(R.mipmap.icon_order_do_in);
                    payMoney.setText("电话预约,暂无需付款");
                    payMoney.setTextSize(14);
                    payMoney.setTextColor(getResources().getColor(R.color.style_red));
                    List<OrderInfo> phoneInfos = new ArrayList<>();
                    phoneInfos.add(new OrderInfo("到店人数", String.valueOf(foodOrderVo.getReserveNum())));
                    arrivetime = Util.StampToDate(foodOrderVo.getReserveTime());
                    phoneInfos.add(new OrderInfo("到店时间", arrivetime));
                    // The contact's sex is shown in parentheses after the name.
                    phoneInfos.add(new OrderInfo("联系人", foodOrderVo.getReserveName()+"("+foodOrderVo.getReserveSex()+")"));
                    phoneInfos.add(new OrderInfo("联系人手机",foodOrderVo.getReserveMobile()));
                    phoneInfos.add(new OrderInfo("备注", foodOrderVo.getReserveRemark()));
                    addInvoice(foodOrderVo, phoneInfos,invoiceData);
                    OrderBaseInfo phoneInfoAdapter = new OrderBaseInfo(R.layout.item_order_base, phoneInfos);
                    orderInfo.setAdapter(phoneInfoAdapter);

                    break;
            }
            merchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1=new Intent(OrderFoodDetailActivity.this, ShopDetail.class);
                    intent1.putExtra("title",foodOrderVo.getShop_name());
                    // The shop id is passed as a string under "shopid", with the shop name as the
                    // title.
                    intent1.putExtra("shopid",String.valueOf(foodOrderVo.getShopId()));
                    startActivity(intent1);
                }
            });
            String paytype="";
            // Maps pay-type codes "0" to "6" to labels; any other code, including an empty one,
            // shows "other payment".
            switch (foodOrderVo.getPayType()) {
                case "0" :
                    paytype = "在线支付";
                    break;
                case "1" :
                    paytype = "支付宝支付";
                    break;
                case "2" :
                    paytype = "微信支付";
                    break;
                case "3" :
                    paytype = "网银支付";
                    break;
                case "4" :
                    paytype = "现金支付";
                    break;
                case "5" :
                    paytype = "微信公众号";
                    break;
                case "6" :
                    paytype = "黑钻支付";
                    break;
                default:
                    paytype = "其他支付";
                    break;
            }
            // The bottom summary always has three rows: pay method, order number and creation
            // time.
            List<OrderInfo> orderInfoList = new ArrayList<>();;
            orderInfoList.add(new OrderInfo("支付方式", paytype));
            orderInfoList.add(new OrderInfo("订单号码", foodOrderVo.getOrderNo()));
            String createTime = Util.StampToDate(foodOrderVo.getCreateTime());
            orderInfoList.add(new OrderInfo("订单时间", createTime));
            OrderBaseInfo adapter = new OrderBaseInfo(R.layout.item_order_base, orderInfoList);
            orderBaseInfo.setAdapter(adapter);
        }
    }

    @Override
    public void onConfigSuccess(String result) {
        JSONObject jsonObject=JSON.parseObject(result);
        // A confirmed success reloads the detail so that the new flag redraws the buttons;
        // otherwise a failure toast is shown. The same unboxing rule as in onSuccess applies.
        if (jsonObject.getBoolean("success")) {
            mPresenter.getOrderDetail(orderNo);
        } else {
            ToastUtils.show("确认失败");
        }
    }
    /**
     * Sets the button labels for flags "1" and "2". Types "0" and "7" get confirm plus coupon; the
     * other listed types get booking code plus coupon and a waiting-for-scan reason. Any other
     * type leaves the buttons unchanged.
     */
    private void getOrderType(FoodOrderVo foodOrderVo, LinearLayout menuLayout) {
        if (foodOrderVo.getType().equals("0") || foodOrderVo.getType().equals("7")) {
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                if (menuLayout.getChildAt(i) instanceof RadiusTextView) {
                    // Always takes children 0 and 1, whatever i is, so children 0 and 1 must be
                    // RadiusTextView or the cast throws; repeating the loop sets the same labels
                    // again.
                    RadiusTextView menu1 = (RadiusTextView) menuLayout.getChildAt(0);
                    RadiusTextView menu2 = (RadiusTextView) menuLayout.getChildAt(1);
                    menu1.setText("用户确认");
                    menu2.setText("抽取优惠");
                }
            }
        } else if (foodOrderVo.getType().equals("1") || foodOrderVo.getType().equals("3") || foodOrderVo.getType().equals("4")
                || foodOrderVo.getType().equals("5") || foodOrderVo.getType().equals("6") || foodOrderVo.getType().equals("b")
                ||foodOrderVo.getType().equals("2")
                ) {
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                if (menuLayout.getChildAt(i) instanceof RadiusTextView) {
                    RadiusTextView menu1 = (RadiusTextView) menuLayout.getChildAt(0);
                    RadiusTextView menu2 = (RadiusTextView) menuLayout.getChildAt(1);
                    menu1.setText("预定码");
                    reason.setText("等待商户扫码");
                    menu2.setText("抽取优惠");
                }
            }
        }
    }

    @Override
    public void hiddenLoadding() {
        // Also hides the loading layout wrapped around the scroll view.
        super.hiddenLoadding();
        HiddenLayoutView(mLoadingLayout);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity goes away, so it stops writing to orderStatus.
        TextViewTimeCountUtil counter=leftTimeMap.get(orderStatus);
        if (counter!=null) {
            counter.cancel();
        }
        super.onDestroy();
    }

    /**
     * Adds data whenever the order has an invoice object, whether or not data was built.
     */
    private void addInvoice(FoodOrderVo foodOrderVo, List<OrderInfo> orderInfo,OrderInfo data) {
        if (foodOrderVo.getOrderInvoice()!=null) {
            orderInfo.add(data);
        }
    }

    private void getZxingImage(String orderNo,String shopImg) {
        // A new dialog is created on every call, so isShowing is false and the dialog always
        // opens.
        ZxingDialog zxingDialog=new ZxingDialog(this,orderNo,shopImg);
        if (!zxingDialog.isShowing()) {
            zxingDialog.show();
        }
    }

    private void extractCoupon(String orderNo){
        //抽取优惠
        Map<String ,Object> params=new HashMap<>();
        // The city id comes from the stored city record with key 1; if load returns null for that
        // key, the call throws before the request is sent.
        params.put("order_no",orderNo);
        params.put("city_id",DBHelper.getInstance().getCityInfo().load(1L).getCityId());
        // On success, the coupon is parsed, posted on the default Bus for other receivers, and
        // shown in a new dialog. A false result means the draw for this order was already used,
        // and a toast says so.
        RetrofitManager.getInstance().post("coupon/getCouponAfterPay", params,new StringObserver(){
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject= JSON.parseObject(result);
                if (jsonObject.getBoolean("success")) {
                    Coupon coupon = JSONObject.parseObject(jsonObject.getString("result"), Coupon.class);
                    Bus.getDefault().post(coupon);
                    dialog = new ExtractCouponDialog(OrderFoodDetailActivity.this, coupon);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    ToastUtils.show("该订单已抽奖");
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
}
