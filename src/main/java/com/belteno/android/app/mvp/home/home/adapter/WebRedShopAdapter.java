/*
 * Binds each ShopItemVo to a row: shop name, a subtitle joined from area and type names, and an
 * image fetched from the server through GlideImageLoader's displayImageContent.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class WebRedShopAdapter extends BaseQuickAdapter<ShopItemVo, BaseViewHolder> {

    public WebRedShopAdapter(int layoutResId, @Nullable List<ShopItemVo> data) {
        super(layoutResId, data);
    }


    @Override

    protected void convert(BaseViewHolder helper, ShopItemVo item) {
        helper.setText(R.id.name, item.getShop_name());
        // A null area or type name appears as the text "null" in the subtitle, since string
        // concatenation does not skip it.
        String content = item.getShop_area_name() + " | " + item.getShop_type_name();
        helper.setText(R.id.content, content);

        ImageView imageView = helper.getView(R.id.shop_image);
        GlideImageLoader.getInstance().displayImageContent(mContext,"https://www.app-server.example:91/"+item.getImg(),imageView);
    }
}
