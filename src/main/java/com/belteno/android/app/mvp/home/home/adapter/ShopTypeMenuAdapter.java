/*
 * Binds each ShopTypeVo to a grid cell in ShopTypeMenuFragment. The image path, prefixed with the
 * fixed server base address, goes to GlideImageLoader.displayImageRound along with 50 dp converted
 * to pixels for the current screen density. The entry's name is set below the image.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.sflin.csstextview.DensityUtil;

import java.util.List;

public class ShopTypeMenuAdapter extends BaseQuickAdapter<ShopTypeVo, BaseViewHolder> {

    public ShopTypeMenuAdapter(int layoutResId, @Nullable List<ShopTypeVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideImageLoader.getInstance()
                .displayImageRound(mContext, "https://www.shopapp.example:91/" + item.getImg(), DensityUtil.dp2px(mContext, 50), imageView);
        helper.setText(R.id.name,item.getName());
    }
}
