/*
 * Binds each (name, icon) pair to one row of the given layout. The pair's first becomes the
 * platform_name text, and its second, a drawable resource id, becomes the platform_image picture.
 */
package com.belteno.android.app.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

/**
 * Share targets, each a name and an icon.
 */
public class ShareAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {
    public ShareAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        helper.setText(R.id.platform_name, item.first);
        // item.second is unboxed to an int here, so a null Integer throws NullPointerException.
        helper.setImageResource(R.id.platform_image, item.second);
    }
}
