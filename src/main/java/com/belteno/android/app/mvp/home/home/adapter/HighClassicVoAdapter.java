/*
 * Binds HighClassicVo items to a list row. The group name goes into the text view, and Glide loads
 * the item's image path, appended to the fixed server base address, into the row's image view. The
 * image path must be relative, since it is joined directly onto the base.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HighClassicVo;

import java.util.List;

public class HighClassicVoAdapter extends BaseQuickAdapter<HighClassicVo,BaseViewHolder> {
    public HighClassicVoAdapter(int layoutResId, @Nullable List<HighClassicVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HighClassicVo item) {//XCRoundRectImageView
        ImageView XCRoundRectImageView=helper.getView(R.id.XCRoundRectImageView);
        helper.setText(R.id.group_describe,item.getGroup_name());
        Glide.with(mContext)
                .load("https://www.shopapp.example:91/"+item.getImg())
                .into(XCRoundRectImageView);
    }
}
