/*
 * Fills each row of an order confirmation list with the item name, its quantity prefixed with x,
 * and a money amount chosen from two price fields.
 */
package com.belteno.android.app.mvp.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class TravelConfirmationAdapter extends BaseQuickAdapter<TravelInsuranceVo, BaseViewHolder> {
    public TravelConfirmationAdapter(int layoutResId, @Nullable List<TravelInsuranceVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelInsuranceVo item) {
        helper.setText(R.id.name, item.getName());
        // A num of 2 shows as x2.
        helper.setText(R.id.num, "x"+item.getNum());
        // When price is zero or negative, insurance_price is shown instead. So price 0 with
        // insurance_price 15 shows the formatted 15, while price 30 shows 30 whatever
        // insurance_price holds.
        if(item.getPrice()<=0)
            helper.setText(R.id.money, Util.decimalFormatMoney(item.getInsurance_price()));
        else
            helper.setText(R.id.money, Util.decimalFormatMoney(item.getPrice()));
    }
}
