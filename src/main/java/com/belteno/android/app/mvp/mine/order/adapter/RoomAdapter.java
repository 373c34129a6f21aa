/*
 * Binds one booked room per row in the same goods item layout: room count, title, image and
 * discounted price, with the spec line always blank.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.vo.RoomListVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.text.NumberFormat;
import java.util.List;

public class RoomAdapter extends  BaseQuickAdapter<RoomListVo, BaseViewHolder> {

    private NumberFormat numberFormat;

    public RoomAdapter(int layoutResId, @Nullable List<RoomListVo> data) {
        super(layoutResId, data);

        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListVo item) {
       
        ImageView imageView = helper.getView(R.id.goods_img);
        helper.setText(R.id.good_num, "x" + item.getRoom_num());
        helper.setText(R.id.spec_name, "");
        helper.setText(R.id.goods_name, item.getRoom_name());
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.store.example:91/" + item.getRoom_goods_img(), imageView);
        // The price is the room price minus the plus-member discount minus the member discount.
        // For example, 300 − 20 − 10 gives 270, shown in the default locale's currency with at
        // most two decimals.
        helper.setText(R.id.price, numberFormat.format(item.getRoom_price() - item.getRoom_dis_plusmember_amount() - item.getRoom_dis_member_amount())+"");

    }
}
