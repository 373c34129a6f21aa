/*
 * Shows a list of shop types fetched from the server and lets the user pick one. onCreate binds
 * the views, creates a ShopTypePresenter with this activity as its view, and requests the types
 * for id "10002". The presenter hands the raw JSON string back to onShopTypeSuccess, which builds
 * the list adapter. Tapping a row posts the chosen ShopTypeVo on the default Bus and closes the
 * screen. The other View callbacks have empty bodies here.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.shopType.adapter.HotelTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.mcxiaoke.bus.Bus;

import java.util.List;

public class HotelType extends BaseActivity<ShopTypeContract.Presenter> implements ShopTypeContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.hotel_type)
    RecyclerView hotelType;

    private ShopTypePresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_type);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated and the toolbar calls below use those fields.
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("酒店类型");
        presenter = new ShopTypePresenter(this);
        // The id is sent as the "typeid" value, and the result arrives in onShopTypeSuccess.
        presenter.getShopType("10002");
        hotelType.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        hotelType.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onShopTypeSuccess(String data) {
        JSONObject jsonObject= JSON.parseObject(data);
        // The list is built only when "success" is true; getBooleanValue yields false for a
        // missing key, so the list is then left without an adapter.
        if(jsonObject.getBooleanValue("success")){
            List<ShopTypeVo>  shopTypeVoList= JSONArray.parseArray(jsonObject.getString("result"),ShopTypeVo.class);
            ShopTypeVo shopTypeVo=new ShopTypeVo();
            shopTypeVo.setName("全部");
            shopTypeVo.setId("");
            // The synthetic "全部" entry, with an empty id, is inserted at index 0 so list indexes
            // match adapter positions. For example, 3 server types give 4 rows, and row 0 posts
            // the entry with the empty id.
            shopTypeVoList.add(0,shopTypeVo);
            HotelTypeAdapter hotelTypeAdapter=new HotelTypeAdapter(R.layout.item_hotel_type,shopTypeVoList);
            hotelType.setAdapter(hotelTypeAdapter);
            hotelTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The event object is the ShopTypeVo itself, so subscribers receive its name
                    // and id.
                    Bus.getDefault().post(shopTypeVoList.get(position));
                    HotelType.this.finish();
                }
            });
        }
    }

    @Override
    public void setPresenter(@NonNull ShopTypeContract.Presenter presenter) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onShopListSuccess(String data) {

    }

    @Override
    public void onSelectShopTypeAdListSuccess(String data) {

    }

    @Override
    public void onSelectShopTypeList(String data) {

    }
}
