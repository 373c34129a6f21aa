/*
 * Shows each hint entry's name in the row view with id shop_name, inside whatever row layout is
 * passed in. The search screen builds a new adapter for each hint response and sets it on its hint
 * list.
 */
package com.belteno.android.app.mvp.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HotSearchNameVo;

import java.util.List;

public class HintAdapter extends BaseQuickAdapter<HotSearchNameVo, BaseViewHolder> {
    public HintAdapter(int layoutResId, @Nullable List<HotSearchNameVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchNameVo item) {
        helper.setText(R.id.shop_name,item.getName());
    }
}
