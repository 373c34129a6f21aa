/*
 * Shows orders from the getWaitComOrderList endpoint in a pull-to-refresh list that loads more at
 * the bottom, ten rows per request. getData always fetches page 1 through HttpUtil with a full URL
 * and builds a new adapter. getMore raises the page counter and fetches through the login-gated
 * RequestInLogin with a relative path, appending the rows. A missing login during load-more rolls
 * the counter back and opens the login screen. An activity result with request code 1 resets the
 * counter and reloads page 1.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.OrderListAdapter;
import com.belteno.android.app.bean.OrderBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

public class WaitComOrderListFragment extends BaseFragment {
    private  PullLoadMoreRecyclerView list;
    private OrderListAdapter orderListAdapter;
    /**
     * Only getMore uses this page number for requests. setRefresh and onActivityResult reset it to
     * 1 to match the page 1 that getData loads.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Holds the last parsed page; each loader reassigns it.
     */
    List<OrderBean> datas;
    LinearLayout nodata;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_all_order_list;
    }

    @Override
    protected void initView() {
        list = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        list.setLinearLayout();
        list.addItemDecoration(new SpacesItemDecoration(40));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setRefreshing(true);
        list.setPullRefreshEnable(true);
        list.setRefreshing(true);
        list.setFooterViewText("加载中...");
        // A pull-down reloads page 1, and reaching the bottom fetches the next page.
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                setRefresh();
                getData();
            }

            @Override
            public void onLoadMore() {
                getMore();
            }
        });
    }

    @Override
    protected void getData() {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        // Fixed at 1 rather than taken from the counter, so every refresh or reload shows only the
        // first page of ten orders.
        rp.put("page", 1);
        rp.put("pageSize", 10);

        httpUtil.post("https://shop.example/api/v1/order/getWaitComOrderList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Shows a fixed failure toast and stops the indicator.
                ToastUtil.showShort(getMContext(), "加载失败");
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject json = JSON.parseObject(s);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // An empty result shows the empty-state view over an empty adapter.
                if (datas.size() == 0) {
                    //无数据情况  初始化
                  orderListAdapter = new OrderListAdapter(getMContext(), datas);
                  list.setAdapter(orderListAdapter);
                  // Only visibility changes here, so the no-data view shows whatever icon and text
                  // its layout defines.
                  nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                    // A new adapter replaces the shown rows rather than adding to them.
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                }
                list.setPullLoadMoreCompleted();
            }
        });
    }
    private void getMore() {
        // Raised before sending, so with page 1 shown this requests page=2 with pageSize=10.
        mCurrentPageIndex++;
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // Undoes the raise so the same page is retried, stops the indicator, then sends
                // the user to log in.
                mCurrentPageIndex--;
                list.setPullLoadMoreCompleted();
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // The adapter is null until some load has succeeded. In that case this page
                // becomes the adapter's initial content.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                } else {
                    if (datas.size() <= 0) {
                        // On an empty page the footer marks the end, yet the counter stays raised,
                        // so another load-more asks for the page after it.
                        list.setFooterViewText("已全部加载");
                    } else {
                        // Appends the rows to the existing adapter and redraws the whole list.
                        orderListAdapter.addList(datas);
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                // Rolls the counter back so the failed page is retried, then shows the error text.
                mCurrentPageIndex--;
                list.setPullLoadMoreCompleted();
                ToastUtil.showShort(getMContext(), error);
            }
        }).requestUriInLogin("/api/v1/order/getWaitComOrderList", rp);
    }

    /**
     * Clears the last parsed page, if any, and resets paging to 1.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, as are resultCode and data. After this reload the next
        // load-more sends page=2.
        if (requestCode == 1) {
            mCurrentPageIndex = 1;
            getData();
        }
    }
}
