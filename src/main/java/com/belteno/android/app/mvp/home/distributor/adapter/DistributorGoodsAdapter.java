/*
 * Binds recommended shop goods (ShopDetailRecommendVo) into list rows showing image, name, sale
 * price and plus-member price, with an add badge on the image. Every bind queries the local black
 * card goods table for rows with the item's id and a BuyCount above zero. The badge shows the
 * summed count, or the plus sign when no rows match.
 */
package com.belteno.android.app.mvp.home.distributor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

public class DistributorGoodsAdapter extends BaseQuickAdapter<ShopDetailRecommendVo, BaseViewHolder> {
    public DistributorGoodsAdapter(int layoutResId, @Nullable List<ShopDetailRecommendVo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopDetailRecommendVo item) {
        ImageView itemImg = helper.getView(R.id.goods_image);
        // The image and buy views are child click targets, so their taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.buy);
        String img = "https://www.mall.example:91/" + item.getImg();
        GlideImageLoader.getInstance().displayImage(mContext, img, itemImg);
        helper.setText(R.id.goods_name, item.getGoods_name());
        helper.setText(R.id.price, "售价:" +Util.decimalFormatMoney(item.getPrice()));
        // The plus price is price minus dis_plusmember, e.g. 59.9 - 10 gives 49.9 before
        // formatting.
        helper.setText(R.id.plus_price, Util.decimalFormatMoney(item.getPrice()-item.getDis_plusmember()));

        BGABadgeImageView image =  helper.getView(R.id.image);
        image.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        image.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
        image.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        image.showCirclePointBadge();
        // This plus text is replaced at the end of convert by either the count or the plus sign.
        image.showTextBadge("+");
        image.getBadgeViewHelper().setBadgeBgColorInt(ContextCompat.getColor(mContext, R.color.appMainColor));
        List<CardGoodsEntity> details = DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                .where(CardGoodsEntityDao.Properties.BuyCount.gt(0),
                        CardGoodsEntityDao.Properties.GoodsId.eq(item.getId())).list();
        int buyNumber = 0;
        for(int i  = 0; i < details.size(); i ++) {
            buyNumber += details.get(i).getBuyCount();
        }
        // Counts of 1 and 4 across two matching rows give the badge "5".
        image.showTextBadge( details.size() > 0 ? String.valueOf(buyNumber) : "＋");
    }
}
