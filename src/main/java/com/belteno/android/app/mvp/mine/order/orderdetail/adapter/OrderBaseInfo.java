/*
 * Adapter that shows each OrderInfo entry as one row with a key text and a value text.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;

import java.util.List;

public class OrderBaseInfo extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {


    public OrderBaseInfo(int layoutResId,  @Nullable List<OrderInfo> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
       // Both texts are set on every bind, so a recycled row shows only the current entry.
       helper.setText(R.id.key,item.getKey());
       helper.setText(R.id.value,item.getValue());
    }
}
