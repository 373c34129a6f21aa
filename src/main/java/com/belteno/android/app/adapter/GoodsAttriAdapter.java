/*
 * Renders attribute rows from pairs of a title string and a string resource id, putting the title
 * in one view and the resolved resource text in the other.
 */
package com.belteno.android.app.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class GoodsAttriAdapter extends BaseQuickAdapter<Pair<String,Integer>,BaseViewHolder> {
    public GoodsAttriAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        helper.setText(R.id.title, item.first);
        // item.second must be a valid string resource id, otherwise getString throws.
        helper.setText(R.id.content,mContext.getResources().getString(item.second));
    }
}
