/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list, chosen by the "orderStatus"
 * argument. Status "8" loads refund orders into a RefundAdapter, and any other value loads
 * ordinary orders into an OrderAdapter. Requests go through OrderPresenter, which returns JSON
 * strings to onSuccess or onRefund. These parse one page, then create, replace or extend the
 * adapter, using the shared page counter to decide which. Row buttons are dispatched by their
 * visible label to payment, refund, map, comment, cancel, dial or delete actions, and bus events
 * and auto-login reset the tab to page 1.
 */
package com.belteno.android.app.mvp.mine.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.belteno.android.app.bus.CommentOrderEvent;
import com.belteno.android.app.bus.DeleteOrder;
import com.belteno.android.app.bus.DeleteOrderEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.OrderCancelBus;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.dialog.BottomContractServiceDialog;
import com.belteno.android.app.dialog.ZxingDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.mvp.mine.order.adapter.OrderAdapter;
import com.belteno.android.app.mvp.mine.order.adapter.RefundAdapter;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.VipPlus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部订单列表
 */
public class OrderFragment extends BaseFragment<OrderContract.Presenter> implements OrderContract.View {

    /**
     * Bound by ButterKnife inside initView, so it is null until the first initView call.
     */
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private OrderAdapter orderAdapter;
    Unbinder unbinder;
    /**
     * Read from the fragment arguments in onLazyInitView; the value "8" switches every load in
     * this fragment to the refund endpoint.
     */
    private String orderStatus;
    /**
     * Holds the 1-based page number shared by refresh, load-more, reloadList and both response
     * handlers, which compare it with the server's totalPages.
     */
    private int page = 1;
    /**
     * Footer view attached when the requested page is past the last page.
     */
    private View noMoreData;
    /**
     * One dialog instance is reused by both the 联系管家 and 联系客服 labels.
     */
    private BottomContractServiceDialog dialog;
    private LoadingLayout mLoadingLayout;
    /**
     * Holds only the most recently parsed page, not the whole list; the adapters keep the
     * accumulated rows.
     */
    private List<VipOrderForListVo> datas;
    private View rootView;

    /**
     * Set to the row index of the last button tap; it stays -1 until the first tap.
     */
    private int mPosition = -1;
    private RefundAdapter refundAdapter;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so inflating, binding, creating the loading layout and adding the
        // decoration run only once. A second call would otherwise stack another spacing decoration
        // on the same RecyclerView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            mLoadingLayout = getLayout(orderList);
            // Adds 10dp of spacing converted to pixels; for example, on a density-3 screen this
            // gives 30 px.
            orderList.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(getActivity(), 10)));
        }
        // These lines run on every initView call, so the footer, layout manager and dialog are
        // rebuilt even when rootView is reused.
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog = new BottomContractServiceDialog(getActivity(), VipPlus.getUserPlus(), false);
        return rootView;
    }

    /**
     * Reloads from the first page with the same status, so a cancel made on another screen shows
     * up here.
     */
    @BusReceiver
    public void onMainThread(OrderCancelBus event) {
        reloadList();
    }

    @BusReceiver
    public void onMainThread(DeleteOrder event) {
        reloadList();
    }

    /**
     * Resetting to page 1 makes the response handler take its replace branch, which swaps in fresh
     * data and removes the no-more-data footer. The endpoint is chosen with the same "8" test used
     * at startup.
     */
    private void reloadList() {
        page = 1;
        if ("8".equals(orderStatus)) {
            mPresenter.getRefund(page);
        } else {
            mPresenter.getOrderList(page, orderStatus);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The constructor calls setPresenter on this fragment, so mPresenter is assigned before
        // the loads below use it.
        new OrderPresenter(this);
        //先做Presenter的赋值，再setupListener

        orderStatus = getArguments().getString("orderStatus");
        if (orderStatus.equals("8")) {
            //退款订单加载
            mPresenter.getRefund(page);


            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // Page 1 makes onRefund replace the rows instead of appending them.
                    page = 1;
                    mPresenter.getRefund(page);
                    // Called right after the request is sent, so the refresh indicator stops
                    // without waiting for the response.
                    refreshLayout.finishRefreshing();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // Moves to the next page. For example, going from 2 to 3 when the server
                    // reports totalPages 2 makes onRefund show the footer instead of adding rows.
                    page++;
                    mPresenter.getRefund(page);
                    refreshLayout.finishLoadmore();
                }
            });

        } else {
            mPresenter.getOrderList(page, orderStatus);

            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // Page 1 makes onSuccess replace the rows and clear the footer.
                    page = 1;
                    mPresenter.getOrderList(page, orderStatus);
                    refreshLayout.finishRefreshing();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // If page now exceeds totalPages, onSuccess leaves the data unchanged and only
                    // attaches the footer. Each further load-more keeps incrementing page and does
                    // the same.
                    page++;
                    mPresenter.getOrderList(page, orderStatus);
                    refreshLayout.finishLoadmore();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @BusReceiver
    public void onMAIN(CommentOrderEvent event) {
        reloadList();
    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        reloadList();
    }

    @Override
    public void setPresenter(@NonNull OrderContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String s) {
        // Expects a body with a boolean "success" and a "result" object holding an "items" array
        // and a "totalPages" integer.
        JSONObject jsonObject = JSONObject.parseObject(s);
        if (jsonObject.getBoolean("success")) {
            JSONObject result = jsonObject.getJSONObject("result");
            datas = JSONObject.parseArray(result.getString("items"), VipOrderForListVo.class);
            int totalPages = result.getInteger("totalPages");

            // The first response builds the adapter with whatever page arrived. Later responses go
            // three ways: page 1 replaces, pages up to totalPages append, and anything beyond
            // shows the footer. For example, with totalPages 3, page 2 appends, while page 4 only
            // adds the footer.
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(getActivity(), R.layout.item_order, datas);
                orderList.setAdapter(orderAdapter);
            } else if (page <= totalPages) {
                if (page == 1) {
                    orderAdapter.setNewData(datas);
                    orderAdapter.removeAllFooterView();
                } else {
                    orderAdapter.addData(datas);
                }
            } else {
                orderAdapter.setFooterView(noMoreData);
            }
            // Both listeners are reattached after every response, replacing the previous ones on
            // the same adapter.
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("orderType", orderAdapter.getData().get(position).getOrder_type());
                    // Every type except "e" opens OrderDetailActivity with the row's order_no; the
                    // "d"/"f" branch and the final else do the same thing.
                    if (orderAdapter.getData().get(position).getOrder_type().equals("d")
                            || orderAdapter.getData().get(position).getOrder_type().equals("f")) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    } else if (orderAdapter.getData().get(position).getOrder_type().equals("e")) {
                        // type "e" orders do not open a detail page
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
                    // The three menu ids all go to the same dispatcher, because the action comes
                    // from the button's label text, not from its id.
                    switch (view.getId()) {
                        case R.id.menu1:
                            RadiusTextView textView = (RadiusTextView) view;
                            onItemClickListener(textView, position, orderAdapter.getData());
                            break;
                        case R.id.menu2:
                            RadiusTextView menu2 = (RadiusTextView) view;
                            onItemClickListener(menu2, position, orderAdapter.getData());
                            break;
                        case R.id.menu3:
                            RadiusTextView menu3 = (RadiusTextView) view;
                            onItemClickListener(menu3, position, orderAdapter.getData());
                            break;
                        default:
                            break;
                    }
                }
            });


            // The empty state is shown only when the adapter holds no rows.
            if (orderAdapter.getData().isEmpty()) {
                mLoadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void onConfirmOrder(String s, int position, List<VipOrderForListVo> datas) {
        // The list and position are the ones captured at tap time, so the status change is written
        // straight into that list. Only the row at that position in orderAdapter is redrawn.
        JSONObject jsonObject = JSON.parseObject(s);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            datas.get(position).setOrder_status("7"); // 7 确认收货
            orderAdapter.notifyItemChanged(position);
        } else {
            ToastUtils.show("确认失败");
        }
    }

    @Override
    public void onRefund(String s) {
        // Mirrors onSuccess with the same paging rules, but uses RefundAdapter with the
        // item_order_new layout and only two menu buttons.
        JSONObject jsonObject = JSON.parseObject(s);
        if (jsonObject.getBoolean("success")) {
            JSONObject result = jsonObject.getJSONObject("result");
            datas = JSONObject.parseArray(result.getString("items"), VipOrderForListVo.class);
            int totalPages = result.getInteger("totalPages");

            // As in onSuccess, the first response creates the adapter. Later responses replace the
            // rows on page 1, append them up to totalPages, and show the footer beyond that.
            if (refundAdapter == null) {
                refundAdapter = new RefundAdapter(R.layout.item_order_new, datas);
                orderList.setAdapter(refundAdapter);
            } else if (page <= totalPages) {
                if (page == 1) {
                    refundAdapter.setNewData(datas);
                    refundAdapter.removeAllFooterView();
                } else {
                    refundAdapter.addData(datas);
                }
            } else {
                refundAdapter.setFooterView(noMoreData);
            }
            refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.menu1:
                            RadiusTextView textView = (RadiusTextView) view;
                            onItemClickListener(textView, position, refundAdapter.getData());
                            break;
                        case R.id.menu2:
                            RadiusTextView menu2 = (RadiusTextView) view;
                            onItemClickListener(menu2, position, refundAdapter.getData());
                            break;
                        default:
                            break;
                    }
                }
            });
            refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("orderType", refundAdapter.getData().get(position).getOrder_type());
                    if (refundAdapter.getData().get(position).getOrder_type().equals("d")
                            || refundAdapter.getData().get(position).getOrder_type().equals("f")) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", refundAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    } else if (refundAdapter.getData().get(position).getOrder_type().equals("e")) {
                        // type "e" orders do not open a detail page
                    } else {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", refundAdapter.getData().get(position).getOrder_no());
                        startActivity(intent);
                    }

                }
            });
            if (datas.size() == 0) {
                mLoadingLayout.showEmpty();
            }
        }
    }

    /**
     * Dispatches on the button's trimmed label, so the adapter's labels must match these strings
     * exactly. A label not listed here does nothing.
     */
    private void onItemClickListener(RadiusTextView view, int position, List<VipOrderForListVo> datas) {
        switch (view.getText().toString().trim()) {
            case "联系管家":
                // The isShowing check keeps a second tap from calling show on a dialog that is
                // already open.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case "提醒发货":
                ToastUtils.show("提醒商家发货信息成功");
                break;
            case "用户确认":
                // Sends order_id as a string and carries position and list through the presenter,
                // so onConfirmOrder can update that same row.
                mPresenter.ConfirmGetGoods(String.valueOf(datas.get(position).getOrder_id()), position, datas);
                break;
            case "去支付":
                Intent intent;
                // Pay type "6" goes to BlackCardPay and any other value goes to OrderPayActivity;
                // getPay_type must be non-null for this equals call.
                if (datas.get(position).getPay_type().equals("6")) {
                    intent = new Intent(getActivity(), BlackCardPay.class);
                } else {
                    intent = new Intent(getActivity(), OrderPayActivity.class);
                }
                intent.putExtra("orderNo", datas.get(position).getOrder_no());
                intent.putExtra("shop_name", datas.get(position).getShop_name());
                intent.putExtra("shop_logo", datas.get(position).getShop_logo());
                // Gives the whole seconds elapsed since the order was created, truncated by
                // integer division. For example, a creation time of 1,000,000 ms and a current
                // time of 1,125,500 ms give 125.
                intent.putExtra("timepass", (System.currentTimeMillis() - datas.get(position).getOrder_create_time().getTime()) / 1000);
                // Both "pay" and "total" carry the same pay_money value.
                intent.putExtra("pay", datas.get(position).getPay_money());
                intent.putExtra("total", datas.get(position).getPay_money());
                startActivity(intent);
                break;
            case "预定码":
                getZxingImage(datas.get(position).getOrder_no(), datas.get(position).getShop_logo());
                break;
            case "申请退款":
                intent = new Intent(getActivity(), RefundOrderMoney.class);
                intent.putExtra("order_no", datas.get(position).getOrder_no());
                startActivity(intent);
                break;
            case "店铺导航":
                intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("shopName", datas.get(position).getShop_name());

                intent.putExtra("ShopIcon", datas.get(position).getShop_logo());

                intent.putExtra("mobile", datas.get(position).getShop_phone());
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MapActivity in the task is brought
                // forward and the activities above it are closed, instead of stacking a second
                // map.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case "联系客服":
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case "继续申诉":
                // Opens the activity with no extras, so it gets no order number from this row.
                startActivity(new Intent(getActivity(), RefundOrderActivity.class));
                break;
            case "去评价":
                intent = new Intent(getActivity(), CommentOrderActivity.class);
                intent.putExtra("orderno", datas.get(position).getOrder_no());
                startActivity(intent);
                break;
            case "取消订单":
                intent = new Intent(getActivity(), UserCancelOrder.class);
                intent.putExtra("orderno", datas.get(position).getOrder_no());
                startActivity(intent);
                break;
            case "联系商户":
                intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the shop number filled in; the user still
                // has to place the call.
                intent.setData(Uri.parse("tel:" + datas.get(position).getShop_phone()));
                startActivity(intent);
                break;
            case "删除订单":
                deleteOrder(datas.get(position).getOrder_no(), position, datas);
                break;
            case "去查看":
                intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_no", datas.get(position).getOrder_no());
                startActivity(intent);
                break;

        }
    }

    /**
     * Posts the order number to order/userDeleteOrder. On a success reply, it removes the row at
     * the tap-time index from the list it was given, which is the adapter's own data list, then
     * redraws orderAdapter. A failed request, or a reply without success, leaves the list
     * unchanged and shows no message.
     */
    private void deleteOrder(String orderno, int position, List<VipOrderForListVo> datas) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderno);
        RetrofitManager.getInstance().post("order/userDeleteOrder", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                Boolean success = jsonObject.getBoolean("success");
                if (success) {
                    ToastUtils.show("删除订单成功");
                    // Removes by index, so it relies on position still pointing at the same row
                    // when the reply arrives.
                    datas.remove(position);


                    if (orderAdapter != null) {
                        orderAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    /**
     * Drops every row in the all-orders adapter whose order_no matches the event's order number,
     * redrawing after each removal.
     */
    @BusReceiver
    public void onMian(DeleteOrderEvent event) {
        // The OrderAdapter exists only after the first ordinary-order response, and the refund tab
        // never builds one, so the event is ignored in those cases.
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

    @Override
    public void onError() {

    }

    /**
     * 获取二维码
     */
    private void getZxingImage(String orderno, String logoUrl) {
        // Builds a new dialog on each tap from the order number and the shop logo URL.
        ZxingDialog dialog = new ZxingDialog(getActivity(), orderno, logoUrl);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
