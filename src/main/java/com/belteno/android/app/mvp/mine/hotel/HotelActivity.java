/*
 * Shows a shop's hotel rooms for a check-in/check-out range and starts booking one of them.
 * onCreate sets the range to today and tomorrow and asks the presenter for rooms. The presenter
 * answers through onHotelSuccess, which redraws the date labels and the room list. Tapping either
 * date opens HotelCalendar, and a ChooseHotel bus event carrying new dates repeats the fetch.
 * Tapping a room's child view sends a one-item cart to the presenter; its answer arrives in
 * onHotelOrderSuccess, which opens the confirmation screen or the login screen. nowDay and nextDay
 * are shared state read by all of these steps.
 */
package com.belteno.android.app.mvp.mine.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.ChooseHotel;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.hotelCalendar.HotelCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.mine.order.hotel.HotelOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.GoodsCollectionVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import com.belteno.android.app.mvp.shop.adapter.HotelAdapter;
import com.belteno.android.app.mvp.shop.vo.HotelRoomVo;
import com.belteno.android.app.shoppingcart.vo.PreviewCartVo;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HotelActivity extends BaseActivity<HotelContract.Presenter> implements HotelContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.room_in)
    TextView roomIn;
    @BindView(R.id.num)
    RadiusTextView num;
    @BindView(R.id.room_out)
    TextView roomOut;
    @BindView(R.id.room_list)
    RecyclerView roomList;
    /**
     * Range of the rooms shown, as yyyy-MM-dd strings. Every order uses these fields.
     */
    private String nowDay;
    private String nextDay;
    /**
     * Read from the "shopid" intent extra; it is sent with every room request and written into
     * every order.
     */
    private String shopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        // Binding must come before the next line, because roomList and the other bound fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        roomList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        initToolBar(toolbar, true, "");
        shopid = getIntent().getStringExtra("shopid");
        toolbarTitle.setText("订房");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter's constructor calls setPresenter on this activity, which assigns
        // mPresenter, so this line must run before the getHotelRoom call at the end of onCreate.
        new HotelPresenter(this);
        Date today = new Date();
        Date nextDay1 = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(today);
        // Adding one calendar day rolls over month and year ends, so the default range is always a
        // single night starting today.
        cal.add(cal.DATE, 1);
        nextDay1 = cal.getTime();

        // This is the same yyyy-MM-dd pattern that onHotelSuccess and getMonthDay parse, so the
        // dates must keep this format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nextDay = simpleDateFormat.format(nextDay1);
        nowDay = simpleDateFormat.format(today);
        mPresenter.getHotelRoom(shopid, nowDay, nextDay);
    }

    /**
     * The room list is fetched again for the event's dates; they become the current range once
     * rooms for them are shown.
     */
    @BusReceiver
    public void onMainThread(ChooseHotel chooseHotel) {
        mPresenter.getHotelRoom(shopid, chooseHotel.getDate1(), chooseHotel.getDate2());
    }

    @Override
    public void setPresenter(@NonNull HotelContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so this assignment never leaves mPresenter
        // null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @OnClick({R.id.room_in, R.id.room_out})
    public void onViewClicked(View view) {
        // Both date labels open the same calendar with the current range as the "nowDay" and
        // "nextDay" extras. The chosen dates come back through the ChooseHotel bus event, not
        // through an activity result.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.room_in:
                intent = new Intent(this, HotelCalendar.class);
                break;
            case R.id.room_out:
                intent = new Intent(this, HotelCalendar.class);
                break;
        }
        intent.putExtra("nowDay", nowDay);
        intent.putExtra("nextDay", nextDay);
        startActivity(intent);
    }

    @Override
    public void onHotelSuccess(String s, final String start_time, String end_time) {
        JSONObject result = JSON.parseObject(s);
        // When the "success" flag is false, only a toast is shown; the labels, the night count and
        // the list keep their earlier values.
        if (result.getBoolean("success")) {
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime start = DateTime.parse(start_time, dtf);
            DateTime end = DateTime.parse(end_time, dtf);
            // The labels and night count take the requested dates even when the room result starts
            // with "[null]", while nowDay, nextDay and the list change only when it does not.
            roomIn.setText(getSpan("入住时间", getMonthDay(start_time)));
            roomOut.setText(getSpan("离店时间", getMonthDay(end_time)));
            // The night count is whatever Util.calDateToDay returns for the two parsed dates,
            // followed by 晚.
            num.setText(Util.calDateToDay(start, end) + "晚");
            final String room = result.getString("result");
            if (!room.startsWith("[null]")) {
                nowDay = start_time;
                nextDay = end_time;
                // Each successful load builds a new layout manager and adapter, which replace the
                // previous list completely.
                roomList.setLayoutManager(new LinearLayoutManager(this));
                final List<HotelRoomVo> roomVoList = JSONArray.parseArray(result.getString("result"), HotelRoomVo.class);
                final HotelAdapter hotelAdapter = new HotelAdapter(R.layout.item_hotel_room, roomVoList);
                roomList.setAdapter(hotelAdapter);
                roomList.setNestedScrollingEnabled(false);
                hotelAdapter.notifyDataSetChanged();
                // The listener reads nowDay and nextDay when the click happens, so an order uses
                // the range of the rooms currently shown.
                hotelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cart always holds one entry: the tapped room with quantity 1, sent
                        // with goods_type "1" and the shop id.
                        List<ShopCartVo> shopCarVos = new ArrayList<>();
                        ShopCartVo shopCartVo = new ShopCartVo();
                        shopCartVo.setGoods_id(roomVoList.get(position).getId());
                        shopCartVo.setGoods_name(roomVoList.get(position).getName());
                        shopCartVo.setGoods_num(1);
                        shopCartVo.setUnit(roomVoList.get(position).getUnit());
                        shopCarVos.add(shopCartVo);
                        GoodsCollectionVo goodsCollectionVo = new GoodsCollectionVo();
                        goodsCollectionVo.setShopid(shopid);
                        goodsCollectionVo.setGoodslist(shopCarVos);
                        goodsCollectionVo.setGoods_type("1");
                        goodsCollectionVo.setStart_time(nowDay);
                        goodsCollectionVo.setEnd_time(nextDay);
                        // The order goes out as a JSON string, which HotelTask posts under the
                        // "goodslist" key.
                        mPresenter.getHotelOrderConfirm(JSON.toJSONString(goodsCollectionVo));
                    }
                });
            }

        } else {
            ToastUtils.show("所选时间暂无合适房间");

        }
    }

    @Override
    public void onHotelOrderSuccess(String s) {
        PreviewCartVo cartVo = JSON.parseObject(s, PreviewCartVo.class);
        // Any response without success set opens LoginActivity instead of the confirmation screen.
        if (cartVo.isSuccess()) {
            Intent intent = new Intent(this, HotelOrderConfirmationActivity.class);
            // The confirmation screen gets the shop type, the parsed preview as the "previewVo"
            // parcelable, and the stay dates as "ruzhu" and "lidian".
            intent.putExtra("type",cartVo.getMap().getShop().getType());
            Bundle bundle = new Bundle();
            bundle.putParcelable("previewVo", cartVo);
            intent.putExtra("ruzhu", nowDay);
            intent.putExtra("lidian", nextDay);
            intent.putExtras(bundle);
            startActivity(
                    intent
            );
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    /**
     * Turns a yyyy-MM-dd string into a zero-padded MM-dd label. Calendar months start at 0, so 1
     * is added: month index 0 and day 7 give "01-07". It returns an empty string when the text
     * cannot be parsed.
     */
    private String getMonthDay(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return String.format("%02d", cal.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a two-line label: the title on the first line, the value on the second, both at size
     * 14 in different colours.
     */
    private Spannable getSpan(String one, String two) {
        return Spans.builder()
                .text(one + "\n", 14, getResources().getColor(R.color.home_tab_text_color))
                .text(two, 14, getResources().getColor(R.color.goods_text_color))
                .build();
    }

}
