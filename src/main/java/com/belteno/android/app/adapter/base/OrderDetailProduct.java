/*
 * Fills item_product rows from ProductsBean entries with name, count, total price and a contact
 * name shared by all rows. The picture comes from the product's own big image path, and falls back
 * to an image path given at construction when that path is null or empty.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ProductsBean;

import java.util.List;

public class OrderDetailProduct extends SolidRVBaseAdapter<ProductsBean> {
    /**
     * image is the fallback picture path, used when a product has no big image of its own.
     */
    private String user, image;

    public OrderDetailProduct(Context context, List<ProductsBean> beans, String orderCreateuser, String image) {
        super(context, beans);
        user = orderCreateuser;
        this.image = image;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, ProductsBean bean, int position) {
        holder.setText(R.id.orderproductProname, bean.getOrderproductProname());
        holder.setText(R.id.orderproductCount, "数量:" + bean.getOrderproductCount());
        holder.setText(R.id.orderproductAllprice, "价格:￥" + bean.getOrderproductAllprice());
        holder.setText(R.id.orderCreateuser, "联系人:" + user);
        // The choice runs in this order: the product's path if it is non-empty, otherwise the
        // fallback. Any exception in the check also uses the fallback. For example, a bean with an
        // empty path loads the host plus image.
        try {
            if (bean.getProductBigimg() == null || bean.getProductBigimg().equals("")) {
                holder.setImageFromInternet(R.id.image, "http://mall.example/" + image);
            } else {
                holder.setImageFromInternet(R.id.image, "http://mall.example/" + bean.getProductBigimg());
            }
        } catch (Exception e) {
            holder.setImageFromInternet(R.id.image, "http://mall.example/" + image);
        }
    }

    @Override
    public int getItemLayoutID(int vieWType) {
        return R.layout.item_product;
    }
}
