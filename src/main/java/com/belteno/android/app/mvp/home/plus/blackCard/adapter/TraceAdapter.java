/*
 * Binds tracking entries, each showing a station text and a time, with the first row drawn in
 * black and all later rows in the goods text color.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.Traces;

import java.util.List;

public class TraceAdapter extends BaseQuickAdapter<Traces, BaseViewHolder> {


    public TraceAdapter(int layoutResId, @Nullable List<Traces> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Traces item) {
        TextView is =helper.getView(R.id.acceptStation);
        is.setText(item.getAcceptStation());
        TextView at =helper.getView(R.id.acceptTime);
        at.setText(item.getAcceptTime());

        // Colors are set in both branches because holders are reused; a holder that once showed
        // row 0 would otherwise keep black text when moved to a later row.
        if (helper.getLayoutPosition() == 0) {
            is.setTextColor(mContext.getResources().getColor(R.color.black));
            at.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            is.setTextColor(mContext.getResources().getColor(R.color.goods_text_color));
            at.setTextColor(mContext.getResources().getColor(R.color.goods_text_color));
        }
    }
}
