/*
 * Renders one itinerary day per TripVo. Each row shows the day heading, route, transport, the
 * three meals, sights and lodging, plus a horizontal nested RecyclerView of that day's pictures.
 * Rows are recycled, so every convert replaces the inner list's layout manager and adapter with a
 * fresh ScenicPicturesAdapter. The spacing decoration is added only once.
 */
package com.belteno.android.app.mvp.tourism.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.tourism.vo.TripVo;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.sflin.csstextview.DensityUtil;

import java.util.List;

public class TripAdapter extends BaseQuickAdapter<TripVo, BaseViewHolder> {
    public TripAdapter(int layoutResId, @Nullable List<TripVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripVo item) {
        // Day 3 renders as 第, a tab, 3, then 天.
        helper.setText(R.id.day,"第\t"+item.getDayNum()+"天");
        helper.setText(R.id.line,item.getAddress());
        helper.setText(R.id.traffic, item.getTraffic());
        helper.setText(R.id.breakfast, item.getBreakfast());
        helper.setText(R.id.lunch, item.getLunch());
        helper.setText(R.id.dinner, item.getDinner());
        helper.setText(R.id.scenic_spot, item.getSpot());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.imgs);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A recycled row keeps its decorations, so adding one on every bind would pile up extra
        // spacing each time the row is reused.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(0,0,DensityUtil.dp2px(mContext,10),0));
        }
        // getImgs supplies the relative paths that ScenicPicturesAdapter prefixes with the server
        // base.
        recyclerView.setAdapter(new ScenicPicturesAdapter(R.layout.item_scenic_pictures,item.getImgs()));
        helper.setText(R.id.live, item.getLivePlace());
    }
}
