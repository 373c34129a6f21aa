/*
 * Shows one tab's list of coupons (available, used or expired), chosen by the "types" argument,
 * and pages through them via a presenter. onLazyInitView reads the stored city and the host
 * intent's Flag, asks for page 1, and wires pull-to-refresh and load-more to LoadData and
 * LoadMoreData, which reset or advance the page counter for the current type. The presenter
 * answers through one of three callbacks. Each callback parses the JSON reply and either creates
 * the shared adapter or clears it and appends to it. Available coupons also report their count to
 * the host activity and react to taps.
 */
package com.belteno.android.app.mvp.mine.coupon;

import android.content.Context;
import android.content.Intent;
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
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.coupon.contract.CouponContract;
import com.belteno.android.app.mvp.mine.coupon.contract.CouponPresenter;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponContract.Presenter> implements CouponContract.View {
    private View rootView;
    private CallBackValue callBackValue;
    private String type;
    /**
     * Copied from the host activity's intent in onLazyInitView, and -1 when absent; only the value
     * 100 is tested, in the item click handler.
     */
    private int Flag;
    /**
     * Created by the first successful reply of whichever list this fragment shows and reused by
     * every later reply, so one fragment fills one adapter.
     */
    private CouponAdapter adapter;
    private LoadingLayout mLoadingLayout;
    Unbinder unbinder;
    @BindView(R.id.coupons)
    RecyclerView coupons;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private int page = 1;  //y页码   >>>可用
    private int page1 = 1;  //y页码   >>>已使用
    private int page2 = 1;  //y页码   >>>已过期

    @NonNull
    @Override
    protected View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupons, null);
        unbinder = ButterKnife.bind(this, rootView);
        coupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mPresenter must be set by the time onLazyInitView calls LoadData, which dereferences it.
        new CouponPresenter(this);
        return rootView;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement CallBackValue;
        // CouponsActivity does, and receives the available-coupon count.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public void onLazyInitView(@Nullable final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the city row stored under key 1; its city id goes with every page request, and the
        // refresh listener below captures the same entity.
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load((long) 1);
        type = getArguments().getString("types");
        LoadData(entity);
        Flag = getActivity().getIntent().getIntExtra("Flag", -1);
        mLoadingLayout = getLayout(coupons);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                LoadData(entity);
                // Called right after the request is sent, so the spinner stops before the reply
                // arrives; the list changes later, in the matching callback.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                LoadMoreData(entity);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void setPresenter(@NonNull final CouponContract.Presenter presenter) {
        // Rejects a null presenter with an exception instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    @Override
    public void onAvailabeCoupon(final String json) {
        final JSONObject objects = JSON.parseObject(json);
        // Replies without success set to true leave the list untouched.
        if (objects.getBoolean("success")) {
            final JSONObject result = JSONObject.parseObject(objects.getString("result"));
            final List<CouponVo> items = JSONArray.parseArray(result.getString("items"), CouponVo.class);
            if (items.size() == 0 && page == 1) {
                mLoadingLayout.showEmpty();
            }
            // Passes the size of this page only, not a running total; CouponsActivity shows it as
            // a badge on the first tab when it is above zero.
            callBackValue.setCouponNum(items.size());
            int totalPages = result.getInteger("totalPages");
            // The first reply seeds the adapter directly. Later replies are added only while the
            // page number is within totalPages: with totalPages 3, a fourth load-more sets page to
            // 4 and its items are dropped. Page 1 after a refresh clears the old rows first.
            if (adapter == null) {
                adapter = new CouponAdapter(R.layout.item_coupon, items, false, type);
                coupons.setAdapter(adapter);
            } else {
                if (page <= totalPages) {
                    if (page == 1) {
                        adapter.getDatas().clear();
                    }
                    adapter.addList(items);
                }
            }
            // Re-registered on every reply; positions index the adapter's full data list.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    // With Flag 100 a tap opens a shop instead of returning a coupon: shop id 0
                    // goes to HomeActivity, any other id to that shop's detail page.
                    if (Flag == 100) {
                        if (CouponFragment.this.adapter.getDatas().get(position).getShopid() == 0) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            startActivity(intent);
                        } else {
                            String shopId = String.valueOf(CouponFragment.this.adapter.getDatas().get(position).getShopid());
                            Util.onIntentShopDetail(shopId, getActivity());
                        }
                        return;
                    }
                    // Post the coupon picked from the full list, which spans all loaded pages
                    Bus.getDefault().post(CouponFragment.this.adapter.getDatas().get(position));
                    getActivity().finish();

                }
            });
        }
    }

    @Override
    public void onUsedCoupon(final String json) {
        final JSONObject objects = JSON.parseObject(json);
        if (objects.getBoolean("success")) {
            final JSONObject result = JSONObject.parseObject(objects.getString("result"));
            List<CouponVo> items = JSONArray.parseArray(result.getString("items"), CouponVo.class);
            int totalPages = result.getInteger("totalPages");
            if (adapter == null) {
                // Same paging as the available list, but with no tap handling and no count sent to
                // the host; the empty state is checked after the adapter is updated.
                adapter = new CouponAdapter(R.layout.item_coupon, items, true, type);
                coupons.setAdapter(adapter);
            } else {
                if (page1 <= totalPages) {
                    if (page1 == 1) {
                        adapter.getDatas().clear();
                    }
                    adapter.addList(items);
                }
            }
            if (items.size() == 0 && page1 == 1) {
                mLoadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void onExpiredCoupon(final String json) {
        final JSONObject objects = JSON.parseObject(json);
        if (objects.getBoolean("success")) {
            final JSONObject result = JSONObject.parseObject(objects.getString("result"));
            List<CouponVo> items = JSONArray.parseArray(result.getString("items"), CouponVo.class);
            int totalPages = result.getInteger("totalPages");
            if (adapter == null) {
                // Mirrors onUsedCoupon, using page2 for the page bounds.
                adapter = new CouponAdapter(R.layout.item_coupon, items, true, type);
                coupons.setAdapter(adapter);
            } else {
                if (page2 <= totalPages) {
                    if (page2 == 1) {
                        adapter.getDatas().clear();
                    }
                    adapter.addList(items);
                }
            }
            if (items.size() == 0 && page2 == 1) {
                mLoadingLayout.showEmpty();
            }
        }
    }

    /**
     * Restarts the current type at page 1. type must match one of CouponsActivity's tab titles
     * exactly; any other string requests nothing, and a null type makes the String switch throw.
     */
    private void LoadData(GaoDeCityEntity entity) {
        switch (type) {
            case "可用":
                page = 1;
                mPresenter.getNotUsedCouponList(1, entity.getCityId());
                break;
            case "已使用":
                page1 = 1;
                mPresenter.getUsedCouponList(1, entity.getCityId());
                break;
            case "已过期":
                page2 = 1;
                mPresenter.getExpiredCouponList(1, entity.getCityId());
                break;
        }
    }

    /**
     * Advances the current type's counter before requesting, so the counter holds the page last
     * asked for even when that page lies beyond totalPages and the callback ignores it.
     */
    private void LoadMoreData(GaoDeCityEntity entity) {
        switch (type) {
            case "可用":
                page++;
                mPresenter.getNotUsedCouponList(page, entity.getCityId());
                break;
            case "已使用":
                page1++;
                mPresenter.getUsedCouponList(page1, entity.getCityId());
                break;
            case "已过期":
                page2++;
                mPresenter.getExpiredCouponList(page2, entity.getCityId());
                break;
        }
    }
}
