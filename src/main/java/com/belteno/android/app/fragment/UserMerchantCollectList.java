/*
 * Shows the signed-in user's collected merchants in a pull-to-refresh list that loads more at the
 * bottom, five rows per request, through login-gated calls to one endpoint. A pull-down runs
 * setRefresh and then getData, which builds a new adapter from the returned "rows". getMore then
 * raises the page counter and appends each further page to that adapter. The counter is the state
 * the loaders share: getMore raises it before sending and lowers it again when the call fails or
 * the user is not logged in. An empty first page shows the no-data view with a collection message
 * and icon.
 */
package com.belteno.android.app.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.MerchantCollectAdapter;
import com.belteno.android.app.bean.UserMerchantBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class UserMerchantCollectList extends BaseFragment {
    private PullLoadMoreRecyclerView mList;
    /**
     * Holds the last parsed page. Both loaders reassign it, so after a load-more it holds only
     * that page rather than everything the adapter shows.
     */
    private List<UserMerchantBean> datas;
    private MerchantCollectAdapter adapter;
    /**
     * The 1-based page number sent as "page". getData sends it unchanged, getMore raises it first,
     * and setRefresh puts it back to 1.
     */
    private int mCurrentPageIndex = 1;
    LinearLayout nodata;
    private ImageView nodataImage;
    private TextView nodataText;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_dianping;
    }

    @Override
    protected void initView() {
        mList = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        nodataImage = (ImageView) getContentView().findViewById(R.id.no_data_icon);
        nodataText = (TextView) getContentView().findViewById(R.id.no_data_content);
        mList.setLinearLayout();
        mList.addItemDecoration(new SpacesItemDecoration(40));
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setRefreshing(true);
        mList.setPullRefreshEnable(true);
        mList.setRefreshing(true);
        mList.setFooterViewText("加载中...");
        // A pull-down restarts from page 1, and reaching the bottom requests the next page.
        mList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Runs before getData so the request carries page 1 instead of the last page
                // loaded.
                setRefresh();
                getData();
            }

            @Override
            public void onLoadMore() {
                getMore();
            }
        });

    }

    @Override
    protected void getData() {
        // Right after a refresh this sends page=1 and pageSize=5.
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);

        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // Without a login nothing is reloaded; only the loading indicator stops.
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), UserMerchantBean.class);
                // An empty page sets an empty adapter and shows the empty-state view. A later
                // non-empty load hides that view again.
                if (datas.size() == 0) {
                    //无数据情况  初始化
                    adapter = new MerchantCollectAdapter(getMContext(), datas);
                    // A new adapter each time means a refresh replaces the shown items instead of
                    // adding to them.
                    mList.setAdapter(adapter);
                    nodata.setVisibility(View.VISIBLE);
                    nodataText.setText("您还没有收藏");
                    nodataImage.setImageResource(R.mipmap.ic_no_data_collect);
                } else {
                    nodata.setVisibility(View.GONE);
                    adapter = new MerchantCollectAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                }
                // Ends the refresh or load-more indicator once the list has been updated.
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                // Shows the error text handed over by the request helper, then stops the
                // indicator.
                ToastUtil.showShort(getMContext(), error);
                mList.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getUserMerchantCollectList", rp);
    }

    /**
     * Raises the counter before building the request, so with page 1 shown this sends page=2 with
     * pageSize=5.
     */
    private void getMore() {
        mCurrentPageIndex++;
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);

        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // Undoes the raise so the next load-more asks for the same page again. For
                // example, 3 goes back to 2 and the retry sends 3.
                mCurrentPageIndex--;
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), UserMerchantBean.class);
                // If no load has succeeded yet, no adapter exists. This page then becomes the
                // list's initial content, even when it is empty too.
                if (adapter == null) {
                    //无数据情况  初始化
                    adapter = new MerchantCollectAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                } else {
                    if (datas.size() <= 0) {
                        // An empty page only changes the footer text. The counter stays raised, so
                        // if it was 4 the next load-more sends page=5.
                        mList.setFooterViewText("已全部加载");
                    } else {
                        // Appends the page to the existing adapter and redraws the whole list.
                        adapter.addList(datas);
                        adapter.notifyDataSetChanged();
                    }
                }
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(), error);
                mCurrentPageIndex--;
                mList.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getUserMerchantCollectList", rp);
    }

    /**
     * Clears the last parsed page, if there is one, and resets paging so the next getData asks for
     * page 1.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    /**
     * Sends the merchant id as "merid" to the collection delete endpoint. A missing login opens
     * the login screen, and the list is not reloaded here.
     */
    private void quxiaoshoucang(int id) {
        RequestParams rp = new RequestParams();
        rp.put("merid", id);
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                String result = json.getString("result");
                // This is a substring test, so any result text containing "Success" gets the
                // confirmation toast; any other result shows nothing.
                if (result.contains("Success")) {
                    ToastUtil.showShort(getMContext(), "取消收藏");
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(), error);
            }
        }).requestUriInLogin("/api/v1/user/delmercollect2", rp);
    }
}
