/*
 * List adapter whose items are pairs of a text and a drawable resource id; convert puts the id on
 * the row's image as a background and the text in the row's name view.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.support.annotation.Nullable;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class AtributeAdapter extends BaseQuickAdapter<Pair<String,Integer>,BaseViewHolder>{


    /**
     * The list may be null and is passed unchanged to the base adapter.
     */
    public AtributeAdapter(int layoutResId, @Nullable List<Pair<String,Integer>> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String,Integer> item) {

        ImageView image = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);

        // item.second is unboxed to an int here, so a pair with a null id throws a
        // NullPointerException.
        image .setBackgroundResource(item.second);
        name.setText(item.first);
    }
}
