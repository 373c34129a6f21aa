/*
 * Shows a pull-to-refresh list of exchange coupons loaded by a paged POST request. onCreateView
 * inflates the layout once and keeps it in rootView. onActivityCreated then sets up the list,
 * starts the first load and wires pull-to-refresh to setRefresh followed by getData. Each
 * successful response rebuilds the list's adapter from the parsed rows, and both success and
 * failure end the loading indicator.
 */
package com.belteno.android.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ExgAdapter;
import com.belteno.android.app.bean.ExgListBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.view.SpacesItemDecoration;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

public class CashCouponFragment extends Fragment{
    private List<ExgListBean> datas;
    private ExgAdapter adapter;
    private PullLoadMoreRecyclerView recyclerView;
    private View rootView;
    /**
     * Guards the spacing decoration so that a repeated onActivityCreated on the same fragment
     * instance does not stack a second decoration on the list.
     */
    private boolean decorationAdded;
    int page = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing the cached view means a later onCreateView returns the same hierarchy instead of
        // inflating a new one, so the list keeps its state across view recreation.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_coupons, container, false);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup goes through the activity, so the fragment's view must already be attached,
        // which is the case by the time onActivityCreated runs.
        recyclerView = (PullLoadMoreRecyclerView) getActivity().findViewById(R.id.recyclerview_coupons);
        recyclerView.setLinearLayout();
        if (!decorationAdded) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(40));
            decorationAdded = true;
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshing(true);
        recyclerView.setPullRefreshEnable(true);
        recyclerView.setRefreshing(true);
        recyclerView.setFooterViewText("加载中...");

        getData();
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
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

    private void getMore() {

    }

    private void getData() {
        HttpUtil httpUtil = HttpUtil.instance(getActivity());
        RequestParams rp = new RequestParams();
        // Asks for ten rows of the page held in page, with type 0.
        rp.put("page",page);
        rp.put("pageSize",10);
        rp.put("type", 0);
        httpUtil.post("http://shop.example/api/v1/user/getCouponExgList",rp,new TextHttpResponseHandler(){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the loading indicator is stopped, and the rows already shown
                // stay on screen.
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), ExgListBean.class);
                // A fresh adapter is built on every success, so a refresh replaces whatever the
                // list showed before rather than adding to it.
                adapter = new ExgAdapter(getActivity(),datas,0);
                recyclerView.setAdapter(adapter);
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Runs before getData on pull-to-refresh, so the following request starts again from page 1
     * with the old rows cleared.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        page = 1;
    }
}
