/*
 * Shows each coupon as a two-line styled text, name over content, and exposes the row's receive
 * button as a child click target for the adapter's click listener.
 */
package com.belteno.android.app.mvp.home.home.charitable.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.vo.LoveCoupon;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

/**
 * description:爱心银行优惠券
 */
public class LoveBankCouponAdapter extends BaseQuickAdapter<LoveCoupon, BaseViewHolder> {
    /**
     * Used only to resolve the two text colours in convert.
     */
    private Context context;

    public LoveBankCouponAdapter(Context context, int layoutResId, @Nullable List<LoveCoupon> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LoveCoupon item) {
        TextView textView = helper.getView(R.id.name);
        // The name line is drawn at size 12 in goods_text_color and the content at size 18 in
        // home_tab_text_color, separated by the appended newline.
        textView.setText(Spans.builder()
                .text(item.getName() + "\n", 12, context.getResources().getColor(R.color.goods_text_color))
                .text(item.getContent(),18,context.getResources().getColor(R.color.home_tab_text_color))
                .build());
        // Registers the receive child with the adapter's item-child click callback, so taps are
        // handled by whoever sets that listener on this adapter, with the row position.
        helper.addOnClickListener(R.id.receive);
    }
}
