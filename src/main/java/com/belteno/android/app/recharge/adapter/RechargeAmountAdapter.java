/*
 * Renders amount strings as choice tiles, each followed by a currency suffix. setmPosition only
 * stores the index and never notifies the adapter, so rows keep their old look until the caller
 * has them bound again.
 */
package com.belteno.android.app.recharge.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

/**
 * Recharge amounts; the row at mPosition (the first one until setmPosition) is marked as chosen.
 */
public class RechargeAmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with each row's layout position at bind time, not with an index into the data.
     */
    private int mPosition = 0;

    public RechargeAmountAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both the chosen and the plain colors are set on every bind, so a recycled row never
        // keeps the chosen look by mistake.
        boolean chosen = helper.getLayoutPosition() == mPosition;
        helper.setText(R.id.money, item + "元");
        helper.setTextColor(R.id.money, ContextCompat.getColor(mContext, chosen ? R.color.white : R.color.color_ff333333));
        helper.setBackgroundRes(R.id.money, chosen ? R.color.app_orange : R.color.white);
    }
}
