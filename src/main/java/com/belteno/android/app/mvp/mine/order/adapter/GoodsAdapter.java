/*
 * Binds one ordered goods item per row: quantity, spec name, title, an image loaded through
 * GlideImageLoader, and the unit price after discounts, formatted as currency.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.vo.GoodsVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.text.NumberFormat;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {

    private NumberFormat numberFormat;

    public GoodsAdapter(int layoutResId, @Nullable List<GoodsVo> data) {
        super(layoutResId, data);

        // Currency formatting follows the device's default locale, symbol included, and is capped
        // at two decimals.
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {


        ImageView imageView = helper.getView(R.id.goods_img);
        helper.setText(R.id.good_num, "x" + item.getNum());
        // An empty or null spec name is shown as an empty string.
        helper.setText(R.id.spec_name, TextUtils.isEmpty(item.getSpec_name()) ? "" : item.getSpec_name());
        helper.setText(R.id.goods_name, item.getGoods_name());
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.store.example:91/" + item.getGoods_img(), imageView);
        // The shown price is the price minus the plus-member discount minus the member discount.
        // For example, 100 − 10 − 5 gives 85, formatted as currency.
        helper.setText(R.id.price, numberFormat.format(item.getPrice() - item.getDis_plusmember_amount() - item.getDis_member_amount()));
    }
}
