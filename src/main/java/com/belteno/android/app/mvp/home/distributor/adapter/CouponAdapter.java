/*
 * Renders coupon cards from CouponVo items. The string coupon_type picks the label text, label
 * colour, highlighted amount and usage line. The amount text is built by one of two getSpan
 * overloads: either a currency sign followed by a figure, or a figure followed by a unit. The sign
 * or unit is drawn at size 12 and the figure at size 18, both in the money colour.
 */
package com.belteno.android.app.mvp.home.distributor.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {

    public CouponAdapter(int layoutResId, @Nullable List<CouponVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponVo item) {
        RadiusTextView type = helper.getView(R.id.type);
        TextView name = helper.getView(R.id.name);
        TextView value_money = helper.getView(R.id.value_money);
        TextView content = helper.getView(R.id.content);
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        // The shop name takes precedence. The coupon's own name is shown only when the shop name
        // is null or empty.
        if(TextUtils.isEmpty(item.getShopName())){
            name.setText(item.getName());
        }else {
            name.setText(item.getShopName());
        }
        switch (item.getCoupon_type()){
            // Type "a" shows coupon_condition, not value, as its money amount.
            case "a":
                type.setText("燃油券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                value_money.setText(getSpan("￥", item.getCoupon_condition()));
                content.setText("轻奢专用");
                break;
            case "0":
                type.setText("满减券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                // A zero threshold switches the usage line to the immediate-reduction wording. The
                // amount shown is value in both branches.
                if(item.getCoupon_condition() == 0){
                    value_money.setText(getSpan("￥", item.getValue()));
                    content.setText("立减"+item.getValue());
                }else {
                    value_money.setText(getSpan("￥", item.getValue()));
                    content.setText("满"+item.getCoupon_condition()+"可用");
                }
                break;
            case "1":
                type.setText("打折券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.green));
                // Discount-style coupons put the number first and the unit after, using the second
                // getSpan overload.
                value_money.setText(getSpan(item.getValue(), "折"));
                content.setText("满"+item.getCoupon_condition()+"可用");
                break;
            case "2":
                type.setText("满赠券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                value_money.setText(getSpan("￥", item.getValue()));
                content.setText("满"+item.getCoupon_condition()+"赠");
                break;
            case "3":
                type.setText("赠优惠券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                value_money.setText(getSpan("￥", item.getValue()));
                content.setText("满"+item.getCoupon_condition()+"赠");
                break;
            case "4":
                type.setText("满减券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                // Unlike type "0", the non-zero branch words the rule as repeating: value is taken
                // off for every full coupon_condition spent.
                if(item.getCoupon_condition() == 0){
                    value_money.setText(getSpan("￥", item.getValue()));
                    content.setText("立减"+item.getValue());
                }else {
                    value_money.setText(getSpan("￥", item.getValue()));
                    content.setText("每满"+item.getCoupon_condition()+"减"+item.getValue());
                }
                break;
            case "5":
                type.setText("体验券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                value_money.setText(getSpan("￥", item.getValue()));
                content.setText("免费体验");
                break;
            case "6":
                type.setText("单品券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                value_money.setText(getSpan("￥", item.getValue()));
                content.setText("单品立减");
                break;
            case "7":
                type.setText("分类券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                value_money.setText(getSpan("￥", item.getValue()));
                content.setText("单品立减");
                break;
            case "8":
                type.setText("商铺砍价券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                value_money.setText(getSpan(item.getValue(), "折"));
                content.setText("满"+item.getCoupon_condition()+"可用");
                break;
            case "9":
                type.setText("砍价神券");
                type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                value_money.setText(getSpan(item.getValue(), "折"));
                content.setText("满"+item.getCoupon_condition()+"可用");
                break;
            // Unknown types set only the usage line. The label and amount views keep whatever text
            // and colour they were given earlier.
            default:
                content.setText("满"+item.getCoupon_condition()+"可用");
                break;
        }
    }
    /**
     * Concatenating the double with "" uses Java's double-to-string conversion, so an amount of 5
     * appears as "5.0" and 12.5 appears as "12.5".
     */
    private Spannable getSpan(String prefix, double amount) {
        return Spans.builder()
                //第一段文字
                .text(prefix, 12, mContext.getResources().getColor(R.color.money_color))
                .text(amount + "", 18, mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .build();
    }
    /**
     * This mirrors the first overload for a unit that follows the number. For example, 8.5 yields
     * "8.5" at size 18 and then the suffix at size 12.
     */
    private Spannable getSpan(double amount, String suffix) {

        return Spans.builder()
                //第一段文字
                .text(amount + "", 18, mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .text(suffix + "", 12, mContext.getResources().getColor(R.color.money_color))
                .build();
    }
}
