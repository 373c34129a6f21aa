/*
 * Renders each Pair as one row. The Integer is used as a drawable resource id for the image view
 * and the String as the label, so callers must pass a valid resource id as the second element.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class InviteCodeAdapter extends BaseQuickAdapter<Pair<String,Integer>,BaseViewHolder> {


    public InviteCodeAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        helper.setImageResource(R.id.image_recourse,item.second);
        helper.setText(R.id.name,item.first);
    }
}
