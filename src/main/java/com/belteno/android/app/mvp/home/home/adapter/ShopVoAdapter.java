/*
 * Binds each ShopVo to a list row: two images are loaded from the server by path, text fields are
 * filled, and a love score is mapped to a star count for the StarBar. The logo goes through Glide
 * with the stored context, while the larger image goes through GlideImageLoader with the base
 * adapter's mContext.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class ShopVoAdapter extends BaseQuickAdapter<ShopVo, BaseViewHolder> {

    private Context context;

    public ShopVoAdapter(Context context, int layoutResId, @Nullable List<ShopVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVo item) {
        ImageView shopLogo = helper.getView(R.id.shop_logo);
        Glide.with(context)
                .load("https://www.app-server.example:91/app/" + item.getShop_img())
                .into(shopLogo);

        helper.setText(R.id.score,item.getScores());
        SimpleTagImageView imageView = helper.getView(R.id.shop_image);
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.app-server.example:91/app/" + item.getShop_img1(),imageView);

        helper.setText(R.id.shop_name, item.getShop_name());

        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(LoveStar(item.getLove_scores()));
        // Distance arrives as a string; parseDouble throws if it is null or not numeric, and "%.2f
        // " turns "3.14159" into "3.14 " before "KM" is appended.
        String distance = String.format("%.2f ",Double.parseDouble(item.getDistance()));
        helper.setText(R.id.shop_detail, item.getCity_name() + item.getArea_name() + "\t|\t" + distance + "KM\t|\t" + item.getType0_name());
        helper.setText(R.id.shop, item.getResume());
    }
    /**
     * Maps a love score to whole stars by range: 150 gives 2, 1000 gives 4, 1001 gives 5, and zero
     * or negative scores stay at 0.
     */
    private float LoveStar(int level) {
        float starMark = 0f;
        if (level >= 1 && level <= 100) {
            starMark = 1f;
        } else if (level >= 101 && level <= 200) {
            starMark = 2f;
        } else if (level >= 201 && level <= 500) {
            starMark = 3f;
        } else if (level >= 501 && level <= 1000) {
            starMark = 4f;
        }else if (level > 1000) {
            starMark = 5f;
        }
        return starMark;
    }
}
