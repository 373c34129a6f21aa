/*
 * Binds each HighMerchantVo to one row of a BaseQuickAdapter list. For every row, convert loads
 * the logo and the tagged shop picture with Glide, fills the name, score, detail and description
 * text, and sets the StarBar to the star count that LoveStar derives from the integer love score.
 */
package com.belteno.android.app.mvp.home.home.highmerchant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.mvp.home.home.highmerchant.vo.HighMerchantVo;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class HighMerchantAdapter extends BaseQuickAdapter<HighMerchantVo, BaseViewHolder> {

    private Context context;
    private List<HighMerchantVo> datas;

    public HighMerchantAdapter(Context context, int layoutResId, @Nullable List<HighMerchantVo> datas) {
        super(layoutResId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, HighMerchantVo item) {

        ImageView imageView = helper.getView(R.id.shop_logo);
        // Each image path is appended to a fixed base URL, so the value object must hold a path
        // relative to that base.
        Glide.with(context).load("https://www.shop-app.example:91/app/" + item.getShop_img()).into(imageView);

        helper.setText(R.id.score, item.getScores());

        SimpleTagImageView shop_image = helper.getView(R.id.shop_image);
        Glide.with(context).load("https://www.shop-app.example:91/app/" + item.getShop_img_1()).into(shop_image);
        helper.setText(R.id.shop_name, item.getShop_name());

        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(LoveStar(item.getLove_scores()));

        // The distance string is parsed and rounded to two places, so "3.14159" shows as "3.14
        // km|"; a null or non-numeric distance throws here, and String.format uses the default
        // locale's decimal mark.
        helper.setText(R.id.shop_detail, item.getShop_area_name() + "\t|\t"+String.format("%.2f ",Double.parseDouble(item.getDistance())) + "km|" + item.getShop_type_name());
        helper.setText(R.id.shop, item.getHighShopDescribe());

    }

    /**
     * Buckets the score into 0 to 5 stars: 1–100 gives 1, 101–200 gives 2, 201–500 gives 3,
     * 501–1000 gives 4 and anything above 1000 gives 5, so 350 gives 3; zero or negative falls
     * through to 0.
     */
    private float LoveStar(int love_scores) {
        if (love_scores >= 1 && love_scores <= 100) {
            return 1;
        } else if (love_scores >= 101 && love_scores <= 200) {
            return 2;
        } else if (love_scores >= 201 && love_scores <= 500) {
            return 3;
        } else if (love_scores >= 501 && love_scores <= 1000) {
            return 4;
        } else if (love_scores > 1000) {
            return 5;
        }
        return 0;
    }
}
