/*
 * Renders coupons as rows whose label, colours and amount depend on the coupon's type code and on
 * whether the list shows spent coupons. When isUsed is set, convert greys all text and label
 * colours and stamps the row according to typeName. A switch on the type code then picks a label
 * text, a label colour and one of two getSpan layouts for the amount. addList appends to the list
 * given to the constructor and redraws every row.
 */
package com.belteno.android.app.mvp.mine.coupon;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {
    /**
     * Set from the constructor's isCanUse argument; true greys every colour and shows the status
     * stamp.
     */
    private boolean isUsed;
    /**
     * The tab name compared with 已使用 and 已过期 to choose the stamp; it is only read when isUsed is
     * true.
     */
    private String typeName;

    /**
     * Returns the same list reference the constructor received, so callers see the appends made by
     * addList.
     */
    public List<CouponVo> getDatas() {
        return datas;
    }

    private List<CouponVo> datas;

    public CouponAdapter(int layoutResId, @Nullable List<CouponVo> data, boolean isCanUse, String typeName) {
        super(layoutResId, data);
        this.isUsed = isCanUse;
        this.datas = data;
        this.typeName = typeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponVo item) {
        RadiusTextView type = helper.getView(R.id.type);
        TextView mName = helper.getView(R.id.name);
        TextView content = helper.getView(R.id.content);
        TextView time = helper.getView(R.id.time);
        TextView money = helper.getView(R.id.value_money);
        ImageView couponStatus = helper.getView(R.id.coupon_Status);

        // Any other typeName leaves the stamp visible with whatever background the row already
        // had.
        if (this.isUsed) {
            couponStatus.setVisibility(View.VISIBLE);
            if (typeName.equals("已使用")) {
                couponStatus.setBackgroundResource(R.mipmap.ic_coupon_is_used);
            } else if (typeName.equals("已过期")) {
                couponStatus.setBackgroundResource(R.mipmap.ic_coupon_is_expried);
            }
        } else {
            couponStatus.setVisibility(View.GONE);
        }
        // Validity reads as the start date, then 至, then the end date, each passed through
        // Util.StamToYearMonthDay.
        time.setText("有效期" + Util.StamToYearMonthDay(item.getStartTime()) + "至" + Util.StamToYearMonthDay(item.getEnd_time()));
        // The date and the name share the grey colour when isUsed is set, and are black otherwise.
        time.setTextColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.black));
        content.setText(item.getContent());

        mName.setTextColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.black));
        // An empty shop name marks a platform coupon, which shows its own name instead.
        if (TextUtils.isEmpty(item.getShopName())) {//平台
            mName.setText(item.getName());
        } else {//商店
            mName.setText(item.getShopName());
        }
        // Type codes are strings, 0 to 9 and a; any other code sets neither the label nor the
        // amount.
        switch (item.getCoupon_type()) {
            case "0":
                type.setText("满减券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.shop_coupon_color));
                // A zero condition means no threshold: value 20 shows ￥ and 20.0, then 立减 plus the
                // value; otherwise the note is 满, the condition, then 可用.
                if (item.getCoupon_condition() == 0) {
                    money.setText(getSpan("￥", item.getValue(), "立减" + item.getValue()));
                } else {
                    money.setText(getSpan("￥", item.getValue(), "满" + item.getCoupon_condition() + "可用"));
                }

                break;
            case "1":
                type.setText("打折券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.green));
                // Discount coupons use the value-first layout, so the number leads and 折 follows
                // it on the same line.
                money.setText(getSpan(item.getValue(), "折", "满" + item.getCoupon_condition() + "可用"));
                break;
            case "2":
                type.setText("满赠券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.shop_coupon_color));
                money.setText(getSpan("￥", item.getValue(), "满" + item.getCoupon_condition() + "赠"));
                break;
            case "3":
                type.setText("赠优惠券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.shop_coupon_color));
                // The amount layout matches type 2; only the label text differs.
                money.setText(getSpan("￥", item.getValue(), "满" + item.getCoupon_condition() + "赠"));
                break;
            case "4":
                type.setText("满减券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.shop_coupon_color));
                if (item.getCoupon_condition() == 0) {
                    money.setText(getSpan("￥", item.getValue(), "立减" + item.getValue()));
                } else {
                    // Type 4 repeats per threshold, so its note reads 每满, the condition, 减, then
                    // the value.
                    money.setText(getSpan("￥", item.getValue(), "每满" + item.getCoupon_condition() + "减" + item.getValue()));
                }

                break;
            case "5":
                type.setText("体验券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.blue));
                money.setText(getSpan("￥", item.getValue(), "免费体验"));
                break;
            case "6":
                type.setText("单品券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan("￥", item.getValue(), "单品立减"));
                break;
            // Types 6 and 7 share the 单品立减 note and the main colour.
            case "7":
                type.setText("分类券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan("￥", item.getValue(), "单品立减"));
                break;
            case "8":
                type.setText("商铺砍价券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan(item.getValue(), "折", "满" + item.getCoupon_condition() + "可用"));
                break;
            case "a":
                type.setText("燃油券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.appMainColor));
                // Here the large figure is the condition, not the value.
                money.setText(getSpan("￥", item.getCoupon_condition(), "轻奢专用"));
                break;
            case "9":
                type.setText("砍价神券");
                type.getDelegate().setBackgroundColor(isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.appMainColor));
                money.setText(getSpan(item.getValue(), "折", "满" + item.getCoupon_condition() + "可用"));
                break;
        }
    }

    /**
     * Currency-first layout: the symbol at size 12, the value at 18 followed by a line break, then
     * the note at 12; value is a double, so 20 prints as 20.0.
     */
    private Spannable getSpan(String start, double value, String end) {
        return Spans.builder()
                .text(start, 12, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.money_color))
                .text(value + "\n", 18, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .text(end, 12, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.order_detail_merchant_name_color))
                .build();
    }

    /**
     * Value-first layout: the value at 18, then the unit and a line break at 12, then the note;
     * value 8.5 with 折 gives 8.5折 above the note.
     */
    private Spannable getSpan(double value, String centen, String end) {
        return Spans.builder()
                .text(value + "", 18, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.money_color))
                .style(TextStyle.BOLD)
                .text(centen + "\n", 12, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.money_color))
                .text(end, 12, isUsed ? mContext.getResources().getColor(R.color.goods_text_color) : mContext.getResources().getColor(R.color.order_detail_merchant_name_color))
                .build();
    }


    /**
     * A null list skips the append but still triggers a full redraw.
     */
    public void addList(List<CouponVo> list) {
        if (list != null) {
            this.datas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
