/*
 * Shows each rights-and-interests item as a grid cell, with the item's image resource as
 * background and its name as text.
 */
package com.belteno.android.app.mvp.blackcard.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.blackcard.vo.RightsInterestsVo;

import java.util.List;

public class RightsInterestsAdapter extends BaseQuickAdapter<RightsInterestsVo,BaseViewHolder> {
    public RightsInterestsAdapter(@LayoutRes int layoutResId, @Nullable List<RightsInterestsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsInterestsVo item) {
        helper.setBackgroundRes(R.id.gridview_img, item.getImageRecourse());
        helper.setText(R.id.gridview_text, item.getName());
    }

    /**
     * 设置空视图
     */
    @Override
    public int getItemCount() {
        // With no data the count is 1 instead of 0, so one row is still requested; 3 items give 3.
        return getData().size() ==0?1:getData().size();
    }
}
