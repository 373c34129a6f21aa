/*
 * Lists product comment rows in a pull-to-refresh, load-more list, five rows per page. getData
 * requests the page held in mCurrentPageIndex and, when rows come back, installs a new
 * ProductCommentAdapter; getMore advances the counter and appends the next page to that adapter.
 * Both send requests through HttpUtil.post, and each callback ends with setPullLoadMoreCompleted.
 * Refresh calls setRefresh before getData so the reload starts from page 1.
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
import com.belteno.android.app.adapter.ProductCommentAdapter;
import com.belteno.android.app.bean.ProductCommenBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

public class ProductCommentList extends BaseFragment {
    /**
     * Holds only the rows of the most recent response.
     */
    List<ProductCommenBean> datas;

    private PullLoadMoreRecyclerView mList;
    /**
     * getData also sends this value, so it must be 1 for a fresh first load; setRefresh resets it.
     */
    private int mCurrentPageIndex = 1;
    LinearLayout nodata;
    private ProductCommentAdapter adapter;

    /**
     * Empty-state icon and text, filled only when getData gets no rows.
     */
    private ImageView nodataImage;
    private TextView nodataText;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_dianping;
    }

    @Override
    protected void initView() {
        nodataImage = (ImageView) getContentView().findViewById(R.id.no_data_icon);
        nodataText = (TextView) getContentView().findViewById(R.id.no_data_content);
        mList = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        mList.setLinearLayout();
        mList.addItemDecoration(new SpacesItemDecoration(40));
        mList.setItemAnimator(new DefaultItemAnimator());

        mList.setRefreshing(true);
        mList.setPullRefreshEnable(true);
        mList.setRefreshing(true);
        // "加载中..." (loading) is replaced by "已全部加载" (all loaded) once getMore gets an empty page.
        mList.setFooterViewText("加载中...");
        mList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Must run before getData, which requests whatever page the counter holds.
                setRefresh();
                getData();
            }

            @Override
            public void onLoadMore() {
                getMore();
            }
        });

    }

    private void setRefresh() {
        // datas is still null until the first load has succeeded
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    @Override
    protected void getData() {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        // getMore uses the same page size, so its page numbers follow on from this request's rows.
        rp.put("pageSize", 5);
        httpUtil.post("http://shop.example/api/v1/user/getProductCommentList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the list and empty-state view keep their current state.
                ToastUtil.showShort(getMContext(), "加载失败");
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), ProductCommenBean.class);
                // On an empty result only the empty-state view is shown, with the text
                // "您还没有待点评的消费"; the adapter, if any, is not replaced.
                if (datas.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                    nodataText.setText("您还没有待点评的消费");
                    nodataImage.setImageResource(R.mipmap.ic_no_data_icon);
                }else {
                    nodata.setVisibility(View.GONE);
                    adapter = new ProductCommentAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                }

                mList.setPullLoadMoreCompleted();
            }
        });
    }

    private void getMore() {
        // Incremented before the request and decremented in onFailure, so a failed load retries
        // the same page, e.g. 2 goes to 3 and back to 2.
        mCurrentPageIndex += 1;
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);
        httpUtil.post("http://shop.example/api/v1/user/getProductCommentList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Unlike getData, a failure here shows no toast.
                mCurrentPageIndex -= 1;
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), ProductCommenBean.class);

                // The adapter is still null when getData got an empty page or never succeeded;
                // this page then becomes the list's content.
                if (adapter == null) {
                    adapter = new ProductCommentAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                } else {
                    // An empty page marks the end in the footer; the counter stays advanced.
                    if (datas.size() <= 0) {
                        mList.setFooterViewText("已全部加载");
                    } else {
                        adapter.addList(datas);
                        adapter.notifyDataSetChanged();
                    }
                }
                mList.setPullLoadMoreCompleted();
            }
        });
    }

}
