/*
 * Shows the charity home screen: a header with the fund total, the donated and remaining amounts
 * and a horizontal strip of activities, then a fixed four-entry menu grid, then a paged list of
 * relief projects. The header comes from a direct lovefund/getLoveSum request, and the project
 * list comes through the presenter, which calls back onLoveRelief or onError. initView builds
 * everything once and fires the header request. onSupportVisible creates the presenter on first
 * visibility and requests page 1. Pull-to-refresh reloads both parts from page 1, and load-more
 * requests the next page. The shared page field tells onLoveRelief whether to replace the list,
 * append to it or show the "no more" footer.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.customView.DividerItemDecoration;
import com.belteno.android.app.customView.NumberAnimTextView;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.home.charitable.adapter.CharitableAdapter;
import com.belteno.android.app.mvp.home.home.charitable.adapter.CharitableMenuAdapter;
import com.belteno.android.app.mvp.home.home.charitable.adapter.CharitableProjectAdapter;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.LoveProject;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableMenuVo;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableProjectVo;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class CharitableFragment extends BaseFragment<CharitableContract.Presenter> implements CharitableContract.View {

    /**
     * Cached root, so a second initView call returns the same view tree without rebinding,
     * rebuilding adapters or re-requesting the header.
     */
    private View rootView;
    @BindView(R.id.charitable_money)
    NumberAnimTextView charitableMoney;
    /**
     * Current 1-based page of the project list: load-more increments it, refresh resets it to 1,
     * onError steps it back, and onLoveRelief reads it to choose replace, append or footer.
     */
    private int page = 1;

    @Override
    public void setPresenter(@NonNull CharitableContract.Presenter presenter) {

        // Called from the CharitablePresenter constructor, which is how mPresenter gets set;
        // checkNotNull throws on a null presenter.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @BindView(R.id.charitable_activities)
    RecyclerView charitableActivities;
    @BindView(R.id.charitable_menu)
    RecyclerView charitableMenu;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.more_activities)
    SuperTextView moreActivities;
    @BindView(R.id.love_project)
    RecyclerView love_project;
    @BindView(R.id.shengyu)
    NumberAnimTextView shengyuView;
    @BindView(R.id.donated)
    NumberAnimTextView donatedView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    Unbinder unbinder;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Project list adapter, created by the first onLoveRelief response and reused by every later
     * one.
     */
    private CharitableProjectAdapter adapter;
    /**
     * Footer shown under the project list once a page beyond totalPages has been requested.
     */
    private View noMoreData;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views; later calls skip straight to returning
        // rootView.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_charitable, null);
            unbinder = ButterKnife.bind(this, rootView);
            // The footer is inflated once here and reused, so onLoveRelief can attach or remove
            // the same view.
            noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
            TextView noData = noMoreData.findViewById(R.id.no_Data);
            noData.setText("没有更多了....");
            LoadingView loadingView = new LoadingView(getActivity());
            loadingView.startLayoutAnimation();
            // Status layouts wrap the whole scroll view; tapping the error layout retries the
            // current list page and the header together.
            statusLayoutManager = new StatusLayoutManager.Builder(nestedScrollView)
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                        @Override
                        public void onErrorChildClick(View view) {
                            mPresenter.getLoveRelief(page);
                            getCharitableMoney();
                        }

                        @Override
                        public void onCustomerChildClick(View view) {
                        }

                        @Override
                        public void onEmptyChildClick(View view) {

                        }
                    })
                    .setErrorLayout(R.layout.layout_status_layout_manager_error)
                    .setLoadingLayout(loadingView)
                    .setEmptyLayout(R.layout._loading_layout_empty)
                    .build();
            // Loading stays visible until the header request answers, whichever way it turns out.
            statusLayoutManager.showLoadingLayout();
            //设置recyclerview的管理
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Horizontal layout for the activity strip only; the project list gets its own
            // vertical manager below.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平

            // Nested scrolling is off so the project list scrolls with the outer NestedScrollView
            // instead of on its own.
            love_project.setNestedScrollingEnabled(false);
            charitableActivities.setLayoutManager(linearLayoutManager);
            // Four columns fit the four entries of getMenu in a single row.
            charitableMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            love_project.setLayoutManager(new LinearLayoutManager(getActivity()));

            love_project.addItemDecoration(new DividerItemDecoration(getActivity()));

            final CharitableMenuAdapter charitableMenuAdapter = new CharitableMenuAdapter(R.layout.item_charitable_menu, getMenu());
            charitableMenu.setAdapter(charitableMenuAdapter);
            //点击更多活动
            moreActivities.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent list = new Intent(getActivity(), LoveActivityList.class);
                    startActivity(list);
                }
            });
            //爱心公益等菜单的点击事件
            charitableMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of entries in getMenu, so reordering that list
                    // means reordering these cases too.
                    switch (position) {
                        case 0://捐赠公示
                            Intent donated = new Intent(getActivity(), WebViewActivity.class);
                            donated.putExtra("flag", 100);
                            donated.putExtra("url", "https://www.charity.example/VipPhone/love/toDonatePublic");
                            startActivity(donated);
                            break;
                        case 1://社捐入口
                            Intent SJ = new Intent(getActivity(), LoveProject.class);
                            startActivity(SJ);
                            break;
                        case 2://爱心银行
                            Intent BANK;
                            // The love bank needs a stored "user_info" login; without one the user
                            // is sent to the login screen instead.
                            UserLoginVo user = Hawk.get("user_info");
                            if (user != null) {
                                BANK = new Intent(getActivity(), LoveBankActivity.class);
                            } else {
                                BANK = new Intent(getActivity(), LoginActivity.class);
                            }
                            startActivity(BANK);
                            break;
                        case 3://帮助平台
                            Intent help = new Intent(getActivity(), HelpCenterActivity.class);
                            startActivity(help);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The header is requested only on first inflation, while the first list request waits
            // until onSupportVisible.
            getCharitableMoney();
        }
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The presenter constructor calls setPresenter on this fragment, so mPresenter is no
        // longer null when the next call uses it.
        if (mPresenter == null) {
            //创建Presenter
            new CharitablePresenter(this);
            //首次加载获取活动列表
            mPresenter.getLoveRelief(page);
        }
        //下拉刷新，加载更多 初始化
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getCharitableMoney();
                // Reset before requesting, so the response takes the page == 1 branch in
                // onLoveRelief and replaces the list instead of appending.
                page = 1;
                mPresenter.getLoveRelief(page);
                // The refresh indicator is stopped right away, not when the response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; on failure onError steps it back, so from page 3
                // a failed load-more goes to 4 and then back to 3.
                page++;
                mPresenter.getLoveRelief(page);
                refreshLayout.finishLoadmore();
            }
        });
    }

    //爱心公益等菜单的数据
    private List<CharitableMenuVo> getMenu() {
        // The list order fixes the positions that the menu click handler switches on.
        List<CharitableMenuVo> menu = new ArrayList<>();
        menu.add(new CharitableMenuVo("捐赠公示", R.mipmap.ic_charitable_publicity));
        menu.add(new CharitableMenuVo("社捐入口", R.mipmap.ic_charitable_entrance));
        menu.add(new CharitableMenuVo("爱心银行", R.mipmap.ic_charitable_love_bank));
        menu.add(new CharitableMenuVo("帮助平台", R.mipmap.ic_charitable_help));
        return menu;
    }

    /**
     * 爱心公益首页顶部数据
     */
    private void getCharitableMoney() {
        // Expected response: a success flag, result.sum as a string, and a map holding donated,
        // shengyu and an activityList array.
        RetrofitManager.getInstance().post("lovefund/getLoveSum", new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject = JSON.parseObject(result);
                boolean success = jsonObject.getBoolean("success");

                // Any parsed response, including success=false, clears the loading layout; only
                // onFaild shows the error layout.
                statusLayoutManager.showSuccessLayout();
                if (success) {
                    String sum = JSONObject.parseObject(jsonObject.getString("result")).getString("sum");
                    charitableMoney.setNumberString(sum);

                    JSONObject map = JSONObject.parseObject(jsonObject.getString("map"));
                    double donated = map.getDouble("donated");
                    double shengyu = map.getDouble("shengyu");
                    donatedView.setText(Utils.format(",##0.00").format(donated));
                    shengyuView.setText(Utils.format(",##0.00").format(shengyu));
                    // 活动列表

                    List<CharitableVo> charitableVos = JSONArray.parseArray(map.getString("activityList"), CharitableVo.class);
                    // Each header response builds a fresh adapter for the activity strip,
                    // replacing the previous one and its data.
                    final CharitableAdapter adapter = new CharitableAdapter(R.layout.item_charitable, charitableVos);
                    charitableActivities.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapte, View view, int position) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", "https://www.charity.example/VipPhone/love/toLoveDetail?id=" + adapter.getData().get(position).getId());
                            // The activity id arrives as a string and must be numeric, because
                            // Integer.parseInt throws otherwise.
                            intent.putExtra("id", Integer.parseInt(adapter.getData().get(position).getId()));
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            protected void onFaild(Throwable e) {

                // Failure shows the error layout, whose child click retries both requests.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onError() {
        // Undoes the load-more increment after a failed request; page 1 is never lowered, so it
        // stays at least 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 处理爱心公益列表数据
     */
    @Override
    public void onLoveRelief(String successInfo) {
        // Expected response: a success flag and a result object with totalPages and a records
        // array; with success false nothing changes.
        JSONObject jsonObject = JSON.parseObject(successInfo);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
            int totalPages = result.getInteger("totalPages");
            List<CharitableProjectVo> projectVos = JSONArray.parseArray(result.getString("records"), CharitableProjectVo.class);
            // The first response creates the adapter with its records whatever the page; only
            // later responses use the page-based branches.
            if (adapter == null) {
                adapter = new CharitableProjectAdapter(R.layout.item_charitable_love_project, projectVos);
                love_project.setAdapter(adapter);
            } else {
                // Page 1 means a fresh load or refresh, so the data is replaced and any "no more"
                // footer is removed.
                if (page == 1) {
                    adapter.setNewData(projectVos);
                    adapter.removeAllFooterView();
                } else {
                    // With totalPages 3, pages 2 and 3 append their records, while page 4 adds
                    // nothing and shows the footer instead.
                    if (page <= totalPages) {
                        adapter.addData(projectVos);
                    } else {
                        adapter.setFooterView(noMoreData);
                    }
                }
            }
            // Reattached after every response; it reads from the adapter's current data, so
            // positions match the combined list after appends.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adap, View view, int position) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "https://www.charity.example/VipPhone//love/toHeartHelp?id=" + adapter.getData().get(position).getId());
                    // The project id arrives as a string and must be numeric for Integer.parseInt.
                    intent.putExtra("id", Integer.parseInt(adapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            });
        }
    }

}
