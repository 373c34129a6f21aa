/*
 * Shows a horizontal strip of shop types and a vertical list of shops for one type id. The first
 * initView inflates and binds the layout, registers on the event bus and asks the presenter for
 * the types. Shop pages are requested by getData, by a city change or by a PoiItem bus event, and
 * each of these reads the stored city record with key 1. The presenter callbacks cache the raw
 * JSON under fixed ids before parsing it into adapters, and getList reads page to choose between
 * replacing and appending.
 */
package com.belteno.android.app.mvp.home.nearby.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.CustomViewPager;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.home.nearby.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.ShopTypeContract;
import com.belteno.android.app.mvp.home.shopType.ShopTypePresenter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.net.okhttp.CacheEntity;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.List;

public class ShopTypeChildFragment extends BaseFragment<ShopTypeContract.Presenter>
        implements ShopTypeContract.View
{

    /**
     * Kept across view recreation: initView inflates, binds, registers and fetches only while this
     * is null.
     */
    private View rootView;

    @BindView(R.id.shop_type)
    RecyclerView shopType;
    @BindView(R.id.shop_list)
    RecyclerView shoplist;

    private String typeids;

    /**
     * Page number of the latest list request. getList reads it when the response arrives.
     */
    private int page;

    private ShopVoAdapter adapter;

    private ShopTypePresenter mShopTypePresenter;

    Unbinder unbinder;

    private int index = 0;


    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_near_by_child_shop, null);
            unbinder = ButterKnife.bind(this,rootView);
            LinearLayoutManager typeManager = new LinearLayoutManager(getActivity());
            typeManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            shoplist = rootView.findViewById(R.id.shop_list);
            shopType.setLayoutManager(typeManager);
            shoplist.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Lets onMainThread receive PoiItem events. onDestroyView undoes this registration.
            Bus.getDefault().register(this);
            shoplist.setNestedScrollingEnabled(false);
            mShopTypePresenter = new ShopTypePresenter(this);
            // The types answer arrives in onShopTypeSuccess.
            mShopTypePresenter.getShopType(typeids);
        }
        return rootView;
    }

    public void setViewPage(CustomViewPager vp,int position,String typeid){
        index = position;
        // Every later type and list request sends this type id.
        typeids = typeid;
    }

    public void getData(int pageNum){
        // Set before the request goes out, so the response handled in getList is judged against
        // this page number.
        page = pageNum;
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1L);
        mShopTypePresenter = new ShopTypePresenter(this);
        // Only the page, city id, map point and type id are filled in. The other filters are sent
        // as empty strings.
        mShopTypePresenter.getSearchList(pageNum,entity.getCityId(),entity.getMapPoint(),"","","",typeids,
                "","","","","","","","","","","");
    }

    @Override
    public void onChangeCity(CityAreaVo entity) {
        super.onChangeCity(entity);
        // The city comes from the stored record with key 1, not from the entity passed in.
        GaoDeCityEntity entity1 = DBHelper.getInstance().getCityInfo().load(1L);
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        mShopTypePresenter.getSearchList(page,entity1.getCityId(),entity1.getMapPoint(),"","","",typeids,
                "","","","","","","","","","","");
    }

    @BusReceiver
    public void onMainThread(PoiItem poiItem){
        // The PoiItem itself is not read. The event only restarts paging at 1 using the stored
        // city.
        page =1;
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1L);
        mShopTypePresenter.getSearchList(page,entity.getCityId(),entity.getMapPoint(),"","","",typeids,
                "","","","","","","","","","","");

    }

    @Override
    public void setPresenter(@NonNull ShopTypeContract.Presenter presenter) {
        // checkNotNull throws when presenter is null.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onShopTypeSuccess(String json) {
        CacheEntity entity = new CacheEntity();
        entity.setResulte(json);
        entity.setId(4L);
        // insertOrReplace with id 4 keeps only the newest types response.
        DBHelper.getInstance().getCache().insertOrReplace(entity);
        getType(json);
    }

    private void getType(String json){
        JSONObject jsonObject = JSON.parseObject(json);
        // Nothing is shown when success is false.
        if (jsonObject.getBoolean("success")){
            List<ShopTypeVo> vos = JSONArray.parseArray(jsonObject.getString("result"),ShopTypeVo.class);
            ShopTypeVo entity = new ShopTypeVo();
            entity.setName("全部");
            entity.setId("");
            // A made-up entry with an empty id is inserted at index 0. ShopTypeAdapter highlights
            // position 0 by default, so this entry starts selected.
            vos.add(0,entity);
            ShopTypeAdapter adapter = new ShopTypeAdapter(getActivity(),R.layout.item_near_by_shop_type,vos);
            shopType.setAdapter(adapter);

        }
    }


    @Override
    public void onShopListSuccess(String json) {
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setResulte(json);
        cacheEntity.setId(5L);
        // Id 5 holds only the newest shop list response.
        DBHelper.getInstance().getCache().insertOrReplace(cacheEntity);
        getList(json);
    }

    private void getList(String json){
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.getBoolean("success")){
            JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("result"));
            // totalPages and items both come from the nested result object.
            int totalPage = jsonObject1.getInteger("totalPages");
            List<ShopVo> vos = JSONArray.parseArray(jsonObject1.getString("items"),ShopVo.class);
            // The first response creates the adapter, a page 1 response replaces the list, and later
            // ones append while page <= totalPages. With totalPages 3, a page 4 response is dropped.
            if (adapter==null) {
                adapter = new ShopVoAdapter(getActivity(), R.layout.item_shop, vos);
                shoplist.setAdapter(adapter);
            }else {
                if (page==1) {
                    adapter.setNewData(vos);
                } else if (page<=totalPage) {
                    adapter.addData(vos);
                }
            }
            // The listener is set again on every response. It reads the clicked row from the
            // adapter field's current data, so it still matches after setNewData or addData, and
            // it passes the shop name and id to ShopDetail.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(),ShopDetail.class);
                    intent.putExtra("title",ShopTypeChildFragment.this.adapter.getData().get(position).getShop_name());
                    intent.putExtra("shopid",ShopTypeChildFragment.this.adapter.getData().get(position).getShopid());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSelectShopTypeList(String json) {

    }

    @Override
    public void onSelectShopTypeAdListSuccess(String json) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initView.
        Bus.getDefault().unregister(this);
    }
}
