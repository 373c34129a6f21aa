/*
 * Lists the shops of one category for the current city, with a category drawer, a filter panel,
 * two sort boxes and paging. onCreate reads typeId from the intent, loads city row 1, wires the
 * widgets, and asks the presenter for the first page of shops and for the category record. The
 * presenter answers through the View callbacks below, which parse the JSON text and fill the
 * adapters. The fields typeId, type, sort, page, map_point, loveShop, max_price and activity00 to
 * activity03 are read by every getSearchList call, so each listener updates them before it
 * searches. The panel above the list depends on typeId: a stay-date panel, a sideways card list of
 * member shops, or an ad banner; bus receivers take in a picked place, a date range or a hotel
 * type.
 */
package com.belteno.android.app.mvp.home.home.shopType;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.GaoMap.GDLocationUtil;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopTypeAdVo;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.bus.ChooseHotel;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.RangeSeekBar;
import com.belteno.android.app.customView.StickyScrollView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.hotelCalendar.HotelCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.SwitchCity;
import com.belteno.android.app.mvp.home.home.ShopTypePopwindow;
import com.belteno.android.app.mvp.home.home.adapter.PopularTypeAdapter;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.home.home.allclassification.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.HotelListActivity;
import com.belteno.android.app.mvp.home.shopType.HotelType;
import com.belteno.android.app.mvp.home.shopType.ShopTypeContract;
import com.belteno.android.app.mvp.home.shopType.ShopTypePresenter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.recyclerview.adapter.CardAdapter;
import com.belteno.android.app.recyclerview.speed.CardScaleHelper;
import com.belteno.android.app.recyclerview.speed.SpeedRecyclerView;
import com.belteno.android.app.util.BannerImageLoader;
import com.belteno.android.app.util.MyDivider;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.tortenix.spanbuilder.Spans;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the View of ShopTypeContract; the presenter is built directly in onCreate and held in
 * mShopTypePresenter.
 */
public class FoodShopType extends BaseActivity<ShopTypeContract.Presenter> implements ShopTypeContract.View {

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.type_name)
    CheckBox radioTypeName;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.distance_lately)
    CheckBox distanceLately;
    @BindView(R.id.score_high)
    CheckBox scoreHigh;
    @BindView(R.id.screen)
    CheckBox screen;
    @BindView(R.id.mask_view)
    FrameLayout maskView;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.no_Data)
    TextView noData;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_selectCondition)
    LinearLayout llSelectCondition;
    @BindView(R.id.ll_drawer)
    LinearLayout llDrawer;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.all_complete)
    TextView allComplete;
    /**
     * These come from screenView, the filter panel inflated once in onCreate; they are null until
     * then.
     */
    private TextView clearAll;
    private RangeSeekBar seekbar;
    private RadiusTextView finish;
    private CheckBox love_Shop;
    private CheckBox activity_0;
    private CheckBox activity_1;
    private CheckBox activity_2;
    private CheckBox activity_3;
    /**
     * ARGB value; the alpha byte 0x88 lets the content under the mask show through.
     */
    private int maskColor = 0x88888888;
    private ShopTypePresenter mShopTypePresenter;
    private GaoDeCityEntity gaoDeCityEntity;
    private ShopVoAdapter adapter;
    /**
     * Empty means no upper price; otherwise the text form of a float set by RangeSeekBarListener.
     */
    private String max_price = "";
    /**
     * Empty while neither sort box is checked, "0" while distanceLately is checked, "3" while
     * scoreHigh is checked.
     */
    private String sort = "";
    /**
     * Page numbers start at 1. Pull-to-refresh and the filter finish button set it back to 1,
     * load-more raises it, and onShopListSuccess compares it with totalPages to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Starts as the intent's category id and is replaced when a drawer row, a popular type or a
     * hotel type is picked; onCreate tests it with contains to pick the top panel.
     */
    private String typeId = "";
    /**
     * Each of these five is "1" while its box in the filter panel is checked and empty otherwise.
     */
    private String loveShop = "";
    private String activity00 = "";
    private String activity01 = "";
    private String activity02 = "";
    private String activity03 = "";
    /**
     * Held as "latitude,longitude" text; it starts as the city's stored point and is replaced by a
     * location fix or a picked place.
     */
    private String map_point = "";//中心点坐标
    /**
     * Adds the currency sign and rounds to a whole number, e.g. 350.6 gives "￥351".
     */
    private DecimalFormat df = new DecimalFormat("￥0");
    /**
     * Each check of a drawer box builds a new popup here; the drawer row click dismisses the
     * latest one.
     */
    private ShopTypePopwindow shopTypePopwindow;
    private TextView location_name;
    private TextView location;
    /**
     * Inflated with no parent in onCreate; hotelView or lifeView is placed in frameLayout,
     * screenView in the filter popup.
     */
    private View screenView;
    private View hotelView;
    private CardScaleHelper mCardScaleHelper = null;
    private View lifeView;
    private SpeedRecyclerView good_plus_list;
    @BindView(R.id.tv_typeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.ban_typeBroadcastPic)
    Banner banTypeBroadcastPic;
    /**
     * Once the category loads, index 0 is an added "全部" row and the server's categories follow
     * from index 1; the drawer adapter's selection index points into this list.
     */
    private List<ShopTypeVo> shopTypeVoList = new ArrayList<>();
    /**
     * Replaced by each onSelectShopTypeList response and shown in a five-column grid.
     */
    private List<ShopTypeVo> popularTypeVoList = new ArrayList<>();
    /**
     * Kept in the same order as adList, so one banner position indexes both lists.
     */
    private List<ShopTypeAdVo> shopTypeAdVoList = new ArrayList<>();
    private List<String> adList = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private LayoutInflater mInflater;
    private PopularTypeAdapter popularTypeAdapter;
    @BindView(R.id.tv_popularTypeTitle)
    TextView tvPopularTypeTitle;
    @BindView(R.id.rv_popularType)
    RecyclerView rvPopularType;
    private TextView checkInDay;
    /**
     * Stay days as yyyy-MM-dd text; set in onCreate's hotel branch and by the ChooseHotel
     * receiver, and parsed by setCalendar.
     */
    private String nowDay;
    private String nextDay;
    private TextView checkInWeek;
    private TextView checkOutDay;
    private TextView checkOutWeek;
    private TextViewLine chooseHotelType;
    private TextView num;
    private LinearLayout chooseCalendar;
    private TextView selectHotel;
    /**
     * The category from getShopType; null until onShopTypeSuccess runs.
     */
    private ShopTypeVo shopType;
    private ShopTypeAdapter shopTypeAdapter;
    /**
     * Built in code so the one list can be moved into each new drawer popup.
     */
    private RecyclerView typeNameList;
    /**
     * Category level from the server, where "0" marks a top-level category; it is null until
     * onShopTypeSuccess sets it.
     */
    private String type;
    /**
     * Read from the intent, then overwritten in onShopTypeSuccess before the popular-type request
     * uses it.
     */
    private String parentId;

    /**
     * Runs in order: bind views, load the city, inflate the three panels and wire their widgets,
     * start a location fix, request the first shop page and the category, then pick the top panel
     * from typeId. The city row must be loaded before map_point or any search reads it, and the
     * adapters must exist before the responses arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_shop_type);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(FoodShopType.this);
        initToolBar(toolbar, true, "");
        // typeId must be present, since the contains checks at the end call a method on it.
        typeId = getIntent().getStringExtra("typeId");
        parentId = getIntent().getStringExtra("parentId");
        // Row 1 of the city table must exist. Its city id is read by every search below, and its
        // point until a location fix comes, as the search screen reads it.
        gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        map_point = gaoDeCityEntity.getMapPoint();
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbar.setRecourseColor("#00000000");
        mShopTypePresenter = new ShopTypePresenter(FoodShopType.this);
        // Inflated with a null parent, so these views belong to no container until one of them is
        // added.
        screenView = mInflater.inflate(R.layout.framelayout_screen_view, null);
        hotelView = mInflater.inflate(R.layout.include_shop_type_hotel, null);
        lifeView = mInflater.inflate(R.layout.include_shop_type_life, null);
        good_plus_list = (SpeedRecyclerView) lifeView.findViewById(R.id.good_plus_list);
        // Horizontal so the member-shop cards scroll sideways; CardScaleHelper is attached to it
        // later in getVipShop.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FoodShopType.this, LinearLayoutManager.HORIZONTAL, false);
        good_plus_list.setLayoutManager(layoutManager);

        //设置banner
        banTypeBroadcastPic.setImageLoader(new BannerImageLoader());
        banTypeBroadcastPic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // gotype "0" opens the shop detail for the ad's shop id, and "1" opens the ad's
                // url in WebViewActivity; "2", "3" and any other value do nothing.
                switch (shopTypeAdVoList.get(position).getGotype()) {
                    case "0":
                        Util.onIntentShopDetail(shopTypeAdVoList.get(position).getShopid(), FoodShopType.this);
                        break;
                    case "1":
                        Intent intent = new Intent(FoodShopType.this, WebViewActivity.class);
                        intent.putExtra("url", shopTypeAdVoList.get(position).getUrl());
                        startActivity(intent);
                        break;
                    case "2":
                    case "3":
                        break;
                    default:
                        break;
                }
            }
        });

        // Five columns stacked vertically; each popular type fills one cell.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvPopularType.setHasFixedSize(true);
        rvPopularType.setItemAnimator(new DefaultItemAnimator());
        rvPopularType.setLayoutManager(staggeredGridLayoutManager);
        popularTypeAdapter = new PopularTypeAdapter(R.layout.item_popular_type, popularTypeVoList);
        rvPopularType.setAdapter(popularTypeAdapter);


        clearAll = (TextView) screenView.findViewById(R.id.clear);
        seekbar = (RangeSeekBar) screenView.findViewById(R.id.seekbar);
        finish = (RadiusTextView) screenView.findViewById(R.id.finish);
        love_Shop = (CheckBox) screenView.findViewById(R.id.love_shop);
        activity_0 = (CheckBox) screenView.findViewById(R.id.activity_0);
        activity_1 = (CheckBox) screenView.findViewById(R.id.activity_1);
        activity_2 = (CheckBox) screenView.findViewById(R.id.activity_2);
        activity_3 = (CheckBox) screenView.findViewById(R.id.activity_3);
        // The bar runs from 0 to 1000, and the right thumb at 1000 shows "不限", which
        // RangeSeekBarListener matches by clearing max_price.
        seekbar.setValue(0, 1000f);
        seekbar.setRightProgressDescription("不限");
        seekbar.setOnRangeChangedListener(new RangeSeekBarListener());
        shopList.setLayoutManager(new LinearLayoutManager(this));
        // Both sort boxes use SortCheckListener, which keeps at most one of them checked.
        scoreHigh.setOnCheckedChangeListener(new SortCheckListener());
        distanceLately.setOnCheckedChangeListener(new SortCheckListener());
        // The drawer box and the filter box share TypeNameListener: checking opens a popup,
        // unchecking closes the mask.
        radioTypeName.setOnCheckedChangeListener(new TypeNameListener());
        screen.setOnCheckedChangeListener(new TypeNameListener());
        // The filter boxes only record values; nothing is searched until finish is tapped.
        love_Shop.setOnCheckedChangeListener(new checkLoveShopListener());
        activity_0.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_1.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_2.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_3.setOnCheckedChangeListener(new ActivityCouponListener());
        maskView.setBackgroundColor(maskColor);


        checkInDay = (TextView) hotelView.findViewById(R.id.ruzhu_day);
        checkInWeek = (TextView) hotelView.findViewById(R.id.ruzhu_week);
        selectHotel = (TextView) hotelView.findViewById(R.id.select_hotel);
        checkOutDay = (TextView) hotelView.findViewById(R.id.tuifang_day);
        checkOutWeek = (TextView) hotelView.findViewById(R.id.tuifang_week);
        chooseHotelType = (TextViewLine) hotelView.findViewById(R.id.choose_hotel_type);
        location_name = (TextView) hotelView.findViewById(R.id.location_name);
        location = (TextView) hotelView.findViewById(R.id.location);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new fix each time the location text is tapped; the result callback
                // below updates the label and searches.
                GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation aMapLocation) {
                        // The located address replaces the place name, and the search runs at once
                        // with the new centre.
                        // A failed fix has no place: the name and the list stay as they are.
                        if (aMapLocation.getErrorCode() != 0) {
                            return;
                        }
                        location_name.setText(aMapLocation.getAddress());
                        map_point = aMapLocation.getLatitude() +
                                "," +
                                aMapLocation.getLongitude();
                        mShopTypePresenter.getSearchList(page,
                                gaoDeCityEntity.getCityId(),
                                map_point,
                                "",
                                sort,
                                "",
                                typeId,
                                "",
                                type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");
                    }
                });

            }
        });
        location_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodShopType.this, SwitchCity.class);
                startActivity(intent);
            }
        });
        chooseHotelType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodShopType.this, HotelType.class);
                startActivity(intent);
            }
        });
        num = (TextView) hotelView.findViewById(R.id.num);
        chooseCalendar = (LinearLayout) hotelView.findViewById(R.id.choose_calendar);
        chooseCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodShopType.this, HotelCalendar.class);
                intent.putExtra("nowDay", nowDay);
                intent.putExtra("nextDay", nextDay);
                startActivity(intent);
            }
        });
        selectHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current dates and typeId, which onMainThread1 may have replaced with
                // a chosen hotel type.
                Intent intent = new Intent(FoodShopType.this, HotelListActivity.class);
                intent.putExtra("nowDay", nowDay);
                intent.putExtra("nextDay", nextDay);
                intent.putExtra("typeid", typeId);
                startActivity(intent);
            }
        });

        //初始化typeName的列表
        typeNameList = new RecyclerView(this);
        // Created once; TypeNameListener moves it into the drawer of each new popup.
        typeNameList.setNestedScrollingEnabled(false);
        typeNameList.addItemDecoration(new MyDivider(this, 1, 1, getResources().getColor(R.color.search_color)));
        typeNameList.setLayoutManager(new LinearLayoutManager(this));

        // Starts on the empty shopTypeVoList; onShopTypeSuccess builds a new list object and hands
        // it over with setNewData.
        shopTypeAdapter = new ShopTypeAdapter(this, R.layout.item_shop_classification, shopTypeVoList);
        typeNameList.setAdapter(shopTypeAdapter);


        // Tapping the dimmed mask closes it and unchecks both drawer boxes.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // This first fix only updates map_point and starts no search, so its point is used from
        // the next search on; the search just below uses whatever map_point holds at that moment.
        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // A failed fix has no point: the city's stays.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                map_point = aMapLocation.getLatitude() +
                        "," +
                        aMapLocation.getLongitude();

            }
        });
        // First page, with the city's point and empty filters; the response reaches
        // onShopListSuccess, which creates the list adapter.
        mShopTypePresenter.getSearchList(page,
                gaoDeCityEntity.getCityId(),
                map_point,
                "",
                sort,
                "",
                typeId,
                "",
                type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");

        // The response arrives in onShopTypeSuccess, which fills the drawer and sets type and
        // parentId.
        mShopTypePresenter.getShopType(typeId);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new filter set starts again at page 1, so onShopListSuccess replaces the rows
                // instead of appending.
                page = 1;
                // Reloads row 1 so the search uses the city stored at the time of the tap.
                gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
                mShopTypePresenter.getSearchList(page,
                        gaoDeCityEntity.getCityId(),
                        map_point,
                        "",
                        sort,
                        "",
                        typeId,
                        "",
                        type, loveShop, max_price, "", "", activity00, activity01, activity02, activity03, "");
                // Hides the mask and unchecks both drawer boxes after the search is sent.
                closeMenu();

            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the filter values and their widgets without searching.
                // RangeSeekBarListener ignores changes not made by the user, so max_price is
                // cleared here directly rather than through setValue.
                loveShop = "";
                seekbar.setLeftProgressDescription(df.format(0L));
                max_price = "";
                activity00 = "";
                activity01 = "";
                activity02 = "";
                activity03 = "";
                // Unchecking fires checkLoveShopListener or ActivityCouponListener, which also
                // reset that box's colours; a box already unchecked fires nothing.
                love_Shop.setChecked(false);
                activity_0.setChecked(false);
                activity_1.setChecked(false);
                activity_2.setChecked(false);
                activity_3.setChecked(false);
                seekbar.setValue(0, 1000f);
                seekbar.setRightProgressDescription("不限");
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner closes before the request is sent; the list changes when the
                // response arrives.
                refreshLayout.finishRefreshing();
                page = 1;
                mShopTypePresenter.getSearchList(page,
                        gaoDeCityEntity.getCityId(),
                        map_point,
                        "",
                        sort,
                        "",
                        typeId,
                        "",
                        type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each pull asks for the next page. Once page passes totalPages, onShopListSuccess
                // adds nothing and shows allComplete, and page still grows on later pulls.
                page++;
                mShopTypePresenter.getSearchList(page,
                        gaoDeCityEntity.getCityId(),
                        map_point,
                        "",
                        sort,
                        "",
                        typeId,
                        "",
                        type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");
                refreshLayout.finishLoadmore();

            }
        });
        // contains is a substring test, so any typeId holding these digits takes the branch, and
        // the first test is checked first.
        if (typeId.contains("10002")) {
            //加载出入房期
            frameLayout.removeAllViews();
            frameLayout.addView(hotelView);
            // The default stay is today to tomorrow. Calendar.add rolls over month and year ends,
            // so the last day of a month plus one gives day 1 of the next month.
            Date date = new Date();
            Date nextDay1 = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
            nextDay1 = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            nextDay = formatter.format(nextDay1);
            nowDay = formatter.format(date);

            tvTypeTitle.setVisibility(View.GONE);
            banTypeBroadcastPic.setVisibility(View.GONE);
            // setCalendar parses nowDay and nextDay, so they must be set first, as they are just
            // above.
            setCalendar();
        } else if (typeId.contains("10003")) {
            //加载会员店
            frameLayout.removeAllViews();
            frameLayout.addView(lifeView);
            tvTypeTitle.setVisibility(View.GONE);
            banTypeBroadcastPic.setVisibility(View.GONE);
            // The member-shop cards come from a direct request in getVipShop, not through the
            // presenter.
            getVipShop();
        } else {
            // Shown at first; onSelectShopTypeAdListSuccess hides the title and banner again when
            // the response holds no ads.
            tvTypeTitle.setVisibility(View.VISIBLE);
            banTypeBroadcastPic.setVisibility(View.VISIBLE);
            //查询分类广播图
            mShopTypePresenter.selectShopTypeAdList(0, gaoDeCityEntity.getCityId(), typeId);
        }
    }

    /**
     * A PoiItem sets the label to city, district and snippet joined without spaces, moves the
     * centre to the item's point and searches again with the current page value.
     */
    @BusReceiver
    public void onMainThread(PoiItem poiItem) {
        location_name.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        map_point = poiItem.getLatLonPoint().getLatitude() +
                "," +
                poiItem.getLatLonPoint().getLongitude();
        mShopTypePresenter.getSearchList(page,
                gaoDeCityEntity.getCityId(),
                map_point,
                "",
                sort,
                "",
                typeId,
                "",
                type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");
    }

    /**
     * Same as the PoiItem receiver, but the label shows the tip's address.
     */
    @BusReceiver
    public void onMainThread(Tip tip) {
        location_name.setText(tip.getAddress());
        map_point = tip.getPoint().getLatitude() +
                "," +
                tip.getPoint().getLongitude();
        mShopTypePresenter.getSearchList(page,
                gaoDeCityEntity.getCityId(),
                map_point,
                "",
                sort,
                "",
                typeId,
                "",
                type, loveShop, "", "", "", activity00, activity01, activity02, activity03, "");
    }

    /**
     * Adds the search action; a tap on it is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(FoodShopType.this, SearchResultActivity.class));
            // Zero for both animations shows the search screen without a transition.
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the success flag, map.shoptype for the current category, and then either result (its
     * children, when type is "0") or map.sameShopTypes and map.parentShopType (its siblings and
     * parent otherwise). Each branch puts a "全部" row at index 0, selects the row for the current
     * category and then asks for the popular types.
     */
    @Override
    public void onShopTypeSuccess(String shoptype) {
        JSONObject result = JSON.parseObject(shoptype);//将返回值分解成JSONObject处理数据
        // The same holds for the other result handlers.
        if (result.getBooleanValue("success")) {
            //取出JSONObejct中的map对象
            shopType = JSONObject.parseObject(JSONObject.parseObject(result.getString("map")).getString("shoptype"), ShopTypeVo.class);
            if (shopType != null) {
                type = shopType.getType();
                if (TextUtils.equals(type, "0")) {
                    toolbarTitle.setText(shopType.getName());
                    // Top-level case: the children fill the drawer, and the added first row
                    // carries the category's own id, so picking it searches the whole category;
                    // for a category named 美食 the row reads "全部美食".
                    shopTypeVoList = JSONArray.parseArray(result.getString("result"), ShopTypeVo.class);
                    ShopTypeVo shopTypeVo = new ShopTypeVo();
                    shopTypeVo.setName("全部" + shopType.getName());
                    shopTypeVo.setId(shopType.getId());
                    radioTypeName.setText("全部" + shopType.getName());
                    shopTypeVoList.add(0, shopTypeVo);
                    shopTypeAdapter.setNewData(shopTypeVoList);
                    shopTypeAdapter.setSelection(0);
                } else {
                    // Child case: the drawer shows the siblings, the toolbar shows the parent's
                    // name, and the added first row carries the parent's id.
                    shopTypeVoList = JSONArray.parseArray(JSONObject.parseObject(result.getString("map")).getString("sameShopTypes"), ShopTypeVo.class);
                    ShopTypeVo shopTypeVo1 = JSONObject.parseObject(JSONObject.parseObject(result.getString("map")).getString("parentShopType"), ShopTypeVo.class);
                    radioTypeName.setText(shopType.getName());
                    toolbarTitle.setText(shopTypeVo1.getName());
                    ShopTypeVo shopTypeVo = new ShopTypeVo();
                    shopTypeVo.setName("全部" + shopTypeVo1.getName());
                    shopTypeVo.setId(shopTypeVo1.getId());

                    shopTypeVoList.add(0, shopTypeVo);
                    // Index i already counts the added row, so the server's third sibling sits at
                    // index 3. There is no break, so with repeated ids the last match is selected;
                    // with no match the selection stays as it was.
                    for (int i = 0; i < shopTypeVoList.size(); i++) {
                        if (TextUtils.equals(shopTypeVoList.get(i).getId(), shopType.getId())) {
                            shopTypeAdapter.setSelection(i);
                        }
                    }
                    shopTypeAdapter.setNewData(shopTypeVoList);
                }
                //如果是一级分类
                if (TextUtils.equals(shopType.getType(), "0")) {
                    // A top-level category asks for popular types under its own typeid, a child
                    // category under its parentid; the results arrive in onSelectShopTypeList.
                    parentId = shopType.getTypeid();
                } else {
                    parentId = shopType.getParentid();
                }
                //查询同级分类
                mShopTypePresenter.selectShopTypeList("3", 0, gaoDeCityEntity.getCityId(), parentId);

                // Set again on each category response. A click selects the row, searches that
                // category with the loaded category's level and the current filters, and dismisses
                // the latest popup.
                shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        shopTypeAdapter.setSelection(position);
                        shopTypeAdapter.notifyDataSetChanged();
                        radioTypeName.setText(shopTypeVoList.get(position).getName());
                        // typeId now holds the clicked id, so later refreshes, pages and sorts
                        // search this category.
                        typeId = shopTypeVoList.get(position).getId();
                        mShopTypePresenter.getSearchList(page,
                                gaoDeCityEntity.getCityId(),
                                map_point,
                                "",
                                sort,
                                "",
                                typeId,
                                "",
                                shopType.getType(), loveShop, max_price, "", "", activity00, activity01, activity02, activity03, "");
                        if (shopTypePopwindow != null) {
                            shopTypePopwindow.dismiss();
                        }
                    }
                });

            }
        }
    }

    /**
     * Presenter errors change nothing; the screen keeps its last data.
     */
    @Override
    public void onError() {

    }

    /**
     * Left empty because the presenter is built in onCreate rather than passed in.
     */
    @Override
    public void setPresenter(@NonNull ShopTypeContract.Presenter presenter) {

    }

    /**
     * Reads result.items and result.totalPages. The first response on any page creates the
     * adapter; after that page 1 replaces the rows, pages up to totalPages append, and a page past
     * the last shows allComplete and keeps the rows. With totalPages 3, page 4 adds nothing.
     */
    @Override
    public void onShopListSuccess(String results) {
        JSONObject result = JSON.parseObject(results);//将返回值分解成JSONObject处理数据
        if (result.getBoolean("success")) {
            JSONObject result2 = JSON.parseObject(result.getString("result"));
            int totalPages = result2.getInteger("totalPages");
            List<ShopVo> shopVoList = JSONArray.parseArray(result2.getString("items"), ShopVo.class);
            // Visibility follows the count in this response alone, whatever the page.
            if (shopVoList.size() == 0) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
            }
            if (adapter == null) {
                adapter = new ShopVoAdapter(this, R.layout.item_shop, shopVoList);
                shopList.setAdapter(adapter);
            } else {

                if (page <= 1) {
                    adapter.setNewData(shopVoList);
                } else {
                    if (page <= totalPages) {
                        adapter.addData(shopVoList);
                    } else {
                        allComplete.setVisibility(View.VISIBLE);
                    }

                }
            }
            shopList.setNestedScrollingEnabled(false);
            // The click reads from the adapter's current data, so positions match the rows shown
            // after appends; the row's image view is passed along with the shop id.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Util.onIntentShopDetail(FoodShopType.this.adapter.getData().get(position).getShopid(), FoodShopType.this, view.findViewById(R.id.shop_image));
                }
            });
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onSelectShopTypeAdListSuccess(String result) {
        // Each ad image path is joined to a fixed base address. adList is cleared first, so the
        // banner shows only this response's ads in shopTypeAdVoList order, and banner positions
        // stay aligned with the click handler's list.
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            shopTypeAdVoList = JSONArray.parseArray(jsonObject.getString("result"), ShopTypeAdVo.class);
            // With no ads the title and banner are hidden, even on the branch where onCreate
            // showed them.
            if (shopTypeAdVoList.size() == 0) {
                tvTypeTitle.setVisibility(View.GONE);
                banTypeBroadcastPic.setVisibility(View.GONE);
            } else {
                tvTypeTitle.setVisibility(View.VISIBLE);
                banTypeBroadcastPic.setVisibility(View.VISIBLE);
            }

            adList.clear();
            for (ShopTypeAdVo shopTypeAdVo : shopTypeAdVoList) {
                adList.add("https://www.shop.example:91/" + shopTypeAdVo.getImg());
            }
            banTypeBroadcastPic.setImages(adList);
            banTypeBroadcastPic.start();
        }

    }

    @Override
    public void onSelectShopTypeList(String result) {
        // Replaces the popular list and shows or hides its title and grid by the count; when the
        // count is zero the adapter keeps its old rows, but they are hidden.
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            popularTypeVoList = JSONArray.parseArray(jsonObject.getString("result"), ShopTypeVo.class);
            if (popularTypeVoList.size() > 0) {
                tvPopularTypeTitle.setVisibility(View.VISIBLE);
                rvPopularType.setVisibility(View.VISIBLE);
                popularTypeAdapter.setNewData(popularTypeVoList);
            } else {
                tvPopularTypeTitle.setVisibility(View.GONE);
                rvPopularType.setVisibility(View.GONE);
            }

            // A click looks up the same name in the drawer list to move its selection, stopping at
            // the first match; with no match the selection stays. The search then uses the popular
            // item's typeid field rather than its id, together with the level in type.
            popularTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < shopTypeVoList.size(); i++) {
                        if (TextUtils.equals(shopTypeVoList.get(i).getName(), popularTypeVoList.get(position).getName())) {
                            shopTypeAdapter.setSelection(i);
                            break;
                        }
                    }
                    shopTypeAdapter.notifyDataSetChanged();
                    radioTypeName.setText(popularTypeVoList.get(position).getName());
                    typeId = popularTypeVoList.get(position).getTypeid();
                    mShopTypePresenter.getSearchList(page,
                            gaoDeCityEntity.getCityId(),
                            map_point,
                            "",
                            sort,
                            "",
                            typeId,
                            "",
                            type, loveShop, max_price, "", "", activity00, activity01, activity02, activity03, "");
                    closeMenu();
                }
            });
        }
    }

    /**
     * Worked case: with scoreHigh checked, checking distanceLately sets sort to "0" and unchecks
     * scoreHigh. That uncheck runs this listener again, which finds distanceLately still checked,
     * leaves sort at "0" and searches. Control then returns here and searches again, so a switch
     * sends two identical searches. Unchecking the only checked box clears sort and searches once.
     */
    private class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Cleared first so that unchecking the last checked box returns to no sort.
            if (!distanceLately.isChecked() && !scoreHigh.isChecked()) {
                sort = "";
            }
            switch (buttonView.getId()) {
                case R.id.distance_lately:
                    if (isChecked) {
                        sort = "0";
                        scoreHigh.setChecked(false);
                    }
                    break;
                case R.id.score_high:
                    if (isChecked) {
                        sort = "3";
                        distanceLately.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
            mShopTypePresenter.getSearchList(page,
                    gaoDeCityEntity.getCityId(),
                    map_point,
                    "",
                    sort,
                    "",
                    typeId,
                    "",
                    type, loveShop, max_price, "", "", activity00, activity01, activity02, activity03, "");

        }
    }

    /**
     * 价格区间控件事件
     */
    private class RangeSeekBarListener implements RangeSeekBar.OnRangeChangedListener {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            // Only user drags change the price, so programmatic setValue calls leave max_price as
            // it is.
            if (isFromUser) {
                seekbar.setLeftProgressDescription(df.format(leftValue));
                // The right thumb at 1000 means no limit. Otherwise max_price is the right value
                // minus the left, as float text: left 200, right 600 gives "400.0". The left value
                // is otherwise only shown.
                if (rightValue >= 1000) {
                    seekbar.setRightProgressDescription("不限");
                    max_price = "";
                } else {
                    seekbar.setRightProgressDescription(df.format(rightValue));
                    max_price = String.valueOf(rightValue - leftValue);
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

    /**
     * 显示mask 和动画
     */
    private void openMenu() {
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
    }

    /**
     * 关闭mask 和动画
     */
    public void closeMenu() {
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_out));
        // Unchecking a box runs TypeNameListener, which calls closeMenu again. CompoundButton
        // fires only when the state changes, so the second pass finds the boxes already unchecked
        // and the nesting ends.
        radioTypeName.setChecked(false);
        screen.setChecked(false);
    }


    private class TypeNameListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Each check builds a new popup and moves the shared category list or the filter panel
         * into its drawer.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前view在window中的坐标
            int[] location = new int[2];
            // y is the top of the filter bar in window pixels; the placement below compares it
            // with 234.
            llSelectCondition.getLocationInWindow(location);
            int y = location[1];
            switch (buttonView.getId()) {
                case R.id.type_name:
                    if (isChecked) {
                        shopTypePopwindow = new ShopTypePopwindow(FoodShopType.this);
                        radioTypeName.setChecked(isChecked);
                        screen.setChecked(false);
                        openMenu();
                        // A View can have only one parent, so it is taken out of the previous
                        // popup's drawer, whose parent is cast to LinearLayout, before addView.
                        if (typeNameList.getParent() != null) {
                            ((LinearLayout) typeNameList.getParent()).removeAllViews();
                        }
                        shopTypePopwindow.ll_drawer.addView(typeNameList);
                        // When y is below 234 the popup is shown through showPopupWindow against
                        // the toolbar; otherwise it drops down under the tapped box.
                        if (y < 234) {
                            shopTypePopwindow.showPopupWindow(toolbar);
                        } else {
                            shopTypePopwindow.showAsDropDown(buttonView);
                        }
                    } else {
                        closeMenu();
                    }
                    break;
                case R.id.screen:
                    if (isChecked) {
                        shopTypePopwindow = new ShopTypePopwindow(FoodShopType.this);
                        screen.setChecked(isChecked);
                        radioTypeName.setChecked(false);
                        if (screenView.getParent() != null) {
                            ((LinearLayout) screenView.getParent()).removeAllViews();
                        }
                        shopTypePopwindow.ll_drawer.addView(screenView);
                        if (y < 234) {
                            shopTypePopwindow.showPopupWindow(toolbar);
                        } else {
                            shopTypePopwindow.showAsDropDown(buttonView);
                        }
                    } else {
                        closeMenu();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private class checkLoveShopListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Sets loveShop and swaps text colour and background so the box shows its state.
            if (isChecked) {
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

    private class ActivityCouponListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // One listener serves four boxes, told apart by view id; each sets its own field to
            // "1" or "" and recolours its box.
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
                default:
                    break;
            }
        }
    }

    private void setCheckColor(boolean isChecked, CheckBox checkBox) {
        // Orange text while checked, the tab text colour otherwise.
        if (isChecked) {
            checkBox.setTextColor(getResources().getColor(R.color.app_orange));
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.home_tab_text_color));

        }
    }

    @BusReceiver
    public void onMainThread(ChooseHotel chooseHotel) {
        // Replaces both stay days and redraws the panel without searching; both dates must be
        // yyyy-MM-dd text for setCalendar's parsers.
        nowDay = chooseHotel.getDate1();
        nextDay = chooseHotel.getDate2();
        setCalendar();
    }

    @BusReceiver
    public void onMainThread1(ShopTypeVo hotelTypeVo) {
        // Sets the hotel type label and typeId without searching; the new id is read by the next
        // search and by the hotel list button.
        chooseHotelType.setText(hotelTypeVo.getName());
        typeId = hotelTypeVo.getId();
    }

    private void setCalendar() {
        // Each day is parsed twice: with Joda for the night count and week names, and through
        // getMonthDay for the month and day text.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime presentDay = DateTime.parse(nowDay, fmt);
        DateTime afterDay = DateTime.parse(nextDay, fmt);
        String nowDay1 = getMonthDay(nowDay);
        // Month 3, day 5 gives "03-5", which split("-") turns into ["03", "5"]: index 0 goes above
        // the week name and index 1 into the large day span.
        String[] DayArray1 = nowDay1.split("-");
        String nextDay1 = getMonthDay(nextDay);
        String[] DayArray2 = nextDay1.split("-");
        num.setText(Util.calDateToDay(presentDay, afterDay) + "晚");
        checkInWeek.setText(DayArray1[0] + "\n" + Util.getWeek(presentDay));

        // Two lines in one span: a small label in the search colour, then the day at size 18 in
        // orange.
        Spans st = Spans.builder()
                .text("入住\n", 10, getResources().getColor(R.color.search_color))
                .text(DayArray1[1], 18, getResources().getColor(R.color.app_orange))
                .build();
        checkInDay.setText(st);

        checkOutWeek.setText(DayArray2[0] + "\n" + Util.getWeek(afterDay));
        Spans st1 = Spans.builder()
                .text("离店\n", 10, getResources().getColor(R.color.search_color))
                .text(DayArray2[1], 18, getResources().getColor(R.color.app_orange))
                .build();
        checkOutDay.setText(st1);
    }

    private String getMonthDay(String date) {
        // Returns month and day joined by "-", or "" when the text does not parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // Calendar.MONTH counts from 0, so 1 is added before padding: month index 2 becomes
            // "03". Only the month is padded; the day stays as is.
            return ((calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1)) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void getVipShop() {
        // Posts to the server path through RetrofitManager. The cards use the shopping cart ShopVo
        // class, not the bean ShopVo used by the main list.
        RetrofitManager.getInstance().post("shop/brandDealerShopList",  new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                JSONObject result = JSON.parseObject(response);//将返回值分解成JSONObject处理数据
                if (result.getBoolean("success")) {
                    List<com.belteno.android.app.shoppingcart.vo.ShopVo> dealerShopVoList = JSONArray.parseArray(result.getString("result"), com.belteno.android.app.shoppingcart.vo.ShopVo.class);
                    CardAdapter adapter = new CardAdapter(FoodShopType.this, dealerShopVoList);
                    good_plus_list.setAdapter(adapter);
                    // A new helper is made on each successful response and starts at card 0.
                    mCardScaleHelper = new CardScaleHelper();
                    mCardScaleHelper.setCurrentItemPos(0);
                    mCardScaleHelper.attachToRecyclerView(good_plus_list);
                } else {
                    // A false flag, like an error, removes lifeView, leaving the area above the
                    // list empty.
                    frameLayout.removeAllViews();
                }

            }

            @Override
            public void onError(Throwable e) {
                frameLayout.removeAllViews();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
