/*
 * Shows one month's love coin records as a paged list with pull-to-refresh and load-more. The
 * month arrives as a dash-separated string extra. It fills the year and month labels and is sent
 * with every request. The page field holds the last requested page: refresh sets it to 1,
 * load-more increments it before asking the presenter, and onError steps it back. Responses arrive
 * as JSON strings in onSuccess. The first one creates the adapter, and later ones replace the
 * rows, append to them or add a no-more footer.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed;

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
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed.adapter.DetailedAdapter;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed.vo.DetailedVo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LoveDetailedActivity extends BaseActivity<DetailedContract.Presenter> implements DetailedContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.data)
    RecyclerView data;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Month string from the "date" extra; its first dash-separated part fills year, its second
     * fills month, and the whole string goes unchanged into each request.
     */
    private String date;
    private int page = 1;
    private DetailedAdapter adapter;
    private LayoutInflater inflater;
    private View noMore;
    /**
     * Set once the no-more footer is attached, so repeated load-more past the last page attaches
     * it only once.
     */
    private boolean isAdd = false;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_detailed);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        initToolBar(toolbar, true, "");
        date = getIntent().getStringExtra("date");
        String[] split = date.split("-");
        year.setText(split[0]);
        month.setText(split[1] + "月");
        toolbarTitle.setText("月度明细");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter's constructor calls setPresenter, which assigns mPresenter, so this must
        // run before the listener or the initial request uses mPresenter.
        new DetailedPresenter(this);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getvipLoveMonth(1, date);
                // The refresh animation ends as soon as the request is sent, not when the data
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the response comes back, so onSuccess compares the new value
                // with totalPages.
                page++;
                mPresenter.getvipLoveMonth(page, date);
                refreshLayout.finishLoadmore();
            }
        });
        mPresenter.getvipLoveMonth(1, date);
        data.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setPresenter(@NonNull DetailedContract.Presenter presenter) {
        // Rejects a null presenter at once, so it does not fail later on first use.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // A response with success false is ignored and the list stays as it was.
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            JSONObject jsonResult = JSONObject.parseObject(jsonObject.getString("result"));
            List<DetailedVo> datas = JSONArray.parseArray(jsonResult.getString("records"), DetailedVo.class);
            int totalPages = jsonResult.getInteger("totalPages");
            // The first successful response builds the adapter around the parsed list; later
            // responses go through the page checks below.
            if (adapter == null) {
                adapter = new DetailedAdapter(this, R.layout.item_love_detailed, datas);
                data.setAdapter(adapter);
            } else {
                // Example: with totalPages 3, pages 2 and 3 append, and page 4 adds the footer
                // instead of rows.
                if (page <= totalPages) {
                    if (page == 1) {
                        // refreshed first page replaces the current records
                        adapter.getDatas().clear();
                        adapter.addList(datas);
                    } else {
                        adapter.addList(datas);
                    }
                } else {
                    noMore = inflater.inflate(R.layout.no_load_more, null);
                    if (!isAdd) {
                        adapter.addFooterView(noMore);
                        isAdd = true;
                    }
                }
            }
        }
    }

    @Override
    public void onError() {
        // a failed load-more gives its page back so the next attempt requests it again
        if (page > 1) {
            page--;
        }
    }

}
