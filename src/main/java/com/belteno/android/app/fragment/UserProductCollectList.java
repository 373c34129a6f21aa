/*
 * Lists the user's collected products in a pull-to-refresh list that loads more at the bottom,
 * five rows per request. A pull-down resets paging through setRefresh and then calls getData,
 * which builds a new adapter from the returned "rows". getMore raises the page counter and appends
 * each further page to that adapter. Both loaders share the counter, and a failed load-more lowers
 * it again. An empty first page shows the no-data view with a collection message and icon.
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
import com.belteno.android.app.adapter.base.ProductCollectAdapter;
import com.belteno.android.app.adapter.base.ProductCollectBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

/**
 * Product counterpart of the merchant collection list, with the same paging. Requests go through
 * HttpUtil to a full URL with no login handling, and failures only end the loading state.
 */
public class UserProductCollectList extends BaseFragment {
    private PullLoadMoreRecyclerView mList;
    /**
     * Holds the last parsed page. Each loader reassigns it, so it never holds more than one
     * response's rows.
     */
    private List<ProductCollectBean> datas;
    private ProductCollectAdapter adapter;
    /**
     * The 1-based page sent as "page". getMore raises it, and setRefresh resets it to 1.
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
        nodata = (LinearLayout) getContentView().findViewById(R.id.no_data);
        nodataImage = (ImageView) getContentView().findViewById(R.id.no_data_icon);
        nodataText = (TextView) getContentView().findViewById(R.id.no_data_content);
        mList = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.list);
        mList.setLinearLayout();
        mList.addItemDecoration(new SpacesItemDecoration(40));
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setRefreshing(true);
        mList.setPullRefreshEnable(true);
        mList.setRefreshing(true);
        mList.setFooterViewText("加载中...");
        // A pull-down reloads from page 1, and reaching the bottom fetches the next page.
        mList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Must run before getData, which reads the counter to choose the page.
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
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        // Uses the counter as it is, so right after a refresh this is page=1 with pageSize=5.
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);
        httpUtil.post("https://shop.example/api/v1/user/getUserProductCollectList", rp,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // getData never changes the counter, so a failure has nothing to roll back
                        // and only the indicator stops.
                        mList.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        JSONObject json = JSON.parseObject(s);
                        datas = JSONArray.parseArray(json.getString("rows"), ProductCollectBean.class);
                        // An empty page sets an empty adapter and shows the empty-state view.
                        if (datas.size() == 0) {
                            //无数据情况  初始化
                            adapter = new ProductCollectAdapter(getMContext(), datas);
                            mList.setAdapter(adapter);
                            nodata.setVisibility(View.VISIBLE);
                            nodataText.setText("您还没有收藏");
                            nodataImage.setImageResource(R.mipmap.ic_no_data_collect);
                        } else {
                            nodata.setVisibility(View.GONE);
                            // A new adapter replaces whatever was shown, so a refresh does not
                            // duplicate rows.
                            adapter = new ProductCollectAdapter(getMContext(), datas);
                            mList.setAdapter(adapter);
                        }
                        // Stops the refresh indicator once the adapter is set.
                        mList.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Empties the last parsed page, if one exists, and resets paging to 1 for the following
     * getData.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    private void getMore() {
        // Raised before sending, so with page 2 shown this requests page=3.
        mCurrentPageIndex++;
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 5);
        httpUtil.post("https://shop.example/api/v1/user/getUserProductCollectList", rp,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Steps the counter back so the failed page is requested again on the next
                        // load-more.
                        mCurrentPageIndex--;
                        mList.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        JSONObject json = JSON.parseObject(s);
                        datas = JSONArray.parseArray(json.getString("rows"), ProductCollectBean.class);
                        // Reached when no load has succeeded yet. This page becomes the adapter's
                        // initial content.
                        if (adapter == null) {
                            //无数据情况  初始化
                            adapter = new ProductCollectAdapter(getMContext(), datas);
                            mList.setAdapter(adapter);
                        } else {
                            if (datas.size() <= 0) {
                                // An empty page marks the end in the footer. The counter stays
                                // raised, so a further load-more asks for the page after it.
                                mList.setFooterViewText("已全部加载");
                            } else {
                                // Adds the rows to the existing adapter and redraws the list.
                                adapter.addList(datas);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        mList.setPullLoadMoreCompleted();
                    }
                });
    }
}
