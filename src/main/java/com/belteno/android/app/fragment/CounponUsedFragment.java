/*
 * Lists the signed-in user's used coupons with pull-to-refresh and paged load-more, or shows a
 * no-data message when the first page is empty. initView finds the views, sets up the list and
 * wires refresh to setRefresh plus getData, and load-more to getMore. Both requests go through
 * RequestInLogin to the same path and open the login screen when the user is not signed in.
 * mCurrentPageIndex is the shared page counter: refresh resets it, load-more advances it, and a
 * failed load-more moves it back.
 */
package com.belteno.android.app.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.CounponAdapter;
import com.belteno.android.app.bean.CounponBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class CounponUsedFragment extends BaseFragment {
    /**
     * Page last requested. It is 1 after a refresh and goes up by one for each load-more.
     */
    private int mCurrentPageIndex = 1;
    private PullLoadMoreRecyclerView coupons;
    private CounponAdapter adapter;
    List<CounponBean> datas;
    private TextView no_data;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initView() {
        no_data=(TextView)getContentView().findViewById(R.id.no_data);
        coupons = (PullLoadMoreRecyclerView) getContentView().findViewById(R.id.recyclerview_coupons);
        coupons.setLinearLayout();
        coupons.addItemDecoration(new SpacesItemDecoration(40));
        coupons.setItemAnimator(new DefaultItemAnimator());
        coupons.setRefreshing(true);
        coupons.setPullRefreshEnable(true);
        coupons.setRefreshing(true);
        coupons.setFooterViewText("加载中...");

        coupons.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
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
        RequestParams rp = new RequestParams();
        rp.put("type",1);
        rp.put("sortOrder", "Coupons_Money");
        // Sends the current index, which setRefresh has reset to 1 when this runs from a
        // pull-to-refresh.
        rp.put("page", mCurrentPageIndex);
        new RequestInLogin(getMContext(),new RequestInLoginHandler(){
            @Override
            public void notLogin() {
                // When the user is not signed in, the callback opens the login screen instead of
                // updating the list.
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), CounponBean.class);
                // An empty first page shows the no-data text and keeps any earlier adapter.
                // Otherwise the text is hidden and a new adapter replaces the old one.
                if(datas.size()==0){
                    no_data.setVisibility(View.VISIBLE);
                    no_data.setText("您还没有已使用的优惠券");
                }else{
                    no_data.setVisibility(View.GONE);
                    adapter = new CounponAdapter(getMContext(),datas,2);
                    coupons.setAdapter(adapter);
                }

                coupons.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
                coupons.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getUsedCouponList",rp);
    }

    /**
     * Called before getData on pull-to-refresh, so the next request starts again from page 1 with
     * the previous rows cleared.
     */
    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    private void getMore() {
        // Advanced before the request; for example, the first load-more after a refresh asks for
        // page 2.
        mCurrentPageIndex += 1;
        RequestParams rp = new RequestParams();
        rp.put("type",1);
        rp.put("sortOrder", "Coupons_Money");
        rp.put("page", mCurrentPageIndex);

        new RequestInLogin(getMContext(),new RequestInLoginHandler(){
            @Override
            public void notLogin() {
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // After this assignment, datas holds only the rows of the page just received.
                datas = JSONArray.parseArray(json.getString("rows"), CounponBean.class);
                // With no adapter yet, because the first page was empty or failed, this page
                // becomes the list. Otherwise an empty page shows the end-of-list footer text, and
                // a non-empty one is appended and the list redrawn.
                if(adapter == null){
                    adapter = new CounponAdapter(getMContext(),datas,2);
                    coupons.setAdapter(adapter);
                }else{
                    if(datas.size()<=0){
                        coupons.setFooterViewText("已全部加载");
                    }else{
                        adapter.addList(datas);
                        adapter.notifyDataSetChanged();
                    }
                }
                coupons.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
                // Decrementing restores the last page that loaded, so a retry requests the same
                // page again; for example, a failed page 3 leaves the index at 2.
                mCurrentPageIndex -= 1;
                coupons.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getUsedCouponList",rp);
    }

}
