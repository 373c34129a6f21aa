/*
 * Lists the cart lines of one shop, showing each line's name, quantity, spec and a price that
 * depends on the user's membership level from VipPlus.getUserPlus(). The shop passed to the
 * constructor decides which number formatter is used. The constructor also seeds PayType from the
 * same membership level. Callers read and change PayType through its getter and setter, and
 * binding never reads it.
 */
package com.belteno.android.app.mvp.home.distributor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.shoppingcart.vo.ShopVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ShopCartVo, BaseViewHolder> {
    /**
     * Set at construction to 6 when the user's plus level is above zero and to 0 otherwise, until
     * setPayType changes it.
     */
    private int PayType;
    private ShopVo shopVo;

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public GoodsAdapter(int layoutResId, @Nullable List<ShopCartVo> data, ShopVo shopVo) {
        super(layoutResId, data);
        this.shopVo = shopVo;
        if(VipPlus.getUserPlus()>0){
            PayType = 6;
        }else{
            PayType = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        ImageView goodsImage = (ImageView)helper.getView(R.id.goods_img);
        TextView goodsName = helper.getView(R.id.goods_name);
        goodsName.setText(item.getGoods_name());
        helper.setText(R.id.number, "x"+item.getGoods_num());
        // An empty or null spec name leaves the field blank instead of showing a bare label.
        helper.setText(R.id.spec_name, TextUtils.isEmpty(item.getSpec_name())?"":"规格:"+item.getSpec_name());
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.mall.example:91/"+item.getImg(), goodsImage);
        // shopVo and its id must be non-null here. Shop id "998" is formatted with
        // Util.decimalFormat and every other shop with Util.decimalFormatMoney. The price rules
        // are the same in both branches.
        if (shopVo.getId().equals("998")) {
            // Level -1 shows the full price, 0 subtracts dis_member and 1 subtracts
            // dis_plusmember. For example, price 100 with dis_member 5 shows 95 at level 0. Any
            // other level leaves the price view unchanged.
            switch (VipPlus.getUserPlus()) {
                case -1:
                    helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price().doubleValue()));
                    break;
                case 0:
                    helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price().doubleValue() - item.getDis_member()));
                    break;
                case 1:
                    helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price().doubleValue() - item.getDis_plusmember()));
                    break;
            }
        } else {
            switch (VipPlus.getUserPlus()) {
                case -1:
                    helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue()));
                    break;
                case 0:
                    helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue() - item.getDis_member()));
                    break;
                case 1:
                    helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue() - item.getDis_plusmember()));
                    break;
            }
        }
    }
}
