/*
 * Binds area names into R.id.area_name and highlights the area stored for the current city. On
 * every bind, it loads the GaoDeCityEntity record with id 1 from the database. The row whose name
 * equals that record's area gets the search_color background, and all other rows get white.
 */
package com.belteno.android.app.mvp.city.choosecity.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.indexbar.utils.CommonAdapter;
import com.belteno.android.app.indexbar.utils.ViewHolder;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityObjVo;

import java.util.List;

//区域适配器
public class AreaAdapter extends CommonAdapter<CityObjVo> {

    public AreaAdapter(Context context, int layoutId, List<CityObjVo> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder helper, CityObjVo item) {
        RadiusTextView textView = (RadiusTextView)helper.getView(R.id.area_name);
        helper.setText(R.id.area_name,item.getName());
        // Expects the record with id 1 and its area to exist; this lookup runs once for each bound
        // row.
        GaoDeCityEntity city = DBHelper.getInstance().getCityInfo().load(1l);
        String area = city.getCityArea();
        // Both branches set a colour because a recycled view would otherwise keep the previous
        // row's highlight.
        if(area.equals(item.getName())){
            textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.search_color));
        }else{
            textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
