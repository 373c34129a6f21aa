/*
 * Shows pages of shop search results for a keyword passed in the launching intent. onCreate reads
 * the keyword and calls getData, which asks SearchShopPresenter for one page using the city stored
 * in the local database. Results come back through onSuccess, which parses the JSON and then
 * creates, replaces, extends or closes off the list's adapter depending on the page counter.
 * Pull-to-refresh sets the page counter back to 1 and pull-up raises it, and both then call
 * getData again.
 */
package com.belteno.android.app.mvp.search.shoplist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class SearchShopListActivity extends BaseActivity<SearchShopContract.Presenter> implements SearchShopContract.View {


    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.title_search)
    LinearLayout titleSearch;
    private SearchShopPresenter searchShopPresenter;
    private List<ShopVo> datas;
    private ShopVoAdapter shopVoAdapter;
    private View notDataView;
    private View noMoreData;
    /**
     * One-based page counter shared by the refresh callbacks and onSuccess, which reads it to
     * decide whether a response replaces the rows, appends to them or only adds the end footer.
     */
    private int page = 1;
    private String keywords;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_list);
        ButterKnife.bind(this);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        // The keyword is forwarded unchanged to every page request made by getData.
        keywords = getIntent().getStringExtra("keywords");
        searchShopPresenter = new SearchShopPresenter(this);
        ImmersionBar.setTitleBar(this, titleSearch);
        getData(page);
        // notDataView is inflated against the list's parent so it gets matching layout params
        // without being attached. noMoreData is inflated with no parent. Both use the same empty
        // layout.
        notDataView = getLayoutInflater().inflate(
                R.layout.empty_view, (ViewGroup) shopList.getParent(), false);
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes onSuccess replace the adapter's rows and remove the
                // no-more footer, rather than append.
                page = 1;
                getData(page);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // After pages 1 and 2 are shown, this requests page 3. onSuccess appends its rows
                // if 3 <= totalPages; otherwise it only sets the no-more footer.
                ++page;
                getData(page);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    @Override
    public void onSuccess(String result) {
        // The response carries a boolean "success" and a "result" field read as a string and
        // parsed a second time to reach "items" and "totalPages". When success is false, the list
        // is left unchanged.
        JSONObject jsonObject = JSON.parseObject(result);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
            datas = JSONArray.parseArray(resultObject.getString("items"), ShopVo.class);
            int totalPages = resultObject.getInteger("totalPages");
            // The first successful response builds the adapter from whatever page came back,
            // without comparing against totalPages.
            if (shopVoAdapter == null) {
                shopVoAdapter = new ShopVoAdapter(this, R.layout.item_shop, datas);
                shopList.setAdapter(shopVoAdapter);
            } else {
                // With totalPages = 3, page 1 replaces the rows, page 2 appends, and page 4 only
                // shows the footer, so that response's items are never added.
                if (page <= totalPages) {
                    if (page == 1) {
                        shopVoAdapter.setNewData(datas);
                        shopVoAdapter.removeAllFooterView();
                    } else {
                        shopVoAdapter.addData(datas);
                    }
                } else {
                    shopVoAdapter.setFooterView(noMoreData);
                }
            }
            // An empty items array, for example a keyword that matches no shop, switches the
            // adapter to the empty view.
            if (shopVoAdapter != null && datas.size() == 0) {
                shopVoAdapter.setEmptyView(notDataView);
            }
            // The listener is set again on every successful response. It reads the adapter's
            // current data, so rows appended by later pages open the matching shop.
            shopVoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    /**
                     * 跳转到商家详情
                     */
                    Util.onIntentShopDetail(shopVoAdapter.getData().get(position).getShopid(), SearchShopListActivity.this);
                }
            });
        }

    }

    @Override
    public void onError() {

    }

    @Override
    public void setPresenter(@NonNull SearchShopContract.Presenter presenter) {

    }

    @OnClick(R.id.title_search)
    public void onViewClicked() {
        // Tapping the title search bar closes the screen with the same no-animation transition
        // used by back.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    /**
     * The page argument shadows the field, and callers pass the field's current value. The city
     * comes from database row 1; only city id, map point, page and keyword are filled, and every
     * other filter is an empty string.
     */
    private void getData(int page) {
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        searchShopPresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", "",
                "", "", keywords, "", "",
                "", "", "", "", "", "", "", "");
    }
}
