/*
 * Shows unpaid orders in a pull-to-refresh, load-more list. getData always fetches page 1 with ten
 * rows over HttpUtil and installs a fresh adapter; getMore advances mCurrentPageIndex and fetches
 * the next page through RequestInLogin, appending rows to the existing adapter. Refresh and a
 * result with request code 1 reset the page counter to 1 before calling getData, and every
 * response path ends with setPullLoadMoreCompleted so the list leaves its loading state.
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

public class NotPayOrderListFragment extends BaseFragment {
    private PullLoadMoreRecyclerView list;
    /**
     * 1-based number of the last page getMore asked for; getData requests page 1 whatever its
     * value.
     */
    private int mCurrentPageIndex = 1;
    private OrderListAdapter orderListAdapter;
    /**
     * Holds only the rows of the most recent response, not everything the list shows.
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
        list.setItemAnimator(new DefaultItemAnimator());
        list.addItemDecoration(new SpacesItemDecoration(40));


        list.setRefreshing(true);
        list.setPullRefreshEnable(true);
        list.setRefreshing(true);
        // "加载中..." (loading) stays as footer text until an empty page replaces it with "已全部加载"
        // (all loaded).
        list.setFooterViewText("加载中...");
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // setRefresh runs first so the counter is back at 1 before later getMore calls
                // build on it.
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
        // Always page 1 with ten rows; further pages come only from getMore.
        rp.put("page", 1);
        rp.put("pageSize", 10);
        httpUtil.post("http://shop.example/api/v1/order/getNotPayOrderList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "加载失败");
                // On failure the adapter and the empty-state view stay as they were.
                list.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);

                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);
                // Both branches install a fresh adapter, so a reload drops earlier appended pages;
                // an empty result also shows the empty-state view.
                if(datas.size()==0){
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                    nodata.setVisibility(View.VISIBLE);
                }else{
                    nodata.setVisibility(View.GONE);
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                }

                list.setPullLoadMoreCompleted();
            }
        });
    }


    private void getMore(){
        // Incremented before the request; the notLogin and error paths decrement it, so a failed
        // load retries the same page. E.g. after page 1, a failed load goes 1 to 2 and back to 1,
        // and the next attempt asks for page 2 again.
        mCurrentPageIndex += 1;

        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        RequestInLogin requestInLogin = new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                mCurrentPageIndex -= 1;
                list.setPullLoadMoreCompleted();
                // The counter is already rolled back before leaving for the login screen.
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), OrderBean.class);

                // With no adapter yet, this page becomes the list's whole content.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(getMContext(), datas);
                    list.setAdapter(orderListAdapter);
                }
                else {
                    // An empty page marks the end in the footer; the counter stays advanced, so a
                    // later load asks for the page after it.
                    if (datas.size() <= 0){
                        list.setFooterViewText("已全部加载");
                    }else {
                        orderListAdapter.addList(datas);
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
                list.setPullLoadMoreCompleted();
            }
            @Override
            public void requestError(String error) {
                mCurrentPageIndex -= 1;
                ToastUtil.showShort(getMContext(),error);
                list.setPullLoadMoreCompleted();
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/order/getNotPayOrderList", rp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Resets paging and reloads page 1; resultCode and data are not checked.
        if(requestCode==1){
            mCurrentPageIndex = 1;
            getData();
        }

    }

    private void setRefresh() {
        // datas is still null until the first load has succeeded
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }


}
