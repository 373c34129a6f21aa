/*
 * Runs the exchange mall screen for shop 998: it loads the shop's goods through the presenter,
 * shows them in a two-column grid and keeps a local cart in the database. onSuccess turns the
 * response into grid items and wires their clicks. Goods without specs go straight into the cart
 * table, and goods with specs are fetched through the presenter and picked in a bottom dialog.
 * initDBdata reads the cart rows back to update the badge and to submit the order from the footer.
 * onResume and bus events rerun it so the badge follows cart changes made elsewhere.
 */
package com.belteno.android.app.mvp.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.exchange.adapter.ExchangeGoodsAdapter;
import com.belteno.android.app.mvp.home.distributor.dialog.BottomSpecDialog;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackCardGoodsDetail;
import com.belteno.android.app.mvp.home.plus.blackCard.cart.BlackCartActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.shoppingcart.vo.GoodsResultVo;
import com.belteno.android.app.shoppingcart.vo.GoodsTypeVo;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.util.GridSpacingItemDecoration;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BlackCardExchangeMall extends BaseActivity<ExchangeMallContract.Presenter>
        implements ExchangeMallContract.View{

    /**
     * Flattened goods from every goods type; it is only appended to, in onSuccess.
     */
    private List<GoodsVo> allgoodsVos = new ArrayList<>();
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.shop_detail_footer)

    RadiusTextView shopDetailFooter;

   /**
    * Bound by hand in onCreate, after setContentView and ButterKnife.bind, not through an
    * annotation.
    */
   BGABadgeTextView cartNum;
    /**
     * Stays null until the first successful goods response, hence the null checks before
     * refreshing it.
     */
    private ExchangeGoodsAdapter distributorGoodsAdapter;

    @Override
    public void onError() {
        // Shows a "poor network" toast for any request error.
        ToastUtils.show("网络不给力");
    }

    @Override
    public void setPresenter(@NonNull ExchangeMallContract.Presenter presenter) {
        // The only place mPresenter is assigned; a null presenter is rejected at once instead of
        // failing on first use.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_exchange);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        cartNum = findViewById(R.id.cart_num);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("黑钻兑换商城");
        // mPresenter is used on the next line, so it must already be set by then; setPresenter is
        // where this class assigns it.
        new ExchangeMallPresenter(BlackCardExchangeMall.this);
        mPresenter.getShopDetail("998");
        // Saves the shop id under "shop_id" so other screens can read which shop is active.
        Util.saveSharedPreferences(this, "shop_id", "998");
        GridLayoutManager layoutManager = new GridLayoutManager(BlackCardExchangeMall.this, 2);
        goodList.setLayoutManager(layoutManager);
        goodList.setNestedScrollingEnabled(false);

        // Two columns with 15dp spacing, edges included, to match the GridLayoutManager span
        // count.
        goodList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 15), true));
        cartNum.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        cartNum.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        cartNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlackCardExchangeMall.this, BlackCartActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cart contents may change in the cart screen or the spec dialog, so the badge and footer
        // data are reread each time the screen returns.
        initDBdata();
        if (distributorGoodsAdapter != null) {
            distributorGoodsAdapter.notifyDataSetChanged();
        }
    }

    @BusReceiver
    public void onMainThread(String type) {
        initDBdata();
        if (null != distributorGoodsAdapter) {
            distributorGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jo = JSONObject.parseObject(result);
        Boolean issuccess = jo.getBoolean("success");
        if (issuccess) {
            GoodsResultVo vo = JSONObject.parseObject(jo.getString("result"), GoodsResultVo.class);
            List<GoodsTypeVo> goodstype = vo.getGoodstype();


            // Each goods item is stamped with the id and name of the type it came from before all
            // types are merged into one list.
            for (int i = 0; i < goodstype.size(); i++) {
                for (int j = 0; j < goodstype.get(i).getGoods().size(); j++) {
                    goodstype.get(i).getGoods().get(j).setTypeid(goodstype.get(i).getTypeid());
                    goodstype.get(i).getGoods().get(j).setTypename(goodstype.get(i).getTypename());
                }

                allgoodsVos.addAll(goodstype.get(i).getGoods());

            }

            List<ShopDetailRecommendVo> detailRecommendVos = new ArrayList<>();

            // Copies only the fields the grid and cart need into ShopDetailRecommendVo items, in
            // the same order as allgoodsVos.
            for (int i = 0; i < allgoodsVos.size(); i++) {
                ShopDetailRecommendVo shopDetailRecommendVo = new ShopDetailRecommendVo();
                shopDetailRecommendVo.setGoods_name(allgoodsVos.get(i).getGoodsName());
                shopDetailRecommendVo.setImg(allgoodsVos.get(i).getImg());
                shopDetailRecommendVo.setPrice(allgoodsVos.get(i).getPrice());
                shopDetailRecommendVo.setId(allgoodsVos.get(i).getId());
                shopDetailRecommendVo.setDis_member(allgoodsVos.get(i).getDis_member());
                shopDetailRecommendVo.setDis_plusmember(allgoodsVos.get(i).getDis_plusmember());
                shopDetailRecommendVo.setType(allgoodsVos.get(i).getType());
                shopDetailRecommendVo.setUnit(allgoodsVos.get(i).getUnit());
                detailRecommendVos.add(shopDetailRecommendVo);
            }


            // A new adapter is built on every successful response, so the grid shows the whole
            // list in one step.
            distributorGoodsAdapter = new ExchangeGoodsAdapter(R.layout.item_exchange_goods, detailRecommendVos);
            goodList.setAdapter(distributorGoodsAdapter);
            distributorGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(BlackCardExchangeMall.this, BlackCardGoodsDetail.class);
                    intent.putExtra("isShowTitle", true);
                    // The detail screen receives the goods id as a string under "goodsid".
                    intent.putExtra("goodsid", String.valueOf(distributorGoodsAdapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            });
            distributorGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryBuilder<CardGoodsEntity> builder = DBHelper.getInstance().getBlackCardGoods().queryBuilder();

                    // Cart rows for this goods with a positive count; this query runs for both
                    // child views, though only the image branch uses it.
                    List<CardGoodsEntity> cartEntities = builder.where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.GoodsId.eq(distributorGoodsAdapter.getData().get(position).getId())).list();
                    switch (view.getId()){
                        case  R.id. buy:
                            Intent intent = new Intent(BlackCardExchangeMall.this,BlackCardGoodsDetail.class);
                            intent.putExtra("isShowTitle", true);
                            intent.putExtra("goodsid", String.valueOf(distributorGoodsAdapter.getData().get(position).getId()));
                            startActivity(intent);

                            break;
                        case R.id.image:
                            // No spec count means the goods is added directly; otherwise specs
                            // must be chosen first.
                            if (TextUtils.isEmpty(distributorGoodsAdapter.getData().get(position).getSpec_cnt())) {
                                CardGoodsEntity cartEntity = new CardGoodsEntity();
                                // The rows here all share this goods id, so the new count is the
                                // stored count plus one: a row with 2 becomes 3, and with no row
                                // the count starts at 1.
                                if (cartEntities.size() > 0) {
                                    for (int i = 0; i < cartEntities.size(); i++) {
                                        if (cartEntities.get(i).getGoodsId() == distributorGoodsAdapter.getData().get(position).getId()) {
                                            cartEntity.setBuyCount(cartEntities.get(i).getBuyCount() + 1);
                                        } else {
                                            cartEntity.setBuyCount(1);
                                        }
                                    }
                                } else {
                                    cartEntity.setBuyCount(1);
                                }
                                // The row id is set to the goods id, so insertOrReplace overwrites
                                // the earlier row for the same goods instead of adding a second
                                // one.
                                cartEntity.setId((long) distributorGoodsAdapter.getData().get(position).getId());
                                cartEntity.setRank_price(distributorGoodsAdapter.getData().get(position).getPrice());
                                cartEntity.setRank_price_dis_plusmember(distributorGoodsAdapter.getData().get(position).getDis_plusmember());
                                cartEntity.setRank_price_dis_member(distributorGoodsAdapter.getData().get(position).getDis_member());
                                cartEntity.setRank_img(distributorGoodsAdapter.getData().get(position).getImg());
                                cartEntity.setDescribe(distributorGoodsAdapter.getData().get(position).getDescribe());
                                cartEntity.setGoodsName(distributorGoodsAdapter.getData().get(position).getGoods_name());
                                cartEntity.setGoodsId(distributorGoodsAdapter.getData().get(position).getId());
                                // Every row is tagged with shop 998 so initDBdata finds it with
                                // its shop filter.
                                cartEntity.setShopId(Long.valueOf("998"));
                                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(cartEntity);
                                ToastUtils.show("加入购物车成功");
                                // Refreshes the badge and footer data right away, since onResume
                                // won't run while the screen stays in front.
                                initDBdata();
                                distributorGoodsAdapter.notifyDataSetChanged();
                            } else {
                                // Specs are requested with the goods attached so onGoodSpecSuccess
                                // can hand both to the dialog.
                                mPresenter.getGoodSpec(String.valueOf(distributorGoodsAdapter.getData().get(position).getId()), distributorGoodsAdapter.getData().get(position));
                            }

                            break;
                    }
                }
            });
        }
    }

    private void initDBdata() {

        // Cart rows of shop 998 with a positive count; rows with zero count count as removed.
        List<CardGoodsEntity> datas = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.ShopId.eq("998")).list();
        int typecnt = 0;
        // The badge shows the total of buy counts, not the number of rows: rows of 2 and 3 show
        // "5".
        for (int i = 0; i < datas.size(); i++) {
            typecnt += datas.get(i).getBuyCount();
        }
        if (typecnt==0) {
            cartNum.hiddenBadge();
        } else {
            cartNum.showTextBadge(typecnt + "");
        }
        // The listener is rebound on each call so it captures the latest datas snapshot, not the
        // one from the first call.
        shopDetailFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.size() == 0) {
                    ToastUtils.show("请添加商品到购物车");
                } else {
                    List<ShopCartVo> goodslistVo = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        ShopCartVo shopCartVo = new ShopCartVo();
                        shopCartVo.setGoods_num(datas.get(i).getBuyCount());
                        shopCartVo.setGoods_id((int) datas.get(i).getGoodsId());

                        // Only rows with a first spec name came from a spec choice, and for those
                        // the row id is sent as the spec id.
                        if (!TextUtils.isEmpty(datas.get(i).getRankOneName())) {
                            shopCartVo.setSpec_id(datas.get(i).getId().intValue());
                        }
                        shopCartVo.setGoods_name(datas.get(i).getGoodsName());
                        goodslistVo.add(shopCartVo);
                    }
                    GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                    goodsCollectionVo.setShopid("998");
                    goodsCollectionVo.setGoodslist(goodslistVo);
                    // Goods type "7" and shop "998" are sent with the list, which is serialised to
                    // JSON and passed to Util.onSubmit.
                    goodsCollectionVo.setGoods_type("7");
                    Util.onSubmit(BlackCardExchangeMall.this, JSON.toJSONString(goodsCollectionVo),"");
                }
            }
        });

    }

    @Override
    public void onGoodSpecSuccess(String result, ShopDetailRecommendVo goods) {
        JSONObject jo = JSON.parseObject(result);
        Boolean issuccess = jo.getBoolean("success");
        if (issuccess) {
            // The result is a JSON array of specs, copied into an ArrayList for the dialog
            // factory.
            List<SpecVo> vos = JSONArray.parseArray(jo.getString("result"), SpecVo.class);
            ArrayList<SpecVo> myList = new ArrayList<>();
            myList.addAll(vos);
            // The dialog gets the specs, the tapped goods and shop 998, and is shown with this
            // activity's fragment manager.
            BottomSpecDialog bottomSpecDialog = BottomSpecDialog.newInstance(myList, goods, Long.parseLong("998"));
            bottomSpecDialog.show(getSupportFragmentManager());
        }
    }
}
