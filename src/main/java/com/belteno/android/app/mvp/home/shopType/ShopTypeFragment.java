/*
 * Shows a filterable, paged list of shops for one category and, for the hotel type, a check-in and
 * check-out date panel. Every search goes through mShopTypePresenter.getSearchList, built from
 * shared fields: page, sort, typeId, type, loveShop, max_price and the four activity flags. Sort
 * boxes, the category list, the filter panel and pull-to-refresh each change some of these fields
 * before starting a search. Results come back through onShopTypeSuccess and onShopListSuccess,
 * which fill the category list and the shop list. initView must run before initDatas, because the
 * listeners and the hotel view it builds are used there.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.bus.ChooseHotel;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.RangeSeekBar;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.hotelCalendar.HotelCalendar;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.SwitchCity;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.home.home.allclassification.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.util.MyDivider;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ShopTypeFragment extends BaseFragment<ShopTypeContract.Presenter> implements ShopTypeContract.View {
    /**
     * City row loaded from the local database under key 1; it supplies the city id and map point
     * for each search and is reloaded before some of them.
     */
    private GaoDeCityEntity gaoDeCityEntity;
    private View rootView;
    Unbinder unbinder;
    private ShopTypePresenter mShopTypePresenter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    //筛选排序框
    @BindView(R.id.distance_lately)
    CheckBox distanceLately;//距离最近
    @BindView(R.id.score_high)
    CheckBox scoreHigh;//分数最高
    @BindView(R.id.all_complete)
    TextView allComplete;//到底了
    /**
     * Category id sent with each search. An empty value means the "all" row; the category list and
     * the hotel-type bus event both overwrite it.
     */
    private String typeId = "";
    /**
     * Sort code for the search: "0" for distance, "3" for score, and empty when neither box is
     * checked.
     */
    private String sort = "";
    private String typeids;
    //列表
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    private ShopVoAdapter adapter;
    /**
     * One-based page number. Refresh resets it to 1 and load-more raises it before asking for the
     * next page.
     */
    private int page = 1;
    /**
     * Shop kind taken from the arguments; "1" switches on the hotel panel in initDatas.
     */
    private String type;
    //分类
    @BindView(R.id.screen)
    CheckBox screen;//筛选
    @BindView(R.id.type_name)
    CheckBox radioTypeName;//分类
    //控件
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private View screenView;
    private View hotelView;
    private TextView clearAll;
    private RangeSeekBar seekbar;
    private LayoutInflater mInflater;
    private RadiusTextView finish;
    private CheckBox love_Shop, activity_0, activity_1, activity_2, activity_3;
    private TextView checkInDay, checkInWeek, checkOutDay, checkOutWeek, selectHotel;
    private TextViewLine chooseHotelType;
    private LinearLayout chooseCalendar;
    private TextView num, location_name;
    /**
     * Check-in and check-out dates as yyyy-MM-dd strings; setCalendar parses them and the calendar
     * and hotel screens receive them as extras.
     */
    private String nowDay, nextDay;
    private ShopTypeAdapter shopTypeAdapter;
    private RecyclerView typeNameList;
    @BindView(R.id.mask_view)
    FrameLayout maskView;
    @BindView(R.id.popupMenuViews)
    FrameLayout popupMenuViews;
    /**
     * ARGB value with alpha 0x88, so the content under the open menu shows through dimmed.
     */
    private int maskColor = 0x88888888;
    /**
     * Formats prices with the currency sign and no decimals; for example 250.4 becomes "￥250".
     */
    private DecimalFormat df = new DecimalFormat("￥0");
    /**
     * Filter flags hold "1" when switched on and the empty string when off, so they can be passed
     * to the search as they are.
     */
    private String loveShop = "", activity00 = "", activity01 = "", activity02 = "", activity03 = "";
    /**
     * Price limit for the search; it stays empty while the right thumb sits at 1000 or more, which
     * the seek bar labels as no limit.
     */
    private String max_price = "";

    @Override
    @NonNull
    protected View initView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field, so a recreated view reuses the same views and
        // listeners and they are bound only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_type, null);
            unbinder = ButterKnife.bind(this, rootView);
            mInflater = LayoutInflater.from(getActivity());
            // The filter panel and hotel panel are inflated apart from the root. The filter panel
            // is added to the popup on demand, and the hotel panel is added to frameLayout only
            // when type is "1".
            screenView = mInflater.inflate(R.layout.framelayout_screen_view, null);
            hotelView = mInflater.inflate(R.layout.include_shop_type_hotel, null);
            clearAll = screenView.findViewById(R.id.clear);
            seekbar = screenView.findViewById(R.id.seekbar);
            finish = screenView.findViewById(R.id.finish);
            love_Shop = screenView.findViewById(R.id.love_shop);
            activity_0 = screenView.findViewById(R.id.activity_0);
            activity_1 = screenView.findViewById(R.id.activity_1);
            activity_2 = screenView.findViewById(R.id.activity_2);
            activity_3 = screenView.findViewById(R.id.activity_3);
            checkInDay = hotelView.findViewById(R.id.ruzhu_day);
            checkInWeek = hotelView.findViewById(R.id.ruzhu_week);
            selectHotel = hotelView.findViewById(R.id.select_hotel);
            checkOutDay = hotelView.findViewById(R.id.tuifang_day);
            checkOutWeek = hotelView.findViewById(R.id.tuifang_week);
            chooseHotelType = hotelView.findViewById(R.id.choose_hotel_type);
            location_name = hotelView.findViewById(R.id.location_name);
            location_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SwitchCity.class);
                    startActivity(intent);
                }
            });
            chooseHotelType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HotelType.class);
                    startActivity(intent);
                }
            });
            num = hotelView.findViewById(R.id.num);
            chooseCalendar = hotelView.findViewById(R.id.choose_calendar);
            chooseCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HotelCalendar.class);
                    intent.putExtra("nowDay", nowDay);
                    intent.putExtra("nextDay", nextDay);
                    startActivity(intent);
                }
            });
            selectHotel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hotel list gets the current dates and typeId, which holds whatever the
                    // hotel-type bus event last set.
                    Intent intent = new Intent(getActivity(), HotelListActivity.class);
                    intent.putExtra("nowDay", nowDay);
                    intent.putExtra("nextDay", nextDay);
                    intent.putExtra("typeid", typeId);
                    startActivity(intent);
                }
            });
            // The price range runs from 0 to 1000. The right end counts as unlimited, matching the
            // check in RangeSeekBarListener.
            seekbar.setValue(0, 1000);
            seekbar.setRightProgressDescription("不限");
            seekbar.setOnRangeChangedListener(new RangeSeekBarListener());
            // If no city row exists under key 1, the load returns null and the next line throws.
            gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load((long) 1);
            location_name.setText(gaoDeCityEntity.getAddressDetail());
            shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Both sort boxes share one listener class, which keeps them mutually exclusive.
            scoreHigh.setOnCheckedChangeListener(new SortCheckListener());
            distanceLately.setOnCheckedChangeListener(new SortCheckListener());
            // The category and filter boxes share one listener that swaps what the popup shows.
            radioTypeName.setOnCheckedChangeListener(new TypeNameListener());
            screen.setOnCheckedChangeListener(new TypeNameListener());
            love_Shop.setOnCheckedChangeListener(new checkLoveShopListener());
            activity_0.setOnCheckedChangeListener(new ActivityCouponListener());
            activity_1.setOnCheckedChangeListener(new ActivityCouponListener());
            activity_2.setOnCheckedChangeListener(new ActivityCouponListener());
            activity_3.setOnCheckedChangeListener(new ActivityCouponListener());
            maskView.setBackgroundColor(maskColor);
            // The category list is created in code and added to popupMenuViews only while the
            // category box is checked.
            typeNameList = new RecyclerView(getActivity());
            typeNameList.addItemDecoration(new MyDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.search_color)));
            typeNameList.setLayoutManager(new LinearLayoutManager(getActivity()));
            popupMenuViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                }
            });
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                }
            });
            // Filters are only stored as the user changes them; this button reloads the city, runs
            // one search with all current fields including max_price, and closes the menu.
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load((long) 1);
                    mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(),
                            "", sort, "", typeId, "", type, loveShop, max_price, "", "",
                            activity00, activity01, activity02, activity03,  "");
                    closeMenu();
                }
            });
            // Resets every filter field and control without running a search. The
            // setChecked(false) calls also trigger the checkbox listeners, which clear the same
            // strings and restore the colours. The seek bar's isFromUser guard keeps setValue here
            // from touching max_price.
            clearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loveShop = "";
                    seekbar.setLeftProgressDescription(df.format(0));
                    max_price = "";
                    activity00 = "";
                    activity01 = "";
                    activity02 = "";
                    activity03 = "";
                    love_Shop.setChecked(false);
                    activity_0.setChecked(false);
                    activity_1.setChecked(false);
                    activity_2.setChecked(false);
                    activity_3.setChecked(false);
                    seekbar.setValue(0, 1000);
                    seekbar.setRightProgressDescription("不限");
                }
            });
            //上下拉刷新：SDK本身提供的 尽量按照SDK的方式使用
            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // The refresh indicator stops right away instead of waiting for the response;
                    // the list is replaced once onShopListSuccess receives page 1.
                    refreshLayout.finishRefreshing();
                    page = 1;
                    mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(),
                            "", sort, "", typeId, "", type, loveShop, "", "","",
                            activity00, activity01, activity02, activity03,  "");
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // page is raised before the request, so onShopListSuccess sees the page just
                    // asked for when it compares it with totalPages.
                    page++;
                    mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, "", "", "",
                            activity00, activity01, activity02, activity03,  "");
                    refreshLayout.finishLoadmore();
                }
            });
        }
        return rootView;
    }

    /**
     * Called on a ChooseHotel event with the new stay dates; setCalendar redraws the night count
     * and both date blocks from them.
     */
    @BusReceiver
    public void onMainThread(ChooseHotel chooseHotel) {
        nowDay = chooseHotel.getDate1();
        nextDay = chooseHotel.getDate2();
        setCalendar();
    }

    /**
     * Called on a ShopTypeVo event from the hotel-type screen; it sets the label and typeId but
     * starts no search.
     */
    @BusReceiver
    public void onMainThread1(ShopTypeVo chooseShopType) {
        chooseHotelType.setText(chooseShopType.getName());
        typeId = chooseShopType.getId();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        scrollView.smoothScrollTo(0, 20);
        scrollView.setFocusable(true);
        gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load((long) 1);
        mShopTypePresenter = new ShopTypePresenter(this);
        // type, typeid and typeids must all be present in the arguments; a missing one makes the
        // calls below throw.
        type = getArguments().getString("type");
        if (type.equals("1")) {
            frameLayout.removeAllViews();
            frameLayout.addView(hotelView);
            //当天日期
            Date date = new Date();
            //第二天日期
            Date date1 = new Date();
            // Check-out defaults to the day after today, so the first display shows a one-night
            // stay.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
            date1 = calendar.getTime(); //这个时间就是日期往后推一天的结果
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            nextDay = formatter.format(date1);
            nowDay = formatter.format(date);
            setCalendar();
        }
        typeId = getArguments().getString("typeid");
        typeids = getArguments().getString("typeids");
        // typeid must be at least five characters long, or substring throws. When its first five
        // characters equal typeids, sub-categories are loaded for that prefix and typeId stays as
        // the narrower id. Otherwise typeId is replaced by typeids and sub-categories are loaded
        // for it.
        String typePrefix = typeId.substring(0, 5);
        if (typePrefix.equals(typeids)) {
            mShopTypePresenter.getShopType(typePrefix);
        } else {
            typeId = typeids;
            mShopTypePresenter.getShopType(typeId);
        }
        // First search, using page 1 and no sort or filters yet.
        mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(),
                gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, "", "",
                "", activity00, activity01, activity02, activity03,  "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(@NonNull ShopTypeContract.Presenter presenter) {
        // The presenter passed in is kept in mPresenter, while all requests in this class go
        // through mShopTypePresenter, which initDatas creates.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }


    @Override
    public void onShopTypeSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // getBooleanValue returns false when "success" is missing, so such a response is ignored.
        boolean rlt = jsonObject.getBooleanValue("success");
        if (rlt) {
            String data = jsonObject.getString("result");
            final List<ShopTypeVo> shopTypeVoList = JSONArray.parseArray(data, ShopTypeVo.class);
            // An "all" entry with an empty id is put at index 0, so each server entry moves down
            // one row and clicking row 0 clears the category filter.
            ShopTypeVo shopTypeVo = new ShopTypeVo();
            shopTypeVo.setName("全部");
            shopTypeVo.setId("");
            shopTypeVoList.add(0,shopTypeVo);
            shopTypeAdapter = new ShopTypeAdapter(getActivity(), R.layout.item_shop_classification, shopTypeVoList);
            typeNameList.setAdapter(shopTypeAdapter);
            // A typeId of five characters or fewer is a top-level prefix, so "all" is selected
            // first; the loop below still moves the selection if some entry has exactly that id.
            if(typeId.length()<=5){
                radioTypeName.setText("全部");
                shopTypeAdapter.setSelection(0);
                shopTypeAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < shopTypeVoList.size(); i++) {
                if (typeId.equals(shopTypeVoList.get(i).getId())) {
                    radioTypeName.setText(shopTypeVoList.get(i).getName());
                    shopTypeAdapter.setSelection(i);
                    shopTypeAdapter.notifyDataSetChanged();
                }
            }
            shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    shopTypeAdapter.setSelection(position);
                    shopTypeAdapter.notifyDataSetChanged();
                    radioTypeName.setText(shopTypeVoList.get(position).getName());
                    // The clicked row's id becomes typeId, and the search reuses the current page,
                    // sort, filters and max_price.
                    typeId = shopTypeVoList.get(position).getId();
                    mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, "", "",
                            activity00, activity01, activity02, activity03,  "");
                    closeMenu();
                }
            });
        }
    }


    @Override
    public void onShopListSuccess(String result) {

        JSONObject jsonObject = JSON.parseObject(result);
        // getBoolean returns a Boolean object, so a response without "success" throws when it is
        // unboxed here.
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            jsonObject = JSON.parseObject(jsonObject.getString("result"));
            int totalPages = jsonObject.getInteger("totalPages");
            String data = jsonObject.getString("items");
            List<ShopVo> bean = JSONArray.parseArray(data, ShopVo.class);
            // The first response only creates the adapter with its items, whatever the page. Later
            // responses go through the paging branch below.
            if (adapter == null) {
                adapter = new ShopVoAdapter(getActivity(), R.layout.item_shop, bean);
                shopList.setAdapter(adapter);
            } else {
                if (bean.size() > 0) {
                    // A non-empty page past the last one keeps the list as it is and only shows
                    // the end label; for example, page 4 with totalPages 3 appends nothing.
                    if (page > totalPages) {
                        allComplete.setVisibility(View.VISIBLE);
                    } else {
                        if (page == 1) {
                            adapter.setNewData(bean);
                        } else {
                            adapter.addData(bean);
                        }
                    }
                } else {
                    // An empty page clears the list and shows the end label.
                    adapter.setNewData(bean);
                    allComplete.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged(); //刷新数据
            }
            // Nested scrolling is switched off so the list scrolls together with the outer
            // NestedScrollView.
            shopList.setNestedScrollingEnabled(false);
            // The click listener is attached again after each response. It reads the row from the
            // field adapter, so it always sees the latest list contents.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ShopDetail.class);
                    intent.putExtra("title", ShopTypeFragment.this.adapter.getData().get(position).getShop_name());
                    intent.putExtra("shopid", ShopTypeFragment.this.adapter.getData().get(position).getShopid());
                    startActivity(intent);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectShopTypeList(String result) {

    }

    @Override
    public void onSelectShopTypeAdListSuccess(String result) {

    }

    //排序监听
    private class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tapped box has already changed state when this runs, so sort is cleared only
            // when neither box is checked, giving a search in default order.
            if (!distanceLately.isChecked() && !scoreHigh.isChecked()) {
                sort = "";
            }
            switch (buttonView.getId()) {
                case R.id.distance_lately:
                    if (isChecked) {
                        sort = "0";
                        // Unchecking the other box triggers this listener again. Because the
                        // tapped box is still checked, the nested call keeps the new sort before
                        // both calls search.
                        scoreHigh.setChecked(false);
                    }
                    break;
                case R.id.score_high:
                    if (isChecked) {
                        sort = "3";
                        distanceLately.setChecked(false);
                    }
                    break;
            }
            mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, "", "",
                    activity00, activity01, activity02, activity03,  "");
        }
    }

    //分类监听
    private class TypeNameListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The popup is emptied first, so it holds either the category list or the filter
            // panel, never both.
            popupMenuViews.removeAllViews();
            switch (buttonView.getId()) {
                case R.id.type_name:
                    if (isChecked) {
                        radioTypeName.setChecked(isChecked);
                        // setChecked triggers the other box's listener only when its state
                        // actually changes, so this call does nothing while the filter box is
                        // already unchecked.
                        screen.setChecked(false);
                        openMenu();
                        popupMenuViews.addView(typeNameList);
                    } else {
                        closeMenu();
                    }
                    break;
                case R.id.screen:
                    if (isChecked) {
                        screen.setChecked(isChecked);
                        radioTypeName.setChecked(false);
                        popupMenuViews.addView(screenView);
                        openMenu();
                    } else {
                        closeMenu();
                    }
                    break;
            }
        }
    }

    private class checkLoveShopListener
            implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            // Only the flag and the look change here; the filter is applied when the finish button
            // runs the search.
            if (isCheck) {
                loveShop = "1";
                love_Shop.setTextColor(getResources().getColor(R.color.appMainColor));
                love_Shop.setBackgroundResource(R.drawable.btn_bg_pressed);
            } else {
                loveShop = "";
                love_Shop.setTextColor(getResources().getColor(R.color.black));
                love_Shop.setBackgroundResource(R.drawable.btn_bg_normal);
            }
        }
    }

    private class RangeSeekBarListener implements RangeSeekBar.OnRangeChangedListener {
        @Override
        public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
            // Only user drags update the labels and max_price, so the programmatic setValue in
            // clearAll leaves them alone.
            if (isFromUser) {
                seekbar.setLeftProgressDescription(df.format(min));
                // A right thumb at 1000 or more means no upper limit, so max_price is cleared and
                // the label shows no-limit text.
                if (max>=1000) {//设定目标值大于等于1000
                    seekbar.setRightProgressDescription("不限");
                    max_price = "";
                } else {
                    seekbar.setRightProgressDescription(df.format(max));
                    // The value sent is max minus min as a float string; for example, thumbs at
                    // 100 and 300 give "200.0".
                    max_price = String.valueOf(max-min);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }
    }

    private class ActivityCouponListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each of the four boxes sets its own flag to "1" or "", and setCheckColor shows the
            // state. The filter takes effect on the next search.
            switch (buttonView.getId()) {
                case R.id.activity_0:
                    if (isChecked) {
                        activity00 = "1";
                    } else {
                        activity00 = "";
                    }
                    setCheckColor(isChecked, activity_0);
                    break;
                case R.id.activity_1:
                    if (isChecked) {
                        activity01 = "1";
                    } else {
                        activity01 = "";
                    }
                    setCheckColor(isChecked, activity_1);
                    break;
                case R.id.activity_2:
                    if (isChecked) {
                        activity02 = "1";
                    } else {
                        activity02 = "";
                    }
                    setCheckColor(isChecked, activity_2);
                    break;
                case R.id.activity_3:
                    if (isChecked) {
                        activity03 = "1";
                    } else {
                        activity03 = "";
                    }
                    setCheckColor(isChecked, activity_3);
                    break;
            }
        }
    }


    //********************************************工具类Start************************************************//
    private void setCalendar() {
        // Both joda DateTimes come from nowDay and nextDay, so both must be set and in yyyy-MM-dd
        // form before this runs.
        String pattern = "yyyy-MM-dd";
        DateTimeFormatter fmt = DateTimeFormat.forPattern(pattern);
        DateTime beginTime = DateTime.parse(nowDay, fmt);
        DateTime endTime = DateTime.parse(nextDay, fmt);

        String checkInDayTime = getMonthDay(nowDay);
        String checkOutDayTime = getMonthDay(nextDay);

        // getMonthDay returns "MM-d", so index 0 is the month and index 1 the day; an empty result
        // from a parse failure leaves no index 1.
        String[] checkInTimes = checkInDayTime.split("-");
        String[] checkOutTimes = checkOutDayTime.split("-");
        // The night count comes from the days between the two dates; one day apart shows one
        // night.
        num.setText(Util.calDateToDay(beginTime, endTime) + "晚");
        checkInWeek.setText(checkInTimes[0] + "\n" + Util.getWeek(beginTime));
        // Each date block shows a small grey label over a larger orange day number, while the
        // matching week view shows the month above the weekday.
        Spans spans = Spans.builder().text("入住\n", 10, getResources().getColor(R.color.search_color)).text(checkInTimes[1], 18, getResources().getColor(R.color.app_orange)).build();
        checkInDay.setText(spans);
        checkOutWeek.setText(checkOutTimes[0] + "\n" + Util.getWeek(endTime));

        Spans spans1 = Spans.builder().text("离店\n", 10, getResources().getColor(R.color.search_color)).text(checkOutTimes[1], 18, getResources().getColor(R.color.app_orange)).build();
        checkOutDay.setText(spans1);
    }

    /**
     * Shows the popup and the dimming mask, each with its entry animation; the caller adds the
     * popup content.
     */
    private void openMenu() {
        popupMenuViews.setVisibility(View.VISIBLE);
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.dd_menu_in));
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.dd_mask_in));

    }

    /**
     * Unchecking both boxes here triggers TypeNameListener with false, which empties the popup and
     * calls this method again. The calls stop once neither box changes state.
     */
    private void closeMenu() {
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.dd_menu_out));
        popupMenuViews.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.dd_mask_out));
        radioTypeName.setChecked(false);
        screen.setChecked(false);
    }

    /**
     * Checked boxes turn orange and unchecked ones return to the tab text colour.
     */
    private void setCheckColor(boolean isChecked, CheckBox checkBox) {
        if (isChecked) {
            checkBox.setTextColor(getResources().getColor(R.color.app_orange));
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.home_tab_text_color));
        }
    }

    /**
     * Turns yyyy-MM-dd into a month padded to two digits and a day without padding; month 3, day 5
     * gives "03-5". Calendar months start at 0, hence the +1.
     */
    private String getMonthDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = "";
        try {
            Date tempDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tempDate);
            day = (calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1)) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that cannot be parsed gives an empty string instead of an exception.
            day = "";
        }
        return day;
    }
    //********************************************工具类end************************************************//

}
