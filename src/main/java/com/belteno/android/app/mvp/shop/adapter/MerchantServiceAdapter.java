/*
 * Binds each merchant service entry into a row that shows its icon as a background and its name,
 * coloured by the entry's hasService flag.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.shop.vo.MerchantServiceVo;

import java.util.List;

public class MerchantServiceAdapter extends BaseQuickAdapter<MerchantServiceVo, BaseViewHolder> {

    private Context context;

    public MerchantServiceAdapter(Context context, int layoutResId, @Nullable List<MerchantServiceVo> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantServiceVo item) {

        // getImageRecouese supplies a drawable resource id, which is used as the icon view's
        // background.
        helper.setBackgroundRes(R.id.merchant_service_logo, item.getImageRecouese());
        TextView textView = helper.getView(R.id.merchant_service_name);
        textView.setText(item.getServiceName());
        // A flag of exactly "1" picks no_service_color; any other value picks has_service_color.
        textView.setTextColor(item.getHasService().equals("1") ? context.getResources().getColor(R.color.no_service_color) : context.getResources().getColor(R.color.has_service_color));
    }
}
