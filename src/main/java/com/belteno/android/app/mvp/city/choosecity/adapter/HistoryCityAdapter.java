/*
 * Binds recently viewed cities into R.id.area_name and marks the first row. Position 0 gets the
 * change-location icon on its left and 20px of left padding. Every other row gets no icon and zero
 * padding.
 */
package com.belteno.android.app.mvp.city.choosecity.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.city.HistoryCity;

import java.util.List;

/**
 * 最近浏览城市适配器
 */

public class HistoryCityAdapter extends BaseQuickAdapter<HistoryCity, BaseViewHolder> {
    public HistoryCityAdapter(int layoutResId, @Nullable List<HistoryCity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCity item) {
        helper.setText(R.id.area_name, item.getName());
        RadiusTextView mDetailTv = (RadiusTextView) helper.getView(R.id.area_name);
        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ic_change_location);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        if (helper.getLayoutPosition() == 0) {
            mDetailTv.setPadding(20, 0, 0, 0);
            mDetailTv.setCompoundDrawables(nav_up, null, null, null);

        } else {
            // This reset is needed because a recycled view that was once row 0 would otherwise
            // keep its icon and padding.
            mDetailTv.setPadding(0, 0, 0, 0);
            mDetailTv.setCompoundDrawables(null, null, null, null);
        }
    }
}
