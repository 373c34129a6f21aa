/*
 * Shows a bottom sheet where the user picks a product spec in up to two levels, sees the price for
 * their member tier, and then either buys at once or saves the choice to the local cart table.
 * newInstance packs the spec list, the product and the shop id into arguments, and bindView reads
 * them back. bindView wires two grid lists whose click handlers keep the shared selection fields
 * (positions, names, ids, prices, image path and sold-out flag) in step, and each handler calls
 * getMoney to redraw the price. The buy and add-to-cart handlers read those same fields. They use
 * second-level values when the current first-level entry has sub-specs, and first-level values
 * otherwise.
 */
package com.belteno.android.app.mvp.home.distributor.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberButton;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.BlackCardGoodsAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class BottomSpecDialog extends BottomDialog {

    /**
     * Each entry is a first-level spec, and its getSpecs() list holds the second-level specs for
     * it; that list may be empty, and the code checks its size everywhere before indexing it.
     */
    private ArrayList<SpecVo> datas;
    private ShopDetailRecommendVo goodsDetailVo;
    /**
     * Sold-out marker of the current selection; both the buy and add-to-cart handlers show a toast
     * and stop when it equals "1".
     */
    private String flag;
    //规格1，2选中的position
    private int sPosition = 0, mPosition = 0;
    /**
     * Names shown after "已选择:"; rankTwoName is empty when the chosen first-level entry has no
     * sub-specs, so the text then holds only the first name.
     */
    private String rankOneName = "", rankTwoName = "";
    /**
     * Whichever of these ids applies to the current selection becomes the spec id sent on purchase
     * and the id stored in the cart table.
     */
    private Long rankOneId, rankTwoId;
    private ImageView rankImg;
    private ImageView dismiss;
    private TextView rank_two_title;
    private TextView rank_title;
    private TextView chooseRank;
    /**
     * Relative image paths; every display call prefixes them with the fixed mall host before
     * loading.
     */
    private String rankOneImgUrl = "", rankTwoImgUrl = "";
    private BlackCardGoodsAdapter specTwoAdapter;
    private RadiusTextView black_card_status;
    private TextView amount;
    private TextView money;
    private RecyclerView rankOneList;
    private RecyclerView rankTwoList;
    private NumberButton numberButton;
    private TextView addCart;
    private TextView buy;
    private long shopid;
    /**
     * Base price of each level; the discount fields below are amounts that getMoney subtracts from
     * it, not finished prices.
     */
    private double rankOnePrice;
    private double rankTwoPrice;
    private double rankOneDismember, rankOneDisPlusmember, rankTwoDismember, rankTwoDisPlusmember;


    /**
     * The keys "specVo", "goodsDetailVo" and "shopid" must match the ones bindView reads. Keeping
     * the values in fragment arguments lets Android hand them back when it recreates the dialog.
     */
    public static BottomSpecDialog newInstance(ArrayList<SpecVo> spec, ShopDetailRecommendVo goodsDetailVo
            , long shopid) {
        BottomSpecDialog fragment = new BottomSpecDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("specVo", spec);
        bundle.putParcelable("goodsDetailVo", goodsDetailVo);
        bundle.putLong("shopid", shopid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_bottom;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        rankImg = (ImageView) v.findViewById(R.id.rank_img);
        rank_two_title = (TextView) v.findViewById(R.id.rank_two_title);
        rank_title = (TextView) v.findViewById(R.id.rank_title);
        chooseRank = (TextView) v.findViewById(R.id.choose_rank);
        amount = (TextView) v.findViewById(R.id.amount);
        black_card_status = (RadiusTextView) v.findViewById(R.id.black_card_status);
        money = (TextView) v.findViewById(R.id.money);
        rankOneList = (RecyclerView) v.findViewById(R.id.rank_one_list);
        rankTwoList = (RecyclerView) v.findViewById(R.id.rank_two_list);
        dismiss = v.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSpecDialog.this.dismiss();
            }
        });
        numberButton = v.findViewById(R.id.number_button);
        addCart = v.findViewById(R.id.add_cart);
        buy = v.findViewById(R.id.buy);

        // The spec list must hold at least one entry, because the setup below reads index 0
        // without checking.
        datas = getArguments().getParcelableArrayList("specVo");
        goodsDetailVo = getArguments().getParcelable("goodsDetailVo");
        shopid = getArguments().getLong("shopid");

        rankOneList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rankTwoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        //初始化规格1
        BlackCardGoodsAdapter specOneAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, datas);
        rankOneList.setAdapter(specOneAdapter);
        //获取规格一的初始化数据
        rankOneName = datas.get(mPosition).getName();//规格一的name
        rankOneImgUrl = datas.get(mPosition).getImg();//默认规格一的img
        rankOnePrice = datas.get(mPosition).getPrice();//默认规格一的价格
        rankOneDismember = datas.get(mPosition).getDis_member();//默认规格一的普通会员价格
        rankOneDisPlusmember = datas.get(mPosition).getDis_plusmember();//默认规格一的plus会员价
        rankOneId = datas.get(mPosition).getId();//默认规格一的id
        //规格一的点击事件
        specOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new first-level pick resets the second-level choice to index 0, since the old
                // index may not exist in the new entry's sub-spec list.
                mPosition = position;
                sPosition = 0;
                rankOneImgUrl = datas.get(mPosition).getImg();//规格一的img
                rankOneId = datas.get(mPosition).getId();//规格一的id
                //获取规格一中的价格
                rankOnePrice = datas.get(mPosition).getPrice();
                //获取规格一中的普通会员价格
                rankOneDismember = datas.get(mPosition).getDis_member();
                //获取规格一中的plus会员价格
                rankOneDisPlusmember = datas.get(mPosition).getDis_plusmember();
                specOneAdapter.setmPosition(mPosition);//更新一遍adpter
                flag = datas.get(mPosition).getFlag();

                specOneAdapter.notifyDataSetChanged();//重新刷新
                rankOneName = datas.get(mPosition).getName();//获取规格名称
                // Falls back to an empty name when the new entry has no sub-specs, so no stale
                // second-level name stays in the label.
                rankTwoName = datas.get(mPosition).getSpecs().size() > 0 ? datas.get(mPosition).getSpecs().get(sPosition).getName() : "";
                chooseRank.setText("已选择:" + rankOneName + rankTwoName);//显示

                //存在规格2
                if (datas.get(mPosition).getSpecs().size() > 0) {
                    // This reads the new first-level entry at sPosition, which this click resets
                    // to the first second-level spec.
                    flag = datas.get(mPosition).getSpecs().get(sPosition).getFlag();//规格的flag
                    rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();//规格的img
                    rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();//规格的价格
                    rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();//默认规格的普通会员价格
                    rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();//默认规格的plus会员价
                    rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();//规格的id
                    // With sub-specs present, the price shown follows the second-level spec. For
                    // example, price 100 and member discount 10 show 90 to a tier-0 user.
                    getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);
                    GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);//显示图片
                    // specTwoAdapter is created when the dialog opens, so the second list is
                    // refilled here with the new first-level entry's specs.
                    if (specTwoAdapter != null) {
                        specTwoAdapter.setmPosition(sPosition);
                        // Swaps the second grid's data for the new entry's sub-specs, with the
                        // highlight already moved to index 0 to match sPosition.
                        specTwoAdapter.setNewData(datas.get(mPosition).getSpecs());
                        specOneAdapter.notifyDataSetChanged();//重新刷新
                    }
                    // Shows the second row and its title again, because an earlier pick of an
                    // entry without sub-specs may have hidden them.
                    rankTwoList.setVisibility(View.VISIBLE);
                    rank_title.setText("规格一");
                    rank_two_title.setVisibility(View.VISIBLE);
                    rank_two_title.setText("规格二");
                } else {
                    //当前的规格下面没有规格2的情况下
                    rank_two_title.setVisibility(View.GONE);
                    // Without sub-specs, the page collapses to a single spec row, and the price
                    // comes from the first-level values.
                    rankTwoList.setVisibility(View.GONE);
                    rank_title.setText("规格");
                    getMoney(rankOnePrice, rankOneDismember, rankOneDisPlusmember);
                }
            }
        });


        // The starting layout follows the first spec. If it has second-level specs, the image,
        // price, id and flag all come from its first second-level spec; otherwise they come from
        // the first-level spec itself.
        //规格二的集合(默认显示规格一下的第一个规格)
        specTwoAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, datas.get(mPosition).getSpecs());
        // This adapter is created after the first-level listener is set, so that listener reads it
        // through the field and checks it for null.
        rankTwoList.setAdapter(specTwoAdapter);
        specTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the second-level fields change here; mPosition stays, so every value is
                // read from the currently chosen first-level entry's sub-spec list.
                sPosition = position;
                specTwoAdapter.setmPosition(sPosition);//刷新规格二下的选中
                specTwoAdapter.notifyDataSetChanged();//重新刷新
                rankTwoName = datas.get(mPosition).getSpecs().get(sPosition).getName();//规格的Name
                rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();//规格的Img
                rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();//默认规格普通会员的价格
                rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();//默认规格plus会员的价格


                chooseRank.setText("已选择:" + rankOneName + rankTwoName);
                rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();//规格的price
                getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);
                rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();//规格的id
                GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);

            }
        });
        // Runs once when the dialog opens, with both positions at 0.
        if (datas.get(mPosition).getSpecs().size() > 0) {
            rank_title.setText("规格一");
            rank_two_title.setVisibility(View.VISIBLE);
            rank_two_title.setText("规格二");
            flag = datas.get(mPosition).getSpecs().get(sPosition).getFlag();//默认规格的flag
            rankTwoName = datas.get(mPosition).getSpecs().get(sPosition).getName();
            rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();
            rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();//默认规格的价格
            rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();//默认规格的id
            rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();//默认规格的普通会员价格
            rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();//默认规格的plus会员价
            GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);
            getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);
        } else {
            rank_two_title.setVisibility(View.GONE);
            rank_title.setText("规格");
            flag = datas.get(mPosition).getFlag();
            GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankOneImgUrl, rankImg);
            getMoney(rankOnePrice, rankOneDismember, rankOneDisPlusmember);
        }


        chooseRank.setText("已选择:" + rankOneName + rankTwoName);

        //直接购买
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否售完
                if (flag.equals("1")) {
                    ToastUtils.show("当前规格已售完");
                } else {
                    // Builds a one-item order from the quantity on the number button, the product
                    // id and name, and the spec id of the level that applies.
                    List<ShopCartVo> result = new ArrayList<>();
                    ShopCartVo shopCartVo = new ShopCartVo();
                    //购买的数量
                    shopCartVo.setGoods_num(numberButton.getNumber());
                    // 商品id
                    shopCartVo.setGoods_id(goodsDetailVo.getId());
                    //商品的名称
                    shopCartVo.setGoods_name(goodsDetailVo.getGoods_name());
                    //选中规格的id
                    shopCartVo.setSpec_id(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoId.intValue() : rankOneId.intValue());
                    result.add(shopCartVo);
                    GoodsCollectionVo vo = new GoodsCollectionVo();
                    vo.setShopid(String.valueOf(shopid));
                    vo.setGoodslist(result);
                    // Shop id 998 is sent with goods type "7" and every other shop with "4";
                    // getMoney switches its price layout on the same id.
                    if (shopid == 998L) {
                        vo.setGoods_type("7");
                    } else {
                        vo.setGoods_type("4");
                    }
                    // The logged JSON is the same string that is passed to Util.onSubmit.
                    Log.e("response", JSON.toJSONString(vo));
                    Util.onSubmit(getActivity(), JSON.toJSONString(vo), "");
                    BottomSpecDialog.this.dismiss();
                }
            }
        });

        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存至数据库中 放入商品的id 名称、图片(根据选中规格2判断的) 名称、关于普通会员和plus会员的价格
                CardGoodsEntity info = new CardGoodsEntity();
                List<CardGoodsEntity> results;
                //存在规格2(规格2重复时相加)
                if (datas.get(mPosition).getSpecs().size() > 0) {
                    // Looks up stored cart rows whose id equals the chosen second-level id, so
                    // that adding the same spec again adds to its count.
                    results = DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                            .where(CardGoodsEntityDao.Properties.Id.eq(rankTwoId)).list();
                    if (results.size() > 0) {
                        // Each row in the loop overwrites the count. With one matching row, the
                        // result is the stored count plus the new quantity: 2 already saved and 3
                        // chosen gives 5.
                        for (int i = 0; i < results.size(); i++) {
                            if (results.get(i).getId().equals(rankTwoId)) {
                                Log.e("number", results.get(i).getBuyCount() + numberButton.getNumber() + "");
                                info.setBuyCount(results.get(i).getBuyCount() + numberButton.getNumber());
                            } else {
                                info.setBuyCount(numberButton.getNumber());
                            }
                        }
                    } else {
                        // No stored row for this spec, so the count is just the quantity now
                        // chosen.
                        info.setBuyCount(numberButton.getNumber());
                    }
                } else {
                    //不存在规格2的情况(规格1重复时相加)
                    results = DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                            .where(CardGoodsEntityDao.Properties.Id.eq(rankOneId)).list();
                    if (results.size() > 0) {
                        for (int i = 0; i < results.size(); i++) {
                            if (results.get(i).getId().equals(rankOneId)) {
                                Log.e("number", results.get(i).getBuyCount() + numberButton.getNumber() + "");
                                info.setBuyCount(results.get(i).getBuyCount() + numberButton.getNumber());
                            } else {
                                info.setBuyCount(numberButton.getNumber());
                            }
                        }
                    } else {
                        info.setBuyCount(numberButton.getNumber());
                    }
                }
                // The sold-out check comes after the count lookup, so a sold-out spec still
                // queries the table but writes nothing to it.
                if (flag.equals("1")) {
                    ToastUtils.show("当前规格已售完");
                } else {
                    //存在规格2时取规格2的数据,否则取规格1的
                    info.setId(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoId : rankOneId);
                    info.setRank_price(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoPrice : rankOnePrice);
                    info.setRank_img(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoImgUrl : rankOneImgUrl);
                    info.setDescribe(goodsDetailVo.getDescribe());
                    info.setGoodsName(goodsDetailVo.getGoods_name());
                    info.setGoodsId(goodsDetailVo.getId());
                    info.setRankOneName(rankOneName);
                    info.setRankTwoName(rankTwoName);
                    info.setShopId(shopid);
                    info.setRank_price_dis_member(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoDismember : rankOneDismember);
                    info.setRank_price_dis_plusmember(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoDisPlusmember : rankOneDisPlusmember);
                    // Saves the entry, including the summed count, through the DAO's
                    // insertOrReplace.
                    DBHelper.getInstance().getBlackCardGoods().insertOrReplace(info);
                    // Posts the same "已选择:" text that chooseRank shows on the default bus, then
                    // closes the dialog.
                    Bus.getDefault().post("已选择:" + rankOneName + rankTwoName);
                    BottomSpecDialog.this.dismiss();
                }
            }
        });
    }

    //根据会员等级计算并显示价格
    private void getMoney(double rankTwoPrice, double rankTwoDismember, double rankTwoDisPlusmember) {
        double money = 0;
        switch (VipPlus.getUserPlus()) {
            case -1:
                money = rankTwoPrice;
                break;
            case 0:
                money = rankTwoPrice - rankTwoDismember;
                break;
            case 1:
                money = rankTwoPrice - rankTwoDisPlusmember;
                break;
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
        // For shop 998, the original price is shown struck through after "原价:", and the payable
        // price gets the pay icon.
        if (shopid == 998) {
            black_card_status.setVisibility(View.VISIBLE);
            Spans spans = Spans.builder()
                    .text("原价:")
                    .text(Util.decimalFormatMoney(rankTwoPrice))
                    .deleteLine()
                    .build();
            amount.setText(spans);
            // This branch formats the payable amount with decimalFormat, while the other branch
            // uses decimalFormatMoney.
            this.money.setText(Util.decimalFormat(money));
            this.money.setCompoundDrawables(drawable, null, null, null);//将图片放置到哪一个位置
        } else {
            Drawable drawableAmount = getResources().getDrawable(R.mipmap.ic_amount_black_card);
            drawableAmount.setBounds(0, 0, drawableAmount.getMinimumWidth(), drawableAmount.getMinimumHeight());// 设置边界
            // Other shops show the base price as plain text, then the payable price with the
            // amount icon.
            amount.setVisibility(View.VISIBLE);
            amount.setText(Util.decimalFormatMoney(rankTwoPrice));
            this.money.setText(Util.decimalFormatMoney(money));
            this.money.setCompoundDrawables(drawableAmount, null, null, null);//将图片放置到哪一个位置
        }

    }
}
