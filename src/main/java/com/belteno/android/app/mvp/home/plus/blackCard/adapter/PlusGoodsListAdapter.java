/*
 * Binds ordered goods rows with quantity, spec, name, image and a discounted unit price, formatted
 * as locale currency with at most two decimals. The discount depends on the order type, the
 * VipPlus.getUserPlus() value read on each bind, and a pay type. The pay type is seeded at
 * construction and can be changed through its setter for later binds.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;

import java.text.NumberFormat;
import java.util.List;

public class PlusGoodsListAdapter extends BaseQuickAdapter<ShopCartVo, BaseViewHolder> {

    private Context context;
    private NumberFormat numberFormat;
    private String orderType;
    private int PayType;

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public PlusGoodsListAdapter(Context context, int layoutResId, @Nullable List<ShopCartVo> data, String orderType) {
        super(layoutResId, data);
        this.context = context;
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        this.orderType = orderType;
        // A positive getUserPlus() value seeds pay type 6, and anything else seeds 0, so a user
        // with value 1 sees the plus-member price until setPayType(0) is called.
        if(VipPlus.getUserPlus()>0){
            PayType = 6;
        }else {
            PayType=0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        ImageView goodsIV = helper.getView(R.id.goods_img);
        helper.setText(R.id.good_num, "x" + item.getGoods_num());

        // An exception here is dropped so the rest of the row still binds.
        try {
            helper.setText(R.id.spec_name, item.getSpec_name());
        }catch (Exception e){

        }
        helper.setText(R.id.goods_name, item.getGoods_name());
        GlideImageLoader.getInstance().displayImage(context, "https://www.store.example:91/" + item.getImg(), goodsIV);

        /**
         * 价格显示逻辑
         */
        if (orderType.equals("f")) {
            // Order type "f" ignores getUserPlus() and subtracts dis_primember; for example, price
            // 100 minus 12.5 shows 87.5 in currency form.
            helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_primember()));
        } else {
            // Value -1 shows the list price, and 0 subtracts the member discount. Value 1
            // subtracts the member discount when the pay type is 0 and the plus-member discount
            // otherwise.
            switch (VipPlus.getUserPlus()) {
                case -1:
                    helper.setText(R.id.price, numberFormat.format(item.getGoods_price()));

                    break;
                case 0:
                    helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_member()));
                    break;
                case 1:
                    if(PayType==0){
                        helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_member()));
                    }else {
                        helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_plusmember()));
                    }


                    break;
            }
        }
    }
}
