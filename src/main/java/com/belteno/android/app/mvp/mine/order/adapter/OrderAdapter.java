/*
 * Binds each order of a member's order list into one row of a RecyclerView, using a
 * BaseQuickAdapter subclass whose convert method fills the row from a VipOrderForListVo. convert
 * sets the header (shop, time, totals), builds a nested reservation list for travel and
 * physical-exam orders, writes the goods summary line, and then switches on the order status
 * string to pick the status label and the text and visibility of up to four menu buttons. Unpaid
 * orders start a per-row countdown kept in a map keyed by the row's refund_type view.
 * onViewRecycled cancels that countdown so a reused row stops receiving ticks for its old order.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ReserveVo;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.vo.GoodsVo;
import com.belteno.android.app.mvp.mine.order.vo.OrderTravelVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.TextViewTimeCountUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.util.VipPlus;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Taps on the name and on menu1 to menu4 are registered as child clicks, so the host list reads
 * which menu was pressed and reacts by the label this adapter put on it.
 */
public class OrderAdapter extends BaseQuickAdapter<VipOrderForListVo,BaseViewHolder> {
    /**
     * Status label of the row most recently bound; convert reassigns it on every call, so it only
     * points at the current row while convert runs.
     */
    private TextView order_status;
    /**
     * Countdown per refund_type view of each row that showed an unpaid order. Keying by the view
     * rather than the order lets onViewRecycled find the timer from the recycled holder alone.
     * Entries are not removed on cancel; a later unpaid bind of the same view replaces its entry.
     */
    private Map<TextView,TextViewTimeCountUtil> leftTimeMap = new HashMap<>();


    /**
     * Money formatter for the default locale's currency, capped at two fraction digits, used for
     * total, paid and fuel amounts.
     */
    private NumberFormat numberFormat;
    /**
     * Seconds left to pay for the last unpaid order bound; set only in status "0" and read at once
     * to build its countdown.
     */
    private long result;
    /**
     * Context passed in by the caller; only the Glide logo load uses it, while other calls use the
     * adapter's own mContext.
     */
    private Context context;
    /**
     * Remark or countdown text view of the row being bound; like order_status it is overwritten on
     * each convert call.
     */
    private TextView refund_type;

    /**
     * The layoutId must inflate a row holding every view id that convert looks up (menus, lists,
     * logo, texts), or getView returns null and binding fails.
     */
    public OrderAdapter(Context context,int layoutId, @Nullable List<VipOrderForListVo> data) {
        super(layoutId, data);
        this.context = context;
        numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Adds nothing beyond the base behavior; running countdowns are only stopped per row in
        // onViewRecycled.
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // The holder's refund_type view is the same object that was used as the map key when the
        // row showed an unpaid order, so the lookup finds that row's timer.
        TextView refund_type = (TextView) holder.getView(R.id.refund_type);
        TextViewTimeCountUtil textViewTimeCountUtil =leftTimeMap.get(refund_type);
        if (textViewTimeCountUtil != null) {
            // Stops the countdown so it no longer writes into a view that is about to show another
            // order; rows with no timer return null and are skipped.
            textViewTimeCountUtil.cancel();
        }
    }

    /**
     * Runs once per bind, including rebinds of recycled rows, so every view whose state depends on
     * the order has to be set again here; anything a branch leaves untouched keeps what an earlier
     * order set on the same views.
     */
    @Override
    protected void convert(BaseViewHolder helper, final VipOrderForListVo item) {
        helper.addOnClickListener(R.id.merchant_name);
        // Order creation timestamp is shown as a date string via Util.StampToDate.
        helper.setText(R.id.time, Util.StampToDate(item.getOrder_create_time()));
        LinearLayout goods_time_layout = helper.getView(R.id.goods_time_layout);
        ((TextView) helper.getView(R.id.merchant_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be created with an Activity
                // context or this tap throws ClassCastException.
                Util.onIntentShopDetail(String.valueOf(item.getShop_id()), (Activity) mContext);
            }
        });
        LinearLayout layoutMenus = helper.getView(R.id.layout_menus);
        CircleImageView merchantLogo = helper.getView(R.id.merchant_logo);
        RecyclerView foodReserve;
        RadiusTextView menu1, menu2, menu3, menu4;
        // Stored in fields as well as used locally, so the switch below writes to this row's
        // views.
        refund_type = helper.getView(R.id.refund_type);
         order_status = helper.getView(R.id.order_status);
        ((TextView) helper.getView(R.id.total_money)).setText(item.getPay_total()==0?"":numberFormat.format(item.getPay_total()));
        TextView pay_money = helper.getView(R.id.pay_money);
        TextView goods_name = helper.getView(R.id.goods_name);
        menu1 = helper.getView(R.id.menu1);
        menu2 = helper.getView(R.id.menu2);
        menu3 = helper.getView(R.id.menu3);
        menu4 = helper.getView(R.id.menu4);
        foodReserve = helper.getView(R.id.food_reserve);
        // A fresh LinearLayoutManager is set on every bind, including for order types that then
        // hide this nested list.
        foodReserve.setLayoutManager(new LinearLayoutManager(mContext));
        //订单类型
        if (TextUtils.equals(item.getOrder_type(), "4")) {
            foodReserve.setVisibility(View.VISIBLE);
            List<ReserveVo> reserveVos = new ArrayList<>();
            ReserveVo reserveVo = new ReserveVo();
            reserveVo.setName("旅游时间");
            // Reads element 0, so a type "4" order must carry at least one travel entry or this
            // throws.
            reserveVo.setValue(Util.StampToDate(item.getOrder_travel_list().get(0).getTravel_day_time()));
            ReserveVo reserveVo1 = new ReserveVo();
            reserveVo1.setName("旅游人数");
            // Head count is the sum of adults, children and babies; for example 2 adults, 1 child
            // and 1 baby give "4".
            reserveVo1.setValue(String.valueOf(item.getOrder_travel_list().get(0).getTravel_adult_num() + item.getOrder_travel_list().get(0).getTravel_children_num() + item.getOrder_travel_list().get(0).getTravel_with_baby()));
            ReserveVo reserveVo2 = new ReserveVo();
            reserveVo2.setName("旅游套餐");
            reserveVo2.setValue(item.getOrder_travel_list().get(0).getTravel_name());
            reserveVos.add(reserveVo);
            reserveVos.add(reserveVo1);
            reserveVos.add(reserveVo2);
            // A new ReserveAdapter replaces the old one each bind, so the nested list always shows
            // this order's lines.
            ReserveAdapter reserveAdapter = new ReserveAdapter(R.layout.item_reserve, reserveVos);
            foodReserve.setAdapter(reserveAdapter);
            reserveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping any reservation line opens the detail screen, passing only the order
                    // number under the key "order_no".
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", item.getOrder_no());
                    mContext.startActivity(intent);
                }
            });

        }
        else if (item.getOrder_type().equals("h")){//体检预约
            foodReserve.setVisibility(View.VISIBLE);
            List<ReserveVo> reserveVos = new ArrayList<>();
            ReserveVo reserveVo = new ReserveVo();
            reserveVo.setName("商品");
            reserveVo.setValue(item.getOrder_goods_list().get(0).getGoods_name());
            ReserveVo reserveVo1 = new ReserveVo();
            reserveVo1.setName("预约时间");
            // If formatting the appointment time throws, the exception is swallowed and that line
            // is left with no value while the rest of the row still binds.
            try {
                reserveVo1.setValue(Util.ToDateYearMonthHourMinute(item.getPhysical_time()));
            }catch (Exception e){

            }
            ReserveVo reserveVo2 = new ReserveVo();
            reserveVo2.setName("体检人");
            reserveVo2.setValue(item.getPhysical_real_name());
            ReserveVo reserveVo3 = new ReserveVo();
            reserveVo3.setName("联系电话");
            reserveVo3.setValue(item.getPhysical_mobile());
            ReserveVo reserveVo4 = new ReserveVo();
            reserveVo4.setName("身份证号");
            reserveVo4.setValue(item.getPhysical_idcard());
            reserveVos.add(reserveVo);
            reserveVos.add(reserveVo1);
            reserveVos.add(reserveVo2);
            reserveVos.add(reserveVo3);
            reserveVos.add(reserveVo4);
            ReserveAdapter reserveAdapter = new ReserveAdapter(R.layout.item_reserve, reserveVos);
            foodReserve.setAdapter(reserveAdapter);
            reserveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", item.getOrder_no());
                    mContext.startActivity(intent);
                }
            });

        }
        else {
            // Every other order type hides the nested list, so a recycled row never keeps
            // reservation lines from an earlier order.
            foodReserve.setVisibility(View.GONE);
        }

        // Child click registration is repeated each bind; which menu is visible and what it says
        // is decided further down by status.
        helper.addOnClickListener(R.id.menu1);
        helper.addOnClickListener(R.id.menu2);
        helper.addOnClickListener(R.id.menu3);
        helper.addOnClickListener(R.id.menu4);
        // Default remark text; most status branches below clear it or replace it, while status "b"
        // leaves this value in place.
        refund_type.setText(item.getRefund_remark());
        LinearLayout goods_name_layout = helper.getView(R.id.goods_name_layout);
        // Type "e" uses a fixed merchant name and hides menus 1 to 3 before the status switch
        // runs, though the switch may show them again. Its paid line gets its own prefix before
        // the amount.
        if (item.getOrder_type().equals("e")) {
            helper.setText(R.id.merchant_name, "轻奢号");
            menu1.setVisibility(View.GONE);
            menu2.setVisibility(View.GONE);
            menu3.setVisibility(View.GONE);
            pay_money.setText(getSpan("购买燃料\t\t实付:",numberFormat.format(item.getPay_money())));
        } else if (item.getOrder_type().equals("7")) {
            // Pay type "6" shows the paid amount through Util.decimalFormat with a suffix instead
            // of the currency format; the same split repeats for types "3" and the default branch.
            if (item.getPay_type().equals("6")) {
                pay_money.setText(getSpan("实付:",Util.decimalFormat(item.getPay_money().doubleValue())+"黑钻"));
            }else {
                pay_money.setText(getSpan("实付:",numberFormat.format(item.getPay_money())));
            }
            helper.setText(R.id.merchant_name, item.getShop_name());
        } else if (item.getOrder_type().equals("3")) {
            helper.setText(R.id.merchant_name, item.getShop_name());
            if (item.getPay_type().equals("6")){
                pay_money.setText(getSpan("实付:",Util.decimalFormat(item.getPay_money().doubleValue())+"黑钻"));
            }else {
                pay_money.setText(getSpan("实付:",numberFormat.format(item.getPay_money())));
            }
        }  else {
            helper.setText(R.id.merchant_name, item.getShop_name());
            if (item.getPay_type().equals("6")){
                pay_money.setText(getSpan("实付:",Util.decimalFormat(item.getPay_money().doubleValue())+"黑钻"));
            }else {
                pay_money.setText(getSpan("实付:",numberFormat.format(item.getPay_money())));
            }
        }
        // Type "3" summarises from the room name list but counts the order room list; an empty
        // name list hides the goods line entirely.
        if (item.getOrder_type().equals("3")) {
            if (item.getRoom_name_list().size() == 0) {
                goods_name_layout.setVisibility(View.GONE);
            } else {
                goods_name_layout.setVisibility(View.VISIBLE);
                String goodsName = item.getRoom_name_list().get(0);
                if (item.getRoom_name_list().size() > 1) {
                    // With names ["A", "B"] and three room entries the text is "A 等3件商品"; with one
                    // name it uses "共" instead.
                    goods_name.setText(goodsName + " 等" + item.getOrder_room_list().size() + "件商品");
                } else {
                    goods_name.setText(goodsName + " 共" + item.getOrder_room_list().size() + "件商品");
                }
            }
        } else {

            // Other types summarise from the goods name list and count order_goods_list, so the
            // shown count can differ from the number of names.
            if (item.getGoods_name_list().size() == 0) {
                goods_name_layout.setVisibility(View.GONE);
            } else {
                goods_name_layout.setVisibility(View.VISIBLE);
                String goodsName = item.getGoods_name_list().get(0);
                // Type "1" puts the count on a second line; other types append it directly after
                // the first name.
                if (item.getOrder_type().equals("1")) {
                    if (item.getGoods_name_list().size() > 1) {
                        goods_name.setText(goodsName + "\n等" + item.getOrder_goods_list().size() + "件商品");
                    } else {
                        goods_name.setText(goodsName + "\n共" + item.getOrder_goods_list().size() + "件商品");
                    }
                } else {
                    if (item.getGoods_name_list().size() > 1) {
                        goods_name.setText(goodsName + "等" + item.getOrder_goods_list().size() + "件商品");
                    } else {
                        goods_name.setText(goodsName + "共" + item.getOrder_goods_list().size() + "件商品");
                    }
                }

            }
        }
        // Only type "1" shows the date row, filled from the eat time.
        if (item.getOrder_type().equals("1")
        ) {
            goods_time_layout.setVisibility(View.VISIBLE);
            // If the eat time cannot be formatted, the date text is cleared.
            try {
                helper.setText(R.id.date, Util.StampToDate(item.getEat_time()));
            }catch (Exception e){
                helper.setText(R.id.date, "");
            }


        } else {
            goods_time_layout.setVisibility(View.GONE);
        }
        //店铺
        if (TextUtils.isEmpty(item.getShop_logo())) {
            merchantLogo.setImageDrawable(null);
            merchantLogo.setBackgroundResource(R.mipmap.ic_shop_default_logo);
        } else {
            // The logo path is appended to a fixed base address, so the server must send a
            // relative path.
            GlideImageLoader.getInstance().displayImage(context, "https://www.vip-shop.example:91/"+item.getShop_logo(), merchantLogo);
        }
        // Menus are made visible up front; only the expired-unpaid branch of status "0" hides them
        // again.
        layoutMenus.setVisibility(View.VISIBLE);
        // Each case sets order_status and configures menu1 to menu4 by label and visibility.
        // Unlisted status codes leave them as an earlier bind set them.
        switch (item.getOrder_status()) {
            case "0":
                // Minutes since creation from the device clock; an order created 10 minutes ago
                // gives 10.
                long unpayTime = (System.currentTimeMillis() - item.getOrder_create_time().getTime()) / (60 * 1000);
                // Remaining pay time in seconds uses the server-side elapsed time against a
                // 900-second (15-minute) window; timepass 300 gives 600 seconds.
                result = 900 - item.getTimepass();
                // The timer is built before the check, ticks each 1000 ms over result seconds, and
                // targets refund_type; in the example it runs 600000 ms.
                TextViewTimeCountUtil textViewTimeCountUtil = new TextViewTimeCountUtil(result * 1000L, 1000L, refund_type);
                // The label, buttons and countdown depend on device-clock minutes, while the
                // countdown length comes from timepass, so the two can disagree about time left.
                if (unpayTime < 15) {
                    order_status.setText("待支付");
                    layoutMenus.setVisibility(View.VISIBLE);
                    // Registered in the map before starting so onViewRecycled can cancel it; a
                    // timer for an expired order is created but never stored or started.
                    leftTimeMap.put(refund_type, textViewTimeCountUtil);
                    textViewTimeCountUtil.start();
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.GONE);
                    menu1.setText("去支付");
                    menu2.setText("联系商户");
                    menu3.setText("取消订单");
                } else {
                    // Past 15 minutes the row reads as cancelled and all menus are hidden.
                    order_status.setText("订单取消");
                    layoutMenus.setVisibility(View.GONE);
                }
                // orderType is invoked here and in statuses "1" and "8" with the reservation list
                // and order.
                orderType(item.getOrder_type(), foodReserve,item);
                break;
            case "1":
                refund_type.setText("");
                orderType(item.getOrder_type(), foodReserve,item);
                layoutMenus.setVisibility(View.VISIBLE);
                // Status "1" groups types by menu layout: reservation-style types "1", "3", "4"
                // and "h" get refund, navigation, payment code and contact.
                if (item.getOrder_type().equals("1")||item.getOrder_type().equals("3")||item.getOrder_type().equals("4")||item.getOrder_type().equals("h")) {
                    order_status.setText("待商户确认");
                    menu2.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.VISIBLE);
                    menu1.setText("申请退款");
                    menu2.setText("店铺导航");
                    menu3.setText("付款码");
                    menu4.setText("联系商户");

                }  else if (item.getOrder_type().equals("5")||item.getOrder_type().equals("d")||item.getOrder_type().equals("6")|| item.getOrder_type().equals("g")) {
                    // Express type is checked as a string: non-empty and neither "0" nor "3" means
                    // a non-delivery order, with "2" for in-store consumption and anything else
                    // for self-pickup; empty, "0" or "3" falls to the awaiting-shipment labels.
                    if (!TextUtils.isEmpty(item.getExpress_type())&&(!item.getExpress_type().equals("0")&&!item.getExpress_type().equals("3"))) {
                        if (item.getExpress_type().equals("2")) {
                            order_status.setText("到店消费");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }else {
                            order_status.setText("等待自提");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }
                    }else {
                        order_status.setText("待发货");
                        menu1.setVisibility(View.VISIBLE);
                        menu2.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu4.setVisibility(View.GONE);
                        menu1.setText("申请退款");
                        menu2.setText("提醒发货");
                        menu3.setText("联系商户");
                    }

                }   else if (item.getOrder_type().equals("f")){
                    order_status.setText("待发货");
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.GONE);
                    menu2.setText("提醒发货");
                    menu3.setText("联系商户");
                } else {
                    order_status.setText("待商户确认");
                    menu1.setText("联系商户");
                    menu2.setText("申请退款");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                }
                break;
            // Status "2": type "2" shows in progress with deliver-confirm and contact, using menu1
            // and menu3 and hiding menu2.
            case "2":
                refund_type.setText("");
                layoutMenus.setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.getOrder_type(), "2")) {
                    order_status.setText("制作中");
                    menu1.setText("确认送达");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.GONE);
                    menu3.setText("联系商户");
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.GONE);
                } else if (TextUtils.equals(item.getOrder_type(), "d")||TextUtils.equals(item.getOrder_type(), "5")||TextUtils.equals(item.getOrder_type(), "6")||item.getOrder_type().equals("g")) {
                    // Same express-type rule as status "1", but the awaiting-shipment branch swaps
                    // menu2 and menu3 labels compared with status "1".
                    if (!TextUtils.isEmpty(item.getExpress_type())&&(!item.getExpress_type().equals("0")&&!item.getExpress_type().equals("3"))) {
                        if (item.getExpress_type().equals("2")) {
                            order_status.setText("到店消费");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }else {
                            order_status.setText("等待自提");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }
                    }else {
                        order_status.setText("待发货");
                        menu1.setVisibility(View.VISIBLE);
                        menu2.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu4.setVisibility(View.GONE);
                        menu1.setText("申请退款");
                        menu2.setText("联系商户");
                        menu3.setText("提醒发货");
                    }
                } else if (item.getOrder_type().equals("1")||item.getOrder_type().equals("3")||item.getOrder_type().equals("4")||item.getOrder_type().equals("h")) {
                    order_status.setText("待使用");
                    menu2.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.VISIBLE);
                    menu1.setText("申请退款");
                    menu2.setText("店铺导航");
                    menu3.setText("付款码");
                    menu4.setText("联系商户");
                }  else if (TextUtils.equals(item.getOrder_type(), "f")){
                    order_status.setText("待发货");
                    menu2.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.GONE);
                    menu2.setText("联系商户");
                    menu3.setText("提醒发货");
                }else {
                    order_status.setText("商家已接单");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu1.setText("用户确认");
                    menu2.setText("联系商户");
                }
                break;
            // Status "3": only types "2" and the delivery group are handled; other types keep
            // their previous label and menus.
            case "3":
                refund_type.setText("");
                layoutMenus.setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.getOrder_type(), "2")) {
                    order_status.setText("待送达");
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setText("确认送达");
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.VISIBLE);
                    menu4.setText("联系商户");
                } else if (TextUtils.equals(item.getOrder_type(), "f")||TextUtils.equals(item.getOrder_type(), "d")||TextUtils.equals(item.getOrder_type(), "5")||TextUtils.equals(item.getOrder_type(), "6")||item.getOrder_type().equals("g")) {
                    if (!TextUtils.isEmpty(item.getExpress_type())&&(!item.getExpress_type().equals("0")&&!item.getExpress_type().equals("3"))) {
                        if (item.getExpress_type().equals("2")) {
                            order_status.setText("到店消费");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }else {
                            order_status.setText("等待自提");
                            menu1.setVisibility(View.VISIBLE);
                            menu2.setVisibility(View.VISIBLE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("申请退款");
                            menu2.setText("付款码");
                            menu3.setText("联系商户");
                        }

                    }else {
                        menu2.setVisibility(View.VISIBLE);
                        menu1.setVisibility(View.GONE);
                        menu3.setVisibility(View.VISIBLE);
                        menu4.setVisibility(View.GONE);
                        order_status.setText("配送中");
                        menu3.setText("确认收货");
                        menu2.setText("查看物流");
                    }
                }
                break;
            // Status "6" always shows waiting for user confirmation, whatever the type.
            case "6":
                refund_type.setText("");
                layoutMenus.setVisibility(View.VISIBLE);
                order_status.setText("等待用户确认");
                if (TextUtils.equals(item.getOrder_type(), "2")) {
                    menu1.setText("确认送达");
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.GONE);
                    menu3.setText("联系商户");
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.GONE);
                } else if (TextUtils.equals(item.getOrder_type(), "f")||TextUtils.equals(item.getOrder_type(), "d")||TextUtils.equals(item.getOrder_type(), "5")||TextUtils.equals(item.getOrder_type(), "6")||item.getOrder_type().equals("g")) {
                    // Here only empty or "0" express types are grouped apart, and both branches
                    // set identical labels; they differ only in whether menu1 is shown.
                    if (!TextUtils.isEmpty(item.getExpress_type())&&(!item.getExpress_type().equals("0"))) {
                            menu2.setVisibility(View.VISIBLE);
                            menu1.setVisibility(View.GONE);
                            menu3.setVisibility(View.VISIBLE);
                            menu4.setVisibility(View.GONE);
                            menu1.setText("查看物流");
                            menu2.setText("联系商户");
                            menu3.setText("确认收货");

                    }else {
                        menu2.setVisibility(View.VISIBLE);
                        menu1.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu4.setVisibility(View.GONE);
                        menu1.setText("查看物流");
                        menu2.setText("联系商户");
                        menu3.setText("确认收货");
                    }
                } else if (item.getOrder_type().equals("1")||item.getOrder_type().equals("3")||item.getOrder_type().equals("4")||item.getOrder_type().equals("h")) {
                    // Reservation-style types show four buttons ending with confirm-complete on
                    // menu4.
                    menu2.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.VISIBLE);
                    menu4.setVisibility(View.VISIBLE);
                    menu1.setText("联系商户");
                    menu2.setText("店铺导航");
                    menu3.setText("付款码");
                    menu4.setText("确认完成");
                }  else {
                    menu1.setVisibility(View.VISIBLE);
                    menu2.setVisibility(View.VISIBLE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu1.setText("用户确认");
                    menu2.setText("联系商户");
                }
                break;
            // Status "7" awaits review and shows review, contact and after-sales; it sets no
            // layout visibility, relying on the earlier reset.
            case "7":
                refund_type.setText("");
                order_status.setText("待评价");
                menu1.setText("去评价");
                menu2.setText("联系商户");
                menu3.setText("申请售后");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                break;
            // Status "8" is completed: delete, view comments and after-sales.
            case "8":
                refund_type.setText("");
                orderType(item.getOrder_type(), foodReserve,item);
                order_status.setText("已完成");
                menu3.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                menu1.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                menu3.setText("申请售后");
                menu1.setText("删除订单");
                menu2.setText("查看评论");
                break;
            // Status "a" is user-cancelled; only the delete button remains.
            case "a":
                refund_type.setText("");
                order_status.setText("订单取消");
                menu3.setVisibility(View.GONE);
                menu1.setText("删除订单");
                menu4.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu1.setVisibility(View.VISIBLE);
                break;
            // Status "b" awaits refund and keeps the remark text set before the switch since
            // refund_type is not cleared here.
            case "b":
                order_status.setText("等待退款");
                menu3.setVisibility(View.VISIBLE);
                // When VipPlus reports a positive level the contact button names the butler
                // variant; otherwise customer service. The same choice repeats in later cases.
                menu1.setText(VipPlus.getUserPlus()>0?"联系管家":"联系客服");
                menu2.setVisibility(View.GONE);
                menu3.setText("删除订单");
                menu1.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                break;
            case "c":
                refund_type.setText("");//同意退款
                // For pay type "6" the agreed refund is shown as completed; other pay types show
                // agreed.
                if (item.getPay_type().equals("6")){
                    order_status.setText("退款完成");
                }else {
                    order_status.setText("同意退款");
                }
                menu1.setText(VipPlus.getUserPlus()>0?"联系管家":"联系客服");
                menu2.setVisibility(View.GONE);
                menu3.setText("删除订单");
                menu1.setVisibility(View.VISIBLE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                break;
            // Merchant-cancelled orders offer delete and contact.
            case "d"://商家取消
                refund_type.setText("");
                order_status.setText("商家取消订单");
                layoutMenus.setVisibility(View.VISIBLE);
                menu1.setText("删除订单");
                menu2.setText("联系商户");
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                break;
            // Phone reservations replace the paid line with a not-yet-payable message and clear
            // the remark.
            case "j"://电话预约
                order_status.setText("电话预约");
                pay_money.setText("预约中,暂无需付款");
                menu1.setText("删除订单");
                menu2.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                refund_type.setText("");
                break;
            // Failed after-sales cases show delete, appeal and contact plus the refund remark.
            case "k"://售后失败
                order_status.setText("售后服务失败");
                menu1.setText("删除订单");
                menu2.setText("继续申诉");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                menu3.setVisibility(View.VISIBLE);
                refund_type.setText(item.getRefund_remark());
                menu4.setVisibility(View.GONE);
                break;
            case "l"://协调成功
                order_status.setText("协调解决成功");
                menu2.setVisibility(View.GONE);
                menu1.setText("删除订单");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                refund_type.setText(item.getRefund_remark());
                break;
            case "n"://退款失败
                order_status.setText("退款失败");
                menu1.setText("删除订单");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                refund_type.setText(item.getRefund_remark());
                break;
            // menu3 is given a stroke width and then hidden; menu2 is shown without new text, so
            // it keeps an earlier label.
            case "o"://退款中
                order_status.setText("退款中");
                menu1.setText("删除订单");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu3.getDelegate().setStrokeWidth(1);
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.VISIBLE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                refund_type.setText(item.getRefund_remark());
                break;
            // After-sales in progress shows delete and contact with the remark.
            case "p"://售后处理
                order_status.setText("售后处理中");
                menu1.setText("删除订单");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                refund_type.setText(item.getRefund_remark());
                break;
            // Status "q" shares the refund-failed label with "n" but offers appeal on menu1
            // instead of delete.
            case "q"://退款失败
                order_status.setText("退款失败");
                menu1.setText("继续申诉");
                menu3.setText(VipPlus.getUserPlus() > 0 ? "联系管家" : "联系客服");
                menu1.setVisibility(View.VISIBLE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                menu4.setVisibility(View.GONE);
                refund_type.setText(item.getRefund_remark());
                break;
        }

    }


    /**
     * Builds a two-part span at size 14: the prefix in the tab text color and the amount in the
     * money color, e.g. a paid prefix followed by the formatted amount.
     */
    private Spannable getSpan(String frontMoney,String money) {

        Spannable span = Spans.builder()
                .text(frontMoney, 14,ContextCompat.getColor(mContext,R.color.home_tab_text_color))
                .text(money, 14,ContextCompat.getColor(mContext, R.color.money_color))
                .build();
        return span;
    }

    // Has no effect on the reservation list for any order type
    private void orderType(String orderType, RecyclerView reserveList, final VipOrderForListVo order) {
        TextUtils.equals(orderType, "1");
    }

}
