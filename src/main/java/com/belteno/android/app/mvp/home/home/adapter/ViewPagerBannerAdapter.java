/*
 * Fills each banner cell with a HomeChildBannerVo's name and an icon, picking the drawable
 * resource from the item's type_en value through Util.ImageRecourseId.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class ViewPagerBannerAdapter extends BaseQuickAdapter<HomeChildBannerVo, BaseViewHolder> {

    public ViewPagerBannerAdapter(int layoutResId, @Nullable List<HomeChildBannerVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildBannerVo item) {
        helper.setText(R.id.type_name, item.getName());
        // The icon is a local resource id, so no image is loaded over the network for this cell.
        helper.setImageResource(R.id.type_icon, Util.ImageRecourseId(item.getType_en()));
    }
}
