/*
 * Binds order line items (ShopCartVo) with image, quantity, spec name and a price formatted as
 * local currency. The type string given at construction decides the pricing. Type "f" always shows
 * the plus-member price, and any other type picks the price by the user tier from VipPlus.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;

import java.text.NumberFormat;
import java.util.List;

public class LogisticsOrderAdapter extends BaseQuickAdapter<ShopCartVo,BaseViewHolder> {

    private Context context;
    /**
     * The currency format follows the device's default locale, capped at two fraction digits, so
     * 12.5 in a US locale appears as "$12.50".
     */
    private NumberFormat numberFormat;
    /**
     * Must be non-null, because convert calls equals on it for every row.
     */
    private String type;

    public LogisticsOrderAdapter(Context context, int layoutResId, @Nullable List<ShopCartVo> data,String type) {
        super(layoutResId, data);
        this.context = context;
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        ImageView view = helper.getView(R.id.goods_img);
        helper.setText(R.id.good_num,"x"+item.getGoods_num());
        // An empty or null spec name is shown as an empty string instead of being passed through.
        helper.setText(R.id.spec_name,TextUtils.isEmpty(item.getSpec_name())?"":item.getSpec_name());
        helper.setText(R.id.goods_name,item.getGoods_name());
        GlideImageLoader.getInstance().displayImage(context, "https://www.mall.example:91/"+item.getImg(),view);
        if (type.equals("f")){
            // Type "f" ignores the user tier: price 100 with plus discount 5 shows 95 for every
            // user.
            helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue()-item.getDis_plusmember()));
        }else {
            // Example with price 100, member discount 10 and plus discount 5: tier -1 shows 100,
            // tier 0 shows 90, tier 1 shows 95. Other tiers leave the price text unchanged.
            switch (VipPlus.getUserPlus()){
                case -1:
                    // Case -1 passes the price object itself to the formatter, which accepts any
                    // Number.
                    helper.setText(R.id.price, numberFormat.format(item.getGoods_price()));
                    break;
                case 0:
                    helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_member()));
                    break;
                case 1:
                    helper.setText(R.id.price, numberFormat.format(item.getGoods_price().doubleValue() - item.getDis_plusmember()));
                    break;
            }

        }

    }
}
