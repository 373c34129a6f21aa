/*
 * Fills rows of the item_shop_tijiao layout from ShopItemBean entries through the two
 * SolidRVBaseAdapter overrides: name, price, count and an optional spec label as text, and an
 * image loaded from the mall host plus the bean's image path.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemBean;

import java.util.List;

public class FirmOrderAdapter extends SolidRVBaseAdapter<ShopItemBean> {

    public FirmOrderAdapter(Context context, List<ShopItemBean> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ShopItemBean bean, int position) {
        holder.setText(R.id.name, bean.getProductName());
        holder.setText(R.id.money, "价格￥:" + bean.getProductNowprice());
        holder.setImageFromInternet(R.id.image, "http://mall.example/" + bean.getImagePath());
        holder.setText(R.id.count, "数量：x" + bean.getCount());
        // A null spec name sets the field to an empty string so a recycled row does not keep the
        // previous item's spec, while an empty non-null name still gets the label prefix.
        if (bean.getProductChooseName()==null){
            holder.setText(R.id.guige,"");
        }else {
            holder.setText(R.id.guige, "规格:"+bean.getProductChooseName());
        }
    }

    @Override
    public int getItemLayoutID(int vieWType) {
        // The view type is ignored, so every row uses this one layout.
        return R.layout.item_shop_tijiao;
    }
}
