/*
 * Binds CardGoodsEntity rows that each carry an animated add/remove button for the cart. Each
 * count change is written onto the entity, persisted through the black-card goods table of
 * DBHelper, and posted on the event bus so other parts of the app can react to the new count. The
 * row also shows the goods image, a spec or description line and a price of rank price minus
 * member discount.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;

import java.util.List;

/**
 * @Description: 添加购物车的适配器
 */

public class BlackCardRegisterGoodsAdapter extends BaseQuickAdapter<CardGoodsEntity,BaseViewHolder> {

    public BlackCardRegisterGoodsAdapter(int layoutResId, @Nullable List<CardGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardGoodsEntity item) {
        ImageView img = helper.getView(R.id.goods_img);
        helper.setText(R.id.goods_name,item.getGoodsName());
        /**
         *   购物车
         */
        AnimShopButton addCart = helper.getView(R.id.add_Cart_btn);
        addCart.setReplenish(false);
        addCart.setIgnoreHintArea(true);
        // The button starts from the entity's stored buy count, so a recycled or rebound row shows
        // the count from earlier taps.
        addCart.setCount(item.getBuyCount());
        addCart.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {
                item.setBuyCount(count);
                    // insertOrReplace overwrites the stored row with the same key, so repeated
                    // adds update one record rather than adding duplicates.
                    DBHelper.getInstance().getBlackCardGoods().insertOrReplace(item);
                Bus.getDefault().post(item);
            }

            @Override
            public void onAddFailed(int count, FailType failType) {

            }

            @Override
            public void onDelSuccess(int count) {
                item.setBuyCount(count);
                    DBHelper.getInstance().getBlackCardGoods().insertOrReplace(item);
                // At zero the row is first written and then removed by id, so goods with no count
                // are not kept in the table. The bus event still fires with a count of 0.
                if (count == 0) {
                    DBHelper.getInstance().getBlackCardGoods().deleteByKey(item.getId());
                }
                Bus.getDefault().post(item);
            }

            @Override
            public void onDelFaild(int count, FailType failType) {
            }
        });
        // The image path is the entity's rank image appended to a fixed host prefix.
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.mall.example:91/"+item.getRank_img(),img);
        // Both spec names present: show them. Neither present but a description exists: show that.
        // Otherwise the describe text is cleared.
        helper.setText(R.id.describe, "");
        if (!TextUtils.isEmpty(item.getRankTwoName()) && !TextUtils.isEmpty(item.getRankOneName())) {
            helper.setText(R.id.describe, "规格:\t\t" + item.getRankOneName() + item.getRankTwoName());
        }
        if (TextUtils.isEmpty(item.getRankTwoName()) && TextUtils.isEmpty(item.getRankOneName()) && !TextUtils.isEmpty(item.getDescribe())) {
            helper.setText(R.id.describe, "描述:\t\t" + item.getDescribe());
        }
        // The member price is shown whatever the user's tier: rank price 59.9 with member discount
        // 10 is formatted from 49.9.
        helper.setText(R.id.money, Util.decimalFormatMoney(item.getRank_price()-item.getRank_price_dis_member()));
    }
}
