/*
 * Renders coupon rows: convert fills the validity range, the description, the shop name joined to
 * the coupon name, a colored type badge and a two-line amount text. The amount text comes from one
 * of the two getSpan overloads, chosen by the coupon_type string. Codes "0" to "9" each set the
 * badge text, the badge color and the amount. Any other code sets none of these three, so a
 * recycled row keeps what its previous binding left. addList appends to the list given to the
 * constructor and then redraws every row.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {

    /**
     * Reference to the list passed to the constructor; addList appends to this list.
     */
    private List<CouponVo> datas;

    public CouponAdapter(int layoutResId, @Nullable List<CouponVo> data, boolean stateOption, String validTime) {
        super(layoutResId, data);
        datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponVo item) {
        RadiusTextView coupon_type = helper.getView(R.id.coupon_type);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView money = helper.getView(R.id.money);
        TextView content = helper.getView(R.id.content);

        // Both timestamps go through Util.StamToYearMonthDay, giving "有效期<start>至<end>" (valid
        // from start to end).
        time.setText("有效期" + Util.StamToYearMonthDay(item.getStartTime()) + "至" + Util.StamToYearMonthDay(item.getEndTime()));
        content.setText(item.getContent());
        name.setText(item.getShopName() + item.getName());
        switch (item.getCoupon_type()) {
            case "0":
                coupon_type.setText("满减券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                // A zero condition means no spending threshold, so the caption reads 立减 (instant
                // reduction) followed by the value; otherwise it reads 满<condition>减<value>. A
                // value of 20 prints from a double as 20.0, so the caption ends in 减20.0.
                if (item.getCoupon_condition() == 0) {
                    money.setText(getSpan("￥", item.getCoupon_value(), "立减" + item.getCoupon_value()));
                } else {
                    money.setText(getSpan("￥", item.getCoupon_value(), "满" + item.getCoupon_condition() + "减" + item.getCoupon_value()));
                }
                break;
            case "1":
                coupon_type.setText("打折券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.green));
                // Discount coupons use the value-first overload, so the number leads and 折
                // (discount) follows it. A value of 8.5 shows "8.5折" above "满<condition>可用"
                // (usable once the threshold is met).
                money.setText(getSpan(item.getCoupon_value(), "折", "满" + item.getCoupon_condition() + "可用"));

                break;
            case "2":
                coupon_type.setText("满赠券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                money.setText(getSpan("￥", item.getCoupon_value(), "满" + item.getCoupon_condition() + "赠"));
                break;
            case "3":
                coupon_type.setText("赠优惠券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                money.setText(getSpan("￥", item.getCoupon_value(), "满" + item.getCoupon_condition() + "赠"));
                break;
            case "4":
                coupon_type.setText("满减券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.shop_coupon_color));
                if (item.getCoupon_condition() == 0) {
                    money.setText(getSpan("￥", item.getCoupon_value(), "立减" + item.getCoupon_value()));
                } else {
                    // Unlike case 0, this threshold caption reads 每满 (for every) and takes its
                    // trailing amount from getValue rather than getCoupon_value.
                    money.setText(getSpan("￥", item.getCoupon_value(), "每满" + item.getCoupon_condition() + "减" + item.getValue()));
                }
                break;
            case "5":
                coupon_type.setText("体验券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                money.setText(getSpan("￥", item.getCoupon_value(), "免费体验"));
                break;
            case "6":
                coupon_type.setText("单品券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan("￥", item.getCoupon_value(), "单品立减"));
                break;
            case "7":
                coupon_type.setText("分类券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan("￥", item.getCoupon_value(), "单品立减"));
                break;
            case "8":
                coupon_type.setText("商铺砍价券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan(item.getCoupon_value(), "折", "满" + item.getCoupon_condition() + "可用"));
                break;
            case "9":
                coupon_type.setText("砍价神券");
                coupon_type.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan(item.getCoupon_value(), "折", "满" + item.getCoupon_condition() + "可用"));
                break;
        }
    }

    /**
     * Builds a currency-first amount: s1 at size 12 in the money color, then the value and a line
     * break at size 18 with the bold style, then the caption s2 at size 12 in the secondary text
     * color. For "￥", 20 and "立减20.0", the first line shows ￥20.0 and the second shows 立减20.0.
     */
    private Spannable getSpan(String s1, double a, String s2) {
        return Spans.builder()
                .text(s1, 12, mContext.getResources().getColor(R.color.money_color))
                .text(a + "\n", 18, mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .text(s2, 12, mContext.getResources().getColor(R.color.order_detail_merchant_name_color))
                .build();
    }

    /**
     * Value-first variant used for discount coupons: the value at size 18 with the bold style,
     * then s1 at size 12 ending in a line break, then s2 at size 12 in the secondary color. The
     * number and its unit therefore share the first line.
     */
    private Spannable getSpan(double a, String s1, String s2) {
        return Spans.builder()
                .text(a + "", 18, mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .text(s1 + "\n", 12, mContext.getResources().getColor(R.color.money_color))
                .text(s2, 12, mContext.getResources().getColor(R.color.order_detail_merchant_name_color))
                .build();
    }

    /**
     * Null input skips the append but still calls notifyDataSetChanged, which rebinds every
     * visible row rather than only the new ones.
     */
    public void addList(List<CouponVo> couponVos) {
        if (couponVos != null) {
            datas.addAll(couponVos);
        }
        notifyDataSetChanged();
    }
}
