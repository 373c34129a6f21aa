/*
 * Shows each cart item of an order: its name with quantity and optional unit in two text styles,
 * its image, and a price reduced by a discount chosen from the user's membership level and
 * PayType. Items with shop id 998 get an amount icon and are formatted with decimalFormat. All
 * other items get no icon and are formatted with decimalFormatMoney. If that block throws, the
 * price is set again with decimalFormatMoney under the same discount rules.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.sflin.csstextview.CSSTextView;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<ShopCartVo, BaseViewHolder> {

    private Context context;

    /**
     * PayType is only ever compared with 0, so any nonzero value selects dis_plusmember for
     * level-1 users.
     */
    private int PayType;

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public GoodsListAdapter(Context context, int layoutResId, @Nullable List<ShopCartVo> data) {
        super(layoutResId, data);
        this.context = context;
        // For example, a user level of 1 gives PayType 6, so level-1 prices use dis_plusmember
        // until setPayType(0) is called.
        if (VipPlus.getUserPlus() > 0){
            PayType = 6;
        } else {
            PayType = 0;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCartVo item) {
        ImageView ivIcon = helper.getView(R.id.goods_img);
        CSSTextView goodsName = helper.getView(R.id.goods_name);
        // For example, name "Tea", quantity 2 and unit "box" give "Tea\nX2(box)", while a null or
        // empty unit gives "Tea\nX2".
        if (TextUtils.isEmpty(item.getUnit())) {
            setCSSTextView(item.getGoods_name(), "\nX" + item.getGoods_num(), goodsName);
        } else {
            setCSSTextView(item.getGoods_name(), "\nX" + item.getGoods_num() + "(" + item.getUnit() + ")", goodsName);
        }
        // The item's image path is appended to a fixed base address.
        GlideImageLoader.getInstance().displayImage(context, "https://www.mall.example:91/" + item.getImg(), ivIcon);

        TextView tvPrice = helper.getView(R.id.price);
        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ic_pay_black_amount);
        // Bounds must be set because setCompoundDrawables draws a drawable at its bounds, unlike
        // the IntrinsicBounds variant.
        nav_up.setBounds(0,0,nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
        try {
            if (item.getShop_id() == 998) {
                tvPrice.setCompoundDrawables(nav_up,null,null,null);
                // For example, with price 100, dis_member 10 and dis_plusmember 15: level -1 shows
                // 100, level 0 shows 90, and level 1 shows 90 when PayType is 0 and 85 otherwise.
                // Any other level sets no text, so a recycled row keeps the price it showed
                // before.
                switch (VipPlus.getUserPlus()) {
                    case -1:
                        helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price()));
                        break;
                    case 0:
                        helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price()-item.getDis_member()));
                        break;
                    case 1:
                        if (PayType == 0) {
                            helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price() - item.getDis_member()));
                        } else {
                            helper.setText(R.id.price, Util.decimalFormat(item.getGoods_price() - item.getDis_plusmember()));
                        }
                        break;
                }
            } else {
                // The icon is cleared explicitly because rows are recycled, and a row that last
                // showed a 998 item would otherwise keep its icon.
                tvPrice.setCompoundDrawables(null,null,null,null);
                switch (VipPlus.getUserPlus()) {
                    case -1:
                        helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price()));
                        break;
                    case 0:
                        helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price()-item.getDis_member()));
                        break;
                    case 1:
                        if (PayType == 0) {
                            helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price() - item.getDis_member()));
                        } else {
                            helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price() - item.getDis_plusmember()));
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // The compound drawable is left as it was when the exception occurred, and only the
            // price text is recomputed.
            switch (VipPlus.getUserPlus()) {
                case -1:
                    helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price()));
                    break;
                case 0:
                    helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price()-item.getDis_member()));
                    break;
                case 1:
                    if (PayType == 0) {
                        helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price() - item.getDis_member()));
                    } else {
                        helper.setText(R.id.price, Util.decimalFormatMoney(item.getGoods_price() - item.getDis_plusmember()));
                    }
                    break;
            }
        }
    }


    /**
     * Sets the joined text first, then styles each part by matching its text: the name at size 14
     * in one color, and the quantity part at size 10 in another.
     */
    private void setCSSTextView(String s, String s1, CSSTextView view) {
        view.setText(s+s1);
        view.setTextArrColor(s,context.getResources().getColor(R.color.home_tab_text_color));
        view.setTextArrSize(s,14);

        view.setTextArrColor(s1,context.getResources().getColor(R.color.goods_text_color));
        view.setTextArrSize(s1,10);
    }
}
