/*
 * Runs two booking jobs through the app's screens for a logged-in user. Each job starts on the
 * home tab, goes through a shop's detail page and ends on the pay screen. It then reads the newest
 * serviceOrders row for the same phone number the test logged in with, and checks the type and the
 * amount stored on the server. The hotel job also checks the price shown before the order is
 * submitted.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.mine.hotel.HotelActivity;
import com.belteno.android.app.mvp.mine.order.hotel.HotelOrderConfirmationActivity;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.mvp.tourism.TourismDetailActivity;
import com.belteno.android.app.mvp.tourism.TourismOrderConfirmationActivity;
import com.belteno.android.app.mvp.tourism.TourismRouteActivity;
import com.belteno.android.app.mvp.tourism.order.TravelConfirmationActivity;

import org.junit.Test;

/** Booking jobs from a shop's page: a hotel room and a travel route. */
public class BookingTest extends AppTest {

    @Test
    public void bookHotelRoom() throws Exception {
        logInOnNewDevice("13700002401");
        tap(R.id.tab_home);
        press("濠滨假日酒店");
        waitFor(ShopDetail.class);
        press("订房");
        waitFor(HotelActivity.class);
        // The sales and rating line is matched as one string, with the two tabs exactly as the
        // screen joins them.
        assertTrue(texts(top()).contains("月售30\t\t好评率98%"));
        // Taps the reserve button inside the row whose text is the room name, not the first
        // reserve button in the list.
        tapInRow("标准大床房", R.id.btn_reserve);
        waitFor(HotelOrderConfirmationActivity.class);
        // Without a black card the room costs its full price, on the screen and on the server.
        assertTrue(String.valueOf(texts(top())).contains("实付￥268.0"));

        type(R.id.nick_name, "李女士");
        type(R.id.phone, "13700002401");
        type(R.id.number, "2");
        type(R.id.time, "2026-12-15 18:00");
        tap(R.id.submit);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("serviceOrders", "13700002401");
        // The type code "3" marks a hotel order here; the travel job below expects "4".
        assertEquals("3", order.getString("type"));
        assertEquals("李女士", order.getString("live_name"));
        // The amount is read as a double, so it is compared within 0.001; 268 matches the 实付 total
        // asserted on the confirmation screen.
        assertEquals(268, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void bookTravelRoute() throws Exception {
        logInOnNewDevice("13700002501");
        tap(R.id.tab_home);
        press("旅游");
        press("江海国旅");
        waitFor(ShopDetail.class);
        press("线路");
        waitFor(TourismRouteActivity.class);
        press("狼山濠河一日游");
        waitFor(TourismDetailActivity.class);
        tap(R.id.order_tourism);
        waitFor(TourismOrderConfirmationActivity.class);
        // The first travel day is picked once the dates and prices arrive.
        waitUntil("a travel day picked", () -> String.valueOf(texts(top())).contains("您已选择:"));
        tap(R.id.order);
        waitFor(TravelConfirmationActivity.class);

        type(R.id.contacts_name, "赵先生");
        type(R.id.contacts_phone, "13700002501");
        tap(R.id.submit);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("serviceOrders", "13700002501");
        assertEquals("4", order.getString("type"));
        // 168 is checked only on the server row; no screen total is asserted for the route.
        assertEquals(168, order.getDoubleValue("pay"), 0.001);
    }
}
