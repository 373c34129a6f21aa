/*
 * Builds form maps and posts them through the shared RetrofitManager instance to the room-list and
 * cart-account endpoints. The map keys are the parameter names sent to the server.
 */
package com.belteno.android.app.mvp.mine.hotel;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class HotelTask implements HotelContract.Task {
    @Override
    public void getHotelRoom(String shopid, String start_time, String end_time, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        RetrofitManager.getInstance().post("goods/getHotelRoomsList", map, observer);
    }

    @Override
    public void getHotelOrderConfirm(String order_goods, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // The value is the order already serialized to JSON by the activity, not a list object.
        map.put("goodslist", order_goods);
        RetrofitManager.getInstance().post("order/hotelCartAccount", map, observer);

    }
}
