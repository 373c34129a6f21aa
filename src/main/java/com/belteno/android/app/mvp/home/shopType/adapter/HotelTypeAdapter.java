/*
 * Binds shop-type entries to rows of a quick adapter list: the base adapter inflates the given
 * layout for each item, and convert writes the item's name into the hotel_name text view.
 */
package com.belteno.android.app.mvp.home.shopType.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.List;

public class HotelTypeAdapter extends BaseQuickAdapter<ShopTypeVo, BaseViewHolder> {
    public HotelTypeAdapter(int layoutResId, @Nullable List<ShopTypeVo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        helper.setText(R.id.hotel_name,item.getName());
    }
}
