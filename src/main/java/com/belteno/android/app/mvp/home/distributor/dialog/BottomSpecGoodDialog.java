/*
 * Shows a bottom sheet where the user picks a first-level spec from a four-column grid and, when
 * that entry has its own sub-specs, a second-level spec from a second grid, then either orders at
 * once or saves the choice to a local database. The spec list, goods object and shop id arrive
 * through the bundle built by newInstance and are read in bindView, which wires every view and
 * listener. The click listeners share the selection indexes and copy the chosen entry's name,
 * image, prices, id and flag into fields; getMoney turns those into the shown price, and the buy
 * and add-to-cart buttons read the same fields. Second-level values are used whenever the current
 * first-level entry has sub-specs.
 */
package com.belteno.android.app.mvp.home.distributor.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class BottomSpecGoodDialog extends BottomDialog {
    private RecyclerView rankOneList;
    private RecyclerView rankTwoList;
    private ImageView dismiss;
    private NumberButton numberButton;
    private TextView addCart;
    private TextView buy;

    /**
     * First-level entries from the arguments; each holds its own list of second-level specs.
     * bindView reads index 0 straight away, so the list must hold at least one entry and each
     * entry's specs must be non-null.
     */
    private ArrayList<SpecVo> datas;
    private GoodsVo goodsDetailVo;
    /**
     * Selected indexes: sPosition into the current entry's specs, mPosition into datas. Both start
     * at 0, so the first entry and its first sub-spec are preselected.
     */
    private int sPosition = 0;
    private int mPosition=0;
    private String rankOneName = "";
    private String rankTwoName = "";
    private String rankOneImgUrl = "";
    private String rankTwoImgUrl = "";
    private long shopid;
    private BlackCardGoodsAdapter specTwoAdapter;

    private ImageView rankImg;
    private TextView rank_two_title;
    private TextView rank_title;
    private TextView chooseRank;
    private TextView money;
    /**
     * Sold-out marker of the current selection. It is set from the first-level entry and then
     * overwritten by the second-level spec when sub-specs exist; both buttons call equals on it,
     * so it must not be null.
     */
    private String flag;

    private NumberFormat numberFormat;

    /**
     * Undiscounted prices; the shown price is derived from these in getMoney.
     */
    private double rankOnePrice;
    private double rankTwoPrice;

    //二级规格的id
    private Long rankTwoId;
    //二级规格的dis_plusmember价格
    private double rankTwoDisPlusmember;
    //二级规格的dis_member价格
    private double rankTwoDismember;

    /**
     * dis_member price of the first-level entry, used like its second-level counterpart.
     */
    private double rankOneDismember;
    //一级规格的dis_plusmember价格
    private double rankOneDisPlusmember;

    //一级规格的id
    private Long rankOneId;



    /**
     * The bundle keys here must match the ones bindView reads back; a dialog created without this
     * method has no arguments and fails in bindView.
     */
    public static BottomSpecGoodDialog newInstance(ArrayList<SpecVo> data, GoodsVo goodsDetailVo, long shopid) {
        BottomSpecGoodDialog dialog = new BottomSpecGoodDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("specVo", data);
        bundle.putSerializable("goodsDetailVo", goodsDetailVo);
        bundle.putLong("shopid", shopid);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Currency format of the device's default locale, capped at two fraction digits, so 12.345
        // shows as 12.35 in that currency's style.
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        rankImg = view.findViewById(R.id.rank_img);
        rank_two_title = view.findViewById(R.id.rank_two_title);
        rank_title = view.findViewById(R.id.rank_title);
        chooseRank = view.findViewById(R.id.choose_rank);
        money = view.findViewById(R.id.money);
        rankOneList = view.findViewById(R.id.rank_one_list);
        rankTwoList = view.findViewById(R.id.rank_two_list);
        dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        numberButton = view.findViewById(R.id.number_button);
        addCart = view.findViewById(R.id.add_cart);
        buy=view.findViewById(R.id.buy);
        // Arguments are read only after all views are found, and before any list or price setup
        // that depends on them.
        datas =getArguments().getParcelableArrayList("specVo");
        goodsDetailVo = (GoodsVo) getArguments().getSerializable("goodsDetailVo");
        shopid = getArguments().getLong("shopid");
        // Both grids lay out four spec items per row.
        rankOneList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rankTwoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        BlackCardGoodsAdapter specOneAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, datas);
        rankOneList.setAdapter(specOneAdapter);
        // Seed the first-level fields from the preselected entry so the buttons have values even
        // if the user never taps a spec.
        rankOneName = datas.get(mPosition).getName();
        rankOneImgUrl = datas.get(mPosition).getImg();
        rankOnePrice = datas.get(mPosition).getPrice();
        rankOneDismember = datas.get(mPosition).getDis_member();
        rankOneDisPlusmember = datas.get(mPosition).getDis_plusmember();
        rankOneId = datas.get(mPosition).getId();
        flag = datas.get(mPosition).getFlag();

        specOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A new first-level pick refreshes every first-level field, marks it in the
                // adapter and redraws the grid before the second level is re-evaluated.
                mPosition=i;
                rankOneImgUrl = datas.get(mPosition).getImg();
                flag = datas.get(mPosition).getFlag();
                rankOneId = datas.get(mPosition).getId();
                rankOnePrice = datas.get(mPosition).getPrice();
                rankOneDismember = datas.get(mPosition).getDis_member();
                rankOneDisPlusmember = datas.get(mPosition).getDis_plusmember();
                specOneAdapter.setmPosition(mPosition);
                specOneAdapter.notifyDataSetChanged();
                rankOneName = datas.get(mPosition).getName();
                // Example: sPosition is 3 after picking the fourth sub-spec, and the new entry has
                // only 2 specs, so sPosition resets to 0; with 5 specs it stays 3.
                if (sPosition >= datas.get(mPosition).getSpecs().size()) {
                    sPosition = 0;
                }
                // With no sub-specs the second-level name becomes empty, so the selection text
                // shows only the first-level name.
                rankTwoName = datas.get(mPosition).getSpecs().size() > 0 ? datas.get(mPosition).getSpecs().get(sPosition).getName() : "";
                chooseRank.setText("已选择:" + rankOneName + rankTwoName);

                // Entry with sub-specs: the shown flag, image, price and id all come from the
                // sub-spec at sPosition, and the second-level grid is shown with its title.
                if (datas.get(mPosition).getSpecs().size() > 0 ) {
                    rankTwoList.setVisibility(View.VISIBLE);
                    flag = datas.get(mPosition).getSpecs().get(sPosition).getFlag();
                    rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();
                    rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();
                    rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();
                    rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();
                    rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();
                    getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);
                    // The stored image value is a relative path appended to a fixed server prefix.
                    GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);
                    // The rank-two list is created at startup and is refilled here.
                    if (specTwoAdapter != null) {
                        specTwoAdapter.setmPosition(sPosition);
                        // setNewData swaps in the new entry's spec list so the grid shows that
                        // entry's sub-specs with sPosition marked.
                        specTwoAdapter.setNewData(datas.get(mPosition).getSpecs());
                        specOneAdapter.notifyDataSetChanged();
                    }
                    rank_title.setText("规格一");
                    rank_two_title.setVisibility(View.VISIBLE);
                    rank_two_title.setText("规格二");
                } else {
                    // Entry without sub-specs: the second grid and its title are hidden, the
                    // single title is used and the price comes from the first-level values.
                    rankTwoList.setVisibility(View.GONE);
                    rank_two_title.setVisibility(View.GONE);
                    rank_title.setText("规格");
                    getMoney(rankOnePrice, rankOneDismember, rankOneDisPlusmember);
                }
            }
        });

        // Built over the first entry's specs even when that list is empty, so the click handler
        // above can refill it later.
        specTwoAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, datas.get(mPosition).getSpecs());
        rankTwoList.setAdapter(specTwoAdapter);
        specTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // sPosition is set here. It is kept when another first-level entry is chosen,
                // unless out of range there, and is reused as the index into that entry's specs.
                sPosition = i;
                specTwoAdapter.setmPosition(sPosition);
                specTwoAdapter.notifyDataSetChanged();
                // The second-level pick reads from the entry at mPosition, so the index is only
                // meaningful together with the current first-level choice.
                rankTwoName = datas.get(mPosition).getSpecs().get(sPosition).getName();
                flag = datas.get(mPosition).getSpecs().get(sPosition).getFlag();
                rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();
                rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();
                rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();
                chooseRank.setText("已选择:" + rankOneName + rankTwoName);
                rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();
                // Price is recomputed from the tapped sub-spec's own price and discounts.
                getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);
                rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();
                GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);
            }
        });
        // The starting layout follows the first entry; the second-level list and its adapter exist
        // from the start, so a later first-level entry with sub-specs refills it.
        if (datas.get(mPosition).getSpecs().size() > 0 ) {
            rank_title.setText("规格一");
            rank_two_title.setVisibility(View.VISIBLE);
            rank_two_title.setText("规格二");
            rankTwoName = datas.get(mPosition).getSpecs().get(sPosition).getName();
            flag = datas.get(mPosition).getSpecs().get(sPosition).getFlag();
            rankTwoImgUrl = datas.get(mPosition).getSpecs().get(sPosition).getImg();
            rankTwoPrice = datas.get(mPosition).getSpecs().get(sPosition).getPrice();
            rankTwoId = datas.get(mPosition).getSpecs().get(sPosition).getId();
            rankTwoDismember = datas.get(mPosition).getSpecs().get(sPosition).getDis_member();
            rankTwoDisPlusmember = datas.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();

            GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankTwoImgUrl, rankImg);
            getMoney(rankTwoPrice, rankTwoDismember, rankTwoDisPlusmember);


        } else {
            // The second grid itself is not hidden here; its adapter just holds the first entry's
            // empty spec list.
            rank_two_title.setVisibility(View.GONE);
            rank_title.setText("规格");
            GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + rankOneImgUrl, rankImg);
            getMoney(rankOnePrice, rankOneDismember, rankOneDisPlusmember);
        }
        // Selection text is the first-level name followed directly by the second-level name, which
        // is empty when there are no sub-specs.
        chooseRank.setText("已选择:" + rankOneName + rankTwoName);

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag "1" is treated as sold out. It holds the flag of the currently selected
                // spec.
                if (flag.equals("1")){
                    ToastUtils.show("当前规格已售完");
                    return;
                }
                // Immediate purchase sends a single goods line with the quantity from the number
                // button, wrapped with the shop id as a string.
                List<ShopCartVo> goods = new ArrayList<>();
                ShopCartVo shopCartVo = new ShopCartVo();
                shopCartVo.setGoods_num(numberButton.getNumber());
                shopCartVo.setGoods_id(goodsDetailVo.getId());
                shopCartVo.setGoods_name(goodsDetailVo.getGoodsName());
                // The spec id sent is the second-level id when the current entry has sub-specs,
                // otherwise the first-level id; rankTwoId is non-null in that case because the
                // preselection or a click set it.
                shopCartVo.setSpec_id(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoId.intValue() : rankOneId.intValue());
                goods.add(shopCartVo);
                GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                goodsCollectionVo.setShopid(String.valueOf(shopid));
                goodsCollectionVo.setGoodslist(goods);
                  // Goods type is sent as the fixed value "4".
                  goodsCollectionVo.setGoods_type("4");
                Log.e("response", JSON.toJSONString(goodsCollectionVo));
                // The fastjson string of the whole collection is handed to Util.onSubmit.
                Util.onSubmit(getActivity(), JSON.toJSONString(goodsCollectionVo), "");
            }
        });

        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding to cart merges with any stored row for the same spec id: the quantity is
                // the stored count plus the number button's value.
                CardGoodsEntity bean = new CardGoodsEntity();
                if (datas.get(mPosition).getSpecs().size() > 0) {
                    // Query rows whose Id equals the chosen second-level spec id.
                    List<CardGoodsEntity> blackCardGoods = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where
                            (CardGoodsEntityDao.Properties.Id.eq(rankTwoId)).list();
                    if (blackCardGoods.size() > 0) {
                        // Every row returned already has the queried id, so the count comes from
                        // the last row; e.g. a stored count of 2 plus a chosen 3 gives 5.
                        for (int i = 0; i < blackCardGoods.size(); i++) {
                            if (blackCardGoods.get(i).getId().equals(rankTwoId)) {
                                Log.e("number", String.valueOf(blackCardGoods.get(i).getBuyCount() + numberButton.getNumber()));
                                bean.setBuyCount(blackCardGoods.get(i).getBuyCount() + numberButton.getNumber());
                            } else {
                                bean.setBuyCount(numberButton.getNumber());
                            }
                        }
                    } else {
                        // No stored row: the count is just the chosen quantity.
                        bean.setBuyCount(numberButton.getNumber());
                    }
                } else {
                    // Same merge as above, keyed by the first-level id for entries without
                    // sub-specs.
                    List<CardGoodsEntity> blackCardGoods = DBHelper.getInstance().getBlackCardGoods().queryBuilder().where
                            (CardGoodsEntityDao.Properties.Id.eq(rankOneId)).list();
                    if (blackCardGoods.size() > 0) {
                        for (int i = 0; i < blackCardGoods.size(); i++) {
                            if (blackCardGoods.get(i).getId().equals(rankOneId)) {
                                Log.e("number", String.valueOf(blackCardGoods.get(i).getBuyCount() + numberButton.getNumber()));
                                bean.setBuyCount(blackCardGoods.get(i).getBuyCount() + numberButton.getNumber());
                            } else {
                                bean.setBuyCount(numberButton.getNumber());
                            }
                        }
                    } else {
                        bean.setBuyCount(numberButton.getNumber());
                    }
                }
                // The sold-out check runs after the count is computed, so for a sold-out spec
                // nothing is written and the dialog stays open.
                if (flag.equals("1")) {
                    ToastUtils.show("当前规格已售完");
                    return;
                }
                // Id, price and image come from the second level when the current entry has
                // sub-specs, else from the first level, matching the id used by the buy button.
                bean.setId(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoId : rankOneId);
                bean.setRank_price(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoPrice : rankOnePrice);
                bean.setRank_img(datas.get(mPosition).getSpecs().size() > 0 ? rankTwoImgUrl : rankOneImgUrl);
                bean.setDescribe(goodsDetailVo.getDescribe());
                bean.setGoodsName(goodsDetailVo.getGoodsName());
                bean.setGoodsId(goodsDetailVo.getId());
                bean.setRankOneName(rankOneName);
                bean.setRankTwoName(rankTwoName);
                bean.setShopId(shopid);
                // Both discount values are stored with the row so the cart can compute member
                // prices later without the spec list.
                bean.setRank_price_dis_member(datas.get(mPosition).getSpecs().size()>0?rankTwoDismember:rankOneDismember);
                bean.setRank_price_dis_plusmember(datas.get(mPosition).getSpecs().size()>0?rankTwoDisPlusmember:rankOneDisPlusmember);
                // insertOrReplace writes the bean with its summed count for this spec id.
                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(bean);
                // The selection text is posted on the default bus for any subscriber, then the
                // dialog closes.
                Bus.getDefault().post("已选择:" + rankOneName + rankTwoName);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_bottom;
    }

    /**
     * The parameter names suit both levels' values alike; the first-level branches pass
     * first-level values. The user level picks the discount: -1 shows the full price, 0 subtracts
     * dis_member, 1 subtracts dis_plusmember, and any other value shows zero. Example: price 100
     * with dis_member 10 at level 0 shows 90 in the currency format.
     */
    private void getMoney(double rankTwoPrice, double rankTwoDismember, double rankTwoDisPlusmember) {
        switch (VipPlus.getUserPlus()) {
            case -1:
                break;
            case 0:
                rankTwoPrice = rankTwoPrice - rankTwoDismember;
                break;
            case 1:
                rankTwoPrice = rankTwoPrice - rankTwoDisPlusmember;
                break;
            default:
                rankTwoPrice = 0;
                break;
        }
        money.setText(numberFormat.format(rankTwoPrice));
    }
}
