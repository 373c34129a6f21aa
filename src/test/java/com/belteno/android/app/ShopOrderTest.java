package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.distributor.Vip592DistributorDetail;
import com.belteno.android.app.mvp.home.distributor.order.DistributorConfirmationActivity;
import com.belteno.android.app.mvp.shop.DirectPay.SubscribeMerchant;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop order jobs from a shop's page: order from its menu (job 20), buy from a brand dealer
 * (job 21), reserve (job 22) and pay the bill (job 23).
 */
public class ShopOrderTest extends AppTest {

    @Test
    public void orderFoodFromShopMenu() throws Exception {
        logIn("13700002001");
        tapItem("濠河火锅");
        waitFor(ShopDetail.class);
        tapItem("点餐");
        waitFor(ShoppingCartActivity.class);
        tapInRow("鸳鸯锅底", R.id.tvAdd);
        tapInRow("鸳鸯锅底", R.id.tvAdd);
        // Prices in the app's own currency format, in the locale it is made for.
        assertTrue(texts(top()).contains("¥68.00"));
        assertTrue(texts(top()).contains("好评率100%"));
        // The cart, the confirmation and the order agree: two at 68 less the member's 8.
        assertEquals("共:¥120.00", ((TextView) view(R.id.tvCost)).getText().toString());
        tap(R.id.tvSubmit);
        waitFor(FoodOrderConfirmationActivity.class);
        assertTrue(String.valueOf(texts(top())).contains("实付￥120.0"));

        // The desk number is scanned from the table's code.
        scanFrom(R.id.desk_no, "{\"type\":5,\"deskno\":\"A8\"}");
        waitFor(FoodOrderConfirmationActivity.class);
        tap(R.id.submit);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("13700002001");
        assertEquals("0", order.getString("type"));
        assertEquals("A8", order.getString("deskNo"));
        assertEquals(120, order.getDoubleValue("total"), 0.001);
        assertEquals(120, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void payBillAtShop() throws Exception {
        JSONObject shop = server.store().find("shops", "id", "101");
        shop.put("reserve_shop", "0");
        try {
            logIn("13700002301");
            tapItem("濠河火锅");
            waitFor(ShopDetail.class);
            tap(R.id.shop_detail_footer);
            waitFor(DirectPayment.class);

            type(R.id.money, "230");
            waitForText("满200减30");
            tap(R.id.submit_order);
            waitFor(OrderPayActivity.class);
        } finally {
            shop.remove("reserve_shop");
        }

        JSONObject order = lastOrder("13700002301");
        assertEquals("7", order.getString("type"));
        assertEquals(230, order.getDoubleValue("total"), 0.001);
        // The shop's activity 满200减30 applies.
        assertEquals(200, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void buyFromBrandDealer() throws Exception {
        logIn("13700002101");
        tap(R.id.search);
        type(R.id.search_edit, "江海优选");
        tapItem("江海优选");
        tapItem("江海优选");
        waitFor(Vip592DistributorDetail.class);
        tapInRow("白蒲茶干礼盒", R.id.buy);
        View sheet = dialog();
        assertTrue(texts(sheet).contains("已选择:原味"));
        tapText(sheet, "五香");
        assertTrue(texts(sheet).contains("已选择:五香"));
        sheet.findViewById(R.id.buy).performClick();
        waitFor(DistributorConfirmationActivity.class);

        tap(R.id.customer_extract);
        type(R.id.contacts_name, "周女士");
        type(R.id.contacts_phone, "13700002101");
        tap(R.id.pay_name);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("13700002101");
        assertEquals("107", order.getString("shopId"));
        assertEquals("50012", order.getJSONArray("goodlist").getJSONObject(0).getString("spec_id"));
        assertEquals(66, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void reserveAtShop() throws Exception {
        logIn("13700002201");
        tapItem("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        waitFor(SubscribeMerchant.class);

        type(R.id.choose_time, "2026-12-20 18:30");
        type(R.id.person_number, "4");
        type(R.id.name, "王先生");
        type(R.id.phone, "13700002201");
        tap(R.id.getCode);
        type(R.id.code_number, codeSentTo("13700002201"));
        tap(R.id.submit);
        for (int i = 0; i < 50 && !top().getClass().equals(ShopDetail.class); i++) {
            step();
        }

        JSONObject order = lastOrder("13700002201");
        assertEquals("c", order.getString("type"));
        assertEquals("101", order.getString("shopId"));
        assertEquals(ShopDetail.class, top().getClass());
    }

    @Test
    public void reserveWithWrongSmsCodePlacesNoOrder() throws Exception {
        logIn("13700002202");
        tapItem("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        waitFor(SubscribeMerchant.class);

        type(R.id.choose_time, "2026-12-20 18:30");
        type(R.id.person_number, "2");
        type(R.id.name, "王先生");
        type(R.id.phone, "13700002202");
        tap(R.id.getCode);
        String code = codeSentTo("13700002202");
        type(R.id.code_number, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        tap(R.id.submit);
        for (int i = 0; i < 20; i++) {
            step();
        }

        assertEquals("输入的短息验证码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(SubscribeMerchant.class, top().getClass());
        String userid = String.valueOf(server.store().userByMobile("13700002202").id);
        for (JSONObject order : server.store().rows("orders")) {
            assertFalse(userid.equals(order.getString("userid")));
        }
    }

    private JSONObject lastOrder(String mobile) {
        String userid = String.valueOf(server.store().userByMobile(mobile).id);
        JSONObject last = null;
        for (JSONObject order : server.store().rows("orders")) {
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
        for (char digit : codeSentTo(mobile).toCharArray()) {
            tapText(sheet, String.valueOf(digit));
        }
        waitFor(HomeActivity.class);
        tap(R.id.tab_home);
    }

    private String codeSentTo(String mobile) throws Exception {
        for (int i = 0; i < 100 && server.store().lastCode(mobile) == null; i++) {
            step();
        }
        return server.store().lastCode(mobile);
    }

    /** Taps the row or button that shows this text on the top screen, once it shows. */
    private void tapItem(String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            List<View> found = new ArrayList<>();
            withText(top().getWindow().getDecorView(), text, found);
            for (View view : found) {
                while (view != null && !view.hasOnClickListeners()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view != null) {
                    view.performClick();
                    step();
                    return;
                }
            }
            step();
        }
        fail("nothing to tap shows \"" + text + "\" on " + top() + ": " + texts(top()));
    }

    /** Lets the app run until the top screen shows this text. */
    private void waitForText(String text) throws Exception {
        for (int i = 0; i < 150 && !texts(top()).contains(text); i++) {
            step();
        }
        assertTrue("no \"" + text + "\" on " + top() + ": " + texts(top()), texts(top()).contains(text));
    }

    /** Taps the view with the given id in the list row that shows this text, once it shows. */
    private void tapInRow(String text, int id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            List<View> found = new ArrayList<>();
            withText(top().getWindow().getDecorView(), text, found);
            View view = found.isEmpty() ? null : found.get(0);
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

    private static void withText(View view, String text, List<View> found) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
