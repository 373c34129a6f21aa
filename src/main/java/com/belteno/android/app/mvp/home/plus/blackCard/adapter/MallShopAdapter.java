/*
 * Binds mall goods cards showing image, name, a main price and a second plus price with a leading
 * icon. Defaults set before the switch are the member price and the plus price with its icon. The
 * switch on VipPlus.getIntPlus then rewrites them, and tier 1 swaps the roles: the main price
 * becomes the plus price and the second line shows the full price without the icon.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class MallShopAdapter extends BaseQuickAdapter<ShopCartVo,BaseViewHolder> {

    public MallShopAdapter(int layoutResId, @Nullable List<ShopCartVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        ImageView imageView = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.plus_price);
        Drawable dra = mContext.getResources().getDrawable(R.mipmap.ic_plus_goods);
        // Bounds are required for setCompoundDrawables to draw the icon.
        dra.setBounds(0,0,dra.getMinimumWidth(),dra.getMinimumHeight());
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.mall.example:91/"+item.getImg(),imageView);
        helper.setText(R.id.name,item.getGoods_name());
        // These defaults stay only when the tier matches no case. Cases -1, 0 and 2 rewrite the
        // same fields, and -1 shows the full price instead.
        helper.setText(R.id.price, Util.decimalFormatWith(item.getPrice()-item.getDis_member()));
        helper.setText(R.id.plus_price, getSpan(item.getPrice()-item.getDis_primember()));
        textView.setCompoundDrawables(dra,null,null,null);
        // Example with price 100, member discount 10 and getDis_primember 20: tier -1 shows 100
        // and 80, tiers 0 and 2 show 90 and 80, and tier 1 shows 80 and 100 without the icon.
        switch (VipPlus.getIntPlus()){
            case -1:
                helper.setText(R.id.price, Util.decimalFormatWith(item.getPrice()));
                helper.setText(R.id.plus_price, getSpan(item.getPrice()-item.getDis_primember()));
                textView.setCompoundDrawables(dra,null,null,null);
                break;
            case 0:
                helper.setText(R.id.price, Util.decimalFormatWith(item.getPrice()-item.getDis_member()));
                helper.setText(R.id.plus_price, getSpan(item.getPrice()-item.getDis_primember()));
                textView.setCompoundDrawables(dra,null,null,null);
                break;
            case 2:
                helper.setText(R.id.price, Util.decimalFormatWith(item.getPrice()-item.getDis_member()));
                helper.setText(R.id.plus_price, getSpan(item.getPrice()-item.getDis_primember()));
                textView.setCompoundDrawables(dra,null,null,null);
                break;
            case 1:
                helper.setText(R.id.price, Util.decimalFormatWith(item.getPrice()-item.getDis_primember()));
                helper.setText(R.id.plus_price, getSpan(item.getPrice()));
                textView.setCompoundDrawables(null,null,null,null);
                break;
        }
    }

    /**
     * Wraps the formatted amount in a Spannable built with text only and no styles added, so it
     * renders like plain text.
     */
    private Spannable getSpan(double v) {
        Spannable styledText;
        styledText = Spans.builder()
                .text(Util.decimalFormatWith(v))
                .build();
        return styledText;
    }
}
