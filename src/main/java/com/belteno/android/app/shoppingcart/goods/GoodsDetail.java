/*
 * Reads the goods list, start page, shop id and type from the launching intent. It builds one
 * pager page per goods item and keeps a cart bar in step with rows in the local database. Cart
 * rows are read fresh by loadList on every refresh, sheet open and submit, so the database is the
 * state shared with the goods pages. Every change is also posted on the Bus. The toolbar fades in
 * as a hosted page reports its scroll, and once it is opaque it shows the current item's name.
 * Submitting turns the rows into JSON for GoodsListPresenter, and onSubmitSuccess either opens
 * order confirmation or reports the returned status.
 */
package com.belteno.android.app.shoppingcart.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.belteno.android.app.shoppingcart.CommodityEntity;
import com.belteno.android.app.shoppingcart.GoodsListContract;
import com.belteno.android.app.shoppingcart.GoodsListPresenter;
import com.belteno.android.app.shoppingcart.adapter.BottomSheetAdapter;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the goods of one category ("goodsList"), one GoodsDetailFragment each, starting at
 * "goodsid_position". The bottom bar shows this shop's cart (rows of "shopid" and "type"), opens it
 * as a sheet and submits it like ShoppingCartActivity.
 */
public class GoodsDetail extends BaseActivity<GoodsListContract.Presenter> implements GoodsListContract.View, CallBackValue {

    ImageView imgCart;
    TextView tvCount;
    RelativeLayout showSheet;
    TextView tvCost;
    TextView tvSubmit;
    LinearLayout bottom;
    ViewPager viewpager;
    TextView toolbarTitle;
    ToolbarLine toolbar;
    BottomSheetLayout bottomsheetLayout;

    /**
     * Never null after onCreate. It sets the page count and supplies the toolbar titles.
     */
    private List<GoodsVo> goodsList;
    /**
     * Is -1 when the intent lacks "shopid". loadList compares it against the database as a string.
     */
    private int shopid;
    private String type;
    private NumberFormat nf;
    /**
     * Inflated on the first open and reused after that. rvSelected is the list inside it.
     */
    private View bottomSheet;
    private RecyclerView rvSelected;
    /**
     * The last value passed to showTitle, reapplied when the page changes.
     */
    private boolean titleShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // A missing extra becomes an empty list, so the pager shows no pages and showTitle falls
        // back to an empty title.
        goodsList = (List<GoodsVo>) getIntent().getSerializableExtra("goodsList");
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        final int goodsidPosition = getIntent().getIntExtra("goodsid_position", 0);
        // "position" defaults to goodsid_position, so without it the pages number from 0.
        final int position = getIntent().getIntExtra("position", goodsidPosition);
        shopid = getIntent().getIntExtra("shopid", -1);
        type = getIntent().getStringExtra("type");
        // Uses the device locale's currency format, capped at two decimals.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // The constructor calls setPresenter on this activity, which fills mPresenter. That must
        // happen before any submit click.
        new GoodsListPresenter(this);

        // FragmentStatePagerAdapter builds pages on demand and may destroy pages that are off
        // screen, keeping only their saved state.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                GoodsDetailFragment fragment = new GoodsDetailFragment();
                Bundle args = new Bundle();
                args.putInt("goodsid", goodsList.get(i).getId());
                // Shifts each page's "position" by the offset between the two extras. For example,
                // with goodsid_position 3 and position 10, page 0 gets 7 and page 3 gets 10.
                args.putInt("position", position - goodsidPosition + i);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return goodsList.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Reapplies the current shown state, so a visible title switches to the new page's
                // name.
                showTitle(titleShown);
            }
        });
        viewpager.setCurrentItem(goodsidPosition);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCart();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows may have changed while another screen was on top, so the bar is rebuilt from the
        // database.
        refreshBottomCart();
    }

    public void onViewClicked() {
        showBottomSheet();
    }

    @Override
    public void sendScrollview(int scrollY, int height) {
        // The alpha follows scrollY / height * 255, truncated. For example, scrollY 100 and height
        // 400 give 63. A height of 0 never divides, because scrollY is either at most 0 or not
        // below 0.
        if (scrollY <= 0) {
            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            showTitle(false);
        } else if (scrollY < height) {
            toolbar.setBackgroundColor(Color.argb((int) ((float) scrollY / height * 255), 255, 255, 255));
            showTitle(false);
        } else {
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            showTitle(true);
        }
    }

    private void showTitle(boolean shown) {
        titleShown = shown;
        int current = viewpager.getCurrentItem();
        // The size check keeps an empty goodsList from being indexed.
        if (shown && current < goodsList.size()) {
            toolbarTitle.setText(goodsList.get(current).getGoodsName());
        } else {
            toolbarTitle.setText("");
        }
    }

    /**
     * Rows of this shop and type that still hold a positive count or spec number.
     */
    private List<CommodityEntity> loadList() {
        // The two where conditions are ANDed, and whereOr adds one bracketed OR of them. That
        // gives shop AND type AND (count > 0 OR spec number > 0).
        return DBHelper.getInstance().getCommodity().queryBuilder()
                .where(CommodityEntityDao.Properties.ShopId.eq(String.valueOf(shopid)), CommodityEntityDao.Properties.Type.eq(type))
                .whereOr(CommodityEntityDao.Properties.Count.gt(0), CommodityEntityDao.Properties.Specification_num.gt(0))
                .list();
    }

    /**
     * Sums the quantity and the price after discount over all loaded rows. It then sets the submit
     * button, the total text and the count badge.
     */
    @Override
    public void refreshBottomCart() {
        List<CommodityEntity> dbList = loadList();
        int count = 0;
        double money = 0;
        for (CommodityEntity entity : dbList) {
            int quantity;
            double price;
            double disMember;
            double disPlusmember;
            // A spec id of 0 means the row's base count and prices apply. Any other value uses the
            // spec fields.
            if (entity.getSpecification_id() == 0) {
                quantity = entity.getCount();
                price = entity.getPrice();
                disMember = entity.getDis_member();
                disPlusmember = entity.getDis_plusmember();
            } else {
                quantity = entity.getSpecification_num();
                price = entity.getSpecification_price();
                disMember = entity.getSpecification_dis_member();
                disPlusmember = entity.getSpecification_dis_plusmember();
            }
            // A level of -1 pays the full price, 0 subtracts the member discount, and 1 subtracts
            // the plus discount. For example, a count of 2 at price 10.0 with a member discount of
            // 1.5 at level 0 adds 17.0. Any other level adds nothing to money.
            switch (VipPlus.getUserPlus()) {
                case -1:
                    money += quantity * price;
                    break;
                case 0:
                    money += quantity * (price - disMember);
                    break;
                case 1:
                    money += quantity * (price - disPlusmember);
                    break;
            }
            // The count grows by the quantity whatever the level.
            count += quantity;
        }
        // The button state depends on whether rows exist, while the cost text below depends on the
        // total.
        if (dbList.isEmpty()) {
            tvSubmit.setBackgroundResource(R.color.shop_cart_color);
            tvSubmit.setText("选择商品");
        } else {
            tvSubmit.setBackgroundResource(R.color.appMainColor);
            tvSubmit.setText("结算");
        }
        if (money == 0) {
            tvCost.setText("购物车空空如也~");
            tvCost.setTextColor(getResources().getColor(R.color.goods_text_color));
        } else {
            tvCost.setText("共:" + nf.format(money));
            tvCost.setTextColor(Color.RED);
        }
        tvCount.setText(String.valueOf(count));
        // The badge is hidden when nothing is counted.
        tvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    private View createBottomSheetView() {
        // The decor view only supplies layout parameters. It is not attached, because
        // bottomsheetLayout shows the view later.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) view.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        view.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row the current query matches in one transaction. Rows of other
                // shops or types stay.
                DBHelper.getInstance().getCommodity().deleteInTx(loadList());
                // A blank entity is posted rather than each deleted row.
                Bus.getDefault().post(new CommodityEntity());
                refreshBottomCart();
                bottomsheetLayout.dismissSheet();
            }
        });
        return view;
    }

    /**
     * Toggles the cart sheet; an empty cart does not open it. Each +/- writes the row (deleting it
     * at zero) and posts it on the bus so the goods pages update their counts.
     */
    private void showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        // A second click while the sheet is open closes it instead of reopening it.
        if (bottomsheetLayout.isSheetShowing()) {
            bottomsheetLayout.dismissSheet();
            return;
        }
        final List<CommodityEntity> datas = loadList();
        if (datas.isEmpty()) {
            return;
        }
        // Each open builds a new adapter over a fresh query, so the sheet never shows counts from
        // an earlier open.
        final BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter(R.layout.item_bottom_sheet, datas);
        rvSelected.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int change;
                if (view.getId() == R.id.tvAdd) {
                    change = 1;
                } else if (view.getId() == R.id.tvMinus) {
                    change = -1;
                } else {
                    return;
                }
                // datas is the adapter's own list, so removing from it keeps the rows and the
                // positions aligned.
                CommodityEntity entity = datas.get(position);
                int quantity;
                if (entity.getSpecification_id() == 0) {
                    quantity = entity.getCount() + change;
                    entity.setCount(quantity);
                } else {
                    quantity = entity.getSpecification_num() + change;
                    entity.setSpecification_num(quantity);
                }
                // Pressing minus at 1 gives 0, which deletes the row and drops it from the sheet.
                // Plus and any higher count update the row instead.
                if (quantity <= 0) {
                    DBHelper.getInstance().getCommodity().deleteByKey(entity.getId());
                    datas.remove(position);
                } else {
                    DBHelper.getInstance().getCommodity().updateInTx(entity);
                }
                bottomSheetAdapter.notifyDataSetChanged();
                // The entity is posted after the change, even when its quantity has reached 0 and
                // the row is gone.
                Bus.getDefault().post(entity);
                refreshBottomCart();
                // The sheet closes once its last row is removed.
                if (datas.isEmpty()) {
                    bottomsheetLayout.dismissSheet();
                }
            }
        });
        bottomsheetLayout.showWithSheetView(bottomSheet);
    }

    private void submitCart() {
        List<CommodityEntity> datas = loadList();
        if (datas.isEmpty()) {
            ToastUtils.show("您还未选择商品");
            return;
        }
        List<ShopCartVo> shopCartVos = new ArrayList<>();
        for (CommodityEntity entity : datas) {
            ShopCartVo shopCartVo = new ShopCartVo();
            // A spec id above 0 sends the spec count. Otherwise the base count is sent.
            if (entity.getSpecification_id() > 0) {
                shopCartVo.setGoods_num(entity.getSpecification_num());
            } else {
                shopCartVo.setGoods_num(entity.getCount());
            }
            shopCartVo.setGoods_id((int) entity.getGoodsid());
            shopCartVo.setSpec_id((int) entity.getSpecification_id());
            shopCartVo.setGoods_name(entity.getGoodsName());
            shopCartVos.add(shopCartVo);
        }
        GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
        goodsCollectionVo.setShopid(String.valueOf(shopid));
        goodsCollectionVo.setGoodslist(shopCartVos);
        goodsCollectionVo.setGoods_type(type);
        // The JSON string is sent as the "goodslist" form value by GoodsListTask, and the reply
        // arrives in onSubmitSuccess.
        mPresenter.submitCart(JSON.toJSONString(goodsCollectionVo));
    }

    @Override
    public void setPresenter(@NonNull GoodsListContract.Presenter presenter) {
        // checkNotNull throws on null, so mPresenter is never left unset by this call.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onSubmitSuccess(String data) {
        // On success the parsed object travels as the Parcelable "previewVo", together with this
        // screen's type.
        PreviewCartVo previewCartVo = JSON.parseObject(data, PreviewCartVo.class);
        if (previewCartVo.isSuccess()) {
            Intent intent = new Intent(this, FoodOrderConfirmationActivity.class);
            intent.putExtra("type", type);
            Bundle bundle = new Bundle();
            bundle.putParcelable("previewVo", previewCartVo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // The reply is parsed again as a generic object to read "status" as a string. Any
            // status other than the three handled ones, including a missing one, opens the login
            // screen.
            String status = JSON.parseObject(data).getString("status");
            if (TextUtils.equals(status, "168")) {
                ToastUtils.show("商家休息中");
            } else if (TextUtils.equals(status, "568")) {
                ToastUtils.show("体检类套餐，单个订单只能购买一个套餐");
            } else if (TextUtils.equals(status, "185")) {
                ToastUtils.show("类型指定错误");
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void onError() {
    }
}
