/*
 * Binds each ShopVo to a gallery row. The adapter library calls convert for each item it shows.
 * Convert loads the product image through the GlideImageLoader singleton from a fixed host plus
 * the item's img_0 path, and sets one text view to a two-line styled label.
 */
package com.belteno.android.app.recyclerview.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.vo.ShopVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class ShopGalleryAdapter extends BaseQuickAdapter<ShopVo,BaseViewHolder>{
    public ShopGalleryAdapter(int layoutResId, @Nullable List<ShopVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopVo item) {
        ImageView image_proudct = holder.getView(R.id.image);
        // img_0 is appended unchanged after the trailing slash, so it must be a path relative to
        // that root; a null value becomes the literal text "null" in the URL.
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.shop.example:91/"+item.getImg_0(),image_proudct);
        // The shop name is size 16 and the resume is size 12 on a new line, both in the same
        // color, combined into one spanned text.
        holder.setText(R.id.shop_name_reason,Spans.builder()
                .text(item.getShopName(),16,ContextCompat.getColor(mContext, R.color.home_tab_text_color))
                .text("\n" + item.getResume(),12,ContextCompat.getColor(mContext, R.color.home_tab_text_color))
                .build());

    }
}
