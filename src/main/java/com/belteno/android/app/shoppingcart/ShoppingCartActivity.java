/*
 * Shows one shop's goods as a category list on the left and a sticky-headed goods list on the
 * right, and keeps the cart as CommodityEntity rows in a local database, keyed by goods id for
 * plain goods and by spec id for spec goods. onSuccess flattens the loaded categories into
 * allgoodsVos and wires both adapters and the scroll sync. Plus and minus taps, the spec dialog
 * and the bottom sheet write rows; undateCountWithMoney then recomputes badge and total from the
 * rows, and upDateSpec copies row quantities back onto list items. Submit turns rows into order
 * lines, and onSubmitSuccess opens confirmation or shows a status message.
 */
package com.belteno.android.app.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CommodityEntityDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.shoppingcart.adapter.BottomSheetAdapter;
import com.belteno.android.app.shoppingcart.adapter.GoodsAdapter;
import com.belteno.android.app.shoppingcart.adapter.TypeLeftAdapter;
import com.belteno.android.app.shoppingcart.dialog.SpecifictionDialog;
import com.belteno.android.app.shoppingcart.goods.GoodsDetail;
import com.belteno.android.app.shoppingcart.spec.SpecificationsContract;
import com.belteno.android.app.shoppingcart.spec.SpecificationsPresenter;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.shoppingcart.vo.GoodsResultVo;
import com.belteno.android.app.shoppingcart.vo.GoodsTypeVo;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.MyDivider;
import com.belteno.android.app.util.VipPlus;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sflin.csstextview.DensityUtil;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import sing.sticky.StickyRecyclerHeadersDecoration;

/**
 * Acts as the goods-list view: goods-list results arrive in onSuccess and cart submission results
 * in onSubmitSuccess, both requested through mPresenter.
 */
public class ShoppingCartActivity extends BaseActivity<GoodsListContract.Presenter> implements GoodsListContract.View {

    /**
     * Layout manager of the right-hand goods list; the scroll listener asks it for the first
     * visible position to pick the highlighted category on the left.
     */
    private TopLayoutManager topLayoutManager;
    /**
     * Target position and flag recorded by smoothMoveToPosition when the requested item lies below
     * the last attached child.
     */
    private int mToPosition;
    private boolean mShouldScroll = false;
    private int mIndex = 0;
    private GoodsAdapter goodsAdapter;//展示的商品叙述详情
    private TypeLeftAdapter leftAdapter;
    /**
     * Every goods item of every category in response order; goodsAdapter positions index straight
     * into this list, so it is cleared and refilled together with a new adapter on each successful
     * load.
     */
    private List<GoodsVo> allgoodsVos = new ArrayList();
    /**
     * Categories from the last successful load; positions in the left list index into this list.
     */
    private List<GoodsTypeVo> goodsTypes;
    private Handler mHanlder;

    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;//展示的商品种类数据
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.itemListView)
    RecyclerView itemListView;
    @BindView(R.id.bottomsheetLayout)
    BottomSheetLayout bottomsheetLayout;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    /**
     * Shop id from the launching intent, -1 when absent; turned into a string for every cart
     * query.
     */
    private int shopid;
    private BottomSheetAdapter bottomSheetAdapter;

    /**
     * Inflated on first use of the bottom sheet and reused afterwards.
     */
    private View bottomSheet;
    private SpecifictionDialog dialog;
    private SpecificationsPresenter specificationsPresenter;
    /**
     * Last cart query result; undateCountWithMoney fills it with the type-filtered non-empty rows
     * while upDateSpec fills it with every row of the shop, so its content depends on which ran
     * last.
     */
    private List<CommodityEntity> dbList;
    private NumberFormat nf;
    /**
     * Business type from the intent; it picks the title, filters cart rows, enables the
     * one-package rule for "8" and is sent with the order.
     */
    private String type;
    /**
     * Bottom-sheet list, assigned only in createBottomSheetView, so showBottomSheet creates the
     * sheet before touching it.
     */
    private RecyclerView rvSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);

        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbar.setBackgroundResource(R.color.white);
        mHanlder = new Handler(getMainLooper());
        shopid = getIntent().getIntExtra("shopid", -1);
        type = getIntent().getStringExtra("type");
        // Currency format of the default locale, capped at two fraction digits, used for the total
        // in undateCountWithMoney.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // Totals are drawn from the database before the goods list arrives; this works with
        // goodsAdapter still null only because allgoodsVos is empty, so the reset loop in
        // undateCountWithMoney never reaches the adapter.
        dbList = loadList(String.valueOf(shopid));
        undateCountWithMoney();
        //改变toolbar上的名称
        switch (type) {
            case "0":
                toolbarTitle.setText("点餐");
                break;
            case "3":
                toolbarTitle.setText("购物");
                break;
            case "4":
                toolbarTitle.setText("定制");
                break;
            case "8":
                toolbarTitle.setText("体检");
                break;
        }


        // The adapters are only built in onSuccess, so the setup below installs just layout
        // managers and dividers.
        new GoodsListPresenter(this);
        mPresenter.getGoodsList(shopid, type);
        topLayoutManager = new TopLayoutManager(this);
        itemListView.setLayoutManager(topLayoutManager);
        itemListView.addItemDecoration(new DividerDecoration(getApplication()));

        typeRecyclerView.setLayoutManager (new LinearLayoutManager(this));
        typeRecyclerView.addItemDecoration(new MyDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.search_color)));


    }

    @Override
    public void setPresenter(@NonNull GoodsListContract.Presenter presenter) {
        // checkNotNull throws on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String NetResult) {
        // A false "success" flag leaves the current lists, adapters and listeners as they were.
        JSONObject jsonObject = JSONObject.parseObject(NetResult);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            // Clearing first keeps a repeated load from duplicating the goods.
            allgoodsVos.clear();
            GoodsResultVo resultVo = JSONObject.parseObject(jsonObject.getString("result"), GoodsResultVo.class);
            goodsTypes = resultVo.getGoodstype();
            //给每个商品写入所属种类,并汇总到右边列表的数据中
            for (int i = 0; i < goodsTypes.size(); i++) {
                for (int j = 0; j < goodsTypes.get(i).getGoods().size(); j++) {
                    goodsTypes.get(i).getGoods().get(j).setTypeid(goodsTypes.get(i).getTypeid());
                    goodsTypes.get(i).getGoods().get(j).setTypename(goodsTypes.get(i).getTypename());
                }
                // Appending per category keeps each category's goods contiguous: categories A (a1,
                // a2) and B (b1) give a1, a2, b1 with typeids A, A, B, which the sticky headers,
                // getSelectedGroupPosition and the scroll sync depend on.
                allgoodsVos.addAll(goodsTypes.get(i).getGoods());
            }
            goodsAdapter = new GoodsAdapter(this, R.layout.item_layout_goods, allgoodsVos);
            itemListView.setAdapter(goodsAdapter);
            // Runs after the adapter exists so quantities already stored in the database appear on
            // the freshly built items.
            upDateSpec();
            //右侧列表的种类标题吸顶
            StickyRecyclerHeadersDecoration Decoration = new StickyRecyclerHeadersDecoration(goodsAdapter);
            itemListView.addItemDecoration(Decoration);



            leftAdapter = new TypeLeftAdapter(R.layout.item_left_type, goodsTypes);
            typeRecyclerView.setAdapter(leftAdapter);


            // Opens the detail screen with only the tapped item's category list plus its index
            // inside that list; tapping b1 at position 2 of a1, a2, b1 sends goodsList [b1],
            // goodsid_position 0 and position 2.
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //商品详情的activity界面
                    Intent intent = new Intent(ShoppingCartActivity.this, GoodsDetail.class);
                    Bundle bundle = new Bundle();
                    for (int i = 0; i < goodsTypes.size(); i++) {
                        if (allgoodsVos.get(position).getTypeid() == goodsTypes.get(i).getTypeid()) {
                            bundle.putSerializable("goodsList", (Serializable) goodsTypes.get(i).getGoods());
                            for (int j = 0; j < goodsTypes.get(i).getGoods().size(); j++) {
                                if (allgoodsVos.get(position).getId() == goodsTypes.get(i).getGoods().get(j).getId()) {
                                    intent.putExtra("goodsid_position", j);
                                }
                            }
                        }
                    }
                    intent.putExtras(bundle);
                    intent.putExtra("shopid", shopid);
                    intent.putExtra("position", position);
                    intent.putExtra("type", type);
                    ShoppingCartActivity.this.startActivity(intent);
                }
            });



            // Handles plus and minus on a list item; plain goods are changed here directly, while
            // goods with a spec count go through the spec dialog or the bottom sheet because each
            // spec is its own cart row.
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int count;
                    GoodsVo goodsVo = allgoodsVos.get(position);
                    count = goodsVo.getCount();
                    switch (view.getId()) {
                        case R.id.tvMinus:
                            //多规格减号事件
                            if (TextUtils.isEmpty(goodsVo.getSpec_cnt())) {
                                --count;
                                goodsVo.setCount(count);
                                // A plain item's row is keyed by its goods id (see insertDb), so
                                // reaching zero or below deletes that key; otherwise the row is
                                // rewritten with the new count.
                                if (count <= 0) {
                                    DBHelper.getInstance().getCommodity().deleteByKey((long) allgoodsVos.get(position).getId());
                                } else {
                                    insertDb(goodsVo, null, position);
                                }
                            } else {
                                // Several spec rows may exist for one item, so the list cannot
                                // tell which one to decrement and opens the bottom sheet instead.
                                ToastUtils.show("当前商品为多规格商品,请到购物车中删除");
                                showBottomSheet();
                            }

                            undateCountWithMoney();
                            break;
                        case R.id.tvAdd://多规格加号事件(加号和单规格加号效果一致)
                            // For type "8" any non-empty row for this shop and type blocks a
                            // further add, whichever item it belongs to.
                            if (type.equals("8") && loadList(String.valueOf(shopid)).size() > 0) {
                                ToastUtils.show("体检类套餐,每个订单只能够买一套餐");
                                return;
                            }
                            if (TextUtils.isEmpty(goodsVo.getSpec_cnt())) {
                                ++count;
                                goodsVo.setCount(count);
                                insertDb(goodsVo, null, position);
                                // The fly-to-cart animation starts from the tapped plus button.
                                addCartAnimal(view);
                                undateCountWithMoney();
                            } else {
                                // Spec goods are added only after the user picks a spec in the
                                // dialog built by getSpec.
                                getSpec(position, allgoodsVos.get(position), view);
                            }
                            break;
                    }
                    //带payload只局部刷新当前item
                    goodsAdapter.notifyItemChanged(position, "ffffff");
                }
            });



            // Highlights the tapped category and scrolls the goods list to that category's first
            // item.
            leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    leftAdapter.setSelection(position);
                    leftAdapter.notifyDataSetChanged();
                    // getSelectedGroupPosition gives the index of the first goods with the
                    // category's typeid, or 0 when the category has no goods.
                    smoothMoveToPosition(itemListView, getSelectedGroupPosition(allgoodsVos, goodsTypes.get(position).getTypeid()));
                    goodsAdapter.notifyDataSetChanged();
                }
            });

            // Registered only after a successful load because the listener reads allgoodsVos,
            // goodsTypes and leftAdapter.
            itemListView.addOnScrollListener(listener);
        }

    }

    /**
     * 右边列表滑动的时候左边RecyclerView也随之切换
     */
    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first visible goods item decides the highlighted category, so scrolling from a2
            // to b1 moves the highlight from A to B.
            int firstVisibleItemPosition = topLayoutManager.findFirstVisibleItemPosition();
            GoodsVo goods = allgoodsVos.get(firstVisibleItemPosition);
            leftAdapter.setSelection(getSelectedLeftPosition(goodsTypes, goods.getTypeid()));
            leftAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Linear search for the first index whose typeid matches; with typeids A, A, B a lookup of B
     * returns 2, and an unknown id falls back to 0.
     */
    public int getSelectedGroupPosition(List<GoodsVo> goodsInfoList, int typeid) {
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (typeid == goodsInfoList.get(i).getTypeid()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search over categories, mapping a typeid to its row in the left list, 0 when none
     * matches.
     */
    public int getSelectedLeftPosition(List<GoodsTypeVo> goodsInfoList, int typeid) {
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (typeid == goodsInfoList.get(i).getTypeid()) {
                return i;
            }
        }
        return 0;
    }


    /**
     * RecyclerView 移动到当前位置，
     *
     * @param recyclerView
     * @param n            要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int n) {
        // firstItem and lastItem are the layout positions of the first and last attached children,
        // that is, the visible window.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem) {
            // 移动到顶端
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Inside the window the target child is scrolled up by its own top offset so it lands
            // at the top edge; with firstItem 10 and n 13 this uses child 3.
            int index = n - firstItem;
            if (index >= 0 && index < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(index).getTop();
                recyclerView.scrollBy(0, top);
            }
        } else {
            // 移动到最底部
            recyclerView.scrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }




    //加号的动画
    private void addCartAnimal(View view) {
        /*** 第一步  开始 ***/
        int[] start_location = new int[2];
        view.getLocationInWindow(start_location);// 获取点击view的起始坐标
        // Only the window coordinates of the tapped view are needed to start the flight.
        playAnimation(start_location);
        /*** 第一步  结束 ***/
    }

    public void playAnimation(final int[] start_location) {
        // A new image is created for each tap, so several can be in flight at once.
        final ImageView buyImg = new ImageView(this);
        buyImg.setImageResource(R.mipmap.button_add);
        setAnim(buyImg, start_location);

    }


    private void setAnim(final View v, int[] start_location) {
        // The view must be inside containerLayout before the animation starts; when it ends the
        // view is only hidden with GONE.
        addViewToAnimLayout(containerLayout, v, start_location);
        Animation set = createAnim(start_location[0], start_location[1]);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
        v.startAnimation(set);
    }

    /**
     * Places the view in the container from window coordinates: y is shifted by the container's
     * own window top while x is used as is, so a tap at window y 900 over a container at y 200
     * puts the view at y 700.
     */
    private void addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        int[] loc = new int[2];
        vg.getLocationInWindow(loc);
        view.setX(x);
        view.setY(y - loc[1]);
        vg.addView(view);
    }


    /**
     * Builds a flight from the start point to imgCart's window position: linear horizontal and
     * accelerating vertical movement give a curved drop while opacity falls to half over 500 ms.
     * From (100, 900) to a cart at (40, 1700) the deltas are -60 and 800.
     */
    private Animation createAnim(int startX, int startY) {
        int[] end_location = new int[2];
        imgCart.getLocationInWindow(end_location);
        // The cart icon bounces as soon as the flight is built, not when it lands.
        setAnimal(imgCart);
        AnimationSet set = new AnimationSet(false);
        Animation translationX = new TranslateAnimation(0, end_location[0] - startX, 0, 0);
        translationX.setInterpolator(new LinearInterpolator());
        Animation translationY = new TranslateAnimation(0, 0, 0, end_location[1] - startY);
        translationY.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        set.addAnimation(translationX);
        set.addAnimation(translationY);
        set.addAnimation(alphaAnimation);
        //动画的执行时间
        set.setDuration(500);
        return set;
    }

    /**
     * Scales the cart icon through 0.75, 1.3, 1.0, 1.2 and back to 1.0 on both axes over 800 ms.
     */
    private void setAnimal(View image) {
        AnimatorSet set = new AnimatorSet();

        @SuppressLint("ObjectAnimatorBinding") ObjectAnimator scaleX = ObjectAnimator.ofFloat(image, "scaleX", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        @SuppressLint("ObjectAnimatorBinding")
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(image, "scaleY", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        set.playTogether(scaleX, scaleY);
        set.setDuration(800);
        set.start();

    }


    /**
     * Writes one cart row with insertOrReplace, so a row with the same key is overwritten. Plain
     * goods use the goods id as key and carry the quantity in count; spec goods use the spec id as
     * key and carry it in specification_num without setting count, which is why loadList accepts
     * either field being positive.
     */
    private void insertDb(GoodsVo vo, Object spec_Vo, int position) {
        CommodityEntity commodityEntity = new CommodityEntity();
        commodityEntity.setGoodsName(vo.getGoodsName());
        commodityEntity.setImg(vo.getImg());
        commodityEntity.setShopId(vo.getShopId());
        commodityEntity.setTypeId(vo.getTypeid());
        commodityEntity.setType(vo.getType());
        commodityEntity.setUnit(vo.getUnit());
        commodityEntity.setUnitid(vo.getUnitid());
        // sort stores the item's current position in the goods list.
        commodityEntity.setSort(position);
        commodityEntity.setDis_member(vo.getDis_member());
        commodityEntity.setDis_plusmember(vo.getDis_plusmember());
        commodityEntity.setPrice(vo.getPrice());
        commodityEntity.setGoodsid(vo.getId());

        if (spec_Vo != null) {
            // spec_Vo is typed Object but is cast to SpecVo; its id becomes both the row key and
            // specification_id.
            SpecVo specVo = (SpecVo) spec_Vo;
            //这里的id为规格id
            commodityEntity.setId(specVo.getId());
            commodityEntity.setSpecification_dis_member(specVo.getDis_member());
            commodityEntity.setSpecification_dis_plusmember(specVo.getDis_plusmember());
            commodityEntity.setSpecification_name(specVo.getName());
            commodityEntity.setSpecification_price(specVo.getPrice());
            commodityEntity.setSpecification_num(specVo.getSpecNum());
            commodityEntity.setSpecification_id(specVo.getId());
        } else {
            // Plain rows get no specification fields here; elsewhere a specification_id of 0 marks
            // a row as plain.
            commodityEntity.setId((long) vo.getId());
            commodityEntity.setCount(vo.getCount());
        }

        DBHelper.getInstance().getCommodity().insertOrReplace(commodityEntity);
    }

    private List<CommodityEntity> loadList(String shopId) {
        // Cart rows for this shop and the current type that hold a positive count or a positive
        // specification_num; the two whereOr conditions cover plain and spec rows.
        List<CommodityEntity> valueList = DBHelper.getInstance().getCommodity().queryBuilder()
                .where(CommodityEntityDao.Properties.ShopId.eq(shopId), CommodityEntityDao.Properties.Type.eq(type))
                .whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0))
                .list();

        return valueList;
    }

    private List<CommodityEntity> loadAllList(String shopId) {
        // Every row of the shop regardless of type or quantity, used by upDateSpec.
        List<CommodityEntity> valueList = DBHelper.getInstance().getCommodity().queryBuilder()
                .where(CommodityEntityDao.Properties.ShopId.eq(shopId))
                .list();

        return valueList;
    }

    /**
     * 更新Count  和 总费用
     */
    private void undateCountWithMoney() {
        int locationCount = 0;
        double money = 0;
        // Badge and total are computed only from database rows, never from the list items' counts.
        dbList = loadList(String.valueOf(shopid));
        // With no qualifying rows every list item is reset to 0 and the submit button shows its
        // inactive text and colour.
        if (dbList.size() <= 0) {
            tvSubmit.setBackgroundResource(R.color.shop_cart_color);
            tvSubmit.setText("选择商品");//这里对界面的数据进行重置(重置的前提是数据库中没有有效的数据)
            tvCount.setVisibility(View.GONE);
            for (int i = 0; i < allgoodsVos.size(); i++) {
                allgoodsVos.get(i).setCount(0);
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            tvSubmit.setText("结算");
            tvSubmit.setBackgroundResource(R.color.appMainColor);
            tvCount.setVisibility(View.VISIBLE);
        }
        // Plain rows add count × price and spec rows add specification_num × spec price, less the
        // member discount chosen by VipPlus: -1 none, 0 dis_member, 1 dis_plusmember; any other
        // level adds nothing to the total but still adds to the count. A plain row at price 10,
        // dis_member 2, count 3 and level 0 adds 24.
        for (int i = 0; i < dbList.size(); i++) {
            if (dbList.get(i).getSpecification_id() == 0) {
                switch (VipPlus.getUserPlus()) {
                    case -1:
                        money += (dbList.get(i).getCount() * (dbList.get(i).getPrice()));
                        break;
                    //普通会员
                    case 0:
                        money += (dbList.get(i).getCount() * (dbList.get(i).getPrice() - dbList.get(i).getDis_member()));
                        break;
                    //vip会员
                    case 1:
                        money += (dbList.get(i).getCount() * (dbList.get(i).getPrice() - dbList.get(i).getDis_plusmember()));
                        break;
                }
                locationCount += dbList.get(i).getCount();
            } else {
                switch (VipPlus.getUserPlus()) {
                    case -1:
                        money += (dbList.get(i).getSpecification_num() * (dbList.get(i).getSpecification_price()));
                        break;
                    //普通会员
                    case 0:
                        money += (dbList.get(i).getSpecification_num() * (dbList.get(i).getSpecification_price() - dbList.get(i).getSpecification_dis_member()));
                        break;
                    //vip会员
                    case 1:
                        money += (dbList.get(i).getSpecification_num() * (dbList.get(i).getSpecification_price() - dbList.get(i).getSpecification_dis_plusmember()));
                        break;
                }
                locationCount += dbList.get(i).getSpecification_num();
            }
        }
        // A zero total shows the empty-cart text even when rows exist, for example when discounts
        // equal the price.
        if (money == 0) {
            tvCost.setText("购物车空空如也~");
            tvCost.setTextSize( DensityUtil.dp2px(this, 5));
            tvCost.setTextColor(getResources().getColor(R.color.search_color));
        } else {
            tvCost.setText("共:" + nf.format(money));
            tvCost.setTextSize( DensityUtil.dp2px(this, 6));
            tvCost.setTextColor(Color.RED);
        }


        // A zero count hides the badge.
        if (locationCount == 0) {
            tvCount.setText("" + locationCount);
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText("" + locationCount);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Quantities live in the database, so they are reread whenever the screen returns to the
        // front.
        undateCountWithMoney();
        // Skipped until the first load has built goodsAdapter and allgoodsVos.
        if (goodsAdapter != null){
            if (allgoodsVos.size() != 0){
                upDateSpec();
            }
        }

    }


    /**
     * Toggles the sheet: an open sheet is dismissed; otherwise a fresh cart query backs a new
     * adapter and the sheet opens only when the query returned rows.
     */
    private void showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        if (bottomsheetLayout.isSheetShowing()) {
            bottomsheetLayout.dismissSheet();
        } else {
            // datas is captured by the listener below and edited in place, so the adapter and the
            // handlers share one list.
            final List<CommodityEntity> datas = loadList(String.valueOf(shopid));
            bottomSheetAdapter = new BottomSheetAdapter(R.layout.item_bottom_sheet, datas);
            rvSelected.setAdapter(bottomSheetAdapter);

            bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CommodityEntity entity = datas.get(position);
                    long goodsId = datas.get(position).getGoodsid();

                    switch (view.getId()) {
                        case R.id.tvAdd:
                            // Plain row: the entity's count goes up and the matching list item
                            // gets the same count.
                            if (entity.getSpecification_id() == 0) {
                                int count = entity.getCount() + 1;
                                entity.setCount(count);
                                for (int i = 0; i < allgoodsVos.size(); i++) {
                                    if (goodsId == allgoodsVos.get(i).getId()) {
                                        allgoodsVos.get(i).setCount(count);
                                    }
                                }
                            } else {
                                // Spec row: after bumping specification_num, the list item's count
                                // becomes the sum over all sheet rows with the same goods id; spec
                                // rows of 2 and 1 for one item become 3 and 1 and the item shows
                                // 4.
                                entity.setSpecification_num(datas.get(position).getSpecification_num() + 1);
                                int count = 0;
                                for (int i = 0; i < allgoodsVos.size(); i++) {
                                    if (goodsId == allgoodsVos.get(i).getId()) {
                                        for (int j = 0; j < datas.size(); j++) {
                                            if (datas.get(j).getGoodsid() == allgoodsVos.get(i).getId()) {
                                                count += datas.get(j).getSpecification_num();
                                                allgoodsVos.get(i).setCount(count);
                                            }
                                        }
                                    }
                                }
                            }

                            break;
                        case R.id.tvMinus:
                            if (entity.getSpecification_id() == 0) {
                                // A plain row at zero or below is deleted by its key and dropped
                                // from datas; the catch closes the sheet when no qualifying rows
                                // are left.
                                int count = entity.getCount() - 1;
                                entity.setCount(count);
                                try {
                                    long goodsid = datas.get(position).getGoodsid();
                                    for (int i = 0; i < allgoodsVos.size(); i++) {
                                        if (goodsid == allgoodsVos.get(i).getId()) {
                                            allgoodsVos.get(i).setCount(count);
                                        }
                                    }
                                    if (count <= 0) {
                                        DBHelper.getInstance().getCommodity().deleteByKey(datas.get(position).getId());
                                        datas.remove(position);
                                    }
                                } catch (Exception e) {
                                    if (bottomsheetLayout.isSheetShowing() && loadList(String.valueOf(shopid)).size() < 1) {
                                        bottomsheetLayout.dismissSheet();
                                    }
                                }
                            } else {
                                // Spec rows are deleted by specification id, which insertDb used
                                // as their key.
                                int specification_num = datas.get(position).getSpecification_num() - 1;
                                entity.setSpecification_num(specification_num);
                                try {
                                    int count = 0;
                                    long goodsid = datas.get(position).getGoodsid();
                                    for (int i = 0; i < allgoodsVos.size(); i++) {
                                        if (goodsid == allgoodsVos.get(i).getId()) {
                                            for (int j = 0; j < datas.size(); j++) {
                                                if (datas.get(j).getGoodsid() == allgoodsVos.get(i).getId()) {
                                                    count += datas.get(j).getSpecification_num();
                                                    allgoodsVos.get(i).setCount(count);
                                                }
                                            }
                                        }
                                    }
                                    if (specification_num <= 0) {
                                        DBHelper.getInstance().getCommodity().deleteByKey(datas.get(position).getSpecification_id());
                                        datas.remove(position);
                                    }
                                } catch (Exception e) {
                                    if (bottomsheetLayout.isSheetShowing() && loadList(String.valueOf(shopid)).size() < 1) {
                                        bottomsheetLayout.dismissSheet();
                                    }
                                }

                            }
                            break;
                    }

                    // Every branch ends here: both adapters redraw, the changed entity is written
                    // with updateInTx and totals are recomputed.
                    bottomSheetAdapter.notifyDataSetChanged();
                    goodsAdapter.notifyDataSetChanged();
                    upDateBottom(entity);
                    undateCountWithMoney();

                }
            });

            // With an empty cart the sheet stays closed.
            if (datas.size() != 0) {
                bottomsheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    private View createBottomSheetView() {
        // The decor view serves only as layout parent; the inflated view is not attached to it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) view.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));

        ((TextView) view.findViewById(R.id.clear)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear removes every qualifying row of this shop and type, recomputes
                        // totals and closes the open sheet once nothing is left.
                        DBHelper.getInstance().getCommodity().deleteInTx(loadList(String.valueOf(shopid)));
                        undateCountWithMoney();
                        if (bottomsheetLayout.isSheetShowing() && loadList(String.valueOf(shopid)).size() < 1) {
                            bottomsheetLayout.dismissSheet();
                        }
                    }
                }
        );

        // Initial adapter; showBottomSheet replaces it with a fresh one each time the sheet opens.
        List<CommodityEntity> datas = loadList(String.valueOf(shopid));
        bottomSheetAdapter = new BottomSheetAdapter(R.layout.item_bottom_sheet, datas);
        rvSelected.setAdapter(bottomSheetAdapter);
        return view;
    }

    private void getSpec(int position, GoodsVo goodsVo, View view) {
        // Fetches the specs of one goods item and opens a SpecifictionDialog; of the anonymous
        // view's callbacks only onSuccess does anything.
        specificationsPresenter = new SpecificationsPresenter(new SpecificationsContract.View() {
            @Override
            public void setPresenter(@NonNull SpecificationsContract.Presenter presenter) {

            }

            @Override
            public void showLoadding() {

            }

            @Override
            public void hiddenLoadding() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // The result array becomes one SpecVo per selectable spec for the dialog.
                    List<SpecVo> specVos = JSONArray.parseArray(jsonObject.getString("result"), SpecVo.class);

                    dialog = new SpecifictionDialog(ShoppingCartActivity.this, new SpecifictionDialog.onDialogClickListener() {
                        @Override
                        public void onAddCart(SpecVo specVo) {
                            addCartAnimal(view);
                            try {
                                // Reads the existing row for the chosen spec and adds one;
                                // greenDAO's load returns null when the spec is not in the cart
                                // yet, so the exception path starts the quantity at 1.
                                CommodityEntity commodityEntity = load(specVo.getId());
                                specVo.setSpecNum(commodityEntity.getSpecification_num() + 1);
                            } catch (Exception e) {
                                specVo.setSpecNum(1);
                            }


                            // After the spec row is written, totals and every list item's count
                            // are recomputed and only the tapped item is redrawn.
                            insertDb(goodsVo, specVo, position);
                            undateCountWithMoney();
                            upDateSpec();
                            goodsAdapter.notifyItemChanged(position, "fffff");
                            dialog.dismiss();
                        }
                    }, specVos, goodsVo.getImg(), goodsVo.getGoodsName());
                }
                // Shows the dialog held in the field if it is not already showing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

            }
        });
        specificationsPresenter.getSpec(goodsVo.getId());
    }

    private CommodityEntity load(long specId) {
        // Looks a row up by primary key, which for spec rows is the spec id.
        return DBHelper.getInstance().getCommodity().load(specId);
    }

    /**
     * 调整当前的Count
     */
    private void upDateSpec() {
        // Rebuilds each list item's count from all rows of the shop: a plain row whose key equals
        // the goods id sets the count, spec rows with that goods id add their specification_num,
        // and items with no row end at 0. Spec rows of 2 and 3 for goods 7 give it 5.
        dbList = loadAllList(String.valueOf(shopid));
        // With no rows at all the counts are left alone; undateCountWithMoney resets them in that
        // case.
        if (dbList.size() > 0) {
            for (GoodsVo goodsVo : allgoodsVos) {
                // 每个商品单独累计其多规格数量; goods with no row go back to 0
                int count = 0;
                goodsVo.setCount(count);
                for (CommodityEntity commodityEntity : dbList) {
                    if (commodityEntity.getSpecification_id() == 0) {
                        if (commodityEntity.getId() == (long) goodsVo.getId()) {
                            goodsVo.setCount(commodityEntity.getCount());
                        }
                    } else {
                        if (commodityEntity.getGoodsid() == (long) goodsVo.getId()) {
                            count += commodityEntity.getSpecification_num();
                            goodsVo.setCount(count);
                        }
                    }

                }
            }

            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新本地数据库
     *
     * @param entity
     */
    private void upDateBottom(CommodityEntity entity) {
        // Writes the entity back inside a transaction; its key decides which row changes.
        DBHelper.getInstance().getCommodity().updateInTx(entity);
    }

    /**
     * show_sheet toggles the cart sheet; tvSubmit sends the cart to the presenter.
     */
    @OnClick({R.id.show_sheet, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_sheet:
                showBottomSheet();
                break;
            case R.id.tvSubmit:
                // Only qualifying rows of this shop and type are sent; an empty cart just shows a
                // toast.
                List<CommodityEntity> datas = loadList(String.valueOf(shopid));
                if (datas.size() == 0) {
                    ToastUtils.show("您还未选择商品");
                } else {
                    //将对象转换为List<ShopCartVo>集合
                    List<ShopCartVo> shopCartVos = new ArrayList<>();
                    // Each row becomes one order line: spec rows send specification_num and their
                    // spec id, plain rows send count with spec id 0; both ids are narrowed to int.
                    for (int i = 0; i < datas.size(); i++) {
                        ShopCartVo shopCartVo = new ShopCartVo();
                        if (datas.get(i).getSpecification_id() > 0) {
                            shopCartVo.setGoods_num(datas.get(i).getSpecification_num());
                        } else {
                            shopCartVo.setGoods_num(datas.get(i).getCount());
                        }
                        shopCartVo.setGoods_id((int) datas.get(i).getGoodsid());
                        shopCartVo.setSpec_id((int) datas.get(i).getSpecification_id());
                        shopCartVo.setGoods_name(datas.get(i).getGoodsName());
                        shopCartVos.add(shopCartVo);
                    }
                    GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                    goodsCollectionVo.setShopid(String.valueOf(shopid));
                    goodsCollectionVo.setGoodslist(shopCartVos);
                    goodsCollectionVo.setGoods_type(type);

                    Log.e("response", JSON.toJSONString(goodsCollectionVo));
                    // The reply is handled in onSubmitSuccess.
                    mPresenter.submitCart(JSON.toJSONString(goodsCollectionVo));
                }
                break;
        }
    }

    /**
     * 提交购物车后的回调
     *
     * @param data
     */
    @Override
    public void onSubmitSuccess(String data) {
        // A successful preview goes as a Parcelable to the confirmation screen along with the
        // type; otherwise the raw status picks a toast, and any status without its own message
        // opens the login screen.
        PreviewCartVo previewCartVo =	JSON.parseObject(data, PreviewCartVo.class);
        boolean success = previewCartVo.isSuccess();
        if (success){
            Intent intent = new Intent(this, FoodOrderConfirmationActivity.class);
            intent.putExtra("type",type);
            Bundle bundle = new Bundle();
            bundle.putParcelable("previewVo", previewCartVo);
            intent.putExtras(bundle);
            this.startActivity(intent);
        }else {
            String status = JSON.parseObject(data).getString("status");
            if (TextUtils.equals(status,"168")){
                ToastUtils.show("商家休息中");
            }else if (TextUtils.equals(status,"568")){
                ToastUtils.show("体检类套餐，单个订单只能购买一个套餐");
            }else if (TextUtils.equals(status,"185")){
                ToastUtils.show("类型指定错误");
            }else {
                startActivity(new Intent(this, LoginActivity.class));
            }

        }
    }

    /**
     * Errors from the list presenter are ignored here.
     */
    @Override
    public void onError() {

    }

}
