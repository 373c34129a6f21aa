/*
 * Binds each open city by writing its name into R.id.city_name; CityAreaAdapter shows these rows
 * under sticky headers grouped by initial.
 */
package com.belteno.android.app.mvp.city.choosecity;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

//开通城市适配器
public class OpenCityAdapter extends BaseQuickAdapter<CityVoList, BaseViewHolder> {
    public OpenCityAdapter(int layoutResId, @Nullable List<CityVoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityVoList item) {
        helper.setText(R.id.city_name,item.getName());
    }
}
