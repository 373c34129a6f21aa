/*
 * Shows the customer's orders in a pull-to-refresh, load-more list. getData posts for page 1 with
 * a page size of 10, puts the rows into a new OrderListAdapter and shows or hides the no-data
 * view. getMore raises mCurrentPageIndex and requests that page through RequestInLogin, appending
 * its rows to the adapter. A pull-to-refresh runs setRefresh before getData, so the page counter
 * is back at 1 and the next load-more asks for page 2. Each response callback calls
 * setPullLoadMoreCompleted so the list stops its refresh or load-more indicator.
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

public class CustOrderListFragment extends BaseFragment {
    private OrderListAdapter orderListAdapter;
    private PullLoadMoreRecyclerView list;
    /**
     * Holds only the rows of the most recent response, not the whole list; each successful request
     * assigns a new list here.
     */
    List<OrderBean> datas;
    /**
     * 1-based number of the last page loaded. getMore raises it before requesting and lowers it
     * again on error or when not logged in, so a failed load-more does not skip a page.
     */
    private int mCurrentPageIndex = 1;
    LinearLayout nodata;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_all_order_list;
    }

    @Override
    protected void initView() {
        list = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        nodata= (LinearLayout) getContentView().findViewById(R.id.no_data);
        list.setLinearLayout();
        list.addItemDecoration(new SpacesItemDecoration(40));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setRefreshing(true);
        list.setPullRefreshEnable(true);
        list.setRefreshing(true);
        list.setFooterViewText("加载中...");
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The counter reset has to come first so that later load-more calls continue from
                // page 2 after the reload.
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
        // Always page 1, whatever mCurrentPageIndex holds; later pages are fetched only by
        // getMore.
        rp.put("page", 1);
        rp.put("pageSize", 10);
        // The request goes through HttpUtil with a full URL, and this handler has no not-logged-in
        // branch, unlike the RequestInLogin call in getMore.
        httpUtil.post("https://shop.example/api/v1/order/getCustOrderList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "加载失败");
                // On failure the adapter and datas keep their previous contents.
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // An empty page shows the no-data view over an empty adapter.
                if (datas.size() == 0) {
                    // A new adapter replaces the old one on every success, so pages appended by
                    // getMore are dropped. With 20 rows shown after two pages, a refresh leaves
                    // only page 1's 10 rows.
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
        // Example: after the first page the index goes from 1 to 2 and page 2 is requested; an
        // error or missing login puts it back to 1.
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
                // Only reached when load-more succeeds before getData has created an adapter; the
                // received page then becomes the whole list.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                } else {
                    if (datas.size() <= 0) {
                        // An empty page means there is nothing further; the footer text changes
                        // and the adapter is left as it is.
                        list.setFooterViewText("已全部加载");
                    } else {
                        orderListAdapter.addList(datas);
                        // The whole list is redrawn after the append, not just the inserted range.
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
        }).requestUriInLogin("/api/v1/order/getCustOrderList", rp);

    }

    private void setRefresh() {
        // datas is still null until the first request has succeeded
        if (datas != null) {
            datas.clear();
        }
        // Back to 1 so the next getMore requests page 2.
        mCurrentPageIndex = 1;
    }
}
