/*
 * Lists user comments for one merchant in a pull-to-refresh, load-more list, ten per page, and
 * lets the user like or unlike each one. switchAction sets mCurrentAction and mCurrentPageIndex
 * before each request it makes. The response handler reads them to decide whether to append to or
 * replace the list and which loading indicator to stop. Like and unlike go through RequestInLogin
 * like the list request and trigger a refresh from page 1 on success. The merchant id comes from
 * the "id" intent extra, defaulting to 0.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.SalonPingjiaAdapter;
import com.belteno.android.app.bean.SalonPinjiaBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 轻奢用户评论
 */
public class SalonComment extends BaseActivity {
    private XRecyclerView recyclerView;
    private Toolbar toolbar;
    /**
     * The two action codes only need to differ. mCurrentAction starts as ACTION_REFRESH, so the
     * first load from initView takes the replace branch and stops the refresh indicator.
     */
    private  SalonPingjiaAdapter adapter;private static final int ACTION_REFRESH = 0x01;
    private static final int ACTION_LOAD_MORE = 0x02;
    private int mCurrentAction = ACTION_REFRESH;
    /**
     * 1-based page number sent as "page"; a refresh sets it back to 1, and each load-more adds 1
     * before its request.
     */
    private int mCurrentPageIndex = 1;
    /**
     * The adapter is given this same list, so addAll and clear on datas change what it shows once
     * it is notified; the like callback also reads rows from it by position.
     */
    List<SalonPinjiaBean> datas;
    int memerid;
    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_salon_comment;
    }

    @Override
    protected void initView() {
        memerid = getIntent().getIntExtra("id",0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);//设置标题
        toolbar.setTitle("轻奢用户点评");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getuserCommentList(memerid);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                switchAction(ACTION_REFRESH);
            }

            @Override
            public void onLoadMore() {
                switchAction(ACTION_LOAD_MORE);
            }
        });
    }

    /**
     * Requests page mCurrentPageIndex for id; the reply is read for a "rows" array of comments and
     * an integer "total".
     */
    private void getuserCommentList(final int id){
        RequestParams params=new RequestParams();
        params.put("merid",id);
        params.put("page",mCurrentPageIndex);
        params.put("pageSize",10);RequestInLogin requestInLogin=new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(SalonComment.this.getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // A load-more response is appended to datas; any other response replaces datas and
                // installs a new adapter.
                List<SalonPinjiaBean> rows = JSONArray.parseArray(jsonObject.getString("rows"),SalonPinjiaBean.class);
                if (mCurrentAction == ACTION_LOAD_MORE && adapter != null) {
                    datas.addAll(rows);
                    adapter.notifyDataSetChanged();
                } else {
                    datas = rows;
                    adapter=new SalonPingjiaAdapter(SalonComment.this,datas);
                    recyclerView.setAdapter(adapter);
                }
                // The click listener is installed again on each reply. Its callback reads datas at
                // click time, so it works on the current list even after datas has been replaced.
                adapter.setOnItemClickListener(new SalonPingjiaAdapter.OnItemClick() {
                    @Override
                    public void isZan(SalonPingjiaAdapter.ViewHolder holder) {
                        // getZan() == 1 marks a comment the user already liked, so the click
                        // unlikes it; any other value sends a like. The comment is identified to
                        // the server by its id, not its list position.
                        if (datas.get(holder.getmPosition()).getZan()==1){//取消赞
                            notZan(datas.get(holder.getmPosition()).getMerchantcommentId());
                        }else{
                            Zan(datas.get(holder.getmPosition()).getMerchantcommentId());
                        }
                    }
                });
                loadComplete();
                // The page index is compared directly with "total": with total 3, the reply for
                // page 3 turns load-more off. A refresh turns it back on through
                // setIsnomore(false).
                if (mCurrentPageIndex>=jsonObject.getInteger("total")){
                    recyclerView.noMoreLoading();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(SalonComment.this.getApplication(),error);
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/userCommentList",params);
    }

    private void notZan(final int id){
        RequestParams params=new RequestParams();
        params.put("comid",id);
        RequestInLogin requestInLogin=new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(SalonComment.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getString("result").contains("Success")){
                    // After a successful unlike the list is refreshed from page 1, so the icons
                    // show the server's state and no appended page is loaded twice.
                    switchAction(ACTION_REFRESH);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(SalonComment.this.getApplication(),error);
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/user/notmercomzan",params);
    }

    private void Zan(final int id){
        RequestParams params=new RequestParams();
        params.put("comid",id);
        RequestInLogin requestInLogin=new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(SalonComment.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getString("result").contains("Success")){
                    // After a successful like the list is refreshed from page 1, for the same reason.
                    switchAction(ACTION_REFRESH);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(SalonComment.this.getApplication(),error);
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/user/mercomzan",params);
    }

    /**
     * Refresh clears datas and notifies the adapter if the first page has already loaded and set
     * both. It also re-enables load-more, which noMoreLoading may have turned off.
     */
    private void switchAction(int action) {
        mCurrentAction = action;
        switch (mCurrentAction) {
            case ACTION_REFRESH:
                if (datas != null && adapter != null) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                mCurrentPageIndex = 1;
                recyclerView.setIsnomore(false);
                break;

            case ACTION_LOAD_MORE:
                // For example, after page 1 a load-more asks for page 2, and its reply is appended
                // because mCurrentAction is now ACTION_LOAD_MORE.
                mCurrentPageIndex++;
                break;
        }
        // Both actions end in the same request; the reply handler uses the action set above to
        // choose append or replace.
        getuserCommentList(memerid);
    }

    /**
     * Stops only the indicator for the last action. A like toggle reloads as a refresh.
     */
    private void loadComplete() {
        if (mCurrentAction == ACTION_REFRESH) {
            recyclerView.refreshComplete();
        }
        if (mCurrentAction == ACTION_LOAD_MORE) {
            recyclerView.loadMoreComplete();
        }
    }
}
