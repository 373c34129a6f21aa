/*
 * Binds GoodsVo rows into a goods list that is grouped under sticky type headers. Each row shows
 * the goods image, name, sale price and plus-member price. An add badge on the image shows how
 * many of that goods are held in the local black card goods table. The three header methods let
 * the sticky-header decoration draw a type name wherever typeid changes between neighbouring
 * positions.
 */
package com.belteno.android.app.mvp.home.distributor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.CardGoodsEntityDao;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

import sing.sticky.StickyRecyclerHeadersAdapter;

public class AllGoodsAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> implements StickyRecyclerHeadersAdapter{
    public AllGoodsAdapter(int layoutResId, @Nullable List<GoodsVo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        ImageView itemImg = helper.getView(R.id.goods_image);
        // Registering the image and buy views as child click targets sends their taps to the
        // adapter's item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.buy);
        String img = "https://www.mall.example:91/" + item.getImg();
        GlideImageLoader.getInstance().displayImageContent(mContext, img, itemImg);
        helper.setText(R.id.goods_name, item.getGoodsName());
        helper.setText(R.id.price, "售价:" +Util.decimalFormatMoney(item.getPrice()));
        // The plus price is the sale price minus the plus-member discount, e.g. 100 - 15 is shown
        // as 85 after formatting.
        helper.setText(R.id.plus_price, Util.decimalFormatMoney(item.getPrice()-item.getDis_plusmember()));

        BGABadgeImageView image =  helper.getView(R.id.image);
        image.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        image.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
        image.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        image.showCirclePointBadge();
        image.showTextBadge("+");
        image.getBadgeViewHelper().setBadgeBgColorInt(ContextCompat.getColor(mContext, R.color.appMainColor));
        // This query runs on every bind. It fetches rows for this goods id whose BuyCount is above
        // zero, so rows with a zero count never add to the total.
        List<CardGoodsEntity> details = DBHelper.getInstance().getBlackCardGoods().queryBuilder()
                .where(CardGoodsEntityDao.Properties.BuyCount.gt(0),
                        CardGoodsEntityDao.Properties.GoodsId.eq(item.getId())).list();
        int buyNumber = 0;
        for(int i  = 0; i < details.size(); i ++) {
            buyNumber += details.get(i).getBuyCount();
        }
        // Two rows with counts 2 and 3 give the badge "5". With no matching rows the badge shows
        // the plus sign instead.
        image.showTextBadge( details.size() > 0 ? String.valueOf(buyNumber) : "＋");
    }

    @Override
    public long getHeaderId(int position) {
        // Items with the same typeid share one header, so each type's goods must sit next to each
        // other in mData to get a single header per type.
        return mData.get(position).getTypeid();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_header, parent, false);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextView level_one_title = (TextView) holder.itemView.findViewById(R.id.type_name);
        level_one_title.setText(mData.get(position).getTypename());
    }
}
