/*
 * Binds merchant rows: a logo and a cover image loaded from a fixed host prefix, the comment
 * score, the name, a star rating derived from the love score, a detail line of area, distance and
 * shop type, and a resume text.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.MerchantVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class MerchantAdapter extends BaseQuickAdapter<MerchantVo,BaseViewHolder> {

    public MerchantAdapter(int layoutResId, @Nullable List<MerchantVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantVo item) {
        ImageView logo = helper.getView(R.id.shop_logo);
        Glide.with(mContext).load("https://www.mall.example:91/app/"+item.getHeadPic()).into(logo);
        helper.setText(R.id.score,item.getCommentScores());
        SimpleTagImageView img = helper.getView(R.id.shop_image);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.mall.example:91/app/"+item.getImg1(),img);
        helper.setText(R.id.shop_name,item.getName());
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(LoveStar(item.getLoveScores()));
        // The distance string is parsed as a double and shown with two decimals, so "3.456"
        // becomes "3.46 KM". A non-numeric value throws NumberFormatException.
        helper.setText(R.id.shop_detail,item.getShop_area_name()+"\t|\t"+String.format("%.2f ", Double.parseDouble(item.getDistance())) +"KM\t|\t"+item.getShop_type_name());
        helper.setText(R.id.shop,item.getResume());

    }
    /**
     * Maps a love score to whole stars: 1–100 gives 1, 101–200 gives 2, 201–500 gives 3, 501–1000
     * gives 4, above 1000 gives 5, and zero or negative gives 0. For example, 350 yields 3.
     */
    private float LoveStar(int score) {

        if (score >= 1 && score <= 100) {
            return 1;
        } else if (score >= 101 && score <= 200) {
            return 2;
        } else if (score >= 201 && score <= 500) {
            return 3;
        } else if (score >= 501 && score <= 1000) {
            return 4;
        } else if (score > 1000) {
            return 5;
        } else {
            return 0;
        }
    }
}
