/*
 * Shows detail images through SolidRVBaseAdapter and opens ImagePagerActivity when one is tapped.
 * Binding writes each row's full image URL into urls. onItemClick fills urls from every bean
 * before passing the array and the tapped index, so the pager gets all images, even those of rows
 * never bound.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.content.Intent;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.ImagePagerActivity;
import com.belteno.android.app.bean.ShopDetailBean;

import java.util.List;

/*
* (●__●)
* 店铺详情图片
* */
public class ShopDetailsImage extends SolidRVBaseAdapter<ShopDetailBean> {
    Context context;
    List<ShopDetailBean> beans;

    public ShopDetailsImage(Context mContext, List<ShopDetailBean> mBeans) {
        super(mContext, mBeans);
        this.context = mContext;
        this.beans = mBeans;
        // The array's length is fixed here from the list's size. onBindDataToView writes
        // urls[position], so the list must not grow past this length.
        urls = new String[mBeans.size()];
    }

    @Override
    protected void onItemClick(int position) {
        // Stops at the shorter of the array and the list: with 5 slots and 3 beans, only indexes 0
        // to 2 are filled.
        for (int i = 0; i < urls.length && i < beans.size(); i++) {
            urls[i] = "http://shop-server.example/" + beans.get(i).getProductdetailsimgImg();
        }
        enterPhotoDetailed(urls, position);
    }

    /**
     * 进入图片浏览界面
     *
     * @param imageUrls
     * @param position
     */
    protected void enterPhotoDetailed(String[] imageUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    String urls[];

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ShopDetailBean bean, int position) {
        holder.setImageFromInternet(R.id.image, "http://shop-server.example/" + bean.getProductdetailsimgImg());
        // Keeps the array current for rows that have been bound; onItemClick rebuilds it anyway
        // before use.
        urls[position] = "http://shop-server.example/" + bean.getProductdetailsimgImg();
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_shop_detail_image;
    }
}
