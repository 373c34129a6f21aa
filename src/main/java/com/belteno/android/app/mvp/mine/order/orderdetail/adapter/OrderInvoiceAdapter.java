/*
 * Lists an invoice's key/value OrderInfo rows, shown expanded or collapsed depending on isShow.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.OrderInfo;

import java.util.List;

/**
 * 查看发票
 */
public class OrderInvoiceAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * Starts collapsed, so only one position is reported until setShow(true) is called.
     */
    private boolean isShow = false;

    public OrderInvoiceAdapter(int layoutResId,  @Nullable List<OrderInfo> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Does not refresh the list, so the caller has to notify the adapter after changing this flag.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        helper.setText(R.id.key, item.getKey());
        helper.setText(R.id.value, item.getValue());
    }

    @Override
    public int getItemCount() {

        // For example, with 3 entries the count is 1 when collapsed and 4 when expanded. With an
        // empty list the count is still 1 either way.
        return isShow ? 1+mData.size(): 1 ;
    }
}
