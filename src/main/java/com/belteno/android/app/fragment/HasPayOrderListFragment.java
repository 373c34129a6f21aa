/*
 * Shows the paid orders in a pull-to-refresh, load-more list. getData asks for page 1 with a page
 * size of 10, shows the rows in a new OrderListAdapter and toggles the no-data view by whether any
 * rows came back. getMore raises mCurrentPageIndex, requests that page through RequestInLogin and
 * appends its rows to the existing adapter. A pull-to-refresh runs setRefresh first, so paging
 * restarts from page 1. Each response callback calls setPullLoadMoreCompleted so the list's
 * indicator stops.
 */
package com.belteno.android.app.fragment;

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

public class HasPayOrderListFragment extends BaseFragment {
    private OrderListAdapter orderListAdapter;
    private PullLoadMoreRecyclerView list;
    /**
     * Only the rows of the latest response; every successful request replaces this list with a new
     * one.
     */
    List<OrderBean> datas;
    LinearLayout nodata;
    /**
     * 1-based number of the last page loaded. getMore raises it before the request and lowers it
     * on error or missing login, so it only moves forward when a page arrives.
     */
    private int mCurrentPageIndex = 1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_all_order_list;
    }

    @Override
    protected void initView() {
        list = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        nodata= (LinearLayout) getContentView().findViewById(R.id.no_data);
        list.setLinearLayout();
        list.setItemAnimator(new DefaultItemAnimator());
        list.addItemDecoration(new SpacesItemDecoration(40));
        list.setRefreshing(true);
        list.setPullRefreshEnable(true);
        list.setRefreshing(true);
        list.setFooterViewText("加载中...");
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The page counter is reset before the reload so the next load-more asks for page
                // 2.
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
        // Fixed at page 1, independent of mCurrentPageIndex; pages after the first come only from
        // getMore.
        rp.put("page", 1);
        rp.put("pageSize", 10);
        // Sent through HttpUtil with a full URL. This handler has no not-logged-in branch, while
        // getMore's request through RequestInLogin does.
        httpUtil.post("https://shop.example/api/v1/order/getHasPayOrderList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "加载失败");
                // A failed reload leaves the adapter and datas as they were.
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // An empty page shows the no-data view over an empty adapter.
                if (datas.size() == 0) {
                    // A new adapter is set on every success, so pages added by getMore are
                    // dropped. After three pages (30 rows), a refresh shows only the first 10.
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                }
                list.setPullLoadMoreCompleted();
            }
        });
    }

    private void getMore() {
        // Example: with page 2 loaded the index becomes 3 and page 3 is requested; on error or
        // missing login it returns to 2.
        mCurrentPageIndex++;
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                mCurrentPageIndex--;
                list.setPullLoadMoreCompleted();
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // Only happens if load-more succeeds before getData has set an adapter; the
                // received page then becomes the entire list.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                } else {
                    if (datas.size() <= 0) {
                        // No rows on a further page means there is nothing more to load; only the
                        // footer text changes and the adapter is not touched.
                        list.setFooterViewText("已全部加载");
                    } else {
                        orderListAdapter.addList(datas);
                        // Redraws the full list after the rows are appended.
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                mCurrentPageIndex--;
                ToastUtil.showShort(getMContext(), error);
                list.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/order/getHasPayOrderList", rp);

    }

    private void setRefresh() {
        // datas is still null until the first request has succeeded
        if (datas != null) {
            datas.clear();
        }
        // Reset to 1 so the following getMore requests page 2.
        mCurrentPageIndex = 1;
    }
}
