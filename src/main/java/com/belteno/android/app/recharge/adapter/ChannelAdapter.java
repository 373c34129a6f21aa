/*
 * Binds each ChannelVo to a row of the layout given to the constructor, showing its image resource
 * and channel name; that layout must hold views with the ids image_recourse and name.
 */
package com.belteno.android.app.recharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.recharge.vo.ChannelVo;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<ChannelVo, BaseViewHolder> {
    public ChannelAdapter(int layoutResId, @Nullable List<ChannelVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelVo item) {
        helper.setImageResource(R.id.image_recourse, item.getImageRecourse());
        helper.setText(R.id.name, item.getChannelName());
    }
}
