/*
 * Shows the user's favourite shops as a paged list that can be refreshed, extended and pruned.
 * onCreate builds the presenter, asks for page 1 and wires pull-to-refresh and load-more to the
 * shared page counter. Each reply comes back through onSuccess, which replaces the rows, appends
 * them or shows an end footer depending on that counter. Deleting a row queues the shop and sends
 * a cancel request, and onCancel removes the queued shop when the reply reports success. onError
 * rolls the counter back after a failed load-more.
 */
package com.belteno.android.app.mvp.mine.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.belteno.android.app.bean.CollectionShopVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.collection.adapter.CollectionAdapter;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class UserCollection extends BaseActivity<CollectionContract.Presenter> implements CollectionContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Footer shown once a load-more asks past the last page; it is inflated without a parent so
     * the adapter can attach it.
     */
    private View noMoreData;
    private LoadingLayout loadingLayout;
    private CollectionAdapter collectionAdapter;
    /**
     * The page last requested, starting at 1; onSuccess reads it to decide between replacing,
     * appending or showing the footer.
     */
    private int page = 1;
    private int mPosition;
    private final Queue<CollectionShopVo> pendingCancels = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        ButterKnife.bind(this);
        // The loading layout wrapped around the list is used here only to show the empty state.
        loadingLayout = getLayout(shopList);
        toolbarTitle.setText("我的收藏");
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView textView = noMoreData.findViewById(R.id.no_Data);
        textView.setText("到底啦^_^");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter hands itself back through setPresenter, which sets mPresenter, so this
        // line must stay ahead of every mPresenter call below.
        new UserCollectionPresenter(this);

        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mPresenter.getCollectionShop(1);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getCollectionShop(page);
                // The spinner is closed as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the reply comes; onRefresh sets it back to 1, and a failure by one.
                page++;
                mPresenter.getCollectionShop(page);
                refreshLayout.finishLoadmore();
            }
        });
    }


    @Override
    public void setPresenter(@NonNull CollectionContract.Presenter presenter) {
        // A null presenter fails here rather than at the first request.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);

    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        // The page field is reset; onSuccess chooses replace or append from that field,
        // not from this argument.
        page = 1;
        mPresenter.getCollectionShop(page);

    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // A reply whose success flag is false is ignored, and the list stays as it was.
        if (jsonObject.getBoolean("success")) {
            JSONObject resultWrapper = JSON.parseObject(
                    jsonObject.getString("result"));
            List<CollectionShopVo> shopVoList = JSONArray.parseArray((resultWrapper.getString("records")), CollectionShopVo.class);
            // totalPages bounds load-more: with totalPages 3, a load-more that raises page to 4
            // adds no rows and shows the footer instead.
            int totalPage = resultWrapper.getInteger("totalPages");
            // The first reply builds the adapter from its records whatever page was asked, so the
            // page checks apply only to later replies.
            if (collectionAdapter == null) {
                collectionAdapter = new CollectionAdapter(shopVoList);
                shopList.setAdapter(collectionAdapter);
            } else {
                if (page == 1) {
                    collectionAdapter.setNewData(shopVoList);
                } else {
                    if (page <= totalPage) {
                        collectionAdapter.addData(shopVoList);
                    } else {
                        //加载缺省页
                        collectionAdapter.setFooterView(noMoreData);
                    }
                }
            }
            // This runs after every successful reply, so a refresh that returns no records also
            // shows the empty state.
            if (collectionAdapter != null && collectionAdapter.getData().size() == 0) {
                loadingLayout.showEmpty();
            }
            // The child click listener is set again on each successful reply; positions index the
            // adapter's current data, so they follow rows already removed by onCancel.
            collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.content:
                            Intent intent = new Intent(UserCollection.this, ShopDetail.class);
                            intent.putExtra("title", collectionAdapter.getData().get(position).getShopname());
                            intent.putExtra("shopid", collectionAdapter.getData().get(position).getShopId());
                            startActivity(intent);
                            break;
                        case R.id.delete:
                            // Each pending deletion is queued; onCancel removes the row queued
                            // first when a reply comes.
                            mPosition = position;
                            pendingCancels.add(collectionAdapter.getData().get(position));
                            mPresenter.cancelCollection(collectionAdapter.getData().get(position).getShopId());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onCancel(String result) {
        // The head of the queue is taken before the success check, so a failed reply still drops
        // its entry; rows are matched to replies in the order the deletes were sent.
        CollectionShopVo cancelled = pendingCancels.poll();
        if (JSON.parseObject(result).getBoolean("success")) {
            if (collectionAdapter != null) {
                //更新数据
                collectionAdapter.getData().remove(cancelled);
                collectionAdapter.notifyDataSetChanged();
            }
        }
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
