/*
 * Bottom-sheet dialog for picking a spec of one goods and ordering it. bindView reads the specs,
 * the goods and the registerCart flag from the arguments, wires two spec grids and runs refresh.
 * Both adapters report data changes to an observer that calls refresh again, and refresh redraws
 * the title, image and price for the current choice. rankOne, hasRankTwo and chosen work out that
 * choice from the adapters' selected positions on each call rather than storing it. buy submits
 * the chosen spec as a one-line order; addCart adds its quantity to the stored cart row.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberButton;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.BlackCardGoodsAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailVo;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Spec sheet of a black-card mall goods: pick a spec (and a sub-spec), a quantity, then buy at
 * once or add to the local black-card cart. registerCart marks a purchase that registers the black
 * card.
 */
public class BlackCardBottomDialog extends BottomDialog {
    /**
     * First-level specs. Each one may carry its own list of second-level specs in getSpecs.
     */
    private ArrayList<SpecVo> datas;
    private GoodsDetailVo goodsDetailVo;
    private boolean registerCart;
    /**
     * Read from shared preferences. It decides the goods type and the submit route in buy, and
     * must hold a decimal number for addCart.
     */
    private String shopid;

    private BlackCardGoodsAdapter specOneAdapter;
    private BlackCardGoodsAdapter specTwoAdapter;
    /**
     * The sub-spec list last loaded into specTwoAdapter, compared by reference to notice when the
     * first-level choice changes.
     */
    private List<SpecVo> shownSpecs;
    private RecyclerView rankTwoList;
    private TextView rankTwoTitle;
    private TextView rankTitle;
    private TextView chooseRank;
    private TextView money;
    private ImageView rankImg;
    private NumberButton numberButton;
    /**
     * Currency symbol and grouping follow the device locale, with at most two decimals.
     */
    private NumberFormat numberFormat;

    /**
     * Values travel as fragment arguments and are read back in bindView.
     */
    public static BlackCardBottomDialog newInstance(ArrayList<SpecVo> data, GoodsDetailVo goodsDetailVo, boolean registerCart) {
        BlackCardBottomDialog dialog = new BlackCardBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("specVo", data);
        bundle.putSerializable("goodsDetailVo", goodsDetailVo);
        bundle.putBoolean("registerCart", registerCart);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_bottom;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        datas = getArguments().getParcelableArrayList("specVo");
        goodsDetailVo = (GoodsDetailVo) getArguments().getSerializable("goodsDetailVo");
        registerCart = getArguments().getBoolean("registerCart");
        shopid = Util.getSharedPreferences(getActivity(), "shop_id");
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);

        rankImg = view.findViewById(R.id.rank_img);
        rankTitle = view.findViewById(R.id.rank_title);
        rankTwoTitle = view.findViewById(R.id.rank_two_title);
        chooseRank = view.findViewById(R.id.choose_rank);
        money = view.findViewById(R.id.money);
        numberButton = view.findViewById(R.id.number_button);
        RecyclerView rankOneList = view.findViewById(R.id.rank_one_list);
        rankTwoList = view.findViewById(R.id.rank_two_list);
        rankOneList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rankTwoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Reruns refresh whenever either adapter reports a full data change, so a new selection in
        // either grid updates the sheet.
        RecyclerView.AdapterDataObserver refresher = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        };
        specOneAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, datas);
        specTwoAdapter = new BlackCardGoodsAdapter(R.layout.item_black_card_spec, new ArrayList<SpecVo>());
        specOneAdapter.registerAdapterDataObserver(refresher);
        specTwoAdapter.registerAdapterDataObserver(refresher);
        rankOneList.setAdapter(specOneAdapter);
        rankTwoList.setAdapter(specTwoAdapter);

        view.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        view.findViewById(R.id.add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart();
            }
        });
        refresh();
    }

    private SpecVo rankOne() {
        // The selected position is clamped to the list, so position 5 over 3 specs picks index 2.
        // datas must not be empty.
        return datas.get(Math.min(specOneAdapter.getmPosition(), datas.size() - 1));
    }

    private boolean hasRankTwo() {
        return rankOne().getSpecs() != null && !rankOne().getSpecs().isEmpty();
    }

    private SpecVo chosen() {
        if (!hasRankTwo()) {
            return rankOne();
        }
        List<SpecVo> specs = rankOne().getSpecs();
        return specs.get(Math.min(specTwoAdapter.getmPosition(), specs.size() - 1));
    }

    private String chosenName() {
        // The two names are joined with no separator, and the second is added only when sub-specs
        // exist.
        return rankOne().getName() + (hasRankTwo() ? chosen().getName() : "");
    }

    private void refresh() {
        // With no specs there is nothing to show, and the views keep their layout defaults.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        boolean two = hasRankTwo();
        // When the first-level choice has a new sub-spec list, the second grid goes back to its
        // first entry and loads that list. The method then returns, and the other views are only
        // updated on a later refresh, once shownSpecs matches.
        if (two && shownSpecs != rankOne().getSpecs()) {
            shownSpecs = rankOne().getSpecs();
            specTwoAdapter.setmPosition(0);
            specTwoAdapter.setNewData(shownSpecs);
            return;
        }
        // Without sub-specs the second row is hidden, and shownSpecs keeps its old list.
        rankTwoList.setVisibility(two ? View.VISIBLE : View.GONE);
        rankTwoTitle.setVisibility(two ? View.VISIBLE : View.GONE);
        rankTitle.setText(two ? "规格一" : "规格");
        rankTwoTitle.setText("规格二");
        SpecVo spec = chosen();
        chooseRank.setText("已选择:" + chosenName());
        GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.mall.example:91/" + spec.getImg(), rankImg);
        double price = spec.getPrice();
        // -1 gets no discount, 0 subtracts the member discount, and any other value subtracts the
        // plus-member discount. A price of 100 with dis_member 10 shows as 90 in the local
        // currency for a level-0 user.
        switch (VipPlus.getUserPlus()) {
            case -1:
                break;
            case 0:
                price = price - spec.getDis_member();
                break;
            default:
                price = price - spec.getDis_plusmember();
                break;
        }
        money.setText(numberFormat.format(price));
    }

    private void buy() {
        SpecVo spec = chosen();
        // Flag "1" marks the chosen spec as sold out, and nothing is submitted.
        if ("1".equals(spec.getFlag())) {
            ToastUtils.show("当前规格已售完");
            return;
        }
        List<ShopCartVo> goods = new ArrayList<>();
        ShopCartVo shopCartVo = new ShopCartVo();
        shopCartVo.setGoods_num(numberButton.getNumber());
        shopCartVo.setGoods_id(goodsDetailVo.getId());
        shopCartVo.setGoods_name(goodsDetailVo.getGoodsName());
        // The spec id is stored as a long but narrowed to int for the order.
        shopCartVo.setSpec_id((int) spec.getId());
        goods.add(shopCartVo);
        GoodsCollectionVo collectionVo = new GoodsCollectionVo();
        collectionVo.setShopid(shopid);
        collectionVo.setGoodslist(goods);
        // Shop 998 sends goods type 7, shop 999 sends 6, and any other shop sends 4.
        if ("998".equals(shopid)) {
            collectionVo.setGoods_type("7");
        } else if ("999".equals(shopid)) {
            collectionVo.setGoods_type("6");
        } else {
            collectionVo.setGoods_type("4");
        }
        // Only shop 999 changes the submit route: with registerCart it goes through the
        // card-registration submit with "f", and without it through the normal submit with "d".
        // Other shops use the normal submit with an empty mode.
        if ("999".equals(shopid)) {
            if (registerCart) {
                Util.onRegBlackCardSubmit(getActivity(), JSON.toJSONString(collectionVo), "f");
            } else {
                Util.onSubmit(getActivity(), JSON.toJSONString(collectionVo), "d");
            }
        } else {
            Util.onSubmit(getActivity(), JSON.toJSONString(collectionVo), "");
        }
        dismiss();
    }

    private void addCart() {
        SpecVo spec = chosen();
        if ("1".equals(spec.getFlag())) {
            ToastUtils.show("当前规格已售完");
            return;
        }
        // Cart rows are keyed by spec id. The stored quantity is added to the new one, so 2 in the
        // cart plus 3 picked gives 5, and insertOrReplace then overwrites the whole row.
        CardGoodsEntity stored = DBHelper.getInstance().getBlackCardGoods().load(spec.getId());
        CardGoodsEntity bean = new CardGoodsEntity();
        bean.setBuyCount((stored == null ? 0 : stored.getBuyCount()) + numberButton.getNumber());
        bean.setId(spec.getId());
        bean.setRank_price(spec.getPrice());
        bean.setRank_img(spec.getImg());
        // A card-registering purchase stores the goods-level dis_primember in place of the spec's
        // member discount.
        bean.setRank_price_dis_member(registerCart ? goodsDetailVo.getDis_primember() : spec.getDis_member());
        bean.setRank_price_dis_plusmember(spec.getDis_plusmember());
        bean.setDescribe(goodsDetailVo.getDescribe());
        bean.setGoodsName(goodsDetailVo.getGoodsName());
        bean.setGoodsId(goodsDetailVo.getId());
        bean.setRankOneName(rankOne().getName());
        bean.setRankTwoName(hasRankTwo() ? chosen().getName() : "");
        bean.setShopId(Long.valueOf(shopid));
        DBHelper.getInstance().getBlackCardGoods().insertOrReplace(bean);
        // Subscribers on the default Bus receive the "已选择:" label of the added spec.
        Bus.getDefault().post("已选择:" + chosenName());
        dismiss();
    }
}
