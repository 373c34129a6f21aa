/*
 * Lists hotels for a chosen category and stay dates and lets the user narrow the list. onCreate
 * reads the category id and the two day strings from the launching intent, builds a category
 * dropdown and a filter panel, loads city row 1 from the local database, and asks the presenter
 * for the category list and the first search. The presenter answers through onShopTypeSuccess and
 * onShopListSuccess with raw JSON strings. Every search reads the same string fields (sort,
 * typeId, loveShop, max_price, activity00 to activity03), so each listener updates its field
 * before a later search picks it up. openMenu and closeMenu show and hide the shared popup
 * container over the mask.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.RangeSeekBar;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.home.adapter.ShopVoAdapter;
import com.belteno.android.app.mvp.home.home.allclassification.adapter.ShopTypeAdapter;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.util.MyDivider;

import java.text.DecimalFormat;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class HotelListActivity extends BaseActivity<ShopTypeContract.Presenter> implements ShopTypeContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.type_name)
    CheckBox typeName;
    @BindView(R.id.score_high)
    CheckBox scoreHigh;
    @BindView(R.id.distance_lately)
    CheckBox distanceLately;
    @BindView(R.id.screen)
    CheckBox screen;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.mask_view)
    FrameLayout maskView;
    @BindView(R.id.popupMenuViews)
    FrameLayout popupMenuViews;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Filter panel, inflated once in onCreate and added to popupMenuViews again each time screen
     * is checked.
     */
    private View screenView;
    private ShopTypePresenter mShopTypePresenter;
    private ShopVoAdapter adapter;
    private ShopTypeAdapter shopTypeAdapter;
    //获取点击的产品类型分类
    private String typeId = "10002";
    /**
     * Sort code sent with each search: empty for none, "0" while distanceLately is checked, "3"
     * while scoreHigh is checked.
     */
    private String sort = "";
    /**
     * Category dropdown content, created in code and filled in onShopTypeSuccess; it is placed
     * into popupMenuViews when typeName is checked.
     */
    private RecyclerView typeNameList;
    private LayoutInflater mInflater;
    private GaoDeCityEntity gaoDeCityEntity;
    private TextView clearAll;
    private RangeSeekBar seekbar;
    private RadiusTextView finish;
    /**
     * Page number passed to every search; nothing in this class changes it, so each request asks
     * for page 1 and onShopListSuccess takes the replace path.
     */
    private int page = 1;
    /**
     * Sent unchanged as the type argument of every search.
     */
    private String type = "1";
    /**
     * Search flag: "1" while the love_Shop box is checked, otherwise empty.
     */
    private String loveShop = "";
    private CheckBox love_Shop;
    private CheckBox activity_0;
    private CheckBox activity_1;
    private CheckBox activity_2;
    private CheckBox activity_3;
    /**
     * Each of the four activity flags is "1" while its matching activity_N box is checked and
     * empty otherwise; see ActivityCouponListener.
     */
    private String activity00 = "";
    private String activity01 = "";
    private String activity02 = "";
    private String activity03 = "";
    /**
     * Price limit sent with each search; empty means no limit, otherwise the slider sets it to max
     * minus min.
     */
    private String max_price = "";
    /**
     * Stay day strings from the launching intent. Most searches forward them, but the sort search
     * sends empty strings in their place.
     */
    private String nowDay;
    private String nextDay;
    /**
     * Formats prices as the currency sign followed by a whole number, rounding any fraction, e.g.
     * 199.6 becomes "￥200".
     */
    private DecimalFormat df = new DecimalFormat("￥0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        // Overwrites the "10002" default with the "typeid" extra; onShopTypeSuccess compares this
        // value with the returned ids to pick the preselected row.
        typeId = getIntent().getStringExtra("typeid");
        shopList.setLayoutManager(new LinearLayoutManager(this));
        screenView = mInflater.inflate(R.layout.framelayout_screen_view, null);
        toolbarTitle.setText("查询酒店");
        nowDay = getIntent().getStringExtra("nowDay");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        nextDay = getIntent().getStringExtra("nextDay");
        mShopTypePresenter = new ShopTypePresenter(this);
        // The category request always uses the literal "10002", whatever typeId was read above.
        mShopTypePresenter.getShopType("10002");
        initToolBar(toolbar, true, "");
        clearAll = (TextView) screenView.findViewById(R.id.clear);
        typeNameList = new RecyclerView(this);
        typeNameList.addItemDecoration(new MyDivider(this, 1, 1, getResources().getColor(R.color.search_color)));
        typeNameList.setLayoutManager(new LinearLayoutManager(this));
        // This listener uses seekbar and the check boxes, which are only assigned further down;
        // that works because it can run only on a click, after onCreate has finished.
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveShop = "";
                seekbar.setLeftProgressDescription(df.format(0));
                max_price="";
                activity00 = "";
                activity01 = "";
                activity02 = "";
                activity03 = "";
                // For each box that was checked, setChecked(false) also runs its listener, which
                // clears the same field and restores the unchecked style.
                love_Shop.setChecked(false);
                activity_0.setChecked(false);
                activity_1.setChecked(false);
                activity_2.setChecked(false);
                activity_3.setChecked(false);
                seekbar.setValue(0, 1000);
                seekbar.setRightProgressDescription("不限");
            }
        });
        //筛选视图
        seekbar = (RangeSeekBar) screenView.findViewById(R.id.seekbar);
        // The slider spans 0 to 1000; the right end at 1000 means no upper price limit, shown as
        // "不限".
        seekbar.setValue(0, 1000);
        seekbar.setRightProgressDescription("不限");
        seekbar.setOnRangeChangedListener(new RangeSeekBarListener());
        finish = (RadiusTextView) screenView.findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads city row 1 so the search uses the currently stored city id and map
                // point, then applies all filter fields at once and hides the panel.
                gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
                mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, nowDay, nextDay, activity00, activity01, activity02, activity03, "");
                closeMenu();
            }
        });
        love_Shop = (CheckBox) screenView.findViewById(R.id.love_shop);
        activity_0 = (CheckBox) screenView.findViewById(R.id.activity_0);
        activity_1 = (CheckBox) screenView.findViewById(R.id.activity_1);
        activity_2 = (CheckBox) screenView.findViewById(R.id.activity_2);
        activity_3 = (CheckBox) screenView.findViewById(R.id.activity_3);
        // The filter boxes only update fields; no search runs until finish is clicked.
        love_Shop.setOnCheckedChangeListener(new checkLoveShopListener());
        activity_0.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_1.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_2.setOnCheckedChangeListener(new ActivityCouponListener());
        activity_3.setOnCheckedChangeListener(new ActivityCouponListener());
        // The sort boxes share one listener class and the dropdown boxes share another; each
        // listener tells its boxes apart by view id.
        scoreHigh.setOnCheckedChangeListener(new SortCheckListener());
        distanceLately.setOnCheckedChangeListener(new SortCheckListener());
        typeName.setOnCheckedChangeListener(new TypeNameListener());
        screen.setOnCheckedChangeListener(new TypeNameListener());
        // The city loaded here stays in gaoDeCityEntity, and the sort handler and the category
        // click handler reuse it without reloading.
        gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, nowDay, nextDay, activity00, activity01, activity02, activity03, "");
        popupMenuViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
            }
        });
        // Tapping the dimmed area outside the popup closes it and unchecks both dropdown boxes.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    /*分类列表*/
    @Override
    public void onShopTypeSuccess(String jsonStr) {
        // A response is used only when its success flag is true; otherwise the dropdown keeps
        // whatever adapter it already had.
        JSONObject object = JSON.parseObject(jsonStr);
        if (object.getBooleanValue("success")) {
            List<ShopTypeVo> shopTypeVoList = JSONArray.parseArray(object.getString("result"), ShopTypeVo.class);
            // A synthetic first row with an empty id stands for all categories, so choosing it
            // sends an empty typeId.
            ShopTypeVo shopTypeVo = new ShopTypeVo();
            shopTypeVo.setName("全部");
            shopTypeVo.setId("");
            shopTypeVoList.add(0, shopTypeVo);
            shopTypeAdapter = new ShopTypeAdapter(this, R.layout.item_shop_classification, shopTypeVoList);
            typeNameList.setAdapter(shopTypeAdapter);
            // An id of at most five characters, such as the default "10002", first selects the all
            // row; the loop below then moves the selection to any row whose id equals typeId, so
            // an exact match wins.
            if (typeId.length() <= 5) {
                typeName.setText("全部");
                shopTypeAdapter.setSelection(0);
                shopTypeAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < shopTypeVoList.size(); i++) {
                if (typeId.equals(shopTypeVoList.get(i).getId())) {
                    typeName.setText(shopTypeVoList.get(i).getName());
                    shopTypeAdapter.setSelection(i);
                    shopTypeAdapter.notifyDataSetChanged();
                }
            }
            shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a row updates the label and typeId, runs a new search with the other
                    // current filters, and closes the dropdown.
                    shopTypeAdapter.setSelection(position);
                    shopTypeAdapter.notifyDataSetChanged();
                    typeName.setText(shopTypeVoList.get(position).getName());
                    typeId = shopTypeVoList.get(position).getId();
                    mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, nowDay, nextDay,  activity00, activity01, activity02, activity03, "");
                    closeMenu();
                }
            });
        }
    }

    @Override
    public void onSelectShopTypeList(String jsonStr) {

    }

    @Override
    public void onSelectShopTypeAdListSuccess(String jsonStr) {

    }

    /*列表*/
    @Override
    public void onShopListSuccess(String jsonStr) {
        // Expects a success flag, then a result object holding totalPages and an items array of
        // shops.
        JSONObject object = JSON.parseObject(jsonStr);
        if (object.getBoolean("success")) {
            JSONObject jsonObject = JSON.parseObject(object.getString("result"));
            int totalPages = jsonObject.getInteger("totalPages");
            List<ShopVo> shopVoList = JSONArray.parseArray(jsonObject.getString("items"), ShopVo.class);

            // When a response has no shops, rootView's content is replaced with the empty-search
            // layout on a white background, and the adapter is left untouched.
            if (shopVoList.size() == 0) {
                StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(rootView)
                        .setEmptyLayout(inflate(R.layout.empty_search_hotel))
                        .setDefaultLayoutsBackgroundColor(Color.WHITE)
                        .build();
                statusLayoutManager.showEmptyLayout();
            } else {

                // The first non-empty response creates the adapter; later ones reuse it.
                if (adapter == null) {
                    adapter = new ShopVoAdapter(this, R.layout.item_shop, shopVoList);
                    shopList.setAdapter(adapter);
                } else {
                    if (shopVoList.size() > 0) {
                        // Page 1 replaces the data, a higher page within totalPages appends to it,
                        // and a page past totalPages leaves the list as it is; for example, page 1
                        // of 3 replaces the rows.
                        if (page <= totalPages) {
                            if (page == 1) {
                                adapter.setNewData(shopVoList);
                            } else {
                                adapter.addData(shopVoList);
                            }
                        }
                    } else {
                        adapter.setNewData(shopVoList);
                    }
                }
                shopList.setNestedScrollingEnabled(false);
                // The click listener is set again on each response. It reads the adapter's current
                // data, so the position matches the rows shown, and it opens ShopDetail with the
                // shop name and id.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(HotelListActivity.this, ShopDetail.class);
                        intent.putExtra("title", HotelListActivity.this.adapter.getData().get(position).getShop_name());
                        intent.putExtra("shopid", HotelListActivity.this.adapter.getData().get(position).getShopid());
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void setPresenter(@NonNull ShopTypeContract.Presenter presenter) {

    }

    /*排序*/
    private class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The two sort boxes act like radio buttons: checking one sets its code and unchecks the
         * other. That unchecking runs this listener again, which searches once more with the same
         * code, so switching from one box to the other sends two requests. Unchecking the last
         * checked box clears sort and searches without a sort.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
            }
            // Unlike the other searches, this one sends empty strings in place of nowDay and
            // nextDay.
            mShopTypePresenter.getSearchList(page, gaoDeCityEntity.getCityId(), gaoDeCityEntity.getMapPoint(), "", sort, "", typeId, "", type, loveShop, max_price, "", "", activity00, activity01, activity02, activity03, "");
        }
    }

    //筛选/全部分类
    private class TypeNameListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each change empties popupMenuViews first, so the container holds at most the one
            // panel added below.
            popupMenuViews.removeAllViews();
            switch (buttonView.getId()) {
                case R.id.type_name:
                    if (isChecked) {
                        typeName.setChecked(isChecked);
                        // Unchecking the other dropdown box keeps a single panel open; if that box
                        // was checked, its own listener runs and calls closeMenu before this
                        // branch reopens the menu.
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
                        typeName.setChecked(false);
                        popupMenuViews.addView(screenView);
                        openMenu();
                    } else {
                        closeMenu();
                    }
                    break;
            }
        }
    }

    /*开关动画*/
    private void openMenu() {
        // Makes the popup and the mask visible and starts their in animations.
        popupMenuViews.setVisibility(View.VISIBLE);
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
    }

    /**
     * Hides the popup and the mask and unchecks both dropdown boxes. Unchecking a box that was
     * checked re-enters TypeNameListener, which calls closeMenu again; the recursion stops because
     * setChecked with an unchanged state does not notify listeners.
     */
    private void closeMenu() {
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_out));
        popupMenuViews.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_out));
        typeName.setChecked(false);
        screen.setChecked(false);
    }


    /*选择价格范围*/
    private class RangeSeekBarListener implements RangeSeekBar.OnRangeChangedListener {
        /**
         * Changes with isFromUser false are ignored. Example: min 200 and max 600 show "￥200" and
         * "￥600" and set max_price to "400.0"; dragging max to 1000 shows "不限" and clears
         * max_price.
         */
        @Override
        public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
            if (isFromUser) {
                seekbar.setLeftProgressDescription(df.format(min));
                if (max >= 1000f) {
                    seekbar.setRightProgressDescription("不限");
                    max_price = "";
                } else {
                    seekbar.setRightProgressDescription(df.format(max));
                    max_price = String.valueOf(max - min);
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

    //选择是否开启收藏功能
    private class checkLoveShopListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Stores "1" or empty in loveShop and switches the box between the highlighted and the
         * normal text color and background.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    /**
     * Shared by the four activity boxes: orange text when checked, the tab text color when not.
     */
    private void setCheckColor(boolean isChecked, CheckBox checkBox) {
        if (isChecked) {
            checkBox.setTextColor(getResources().getColor(R.color.app_orange));
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.home_tab_text_color));
        }
    }

    /**
     * Each of the four activity boxes gets its own instance. The view id picks which flag to set,
     * "1" when checked and empty when not, and the text color follows the state.
     */
    private class ActivityCouponListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
}
