/*
 * Binds each HomeChildBannerVo to a banner row. It builds the full image address from the fixed
 * server base plus the item's relative image path and passes it to the app's GlideImageLoader. The
 * context given to the constructor, not the adapter's own, is the one used for every load.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class HomeChildBannerAdapter extends BaseQuickAdapter<HomeChildBannerVo, BaseViewHolder> {

    private Context context;

    public HomeChildBannerAdapter(Context context, int layoutResId, @Nullable List<HomeChildBannerVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildBannerVo item) {
        ImageView imageView = helper.getView(R.id.banner_img);
        GlideImageLoader.getInstance()
                .displayImageContent(context, "https://www.shopapp.example:91/" + item.getImg(),imageView);
    }
}
