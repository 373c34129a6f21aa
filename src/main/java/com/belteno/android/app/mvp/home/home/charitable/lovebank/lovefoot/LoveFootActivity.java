/*
 * Shows a paged list of love-credit records in a RecyclerView with pull-to-refresh and load-more.
 * onCreate builds the presenter, which registers itself back through setPresenter, then asks for
 * page 1. The presenter's task posts the request and hands the raw JSON string to onSuccess.
 * onSuccess parses the records and either creates the adapter on the first response or, on later
 * ones, clears it, appends to it or adds a one-time footer, depending on the page field compared
 * with totalPages.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.adapter.LoveFooteAdapter;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.vo.LoveFootPrintVo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LoveFootActivity extends BaseActivity<LoveFootContract.Presenter> implements LoveFootContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.foot_print)
    RecyclerView footPrint;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private LoveFooteAdapter adapter;
    /**
     * Page counter for load-more; it starts at 1 and is only advanced in onLoadMore.
     */
    private int page = 1;
    /**
     * Set once the no-more footer has been attached, so later responses past the last page do not
     * attach it again.
     */
    private boolean isAdd = false;
    private LayoutInflater inflater;
    private View noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_foot);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);
        toolbarTitle.setText("爱心足迹");
        loadingLayout = getLayout(footPrint);
        inflater = LayoutInflater.from(this);
        initToolBar(toolbar, true, "");
        // The constructor calls setPresenter on this activity, which is what fills mPresenter; it
        // has to run before any mPresenter call below.
        LoveFootPresenter presenter = new LoveFootPresenter(this);
        footPrint.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPresenter.getLoveFootPrint(1);
                // Called right after the request is handed to the presenter, not from the response
                // callback.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each load-more advances page before requesting it, e.g. from 1 to 2 on the first
                // pull-up.
                page++;
                mPresenter.getLoveFootPrint(page);
                refreshLayout.finishLoadmore();
            }
        });
        mPresenter.getLoveFootPrint(1);
    }

    @Override
    public void setPresenter(@NonNull LoveFootContract.Presenter presenter) {
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            // result holds an object with a records array and a totalPages count, and the records
            // are mapped to LoveFootPrintVo items.
            JSONObject jsonPage = JSONObject.parseObject(jsonObject.getString("result"));
            List<LoveFootPrintVo> datas = JSONArray.parseArray(jsonPage.getString("records"), LoveFootPrintVo.class);
            int pages = jsonPage.getInteger("totalPages");
            // The first successful response creates the adapter around the parsed list itself, and
            // getDatas later returns that same list.
            if (adapter == null) {
                adapter = new LoveFooteAdapter(this, R.layout.item_love_foot_timeline, datas);
                footPrint.setAdapter(adapter);
            } else {
                // Branches on the page field: with totalPages 3, page 2 appends its records, while
                // page 4 goes to the footer branch instead.
                if (page <= pages) {
                    if (page == 1) { //当等于1时清空集合
                        adapter.getDatas().clear();
                    } else {
                        adapter.addData(datas);
                    }
                } else {
                    // A new footer view is inflated on each response past the last page, but the
                    // isAdd check lets only the first one be attached.
                    noMore = inflater.inflate(R.layout.no_load_more, null);
                    if (!isAdd) {
                        adapter.addFooterView(noMore);
                        isAdd = true;
                    }
                }

            }
            // The empty state is shown when a returned page has no records and no rows are
            // already loaded.
            if (datas.size() == 0 && adapter.getDatas().size() == 0)
                loadingLayout.showEmpty();
        }
    }

    @Override
    public void onError() {

    }

}
