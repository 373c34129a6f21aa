/*
 * Shows one tab of the user's order list, loading either orders or refund records page by page
 * through the presenter and rendering them with OrderAdapter. Each time the tab becomes visible,
 * onSupportVisible turns the 'orderStatus' and 'titles' arguments into orderType, orderFlag or
 * refundOrderType plus the isOrder switch. Every later reload (pull to refresh, load more, a
 * cancel or countdown event, a confirmation) reuses those fields together with the shared page
 * counter. Replies arrive in onSuccess or onRefund, which create the adapter on the first reply
 * and afterwards replace rows, append rows or show the end-of-list footer by comparing page with
 * totalPages. Row buttons are dispatched by their label text to payment, refund, review, map,
 * dialer and confirmation flows, and bus events remove or reload rows.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.GaoMap.MapActivity;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.CommentOrderEvent;
import com.belteno.android.app.bus.DeleteOrderEvent;
import com.belteno.android.app.bus.OrderCancelBus;
import com.belteno.android.app.bus.TimeDownEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.dialog.BottomContractServiceDialog;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.dialog.ZxingDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.comment.LookCommentOrder;
import com.belteno.android.app.mvp.home.plus.LogisticsInfo;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.mvp.mine.order.adapter.OrderAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 订单列表（按订单类型与标题分页加载订单或退款单）
 *
 * */
public class OrderNewFragment extends BaseFragment<OrderTypeContract.Presenter> implements OrderTypeContract.View {

    /**
     * Pull-to-refresh container. Its listener is installed in onSupportVisible, and its refresh
     * and load-more callbacks drive the page counter.
     */
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.order_list)
    RecyclerView orderList;

    /**
     * Text view inside the footer view. initView sets it to the all-loaded message.
     */
    private TextView no_Data;
    /**
     * 1-based page index shared by every request and read back in onSuccess and onRefund to choose
     * between replacing rows, appending rows or showing the footer. Reloads reset it to 1, load
     * more increments it, and each visibility overwrites it from the arguments.
     */
    private int page = 1;
    /**
     * Holds only the items of the latest reply. The rows gathered across pages live in the
     * adapter.
     */
    private List<VipOrderForListVo> datas;
    private BottomContractServiceDialog dialog;
    private String title;
    private View rootView;
    Unbinder unbinder;
    private LoadingLayout mLoadingLayout;
    private OrderAdapter orderAdapter;
    /**
     * Row of the last button tapped while in order mode, -1 until a tap. The listener installed by
     * onRefund does not update it.
     */
    private int mPosition = -1;
    /**
     * Status filter within orderType that is sent with getOrderList. It is chosen from the tab
     * title in onSupportVisible.
     */
    private String orderFlag = "1";
    /**
     * Order category sent with getOrderList, derived from orderStatus in onSupportVisible.
     */
    private String orderType = "1";
    /**
     * Chooses which presenter call every reload makes: true for getOrderList, false for getRefund,
     * which only the '退款/售后' title sets.
     */
    private boolean isOrder = true;
    /**
     * Category sent with getRefund. Every branch of onSupportVisible gives it the same value as
     * orderType.
     */
    private String refundOrderType = "1";
    private String orderStatus;
    /**
     * Footer that is attached when a requested page is past totalPages and removed when page 1 is
     * reloaded.
     */
    private View noMoreData;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so binding, the loading layout and the 10dp item spacing are set up
        // once. Running addItemDecoration again on a reused list would add a second spacing.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            mLoadingLayout = getLayout(orderList);
            orderList.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(getActivity(), 10)));
        }
        // These steps run on every call, so the layout manager, noMoreData, no_Data and dialog are
        // new instances each time the view is requested.
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        no_Data = (TextView) noMoreData.findViewById(R.id.no_Data);
        no_Data.setText("已加载全部订单....");
        dialog = new BottomContractServiceDialog(getActivity(), VipPlus.getUserPlus(), false);
        return rootView;
    }

    /**
     * A cancelled order reloads the first page in whichever mode (orders or refunds) this tab
     * uses.
     */
    @BusReceiver
    public void onMainThread(final OrderCancelBus bus) {
        // With page at 1, the reply takes the page-1 branch in onSuccess or onRefund. That branch
        // replaces the rows and drops the footer instead of appending.
        page = 1;
        if (isOrder) {
            mPresenter.getOrderList(page, orderType, orderFlag);
        } else {
            mPresenter.getRefund(page, refundOrderType);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The arguments are read again on every visibility, and the request at the end reloads
        // from the argument page each time the tab returns. Bundle.getInt yields 0 when 'page' is
        // absent.
        title = getArguments().getString("titles");
        orderStatus = getArguments().getString("orderStatus");
        page = getArguments().getInt("page");
        // The new presenter is not stored here. In this class mPresenter is only assigned in
        // setPresenter.
        new OrderTypePresenter(this);
        // Maps the outer orderStatus to orderType and the tab title to orderFlag, or to
        // refundOrderType for '退款/售后'. Both strings must be non-null, because switching on a null
        // String throws NullPointerException. A title or status that matches no case leaves the
        // fields as they were; they start as '1' with isOrder true. For example, orderStatus '5'
        // with title '待收货' gives orderType '3', orderFlag '3' and isOrder true.
        switch (orderStatus) {
            // An empty orderStatus has only three order titles, so its '已完成' maps to flag '3'
            // rather than '4'.
            case "":
                orderType = "1";
                switch (title) {
                    case "全部":
                        orderFlag = "1";
                        isOrder = true;
                        break;
                    case "未完成":
                        orderFlag = "2";
                        isOrder = true;
                        break;
                    case "已完成":
                        orderFlag = "3";
                        isOrder = true;
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "1";
                        break;
                }
                break;
            // Here '已完成' is flag '2', because '待支付' is the only other order title in this group.
            case "7":
                orderType = "2";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "2";
                        break;
                }
                break;
            // This group's four order titles map to flags '1' through '4' in the order they
            // appear.
            case "5":
                orderType = "3";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待发货":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待收货":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "3";
                        break;
                }
                break;
            case "1":
                orderType = "4";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待使用":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "4";
                        break;
                }
                break;
            case "3":
                orderType = "5";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待使用":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "5";
                        break;
                }
                break;
            case "4":
                orderType = "6";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待使用":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "6";
                        break;
                }
                break;
            case "2":
                orderType = "7";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待送达":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "7";
                        break;
                }
                break;
            // Status '0' has no '待使用' title, yet '已完成' keeps flag '4', so flag '3' is never sent
            // for orderType '8'.
            case "0":
                orderType = "8";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "8";
                        break;
                }
                break;
            case "9":
                orderType = "9";
                switch (title) {
                    case "待支付":
                        isOrder = true;
                        orderFlag = "1";
                        break;
                    case "待确认":
                        isOrder = true;
                        orderFlag = "2";
                        break;
                    case "待使用":
                        isOrder = true;
                        orderFlag = "3";
                        break;
                    case "已完成":
                        isOrder = true;
                        orderFlag = "4";
                        break;
                    case "退款/售后":
                        isOrder = false;
                        refundOrderType = "9";
                        break;
                }
                break;
            // An unknown orderStatus changes nothing, and the request below uses whatever values
            // are already set.
            default:

        }

        // The listener is installed again on every visibility. Its callbacks read the fields at
        // call time, so they follow the current tab settings.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                if (isOrder) {
                    mPresenter.getOrderList(page, orderType, orderFlag);
                } else {
                    mPresenter.getRefund(page, refundOrderType);
                }
                // The indicator is closed as soon as the request is issued, not when the reply
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the request and is not rolled back. With totalPages 2
                // and page at 2, one load more asks for page 3 and only gets the footer, and the
                // next asks for page 4.
                page = page + 1;
                if (isOrder) {
                    mPresenter.getOrderList(page, orderType, orderFlag);
                } else {
                    mPresenter.getRefund(page, refundOrderType);
                }
                refreshLayout.finishLoadmore();
            }
        });

        // Initial load for this visibility, using the page taken from the arguments.
        if (isOrder) {
            mPresenter.getOrderList(page, orderType, orderFlag);
        } else {
            mPresenter.getRefund(page, refundOrderType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(@NonNull OrderTypeContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter, so mPresenter is never
        // assigned null through here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String str) {
        // The rows are read from result.items and the page count from result.totalPages. When
        // success is false nothing is changed, and the previous rows stay on screen.
        JSONObject object = JSONObject.parseObject(str);
        if (object.getBoolean("success")) {
            JSONObject result = object.getJSONObject("result");
            datas = JSONObject.parseArray(result.getString("items"), VipOrderForListVo.class);
            final int totalPages = result.getInteger("totalPages");
            // The first reply builds the adapter from its items whatever the page number is. Only
            // later replies compare page with totalPages.
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(getActivity(), R.layout.item_order, datas);
                orderList.setAdapter(orderAdapter);
            } else {
                // Example with totalPages 3: page 1 replaces the rows and drops the footer, page 2
                // or 3 appends, and page 4 discards its items and attaches noMoreData.
                if (page <= totalPages) {
                    if (page == 1) {
                        orderAdapter.setNewData(datas);
                        orderAdapter.removeAllFooterView();
                    } else {
                        orderAdapter.addData(datas);
                    }
                } else {
                    orderAdapter.setFooterView(noMoreData);
                }
            }
            // Listeners are installed again on every reply. They look up rows in
            // orderAdapter.getData() at tap time, so a position refers to the rows currently
            // shown.
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("orderType", orderAdapter.getData().get(position).getOrder_type());
                    // Only order type 'e' opens nothing. Types 'd', 'f' and every other type open
                    // OrderDetailActivity with the row's order number.
                    if (orderAdapter.getData().get(position).getOrder_type().equals("d")
                            || orderAdapter.getData().get(position).getOrder_type().equals("f")) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    } else if (orderAdapter.getData().get(position).getOrder_type().equals("e")) {

                    } else {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    }
                }
            });

            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    mPosition = position;
                    // All four menu buttons go to the same handler, which acts on the button's
                    // text rather than its id, so the same label behaves the same in any slot.
                    switch (view.getId()) {
                        case R.id.menu1:
                            RadiusTextView menu1 = (RadiusTextView) view;
                            onItemClickListener(menu1, position, orderAdapter.getData());
                            break;
                        case R.id.menu2:
                            RadiusTextView menu2 = (RadiusTextView) view;
                            onItemClickListener(menu2, position, orderAdapter.getData());
                            break;
                        case R.id.menu3:
                            RadiusTextView menu3 = (RadiusTextView) view;
                            onItemClickListener(menu3, position, orderAdapter.getData());
                            break;
                        case R.id.menu4:
                            RadiusTextView menu4 = (RadiusTextView) view;
                            onItemClickListener(menu4, position, orderAdapter.getData());
                            break;
                    }
                }
            });
            // The empty state follows the total number of rows in the adapter.
            if (orderAdapter.getData().size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }

    @Override
    public void onConfirmOrder(String result, int position, List<VipOrderForListVo> data) {
        // The row is marked status "7" and redrawn right away. The list is then reloaded from
        // page 1 to get the server's view.
        if (JSON.parseObject(result).getBoolean("success")) {
            data.get(position).setOrder_status("7");
            // Only the changed row is redrawn now. The page-1 reload below then replaces the whole
            // list.
            orderAdapter.notifyItemChanged(position);
            page = 1;
            if (isOrder) {
                mPresenter.getOrderList(page, orderType, orderFlag);
            } else {
                mPresenter.getRefund(page, refundOrderType);
            }
        } else {
            // On failure the row is left unchanged and no reload is sent.
            ToastUtils.show("确认失败");
        }
    }

    /**
     * When the countdown ends, the first page is reloaded with the tab's current mode.
     */
    @BusReceiver
    public void onMainThread(TimeDownEvent event) {
        // Resets to page 1 so the reply replaces the rows rather than appending them.
        page = 1;
        if (isOrder) {
            mPresenter.getOrderList(page, orderType, orderFlag);
        } else {
            mPresenter.getRefund(page, refundOrderType);
        }
    }

    @Override
    public void onError() {
        // Only a toast is shown. The rows and the page counter stay as they are, so a failed load
        // more leaves page already advanced.
        ToastUtils.show("网络不给力");
    }

    @Override
    public void onRefund(String json) {
        // Refund replies use the same format, result.items and result.totalPages, and follow the
        // same create, replace, append or footer rules as onSuccess.
        JSONObject object = JSON.parseObject(json);
        if (object.getBoolean("success")) {
            JSONObject result = object.getJSONObject("result");
            datas = JSONObject.parseArray(result.getString("items"), VipOrderForListVo.class);
            int totalPages = result.getInteger("totalPages");
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(getActivity(), R.layout.item_order, datas);
                orderList.setAdapter(orderAdapter);
            } else {
                if (page <= totalPages) {
                    if (page == 1) {
                        orderAdapter.setNewData(datas);
                        orderAdapter.removeAllFooterView();
                    } else {
                        orderAdapter.addData(datas);
                    }
                } else {
                    orderAdapter.setFooterView(noMoreData);
                }
            }
            // Unlike the listener in onSuccess, this one does not record mPosition.
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.menu1:
                            RadiusTextView menu1 = (RadiusTextView) view;
                            onItemClickListener(menu1, position, orderAdapter.getData());
                            break;
                        case R.id.menu2:
                            RadiusTextView menu2 = (RadiusTextView) view;
                            onItemClickListener(menu2, position, orderAdapter.getData());
                            break;
                        case R.id.menu3:
                            RadiusTextView menu3 = (RadiusTextView) view;
                            onItemClickListener(menu3, position, orderAdapter.getData());
                            break;
                        case R.id.menu4:
                            RadiusTextView menu4 = (RadiusTextView) view;
                            onItemClickListener(menu4, position, orderAdapter.getData());
                            break;
                    }
                }
            });
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same detail routing as in order mode: type 'e' does nothing, and every other
                    // type opens OrderDetailActivity.
                    Log.e("orderType", orderAdapter.getData().get(position).getOrder_type());
                    if (orderAdapter.getData().get(position).getOrder_type().equals("d")
                            || orderAdapter.getData().get(position).getOrder_type().equals("f")) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    } else if (orderAdapter.getData().get(position).getOrder_type().equals("e")) {

                    } else {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    }
                }
            });
            if (orderAdapter.getData().size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }

    /**
     * Dispatches a row button by its trimmed label, so these texts must match the labels the
     * adapter shows. An unknown label falls to default and does nothing. Both listeners pass
     * orderAdapter.getData(), so data and orderAdapter.getData() refer to the same rows here.
     */
    private void onItemClickListener(final RadiusTextView v, final int position, final List<VipOrderForListVo> data) {
        switch (v.getText().toString().trim()) {
            case "去支付":
                Intent intent;
                // Pay type '6' goes to BlackCardPay and any other type to OrderPayActivity. Both
                // receive the same extras.
                if (data.get(position).getPay_type().equals("6")) {
                    intent = new Intent(getActivity(), BlackCardPay.class);
                } else {
                    intent = new Intent(getActivity(), OrderPayActivity.class);
                }
                intent.putExtra("orderNo", data.get(position).getOrder_no());
                intent.putExtra("shop_name", data.get(position).getShop_name());
                intent.putExtra("shop_logo", data.get(position).getShop_logo());
                // timepass is whole seconds since the order was created. For example, an order
                // created 125,400 ms ago gives 125.
                intent.putExtra("timepass", (System.currentTimeMillis() - data.get(position).getOrder_create_time().getTime()) / 1000);
                // pay and total both carry pay_money.
                intent.putExtra("pay", data.get(position).getPay_money());
                intent.putExtra("total", data.get(position).getPay_money());
                startActivity(intent);
                break;
            case "取消订单":
                intent = new Intent(getActivity(), UserCancelOrder.class);
                intent.putExtra("orderno", data.get(position).getOrder_no());
                startActivity(intent);
                break;
            case "联系商户":
                // ACTION_DIAL only fills the dialer with the shop phone. The user still places the
                // call.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                intentPhone.setData(Uri.parse("tel:" + data.get(position).getShop_phone()));
                startActivity(intentPhone);
                break;
            case "申请售后":
                Intent mentProtection_intent = new Intent(getActivity(), RefundOrderMoney.class);
                mentProtection_intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                mentProtection_intent.putExtra("title", "申请售后");
                startActivity(mentProtection_intent);
                break;
            case "申请退款":
                // A refund request opens only when plus_task_id is empty. A row with a task id
                // gets a toast instead.
                if (TextUtils.isEmpty(orderAdapter.getData().get(position).getPlus_task_id())) {
                    Intent refund_intent = new Intent(getActivity(), RefundOrderMoney.class);
                    refund_intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    refund_intent.putExtra("title", "申请退款");
                    startActivity(refund_intent);
                } else {
                    ToastUtils.show("此订单为黑卡任务消费订单,无法申请退款");
                }
                break;
            case "查看物流":
                Intent intent_wuliu = new Intent(getActivity(), LogisticsInfo.class);
                intent_wuliu.putExtra("order_no", data.get(position).getOrder_no());
                startActivity(intent_wuliu);
                break;
            case "付款码":
                // Shows the order's code in a dialog built from the order number and shop logo.
                getZxingImage(orderAdapter.getData().get(position).getOrder_no(), orderAdapter.getData().get(position).getShop_logo());
                break;
            case "联系客服":
                SobotUtils.startSobot(getActivity());
                break;
            case "用户确认":
                // Confirms with no dialog. The order_id is sent as a string together with the row
                // position and the list, the same parameters onConfirmOrder takes to mark that row
                // status '7'.
                mPresenter.ConfirmGetGoods(String.valueOf(data.get(position).getOrder_id()), position, data);
                break;
            case "删除订单":
                // Deletion waits for the dialog: the left callback deletes and dismisses, and the
                // right one only dismisses. The position is the one captured when the button was
                // tapped.
                final CircleSystemDialog delete = CircleSystemDialog.getInstance("您确定要删除订单吗?", "确认删除", "再看看");
                delete.show(getChildFragmentManager(), "circleSystemDialog");
                delete.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        delete.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        deleteOrder(orderAdapter.getData().get(position).getOrder_no(), position, data);
                        delete.dismiss();
                    }
                });
                break;
            case "查看评论":
                // A comment_id above 0 opens the comment view. Zero or less shows the
                // expired-review toast.
                if (orderAdapter.getData().get(position).getComment_id() > 0) {
                    Intent intent2 = new Intent(getActivity(), LookCommentOrder.class);
                    intent2.putExtra("orderno", orderAdapter.getData().get(position).getOrder_no());
                    startActivity(intent2);
                } else {
                    ToastUtils.show("该订单已过评价期限");
                }
                break;
            case "去评价":
                Intent intent1 = new Intent(getActivity(), CommentOrderActivity.class);
                intent1.putExtra("orderno", data.get(position).getOrder_no());
                startActivity(intent1);
                break;
            case "提醒发货":
                // The reminder goes through Util with the order number, and no list reload
                // follows.
                Util.userRemindShopSend(orderAdapter.getData().get(position).getOrder_no());
                break;
            case "确认消费":
                // This dialog and the '确认完成', '确认送达' and '确认收货' dialogs all send the same
                // ConfirmGetGoods request as '用户确认', but only after the left button is pressed.
                final CircleSystemDialog dialog0 = CircleSystemDialog.getInstance("您的菜品已完成?", "是", "否");
                dialog0.show(getChildFragmentManager(), "circleSystemDialog");
                dialog0.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog0.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(data.get(position).getOrder_id()), position, data);
                        dialog0.dismiss();
                    }
                });
                break;
            case "确认完成":
                final CircleSystemDialog dialog2 = CircleSystemDialog.getInstance("您的订单是否已完成 ?", "是", "否");
                dialog2.show(getChildFragmentManager(), "circleSystemDialog");
                dialog2.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog2.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(data.get(position).getOrder_id()), position, data);
                        dialog2.dismiss();
                    }
                });
                break;
            case "催单":
                // Shows the success text without sending any request.
                ToastUtils.show("催单成功");
                break;
            case "确认送达":
                final CircleSystemDialog dialog3 = CircleSystemDialog.getInstance("您是否已收到商品?", "是", "否");
                dialog3.show(getChildFragmentManager(), "circleSystemDialog");
                dialog3.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog3.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(data.get(position).getOrder_id()), position, data);
                        dialog3.dismiss();
                    }
                });
                break;
            case "继续申诉":
                Intent mentProtection_intent1 = new Intent(getActivity(), RefundOrderMoney.class);
                mentProtection_intent1.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                mentProtection_intent1.putExtra("title", "继续申诉");
                // Besides the order number and title, the current order_status is passed as
                // 'Flag'.
                mentProtection_intent1.putExtra("Flag", orderAdapter.getData().get(position).getOrder_status());
                startActivity(mentProtection_intent1);
                break;
            case "联系管家":
                // Opens the same customer-service entry as '联系客服'.
                SobotUtils.startSobot(getActivity());
                break;
            case "确认收货":
                final CircleSystemDialog dialog1 = CircleSystemDialog.getInstance("您是否已收到包裹?", "是", "否");
                dialog1.show(getChildFragmentManager(), "circleSystemDialog");
                dialog1.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog1.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(data.get(position).getOrder_id()), position, data);
                        dialog1.dismiss();
                    }
                });
                break;
            case "店铺导航":
                Intent intent_map = new Intent(getActivity(), MapActivity.class);
                // The map screen receives the shop's map_point together with its name, logo and
                // phone.
                intent_map.putExtra("mapPoint", orderAdapter.getData().get(position).getMap_point());
                intent_map.putExtra("shopName", orderAdapter.getData().get(position).getShop_name());
                intent_map.putExtra("ShopIcon", orderAdapter.getData().get(position).getShop_logo());
                intent_map.putExtra("mobile", orderAdapter.getData().get(position).getShop_phone());
                startActivity(intent_map);
                break;
            default:
                break;
        }
    }

    /**
     * Posts order_no to order/userDeleteOrder. On success it removes the row at the tapped index
     * from the passed list, which is the adapter's own list, and redraws the whole adapter. The
     * mPosition parameter shadows the field of the same name.
     */
    private void deleteOrder(String orderNo, final int mPosition, final List<VipOrderForListVo> datas) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        RetrofitManager.getInstance().post("order/userDeleteOrder", map, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                boolean isSuccess = JSON.parseObject(json).getBoolean("success");
                if (isSuccess) {
                    ToastUtils.show("删除订单成功");
                    datas.remove(mPosition);
                    if (orderAdapter != null) {
                        orderAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failed request leaves the row in place and shows no message.
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reflects a deletion made on another screen by dropping loaded rows with the event's order
     * number. Before the first reply there is no adapter and nothing to remove.
     */
    @BusReceiver
    public void onMian(DeleteOrderEvent event) {
        // This matches by order_no against the adapter's rows, all pages loaded so far.
        if (orderAdapter == null) {
            return;
        }
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            if (event.getOrderNo().equals(orderAdapter.getData().get(i).getOrder_no())) {
                orderAdapter.getData().remove(i);
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a ZxingDialog from the order number and shop logo and shows it if it is not already
     * showing.
     */
    private void getZxingImage(String orderNo, String shopLog) {
        ZxingDialog dialog = new ZxingDialog(getActivity(), orderNo, shopLog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @BusReceiver
    public void onMAIN(CommentOrderEvent event) {

    }

}
