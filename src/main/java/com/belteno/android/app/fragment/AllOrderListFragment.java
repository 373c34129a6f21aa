/*
 * Shows the user's orders in a pull-to-refresh list that loads ten per page. getData always
 * fetches page 1 through HttpUtil and replaces the adapter. getMore fetches the next page through
 * RequestInLogin and appends to the existing adapter, or sends the user to login. Pull-to-refresh
 * calls setRefresh and then getData, and load-more calls getMore. mCurrentPageIndex, datas and
 * orderListAdapter are shared by these paths, and every response path ends the loading indicator.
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

/**
 *全部订单
 */
public class AllOrderListFragment extends BaseFragment {


    /**
     * Holds the page last asked for by getMore; the start value 1 matches getData's fixed first
     * page. getMore raises it before asking and lowers it on notLogin or error, so a failed page 3
     * request leaves it at 2 and the next load-more asks page 3 again.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Holds only the most recently fetched page; each response replaces it.
     */
    List<OrderBean> datas;
    private OrderListAdapter orderListAdapter;
    private PullLoadMoreRecyclerView list;
    LinearLayout nodata;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_all_order_list;
    }

    @Override
    protected void initView() {
        list = (PullLoadMoreRecyclerView)getContentView(). findViewById(R.id.list);
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        list.setLinearLayout();
        list.addItemDecoration(new SpacesItemDecoration(40));
        list.setItemAnimator(new DefaultItemAnimator());
        // The indicator stays on until a response callback calls setPullLoadMoreCompleted.
        list.setRefreshing(true);

        list.setPullRefreshEnable(true);
        list.setRefreshing(true);
        list.setFooterViewText("加载中...");
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting first means the next load-more after a refresh asks page 2.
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
        // Always page 1 of 10, whatever mCurrentPageIndex holds.
        rp.put("page", 1);
        rp.put("pageSize", 10);
        httpUtil.post("https://shop.example/api/v1/order/getAllOrderList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only stops the indicator; the shown rows stay as they were.
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // An empty page shows the no-data view over an empty adapter.
                if (datas.size() == 0) {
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
        mCurrentPageIndex++;
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        // Unlike getData, this path goes through RequestInLogin with a relative path, which
        // reports back through notLogin, requestSuccess or requestError.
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

                // When no adapter exists yet, this page becomes the whole list.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);


                } else if (datas.size() <= 0) {
                    list.setFooterViewText("已全部加载");
                } else {
                    // Non-empty pages are appended to what the adapter already shows.
                    orderListAdapter.addList(datas);
                    orderListAdapter.notifyDataSetChanged();
                }
                if (datas.size() > 0) {
                    nodata.setVisibility(View.GONE);
                }
                list.setPullLoadMoreCompleted();

            }

            @Override
            public void requestError(String error) {
                mCurrentPageIndex--;
                ToastUtil.showShort(getMContext(), error);
                list.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/order/getAllOrderList", rp);

    }

    /**
     * datas is null until a first response arrives, hence the check.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }


}
