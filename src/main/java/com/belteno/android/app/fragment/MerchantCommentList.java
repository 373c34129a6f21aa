/*
 * Shows the user's merchant comments as a paged list, five per request, with pull-to-refresh and
 * load-more. getData fetches the current page and replaces the adapter; getMore moves to the next
 * page and appends to it. mCurrentPageIndex is shared state: a refresh resets it to 1, a load-more
 * increments it, and a failed load-more rolls it back. When a response has no rows, the first page
 * shows a placeholder and later pages set the footer text.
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
import com.belteno.android.app.adapter.ProductMerchantAdapter;
import com.belteno.android.app.bean.ProductMerchantBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

public class MerchantCommentList extends BaseFragment {


    private ProductMerchantAdapter adapter;
    private PullLoadMoreRecyclerView mList;
    List<ProductMerchantBean> datas;
    /**
     * One-based page number sent as the page parameter; it holds the last page requested.
     */
    private int mCurrentPageIndex = 1;
    private ImageView nodataImage;
    private TextView nodataText;

    /**
     * Container for the empty-state icon and text; it is shown only when the first page returns no
     * rows.
     */
    LinearLayout nodata;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_dianping;
    }


    @Override
    protected void initView() {
        nodataImage = (ImageView) getContentView().findViewById(R.id.no_data_icon);
        nodataText = (TextView) getContentView().findViewById(R.id.no_data_content);
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        mList = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        mList.setLinearLayout();
        mList.addItemDecoration(new SpacesItemDecoration(40));
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setRefreshing(true);
        mList.setPullRefreshEnable(true);
        mList.setRefreshing(true);
        mList.setFooterViewText("加载中...");
        mList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first makes the getData call below request page 1 rather than
                // the last page loaded.
                setRefresh();
                getData();
            }

            @Override
            public void onLoadMore() {
                getMore();
            }
        });
    }

    /**
     * Clears the last parsed page and restarts paging at page 1.
     */
    private void setRefresh() {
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
        rp.put("pageSize", 5);
        httpUtil.post("http://shop.example/api/v1/user/getMerchantCommentList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "加载失败");
                // Ends the refresh indicator even on failure, so the user can pull again.
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                // datas is replaced by this page's rows. With no rows, the placeholder is shown
                // and the old adapter stays attached.
                datas = JSONArray.parseArray(json.getString("rows"), ProductMerchantBean.class);
                if (datas.size() == 0) {
                    //恢复空白页面内容
                    nodata.setVisibility(View.VISIBLE);
                    nodataText.setText("我们有众多商家等您评一评");
                    nodataImage.setImageResource(R.mipmap.ic_no_data_icon);
                } else {
                    nodata.setVisibility(View.GONE);
                    adapter = new ProductMerchantAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                }
                // This runs in both branches so the refresh spinner always stops.
                mList.setPullLoadMoreCompleted();
            }
        });
    }

    private void getMore() {
        // The page is incremented before the request. For example, after pages 1 and 2 have
        // loaded, this asks for page 3.
        mCurrentPageIndex++;
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);
        httpUtil.post("http://shop.example/api/v1/user/getMerchantCommentList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // request for page 3 returns the index to 2.
                mCurrentPageIndex--;
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                JSONObject json = JSON.parseObject(responseString);
                datas = JSONArray.parseArray(json.getString("rows"), ProductMerchantBean.class);
                // The adapter is null when the first page came back empty, so this page becomes
                // the list's initial content instead of being appended.
                if (adapter == null) {
                    adapter = new ProductMerchantAdapter(getMContext(), datas);
                    mList.setAdapter(adapter);
                } else {
                    // An empty page only changes the footer text; the index stays incremented, so
                    // a further load-more asks for the page after it.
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
