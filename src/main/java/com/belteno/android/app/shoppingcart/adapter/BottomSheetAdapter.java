/*
 * Binds shopping-cart entries into bottom-sheet rows showing name, quantity and unit price, and
 * registers the minus and add buttons so their taps reach the adapter's item-child click listener.
 * An entry with a specification id above zero shows its specification name, quantity and price
 * instead of the plain ones. The price is the base price less the member or plus-member discount
 * picked by VipPlus.getUserPlus().
 */
package com.belteno.android.app.shoppingcart.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.CommodityEntity;
import com.belteno.android.app.util.VipPlus;

import java.util.List;

public class BottomSheetAdapter extends BaseQuickAdapter<CommodityEntity, BaseViewHolder> {

    public BottomSheetAdapter(@LayoutRes int layoutResId, @Nullable List<CommodityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityEntity item) {
        helper.setText(R.id.tvName, item.getGoodsName());
        TextView price = helper.getView(R.id.tvCost);
        helper.addOnClickListener(R.id.tvMinus);
        helper.addOnClickListener(R.id.tvAdd);
        // Plain count is written first and overwritten below when the entry has a specification.
        helper.setText(R.id.count, item.getCount() + "");
        if (item.getSpecification_id() > 0) {
            helper.setText(R.id.dafenlei, item.getSpecification_name());
            helper.setText(R.id.count, item.getSpecification_num() + "");
            double cost = 0.0;
            // Levels -1, 0 and 1 map to base price, member discount and plus-member discount; any
            // other level leaves cost at 0.0. Example: price 10.0 with member discount 1.5 at
            // level 0 gives 8.5.
            switch (VipPlus.getUserPlus()) {
                case -1:
                    cost = item.getSpecification_price();
                    break;
                case 0:
                    cost = item.getSpecification_price()
                            - item.getSpecification_dis_member();
                    break;
                case 1:
                    cost = item.getSpecification_price()
                            - item.getSpecification_dis_plusmember();
                    break;
            }
            // Cost is a raw double, so 8.5 with unit "kg" shows "8.5/kg" and 10 shows "10.0/kg".
            price.setText(cost + "/" + item.getUnit());
        } else {
            // Rows are recycled, so the specification label must be cleared or a previous entry's
            // name would stay visible.
            helper.setText(R.id.dafenlei, "");
            double cost = 0.0;
            switch (VipPlus.getUserPlus()) {
                case -1:
                    cost = item.getPrice();
                    break;
                case 0:
                    cost = item.getPrice() - item.getDis_member();
                    break;
                case 1:
                    cost = item.getPrice() - item.getDis_plusmember();
                    break;
            }
            price.setText(cost + "/" + item.getUnit());
        }
    }
}
