/*
 * Binds each hot city by writing its name into R.id.area_name; CityAreaAdapter lays these cells
 * out in a four-column grid for its first row.
 */
package com.belteno.android.app.mvp.city.choosecity;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

//热门城市适配器
public class HotAdapter extends BaseQuickAdapter<CityVoList, BaseViewHolder> {
    public HotAdapter(int layoutResId, @Nullable List<CityVoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityVoList item) {
        helper.setText(R.id.area_name,item.getName());
    }
}
