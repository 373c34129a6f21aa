/*
 * Lists the signed-in user's expired coupons with pull-to-refresh and paged load-more, or shows a
 * no-data message when the first page comes back empty. initView finds the views, sets up the list
 * and wires refresh to setRefresh plus getData, and load-more to getMore. Both requests go through
 * RequestInLogin to the same path and open the login screen when the user is not signed in. Each
 * success and error path ends the list's loading indicator. mCurrentPageIndex tracks the last page
 * requested and is rolled back when a load-more fails.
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

public class CounponExpiredFragment extends BaseFragment {
    /**
     * Page last requested by getMore. It is reset to 1 on refresh and decremented again if a
     * load-more request fails.
     */
    private int mCurrentPageIndex = 1;
    private PullLoadMoreRecyclerView coupons;
    private CounponAdapter adapter;
    List<CounponBean> datas;
    private TextView nodata;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initView() {
        // Views are looked up in the fragment's content view, which is inflated from the layout
        // returned by setLayoutResourceID.
        nodata = (TextView) getContentView().findViewById(R.id.no_data);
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
        // getData always asks for page 1, whatever value mCurrentPageIndex holds.
        rp.put("page", 1);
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
                // An empty first page shows the no-data text and leaves the list's adapter as it
                // was. Otherwise a new adapter replaces any earlier one and the text is hidden.
                if (datas.size()==0){
                    nodata.setVisibility(View.VISIBLE);
                    nodata.setText("您还没有已过期的优惠券");
                }else{
                    nodata.setVisibility(View.GONE);
                    adapter = new CounponAdapter(getMContext(),datas,3);
                    coupons.setAdapter(adapter);
                }
                coupons.setPullLoadMoreCompleted();

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
                coupons.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getExpiredCouponList",rp);
    }

    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    private void getMore() {
        // The index moves forward before the request so that the call fetches the next page; for
        // example, after a refresh it goes from 1 to 2.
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
                datas = JSONArray.parseArray(json.getString("rows"), CounponBean.class);
                // With no adapter yet, because the first page was empty or never arrived, this
                // page becomes the list's content. Otherwise an empty page marks the end of the
                // list in the footer, and a non-empty page is appended and the list redrawn.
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
                // Undoing the increment lets the next load-more retry the same page; for example,
                // a failed request for page 3 leaves the index at 2.
                mCurrentPageIndex -= 1;
                coupons.setPullLoadMoreCompleted();
                ToastUtil.showShort(getMContext(),error);
            }
        }).requestUriInLogin("/api/v1/user/getExpiredCouponList",rp);
    }
}
