package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.hotel.HotelActivity;
import com.belteno.android.app.mvp.mine.order.hotel.HotelOrderConfirmationActivity;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.mvp.tourism.TourismDetailActivity;
import com.belteno.android.app.mvp.tourism.TourismOrderConfirmationActivity;
import com.belteno.android.app.mvp.tourism.TourismRouteActivity;
import com.belteno.android.app.mvp.tourism.order.TravelConfirmationActivity;

import org.junit.Test;

/** Booking jobs from a shop's page: a hotel room (job 24) and a travel route (job 25). */
public class BookingTest extends AppTest {

    @Test
    public void bookHotelRoom() throws Exception {
        logIn("13700002401");
        tapItem("濠滨假日酒店");
        waitFor(ShopDetail.class);
        tapItem("订房");
        waitFor(HotelActivity.class);
        assertTrue(texts(top()).contains("月售30\t\t好评率98%"));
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

        JSONObject order = lastOrder("13700002401");
        assertEquals("3", order.getString("type"));
        assertEquals("李女士", order.getString("live_name"));
        assertEquals(268, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void bookTravelRoute() throws Exception {
        logIn("13700002501");
        tapItem("旅游");
        tapItem("江海国旅");
        waitFor(ShopDetail.class);
        tapItem("线路");
        waitFor(TourismRouteActivity.class);
        tapItem("狼山濠河一日游");
        waitFor(TourismDetailActivity.class);
        tap(R.id.order_tourism);
        waitFor(TourismOrderConfirmationActivity.class);
        // The first travel day is picked once the dates and prices arrive.
        for (int i = 0; i < 150 && !String.valueOf(texts(top())).contains("您已选择:"); i++) {
            step();
        }
        tap(R.id.order);
        waitFor(TravelConfirmationActivity.class);

        type(R.id.contacts_name, "赵先生");
        type(R.id.contacts_phone, "13700002501");
        tap(R.id.submit);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("13700002501");
        assertEquals("4", order.getString("type"));
        assertEquals(168, order.getDoubleValue("pay"), 0.001);
    }

    private JSONObject lastOrder(String mobile) {
        String userid = String.valueOf(server.store().userByMobile(mobile).id);
        JSONObject last = null;
        for (JSONObject order : server.store().rows("serviceOrders")) {
            if (userid.equals(order.getString("userid"))) {
                last = order;
            }
        }
        assertNotNull("no order on the server", last);
        return last;
    }

    /** Registers the user on the server and logs in from the Mine tab, with the new device's SMS code. */
    private void logIn(String mobile) throws Exception {
        server.store().addUser(mobile, "abc12345");
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
        type(R.id.telephone, mobile);
        type(R.id.password, "abc12345");
        tap(R.id.login);
        View sheet = dialog();
        tapText(sheet, "点击获取验证码");
        for (int i = 0; i < 100 && server.store().lastCode(mobile) == null; i++) {
            step();
        }
        for (char digit : server.store().lastCode(mobile).toCharArray()) {
            tapText(sheet, String.valueOf(digit));
        }
        waitFor(HomeActivity.class);
        tap(R.id.tab_home);
    }

    /** Taps the row or button that shows this text on the top screen, once it shows. */
    private void tapItem(String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            View view = withText(top().getWindow().getDecorView(), text);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                step();
                return;
            }
            step();
        }
        fail("nothing to tap shows \"" + text + "\" on " + top() + ": " + texts(top()));
    }

    /** Taps the view with the given id in the list row that shows this text, once it shows. */
    private void tapInRow(String text, int id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            View view = withText(top().getWindow().getDecorView(), text);
            while (view != null && view.findViewById(id) == null) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.findViewById(id).performClick();
                step();
                return;
            }
            step();
        }
        fail("no row shows \"" + text + "\" on " + top() + ": " + texts(top()));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
