/*
 * Binds pairs of a label and a drawable resource id to a name text and an icon image.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class VipPlusLevelAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {
    public VipPlusLevelAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    /**
     * The icon view is cast to BGABadgeImageView, so the row layout must declare that view type
     * for R.id.icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        helper.setText(R.id.name, item.first);
        ((BGABadgeImageView) helper.getView(R.id.icon)).setImageResource(item.second);
    }
}
