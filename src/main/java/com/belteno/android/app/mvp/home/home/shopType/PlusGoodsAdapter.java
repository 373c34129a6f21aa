/*
 * Adapter that fills one product row per HomeChildBannerVo with an image, a name and a formatted
 * price, using the BaseQuickAdapter convert callback.
 */
package com.belteno.android.app.mvp.home.home.shopType;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

public class PlusGoodsAdapter extends BaseQuickAdapter<HomeChildBannerVo, BaseViewHolder> {


    public PlusGoodsAdapter(int layoutResId, @Nullable List<HomeChildBannerVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildBannerVo item) {
        ImageView imageview = helper.getView(R.id.goods_image);
        // This base URL has no "app/" segment, unlike the merchant adapter's image URLs; mContext
        // is the context held by BaseQuickAdapter.
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.shop-app.example:91/"+item.getImg(),imageview);
        helper.setText(R.id.goods_name,item.getGoods_name());
        // The raw price goes through Util.decimalFormatMoney before display rather than being
        // shown as stored.
        helper.setText(R.id.plus_price, Util.decimalFormatMoney(item.getPrice()));
    }


}
