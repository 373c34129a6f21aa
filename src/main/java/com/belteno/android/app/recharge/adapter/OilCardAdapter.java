/*
 * Shows the card number of each OilCardVo in a row of the layout given to the constructor; that
 * layout needs views with the ids card_no and delete, and the caller's item-child listener decides
 * what a delete tap does.
 */
package com.belteno.android.app.recharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.recharge.vo.OilCardVo;

import java.util.List;

/**
 * Bound fuel cards; the delete view of a row reaches the item-child listener.
 */
public class OilCardAdapter extends BaseQuickAdapter<OilCardVo, BaseViewHolder> {
    public OilCardAdapter(int layoutResId, @Nullable List<OilCardVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCardVo item) {
        helper.setText(R.id.card_no, item.getCardno());
        helper.addOnClickListener(R.id.delete);
    }
}
