/*
 * Shows the goods chosen for black-card registration, totals their price and lets the user submit
 * them as an order once the total reaches 2000. Both onResume and the bus handler onMainThread
 * read the local card-goods table for rows with BuyCount above 0 under shop id "999". They fill
 * the RecyclerView adapter and set the label, text, background and clickability of money_value
 * from those rows. The submit listener queries the table again when it is clicked, so it sends the
 * rows present at click time rather than the rows shown when it was attached. Tapping the mall
 * image opens BlackHomeMall.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.R;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackHomeMall;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.BlackCardRegisterGoodsAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends BaseFragment{

    @BindView(R.id.init_mall)
    ImageView initMall;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.choose_data)
    TextView chooseData;
    @BindView(R.id.money_value)
    TextView money_value;
    Unbinder unbinder;
    /**
     * Currency formatter created in initView and used by onResume and onMainThread for the total,
     * so initView must run before either of them.
     */
    private NumberFormat numberFormat;
    private BlackCardRegisterGoodsAdapter adapter;
    /**
     * Inflated layout kept between calls of initView, so a later call reuses the same view tree
     * instead of inflating a new one.
     */
    private View rootView;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is only inflated on the first call; later calls bind ButterKnife again to the
        // cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_black_card_shopping, container, false);
        }
        // Binding must happen before any bound view below is touched; the returned Unbinder is
        // kept in the unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        // Stores shop id "999" in shared preferences, the same id every query in this class
        // filters on.
        Util.saveSharedPreferences(getActivity(),"shop_id","999");
        // The currency format follows the device's default locale, so symbol and grouping vary;
        // with at most two fraction digits, 1234.567 is shown as the locale's form of 1,234.57.
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        goodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BlackHomeMall.class);
                intent.putExtra("registerCart",true);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored value is cast to Integer and unboxed, so it must be saved as an Integer; a
        // missing entry would throw on unboxing. A value of 1 selects the first branch below,
        // anything else the second.
        int type=(Integer) Hawk.get("vip_plus_info");
        // Only rows with a positive BuyCount and shop id "999" count as chosen goods; an empty
        // result takes the else branch that shows the empty state.
        List<CardGoodsEntity> list =   DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
        if (list.size() > 0) {
            chooseData.setText("已选商品");
            noData.setVisibility(View.GONE);
            // The adapter is created here when at least one row exists; onMainThread creates it
            // if it is still unset.
            adapter = new BlackCardRegisterGoodsAdapter(R.layout.item_card_goods, list);
            goodsList.setAdapter(adapter);
            // Each row adds (rank_price - rank_price_dis_member) * BuyCount; for example
            // rank_price 1200, rank_price_dis_member 200 and BuyCount 2 add 2000.
            double price = 0;
            for (int i = 0; i < list.size(); i++) {
                price += (list.get(i).getRank_price()-list.get(i).getRank_price_dis_member()) * list.get(i).getBuyCount();
            }
            if(type==1){
                // The check is strict, so a total of exactly 2000 enables submitting while 1999.99
                // keeps the button disabled with the "not reached" text.
                if (price < 2000) {
                    money_value.setClickable(false);
                    money_value.setText(numberFormat.format(price)+"\t\t选购金额未满");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
                } else {
                    money_value.setClickable(true);
                    money_value.setText(numberFormat.format(price)+"\t\t提交订单");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn_submit);
                    // The listener is attached only on this path; it builds the order from the
                    // table at click time, not from the list computed above.
                    money_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Each chosen row becomes one ShopCartVo carrying its count, goods
                                // id, name and, when present, a spec id.
                                List<ShopCartVo> goodsinfolist = new ArrayList<>();
                                List<CardGoodsEntity> list = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
                                for (int i = 0; i < list.size(); i++) {
                                    ShopCartVo shopCartVo = new ShopCartVo();
                                    shopCartVo.setGoods_num(list.get(i).getBuyCount());
                                    // The long goods id is narrowed to int, which keeps only its
                                    // low 32 bits.
                                    shopCartVo.setGoods_id((int) list.get(i).getGoodsId());
                                    // A spec id is set only when the row has a non-empty first
                                    // rank name; the row's own database id is then unboxed and
                                    // narrowed to int for it.
                                    if (!TextUtils.isEmpty(list.get(i).getRankOneName())) {
                                        shopCartVo.setSpec_id((int) (long) list.get(i).getId());
                                    }
                                    shopCartVo.setGoods_name(list.get(i).getGoodsName());
                                    goodsinfolist.add(shopCartVo);
                                }
                                // The cart list is wrapped with shop id "999" and goods type "6",
                                // then serialized with fastjson for the submit call.
                                GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                                goodsCollectionVo.setShopid(String.valueOf("999"));
                                goodsCollectionVo.setGoodslist(goodsinfolist);
                                goodsCollectionVo.setGoods_type("6");
                                Log.e("response", JSON.toJSONString(goodsCollectionVo));
                                // The same JSON string is logged at error level under the tag
                                // "response" and then passed with the flag "f" to
                                // Util.onRegBlackCardSubmit.
                                Util.onRegBlackCardSubmit(getActivity(), JSON.toJSONString(goodsCollectionVo),"f");
                        }
                    });
                }
            }else {
                // Applies the same 2000 threshold, texts, backgrounds and submit listener as the
                // type == 1 branch.
                if (price < 2000) {
                    money_value.setClickable(false);
                    money_value.setText(numberFormat.format(price)+"\t\t选购金额未满");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
                } else {
                    money_value.setClickable(true);
                    money_value.setText(numberFormat.format(price)+"\t\t提交订单");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn_submit);
                    money_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<ShopCartVo> goodsinfolist = new ArrayList<>();
                            List<CardGoodsEntity> list = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
                            for (int i = 0; i < list.size(); i++) {
                                ShopCartVo shopCartVo = new ShopCartVo();
                                shopCartVo.setGoods_num(list.get(i).getBuyCount());
                                shopCartVo.setGoods_id((int) list.get(i).getGoodsId());
                                if (!TextUtils.isEmpty(list.get(i).getRankOneName())) {
                                    shopCartVo.setSpec_id((int) (long) list.get(i).getId());
                                }
                                shopCartVo.setGoods_name(list.get(i).getGoodsName());
                                goodsinfolist.add(shopCartVo);
                            }
                            GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                            goodsCollectionVo.setShopid(String.valueOf("999"));
                            goodsCollectionVo.setGoodslist(goodsinfolist);
                            goodsCollectionVo.setGoods_type("6");
                            Log.e("response", JSON.toJSONString(goodsCollectionVo));
                            Util.onRegBlackCardSubmit(getActivity(), JSON.toJSONString(goodsCollectionVo),"f");
                        }
                    });
                }
            }
        } else {
            // With no chosen goods, money_value is disabled, shows the prompt text instead of a
            // price, and the no-data view becomes visible.
            chooseData.setText("您还未选择商品");
            money_value.setClickable(false);
            money_value.setText("您还未选择商品");
            money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
            noData.setVisibility(View.VISIBLE);
            // The adapter is null if no rows were ever shown; otherwise it receives the empty list
            // so stale rows disappear.
            if (adapter != null) {
                adapter.setNewData(list);
            }
        }
    }

    /**
     * Runs when a CardGoodsEntity event is delivered; the event argument is not read, the state is
     * rebuilt from the database query instead.
     */
    @BusReceiver
    public void onMainThread(CardGoodsEntity cardGoodsEntity) {
        // Same Integer requirement on the stored value as in onResume.
        int type=(Integer) Hawk.get("vip_plus_info");
        List<CardGoodsEntity> list =   DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
        // If onResume found no rows, the adapter is still null here and is created now.
        if (adapter == null) {
            adapter = new BlackCardRegisterGoodsAdapter(R.layout.item_card_goods, list);
            goodsList.setAdapter(adapter);
        } else {
            // Reusing the adapter replaces its data in place instead of attaching a new adapter to
            // the list.
            adapter.setNewData(list);
        }
        // Same per-row formula as onResume; an empty list leaves the total at 0.
        double price = 0;
        for (int i = 0; i < list.size(); i++) {
            price += (list.get(i).getRank_price()-list.get(i).getRank_price_dis_member()) * list.get(i).getBuyCount();
        }
        // This check runs after the adapter update, so an emptied selection both clears the rows
        // and shows the empty state.
        if (list.size() == 0) {
            chooseData.setText("您还未选择商品");
            money_value.setClickable(false);
            money_value.setText("您还未选择商品");
            money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
            noData.setVisibility(View.VISIBLE);
        } else {
            if(type==1){
                // As in onResume, a total below 2000 keeps submitting disabled and exactly 2000
                // enables it.
                if (price < 2000) {
                    money_value.setClickable(false);
                    money_value.setText(numberFormat.format(price)+"选购金额未满");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
                } else {
                    money_value.setClickable(true);
                    money_value.setText(numberFormat.format(price)+"\t\t提交订单");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn_submit);
                    money_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                List<ShopCartVo> goodsinfolist = new ArrayList<>();

                                // This rebuild filters on BuyCount > 0 and ShopId "999", as
                                // elsewhere in this class.
                                List<CardGoodsEntity> list = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
                                for (int i = 0; i < list.size(); i++) {
                                    ShopCartVo shopCartVo = new ShopCartVo();
                                    shopCartVo.setGoods_num(list.get(i).getBuyCount());
                                    shopCartVo.setGoods_id((int) list.get(i).getGoodsId());
                                    if (!TextUtils.isEmpty(list.get(i).getRankOneName())) {
                                        shopCartVo.setSpec_id((int) (long) list.get(i).getId());
                                    }
                                    shopCartVo.setGoods_name(list.get(i).getGoodsName());
                                    goodsinfolist.add(shopCartVo);
                                }
                                GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                                goodsCollectionVo.setShopid(String.valueOf("999"));
                                goodsCollectionVo.setGoodslist(goodsinfolist);
                                goodsCollectionVo.setGoods_type("6");
                                Log.e("response", JSON.toJSONString(goodsCollectionVo));
                                Util.onRegBlackCardSubmit(getActivity(), JSON.toJSONString(goodsCollectionVo),"f");

                        }
                    });
                }
            }else {
                // Same threshold and listener as the type == 1 branch above.
                if (price < 2000) {
                    money_value.setClickable(false);
                    money_value.setText(numberFormat.format(price)+"选购金额未满");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn);
                } else {
                    money_value.setClickable(true);
                    money_value.setText(numberFormat.format(price)+"\t\t提交订单");
                    money_value.setBackgroundResource(R.mipmap.bg_shopping_mall_btn_submit);
                    money_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<ShopCartVo> goodsinfolist = new ArrayList<>();
                            // The query filters on BuyCount > 0 and ShopId "999", the same as in
                            // the type == 1 branch.
                            List<CardGoodsEntity> list = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.ShopId.eq("999")).list();
                            for (int i = 0; i < list.size(); i++) {
                                ShopCartVo shopCartVo = new ShopCartVo();
                                shopCartVo.setGoods_num(list.get(i).getBuyCount());
                                shopCartVo.setGoods_id((int) list.get(i).getGoodsId());
                                if (!TextUtils.isEmpty(list.get(i).getRankOneName())) {
                                    shopCartVo.setSpec_id((int) (long) list.get(i).getId());
                                }
                                shopCartVo.setGoods_name(list.get(i).getGoodsName());
                                goodsinfolist.add(shopCartVo);
                            }
                            GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                            goodsCollectionVo.setShopid(String.valueOf("999"));
                            goodsCollectionVo.setGoodslist(goodsinfolist);
                            goodsCollectionVo.setGoods_type("6");
                            Log.e("response", JSON.toJSONString(goodsCollectionVo));
                            Util.onRegBlackCardSubmit(getActivity(), JSON.toJSONString(goodsCollectionVo),"f");
                        }
                    });

                }
            }
        }

    }
}
