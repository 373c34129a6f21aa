/*
 * Shows one row per ShopCartVo: the goods name, the quantity with its unit, and a price chosen by
 * the user's plus level from VipPlus.getUserPlus. The constructor also sets PayType from that
 * level. convert never reads PayType; it changes only through setPayType.
 */
package com.belteno.android.app.mvp.payforMerchant.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;

import java.util.List;

public class PayForMerchantGoodsAdapter extends BaseQuickAdapter<ShopCartVo, BaseViewHolder> {

    private int PayType;

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public PayForMerchantGoodsAdapter(int layoutResId, @Nullable List<ShopCartVo> data) {
        super(layoutResId, data);
        // Any positive level gives 6, for example level 1; level 0 or -1 gives 0.
        if (VipPlus.getUserPlus()>0){//是plus会员
            PayType = 6;
        }else {
            PayType = 0;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        TextView goodsName = helper.getView(R.id.goods_name);
        goodsName.setText(item.getGoods_name());
        // For example, goods_num 3 with unit "box" shows "x3(box)".
        helper.setText(R.id.number,"x" + item.getGoods_num()+ "(" + item.getUnit() +")");

        // The level is read again for every row, not cached. For example, with goods_price 20 and
        // dis_plusmember 2.5, level 1 formats 17.5. Level 0 subtracts dis_member instead, and -1
        // shows the full price. Any other value, such as 2, matches no case, and this row gets no
        // price text.
        switch (VipPlus.getUserPlus()){

            case  -1://无等级,原价
                helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue()));
                break;
            case 0://member价
                helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue() - item.getDis_member()));
                break;
            case 1://plus会员价
               helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price().doubleValue() - item.getDis_plusmember()));
                break;
        }


    }
}
