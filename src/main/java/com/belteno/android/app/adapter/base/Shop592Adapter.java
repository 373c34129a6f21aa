/*
 * Shows shop products as image-and-name rows in item_shop_detail_. Tapping a row opens
 * BusinessDetailActivity for that product's merchant. The tap handler and binder are overrides of
 * SolidRVBaseAdapter, and the click path reads the base class's mBeans and mContext. addList
 * appends to the list given to the constructor.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.content.Intent;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.bean.Shop592ListBean;

import java.util.List;

public class Shop592Adapter extends SolidRVBaseAdapter<Shop592ListBean> {
    /**
     * Keeps the constructor's list so that addList can append to it.
     */
    private List<Shop592ListBean> datas;
    private Context context;

    public Shop592Adapter(Context context, List<Shop592ListBean> beans) {
        super(context, beans);
        this.context = context;
        datas = beans;


    }

    @Override
    public int getItemLayoutID(int vieWType) {
        return R.layout.item_shop_detail_;
    }

    /**
     * Passes the tapped bean's merchantId and productSptype as extras, so the detail screen gets
     * both the merchant and the product type.
     */
    @Override
    protected void onItemClick(int position) {
        Intent intent = new Intent(mContext, BusinessDetailActivity.class);
        intent.putExtra("merchantId", mBeans.get(position).getMerchantId());
        intent.putExtra("productSptype", mBeans.get(position).getProductSptype());
        mContext.startActivity(intent);

    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, Shop592ListBean bean, int position) {
        // The image URL is the mall host followed by the bean's big image path.
        holder.setImageFromInternet(R.id.shop_image, "http://mall.example/" + bean.getProductBigimg());
        holder.setText(R.id.shop_name, bean.getProductName());
    }

    /**
     * Null input is ignored. No notify call is made, so the caller must refresh the adapter to
     * show the new rows.
     */
    public void addList(List<Shop592ListBean> addlist) {
        if (addlist != null) {
            datas.addAll(addlist);
        }
    }
}
