/*
 * Binds each MessageVo to a row holding one SuperTextView and one tappable label. It picks the
 * icon, header, body, label text and tap action first by message_type, then by goPage or by title.
 * Every bind attaches a new click listener that holds that row's item, so a recycled row acts on
 * the message it currently shows. Taps start activities through mContext and pass the message's
 * param1 or param2 as extras or URL parts. For type 0, page 29 first reads the stored member
 * level. Type 2 headers are built by getSpan.
 */
package com.belteno.android.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.MessageVo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.dialog.BindWXSuccessDialog;
import com.belteno.android.app.mvp.home.plus.LogisticsInfo;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.recharge.RechargeDetailActivity;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

/**
 * The row layout given to the constructor must contain views with the ids superTextView and
 * go_qingshe, because convert looks both up for every item.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageVo, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageVo> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each row as it is bound, with the row's holder and its
     * MessageVo. Views are reused across messages, so each branch sets its icon, texts and
     * listener again instead of relying on what the row showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MessageVo item) {
        SuperTextView superTextView = helper.getView(R.id.superTextView);
        final TextView go_qingshe = helper.getView(R.id.go_qingshe);
        // Type 0 can hide the label with GONE. Restoring VISIBLE here keeps a reused row from
        // staying hidden when it is bound to a message that needs the label.
        go_qingshe.setVisibility(View.VISIBLE);

        // The outer switch covers types 0, 2, 3, 4, 5 and 6.
        switch (item.getMessage_type()) {
            case 0:
                // Type 0 is the system notice. Its header is a fixed prefix followed by the send
                // time.
                superTextView.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_system_message));
                superTextView.setLeftTopString("系统通知  " + item.getSend_time());

                // goPage is read inside the listener when the tap happens, not when the row is
                // bound.
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // A Java switch on a String throws NullPointerException when goPage is
                        // null. Pages other than 19 and 26 to 29 do nothing on tap.
                        switch (item.getGoPage()) {
                            case "26":      //前去授权
                                // A new dialog is built on every tap.
                                BindWXSuccessDialog bindWXSuccessDialog = new BindWXSuccessDialog(mContext);
                                if (!bindWXSuccessDialog.isShowing()) {
                                    bindWXSuccessDialog.show();
                                }

                                break;
                            case "27"://前去查看能量值
                                intent = new Intent(mContext, EnergyValueActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "29"://签订智能合约
                                // The object stored under the key vip_plus_info must be present
                                // when the tap happens, because its level is read straight away.
                                // Level 1 opens the contract page. Levels 0, 2 and 4 show a toast
                                // instead, and any other level does nothing.
                                UserVipPlusInfo vipPlusInfo = Hawk.get("vip_plus_info");
                                if (vipPlusInfo.getLevel_plus() == 1) {
                                    intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("url", "https://www.app.example/VipPhone/plus/toSmartContracts");
                                    mContext.startActivity(intent);

                                } else {
                                    switch (vipPlusInfo.getLevel_plus()) {
                                        case 0:
                                            ToastUtils.show("你还不是黑卡会员,无法签订智能合约");
                                            break;

                                        case 2:
                                            ToastUtils.show("您已是黑卡会员,无需签订智能合约");
                                            break;
                                        case 4:
                                            ToastUtils.show("您已被踢出黑卡会员体系,无法签订智能合约");
                                            break;
                                    }
                                }
                                break;
                            case "28":  //激活黑卡
                                intent = new Intent(mContext, RegisterBlack.class);
                                mContext.startActivity(intent);
                                break;

                            case "19":
                                intent = new Intent(mContext, WebViewActivity.class);
                                // For page 19 the full address to load comes in param1.
                                intent.putExtra("url", item.getParam1());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
                // This runs at bind time and sets the label for each page. Pages 26 to 29 keep the
                // label visible with their own text. Any other page hides it.
                switch (item.getGoPage()) {

                    case "26":      //前去授权
                        // Only page 26 also puts the message title in the main string.
                        superTextView.setLeftString(item.getTitle());
                        go_qingshe.setText("去绑定微信领取(24小时未领取将失效)");
                        superTextView.setLeftBottomString(item.getContent());
                        break;
                    case "27":
                        superTextView.setLeftBottomString(item.getContent());
                        go_qingshe.setVisibility(View.VISIBLE);
                        go_qingshe.setText("点击查看详情>");
                        break;
                    case "28":
                        superTextView.setLeftBottomString(item.getContent());
                        go_qingshe.setVisibility(View.VISIBLE);
                        go_qingshe.setText("加入黑卡>");
                        break;
                    case "29":
                        superTextView.setLeftBottomString(item.getContent());
                        go_qingshe.setVisibility(View.VISIBLE);
                        go_qingshe.setText("签订智能合约>");
                        break;


                    default:
                        superTextView.setLeftBottomString(item.getContent());
                        go_qingshe.setVisibility(View.GONE);
                        break;
                }


                break;

            // Type 3 covers orders and recharges. It first sets the order icon, which pages 24 and
            // 25 later replace.
            case 3:
                SuperTextView order = helper.getView(R.id.superTextView);
                order.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_message_order));
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // Pages 24 and 25 both open RechargeDetailActivity with the order number
                        // from param1. They differ only in the type extra, "0" or "2".
                        switch (item.getGoPage()) {
                            case "1":
                                intent = new Intent(mContext, OrderDetailActivity.class);
                                intent.putExtra("order_no", item.getParam1());
                                mContext.startActivity(intent);
                                break;
                            case "2":  //物流详情
                                intent = new Intent(mContext, LogisticsInfo.class);
                                intent.putExtra("order_no", item.getParam1());
                                mContext.startActivity(intent);
                                break;
                            case "4":
                                intent = new Intent(mContext, ObserbleWebViewActivity.class);
                                intent.putExtra("url", "https://www.app.example/VipPhone/plus/toMyPlus");
                                mContext.startActivity(intent);
                                break;

                            case "24"://充值
                                intent = new Intent(mContext, RechargeDetailActivity.class);
                                // The recharge screen reads the key orderno, while the order and
                                // logistics screens read order_no. Each key has to match what its
                                // target activity reads.
                                intent.putExtra("orderno",item.getParam1());
                                intent.putExtra("type","0");
                                mContext.startActivity(intent);
                                break;

                            case "25"://加油充值
                                intent = new Intent(mContext, RechargeDetailActivity.class);
                                intent.putExtra("orderno",item.getParam1());
                                intent.putExtra("type","2");
                                mContext.startActivity(intent);


                                break;
                        }
                    }
                });

                // Only the listed pages set a label. Any other page clears the label, as on a
                // new row.
                switch (item.getGoPage()) {

                    case "1":
                        go_qingshe.setText("点击查看订单详情");
                        // Page 1 sets the same order icon again, so the icon shown is decided by
                        // this switch alone.
                        order.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_message_order));
                        break;

                    case "2"://查看物流信息
                        go_qingshe.setText("点击查看物流详情");
                        break;
                    case "3"://支付成功
                        go_qingshe.setText("点击查看支付详情");
                        break;
                    case "5":
                        go_qingshe.setText("点击查看我的邀请码");
                        break;
                    case "7":
                        go_qingshe.setText("点击查看活动");
                        break;
                    case "24":  //充值
                        go_qingshe.setText("点击查看订单详情");

                        order.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_mobile_recharge_message));
                        break;

                    case "25":  //加油充值
                        go_qingshe.setText("点击查看订单详情");
                        order.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_oil_recharge_message));
                        break;
                    default:
                        go_qingshe.setText("");
                        break;

                }
                // This is the same superTextView as order. The header and body are set after both
                // switches, whatever the page.
                SuperTextView SuperTextView = helper.getView(R.id.superTextView);
                SuperTextView.setLeftTopString("订单通知  " + item.getSend_time());
                SuperTextView.setLeftBottomString(item.getContent());

                break;
            case 6:     //精品

                // Type 6 always shows the same label text. A tap passes param1 to the shop detail
                // helper.
                SuperTextView fineQuality = helper.getView(R.id.superTextView);
                fineQuality.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_fine_quality_notice));
                fineQuality.setLeftTopString("精品通知  " + item.getSend_time());
                fineQuality.setLeftBottomString(item.getContent());
                go_qingshe.setText("查看精品详情");
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast needs mContext to be an Activity. Otherwise the tap throws
                        // ClassCastException.
                        Util.onIntentShopDetail(item.getParam1(), (Activity) mContext);

                    }
                });
                break;

            case 5:     //商户审核
                SuperTextView businessAudit = helper.getView(R.id.superTextView);
                businessAudit.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_message_merchant));
                businessAudit.setLeftTopString("商户审核  " + item.getSend_time());
                businessAudit.setLeftBottomString(item.getContent());
                go_qingshe.setText("查看审核详情");
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // param2 is added as-is to the date query of the income list address.
                        String url = "https://www.app.example/VipPhone/plus/toIncomeList?date=" + item.getParam2();
                        Intent intent = new Intent(mContext, ObserbleWebViewActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                });
                break;

            case 4:     //业务通知
                // Type 4 is the business notice. The label text chosen below also decides which
                // branch the tap takes.
                SuperTextView business = helper.getView(R.id.superTextView);
                business.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_bussiness_notice));
                business.setLeftTopString("业务通知  " + item.getSend_time());
                business.setLeftBottomString(item.getContent());
                // equals is called on goPage, so goPage must be non-null here. "18" sets the
                // withdrawal label and every other page the settlement label.
                if (item.getGoPage().equals("16")) {
                    go_qingshe.setText("查看收益结算详情");
                } else if (item.getGoPage().equals("18")) {
                    go_qingshe.setText("查看收益提现详情");
                } else {
                    go_qingshe.setText("查看收益结算详情");
                }
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://www.app.example/VipPhone/plus/toIncomeList?date=" + item.getParam2();
                        // Every branch, default included, opens ObserbleWebViewActivity with the
                        // same url. The result therefore does not depend on which label is shown.
                        switch (go_qingshe.getText().toString().trim()) {
                            case "查看收益结算详情":
                                Intent intent = new Intent(mContext, ObserbleWebViewActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                                break;
                            case "查看收益提现详情":
                                intent = new Intent(mContext, ObserbleWebViewActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                                break;
                            default:
                                intent = new Intent(mContext, ObserbleWebViewActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                                break;

                        }


                    }
                });

                break;
            case 2:     //黑卡通知
                SuperTextView blackCard = helper.getView(R.id.superTextView);
                blackCard.setLeftIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_black_card_message));
                // The header and the title share one span. The "\n" puts the title on a second
                // line, and getSpan gives it a larger size and a different color.
                blackCard.setLeftTopString(getSpan("黑卡管家  " + item.getSend_time(), "\n" + item.getTitle()));

                // equals is called on the title, so the title must be non-null for type 2
                // messages. Titles matching neither string get the third label.
                if (item.getTitle().equals("黑卡消费提醒")) {
                    go_qingshe.setText("点击查看订单详情 >");
                } else if (item.getTitle().equals("邀请好友成功提醒")) {
                    go_qingshe.setText("查看我的能量值 >");
                } else {
                    go_qingshe.setText("进入轻奢号完成攻略 >");
                }
                blackCard.setLeftBottomString(item.getContent());
                go_qingshe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // The tap target is chosen from the label text. The case strings must stay
                        // identical to the labels set above, trailing " >" included, or a tap
                        // matches nothing and does nothing.
                        switch (go_qingshe.getText().toString().trim()) {
                            case "点击查看订单详情 >":
                                intent = new Intent(mContext, OrderDetailActivity.class);
                                intent.putExtra("order_no", item.getParam1());

                                mContext.startActivity(intent);
                                break;
                            case "查看我的能量值 >":
                                intent = new Intent(mContext, EnergyValueActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "进入轻奢号完成攻略 >":
                                intent = new Intent(mContext, ObserbleWebViewActivity.class);
                                intent.putExtra("url", "https://www.app.example/VipPhone/plus/toMyPlus");
                                mContext.startActivity(intent);
                                break;

                        }

                    }
                });
                break;

        }
    }

    /**
     * Joins two strings into one Spannable. The first uses size 12 and goods_text_color, the
     * second size 16 and home_tab_text_color, each resolved from mContext at call time.
     */
    private Spannable getSpan(String firstString, String secondString) {
        return Spans.builder()
                .text(firstString, 12, ContextCompat.getColor(mContext, R.color.goods_text_color))
                .text(secondString, 16, ContextCompat.getColor(mContext, R.color.home_tab_text_color))
                .build();
    }

}
