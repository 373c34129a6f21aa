/*
 * Shows a paged list of charity projects with pull-to-refresh and load-more, a header row and a
 * donation button. onCreate builds the presenter, which sets mPresenter through setPresenter, and
 * then asks for page 1. Each response comes back to onSuccess as raw JSON: the first one builds
 * the adapter, and later ones either replace the list (page 1) or append to it. The page field is
 * shared by the refresh listener, onSuccess and onError; it is raised before a load-more request
 * and read again when the answer arrives.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.adapter.LoveProjectContentAdapter;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail.ProjectDetail;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.UserDonation;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.vo.LoveProjectVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LoveProject extends BaseActivity<LovePorjectContract.Presenter> implements LovePorjectContract.View{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.love_project)
    RecyclerView loveProject;
    private LayoutInflater layoutInflater;
    private View addHeaderView;
    private LoveProjectContentAdapter adapter;
    /**
     * Number of the page last requested; it starts at 1 to match the first request in onCreate.
     */
    private int page = 1;
    /**
     * Stays true until the header row has been added, so the header is added only once across all
     * responses.
     */
    boolean isAdd = true;
    @BindView(R.id.donation)
    TextView donation;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_project);
        ButterKnife.bind(this);
        toolbarTitle.setText("轻奢筹助");
        layoutInflater = LayoutInflater.from(this);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter's constructor calls setPresenter, which sets mPresenter here, so this must
        // run before the first getLoveProject call below.
        new LovePresenter(this);
        loveProject.addItemDecoration(new SpacesItemDecoration(30,30));
        loveProject.setLayoutManager(new LinearLayoutManager(LoveProject.this));
        mPresenter.getLoveProject(1);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts over at page 1, so onSuccess will clear the list before adding
                // the new records.
                page = 1;
                mPresenter.getLoveProject(1);
                // The spinner stops as soon as the request is sent, not when the response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter is raised before the request so that onSuccess sees the page it is
                // answering; starting from page 1, the first load-more asks for page 2.
                page +=1;
                mPresenter.getLoveProject(page);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void setPresenter(@NonNull LovePorjectContract.Presenter presenter) {
        // Throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String json) {
        // Expects an envelope with a boolean success and a result object that holds records (a
        // list) and totalPages; when success is false nothing on screen changes.
        JSONObject dataJson = JSON.parseObject(json);
        // A missing success field unboxes null and throws here.
        boolean success = dataJson.getBoolean("success");
        if(success){
            JSONObject result = JSON.parseObject(dataJson.getString("result"));
            List<LoveProjectVo> datas = JSONArray.parseArray(result.getString("records"), LoveProjectVo.class);
            int totalPages = result.getInteger("totalPages");
            // The first successful response creates the adapter with its records; later ones
            // update the list that the adapter holds.
            if(adapter == null){
                adapter = new LoveProjectContentAdapter(R.layout.item_love_project,datas);
                loveProject.setAdapter(adapter);
            }else {
                // A response for a page past the last one is dropped: with totalPages 3, an answer
                // to page 4 leaves the list as it is.
                if(page <= totalPages){
                    // Page 1 replaces the existing rows, and any later page appends to them.
                    if(page == 1){
                        adapter.getDatas().clear();
                    }
                    adapter.addList(datas);
                }
            }
            addHeaderView = layoutInflater.inflate(R.layout.item_love_project_header,null);
            // Only the first response adds a header, because isAdd turns false after that.
            if(isAdd){
                adapter.addHeaderView(addHeaderView);
                isAdd = false;
            }
            TextView platformView = addHeaderView.findViewById(R.id.platform);
            TextView user_donation = addHeaderView.findViewById(R.id.user_donation);
            user_donation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoveProject.this,UserDonation.class);
                    startActivity(intent);
                }
            });
            platformView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoveProject.this, WebViewActivity.class);
                    intent.putExtra("url","https://www.app-host.example/app_static/html/getHelpAbout.html");
                    startActivity(intent);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(LoveProject.this,ProjectDetail.class);
                    // Opens the detail screen with the id of the project at the clicked position
                    // in the adapter's list.
                    intent.putExtra("id",LoveProject.this.adapter.getDatas().get(position).getId());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.donation)
    public void onViewClicked() {
        Intent intent = new Intent(this,DonationActivity.class);
        // The donation screen receives flag 1 as given.
        intent.putExtra("flag",1);
        startActivity(intent);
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
