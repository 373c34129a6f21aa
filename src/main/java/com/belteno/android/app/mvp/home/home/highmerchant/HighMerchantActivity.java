/*
 * Lists the shops of one group in a RecyclerView. onCreate reads the group id and name from the
 * starting intent, takes the map point of the stored city record, and has the presenter request
 * the group's shops. onSuccess turns the returned result array into HighMerchantVo items, sets a
 * fresh adapter and opens a shop's detail page when its row is tapped. There is no paging, and
 * each response replaces the adapter.
 */
package com.belteno.android.app.mvp.home.home.highmerchant;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.home.highmerchant.adapter.HighMerchantAdapter;
import com.belteno.android.app.mvp.home.home.highmerchant.vo.HighMerchantVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class HighMerchantActivity extends BaseActivity<HighMerchantContract.Presenter> implements HighMerchantContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.high_merchant_list)
    RecyclerView highMerchantList;
    private int groupid;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_merchant);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Constructing the presenter sets mPresenter through setPresenter, which the request at
        // the end of onCreate relies on.
        HighMerchantPresneter presneter=new HighMerchantPresneter(this);
       // Defaults to -1 when the intent has no group_id extra, in which case the string "-1" is
       // sent.
       groupid=getIntent().getIntExtra("group_id",-1);
        highMerchantList.setLayoutManager(new LinearLayoutManager(this));
        title=getIntent().getStringExtra("group_name");
        toolbarTitle.setText(title);
        // Loads the city record stored under key 1 and uses its map point as the location
        // parameter.
        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        String location = cityEntity.getMapPoint();
        mPresenter.getHighMerchant(String.valueOf(groupid),location);
    }

    @Override
    public void setPresenter(@NonNull HighMerchantContract.Presenter presenter) {
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
           // Unlike the paged footprint response, result here is the array of shops itself; the
           // list is final so the click listener can index into the same list the adapter was
           // built from.
           final List<HighMerchantVo> shopItemVos=JSONArray.parseArray(jsonObject.getString("result"), HighMerchantVo.class);
         HighMerchantAdapter adapter=new HighMerchantAdapter(this,R.layout.item_shop,shopItemVos);
            highMerchantList.setNestedScrollingEnabled(false);
         highMerchantList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // position indexes the list given to the adapter, and the shop id is what gets
                    // passed on as url to Util.onIntentShopDetail.
                    HighMerchantVo vo=shopItemVos.get(position);
                    String url=vo.getShopid();
                    Util.onIntentShopDetail(url, HighMerchantActivity.this);
                }
            });
        }

    }

    @Override
    public void onError() {

    }

}
