/*
 * Binds cart rows of CardGoodsEntity in a drag-capable list, where each row has a checkbox, a
 * quantity stepper and a delete control. The price depends on two inputs: the shop id passed at
 * construction and the user tier from VipPlus. Shop 998 uses decimalFormat with a leading icon,
 * and other shops use decimalFormatMoney with no icon. Checkbox and stepper changes are written
 * back onto the entity and posted on the event bus, and stepper changes are also saved through
 * DBHelper.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberButton;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;

import java.util.List;

/**
 * @Description: 购物车的适配器
 */

public class CartAdapter extends BaseItemDraggableAdapter<CardGoodsEntity,BaseViewHolder> {

    /**
     * Shop id fixed for the whole list; it decides the price formatter and whether the amount icon
     * appears, for every row alike.
     */
    private long shopidValue;

    public CartAdapter(List<CardGoodsEntity> data, long shopidValue) {
        super(R.layout.item_black_card_cart, data);
        this.shopidValue = shopidValue;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CardGoodsEntity item) {
        //加减控件
        NumberButton numberButton = helper.getView(R.id.number_button);
        helper.setText(R.id.goods_name,item.getGoodsName());
        CheckBox checkBox = helper.getView(R.id.check_box);
        TextView money = helper.getView(R.id.money);
        // The drawable needs explicit bounds because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing without them.
        Drawable dra = mContext.getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        dra.setBounds(0,0,dra.getMinimumWidth(),dra.getMinimumHeight());
        // The listener is cleared before setChecked so a recycled view's old listener does not
        // fire. If it did, it would write this row's checked state onto the previous item and post
        // a spurious bus event.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.getIsChecked());
        //店铺998的商品,价格前显示图标
        if (shopidValue == 998) {
            // Example with rank price 100, member discount 10 and plus discount 20: tier -1 shows
            // 100, tier 0 shows 90 and tier 1 shows 80. Any other tier leaves whatever text the
            // recycled view held.
            switch (VipPlus.getUserPlus()){
                case -1://如果不是会员,显示原价
                    helper.setText(R.id.money,Util.decimalFormat(item.getRank_price()));
                    break;
                case 0://如果是会员,显示会员价
                    helper.setText(R.id.money,Util.decimalFormat((item.getRank_price())-(item.getRank_price_dis_member())));
                    break;
                case 1://如果是plus会员,显示plus会员价
                    helper.setText(R.id.money,Util.decimalFormat((item.getRank_price())-(item.getRank_price_dis_plusmember())));
                    break;
            }
            // The icon is set after the switch, so it appears even when no tier case matched.
            money.setCompoundDrawables(dra,null,null,null);
        }else {
            switch (VipPlus.getUserPlus()){
                case -1://如果不是会员,显示原价
                    helper.setText(R.id.money,Util.decimalFormatMoney(item.getRank_price()));
                    break;
                case 0://如果是会员,显示会员价
                    helper.setText(R.id.money,Util.decimalFormatMoney((item.getRank_price())-(item.getRank_price_dis_member())));
                    break;
                case 1://如果是plus会员,显示plus会员价
                    helper.setText(R.id.money,Util.decimalFormatMoney((item.getRank_price())-(item.getRank_price_dis_plusmember())));
                    break;
            }
            money.setCompoundDrawables(null,null,null,null);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsChecked(isChecked);
                Bus.getDefault().post(item);
            }
        });
        // Registers the delete view with the base adapter, so its taps reach the child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.delete);
        ImageView img = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.mall.example:91/"+item.getRank_img(),img);
        // Without a second spec name only the first is shown. With both, they are joined with no
        // separator, so "Red" and "XL" become "RedXL".
        if (TextUtils.isEmpty(item.getRankTwoName())) {
            helper.setText(R.id.describe, item.getRankOneName());
        } else {
            helper.setText(R.id.describe, item.getRankOneName() + item.getRankTwoName());
        }
        numberButton.setNumber(item.getBuyCount());
        numberButton.setOnAddSubListener(new NumberButton.OnAddSubListener() {
            @Override
            public void onChangeListener(int number) {
                // The entity is updated before the bus post and the save, so subscribers and the
                // table both receive the new count.
                item.setBuyCount(number);
                Bus.getDefault().post(item);
                DBHelper.getInstance().getBlackCardGoods().insertOrReplace(item);
            }
        });
    }
}
