/*
 * Binds each ShopTypeVo to a row, putting its name in the name view and the value of getEn in the
 * name_en view. No image or click handling is set here, so any tap behaviour has to come from the
 * code that creates the adapter.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeVo,BaseViewHolder> {
    public ShopTypeAdapter( int layoutResId, @Nullable List<ShopTypeVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.name_en,item.getEn());
    }
}
