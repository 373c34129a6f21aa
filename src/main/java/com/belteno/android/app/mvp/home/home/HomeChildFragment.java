/*
 * Builds and fills the home tab: a carousel, an activity-entry block, a category grid, a paged
 * category strip, a high-end shop list and a recommended shop list. initView inflates the layout
 * once and wires scrolling, pull-to-refresh and a status layout. initData creates the presenter
 * and calls loadData, which reads the saved city row (id 1) and sends every request. Results
 * return through the HomeContract.View callbacks: onSuccess caches each successful response by its
 * type tag and routes it to getBannerJson or getHigh, and onSelectTypeList fills the category
 * views. A city change, a PoiItem on the event bus, a tap on the error layout and a pull to
 * refresh each run loadData again.
 */
package com.belteno.android.app.mvp.home.home;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HighClassicVo;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.bean.ShopItemVo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableNestScrollView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.mvp.exchange.BlackCardExchangeMall;
import com.belteno.android.app.mvp.home.home.adapter.HighClassicVoAdapter;
import com.belteno.android.app.mvp.home.home.adapter.HomeChildBannerAdapter;
import com.belteno.android.app.mvp.home.home.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.home.adapter.ShopTypeViewPagerAdapter;
import com.belteno.android.app.mvp.home.home.adapter.WebRedShopAdapter;
import com.belteno.android.app.mvp.home.home.highmerchant.HighMerchantActivity;
import com.belteno.android.app.mvp.home.home.shopType.FoodShopType;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.okhttp.CacheEntity;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.util.BannerImageLoader;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.GridSpacingItemDecoration;
import com.belteno.android.app.util.NetUtil;
import com.belteno.android.app.util.NetworkUtil;
import com.belteno.android.app.util.ScrollGridLayoutManager;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.orhanobut.hawk.Hawk;
import com.sflin.csstextview.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds two presenter references: mPresenter, set through setPresenter, serves high-end item
 * clicks, while homePresenter, built in initData, sends every load request.
 */
public class HomeChildFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View{
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Binding returned by ButterKnife.bind in initView; it is made only on the first inflation, so
     * it matches the cached rootView.
     */
    Unbinder unbinder;
    @BindView(R.id.hot_banner_activity)
    FrameLayout hotBannerActivity;
    @BindView(R.id.high_shop)
    MaxRecyclerView highShopList;
    @BindView(R.id.menu)
    RecyclerView menus;
    @BindView(R.id.moveToUp)
    ImageView moveUp;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ObservableNestScrollView scrollView;
    @BindView(R.id.recommend_shop_list)
    RecyclerView recommend_shop_list;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Last banner list parsed by getBannerJson; each response, live or cached, replaces it.
     */
    private List<HomeChildBannerVo> list;
    /**
     * Set only in initData, and loadData uses it without a null check, so initData must run before
     * any refresh, bus event, city change or error-layout retry reaches loadData.
     */
    HomePresenter homePresenter;
    /**
     * Inflater from the host activity, used by getPositionTypeBanner to build the activity block
     * layouts.
     */
    private LayoutInflater mInflater;
    private LinearLayout.LayoutParams lp;
    /**
     * Wraps refreshLayout and swaps it with the loading, error and empty layouts. It shows loading
     * from the start, success once onSelectTypeList runs, and error from loginFaild.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Cached root so that later initView calls return the same tree and skip rebinding, Bus
     * registration and listener setup.
     */
    private View rootView;
    /**
     * Looked up with findViewById rather than bound; it holds the paged category strip that
     * onSelectTypeList fills for any type other than "0".
     */
    private ViewPager view_pager;
    private ProgressDialog dialog;
    @Override
    protected
    @NonNull
    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires everything. Later calls reuse rootView, so each
        // step below, including Bus registration, runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_child, null);
            unbinder = ButterKnife.bind(this, rootView);
            // Passed to the status manager below as its loading layout.
            LoadingView loadingView = new LoadingView(getActivity());
            loadingView.startLayoutAnimation();
                 view_pager = (ViewPager) rootView.findViewById(R.id.view_pager);
            // The status layouts take the place of refreshLayout, so the whole scrollable content
            // is hidden while loading or on error.
            statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                        @Override
                        public void onEmptyChildClick(View view) {

                        }

                        @Override
                        public void onErrorChildClick(View view) {
                            // The retry reloads every section, not only the one that failed.
                            loadData();
                        }

                        @Override
                        public void onCustomerChildClick(View view) {

                        }
                    })
                    .setErrorLayout(R.layout.layout_status_layout_manager_error)
                    .setLoadingLayout(loadingView)
                    .setEmptyLayout(R.layout._loading_layout_empty)
                    .build();
            mInflater = LayoutInflater.from(getActivity());
            dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(true);
            // Registration lets onMainThread receive PoiItem posts; the rootView guard keeps this
            // from registering twice.
            Bus.getDefault().register(this);
            // Three-column grid for the type "0" categories. Nested scrolling is off so the outer
            // scroll view handles every vertical drag.
            menus.setLayoutManager(new GridLayoutManager(getActivity(),3));
            menus.setNestedScrollingEnabled(false);
            // Stays on loading until onSelectTypeList calls showSuccessLayout, whatever the
            // success flag of that response.
            statusLayoutManager.showLoadingLayout();
            scrollView.setOnObservableScrollViewListener(new ObservableNestScrollView.OnObservableScrollViewListener() {
                @Override
                public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                    // Threshold in pixels of vertical offset: t = 1200 shows the button and t =
                    // 800 hides it. The click listener is set again on every scroll event past the
                    // threshold, and a click jumps straight back to the top.
                    if (t > 1000) {
                        moveUp.setVisibility(View.VISIBLE);
                        moveUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                scrollView.scrollTo(0, 0);
                            }
                        });
                    } else {
                        moveUp.setVisibility(View.GONE);
                    }
                }

            });
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // Only pull-down refresh is used; nothing here loads extra pages.
            refreshLayout.setEnableLoadmore(false);
            // If the host activity passed a successful location, this offers to switch to that
            // city.
            showDialog();
            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // The requests are only sent here; finishRefreshing ends the spinner at once
                    // instead of waiting for the callbacks.
                    loadData();
                    refreshLayout.finishRefreshing();
                }
            });
            // 10 dp gap converted to pixels for the current screen density.
            highShopList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getActivity(), 10), 0, 0));
            // Vertical scrolling is turned off so the list lays out all its rows inside the outer
            // scroll view.
            recommend_shop_list.setLayoutManager(new LinearLayoutManager(getActivity()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recommend_shop_list.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getActivity(), 10), 0, 0));
        }
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onChangeCity(CityAreaVo cityAreaVo) {
        super.onChangeCity(cityAreaVo);
        loadData();
    }

    @BusReceiver
    public void onMainThread(PoiItem poiItem) {
        loadData();
    }

    /**
     * Creates the presenter that loadData depends on, then performs the first load.
     */
    protected void initData() {
        homePresenter = new HomePresenter(this);
        loadData();
    }

    @Override
    public void setPresenter(@NonNull HomeContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Full image URLs for the carousel, rebuilt by getPositionSub on each call; its indexes match
     * that call's datas list.
     */
    List<String> binnerList = new ArrayList<>();

    /**
     * Keeps the items whose positionSub matches and builds each image URL by prefixing a fixed
     * host to getImg. Because datas and binnerList grow together, a click index maps to the same
     * item: with positionSub values [1, 3, 1], datas holds items 0 and 2, and index 1 opens item
     * 2. The images, loader, start and click listener are applied inside the loop, each time with
     * the lists built so far.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void getPositionSub(int positionSub, final List<HomeChildBannerVo> list) {
        final List<HomeChildBannerVo> datas = new ArrayList<>();

        binnerList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (positionSub == list.get(i).getPositionSub()) {
                datas.add(list.get(i));
                binnerList.add("https://www.app-host.example:91/" + list.get(i).getImg());

            }
            //初始化图片加载器
            banner.setImages(binnerList)
                    .setImageLoader(new BannerImageLoader())
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int iterms) {
                    // gotype 0 opens the shop detail for shopid, and 1 opens the item's url in the
                    // web view; any other value does nothing.
                    switch (datas.get(iterms).getGotype()) {
                        case 0:
                            Util.onIntentShopDetail(datas.get(iterms).getShopid(), getActivity());
                            break;
                        case 1:
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", datas.get(iterms).getUrl());
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(String responseString, int typeTag) {
        if (JSON.parseObject(responseString).getBoolean("success")) {
            CacheEntity cacheEntity = new CacheEntity();
            cacheEntity.setResulte(responseString);
            cacheEntity.setId((long) typeTag);
            DBHelper.getInstance().getCache().insertOrReplace(cacheEntity);

            switch (typeTag) {
                case 0:
                    getBannerJson(responseString,false);
                    break;
                case 1:
                    getHigh(responseString,false);
                    break;
                default:
                    break;
            }
        } else {//失败信息
            switch (typeTag) {
                case 1:
                    highShopList.setVisibility(View.GONE);
                    break;
                case 2:
                    recommend_shop_list.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loginFaild() {
        statusLayoutManager.showErrorLayout();
    }

    @Override
    public void onBannerCache(String responseString) {
        getBannerJson(responseString,true);
    }

    @Override
    public void onShopListCache(String responseString) {

    }

    @Override
    public void onHighCache(String responseString) {

    }

    @Override
    public void onHighContent(String responseString, String group_name, int id) {

        boolean success = JSON.parseObject(responseString).getBoolean("success");
        if (success) {
            String urls = "http://wx.app-host.example/index/highLevel?group_id=" + id;
            Intent intent0 = new Intent(getActivity(), WebViewActivity.class);
            intent0.putExtra("url", urls);
            intent0.putExtra("flag", 100);
            startActivity(intent0);
        } else {
            Intent intentHigh = new Intent(getActivity(), HighMerchantActivity.class);
            intentHigh.putExtra("group_id", id);
            intentHigh.putExtra("group_name", group_name);
            intentHigh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentHigh);
        }
    }

    @Override
    public void onSelectTypeList(String responseString, String type) {
        JSONObject json = JSON.parseObject(responseString);
        boolean flag = json.getBoolean("success");
        statusLayoutManager.showSuccessLayout();
        if (flag) {
            if (type.equals("0")) {
                final List<ShopTypeVo> result = JSON.parseArray(json.getString("result"), ShopTypeVo.class);
                ShopTypeVo typeVo = new ShopTypeVo();
                // A local "全部" entry is appended last. Its click is recognised by name and opens
                // the all-categories screen.
                typeVo.setName("全部");
                typeVo.setEn("All");
                result.add(typeVo);
                // The adapter wraps result itself, so adapter positions and result indexes refer
                // to the same items.
                final ShopTypeAdapter shopTypeAdapter = new ShopTypeAdapter(R.layout.item_shop_type, result);
                menus.setAdapter(shopTypeAdapter);
                shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        // The match is by name, so a server entry with that same name would also
                        // open the all-categories screen.
                        if ((shopTypeAdapter.getData().get(position)).getName().equals("全部")) {
                            Intent intent = new Intent(getActivity(), com.belteno.android.app.mvp.home.home.allclassification.AllClassificationActivity.class);
                            // Opens on the first tab, with the extras HomeShopAdapter gives it.
                            intent.putExtra("typeid", "10001");
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FoodShopType.class);
                            // Extras use the keys typeId and parentId, in a different case from
                            // the keys sent to the all-categories screen.
                            intent.putExtra("typeId", result.get(position).getTypeid());
                            intent.putExtra("parentId", result.get(position).getParentid());
                            startActivity(intent);
                        }
                    }
                });
            } else {

                final List<ShopTypeVo> result = JSON.parseArray(json.getString("result"), ShopTypeVo.class);
                // Util.subList splits the categories with 3 as its size argument. Each inner list
                // becomes one page of the pager, and the indicator follows view_pager's pages.
                List<List<ShopTypeVo>> pagerList = Util.subList(result, 3);
                ShopTypeViewPagerAdapter shopTypeViewPagerAdapter = new ShopTypeViewPagerAdapter(getChildFragmentManager(), pagerList);
                view_pager.setAdapter(shopTypeViewPagerAdapter);
                indicator.setViewPager(view_pager);
            }
        }
    }
    /**
     * Keeps the items whose positionSub equals type, clears the container, and chooses a layout by
     * how many are left. One item gives a single-column grid, two give a two-column grid with
     * per-position clicks, and three fill a fixed three-slot layout. Four or six give a two-column
     * grid with no click handling, and any other count, zero included, leaves the container empty.
     */
    private void getPositionTypeBanner(int type, List<HomeChildBannerVo> list) {
        List<HomeChildBannerVo> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (type == list.get(i).getPositionSub()) {
                mList.add(list.get(i));
            }
        }
        hotBannerActivity.removeAllViews();
        final List<HomeChildBannerVo> datas = mList;
        final View view;
        RecyclerView recyclerView;
        switch (mList.size()) {
            case 1://每行一个
                view = mInflater.inflate(R.layout.item_home_banner, null);
                hotBannerActivity.addView(view);

                recyclerView = (RecyclerView) view.findViewById(R.id.banner_list);
                // Span count is datas.size(), which is 1 in this branch.
                recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(), datas.size()));
                HomeChildBannerAdapter childBannerAdapter = new HomeChildBannerAdapter(getActivity(), R.layout.item_banner, datas);
                recyclerView.setAdapter(childBannerAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                childBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent exchangIntent = new Intent(getActivity(), BlackCardExchangeMall.class);
                        startActivity(exchangIntent);
                    }
                });
                break;
            case 2://每行两个
                view = mInflater.inflate(R.layout.item_home_banner, null);
                hotBannerActivity.addView(view);

                recyclerView = (RecyclerView) view.findViewById(R.id.banner_list);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 2));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(getActivity(), 10), false));
                HomeChildBannerAdapter homeChildBannerAdapter = new HomeChildBannerAdapter(getActivity(), R.layout.item_banner, datas);
                recyclerView.setAdapter(homeChildBannerAdapter);
                homeChildBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent;
                        // The saved city row supplies city_id for the web page URL built for
                        // position 0.
                        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1L);
                        // Position 0 opens the exchange mall when its gotype is 0. Otherwise a
                        // logged-in user gets a web page with user and city ids, and anyone else
                        // gets the login screen. Position 1 opens recharge when logged in and
                        // login otherwise. Other positions do nothing.
                        switch (position) {
                            case 0://兑换商城
                                if (datas.get(position).getGotype() == 0) {
                                    intent = new Intent(getActivity(), BlackCardExchangeMall.class);
                                } else {
                                    // Stays empty when the saved user has no user id, and the page
                                    // still opens with an empty userid parameter.
                                    String userid = "";
                                    UserLoginVo userLoginVo = Hawk.get("user_info");
                                    if (userLoginVo != null) {
                                        if (!TextUtils.isEmpty(userLoginVo.getUserid())) {
                                            userid = userLoginVo.getUserid();
                                        }
                                        intent = new Intent(getActivity(), WebViewActivity.class);
                                        intent.putExtra("url", "https://www.app-host.example:446/scanactivity/toshakeIndexAPP?userid=" + userid + "&city_id=" + entity.getCityId());
                                    } else {
                                        intent = new Intent(getActivity(), LoginActivity.class);
                                    }
                                }
                                startActivity(intent);
                                break;
                            case 1://手机充值
                                UserLoginVo userLoginVo = Hawk.get("user_info");
                                if (userLoginVo != null) {
                                    intent = new Intent(getActivity(), MainRechargeActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                });

                break;
            case 3:
                view = mInflater.inflate(R.layout.item_home_banner_for_three, null);
                hotBannerActivity.addView(view);

                // Indexes 0 to 2 are always valid here because this branch only runs when exactly
                // three items matched.
                ImageView activity_image_01 = (ImageView) view.findViewById(R.id.activity_01_image);
                ImageView activity_image_02 = (ImageView) view.findViewById(R.id.activity_02_image);
                ImageView activity_image_03 = (ImageView) view.findViewById(R.id.activity_03_image);

                GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.app-host.example:91/" + datas.get(0).getImg(), activity_image_01);
                GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.app-host.example:91/" + datas.get(1).getImg(), activity_image_02);
                GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.app-host.example:91/" + datas.get(2).getImg(), activity_image_03);

                TextView activity_name_01 = (TextView) view.findViewById(R.id.activity_01_name);
                TextView activity_name_02 = (TextView) view.findViewById(R.id.activity_02_name);
                TextView activity_name_03 = (TextView) view.findViewById(R.id.activity_03_name);
                activity_name_01.setText(datas.get(0).getName());
                activity_name_02.setText(datas.get(1).getName());
                activity_name_03.setText(datas.get(2).getName());

                TextView activity_sub_01 = (TextView) view.findViewById(R.id.activity_01_sub);
                TextView activity_sub_02 = (TextView) view.findViewById(R.id.activity_02_sub);
                TextView activity_sub_03 = (TextView) view.findViewById(R.id.activity_03_sub);
                activity_sub_01.setText(datas.get(0).getNameSub());
                activity_sub_02.setText(datas.get(1).getNameSub());
                activity_sub_03.setText(datas.get(2).getNameSub());

                RadiusLinearLayout radiusLinearLayout_01 = (RadiusLinearLayout) view.findViewById(R.id.activity_0);
                RadiusLinearLayout radiusLinearLayout_02 = (RadiusLinearLayout) view.findViewById(R.id.activity_1);
                RadiusLinearLayout radiusLinearLayout_03 = (RadiusLinearLayout) view.findViewById(R.id.activity_2);
                // City row and user are read once, while the block is built. The click listeners
                // capture them, so a later login is only seen after the block is rebuilt.
                final GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
                final UserLoginVo userLoginVo = (UserLoginVo) Hawk.get("user_info");
                // The three slots have fixed targets: the first the exchange mall, the second a
                // web page with user and city ids, and the third a fixed web page. The items' own
                // gotype and url are not used.
                radiusLinearLayout_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BlackCardExchangeMall.class);
                        startActivity(intent);
                    }
                });
                radiusLinearLayout_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userid = "";
                        // Without a saved user, or with an empty id, the page opens with an empty
                        // userid.
                        if (userLoginVo != null) {
                            if (!TextUtils.isEmpty(userLoginVo.getUserid())) {
                                userid = userLoginVo.getUserid();
                            }
                        }
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "https://www.app-host.example:446/scanactivity/toshakeIndexAPP?userid=" + userid + "&city_id=" + gaoDeCityEntity.getCityId());
                        startActivity(intent);
                    }
                });
                radiusLinearLayout_03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url","https://www.app-host.example/VipPhone/index/toVipSignDayAppNew?");
                        startActivity(intent);
                    }
                });
                break;
            case 4://每行2个
                view = mInflater.inflate(R.layout.item_home_banner, null);
                hotBannerActivity.addView(view);

                recyclerView = (RecyclerView) view.findViewById(R.id.banner_list);
                recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 2));
                HomeChildBannerAdapter childBannerAdapters = new HomeChildBannerAdapter(getActivity(), R.layout.item_banner, datas);
                recyclerView.setAdapter(childBannerAdapters);
                recyclerView.setNestedScrollingEnabled(false);
                break;
            case 6://每行两个
                view = mInflater.inflate(R.layout.item_home_banner, null);
                hotBannerActivity.addView(view);

                recyclerView = (RecyclerView) view.findViewById(R.id.banner_list);
                recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 2));
                HomeChildBannerAdapter childBannerAdapter0 = new HomeChildBannerAdapter(getActivity(), R.layout.item_banner, datas);
                recyclerView.setAdapter(childBannerAdapter0);
                recyclerView.setNestedScrollingEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Reads an AMapLocation extra from the host activity's intent. Without one nothing happens,
     * and only error code 0, AMap's success code, shows the dialog. The dialog cannot be dismissed
     * by tapping outside or by back, so the user must pick one of its two buttons.
     */
    private void showDialog() {
        Intent intent=getActivity().getIntent();
        final AMapLocation aMapLocation=intent.getParcelableExtra("aMapLocation");
        if (null==aMapLocation){
            return;
        }
        if (aMapLocation.getErrorCode()==0) {
            new CircleDialog.Builder()
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.backgroundColor = Color.WHITE;// 显示dialog的背景色
                            params.backgroundColorPress = Color.BLACK;// 设置按下color,自动施加给positive\negative按钮
                        }
                    })
                    .setTitle("提示")
                    .setText("定位到您在" + aMapLocation.getCity() +"【"+aMapLocation.getDistrict()+ "】\n是否切换至该城市探索?")
                    .setNegative("取消", null)
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming overwrites row id 1, the single row that loadData and the
                            // click handlers read, so the located city becomes the current one.
                            GaoDeCityEntity entity = new GaoDeCityEntity();
                            entity.setId(1L);
                            // The character 市 is stripped from the located city name, and
                            // getCityId receives the full name.
                            entity.setCityName(aMapLocation.getCity().replace("市", ""));
                            // Stored as "latitude,longitude", the form that loadData passes to the
                            // advertisement requests.
                            entity.setMapPoint(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                            entity.setLatitude(aMapLocation.getLatitude());
                            entity.setLongitude(aMapLocation.getLongitude());
                            entity.setAddressDetail(aMapLocation.getAddress());
                            entity.setCityArea(aMapLocation.getDistrict());
                            entity.setCityId(Util.getCityId(getActivity(),aMapLocation.getCity()));
                            DBHelper.getInstance().getCityInfo().insertOrReplace(entity);
                            // No network (NETWORK_NONE) sends the user to system settings. The new
                            // city is still saved, but nothing is reloaded until the next refresh
                            // or callback.
                            if (NetUtil.getNetWorkState(getActivity()) == NetUtil.NETWORK_NONE) {
                                ToastUtils.show("网络不给力,请检查网络设置");
                                Intent intent=new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            } else {
                                // The reload uses the row just written, and the empty CityAreaVo
                                // post tells other Bus subscribers that the city changed.
                                loadData();
                                Bus.getDefault().post(new CityAreaVo());
                            }
                        }
                    })
                    .show(getChildFragmentManager());
        }
    }
    /**
     * Uses a default city id when no city row is saved, and sets the push tags to a set holding
     * only that id; 3 is the JPush sequence number returned in its callback. The two advertisement
     * requests need the saved row, and any exception in that block skips just those two. The
     * high-end list and both category lists are always requested.
     */
    private void loadData() {
        String cityId="109006";
        Set<String> set=new HashSet<>();
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load(1L);
        if (entity != null) {
            cityId=entity.getCityId();
        }
        set.add(cityId);
        JPushInterface.setTags(getActivity(),3,set);
        try {
            String coordinate=entity.getMapPoint();
            homePresenter.getAdvertisementList("0", coordinate, entity.getCityId());
            // The same advertisement list is requested twice, with position "0" and with "f".
            homePresenter.getAdvertisementList("f", coordinate, entity.getCityId());
        }catch (Exception e){

        }
        // The second argument of getTypeList is the type that onSelectTypeList receives: "0" fills
        // the grid and "1" the pager.
        homePresenter.getHighendList(cityId);
        homePresenter.getTypeList("0", cityId, "0");
        homePresenter.getTypeList("1", cityId, "0");
    }
    /**
     * positionSub 1 feeds the carousel and 3 feeds the activity block. The shop list comes from
     * map.WebRedShop, and any exception while reading it or building its adapter hides the
     * recommended list instead of failing the whole banner update.
     */
    private void getBannerJson(String responseString,boolean isCache){
        JSONObject jsonObject = JSON.parseObject(responseString);
        list = JSONArray.parseArray(jsonObject.getString("result"), HomeChildBannerVo.class);
        getPositionSub(1, list);// banner轮播图
        getPositionTypeBanner(3, list);//热门活动入口
        JSONObject map = JSON.parseObject(jsonObject.getString("map"));
        try {
            recommend_shop_list.setVisibility(View.VISIBLE);
            final List<ShopItemVo> webRedShop = JSONArray.parseArray(map.getString("WebRedShop"), ShopItemVo.class);
            WebRedShopAdapter webRedShopAdapter = new WebRedShopAdapter(R.layout.item_web_shop, webRedShop);
            recommend_shop_list.setNestedScrollingEnabled(false);
            recommend_shop_list.setAdapter(webRedShopAdapter);
            webRedShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Util.onIntentShopDetail(webRedShop.get(position).getShopid(), getActivity());
                }
            });
        } catch (Exception e) {
            recommend_shop_list.setVisibility(View.GONE);
        }

    }
    /**
     * Rebuilds the high-end list from result with vertical scrolling disabled. An item click shows
     * a toast when there is no network or when the data came from cache. Only with live data and a
     * network does it ask mPresenter for the group's content, whose answer arrives in
     * onHighContent.
     */
    private void getHigh(String responseString,final boolean isCache){
        JSONObject jsonObject = JSON.parseObject(responseString);
        highShopList.setVisibility(View.VISIBLE);
        final List<HighClassicVo> highdatas = JSONArray.parseArray(jsonObject.getString("result"), HighClassicVo.class);
        highShopList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HighClassicVoAdapter highClassicVoAdapter = new HighClassicVoAdapter(R.layout.item_high_shop, highdatas);
        highShopList.setNestedScrollingEnabled(false);
        highShopList.setAdapter(highClassicVoAdapter);
        highClassicVoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.show("网络不给力");
                    return;
                }
                if (isCache) {
                    ToastUtils.show("网络不给力");
                } else {
                    mPresenter.getHighContent(highdatas.get(position).getId(), highdatas.get(position).getGroup_name());
                }
            }
        });
        // The adapter was just created with highdatas, so this refresh redraws the list from the
        // new data.
        highClassicVoAdapter.notifyDataSetChanged();


    }
    /**
     * Offers a switch to one fixed city. Confirming writes a complete fixed row as id 1, with the
     * same city id that loadData uses by default. It then takes the same network branch as the
     * located-city dialog: settings when there is no network, or a reload and a Bus post.
     */
    private void showNoOpenCityDialog() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;// 显示dialog的背景色
                        params.backgroundColorPress = Color.BLACK;// 设置按下color,自动施加给positive\negative按钮
                    }
                })
                .setTitle("提示")
                .setText("检测到当前城市暂未开放是否切换至南通?")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GaoDeCityEntity entity = new GaoDeCityEntity();
                        entity.setId(1L);
                        entity.setCityName("南通");
                        entity.setMapPoint("31.92314,120.94419");
                        entity.setLatitude(31.92314);
                        entity.setLongitude(120.94419);
                        entity.setAddressDetail("星湖101");
                        entity.setCityArea("崇川区");
                        entity.setCityId("109006");
                        DBHelper.getInstance().getCityInfo().insertOrReplace(entity);
                        if (NetUtil.getNetWorkState(getActivity()) == NetUtil.NETWORK_NONE) {
                            ToastUtils.show("网络不给力,请检查网络设置");
                            Intent intent=new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        } else {
                            loadData();
                            Bus.getDefault().post(new CityAreaVo());
                        }
                    }
                })
                .show(getChildFragmentManager());
    }
}
