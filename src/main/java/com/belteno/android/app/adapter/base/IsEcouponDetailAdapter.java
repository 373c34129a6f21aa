/*
 * Fills item_is_coupon rows from ProductsBean entries with product name, count and total price,
 * and adds the same contact name, passed in at construction, to every row.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ProductsBean;

import java.util.List;

public class IsEcouponDetailAdapter extends SolidRVBaseAdapter<ProductsBean> {

    /**
     * Both values are fixed by the constructor; user is the order creator's name shown on each
     * row.
     */
    private String user, image;

    public IsEcouponDetailAdapter(Context context, List<ProductsBean> beans, String orderCreateuser, String image) {
        super(context, beans);
        user = orderCreateuser;
        this.image = image;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ProductsBean bean, int position) {
        holder.setText(R.id.orderproductProname, bean.getOrderproductProname());
        holder.setText(R.id.orderproductCount, "数量:" + bean.getOrderproductCount());
        holder.setText(R.id.orderproductAllprice, "价格:￥" + bean.getOrderproductAllprice());
        // This is not taken from the bean, so every row repeats the same contact.
        holder.setText(R.id.orderCreateuser, "联系人:" + user);
    }

    @Override
    public int getItemLayoutID(int vieWType) {
        return R.layout.item_is_coupon;
    }
}
