package com.belteno.android.app.recharge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.recharge.vo.RecharegPayType;

import java.util.List;

/**
 * Pay methods for a recharge: the black-card row and the online rows use the two pay-row layouts,
 * and the row at position (the first until setPosition) is checked.
 */
public class OilRechargeTypeAdapter extends BaseMultiItemQuickAdapter<RecharegPayType, BaseViewHolder> {
    private int position = 0;

    public OilRechargeTypeAdapter(List<RecharegPayType> data) {
        super(data);
        addItemType(RecharegPayType.BLACKPAY, R.layout.item_choose_pay);
        addItemType(RecharegPayType.ONLINEPAY, R.layout.item_choose_pay_card);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecharegPayType item) {
        helper.setText(R.id.pay_num, item.getPayName());
        helper.setBackgroundRes(R.id.pay_icon, item.getImageRecourse());
        helper.setText(R.id.need_black_card, item.getContent());
        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.selection, R.mipmap.ic_user_check);
        } else {
            helper.setBackgroundRes(R.id.selection, R.mipmap.ic_user_uncheck);
        }
    }
}
