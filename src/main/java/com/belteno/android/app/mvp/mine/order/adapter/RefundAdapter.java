/*
 * Binds one refund order per row of a list. Each row shows the total, the refund remark, the shop
 * name and logo, a one-line summary of the ordered items, and the paid amount as a two-colour
 * span. It also shows a status text with up to two action buttons chosen by the refund flag. Order
 * type "3" takes its item names from the room name list, and every other type takes them from the
 * goods name list. Clicks on both buttons are registered with the base adapter so that its
 * child-click listener receives them.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<VipOrderForListVo, BaseViewHolder> {

    private NumberFormat numberFormat;

    public RefundAdapter(int layoutResId, @Nullable List<VipOrderForListVo> data) {
        super(layoutResId, data);
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipOrderForListVo item) {
        TextView orderStatus = helper.getView(R.id.order_status);
        TextView refundType = helper.getView(R.id.refund_type);
        TextView payMoney = helper.getView(R.id.pay_money);
        LinearLayout linearLayout = helper.getView(R.id.goods_name_layout);
        CircleImageView circleImageView = helper.getView(R.id.merchant_logo);
        RadiusTextView menu1 = helper.getView(R.id.menu1);
        RadiusTextView menu2 = helper.getView(R.id.menu2);
        TextView goodsName = helper.getView(R.id.goods_name);
        TextView totalPay = helper.getView(R.id.total_money);

        // Registered on every bind so that taps on either menu reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.menu1);
        helper.addOnClickListener(R.id.menu2);


        // Total and paid amounts use the default locale's currency format with at most two
        // decimals.
        totalPay.setText(numberFormat.format(item.getPay_total()));
        refundType.setText(item.getRefund_remark());

        // For the summary text, an empty list hides the layout. One name gives e.g. "A 共1件商品", and
        // two or more give e.g. "A 等2件商品", using the first name and the list size.
        if (item.getOrder_type().equals("3")) {
            if (item.getRoom_name_list().size() == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                String Name = item.getRoom_name_list().get(0);
                if (item.getRoom_name_list().size() > 1) {
                    goodsName.setText(Name + " 等" + item.getRoom_name_list().size() + "件商品");
                } else {
                    goodsName.setText(Name + " 共" + item.getRoom_name_list().size() + "件商品");
                }
            }

        } else {
            if (item.getGoods_name_list().size() == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                String Name = item.getGoods_name_list().get(0);
                if (item.getGoods_name_list().size() > 1) {
                    goodsName.setText(Name + " 等" + item.getGoods_name_list().size() + "件商品");
                } else {
                    goodsName.setText(Name + " 共" + item.getGoods_name_list().size() + "件商品");
                }
            }

        }
        // Without a logo, the image is cleared and the default shop logo is set as the background.
        // Otherwise the logo path is appended to the fixed image host.
        if (TextUtils.isEmpty(item.getShop_logo())) {
            circleImageView.setImageDrawable(null);
            circleImageView.setBackgroundResource(R.mipmap.ic_shop_default_logo);
        } else {
            GlideImageLoader.getInstance().displayImage(mContext, "https://www.store.example:91/" + item.getShop_logo(), circleImageView);
        }


        // Every order type shows the shop name and the paid amount prefixed by the paid label.
        if (item.getOrder_type().equals("7")) {
            payMoney.setText(getSpan("实付:", numberFormat.format(item.getPay_money())));
            helper.setText(R.id.merchant_name, item.getShop_name());
        } else if (item.getOrder_type().equals("3")) {
            helper.setText(R.id.merchant_name, item.getShop_name());
            payMoney.setText(getSpan("实付:", numberFormat.format(item.getPay_money())));
        } else {
            helper.setText(R.id.merchant_name, item.getShop_name());
            payMoney.setText(getSpan("实付:", numberFormat.format(item.getPay_money())));
        }

        // Maps the refund flag to a status text and buttons. menu1 is visible, with the appeal
        // label, only for "3" and "5". menu2 always gets a contact label: one label when
        // VipPlus.getUserPlus() is above zero, and the other otherwise. Flags "2" and "3" share a
        // status text and differ only in whether the appeal button appears. An empty flag, or one
        // outside "0" to "6", changes neither the status nor the menus.
        if (!TextUtils.isEmpty(item.getRefund_flag())) {
            switch (item.getRefund_flag()) {
                case "0":
                    orderStatus.setText("等待退款");
                    menu1.setVisibility(View.GONE);
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "1":
                    orderStatus.setText("退款中");
                    menu1.setVisibility(View.GONE);
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "2":
                    orderStatus.setText("退款失败");
                    menu1.setVisibility(View.GONE);
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "3":
                    orderStatus.setText("退款失败");
                    menu1.setVisibility(View.VISIBLE);
                    menu1.setText("继续申诉");
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "4":
                    orderStatus.setText("退款成功");
                    menu1.setVisibility(View.GONE);
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "5":
                    orderStatus.setText("售后服务失败");
                    menu1.setVisibility(View.VISIBLE);
                    menu1.setText("继续申诉");
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;
                case "6":
                    orderStatus.setText("已协调解决");
                    menu1.setVisibility(View.GONE);
                    menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                    break;

            }
        }
    }

    /**
     * Builds label-plus-amount text at size 14, with the label in the tab text colour and the
     * amount in the money colour, e.g. the paid label followed by the formatted pay money.
     */
    private Spannable getSpan(String low, String high) {
        Spannable span = Spans.builder()
                .text(low, 14, ContextCompat.getColor(mContext, R.color.home_tab_text_color))
                .text(high, 14, ContextCompat.getColor(mContext, R.color.money_color))
                .build();
        return span;
    }
}
