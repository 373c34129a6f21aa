/*
 * Renders each ShopDetailRecommendVo as a goods row: image, name, struck-through original price,
 * member price, and a badge on the image view. The badge count comes from the local black card
 * cart table, queried for each row on every bind, so it reflects the database at the moment the
 * row is drawn. Taps on the image and buy views go to the adapter's child-click callback.
 */
package com.belteno.android.app.mvp.exchange.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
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
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class ExchangeGoodsAdapter extends BaseQuickAdapter<ShopDetailRecommendVo, BaseViewHolder> {

    public ExchangeGoodsAdapter(int layoutResId, @Nullable List<ShopDetailRecommendVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailRecommendVo item) {
        ImageView goodsImage = helper.getView(R.id.goods_image);
        // Registering image and buy routes their taps to the adapter's item-child click listener,
        // where the owner tells them apart by view id.
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.buy);
        GlideImageLoader.getInstance().displayImage(mContext, "https://img.example:91/" + item.getImg(), goodsImage);
        helper.setText(R.id.goods_name, item.getGoods_name());
        helper.setText(R.id.price, getSpan("原价:",Util.decimalFormatWith(item.getPrice())));
        // Member price is price minus dis_plusmember; a price of 30 with a discount of 5 shows the
        // formatted value of 25.
        helper.setText(R.id.plus_price, Util.decimalFormat(item.getPrice() - item.getDis_plusmember()));
        BGABadgeImageView image = helper.getView(R.id.image);
        image.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        image.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
        image.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        image.showCirclePointBadge();
        image.showTextBadge("+");
        image.getBadgeViewHelper().setBadgeBgColorInt(ContextCompat.getColor(mContext, R.color.appMainColor));

        // Badge shows the total quantity of this goods already stored in the black card cart
        List<CardGoodsEntity> cardGoodsEntities = DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                .where(CardGoodsEntityDao.Properties.BuyCount.gt(0), CardGoodsEntityDao.Properties.GoodsId.eq(item.getId())).list();
        // Only rows for this goods id with BuyCount above zero are summed; rows with counts 2 and
        // 3 give a badge of 5.
        int count = 0;
        for (int i = 0; i < cardGoodsEntities.size(); i++) {
            count += cardGoodsEntities.get(i).getBuyCount();
        }
        // This replaces the text set by the earlier showTextBadge, so the badge ends as the summed
        // count, or the full-width plus sign when no row matched.
        image.showTextBadge(cardGoodsEntities.size() > 0 ? String.valueOf(count) : "＋");

    }

    /**
     * Builds the label followed by the price as one Spannable, with deleteLine adding the
     * strike-through.
     */
    private Spannable getSpan(String text, String price){

        return Spans.builder()
                .text(text)
                .text(price)
                .deleteLine()
                .build();

    }




}
