/*
 * Renders one tourism route card per TourismLineVo. Each card shows a cover image loaded from a
 * server-relative path, the product name, a line with monthly sales and rating, a fixed
 * description text and a two-part styled price.
 */
package com.belteno.android.app.mvp.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.tourism.vo.TourismLineVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class TourismRouteAdapter extends BaseQuickAdapter<TourismLineVo, BaseViewHolder> {

    public TourismRouteAdapter(int layoutResId, @Nullable List<TourismLineVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourismLineVo item) {
        ImageView imageView = (ImageView) helper.getView(R.id.goods_image);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.tourshop.example:91/"+item.getImg(),imageView);
        helper.setText(R.id.goods_name, item.getGoods_name());
        TextView content = helper.getView(R.id.content);
        // For example, buy_num 12 renders as 月售12次, then three tabs as spacing, then 好评率 followed
        // by good_rate.
        content.setText("月售"+item.getBuy_num()+"次\t\t\t好评率"+item.getGood_rate());
        // This text is the same constant notice on every row; nothing from the item feeds it.
        helper.setText(R.id.comment, "暂无相关详情介绍");
        // The price is two spans: first the formatted amount at size 16 in style_red, then the
        // suffix 起 at size 8 in goods_text_color.
        helper.setText(R.id.price, Spans.builder().text(Util.decimalFormatMoney(item.getPrice()), 16, mContext.getResources().getColor(R.color.style_red))
                .text("起", 8, mContext.getResources().getColor(R.color.goods_text_color)).build());

    }

}
