/*
 * Shows a list of ExgListBean entries, requested with type 1, in a pull-to-refresh list inside a
 * plain support Fragment. onCreateView inflates the layout only once and returns the same rootView
 * on later calls. onActivityCreated finds the list through the activity, configures it, starts the
 * first getData and then installs the refresh and load-more listener. getData posts the current
 * page with a page size of 10 and puts the parsed rows into a new ExgAdapter. A pull-to-refresh
 * calls setRefresh, which sets page back to 1, before calling getData again.
 */
package com.belteno.android.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class FullCutCoupons extends Fragment {
    private PullLoadMoreRecyclerView recyclerView;
    private List<ExgListBean> datas;
    private View rootView;
    private ExgAdapter adapter;
    /**
     * onActivityCreated can run again for the same fragment instance while rootView is reused.
     * This flag stops a second spacing decoration from being stacked on the same list.
     */
    private boolean decorationAdded;
    /**
     * 1-based page number that getData sends; setRefresh resets it to 1.
     */
    int page = 1;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
            // Inflating only once keeps the same view, with its adapter and decoration, whenever
            // the view is created again.
            if (rootView == null){
                rootView = inflater.inflate(R.layout.fragment_full_cut_coupons, container,false);
            }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup goes through getActivity(), so it only works once this fragment's view is
        // attached to the activity's view hierarchy, which holds by the time onActivityCreated
        // runs.
        recyclerView = (PullLoadMoreRecyclerView) getActivity().findViewById(R.id.full_cut_list);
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
        // The first load starts here, before the pull listener is set, so it does not wait for a
        // user gesture.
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
            rp.put("page", page);
            rp.put("pageSize", 10);
        rp.put("type", 1);
            httpUtil.post("https://shop.example/api/v1/user/getCouponExgList", rp, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The loading indicator is stopped before the toast. The toast is shown only
                    // when getActivity() is non-null, since the fragment may be detached when the
                    // response arrives.
                    recyclerView.setPullLoadMoreCompleted();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    JSONObject json = JSON.parseObject(responseString);
                    datas = JSONArray.parseArray(json.getString("rows"), ExgListBean.class);
                        // Each success builds a new adapter over the received rows, replacing
                        // whatever the list showed before.
                        adapter = new ExgAdapter(getActivity(), datas,1);
                        recyclerView.setAdapter(adapter);
                    recyclerView.setPullLoadMoreCompleted();

                }
            });
    }


    private void setRefresh() {
        // datas is still null until the first request has succeeded
        if (datas != null) {
            datas.clear();
        }
        // After this reset, the getData call that follows in onRefresh requests page 1.
        page = 1;

    }
}
