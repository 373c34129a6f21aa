/*
 * Shows one shop's goods in a two-column grid and lets the user buy a goods or add it to the cart.
 * onCreate reads shopid and shopname from the intent, creates the presenter, which registers
 * itself through setPresenter, and requests the list. onSuccess parses the JSON reply, flattens
 * the goods of all types into one list and installs the adapter with its click handlers. Tapping
 * buy on a goods without specs submits an order at once, and tapping its image stores it in the
 * local cart table. Goods with specs instead fetch their specs, and onGoodSpecSuccess opens a
 * bottom dialog to pick one.
 */
package com.belteno.android.app.mvp.home.distributor.goodsList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.distributor.adapter.AllGoodsAdapter;
import com.belteno.android.app.mvp.home.distributor.dialog.BottomSpecGoodDialog;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackCardGoodsDetail;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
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

public class DistributorGoodsActivity extends BaseActivity<DistributorGoodContract.Presenter> implements DistributorGoodContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.good_list)
    RecyclerView goodList;

    /**
     * Backing list for the adapter, cleared and refilled on each successful list reply, so it
     * holds only the latest reply's goods.
     */
    private List<GoodsVo> allgoodsVos = new ArrayList<>();
    private AllGoodsAdapter allGoodsAdapter;
    /**
     * Shop id from the intent; it is sent as the shopid request parameter and parsed as a long
     * when a cart row is stored or the spec dialog opens, so it must be a numeric string there.
     */
    private String shopid;
    private String shopname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_goods);
        ButterKnife.bind(this);
        shopid = getIntent().getStringExtra("shopid");
        shopname = getIntent().getStringExtra("shopname");
        toolbarTitle.setText(shopname);

        // The constructor calls setPresenter, which assigns mPresenter, so this must run before
        // mPresenter is used on the next line.
        new GoodsPresenter(this);
        // GoodsTask sends these two arguments as the shopid and type parameters, so this asks for
        // type 4 goods of this shop.
        mPresenter.getGoodsList(shopid, "4");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        goodList.setLayoutManager(gridLayoutManager);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        // Two columns with 15 dp gaps converted to pixels; the span count matches the grid layout
        // manager's.
        goodList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 15), true));

    }


    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // Only a reply whose success field is true changes the list; any other reply leaves the
        // screen as it was.
        if(jsonObject.getBoolean("success")){
            allgoodsVos.clear();
            GoodsResultVo goodsResultVo = JSONObject.parseObject(jsonObject.getString("result"), GoodsResultVo.class);
            List<GoodsTypeVo> goodstype = goodsResultVo.getGoodstype();
            // Flatten all goods of every type into one list, tagging each with its type
            for (int i = 0; i < goodstype.size(); i++) {
                for (int j = 0; j < goodstype.get(i).getGoods().size(); j++) {
                    // Each goods gets its group's type id and name copied in, because the flat
                    // list no longer keeps the grouping. With type A holding 2 goods and type B
                    // holding 3, the list holds A's two and then B's three, five in all.
                    goodstype.get(i).getGoods().get(j).setTypeid(goodstype.get(i).getTypeid());
                    goodstype.get(i).getGoods().get(j).setTypename(goodstype.get(i).getTypename());
                }
                allgoodsVos.addAll(goodstype.get(i).getGoods());
            }
            // A new adapter and new listeners are built on every successful reply, replacing any
            // earlier ones.
            allGoodsAdapter = new AllGoodsAdapter(R.layout.item_distributor, allgoodsVos);
            goodList.setAdapter(allGoodsAdapter);
            allGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Cart rows for the tapped goods whose buy count is above zero; only the image
                    // branch reads them.
                    final List<CardGoodsEntity> goodsEntities = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where(CardGoodsEntityDao.Properties.BuyCount.gt(0),CardGoodsEntityDao.Properties.GoodsId.eq(allGoodsAdapter.getData().get(position).getId())).list();
                    switch (view.getId()){
                        case R.id.buy:
                            // An empty spec count means the goods has no specs and can be bought
                            // as a single unit right away; otherwise the specs are fetched and the
                            // choice is made in the dialog.
                            if(TextUtils.isEmpty(allGoodsAdapter.getData().get(position).getSpec_cnt())){
                                List<ShopCartVo> listGoodsbuy = new ArrayList<>();
                                ShopCartVo vo = new ShopCartVo();
                                // The order holds exactly one item with quantity 1; it is
                                // serialized to JSON and handed to Util.onSubmit together with
                                // this shop id.
                                vo.setGoods_num(1);
                                vo.setGoods_id(allGoodsAdapter.getData().get(position).getId());
                                vo.setGoods_name(allGoodsAdapter.getData().get(position).getGoodsName());
                                listGoodsbuy.add(vo);
                                GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                                goodsCollectionVo.setShopid(shopid);
                                goodsCollectionVo.setGoodslist(listGoodsbuy);
                                goodsCollectionVo.setGoods_type("6");
                                Log.e("response",JSON.toJSONString(goodsCollectionVo));
                                Util.onSubmit(DistributorGoodsActivity.this,JSON.toJSONString(goodsCollectionVo),"");
                            }else {

                                // The tapped GoodsVo goes along with the request so that
                                // onGoodSpecSuccess can pass it to the dialog.
                                mPresenter.getGoodSpec(String.valueOf(allGoodsAdapter.getData().get(position).getId()),allGoodsAdapter.getData().get(position));
                            }

                            break;
                        case R.id.image:
                            if(TextUtils.isEmpty(allGoodsAdapter.getData().get(position).getSpec_cnt())){
                                CardGoodsEntity entity = new CardGoodsEntity();
                                // The loop keeps the count from the last row it checks: one more
                                // than that row's stored count when its goods id matches the
                                // tapped item, otherwise 1. With no rows the count is 1, and a
                                // stored count of 2 gives 3.
                                if(goodsEntities.size() > 0){
                                    for (int i = 0;i<goodsEntities.size();i++){
                                        if(goodsEntities.get(i).getGoodsId() == allGoodsAdapter.getData().get(position).getId()){
                                            entity.setBuyCount(goodsEntities.get(i).getBuyCount() + 1);
                                        }else {
                                            entity.setBuyCount(1);
                                        }
                                    }
                                }else {entity.setBuyCount(1);}

                                // The row id is the goods id, so insertOrReplace overwrites this
                                // goods's existing row instead of adding a second one.
                                entity.setId((long) allGoodsAdapter.getData().get(position).getId());
                                entity.setRank_price(allGoodsAdapter.getData().get(position).getPrice());
                                entity.setRank_price_dis_plusmember(allGoodsAdapter.getData().get(position).getDis_plusmember());
                                entity.setRank_price_dis_member(allGoodsAdapter.getData().get(position).getDis_member());
                                entity.setRank_img(allGoodsAdapter.getData().get(position).getImg());
                                entity.setDescribe(allGoodsAdapter.getData().get(position).getDescribe());
                                entity.setGoodsName(allGoodsAdapter.getData().get(position).getGoodsName());
                                entity.setGoodsId(allGoodsAdapter.getData().get(position).getId());
                                entity.setShopId(Long.valueOf(shopid));
                                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(entity);
                                ToastUtils.show("加入购物车成功");
                                // Redraws every item after the cart table has changed.
                                allGoodsAdapter.notifyDataSetChanged();
                                            }else {

                                mPresenter.getGoodSpec(String.valueOf(allGoodsAdapter.getData().get(position).getId()),allGoodsAdapter.getData().get(position));
                            }

                            break;
                        default:
                            break;
                    }
                }
            });

            allGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the item itself, outside its child views, opens the detail screen
                    // with the title shown and the goods id passed as a string.
                    Intent intent = new Intent(DistributorGoodsActivity.this,BlackCardGoodsDetail.class);
                    intent.putExtra("isShowTitle",true);
                    intent.putExtra("goodsid",String.valueOf(allGoodsAdapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void onGoodSpecSuccess(String result, GoodsVo detailRecommendVo) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            // The result field is parsed as a JSON array of specs and copied into a new ArrayList.
            // The dialog gets that list, the tapped goods and the shop id as a long.
            List<SpecVo> specVos = JSONArray.parseArray(jsonObject.getString("result"), SpecVo.class);
            ArrayList<SpecVo> specVos1 = new ArrayList<>();
            specVos1.addAll(specVos);
            BottomSpecGoodDialog bottomAddedDialog = BottomSpecGoodDialog.newInstance(specVos1, detailRecommendVo,Long.parseLong(shopid));
            bottomAddedDialog.show(getSupportFragmentManager());
        }
    }


    @Override
    public void onError() {
        ToastUtils.show("网络不给力");
    }

    @Override
    public void setPresenter(@NonNull DistributorGoodContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so mPresenter is never set to null here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);

    }
    @BusReceiver
    public void onMainThread(String msg) {
        if(allGoodsAdapter!=null){
            allGoodsAdapter.notifyDataSetChanged();
        }
    }
}
