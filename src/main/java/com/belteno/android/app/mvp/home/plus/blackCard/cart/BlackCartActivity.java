/*
 * Keeps the adapter list, the database rows and the footer in step: each change, whether a delete,
 * select all or a row event from the bus, is written to the database first and then refreshTotal
 * redraws the total, the select-all box and the empty view. The list is read from the database in
 * onCreate and again in every onResume, so rows changed while the screen was hidden are read again
 * on return. The shop id picks the rows, the money format and the goods type sent at checkout.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.CartAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cart of the shop stored under "shop_id": the CardGoodsEntity rows with a count above zero.
 * Ticked rows make the total and are checked out through Util.onSubmit.
 */
public class BlackCartActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.shopping_cart)
    RecyclerView shoppingCart;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.select_all)
    CheckBox selectAll;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * Must be a decimal number: Long.valueOf in onCreate throws NumberFormatException for null or
     * other text.
     */
    private String shopid;
    private CartAdapter cartAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_cart);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "购物车");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        shopid = Util.getSharedPreferences(this, "shop_id");
        shoppingCart.setLayoutManager(new LinearLayoutManager(this));
        // onResume runs right after onCreate and replaces this first list, so the initial query is
        // done twice.
        cartAdapter = new CartAdapter(loadCart(), Long.valueOf(shopid));
        shoppingCart.setAdapter(cartAdapter);
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // The row leaves the database by its id before it leaves the adapter list, and
                    // refreshTotal then works on the shorter list.
                    DBHelper.getInstance().getBlackCardGoods().deleteByKey(cartAdapter.getData().get(position).getId());
                    cartAdapter.getData().remove(position);
                    cartAdapter.notifyDataSetChanged();
                    refreshTotal();
                }
            }
        });
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's state after the click goes to every row and is saved, so the ticks
                // survive the reload in onResume; refreshTotal then sets the box again from the
                // rows.
                boolean checked = selectAll.isChecked();
                for (CardGoodsEntity entity : cartAdapter.getData()) {
                    entity.setIsChecked(checked);
                    DBHelper.getInstance().getBlackCardGoods().insertOrReplace(entity);
                }
                cartAdapter.notifyDataSetChanged();
                refreshTotal();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCart();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshTotal must follow, because the footer is computed only from the adapter's current
        // data.
        cartAdapter.setNewData(loadCart());
        refreshTotal();
    }

    private List<CardGoodsEntity> loadCart() {
        // Only this shop's rows with BuyCount above 0; a row whose count reaches 0 drops out of
        // the list on the next load.
        return DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                .where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.ShopId.eq(shopid))
                .list();
    }

    /**
     * A row's tick or count changed in the adapter; the row is stored and the total redone.
     */
    @BusReceiver
    public void onMainThread(CardGoodsEntity entity) {
        // Stored before the total is redone, so the change survives the reload in onResume.
        DBHelper.getInstance().getBlackCardGoods().insertOrReplace(entity);
        refreshTotal();
    }

    private double unitPrice(CardGoodsEntity entity) {
        // Level 0 subtracts the member discount, 1 the plus-member discount, any other level pays
        // the full rank price; e.g. rank_price 100 with rank_price_dis_member 15 gives 85 at level
        // 0.
        switch (VipPlus.getUserPlus()) {
            case 0:
                return entity.getRank_price() - entity.getRank_price_dis_member();
            case 1:
                return entity.getRank_price() - entity.getRank_price_dis_plusmember();
            default:
                return entity.getRank_price();
        }
    }

    private void refreshTotal() {
        List<CardGoodsEntity> datas = cartAdapter.getData();
        boolean none = datas.isEmpty();
        // Exactly one of the empty text and the footer is visible.
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        // Sums unit price times count over ticked rows only; e.g. 85 x 2 plus 40 x 1 gives 210.
        double total = 0;
        // The select-all box ends ticked only for a non-empty list with no unticked row.
        boolean allChecked = !none;
        for (CardGoodsEntity entity : datas) {
            if (entity.getIsChecked()) {
                total += unitPrice(entity) * entity.getBuyCount();
            } else {
                allChecked = false;
            }
        }
        selectAll.setChecked(allChecked);
        if (TextUtils.equals(shopid, "998")) {
            money.setText(Util.decimalFormat(total));
        } else {
            money.setText(Util.decimalFormatMoney(total));
        }
    }

    private void submitCart() {
        List<ShopCartVo> goodslist = new ArrayList<>();
        for (CardGoodsEntity entity : cartAdapter.getData()) {
            // Unticked rows are left out of the order.
            if (!entity.getIsChecked()) {
                continue;
            }
            ShopCartVo shopCartVo = new ShopCartVo();
            shopCartVo.setGoods_num(entity.getBuyCount());
            shopCartVo.setGoods_id((int) entity.getGoodsId());
            // A spec id is sent only for rows with a non-empty rank-one name, and it reuses the
            // row's own database id.
            if (!TextUtils.isEmpty(entity.getRankOneName())) {
                shopCartVo.setSpec_id(entity.getId().intValue());
            }
            shopCartVo.setGoods_name(entity.getGoodsName());
            goodslist.add(shopCartVo);
        }
        // With nothing ticked a toast is shown and nothing is submitted.
        if (goodslist.isEmpty()) {
            ToastUtils.show("请选择商品");
            return;
        }
        GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
        goodsCollectionVo.setShopid(shopid);
        goodsCollectionVo.setGoodslist(goodslist);
        if (TextUtils.equals(shopid, "998")) {
            goodsCollectionVo.setGoods_type("7");
        } else if (TextUtils.equals(shopid, "999")) {
            goodsCollectionVo.setGoods_type("6");
        } else {
            goodsCollectionVo.setGoods_type("4");
        }
        // fastjson builds the JSON from the GoodsCollectionVo getters; only shop 999 passes "d" as
        // the third argument.
        Util.onSubmit(this, JSON.toJSONString(goodsCollectionVo), TextUtils.equals(shopid, "999") ? "d" : "");
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
