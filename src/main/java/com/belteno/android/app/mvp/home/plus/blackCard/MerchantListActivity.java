/*
 * Shows a list of shops for an id passed in the intent, titled with the intent's name extra.
 * onCreate sets up a vertical RecyclerView and calls getMerchant. getMerchant posts the id as
 * areaId to taskAreaShop/getShopList, together with the map point of the city record stored
 * locally under key 1. A successful response is parsed into MerchantVo items and shown through a
 * new MerchantAdapter, and tapping a row opens that shop's detail. onCreate also writes
 * isBack=true to Hawk storage.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.MerchantAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.MerchantVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.merchant_list)
    RecyclerView merchantList;
    /**
     * Intent extra shown as the toolbar title; a missing extra leaves the title null.
     */
    private String name;
    /**
     * Intent extra sent to the server as areaId.
     */
    private String id;

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list);
        ButterKnife.bind(this);
        // The layout manager must be set before an adapter arrives, or the RecyclerView lays out
        // no rows.
        merchantList.setLayoutManager(new LinearLayoutManager(this));
        name = getIntent().getStringExtra("name");
        Hawk.put("isBack",true);
        id = getIntent().getStringExtra("id");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        initToolBar(toolbar, true, "");

        toolbarTitle.setText(name);
        getMerchant(id);
    }


    private void getMerchant(String industryId) {
        // Loads the city record with key 1; its map point travels with the shop request.
        GaoDeCityEntity cityInfo = DBHelper.getInstance().getCityInfo().load(1L);
        final Map<String, Object> params = new HashMap<>();
        // The parameter is sent to the server under the key areaId.
        params.put("areaId", industryId);
        params.put("mapPoint",cityInfo.getMapPoint());
        RetrofitManager.getInstance().post("taskAreaShop/getShopList", params, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject object = JSON.parseObject(s);
                if (object.getBoolean("success")) {
                    List<MerchantVo> res = JSONArray.parseArray(object.getString("result"), MerchantVo.class);
                    // Each successful load builds a fresh adapter and replaces any previous one.
                    final MerchantAdapter adapter = new MerchantAdapter(R.layout.item_shop, res);
                    merchantList.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The row is looked up by position in the adapter's current data, so
                            // the tapped row's shop id opens the detail screen.
                            Util.onIntentShopDetail(((MerchantVo) adapter.getData().get(position)).getId(),MerchantListActivity.this);
                        }
                    });
                }
            }

            @Override
            protected void onFaild(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
