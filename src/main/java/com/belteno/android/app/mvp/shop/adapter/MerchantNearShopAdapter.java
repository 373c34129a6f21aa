/*
 * Fills each nearby-shop row with the shop name, a location-and-category line, a score drawn in
 * two sizes, and a cover image loaded from shop_img1 under the server base address.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.shop.vo.ShopDetailNearVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.sflin.csstextview.CSSTextView;

import java.util.List;

public class MerchantNearShopAdapter extends BaseQuickAdapter<ShopDetailNearVo,BaseViewHolder> {
    public MerchantNearShopAdapter(int layoutResId, @Nullable List<ShopDetailNearVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailNearVo item) {
        ImageView shopImage = helper.getView(R.id.shop_image);
        helper.setText(R.id.good_name,item.getShop_name());
        // City and area names are joined with no gap, followed by " | " and the primary category
        // name.
        helper.setText(R.id.describe,item.getCity_name()+item.getArea_name()+" | "+item.getType0_name());
        CSSTextView score = helper.getView(R.id.score);

        // The score and its 分 (points) suffix are styled separately: the score text at size 16 and
        // the suffix at size 12, both black. The text is set first so that both substrings exist
        // when the styling calls match them.
        score.setText(item.getScores()+"分");
        score.setTextArrColor(item.getScores(), Color.BLACK);
        score.setTextArrSize(item.getScores(),16);
        score.setTextArrSize("分",12);
        score.setTextArrColor("分",Color.BLACK);
        //背景图
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.shop.example:91/"+item.getShop_img1(),shopImage);
    }
}
