/*
 * Shows a paged list of orders filtered by a status string given at creation, and handles each
 * row's action buttons according to their visible label. The status and page number go to the
 * presenter when the fragment becomes visible, on pull-to-refresh and on load-more. The
 * presenter's string reply comes back through onSuccess, which parses it with fastjson and either
 * creates the OrderAdapter or clears and appends its rows. Button taps pass through the
 * child-click listener into onItemClickListener, which starts another screen, opens a confirm
 * dialog, or calls the presenter or a direct delete request. Confirm and delete results, and
 * DeleteOrderEvent bus messages, change the adapter's list in place and redraw it.
 */
package com.belteno.android.app.mvp.comment.useComment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.belteno.android.app.bus.DeleteOrderEvent;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.SpacesItemDecoration;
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
import com.belteno.android.app.mvp.mine.order.fragment.OrderContract;
import com.belteno.android.app.mvp.mine.order.fragment.OrderPresenter;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the OrderContract.View, so the presenter reports list, confirm and error results back
 * through onSuccess, onConfirmOrder and onError; mPresenter is the field typed by BaseFragment's
 * generic parameter.
 */
public class OrderUnCommentFragment extends BaseFragment<OrderContract.Presenter> implements OrderContract.View {

    @BindView(R.id.order_list)
    RecyclerView orderList;
    /**
     * Set by ButterKnife.bind in initView, at the same moment the view is first inflated.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Filter string read from the arguments key "orderStatus"; it is sent with every list request.
     */
    private String orderStatus;
    /**
     * One-based page of the latest list request: reset to 1 on visibility and refresh, and raised
     * by one on each load-more.
     */
    private int page = 1;

    /**
     * Holds only the rows parsed from the most recent response; the rows on screen are read
     * through orderAdapter.getData().
     */
    private List<VipOrderForListVo> datas;
    private OrderAdapter orderAdapter;
    private LoadingLayout mLoadingLayout;
    private View rootView;
    /**
     * Index of the row whose button was tapped last; it stays -1 until the first tap.
     */
    private int mPosition = -1;

    /**
     * The status is stored in the arguments Bundle, which Android keeps when it re-creates the
     * fragment, and onSupportVisible reads it back from there.
     */
    public static OrderUnCommentFragment newInstance(String status) {
        OrderUnCommentFragment lifeFragment = new OrderUnCommentFragment();
        Bundle args = new Bundle();
        args.putString("orderStatus", status);
        lifeFragment.setArguments(args);
        return lifeFragment;
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once; later calls reuse rootView together with its
        // ButterKnife bindings and loading layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            // The LoadingLayout wrapped around orderList is kept so that onSuccess can switch it
            // to the empty state.
            mLoadingLayout = getLayout(orderList);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts 10dp of spacing between rows, converted to pixels for the current screen density.
        orderList.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(getActivity(), 10)));

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh starts again at page 1, so onSuccess clears the old rows before adding
                // the new ones.
                page = 1;
                mPresenter.getOrderList(page, orderStatus);
                // Called straight after the request is issued, so the refresh indicator stops
                // without waiting for the reply.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request is sent, and onSuccess later compares it
                // with totalPages.
                page++;
                mPresenter.getOrderList(page, orderStatus);
                refreshLayout.finishLoadmore();

            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built with this view, and in this class mPresenter is assigned only
        // through setPresenter, so it must be set before any getOrderList call.
        new OrderPresenter(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status is read again on every visibility, and the list is reloaded from page 1.
        orderStatus = getArguments().getString("orderStatus");
        page = 1;
        mPresenter.getOrderList(page, orderStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(@NonNull OrderContract.Presenter presenter) {
        // checkNotNull throws NullPointerException when given null, so this method never stores a
        // null presenter.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);

    }

    @Override
    public void onSuccess(String response) {
        // Expects a success boolean and a result object that holds an items array and a totalPages
        // integer; when success is false, nothing changes and no message is shown.
        JSONObject object = JSONObject.parseObject(response);
        if (object.getBoolean("success")) {
            JSONObject json = object.getJSONObject("result");
            datas = JSONObject.parseArray(json.getString("items"), VipOrderForListVo.class);
            int totalPages = json.getInteger("totalPages");
            // The first successful reply creates the adapter with whatever page it carries; only
            // later replies go through the page check.
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(getActivity(), R.layout.item_order, datas);
                orderList.setAdapter(orderAdapter);
            } else {
                // Example: with totalPages 3, a load-more that raises page to 4 has its rows
                // ignored; page stays at 4 and further load-mores are also ignored until a refresh
                // or a visibility change resets it to 1.
                if (page <= totalPages) {
                    if (page == 1) {
                        // Clearing on page 1 makes a refresh replace the rows instead of adding a
                        // second copy of them.
                        orderAdapter.getData().clear();
                    }
                    orderAdapter.addData(datas);
                }
            }
            // The listeners are set again on each successful reply; a row tap opens the order
            // detail using that row's order_no from the adapter's data.
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent i = new Intent(getActivity(), OrderDetailActivity.class);
                    i.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    startActivity(i);
                }
            });
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row is recorded before the label-based handling runs.
                    mPosition = position;
                    // All four menu ids lead to the same handler; the action is chosen by the
                    // button's text, not by its id.
                    switch (view.getId()) {
                        case R.id.menu4:
                            RadiusTextView menu4 = (RadiusTextView) view;
                            onItemClickListener(menu4, position, orderAdapter.getData());
                            break;
                        case R.id.menu3:
                            RadiusTextView menu3 = (RadiusTextView) view;

                            onItemClickListener(menu3, position, orderAdapter.getData());
                            break;
                        case R.id.menu2:
                            RadiusTextView menu2 = (RadiusTextView) view;
                            onItemClickListener(menu2, position, orderAdapter.getData());

                            break;
                        case R.id.menu1:
                            RadiusTextView tv = (RadiusTextView) view;
                            onItemClickListener(tv, position, orderAdapter.getData());
                            break;
                    }
                }
            });
            // The empty view depends on the total number of rows shown.
            if (orderAdapter.getData().size() == 0) {
                mLoadingLayout.showEmpty();
            }

        }
    }


    @Override
    public void onError() {
        // Only shows a network toast; the list and the page counter stay as they are.
        ToastUtils.show("网络不给力");
    }


    @Override
    public void onRefund(String response) {

    }

    /**
     * The list here is the one given to ConfirmGetGoods, which is the adapter's data; on success
     * only that row's status is set to "7" locally and redrawn, with no reload.
     */
    @Override
    public void onConfirmOrder(String response, int position, List<VipOrderForListVo> datas) {
        JSONObject jsonObject = JSON.parseObject(response);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            datas.get(position).setOrder_status("7");
            orderAdapter.notifyItemChanged(position);
        } else {
            ToastUtils.show("确认失败");
        }
    }

    //订单删除
    private void deleteOrder(String orderNo, int mPosition, List<VipOrderForListVo> datas) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        RetrofitManager.getInstance().post("order/userDeleteOrder", params,
                new StringObserver() {
                    @Override
                    protected void onSuccess(String response) throws Exception {
                        JSONObject result = JSON.parseObject(response);
                        if (result.getBoolean("success")) {
                            ToastUtils.show("删除订单成功");
                            // The row is removed by index, using the position captured when the
                            // button was tapped.
                            datas.remove(mPosition);
                            if (orderAdapter != null) {
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onFaild(Throwable msg) {
                        ToastUtils.show("删除订单失败");
                    }
                });
    }

    @BusReceiver
    public void onMian(DeleteOrderEvent event) {
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            if (event.getOrderNo().equals(orderAdapter.getData().get(i).getOrder_no())) {
                orderAdapter.getData().remove(i);
                orderAdapter.notifyDataSetChanged();
            }
        }

    }

    //菜单
    private void onItemClickListener(RadiusTextView tv, int position, List<VipOrderForListVo> datas) {


        // The trimmed button text chooses the action, so labels must match these literals exactly;
        // a label with no matching case does nothing.
        switch (tv.getText().toString().trim()) {
            case "联系商户":
                // ACTION_DIAL opens the dialer with the shop's number filled in, without placing
                // the call, so no call permission is needed.
                Intent i1 = new Intent(Intent.ACTION_DIAL);
                i1.setData(Uri.parse("tel:" + datas.get(position).getShop_phone()));
                startActivity(i1);

                break;
            case "取消订单":
                Intent cancel = new Intent(getActivity(), UserCancelOrder.class);
                cancel.putExtra("orderno", datas.get(position).getOrder_no());
                startActivity(cancel);
                break;
            case "用户确认":
                // This label confirms at once, with no dialog, and the result arrives in
                // onConfirmOrder.
                mPresenter.ConfirmGetGoods(String.valueOf(datas.get(position).getOrder_id()), position, datas);

                break;
            case "去支付":
                Intent pay;
                // Pay type "6" opens BlackCardPay; every other type opens OrderPayActivity.
                if (datas.get(position).getPay_type().equals("6")) {
                    pay = new Intent(getActivity(), BlackCardPay.class);
                } else {
                    pay = new Intent(getActivity(), OrderPayActivity.class);

                }
                pay.putExtra("orderNo", datas.get(position).getOrder_no());
                pay.putExtra("shop_name", datas.get(position).getShop_name());
                pay.putExtra("shop_logo", datas.get(position).getShop_logo());
                long time = System.currentTimeMillis();
                // Seconds elapsed since the order was created, using integer division; for
                // example, 90,500 ms since creation gives 90.
                pay.putExtra("timepass", (time - datas.get(position).getOrder_create_time().getTime()) / 1000);
                pay.putExtra("pay", datas.get(position).getPay_money());
                // The same pay money is sent as both "pay" and "total".
                pay.putExtra("total", datas.get(position).getPay_money());
                startActivity(pay);
                break;
            case "去评价":
                Intent comment = new Intent(getActivity(), CommentOrderActivity.class);
                comment.putExtra("orderno", datas.get(position).getOrder_no());
                startActivity(comment);
                break;
            case "查看物流":
                Intent lookShip = new Intent(getActivity(), LogisticsInfo.class);
                lookShip.putExtra("order_no", datas.get(position).getOrder_no());
                startActivity(lookShip);
                break;
            case "确认收货":
                // onLeftMenuListener confirms receipt through the presenter and then closes the
                // dialog; onRightMenuListener only closes it.
                CircleSystemDialog receiveDialog = CircleSystemDialog.getInstance("您是否已收到包裹?", "是", "否");
                receiveDialog.show(getChildFragmentManager(), "circleSystemDialog");
                receiveDialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        receiveDialog.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(datas.get(position).getOrder_id()), position, datas);
                        receiveDialog.dismiss();
                    }
                });
                break;
            case "确认完成":
            // Both labels share one confirmation dialog, which leads to the same ConfirmGetGoods
            // call.
            case "确认送达":
                CircleSystemDialog dialog = CircleSystemDialog.getInstance("您是否已收到商品?", "是", "否");
                dialog.show(getChildFragmentManager(), "circleSystemDialog");
                dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(datas.get(position).getOrder_id()), position, datas);
                        dialog.dismiss();
                    }
                });
                break;
            case "确认消费":
                // Same confirm flow as above with a different question; the presenter call is
                // identical.
                CircleSystemDialog dialog1 = CircleSystemDialog.getInstance("您的菜品已完成?", "是", "否");
                dialog1.show(getChildFragmentManager(), "circleSystemDialog");
                dialog1.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        dialog1.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        mPresenter.ConfirmGetGoods(String.valueOf(datas.get(position).getOrder_id()), position, datas);
                        dialog1.dismiss();
                    }
                });
                break;
            case "催单":
                // Only shows a local toast; this code sends no request for this action.
                ToastUtils.show("催单成功");
                break;
            case "提醒发货":
                // Hands the row's order number to Util.userRemindShopSend.
                Util.userRemindShopSend(orderAdapter.getData().get(position).getOrder_no());
                break;
            case "联系管家":
            case "联系客服":
                // Both labels open the same customer-service screen through SobotUtils.
                SobotUtils.startSobot(getActivity());
                break;
            case "付款码":
                // Shows a QR dialog built from the row's order number and shop logo.
                getZxingImage(orderAdapter.getData().get(position).getOrder_no(), orderAdapter.getData().get(position).getShop_logo());
                break;
            case "查看评论":
                // A positive comment_id opens the comment viewer; zero or a negative value shows a
                // toast instead.
                if (orderAdapter.getData().get(position).getComment_id() > 0) {
                    Intent look = new Intent(getActivity(), LookCommentOrder.class);
                    look.putExtra("orderno", orderAdapter.getData().get(position).getOrder_no());
                    startActivity(look);
                } else {
                    ToastUtils.show("该订单已过评价期限");
                }
                break;
            case "申请售后":
                Intent refund = new Intent(getActivity(), RefundOrderMoney.class);
                refund.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                refund.putExtra("title", "申请售后");
                startActivity(refund);
                break;
            case "申请退款":
                // TextUtils.isEmpty is true for null or "", so only orders without a plus_task_id
                // reach the refund screen; the others get a refusal toast.
                if (TextUtils.isEmpty(orderAdapter.getData().get(position).getPlus_task_id())) {
                    Intent refundMoney = new Intent(getActivity(), RefundOrderMoney.class);
                    refundMoney.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    refundMoney.putExtra("title", "申请退款");
                    startActivity(refundMoney);
                } else {
                    ToastUtils.show("此订单为黑卡任务消费订单,无法申请退款");
                }
                break;
            case "继续申诉":
                Intent refundappeal = new Intent(getActivity(), RefundOrderMoney.class);
                refundappeal.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                refundappeal.putExtra("title", "继续申诉");
                // The row's current order status goes along as the "Flag" extra, next to the
                // appeal title.
                refundappeal.putExtra("Flag", orderAdapter.getData().get(position).getOrder_status());
                startActivity(refundappeal);
                break;
            case "店铺导航":
                Intent nav = new Intent(getActivity(), MapActivity.class);
                // Passes the shop's map point, name, logo and phone to the map screen.
                nav.putExtra("mapPoint", orderAdapter.getData().get(position).getMap_point());
                nav.putExtra("shopName", orderAdapter.getData().get(position).getShop_name());
                nav.putExtra("ShopIcon", orderAdapter.getData().get(position).getShop_logo());
                nav.putExtra("mobile", orderAdapter.getData().get(position).getShop_phone());
                startActivity(nav);
                break;
            case "删除订单":
                CircleSystemDialog delete = CircleSystemDialog.getInstance("您确定要删除订单吗?", "确认删除", "再看看");
                delete.show(getChildFragmentManager(), "circleSystemDialog");
                delete.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                    @Override
                    public void onRightMenuListener() {
                        delete.dismiss();
                    }

                    @Override
                    public void onLeftMenuListener() {
                        // The index and list captured at tap time are handed to deleteOrder, which
                        // removes that index after the server reports success.
                        deleteOrder(orderAdapter.getData().get(position).getOrder_no(), position, datas);
                        delete.dismiss();

                    }
                });
                break;

        }
    }

    //生成二维码
    private void getZxingImage(String orderNo, String shopIcon) {
        // A new ZxingDialog is built on every tap from the order number and shop icon, and it is
        // shown only when it is not already showing.
        ZxingDialog zxingDialog = new ZxingDialog(getActivity(), orderNo, shopIcon);
        if (!zxingDialog.isShowing()) {
            zxingDialog.show();
        }

    }
}
