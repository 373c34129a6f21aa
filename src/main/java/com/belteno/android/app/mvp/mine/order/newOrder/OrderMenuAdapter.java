/*
 * Lists order categories as labelled items and colours the selected one. The owner sets the
 * selected index and refreshes the list; convert() then gives the matching row the accent colour
 * and every other row the normal tab text colour.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.OrderTypeMenu;

import java.util.List;

public class OrderMenuAdapter extends BaseQuickAdapter<OrderTypeMenu, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0 so the first item is highlighted before any
     * choice is made.
     */
    private int sPosition = 0;

    public OrderMenuAdapter(int layoutResId, @Nullable List<OrderTypeMenu> data) {
        super(layoutResId, data);
    }

    public int getsPosition() {
        return sPosition;
    }

    /**
     * Only stores the index; the caller must refresh the adapter, as OrderTypeActivity does with
     * notifyDataSetChanged(), or rows already on screen keep their old colours.
     */
    public void setsPosition(int sPosition) {
        this.sPosition = sPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeMenu item) {
        helper.setText(R.id.name,item.getName());
        // Compares with the holder's layout position, so the highlight follows the row's position
        // on screen, not the data object.
        if (sPosition==helper.getLayoutPosition()){
            helper.setTextColor(R.id.name, ContextCompat.getColor(mContext,R.color.appMainColor));
        }else {
            helper.setTextColor(R.id.name, ContextCompat.getColor(mContext,R.color.home_tab_text_color));
        }
    }
}
