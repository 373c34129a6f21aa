/*
 * Lists the signed-in user's unused coupons with pull-to-refresh and paged load-more, and can also
 * serve the calling activity as a coupon picker. initView reads totalPrice and Flag from the
 * activity's intent, sets up the list and wires refresh to setRefresh plus getData, and load-more
 * to getMore. Each adapter built here gets onItemClick. When Flag is set and the order total
 * covers the coupon amount, a click returns the coupon's id and amount with result code 2 and
 * finishes the activity. Requests go through RequestInLogin and open the login screen when the
 * user is not signed in.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.OrderBuy;
import com.belteno.android.app.adapter.CounponAdapter;
import com.belteno.android.app.bean.CounponBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class CounponUnusedFragment extends BaseFragment {
    private int mCurrentPageIndex = 1;
    private PullLoadMoreRecyclerView coupons;
    private CounponAdapter adapter;
    List<CounponBean> datas;
    /**
     * Comes from the intent's "Flag" extra and defaults to false when the extra is absent. Only
     * when it is true do item clicks return a coupon.
     */
    boolean Flag;
    /**
     * Order total from the intent's "totalPrice" extra, 0 when absent, compared against the amount
     * of each clicked coupon.
     */
    private double totalPrice;
    private TextView no_data;
    /**
     * The click handler looks up the clicked row in datas by the holder's position and reads the
     * coupon's type, amount, condition and id from it.
     */
    private final CounponAdapter.OnClick onItemClick = new CounponAdapter.OnClick() {
        @Override
        public void OnItemClick(CounponAdapter.Holder holder) {
            if(Flag){
                // A type 1 coupon also needs a non-blank couponsCondition, while other types only
                // need the total to cover the coupon's amount.
                if(datas.get(holder.getmPosition()).getCouponsType()==1){
                    // !(totalPrice < money) holds when totalPrice >= money. With a total of 100, a
                    // 20 coupon is accepted; with a total of 10, the click does nothing.
                    if(!(totalPrice<datas.get(holder.getmPosition()).getCouponsMoney())&&!Util.isBlank(datas.get(holder.getmPosition()).getCouponsCondition())){
                        Intent intent = new Intent(getMContext(),OrderBuy.class);
                        intent.putExtra("couponId",datas.get(holder.getmPosition()).getCouponsId());
                        intent.putExtra("couponsMoney",datas.get(holder.getmPosition()).getCouponsMoney());
                        // The intent here only carries result data: result code 2, with couponId
                        // and couponsMoney, goes back to the activity that started this one, and
                        // that activity is then finished.
                        getActivity().setResult(2, intent);
                        getActivity().finish();
                    }
                }else{
                    if(!(totalPrice<datas.get(holder.getmPosition()).getCouponsMoney())){
                        Intent intent = new Intent(getMContext(),OrderBuy.class);
                        intent.putExtra("couponId",datas.get(holder.getmPosition()).getCouponsId());
                        intent.putExtra("couponsMoney",datas.get(holder.getmPosition()).getCouponsMoney());
                        getActivity().setResult(2, intent);
                        getActivity().finish();
                    }
                }

            }

        }
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initView() {
        no_data=(TextView)getContentView().findViewById(R.id.no_data);
        totalPrice=getActivity().getIntent().getDoubleExtra("totalPrice",0);
        Flag=getActivity().getIntent().getBooleanExtra("Flag",false);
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
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                datas = JSONArray.parseArray(json.getString("rows"), CounponBean.class);
                // An empty result shows the no-data view and leaves any previous adapter on the
                // list. Otherwise a new adapter replaces it.
                if (datas.size()==0){
                    no_data.setVisibility(View.VISIBLE);
                }
                else{

                    no_data.setVisibility(View.GONE);
                    adapter = new CounponAdapter(getMContext(),datas,1);
                    coupons.setAdapter(adapter);
                    // Each new adapter needs the listener, or clicks on its rows would not return
                    // a coupon.
                    adapter.setOnItemClickListener(onItemClick);
                }

                coupons.setPullLoadMoreCompleted();

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
                coupons.setPullLoadMoreCompleted();
            }
        }).requestUriInLogin("/api/v1/user/getValidCouponList",rp);

    }

    private void setRefresh() {
        if (datas != null) {
            datas.clear();
        }
        mCurrentPageIndex = 1;
    }

    private void getMore() {
        // Advanced before the request, so the first load-more after a refresh asks for page 2.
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
                // The page is parsed into its own list so that datas is not replaced by a single
                // page. It becomes datas only when no adapter exists yet.
                List<CounponBean> more = JSONArray.parseArray(json.getString("rows"), CounponBean.class);
                if(adapter == null){
                    datas = more;
                    adapter = new CounponAdapter(getMContext(),datas,2);
                    coupons.setAdapter(adapter);
                    adapter.setOnItemClickListener(onItemClick);
                }else{
                    // An empty page shows the end-of-list footer text and leaves the rows
                    // unchanged. A non-empty page is appended and the list redrawn.
                    if(more.size()<=0){
                        coupons.setFooterViewText("已全部加载");
                    }else{
                        adapter.addList(more);
                        adapter.notifyDataSetChanged();
                    }
                }
                coupons.setPullLoadMoreCompleted();
            }

            @Override
            public void requestError(String error) {
                // Rolls back the increment so the next load-more asks for the same page again.
                mCurrentPageIndex -= 1;
                coupons.setPullLoadMoreCompleted();
                ToastUtil.showShort(getMContext(),error);
            }
        }).requestUriInLogin("/api/v1/user/getValidCouponList",rp);
    }

}
