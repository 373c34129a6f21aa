/*
 * Binds shop rows through SolidRVBaseAdapter, which supplies the holder and calls the three
 * overrides. getItemLayoutID picks the single row layout, onBindDataToView sets the image and the
 * name, and onItemClick opens BusinessDetailActivity with the chosen merchant's id.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.content.Intent;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.bean.AllShopListBean;

import java.util.List;

/*
* (●__●)
* 店铺所有adaptr
* */
public class ShopAllAdapter_ extends SolidRVBaseAdapter<AllShopListBean>{


    public ShopAllAdapter_(Context mContext, List<AllShopListBean> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    public int getItemLayoutID(int vieWType) {
        return R.layout.item_shop_detail;
    }

    @Override
    protected void onItemClick(int position) {
        Intent intent = new Intent(mContext, BusinessDetailActivity.class);
        // Reads the bean at position minus one, so a click that reports position 1 opens the
        // merchant of mBeans.get(0).
        intent.putExtra("merchantId", mBeans.get(position - 1).getMerchantId());
        mContext.startActivity(intent);
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, AllShopListBean bean, int position) {
        // The image URL is the fixed server prefix followed by getMerchantImg.
        holder.setImageFromInternet(R.id.shop_image, "http://shop-server.example/" + bean.getMerchantImg());
        holder.setText(R.id.shop_name, bean.getMerchantName());
    }
}
