/*
 * Binds (name, value) pairs to rows, writing each name and coloring it app_orange when the row's
 * layout position equals mPosition and color_ff333333 otherwise. Choosing a row means calling
 * setmPosition and then having the rows rebound.
 */
package com.belteno.android.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

/**
 * A shop's service kinds (name, menu value); the row at mPosition (the first until setmPosition)
 * is marked as chosen.
 */
public class ShopServiceMenuAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as chosen before any call. A value outside the row range
     * marks no row.
     */
    private int mPosition = 0;

    public ShopServiceMenuAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index. Rows already drawn keep their color until the adapter rebinds them,
     * for example after notifyDataSetChanged.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        // Compared with the holder's current layout position, so with mPosition 2 only the third
        // laid-out row turns orange.
        boolean chosen = helper.getLayoutPosition() == mPosition;
        helper.setText(R.id.name, item.first);
        helper.setTextColor(R.id.name, ContextCompat.getColor(mContext, chosen ? R.color.app_orange : R.color.color_ff333333));
    }
}
