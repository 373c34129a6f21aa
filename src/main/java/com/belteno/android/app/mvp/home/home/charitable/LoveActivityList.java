/*
 * Shows a paged list of charity activities from the server in a pull-to-refresh RecyclerView and
 * opens a web detail page for a tapped item. onCreate binds the views, builds the presenter, which
 * registers itself back through setPresenter, and asks for page 1. Refresh and load-more change
 * the shared page counter and ask the presenter again. The answer comes back through
 * onLoveListSuccess, which uses that counter to choose between replacing, appending or showing the
 * no-more footer, or through onError, which rolls the counter back.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.adapter.LoveProjectAdapter;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LoveActivityList extends BaseActivity<LoveActivityListContract.Presenter> implements LoveActivityListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Page number of the latest request, starting at 1; the refresh listener, onLoveListSuccess
     * and onError all read or change it.
     */
    private int page = 1;
    /**
     * Stays null until the first successful response creates it.
     */
    private LoveProjectAdapter adapter;
    /**
     * Footer shown once a load-more goes past the last page.
     */
    private View noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_list);
        // Views must be bound before any of the field accesses below.
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which fills mPresenter, so this has to
        // come before the request two lines down.
        new LoveActivityPresenter(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        goodList.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getLoveActivity(page);
        toolbarTitle.setText("公益活动");
        noMore = getNoMore();
        initToolBar(toolbar, true, "");

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always starts over from page 1; onLoveListSuccess then replaces the data
                // and drops any footer.
                page = 1;
                mPresenter.getLoveActivity(page);
                // The spinner is closed as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page goes up before the request and comes back down only when it fails. Past the
                // last page, each load-more only sets the footer again.
                page++;
                mPresenter.getLoveActivity(page);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onLoveListSuccess(String response) {
        JSONObject object = JSON.parseObject(response);
        if (object.getBoolean("success")) {
            JSONObject result = JSONObject.parseObject(object.getString("result"));
            int totalPages = result.getInteger("totalPages");
            List<CharitableVo> items = JSONArray.parseArray(result.getString("items"), CharitableVo.class);
            // The first successful response creates the adapter with its items, whatever page it
            // was for; only later responses go through the page checks.
            if (adapter == null) {
                adapter = new LoveProjectAdapter(R.layout.item_love, items);
                goodList.setAdapter(adapter);
            } else {
                if (page == 1) {
                    adapter.setNewData(items);
                    adapter.removeAllFooterView();
                } else {
                    // With totalPages 3, for example, pages 2 and 3 append their items, while page
                    // 4 sets the footer and its items are not added.
                    if (page <= totalPages) {
                        adapter.addData(items);
                    } else {
                        adapter.setFooterView(noMore);
                    }
                }
            }
            // The listener is set again on every successful response, replacing the previous one;
            // it reads the adapter field, so positions map to the current data.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(LoveActivityList.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.mall.example/VipPhone/love/toLoveDetail?id=" + LoveActivityList.this.adapter.getData().get(position).getId());
                    // The item id must be a decimal integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    intent.putExtra("id", Integer.parseInt(LoveActivityList.this.adapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void setPresenter(@NonNull LoveActivityListContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtils.show("网络不给力");
    }
}
