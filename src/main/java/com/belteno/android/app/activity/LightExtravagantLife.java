/*
 * Shows a filterable, paged list of merchants under a four-tab drop-down menu, with a
 * pull-to-refresh list below it and a search box. Each branch tests whether stype contains "27"
 * and picks one of two modes. That mode uses the Business592 requests, datas592 and adapter592;
 * the other mode uses the merlist requests, shopList and adapter, filtered by mstype, stype,
 * astype and sortType. initView reads the intent extras, builds the popups and the list, and
 * starts a one-shot location; onLocationChanged stores the coordinates and then fills the filter
 * grids and the first page. The grid and sort callbacks write the shared filter fields and every
 * request reads them; first-page loads reset mCurrentPageIndex to 1 and load-more calls advance
 * it.
 */
package com.belteno.android.app.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.BustBigAdapter;
import com.belteno.android.app.adapter.ChooseCityAreaAdapter_;
import com.belteno.android.app.adapter.ChoosePinPaiAdapter;
import com.belteno.android.app.adapter.CustomAdapter;
import com.belteno.android.app.adapter.base.FenLeiAdapter;
import com.belteno.android.app.adapter.base.Shop592Adapter;
import com.belteno.android.app.adapter.base.ShopAllAdapter;
import com.belteno.android.app.bean.AllShopListBean;
import com.belteno.android.app.bean.BustBigBean;
import com.belteno.android.app.bean.ChooseCityBean;
import com.belteno.android.app.bean.ChoosePinPai;
import com.belteno.android.app.bean.Shop592ListBean;
import com.belteno.android.app.bean.fenLeiBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.KeyBoardUtil;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.DropDownMenu;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.apache.http.Header;

/**
 * Implements AMapLocationListener so that the one-shot location result arrives in
 * onLocationChanged, which starts the first data load.
 */
public class LightExtravagantLife extends BaseActivity implements AMapLocationListener {

    /**
     * Popup for tab 0. Its grid shows business areas, then the sub-areas of a picked area, or
     * brands in the "27" mode; the back view inside it returns from sub-areas to areas.
     */
    private View cityArea;
    /**
     * Popup for tab 1, whose grid is filled with top-level categories by getQInshe.
     */
    private View QInsheList;
    /**
     * Popup for tab 3, whose grid is filled with the sub-categories of a category by
     * getShopFenlei.
     */
    private View LifeFenlei;
    /**
     * Popup for tab 2: a RecyclerView list of the two sort options held in menus.
     */
    private View zhinengpaixu;
    private GridView cityAreaGridView;
    private GridView QInsheGridView;
    private GridView LifeGridView;
    private RecyclerView sortView;
    private EditText editName;
    private CustomAdapter sortTypeAdapter;
    LayoutInflater inflater;
    /**
     * Id of the single options-menu item, in the range -99999 to 0; for example Math.random() =
     * 0.12345 gives 12345 and so -12345.
     */
    private  int menuItemId = 0 - (int) (Math.random() * 100000) ;
    /**
     * Tab titles, index for index with popupViews; slots 1 and 3 are filled from the name and
     * menuname extras before setDropDownMenu reads the list.
     */
    private String[] headers = {"商圈", "", "智能排序", ""};
    /**
     * Filled in the order area, category, sort, sub-category to match the headers array.
     */
    private List<View> popupViews = new ArrayList<>();
    private DropDownMenu mDropDownMenu;
    PullLoadMoreRecyclerView contentView;
    private ShopAllAdapter adapter;
    private Shop592Adapter adapter592;
    /**
     * Holds the list parsed from the latest merlist reply only, one page at a time; the adapter
     * gathers appended pages.
     */
    List<AllShopListBean> shopList;
    /**
     * Holds the list parsed from the latest Business592 reply only, one page at a time.
     */
    List<Shop592ListBean> datas592;
    private ImageView imageBack;
    /**
     * Merchant id picked in the brand grid, sent as the brand parameter; empty means no brand
     * filter.
     */
    private String brand = "";
    private String name;
    String menuname;
    private TextView back;
    /**
     * Category, sub-category and business-area ids shared by every request; astype stays null when
     * STATUS lacks "200" until a sub-category is picked.
     */
    private String stype, astype, mstype;
    /**
     * 1-based page number. First-page loads set it to 1, and load-more increments it before
     * sending and decrements it on failure. For example, after page 3 has loaded, a failed
     * load-more goes to 4 and back to 3, so the next attempt asks for page 4 again.
     */
    private int mCurrentPageIndex = 1;
    private List<String> menus = new ArrayList<>();
    /**
     * 1 or 2. In the "27" mode, 1 sorts price high to low and 2 low to high; in the other mode
     * they are the first and second entries of menus.
     */
    private int sortType = 1;
    private MenuItem menu_draft;
    private String menuName;
    private LinearLayout brand_no_data;
    String status;
    private String address;
    /**
     * Longitude and latitude from the last successful fix; they are 0.0 until then and are sent as
     * lon1/lat1 only by the merlist requests.
     */
    private double jingdu;
    private double weidu;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //定位参数
    public AMapLocationClientOption mLocationOption;

    /**
     * Supplies the content layout to BaseActivity.
     */
    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_life;
    }

    /**
     * Builds the drop-down menu, its four popups, the list and the search box from the intent
     * extras; no data is requested here apart from starting the location.
     */
    @Override
    protected void initView() {
        // Starts the one-shot location; the filter grids and the list load from onLocationChanged,
        // not from this method.
        location();
        // The intent must carry a STATUS extra: status.contains is called below without a null
        // check.
        status = getIntent().getStringExtra("STATUS");
        brand_no_data = (LinearLayout) findViewById(R.id.brand_no_data);
        inflater = LayoutInflater.from(this);
        name = getIntent().getStringExtra("name");
        menuname = getIntent().getStringExtra("menuname");
        // Set before setDropDownMenu so that tabs 1 and 3 show the passed-in name and menuname.
        headers[1] = name;
        headers[3] = menuname;
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        // Tab 0 uses a layout variant with a back view, unlike the other two grid popups.
        cityArea = getLayoutInflater().inflate(R.layout.custom_layout_, null);
        cityAreaGridView = ButterKnife.findById(cityArea, R.id.constellation);
        // This back view lives inside the area popup; the imageBack below, with the same id, is
        // looked up in the activity layout instead.
        back = ButterKnife.findById(cityArea, R.id.back);
        imageBack = (ImageView) findViewById(R.id.back);
        imageBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastDoubleClick drops rapid repeated taps so one press does not run
                        // onBackPressed twice.
                        if (!TimeJudgmentUtils.isFastDoubleClick()) {
                            onBackPressed();
                        }
                    }
                });
        // QInsheList and LifeFenlei inflate the same layout separately, so each popup gets its own
        // grid.
        QInsheList = getLayoutInflater().inflate(R.layout.custom_layout, null);
        QInsheGridView = ButterKnife.findById(QInsheList, R.id.constellation);
        //分类选择的View
        LifeFenlei = getLayoutInflater().inflate(R.layout.custom_layout, null);
        LifeGridView = ButterKnife.findById(LifeFenlei, R.id.constellation);
        //智能排序
        zhinengpaixu = getLayoutInflater().inflate(R.layout.item_sort_type, null);
        sortView = ButterKnife.findById(zhinengpaixu, R.id.listview);//item分类
        sortView.setLayoutManager(new LinearLayoutManager(this));

        // With "200" in STATUS the category comes from the "stype" extra and the sub-category from
        // "astype"; otherwise the category comes from "type" and astype is left null.
        if (status.contains("200")) {
            stype = getIntent().getStringExtra("stype");
            astype = getIntent().getStringExtra("astype");
        }else {
            stype = getIntent().getStringExtra("type");
        }
        //传入的分类包含27时特殊处理
        try {
            // If stype is null, contains throws NullPointerException and the catch below falls
            // back to the default sort labels.
            if (stype.contains("27")) {
                //状态显示为价格，弹popuwidow选择高低价格
                headers[2] = "价格";
                menus.add("价格从高到低");
                menus.add("价格从低到高");
            } else {
                menus.add("智能排序");
                menus.add("离我最近");
            }
        } catch (Exception e) {
            menus.add("智能排序");
            menus.add("离我最近");
        }

        // Position 0 and 1 in this adapter map to sortType 1 and 2 in the click listener below.
        sortTypeAdapter = new CustomAdapter(this, menus);
        sortView.setAdapter(sortTypeAdapter);

        //PopupWindow中显示item点击事件
        sortTypeAdapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
            // Sets sortType and the tab text, then reloads page 1. In the "27" mode it passes an
            // empty brand, sub-category and search; otherwise it passes the current area and
            // category with an empty sub-category. The astype field itself keeps its value.
            @Override
            public void onItemClick(View view, String data, int position) {
                //选择价格高低排序

                if (stype.contains("27")) {
                    //1是高到低 2是低到高
                    if (position == 0) {
                        sortType = 1;
                        mDropDownMenu.setTabText("高到低");
                    } else {
                        sortType = 2;
                        mDropDownMenu.setTabText("低到高");
                    }
                    // get592ShopList reads the sortType field, so it must be set before this call
                    // for the new order to apply.
                    get592ShopList("", "", "");
                } else {
                    if (position == 0) {
                        sortType = 1;
                        mDropDownMenu.setTabText(menus.get(0));
                    } else if (position == 1) {
                        sortType = 2;
                        mDropDownMenu.setTabText(menus.get(1));
                    }
                    // Here sortType goes to getShopItem as an argument instead of being read from
                    // the field.
                    getShopItem(mstype, stype, "", "", sortType);
                }
                mDropDownMenu.closeMenu();
            }
        });

        //init popupViews
        popupViews.add(cityArea);
        popupViews.add(QInsheList);
        popupViews.add(zhinengpaixu);
        popupViews.add(LifeFenlei);
        //列表显示
        contentView = new PullLoadMoreRecyclerView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        contentView.setLinearLayout();
        contentView.addItemDecoration(new SpacesItemDecoration(40));
        contentView.setItemAnimator(new DefaultItemAnimator());
        // The refresh indicator stays on until a request callback calls setPullLoadMoreCompleted.
        contentView.setRefreshing(true);
        contentView.setPullRefreshEnable(true);//下拉是否可用
        contentView.setRefreshing(true);
        contentView.setFooterViewText("加载中...");
        contentView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mCurrentPageIndex = 1;
                // Refresh, getShopItem and get592ShopList all start again from page 1.
                if (stype.contains("27")) {
                    // A refresh keeps the chosen brand and sub-category but drops any search text.
                    get592ShopList(brand, astype, "");
                } else {
                    getShopItem(mstype, stype, astype, "", sortType);
                }
                // Both loaders are asynchronous, so this clearing runs before the reply arrives
                // and empties the visible list; the reply then sets a fresh adapter.
                setRefresh();

            }

            @Override
            public void onLoadMore() {
                //上拉加载更多
                if (stype.contains("27")) {
                    // The load-more loaders advance mCurrentPageIndex themselves and append to the
                    // current adapter.
                    get592MoreShopList(brand, astype, "");
                } else {
                    getMoreShopItem(mstype, stype, astype, "", sortType);
                }
            }
        });
        editName = (EditText) findViewById(R.id.edit_name);
        // Treats a tap on the right-hand compound drawable as the search button.
        editName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand icon.
                Drawable drawable = editName.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the icon. For example, with width 600, right padding 20 and a
                // 48-pixel drawable, only taps with x above 532 start a search.
                if (motionEvent.getX() > editName.getWidth()
                        - editName.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    KeyBoardUtil.closeKeybord(editName, LightExtravagantLife.this);
                    String searchName = editName.getText().toString();
                    // Blank input shows a toast and sends no request.
                    if (Util.isBlank(searchName)) {
                        ToastUtil.showShort(LightExtravagantLife.this, "请输入商家或品牌");
                        KeyBoardUtil.closeKeybord(editName, LightExtravagantLife.this);
                    } else {

                        // The "27" search keeps the current brand and sub-category; the other
                        // search keeps area, category, sub-category and sortType.
                        if (stype.contains("27")) {
                            headers[2] = "价格";
                            get592ShopList(brand, astype, searchName);
                        } else {
                            getShopItem(mstype, stype, astype, searchName, sortType);
                        }
                    }
                }
                // Always returns false, so the EditText still handles the touch itself (focus,
                // cursor, keyboard).
                return false;
            }
        });

    }

    /**
     * Clears the menu and adds one always-shown item with a search icon, a blank title and the
     * random menuItemId.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add items to the action bar if it is present.

        menu.clear();
        menu_draft = menu.add(Menu.NONE, menuItemId, Menu.NONE, " ");
        menu_draft.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu_draft.setIcon(R.mipmap.ic_search);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads top-level business areas into the tab-0 grid and hides back, since this is the top
     * level. On error the callback does nothing and the grid keeps its previous contents.
     */
    private void getArea() {
        OkHttpUtils.post()
                .url("http://api.example/api/v1/area")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response,int i) {
                        back.setVisibility(View.GONE);
                        // Kept final so that the click listener can look up the tapped area by
                        // position.
                        final List<ChooseCityBean> datas = JSONArray.parseArray(response, ChooseCityBean.class);
                        cityAreaGridView.setAdapter(new ChooseCityAreaAdapter_(LightExtravagantLife.this, datas));
                        cityAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // The numeric id becomes a string (12 becomes "12") and is sent as
                                // the pid of the sub-area request.
                                getAreaFenlei(datas.get(position).getDatadictionaryId() + "");
                            }
                        });
                    }
                });
    }

    /**
     * shopList or datas592 is null until the first reply of its mode arrives; a null field is
     * skipped.
     */
    private void setRefresh() {
        // The mode is judged by the current stype; a list is cleared in place and its adapter
        // notified so the change shows at once.
        if (stype.contains("27")) {
            if (datas592 != null) {
                datas592.clear();
                if (adapter592 != null) adapter592.notifyDataSetChanged();
            }
        } else {
            if (shopList != null) {
                shopList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the brands for a category, sent as bid, into the tab-0 grid, replacing any area
     * adapter, and hides back because brands have no sub-level.
     */
    private void get592Shop(String type) {
        back.setVisibility(View.GONE);
        OkHttpUtils.post()
                .url("http://api.example/api/v1/592list")
                .addParams("bid", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response,int i) {
                        final List<ChoosePinPai> datas = JSONArray.parseArray(response, ChoosePinPai.class);
                        cityAreaGridView.setAdapter(new ChoosePinPaiAdapter(LightExtravagantLife.this, datas));
                        cityAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // The picked merchant id becomes the brand filter; the list
                                // reloads from page 1 with the current sub-category and no search
                                // text.
                                brand = datas.get(position).getMerchantId() + "";
                                get592ShopList(brand, astype, "");
                                mDropDownMenu.setTabText(datas.get(position).getMerchantName());
                                mDropDownMenu.closeMenu();
                            }
                        });
                    }
                });
    }

    /**
     * Loads the top-level categories into the tab-1 grid. Picking one rewrites stype, which
     * switches the mode for every later branch, then rebuilds the sort labels and reloads the
     * filters and the list to match.
     */
    private void getQInshe() {
        OkHttpUtils.post()
                .url("http://api.example/api/v1/bustbig")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response,int i) {
                        final List<BustBigBean> BustBigdatas = JSONArray.parseArray(response, BustBigBean.class);
                        QInsheGridView.setAdapter(new BustBigAdapter(LightExtravagantLife.this, BustBigdatas));

                        QInsheGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                stype = BustBigdatas.get(position).getDatadictionaryId() + "";
                                mDropDownMenu.setTabText(BustBigdatas.get(position).getDatadictionaryName());
                                // Cleared and refilled before the new CustomAdapter is built
                                // below, so the labels match the new mode.
                                menus.clear();
                                // sortType keeps its value across this switch; for example, a 2
                                // chosen as the second general option then means low-to-high
                                // price.
                                if (stype.contains("27")) {
                                    menus.add("价格从高到低");
                                    menus.add("价格从低到高");
                                    // In the "27" mode tab 0 becomes the brand grid and the list
                                    // reloads with no brand, sub-category or search.
                                    get592Shop(stype);
                                    get592ShopList("", "", "");

                                } else {
                                    // Otherwise tab 0 reloads areas, the list reloads with the
                                    // current area and new category, and the sub-category grid is
                                    // refilled for that category.
                                    getArea();
                                    menus.add("智能排序");
                                    menus.add("离我最近");
                                    getShopItem(mstype, stype, "", "", sortType);
                                    headers[3] = "分类";
                                    headers[0] = "商圈";
                                    getShopFenlei(stype);
                                }

                                // A new adapter has no listener, so the same sort handler as in
                                // initView is attached to it below.
                                sortTypeAdapter = new CustomAdapter(LightExtravagantLife.this, menus);
                                sortView.setAdapter(sortTypeAdapter);
                                mDropDownMenu.closeMenu();

                                //PopupWindow中显示item点击事件
                                sortTypeAdapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, String data, int position) {
                                        //选择价格高低排序
                                        if (stype.contains("27")) {
                                            //1是高到低 2是低到高
                                            if (position == 0) {
                                                sortType = 1;
                                                mDropDownMenu.setTabText("高到低");
                                            } else {
                                                sortType = 2;
                                                mDropDownMenu.setTabText("低到高");
                                            }
                                            get592ShopList("", "", "");
                                        } else {

                                            if (position == 0) {
                                                sortType = 1;
                                                mDropDownMenu.setTabText(menus.get(0));
                                            } else if (position == 1) {
                                                sortType = 2;
                                                mDropDownMenu.setTabText(menus.get(1));
                                            }
                                            getShopItem(mstype, stype, "", "", sortType);
                                        }
                                        mDropDownMenu.closeMenu();
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Loads the sub-categories whose parent is type1 into the tab-3 grid. Picking one sets astype
     * and reloads page 1. notLogin does nothing and an error shows the server message.
     */
    private void getShopFenlei(final String type1) {
        RequestParams rp = new RequestParams();
        rp.put("pid", type1);
        new RequestInLogin(LightExtravagantLife.this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String response) {
                final List<fenLeiBean> fenleidatas = JSONArray.parseArray(response, fenLeiBean.class);
                LifeGridView.setAdapter(new FenLeiAdapter(LightExtravagantLife.this, fenleidatas));
                LifeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        astype = fenleidatas.get(position).getDatadictionarydetId() + "";

                        // The mode is judged by type1, the category this grid was loaded for, not
                        // by the current stype.
                        if (type1.contains("27")) {
                            // The "27" branch passes an empty brand, so this request ignores the
                            // brand filter, while the brand field keeps its value.
                            get592ShopList("", astype, "");
                        } else {
                            getShopItem(mstype, stype, astype, "", sortType);
                        }
                        mDropDownMenu.setTabText(fenleidatas.get(position).getDatadictionarydetName());
                        mDropDownMenu.closeMenu();
                    }
                });
            }

            @Override
            public void notLogin() {
            }

            @Override
            public void requestError(final String error) {
                ToastUtil.showShort(LightExtravagantLife.this, error);
            }
        }).requestUriInLogin("/api/v1/areasmall", rp);
    }

    /**
     * Replaces the tab-0 grid with the sub-areas of the area given as pid, shows back to return to
     * the area list, and makes a pick set mstype and reload the general list.
     */
    private void getAreaFenlei(String type1) {
        RequestParams rp = new RequestParams();
        rp.put("pid", type1);
        new RequestInLogin(LightExtravagantLife.this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String response) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getArea();
                    }
                });
                final List<fenLeiBean> fenleidatas = JSONArray.parseArray(response, fenLeiBean.class);
                cityAreaGridView.setAdapter(new FenLeiAdapter(LightExtravagantLife.this, fenleidatas));
                cityAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The picked sub-area becomes the area filter sent as mstype by the
                        // merlist requests.
                        mstype = fenleidatas.get(position).getDatadictionarydetId() + "";
                        // back's listener is set again when a sub-area is picked.
                        back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getArea();
                            }
                        });
                        mDropDownMenu.setTabText(fenleidatas.get(position).getDatadictionarydetName());
                        mDropDownMenu.closeMenu();
                        getShopItem(mstype, stype, astype, "", sortType);
                    }
                });
            }

            @Override
            public void notLogin() {
            }

            @Override
            public void requestError(final String error) {
                ToastUtil.showShort(LightExtravagantLife.this, error);
            }
        }).requestUriInLogin("/api/v1/areasmall", rp);
    }

    /**
     * Error code 0 is the success case; any other code is only logged. Each fix reruns the whole
     * load chain, and the adapter's Cancel callback can restart location to cause a new fix.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                weidu = amapLocation.getLatitude();
                jingdu = amapLocation.getLongitude();
                // Joins the address parts with no separators; the result is passed to every new
                // ShopAllAdapter.
                address = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getAoiName();
                // If stype is null, contains throws and the catch loads the general list with
                // whatever filters are set.
                try {
                    //根据分类查询传入的分类显示
                    if (stype.contains("27")) {
                        get592Shop(stype);
                        headers[0] = "品牌";
                        get592ShopList("", "", "");
                    } else {
                        //获取商圈
                        getArea();
                    }
                } catch (Exception e) {
                    //根据区域查询传入的区域显示
                    getShopItem(mstype, stype, astype, "", sortType);
                }

                // Runs on every successful fix in either mode, using stype as read in initView;
                // reassigning stype below does not reload this grid.
                getShopFenlei(stype);
                getQInshe();
                //根据不同状态获得 stype 分类
                try {
                    if (stype.contains("27")) {
                    } else {
                        if (status.contains("200")) {
                            stype = getIntent().getStringExtra("type");
                            astype = getIntent().getStringExtra("astype");
                            getShopItem(mstype, stype, astype, "", sortType);
                        } else if (status.contains("100")) {
                            getShopItem(mstype, stype, astype, "", sortType);
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                //定位失败:
                //错误码errorCode是错误码，errorInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * Requests the next merlist page; the parameters shadow the fields of the same names. On
     * failure the page number is rolled back. On success the first call with no adapter builds one
     * on this page, an empty page shows the all-loaded footer, and any other page is appended.
     */
    private void getMoreShopItem(final String mstype, final String stype, final String astype, String mername, int sortType) {
        mCurrentPageIndex++;  //页码+1
        RequestParams rp = new RequestParams();
        rp.put("mstype", mstype);
        rp.put("stype", stype);
        rp.put("astype", astype);
        rp.put("page", mCurrentPageIndex);
        // Pages hold 10 items in both request families.
        rp.put("pageSize", 10);
        rp.put("mername", mername);
        rp.put("sortType", sortType);
        // Coordinates are sent as strings and are 0.0 before the first fix.
        rp.put("lon1", String.valueOf(jingdu));
        rp.put("lat1", String.valueOf(weidu));
        HttpUtil httpUtil = HttpUtil.instance(LightExtravagantLife.this);
        httpUtil.post("http://api.example/api/v1/merlist", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mCurrentPageIndex--;
                contentView.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Replaced by this page alone; earlier pages live only in the adapter.
                shopList = JSONArray.parseArray(responseString, AllShopListBean.class);
                if (adapter == null) {
                    adapter = new ShopAllAdapter(LightExtravagantLife.this, shopList, address);//指定适配器	
                    contentView.setAdapter(adapter);//给recyclerView指定适配器，显示动态
                } else {
                    //顺便判断一下是否为最后一页
                    if (shopList.size() <= 0) {
                        contentView.setFooterViewText("已全部加载");
                        contentView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.addList(shopList);
                        adapter.notifyDataSetChanged();
                    }
                }
                contentView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Loads page 1 and replaces the list adapter outright, so earlier pages are dropped; a failure
     * ends the refresh indicator and shows a toast.
     */
    private void getShopItem(final String mstype, final String stype, final String astype, final String mername, final int sortType) {
        RequestParams rp = new RequestParams();
        rp.put("mstype", mstype);
        rp.put("stype", stype);
        rp.put("astype", astype);
        // A new query always starts from page 1.
        mCurrentPageIndex = 1;
        rp.put("page", mCurrentPageIndex);
        rp.put("pageSize", 10);
        rp.put("mername", mername);
        rp.put("sortType", sortType);
        rp.put("lon1", String.valueOf(jingdu));
        rp.put("lat1", String.valueOf(weidu));
        HttpUtil httpUtil = HttpUtil.instance(LightExtravagantLife.this);
        httpUtil.post("http://api.example/api/v1/merlist", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                contentView.setPullLoadMoreCompleted();
                ToastUtil.showShort(LightExtravagantLife.this, "加载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopList = JSONArray.parseArray(responseString, AllShopListBean.class);
                // The adapter field now points at this adapter, so later load-more pages append to
                // it.
                adapter = new ShopAllAdapter(LightExtravagantLife.this, shopList, address);//指定适配器	
                contentView.setAdapter(adapter);//给recyclerView指定适配器，显示动态
                adapter.setOnItemClickListener(new ShopAllAdapter.OnItemClick() {
                    @Override
                    public void Cancel(View v, int p) {
                        // location() does nothing once the client exists, so the explicit
                        // startLocation is what requests a new fix and reruns onLocationChanged.
                        location();
                        mlocationClient.startLocation();
                        ToastUtil.showShort(getApplication(), "成功刷新当前位置");
                    }
                });
                contentView.setPullLoadMoreCompleted();

            }
        });
    }

    /**
     * Requests the next Business592 page with the given brand and sub-category and the sortType
     * field; unlike merlist, no coordinates are sent. On failure the page number is rolled back;
     * on success pages are appended as in getMoreShopItem.
     */
    private void get592MoreShopList(String brand, String smallid, String mername) {
        mCurrentPageIndex++;  //页码+1
        // Any smallid that Util.isBlank accepts is sent as an empty string; otherwise it is sent
        // unchanged.
        String s = "";
        if (Util.isBlank(smallid)) {
            s = "";
        } else {
            s = smallid;
        }
        OkHttpUtils.post()
                .url("http://api.example/api/v1/Business592")
                .addParams("brand", brand)
                .addParams("smallid", s)
                .addParams("page", String.valueOf(mCurrentPageIndex))
                .addParams("pageSize", "10")
                .addParams("mername", mername)
                .addParams("sortType", String.valueOf(sortType))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mCurrentPageIndex--;
                        contentView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(String response,int i) {
                        // Replaced by this page alone; appended pages live only in adapter592.
                        datas592 = JSONArray.parseArray(response, Shop592ListBean.class);
                        if (adapter592 == null) {
                            adapter592 = new Shop592Adapter(LightExtravagantLife.this, datas592);//指定适配器	
                            contentView.setAdapter(adapter592);//给recyclerView指定适配器，显示动态
                        } else {
                            //顺便判断一下是否为最后一页
                            if (datas592.size() <= 0) {
                                contentView.setFooterViewText("已全部加载");
                                contentView.setVisibility(View.VISIBLE);
                            } else {
                                adapter592.addList(datas592);
                                adapter592.notifyDataSetChanged();
                            }
                        }
                        contentView.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Loads page 1 of the "27" mode and replaces the list adapter, dropping earlier pages; a
     * failure ends the indicator and shows a toast.
     */
    private void get592ShopList(String brand, String smallid, String mername) {
        // A new query always starts from page 1.
        mCurrentPageIndex = 1;
        String s = "";
        if (Util.isBlank(smallid)) {
            s = "";
        } else {
            s = smallid;
        }
        OkHttpUtils.post()
                .url("http://api.example/api/v1/Business592")
                .addParams("brand", brand)
                .addParams("smallid", s)
                .addParams("page", String.valueOf(mCurrentPageIndex))
                .addParams("pageSize", "10")
                .addParams("mername", mername)
                .addParams("sortType", String.valueOf(sortType))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        contentView.setPullLoadMoreCompleted();
                        ToastUtil.showShort(LightExtravagantLife.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response,int i) {
                        datas592 = JSONArray.parseArray(response, Shop592ListBean.class);
                        // adapter592 now points at this adapter, so get592MoreShopList appends to
                        // it.
                        adapter592 = new Shop592Adapter(LightExtravagantLife.this, datas592);
                        contentView.setAdapter(adapter592);
                        contentView.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * 定位
     */
    private void location() {
        //初始化定位
        if (mlocationClient == null) {
            // Built only once, with this activity as listener, in high-accuracy one-shot mode;
            // later calls to location() do nothing, so a new fix needs an explicit startLocation.
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and releases the location client if location() created one, before the base class
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
