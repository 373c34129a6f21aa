/*
 * Shows shops near a chosen location: an AMap map with an address marker, a horizontal strip of
 * hot shops, top-level type tabs, a row of sub-type chips and a paged shop list. Requests go out
 * through NearByPresenter, which calls back into onSuccess or onCache for hot shops,
 * onShopTypeSuccess for sub-types and onShopListSuccess for the list; the tab list is fetched
 * directly with RetrofitManager. The fields cityId, mapPoint, typeId and page hold the current
 * query. They are shared by the tab listener, the chip clicks, pull-to-refresh, load-more and the
 * two bus receivers, each of which updates some of them before calling getNearByData. The device
 * location and bus events for a picked place or tip move the map, and the bus events also reload
 * both lists.
 */
package com.belteno.android.app.mvp.home.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.GaoMap.GDLocationUtil;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.customView.StickyScrollView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.SwitchCity;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.home.nearby.adapter.HotShopAdatapter;
import com.belteno.android.app.mvp.home.nearby.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.net.okhttp.CacheEntity;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class NearByFragment extends BaseFragment<NearByContract.Presenter> implements NearByContract.View {

    @BindView(R.id.recommend_shop_list)
    RecyclerView hotShopList;
    @BindView(R.id.scrollView)
    StickyScrollView layout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.map_marker)
    FrameLayout frameLayout;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.shop_type)
    RecyclerView shopType;
    @BindView(R.id.shop_list)
    MaxRecyclerView shopList;
    @BindView(R.id.no_more_data)
    TextView noMoreData;
    /**
     * Removed and re-added in initDatas, so retrying after an error never stacks a second spacing
     * on the hot-shop strip.
     */
    private SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10, 0);
    private String[] CHANNELS = {"美食", "酒店", "定制", "旅行", "生活"};
    /**
     * Only the first entry is read, as the fallback for typeId in getHotShopType.
     */
    private String[] typesId = {"10001", "10002", "10003", "10004", "10005"};
    private NearByPresenter nearByPresenter;
    /**
     * Current 1-based page of the shop list. Every new query resets it to 1 and load-more raises
     * it. onShopListSuccess compares it with totalPages to choose between replacing the items,
     * appending them or showing the no-more label.
     */
    private int page = 1;
    private ShopVoAdapter adapter;
    private Marker marker;
    private TextureMapView textureMapView;
    private AMap aMap;
    private String LocaltionName;
    /**
     * City sent with hot-shop and shop-list requests until the location callback or a bus event
     * replaces it.
     */
    private String cityId = "109006";

    /**
     * Query point as "latitude,longitude". It stays empty until a location arrives, so requests
     * made before that carry an empty point.
     */
    private String mapPoint = "";
    private View rootView;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Current type filter sent with every shop-list request. It is null until getHotShopType sets
     * the default, and empty when the appended All tab is selected.
     */
    private String typeId;

    /**
     * Tab positions match indexes in result, because initTab adds one tab per entry in list order
     * with All last.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting a tab loads that type's sub-type chips and restarts the list at page one
            // with the new filter.
            page  = 1;
            typeId = result.get(tab.getPosition()).getTypeid();
            nearByPresenter.getShopType(typeId);
            getNearByData(page, cityId, mapPoint, typeId);


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused if the view is created again, so the
        // layout is inflated once per fragment instance while the bindings are redone each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_near_by_shop, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        LoadingView loadingView = new LoadingView(getActivity());
        loadingView.startLayoutAnimation();
        // Saved location name, used by initTab to look up the city id for the tab request.
        LocaltionName = Util.getSharedPreferences(getActivity(), "name");
        // Wraps refreshLayout so the loading, error and empty layouts can replace the content. A
        // click on the error layout reruns initDatas, and it fetches the tabs again only if they
        // never loaded.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        initDatas();
                        if (result == null) {
                            initTab();
                        }
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).setLoadingLayout(loadingView).setEmptyLayout(R.layout._loading_layout_empty).build();
        statusLayoutManager.showLoadingLayout();
        // The presenter's constructor registers itself through setPresenter, while the fragment
        // keeps its own reference here for its requests.
        nearByPresenter = new NearByPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Nested scrolling is turned off so that the vertical shop list does not scroll by itself
        // inside the outer scroll view.
        shopList.setNestedScrollingEnabled(false);
        shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopType.setLayoutManager(linearLayoutManager);


        // Both use whatever cityId and mapPoint hold at this point, which on first creation are
        // the field defaults.
        initDatas();
        initTab();

        return rootView;
    }



    /**
     * Top-level types behind the tabs. It stays null until initTab's request succeeds, and the
     * error retry checks it to decide whether to fetch the tabs again.
     */
    private List<ShopTypeVo> result;

    /**
     * Fetches the top-level shop types for the saved city and builds one tab per type plus a final
     * All tab whose typeid is empty. On failure it shows the error layout.
     */
    private void initTab() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("mode", 0);
        map.put("cityid", Util.getCityId(getActivity(), LocaltionName));
        map.put("parentid", "0");
        RetrofitManager.getInstance().post("firstpage/selectShopTypeList", map, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {

                JSONObject jsonObject = JSON.parseObject(result);
                boolean success = jsonObject.getBoolean("success");
                // A response with success false adds no tabs and leaves result unchanged.
                if (success) {
                    NearByFragment.this.result = JSON.parseArray(jsonObject.getString("result"), ShopTypeVo.class);
                    ShopTypeVo shopTypeVo = new ShopTypeVo();
                    shopTypeVo.setName("全部");
                    shopTypeVo.setEn("All");
                    shopTypeVo.setTypeid("");
                    // All goes last, so it is the rightmost tab, and onTabSelected sends its empty
                    // typeid as the filter.
                    NearByFragment.this.result.add(shopTypeVo);
                    for (int i = 0; i < NearByFragment.this.result.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(NearByFragment.this.result.get(i).getName()));
                    }

                }

            }

            @Override
            protected void onFaild(Throwable e) {
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete() {

            }
        });
        // The listener is attached as soon as the request is sent, before any tab exists. Adding
        // the first tab to an empty TabLayout selects it, which fires onTabSelected and starts the
        // first typed query.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDestroyView() {
        // Releases the map view and marker and clears the ButterKnife bindings. textureMapView is
        // nulled, so the null check in onDestroy skips a second map destroy.
        super.onDestroyView();
        textureMapView.onDestroy();
        textureMapView = null;
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @BusReceiver
    public void onMainThread(PoiItem item) {
        if (marker != null) {
            marker.destroy();
        }
        mapPoint = item.getLatLonPoint().getLatitude() + "," + item.getLatLonPoint().getLongitude();
        cityId = Util.getCityId(getActivity(), item.getCityName());
        setUpMap(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), item.getCityName() + item.getAdName() + item.getSnippet());
        getHotShopType(cityId, mapPoint);
        // getHotShopType, called just before, keeps the selected typeId, so this request uses the
        // selected tab's type. page is reset to 1 so the list is replaced.
        page = 1;
        getNearByData(page, Util.getCityId(getActivity(), item.getCityName()), item.getLatLonPoint().getLatitude() + "," + item.getLatLonPoint().getLongitude(), typeId);
    }

    @BusReceiver
    public void onMainThread(Tip tip) {
        if (marker != null) {
            marker.destroy();
        }
        mapPoint = tip.getPoint().getLatitude() + "," + tip.getPoint().getLongitude();
        cityId = tip.getAdcode();
        setUpMap(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), tip.getAddress());
        getHotShopType(cityId, mapPoint);
        page = 1;
        getNearByData(page, cityId, mapPoint, typeId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Hands the saved state to the map view's onCreate before the map is used, then asks for
        // the device location.
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), tabLayout);
        textureMapView = (TextureMapView) getView().findViewById(R.id.map_view);
        if (textureMapView != null) {
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
            aMap.setMyLocationEnabled(false);
            GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation result) {
                    // A location result only updates cityId, mapPoint and the map. It sends no
                    // request, so the lists pick up the new location on the next refresh, tab or
                    // chip change, or bus event.
                    cityId = Util.getCityId(getActivity(), result.getCity());
                    mapPoint = result.getLatitude() + "," + result.getLongitude();
                    setUpMap(result.getLatitude(), result.getLongitude(), result.getAddress());
                }
            });
        }
    }

    @Override
    public void onResume() {
        // TextureMapView follows the fragment's lifecycle through these forwarded resume and pause
        // calls.
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (textureMapView != null) {
            textureMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
        if (marker != null) {
            marker.destroy();
        }
    }

    /**
     * Centres the camera on the point at zoom 16.1 and adds a marker there. The marker icon is the
     * map_marker layout rendered with the address text, and the 0.5, 0.5 anchor puts the view's
     * centre on the point. An earlier marker is not removed here, so the bus receivers destroy it
     * before calling this.
     */
    private void setUpMap(double latitude, double longitude, String adress) {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLng xinZhongGuo = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(xinZhongGuo, 16.1f));
        MarkerOptions markerOption = new MarkerOptions().position(xinZhongGuo);

        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(xinZhongGuo));
        View marker_view = LayoutInflater.from(getActivity()).inflate(R.layout.map_marker, null);
        TextView address_detail = (TextView) marker_view.findViewById(R.id.address_detail);
        address_detail.setText(adress);
        marker.setIcon(BitmapDescriptorFactory.fromView(marker_view));
        // Tapping the marker area opens SwitchCity with isCity set to true. The listener is set
        // again on every call.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SwitchCity.class);
                intent.putExtra("isCity", true);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void initDatas() {
        // Sets up the hot-shop spacing and the pull-to-refresh handlers, then requests hot shops.
        // The error layout's retry also runs this.
        Util.reflex(getActivity(), tabLayout);
        hotShopList.removeItemDecoration(spacesItemDecoration);
        hotShopList.addItemDecoration(spacesItemDecoration);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts over at page one with the current city, point and type filter.
                page = 1;
                getNearByData( page, cityId, mapPoint,typeId);
                // The refresh and load-more indicators close as soon as the request is sent, and
                // the results arrive later in onShopListSuccess.
                refreshLayout.finishRefreshing();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page, and onShopListSuccess decides whether it is
                // appended or lies past the end.
                page++;
                getNearByData(page, cityId, mapPoint,typeId);
                refreshLayout.finishLoadmore();
            }
        });
        getHotShopType(cityId, mapPoint);

    }

    @Override
    public void onSuccess(String result, int cacheId) {
        statusLayoutManager.showSuccessLayout();
        getHotList(result, false);
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setId((long) cacheId);
        cacheEntity.setResulte(result);
        DBHelper.getInstance().getCache().insertOrReplace(cacheEntity);
    }

    @Override
    public void onError() {
        statusLayoutManager.showErrorLayout();
    }

    @Override
    public void onCache(String result) {
        getHotList(result, true);
    }

    @Override
    public void onShopTypeSuccess(String result, String typeId) {
        JSONObject jsonObject = JSON.parseObject(result);
        // getBooleanValue treats a missing success field as false.
        boolean success = jsonObject.getBooleanValue("success");
        if (success) {
            List<ShopTypeVo> shopTypeVoList = JSONArray.parseArray(jsonObject.getString("result"), ShopTypeVo.class);
            ShopTypeVo vo = new ShopTypeVo();
            vo.setName("全部");
            if (shopTypeVoList.size() > 0) {
                vo.setId(shopTypeVoList.get(0).getId().substring(0, 5));
                shopTypeVoList.add(0, vo);
            }
            // A new adapter replaces the previous chips on each response.
            ShopTypeAdapter shopTypeAdapter = new ShopTypeAdapter(getActivity(), R.layout.item_near_by_shop_type, shopTypeVoList);
            shopType.setAdapter(shopTypeAdapter);
            shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the clicked position to the adapter and redraws every chip.
                    shopTypeAdapter.setmPositon(position);
                    shopTypeAdapter.notifyDataSetChanged();
                    page = 1;
                    // Sends the clicked item's id as the type filter and keeps it in typeId, so
                    // later refresh and load-more use the same filter.
                    NearByFragment.this.typeId = shopTypeVoList.get(position).getId();
                    getNearByData(page, cityId, mapPoint, shopTypeVoList.get(position).getId());
                }
            });
        }
    }

    @Override
    public void onShopListSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean success = jsonObject.getBoolean("success");
        statusLayoutManager.showSuccessLayout();
        if (success) {
            JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("result"));
            int totalPages = jsonObject1.getInteger("totalPages");
            List<ShopVo> list = JSONArray.parseArray(jsonObject1.getString("items"), ShopVo.class);
            // The first response creates the adapter with its items, whatever the page. Later
            // responses go through the branches below.
            if (adapter == null) {
                adapter = new ShopVoAdapter(getActivity(), R.layout.item_shop, list);
                shopList.setAdapter(adapter);
            } else {
                // With totalPages 3, page 1 replaces the items and hides the no-more label, and
                // pages 2 and 3 append. Page 4 keeps the items and shows the label, and further
                // load-more keeps raising page and lands in the same branch.
                if (page == 1) {
                    noMoreData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                } else if (page <= totalPages) {
                    adapter.addData(list);
                } else {
                    noMoreData.setVisibility(View.VISIBLE);
                }
            }

            // The click listener is set again on each response and reads the adapter's current
            // data at click time, so it follows replaced or appended items.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Util.onIntentShopDetail(NearByFragment.this.adapter.getData().get(position).getShopid(), getActivity());
                }
            });

        }
    }

    /**
     * Parses the items array under result and shows it in a new horizontal adapter each time. The
     * click listener captures isCache.
     */
    private void getHotList(String result, boolean isCache) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            JSONObject object = JSON.parseObject(jsonObject.getString("result"));
            String items = object.getString("items");
            List<ShopVo> datas = JSONArray.parseArray(items, ShopVo.class);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hotShopList.setLayoutManager(linearLayoutManager);
            HotShopAdatapter adatapter = new HotShopAdatapter(getActivity(), R.layout.item_home_shop, datas);
            hotShopList.setAdapter(adatapter);
            adatapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isCache) {
                        ToastUtils.show("网络不给力");
                    } else {
                        Util.onIntentShopDetail(datas.get(position).getShopid(), getActivity());
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(@NonNull NearByContract.Presenter presenter) {
        // Stores the presenter, and the Gson precondition check rejects null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }

    /**
     * Besides fetching hot shops, this sets typeId to the first typesId entry when none is set
     * yet. Callers that request the shop list afterwards pick up that value.
     */
    private void getHotShopType(String cityid, String mapPoint) {
        nearByPresenter.getNearHotShop(cityid, mapPoint);
        if (typeId == null) {
            typeId = typesId[0];
        }
    }

    private void getNearByData(int pageNum, String cityid, String mapPoint, String typeid) {
        // Maps the query onto the presenter's positional search parameters: page, city, point, the
        // fixed "5", and the type filter in the commerId slot. Every other filter is an empty
        // string.
        nearByPresenter.getSearchList(pageNum, cityid, mapPoint, "5", "", "", typeid, "", "", "", "", "", "", "", "", "", "", "");
    }
}
