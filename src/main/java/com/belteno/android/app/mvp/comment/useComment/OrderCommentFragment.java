/*
 * Lists the comments the user has already posted, with pull-to-refresh and load-more, and lets the
 * user open a comment's shop or delete a comment. The fragment creates its own
 * MerchantCommentPresenter and requests a page each time it becomes visible or the refresh layout
 * fires. onSuccess parses the JSON reply to create, replace or extend the list adapter. The page
 * field is shared between the request side and onSuccess, which reads it to choose between
 * replacing and appending. Deletion calls the server directly and removes the row locally once the
 * reply reports success.
 */
package com.belteno.android.app.mvp.comment.useComment;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.comment.adapter.UserCommentAdapter;
import com.belteno.android.app.mvp.comment.vo.UserCommentVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentFragment extends BaseFragment<MerchantCommentContract.Presenter> implements MerchantCommentContract.View {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Last page requested; it starts at 1, is raised by load-more, and is lowered again when a
     * later page comes back empty.
     */
    private int page = 1;
    private UserCommentAdapter adapter;
    private LoadingLayout loadingLayout;
    private View rootView;

    public static OrderCommentFragment newInstance() {
        OrderCommentFragment fragment = new OrderCommentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so inflating and binding happen only
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_comment, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, which fills mPresenter;
        // this must run before any refresh or visibility callback uses it.
        new MerchantCommentPresenter(this);
        loadingLayout = getLayout(list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new SpacesItemDecoration(10, 30));

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh starts over at page 1, so the response replaces the list.
                page = 1;
                mPresenter.getMyComments(page);
                // The spinner is stopped as soon as the request is issued, not when its reply
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request, so onSuccess sees the new number; for
                // example, from page 2 this asks for page 3.
                page++;
                mPresenter.getMyComments(page);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 every time the fragment becomes visible, which replaces the list
        // even after load-mores.
        page = 1;
        mPresenter.getMyComments(page);
    }

    @Override
    public void onSuccess(String result) {
        // Expects a JSON reply whose success flag gates the rest and whose result field is itself
        // a JSON string holding items and totalPages.
        JSONObject object = JSON.parseObject(result);
        boolean b = object.getBoolean("success");
        if (b) {
            JSONObject object1 = JSON.parseObject(object.getString("result"));
            List<UserCommentVo> commentVos = JSONArray.parseArray(object1.getString("items"), UserCommentVo.class);
            // An empty items array on page 1 shows the empty state. On a later page it steps the
            // page back and keeps the shown list. Existing adapter data stays untouched.
            if (commentVos.size() == 0) {
                if (page > 1) {
                    page--;
                } else {
                    loadingLayout.showEmpty();
                }
            } else {
                loadingLayout.showContent();
                // The first non-empty reply creates the adapter with its items, whatever page was
                // asked for.
                if (adapter == null) {
                    adapter = new UserCommentAdapter(R.layout.item_user_comment, commentVos);
                    list.setAdapter(adapter);
                } else {
                    Integer totalPages = object1.getInteger("totalPages");
                    // Pages past totalPages are ignored; for example, with totalPages 2 a reply
                    // for page 3 leaves the list as it is.
                    if (page <= totalPages) {
                        if (page == 1) {
                            adapter.setNewData(commentVos);
                        } else {
                            adapter.addData(commentVos);
                        }
                    }
                }
                if (adapter != null) {
                    // The click listener is set again after every non-empty reply, and it reads
                    // the clicked row from the adapter field at click time, not from this reply's
                    // list.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.merchant_name://进入商家
                                    Util.onIntentShopDetail(String.valueOf(OrderCommentFragment.this.adapter.getDatas().get(position).getShopId()), getActivity());
                                    break;
                                case R.id.delete://删除
                                    final CircleSystemDialog delete = CircleSystemDialog.getInstance("确认删除该评论吗?", "确认", "取消");
                                    delete.show(getChildFragmentManager(), "circleSystemDialog");
                                    delete.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                        @Override
                                        public void onRightMenuListener() {
                                            delete.dismiss();
                                        }

                                        // The left button confirms deletion with the comment id
                                        // and the row position taken when the row was clicked; the
                                        // right button only closes the dialog.
                                        @Override
                                        public void onLeftMenuListener() {
                                            Delete(OrderCommentFragment.this.adapter.getDatas().get(position).getCommentId(), position);
                                            delete.dismiss();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setPresenter(@NonNull MerchantCommentContract.Presenter presenter) {
        // Receives the presenter from MerchantCommentPresenter's constructor and rejects a null
        // one.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Posts the comment id to comment/delmycomment. On a successful reply it removes the row at
     * position from the adapter's list, refreshes the whole list, and shows the empty state when
     * nothing is left.
     */
    private void Delete(int id,final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitManager.getInstance().post("comment/delmycomment", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) {
                if (JSON.parseObject(result).getBoolean("success")) {
                    if(adapter!=null){
                        adapter.getDatas().remove(position);
                        adapter.notifyDataSetChanged();
                        if(adapter.getDatas().size()==0){
                            loadingLayout.showEmpty();
                        }
                    }

                }
            }

            // A failed delete is ignored and the row stays in the list.
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
