/*
 * Shows the user's points records as a paged list in a PullLoadMoreRecyclerView. getData loads
 * page mCurrentPageIndex and installs a new adapter. Pull-to-refresh first resets state through
 * setRefresh and then calls getData. Reaching the end calls getMore, which requests the next page
 * and appends it. An empty first page shows the no-data view with a button that opens
 * MainActivity. Every response path ends with setPullLoadMoreCompleted so the loading indicator
 * stops.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.base.PointAdapter;
import com.belteno.android.app.bean.PointBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.apache.http.Header;

public class MessageActivity extends BaseActivity {


    private Toolbar toolbar;
    private PullLoadMoreRecyclerView mList;
    private PointAdapter adapter;
    /**
     * 1-based page number shared by getData and getMore. getMore increments it before its request
     * and decrements it on failure.
     */
    private int mCurrentPageIndex = 1;
    List<PointBean> list;
    private LinearLayout noData;
    private TextView xiaofei;

    @Override
    protected int setRecourseLayoutId() {
        // 设置布局文件
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("积分记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        xiaofei= (TextView) findViewById(R.id.xiaofei);

        mList = (PullLoadMoreRecyclerView) findViewById(R.id.message);
        noData = (LinearLayout) findViewById(R.id.no_data);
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
                // setRefresh must run first so that getData asks for page 1 rather than the last
                // page loaded.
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


        HttpUtil httpUtil = HttpUtil.instance(this);

        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        // Both requests use a fixed page size of 10, so each successful getMore adds at most one
        // page of rows.
        rp.put("pageSize", 10);
        httpUtil.post("http://mall.example/api/v1/user/getMyPointList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                JSONObject json = JSON.parseObject(s);

                list = JSONArray.parseArray(json.getString("rows"), PointBean.class);
                // A missing "rows" field gives null and no records gives an empty list. Both show
                // the no-data layout and wire its button to MainActivity.
                if (list == null || list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                    xiaofei.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MessageActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    // A fresh adapter replaces whatever was shown, so after a refresh only page 1
                    // is displayed.
                    adapter = new PointAdapter(MessageActivity.this, list);
                    mList.setAdapter(adapter);

                }
                mList.setPullLoadMoreCompleted();
            }
        });

    }


    private void getMore() {
        mCurrentPageIndex += 1;


        HttpUtil httpUtil = HttpUtil.instance(this);

        RequestParams rp = new RequestParams();
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        httpUtil.post("http://mall.example/api/v1/user/getMyPointList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Undoes the increment. For example, going from page 2 to 3 fails, the index
                // returns to 2, and the next load asks for page 3 again.
                mCurrentPageIndex -= 1;
                mList.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                JSONObject json = JSON.parseObject(s);
                list = JSONArray.parseArray(json.getString("rows"), PointBean.class);
                // If getData never installed an adapter (for example, an empty first page), the
                // returned page becomes the initial content instead of being appended.
                if (adapter == null) {
                    adapter = new PointAdapter(MessageActivity.this, list);
                    mList.setAdapter(adapter);
                } else {
                    if (list == null || list.size() <= 0) {
                        // An empty or missing page after the first means there is nothing more to
                        // load. The footer says so, and the page index stays advanced.
                        mList.setFooterViewText("已全部加载");
                    } else {
                        adapter.addList(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                mList.setPullLoadMoreCompleted();

            }
        });

    }


    private void setRefresh() {
        // 首次数据返回前下拉刷新时 list 尚未赋值
        if (list != null) {
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // Resetting to 1 makes the following getData start from the first page.
        mCurrentPageIndex = 1;
    }


}
