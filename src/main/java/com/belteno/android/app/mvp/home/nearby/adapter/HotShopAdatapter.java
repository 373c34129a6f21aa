/*
 * Binds each ShopVo to one row of a quick adapter. The row gets the shop name, the score, a line
 * with location, distance and type, an image loaded through the Glide loader singleton, and a star
 * bar. LoveStar turns the love score into the number of stars.
 */
package com.belteno.android.app.mvp.home.nearby.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class HotShopAdatapter extends BaseQuickAdapter<ShopVo, BaseViewHolder> {

    private Context context;

    public HotShopAdatapter(Context context, int layoutResId, @Nullable List<ShopVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVo item) {
        helper.setText(R.id.name,item.getShop_name());
        helper.setText(R.id.score,item.getScores());
        // The distance string is parsed as a double and shown with two decimals, so "1.2345"
        // becomes "1.23 km". A distance that is not a number throws NumberFormatException, and
        // binding stops for that row.
        helper.setText(R.id.info,item.getCity_name()+item.getArea_name()+"\t|\n"+
                String.format("%.2f ", Double.parseDouble(item.getDistance()))+"km\t|\t"+item.getType0_name());

        ImageView img = helper.getView(R.id.imageView);
        // The image value is appended to a fixed host prefix, so getShop_img0 must hold a path
        // relative to that host.
        GlideImageLoader.getInstance().displayImage(context, "https://www.shop-host.example:91/"+item.getShop_img0(), img);
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(LoveStar(item.getLove_scores()));
    }


    /** Maps love scores to a star count from 0 to 5. */
    private float LoveStar(int value){
        // The bounds are inclusive: 100 gives 1 star, 101 gives 2, 1000 gives 4 and 1001 gives 5.
        // Zero or a negative score falls through to 0 stars.
        if (value>=1&&value<=100){
            return 1.0f;
        }else
        if (value>=101&&value<=200){
            return 2.0f;
        }else
        if (value>=201&&value<=500){
            return 3.0f;
        }else
        if (value>=501&&value<=1000){
            return 4.0f;
        }else if (value>1000){
            return 5.0f;
        }else {
            return 0.0f;
        }
    }
}
