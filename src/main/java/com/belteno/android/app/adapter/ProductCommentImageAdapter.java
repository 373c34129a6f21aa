/*
 * Binds each ImgsBean of a product comment into the item_gallery layout of SolidRVBaseAdapter,
 * loading the picture from a fixed host followed by getProductcommentimgImg. The same layout id is
 * returned for every view type, so all items look alike.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.SolidCommonViewHolder;
import com.belteno.android.app.adapter.base.SolidRVBaseAdapter;
import com.belteno.android.app.bean.ProductCommenBean;

import java.util.List;

/**
 * 商品评论的图片
 */
public class ProductCommentImageAdapter extends SolidRVBaseAdapter<ProductCommenBean.ImgsBean> {

    public ProductCommentImageAdapter(Context context, List<ProductCommenBean.ImgsBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_gallery;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ProductCommenBean.ImgsBean bean, int position) {
        holder.setImageFromInternet(R.id.image, "http://shop.example/" + bean.getProductcommentimgImg());
    }
}
