/*
 * Binds each CityHotVo row to its own nested RecyclerView (R.id.city_list). Position 0 shows the
 * row's hot list as a four-column grid through HotAdapter. Every other position shows the row's
 * open list vertically through OpenCityAdapter, with sticky headers grouped by each city's
 * initial. The RecyclerView's tag holds the decoration added last, so the next bind can remove it
 * before adding another.
 */
package com.belteno.android.app.mvp.city.choosecity;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<CityHotVo, BaseViewHolder> {
    public CityAreaAdapter(int layoutResId, @Nullable List<CityHotVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityHotVo item) {

        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.city_list);
        // Row views are recycled, so a decoration from an earlier bind would stay attached and
        // stack headers unless it is removed first.
        Object oldDecoration = recyclerView.getTag(R.id.city_list);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
            recyclerView.setTag(R.id.city_list, null);
        }
        // Only the first row is treated as the hot list; this relies on the data putting that
        // entry at index 0.
        if(helper.getLayoutPosition() == 0){
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
            HotAdapter adapter = new HotAdapter(R.layout.item_city_area,item.getHotList());
            recyclerView.setAdapter(adapter);
        }else{
            //可以获取到下标
            StickyDecoration decoration = StickyDecoration.Builder
                    .init(new GroupListener() {
                        // Adjacent nested positions that return the same initial share one header.
                        // This needs the open list's indexes to match the nested adapter's
                        // positions.
                        @Override
                        public String getGroupName(int position) {
                            //获取组名，用于判断是否是同一组
                            return item.getOpenList().get(position).getInitial();
                        }
                    }).build();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(decoration);
            // Remembering the decoration here is what lets the removal step above find it when the
            // view is rebound.
            recyclerView.setTag(R.id.city_list, decoration);
            OpenCityAdapter adapter = new OpenCityAdapter(R.layout.item,item.getOpenList());
            recyclerView.setAdapter(adapter);
        }
    }
}
