/*
 * Binds each city by writing its name into R.id.city_name, using the indexbar CommonAdapter, which
 * takes a Context, rather than BaseQuickAdapter.
 */
package com.belteno.android.app.mvp.city.choosecity.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.indexbar.utils.CommonAdapter;
import com.belteno.android.app.indexbar.utils.ViewHolder;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

//开通城市适配器
public class CityAdapter extends CommonAdapter<CityVoList> {

    public CityAdapter(Context context, int layoutId, List<CityVoList> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder helper, CityVoList item) {
        helper.setText(R.id.city_name,item.getName());
    }
}
