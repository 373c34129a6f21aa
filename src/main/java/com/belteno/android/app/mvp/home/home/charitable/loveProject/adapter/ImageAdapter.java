/*
 * Shows a list of image paths in a list. Each row puts a fixed host prefix in front of its path
 * and loads the result into the row's image view through the shared GlideImageLoader.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.app-host.example:91/"+item,imageView);
    }
}
