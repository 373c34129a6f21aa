/*
 * Binds each recommended goods item into a list row showing its name, image, a monthly sales and
 * rating line, and a price. The price styling depends on the level returned by
 * VipPlus.getUserPlus(). For levels 0, 1 and 2 the row shows a tag label. When the item carries a
 * discount for that level, the row shows the discounted price in large text followed by the full
 * price struck through; otherwise it shows only the full price. One currency NumberFormat, capped
 * at two fraction digits, formats every price.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.shop.vo.ShopDetailRecommendVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.List;

public class MerchantRecommendAdapter extends BaseQuickAdapter<ShopDetailRecommendVo, BaseViewHolder> {
    /**
     * Currency format for the default locale, shared by all rows, so its settings apply to every
     * bind.
     */
    private NumberFormat nf = NumberFormat.getCurrencyInstance();
private Context context;
    public MerchantRecommendAdapter(Context context,int layoutResId, @Nullable List<ShopDetailRecommendVo> data) {
        super(layoutResId, data);
        // Caps decimals at two, so a computed difference such as 19.999 is rounded to two places
        // before display.
        nf.setMaximumFractionDigits(2);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailRecommendVo item) {
        helper.setText(R.id.name, item.getGoods_name());
        final ImageView imageView = helper.getView(R.id.shop_image);
        final RadiusTextView radiusTextView = helper.getView(R.id.radiusTextView);
        final TextView price = helper.getView(R.id.price);
        // Views are reused across rows, so anything a branch does not set keeps the value from the
        // item bound before. Level -1 only clears the tag background. A level outside -1 to 2
        // changes neither the tag nor the price.
        switch (VipPlus.getUserPlus()) {
            case -1:
                radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                price.setText(Spans.builder()
                        .text(nf.format(item.getPrice()), 14, mContext.getResources().getColor(R.color.money_color))
                        .build());
                break;
            case 0:

                // With tag id "0", a fixed label on the app orange background is shown. Any other
                // id shows the item's own tag name on its own colour.
                if (item.getActivity_tag_id().equals("0")) {
                    radiusTextView.setText("轻奢会员专享");
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.app_orange));
                } else {
                    radiusTextView.setText(item.getActivity_tag_name());
                    // The colour code is stored without the leading #. Color.parseColor throws
                    // IllegalArgumentException unless the joined string has the form #RRGGBB or
                    // #AARRGGBB.
                    radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#" + item.getActivity_tag_color_code()));
                }
                // A zero member discount shows the full price alone and makes the tag background
                // transparent, overriding the colour chosen just above.
                if (item.getDis_member() == 0) {
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice()), 14, mContext.getResources().getColor(R.color.money_color))
                            .build());
                } else {
                    radiusTextView.setVisibility(View.VISIBLE);
                    // Example: price 30 and dis_member 5 show 25 at size 14 in the money colour,
                    // then 30 at size 12 in the goods text colour with a strike line.
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice() - item.getDis_member()), 14, mContext.getResources().getColor(R.color.money_color))
                            .text(nf.format(item.getPrice()), 12, mContext.getResources().getColor(R.color.goods_text_color))
                            .deleteLine()
                            .build());
                }

                break;
            case 1:
                if (item.getActivity_tag_id().equals("0")) {
                    radiusTextView.setText("黑卡会员专享");
                    // Only the fixed-label branches of levels 1 and 2 set the tag's text colour.
                    radiusTextView.setTextColor(mContext.getResources().getColor(R.color.app_orange));
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.home_tab_text_color));
                } else {
                    radiusTextView.setText(item.getActivity_tag_name());

                    radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#" + item.getActivity_tag_color_code()));
                }
                // Levels 1 and 2 price against dis_plusmember rather than dis_member. A zero value
                // also hides the tag completely.
                if (item.getDis_plusmember() == 0) {
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice()), 14, mContext.getResources().getColor(R.color.money_color))
                            .build());
                    radiusTextView.setVisibility(View.GONE);
                } else {
                    radiusTextView.setVisibility(View.VISIBLE);
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice() - item.getDis_plusmember()), 14, mContext.getResources().getColor(R.color.money_color))
                            .text(nf.format(item.getPrice()), 12, mContext.getResources().getColor(R.color.goods_text_color))
                            .deleteLine()
                            .build());
                }

                break;
            // Renders exactly as level 1 does.
            case 2:
                if (item.getActivity_tag_id().equals("0")) {
                    radiusTextView.setText("黑卡会员专享");
                    radiusTextView.setTextColor(mContext.getResources().getColor(R.color.app_orange));
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.home_tab_text_color));
                } else {
                    radiusTextView.setText(item.getActivity_tag_name());
                    radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#" + item.getActivity_tag_color_code()));
                }

                if (item.getDis_plusmember() == 0) {
                    radiusTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice()), 14, mContext.getResources().getColor(R.color.money_color))
                            .build());
                    radiusTextView.setVisibility(View.GONE);
                } else {
                    radiusTextView.setVisibility(View.VISIBLE);
                    price.setText(Spans.builder()
                            .text(nf.format(item.getPrice() - item.getDis_plusmember()), 14, mContext.getResources().getColor(R.color.money_color))
                            .text(nf.format(item.getPrice()), 12, mContext.getResources().getColor(R.color.goods_text_color))
                            .deleteLine()
                            .build());
                }

        }

        // The item's img path is appended to a fixed base address, and GlideImageLoader loads the
        // result into the row's image view.
        GlideImageLoader.getInstance().displayImage(context, "https://www.shop.example:91/" + item.getImg(), imageView);
        // Two tab characters separate the sales count from the rating. For example, buy_num 12 and
        // good_rate 98 show the count 12 followed by the rate 98%.
        helper.setText(R.id.monthly_sales,"月售" + item.getBuy_num() + "份\t\t好评率:" + item.getGood_rate() + "%");
    }
}
