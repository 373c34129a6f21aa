/*
 * Each item is a relative image path; convert appends it to a fixed server base and hands the
 * result to the shared GlideImageLoader, which fills the row's image.
 */
package com.belteno.android.app.mvp.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 风景图adapter
 */
public class ScenicPicturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScenicPicturesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        // mContext is the context BaseQuickAdapter holds for its rows. The image loads into the
        // view through the single loader instance rather than being set directly.
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.tourshop.example:91/" + item, imageView);

    }
}
