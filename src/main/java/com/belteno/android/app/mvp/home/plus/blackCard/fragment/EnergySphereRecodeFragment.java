/*
 * Shows a paged list of records fetched from the powerScores/getPowerPageList endpoint, with
 * pull-to-refresh and load-more. The page field is shared: load-more increments it, refresh resets
 * it to 1, and getPower posts that number as currentPage. The response's result gives totalPages
 * and items. The first successful response creates the adapter, and later ones replace the data on
 * page 1, append items on later pages, or add a "no more" footer once past the last page. A failed
 * request rolls the page counter back.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.DividerItemDecoration;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.PowerAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.PowerRecode;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:黑金->获取能量球记录
 */

public class EnergySphereRecodeFragment extends BaseFragment{
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private PowerAdapter adapter;
    /**
     * One-based page number of the most recently requested page.
     */
    private int page = 1;
    private View noMoreData;
    private TextView no_Data;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_energy_recode,container,false);
            unbinder= ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer view is inflated here without a parent and reused each time the end of the
        // list is reached.
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        no_Data = noMoreData.findViewById(R.id.no_Data);
        no_Data.setText("没有更多了....");
        // The divider is added only while no layout manager is set, so re-running onViewCreated on
        // the cached view does not stack dividers.
        if (list.getLayoutManager() == null) {
            list.addItemDecoration(new DividerItemDecoration(getActivity()));
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                getPower(page);
                // The spinner is stopped right after the request starts, not when the response
                // arrives.
                refreshLayout.finishLoadmore();
            }


            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                getPower(page);
                refreshLayout.finishRefreshing();
            }
        });
        // The first load happens only while no adapter exists, so returning to the cached view
        // keeps the loaded list.
        if (adapter == null) {
            getPower(page);
        }
    }

    private void getPower(int page) {
        // The parameter page shadows the field; the callbacks below read the parameter as captured
        // at the time of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        RetrofitManager.getInstance().post("powerScores/getPowerPageList", map, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {

                JSONObject jo = JSON.parseObject(s);
                // getBoolean returns a Boolean that is unboxed here, so a response without the
                // success key throws inside onSuccess.
                boolean success = jo.getBoolean("success");
                if (success) {
                    JSONObject jo2 = JSONObject.parseObject(jo.getString("result"));
                    int totalPages = jo2.getInteger("totalPages");
                    List<PowerRecode> powerRecodes = JSONArray.parseArray(jo2.getString("items"), PowerRecode.class);
                    // The first successful response always creates the adapter, whatever page it
                    // was for.
                    if (adapter == null) {
                        adapter = new PowerAdapter(R.layout.item_power, powerRecodes);
                        list.setAdapter(adapter);
                    } else {
                        // Example with totalPages 3: page 1 replaces the data and removes the
                        // footer, page 2 appends, and page 4 sets the footer. The counter stays at
                        // 4, so further load-more requests keep going past the end and keep
                        // setting the footer.
                        if (page <= totalPages) {
                            if (page == 1) {
                                adapter.setNewData(powerRecodes);
                                adapter.removeAllFooterView();
                            } else {
                                adapter.addData(powerRecodes);
                            }
                        } else {
                            adapter.setFooterView(noMoreData);
                        }
                    }

                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // The rollback applies only if this request's page is still the current one: a
                // failed page 3 while the field is 3 sets it back to 2, but if a refresh has
                // already reset the field to 1, it is left alone.
                if (page > 1 && page == EnergySphereRecodeFragment.this.page) {
                    EnergySphereRecodeFragment.this.page--;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
