/*
 * Shows one type of a shop's comments as a paged list with pull-to-refresh and load-more. On lazy
 * init it reads the shop id and type from its arguments, wraps the list in a LoadingLayout and
 * requests page 1. Refresh resets to page 1, and load-more asks for the next page. A response then
 * shows the empty state, creates the adapter, replaces its data for page 1 or appends a later
 * page, and ignores pages beyond totalPages. Request subscriptions are kept in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.belteno.android.app.mvp.shop.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.shop.adapter.MerchantCommentAdapter;
import com.belteno.android.app.mvp.shop.vo.ShopDetailCommentVo;
import com.belteno.android.app.net.RetrofitManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class MerchantCommentFragment extends SupportFragment {


    /**
     * Kept across view re-creation, so the same inflated tree is returned each time; it is bound
     * again on every call.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private LoadingLayout loadingLayout;
    /**
     * Page to request next. It returns to 1 on refresh and rises by one on each load-more, whether
     * or not the previous page had items.
     */
    private int currentPage = 1;
    private String shopid, orderStatus;
    private MerchantCommentAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_merchant_comment, container, false);
        }
        // Binds on every onCreateView, including when rootView is reused, so the fields point at
        // the tree again after onDestroyView unbound them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Must be set before any response arrives, because onNext calls showEmpty and showContent
        // on it.
        loadingLayout = getLayout(list);
        orderStatus = getArguments().getString("orderStatus");
        shopid = getArguments().getString("shopid");
        list.addItemDecoration(new SpacesItemDecoration(10, 20));
        getData(currentPage, orderStatus);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                currentPage = 1;
                getData(currentPage, orderStatus);
                // The refresh indicator is stopped right after getData returns, not when the
                // response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                currentPage++;
                getData(currentPage, orderStatus);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any request still pending, so no callback touches the list or the loading
        // layout after the views are unbound below.
        disposables.clear();
        unbinder.unbind();
    }

    private void getData(final int page, final String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("currentPage", page);
        map.put("type",type);
        RetrofitManager.getInstance().post("comment/getshopcomments", map, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each request's Disposable is registered here so that onDestroyView can cancel
                // it.
                disposables.add(d);
            }

            @Override
            public void onNext(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    List<ShopDetailCommentVo> list = JSONArray.parseArray(result.getString("items"), ShopDetailCommentVo.class);
                    // An empty first page switches to the empty state; an empty later page keeps
                    // the list.
                    if (list.size() == 0) {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        }
                    } else {
                        loadingLayout.showContent();
                        // The first response with items creates the adapter with that page as
                        // given, without the totalPages check.
                        if(adapter==null){
                            adapter=new MerchantCommentAdapter(false,R.layout.item_merchant_comment,list);
                            MerchantCommentFragment.this.list.setAdapter(adapter);
                        }else {

                            // Example: with totalPages 3, a load-more for page 4 returns here and
                            // leaves the list unchanged. currentPage stays at 4, so the next
                            // load-more asks for page 5.
                            if (page > result.getInteger("totalPages")) {
                                return;
                            } else {
                                if (page == 1) {
                                    // Refresh replaces the whole list rather than appending page 1
                                    // again.
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                            }
                        }
                    }}

            }



            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns the LoadingLayout that wrap builds around the given view; onNext switches it between
     * the empty and content states.
     */
    public LoadingLayout getLayout(View view) {
        LoadingLayout ll = LoadingLayout.wrap(view);
        return ll;
    }
}
