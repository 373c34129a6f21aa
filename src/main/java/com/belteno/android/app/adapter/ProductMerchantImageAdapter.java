/*
 * Binds each ImgsBean of a merchant comment into item_gallery through SolidRVBaseAdapter, loading
 * the picture from a fixed host followed by getMerchantcommentimgImg. Every view type maps to that
 * one layout. ProductMerchantImageAdapter_ builds the same URL from ImagesUrl items.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.SolidCommonViewHolder;
import com.belteno.android.app.adapter.base.SolidRVBaseAdapter;
import com.belteno.android.app.bean.ProductMerchantBean;

import java.util.List;

/**
 * 商家评论的图片
 */
public class ProductMerchantImageAdapter extends SolidRVBaseAdapter<ProductMerchantBean.ImgsBean> {

    public ProductMerchantImageAdapter(Context context, List<ProductMerchantBean.ImgsBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_gallery;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ProductMerchantBean.ImgsBean bean, int position) {
        holder.setImageFromInternet(R.id.image, "http://shop.example/" + bean.getMerchantcommentimgImg());
    }
}
