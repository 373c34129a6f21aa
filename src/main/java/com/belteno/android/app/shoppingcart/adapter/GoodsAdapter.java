/*
 * Binds product rows in a list whose sticky section headers come from each item's typeid and
 * typename. Each row loads the product image through Glide, shows name, monthly sales, rating and
 * a currency-formatted price. It then styles a tag chip and the price pair by user level: full
 * price alone, or discounted price plus the original struck through. The minus button and count
 * appear only once the count is above zero. Header lookups index the constructor's list rather
 * than getData(), so the two must hold the same items in the same order.
 */
package com.belteno.android.app.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.shoppingcart.vo.GoodsVo;
import com.belteno.android.app.util.VipPlus;

import java.text.NumberFormat;
import java.util.List;

import sing.sticky.StickyRecyclerHeadersAdapter;

/**
 * What:商品列表适配器
 **/
public class GoodsAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> implements
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsVo> list;
    /**
     * Currency format for the device's default locale, shared by every row bind.
     */
    private NumberFormat nf = NumberFormat.getCurrencyInstance();

    public GoodsAdapter(Context context, @LayoutRes int layoutResId,
                        @Nullable List<GoodsVo> list) {
        super(layoutResId, list);
        // Caps displayed prices at two decimal places whatever the locale's default.
        nf.setMaximumFractionDigits(2);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        ImageView img = helper.getView(R.id.img);
        // Image path from the item is appended to a fixed host and port.
        String url = "https://www.store.example:91/app/" + item.getImg();
        Glide.with(context).load(url).into(img);
        RadiusTextView activity_bg = helper.getView(R.id.activity_bg);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView vip_price = helper.getView(R.id.vip_price);
        helper.setText(R.id.goodsName, item.getGoodsName());
        helper.setText(R.id.buyNum, "月售" + item.getBuyNum() + "份");
        helper.setText(R.id.good, "好评率" + item.getGood_rate() + "%");
        // This plain price is then hidden or replaced by struck-through text in the level switch
        // below.
        helper.setText(R.id.tvPrice, nf.format(item.getPrice()));
        helper.addOnClickListener(R.id.tvAdd);
        helper.addOnClickListener(R.id.tvMinus);
        // Level -1 shows only the full price in vip_price with a transparent chip; levels 0 and 1
        // style the chip and may show a discounted price.
        switch (VipPlus.getUserPlus()) {
            case -1: //普通用户
                activity_bg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tvPrice.setVisibility(View.GONE);
                vip_price.setText(nf.format(item.getPrice()));
                break;
            case 0: //轻奢
                // Tag id "0" selects the default member label and app colour; any other id uses
                // the item's own tag name and colour.
                if (item.getActivity_tag_id().equals("0")) {
                    activity_bg.setText("轻奢会员专享");
                    activity_bg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.app_orange));
                } else {
                    activity_bg.setText(item.getActivity_tag_name());
                    // The colour code is expected without its leading '#'; Color.parseColor throws
                    // IllegalArgumentException if the result is not a valid colour string.
                    activity_bg.getDelegate().setBackgroundColor(Color.parseColor("#" + item.getActivity_tag_color_code()));
                }
                // A zero member discount overrides the chip colour just set with transparent and
                // shows only the full price; the chip itself is not hidden here.
                if (item.getDis_member() == 0) {
                    activity_bg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    tvPrice.setVisibility(View.GONE);
                    vip_price.setText(nf.format(item.getPrice()));
                } else {
                    activity_bg.setVisibility(View.VISIBLE);
                    // Example: price 20 with member discount 3 shows 17 in vip_price and a
                    // struck-through 20 in tvPrice, both through the shared formatter.
                    vip_price.setText(nf.format(item.getPrice() - item.getDis_member()));
                    tvPrice.setVisibility(View.VISIBLE);
                    SpannableString spannable = new SpannableString(nf.format(item.getPrice()));
                    // Strikethrough spans the whole formatted string, currency symbol included.
                    spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spannable);
                }
                break;
            case 1://黑卡
                if (item.getActivity_tag_id().equals("0")) {
                    activity_bg.setText("黑卡会员专享");
                    // Unlike level 0, this branch also sets the chip text colour, orange on the
                    // default label and white on a custom tag.
                    activity_bg.getDelegate().setTextColor(context.getResources().getColor(R.color.app_orange));
                    activity_bg.getDelegate().setBackgroundColor(
                            context.getResources().getColor(R.color.home_tab_text_color));
                } else {
                    activity_bg.setText(item.getActivity_tag_name());
                    activity_bg.getDelegate().setTextColor(context.getResources().getColor(R.color.white));
                    activity_bg.getDelegate().setBackgroundColor(Color.parseColor("#" + item.getActivity_tag_color_code()));
                }
                // With no plus-member discount the chip is hidden entirely, not just made
                // transparent.
                if (item.getDis_plusmember() == 0) {
                    activity_bg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    tvPrice.setVisibility(View.GONE);
                    activity_bg.setVisibility(View.GONE);
                    vip_price.setText(nf.format(item.getPrice()));
                } else {
                    activity_bg.setVisibility(View.VISIBLE);
                    vip_price.setText(nf.format(item.getPrice() - item.getDis_plusmember()));
                    tvPrice.setVisibility(View.VISIBLE);
                    SpannableString spannable = new SpannableString(nf.format(item.getPrice()));
                    spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spannable);
                }
                break;
        }
        // setGone(id, true) makes the view visible and false makes it gone, so a zero count leaves
        // only the add button.
        if (item.getCount() > 0) {
            helper.setGone(R.id.tvMinus, true);
            helper.setGone(R.id.count, true);
        } else {
            helper.setGone(R.id.tvMinus, false);
            helper.setGone(R.id.count, false);
        }
        helper.setText(R.id.count, item.getCount() + "");
    }

    //取头id
    @Override
    public long getHeaderId(int position) {
        // Adjacent positions returning the same typeid share one sticky header.
        return list.get(position).getTypeid();
    }

    //创建头ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the header view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_goods_header, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    //绑定数据
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.type_name);
        // Header text comes from the item at the first position of its section.
        textView.setText(list.get(position).getTypename());
    }
}
