/*
 * Binds each travel insurance entry to a list row. BaseQuickAdapter inflates the row from the
 * layout id given to the constructor and calls convert once per bound item.
 */
package com.belteno.android.app.mvp.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<TravelInsuranceVo, BaseViewHolder> {
    public InsuranceAdapter(int layoutResId, @Nullable List<TravelInsuranceVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelInsuranceVo item) {
        helper.setText(R.id.name, item.getName());
        // Only insurance_price is shown here, while TravelConfirmationAdapter falls back between
        // price and insurance_price.
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getInsurance_price()));
    }
}
