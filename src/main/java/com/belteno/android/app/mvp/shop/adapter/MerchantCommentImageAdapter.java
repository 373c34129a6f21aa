/*
 * Binds each comment photo path to an ImageView by appending the path to the fixed server base
 * address and loading the result through the shared GlideImageLoader; each item is treated as a
 * path relative to that base.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class MerchantCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public MerchantCommentImageAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView commentImage = helper.getView(R.id.comment_image);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.shop.example:91/" + item, commentImage);
    }
}
