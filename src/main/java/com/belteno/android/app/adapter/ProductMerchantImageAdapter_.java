/*
 * Same binding as ProductMerchantImageAdapter but for ImagesUrl items. Each item fills
 * item_gallery with a picture from the fixed host plus getMerchantcommentimgImg, set through
 * SolidCommonViewHolder.setImageFromInternet, and every view type uses that one layout.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.SolidCommonViewHolder;
import com.belteno.android.app.adapter.base.SolidRVBaseAdapter;
import com.belteno.android.app.bean.ImagesUrl;

import java.util.List;

/**
 * 订单里商家评论的图片
 */
public class ProductMerchantImageAdapter_ extends SolidRVBaseAdapter<ImagesUrl> {

    public ProductMerchantImageAdapter_(Context context, List<ImagesUrl> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_gallery;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ImagesUrl bean, int position) {
        holder.setImageFromInternet(R.id.image, "http://shop.example/" + bean.getMerchantcommentimgImg());
    }
}
