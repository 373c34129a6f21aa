/*
 * Exercises the ordering paths that start from shop 101's page or from a dealer page. Each ends on
 * OrderPayActivity or back on ShopDetail and then reads the newest order row for the test's mobile
 * through lastOrder. Several tests change the seeded shop row in place (service flags, delivery
 * fee, reserve_shop) and remove those keys in a finally block so later tests see the seed again.
 * addTwoPotsFromTheMenu is the shared start for the menu tests, and the others go from the home
 * tab through ShopDetail's footer or through search.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.home.distributor.Vip592DistributorDetail;
import com.belteno.android.app.mvp.home.distributor.order.DistributorConfirmationActivity;
import com.belteno.android.app.mvp.shop.DirectPay.SubscribeMerchant;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderFoodDetailActivity;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.belteno.android.app.shoppingcart.goods.GoodsDetail;

import org.junit.Test;

/**
 * Shop order jobs from a shop's page: order from its menu, buy from a brand dealer, reserve and pay
 * the bill.
 */
public class ShopOrderTest extends AppTest {

    @Test
    public void orderFoodFromShopMenu() throws Exception {
        // Leaves two 鸳鸯锅底 at 68 each in the cart.
        addTwoPotsFromTheMenu("13700002001");
        // Prices in the app's own currency format, in the locale it is made for.
        assertTrue(texts(top()).contains("¥68.00"));
        assertTrue(texts(top()).contains("好评率100%"));
        // The cart, the confirmation and the order agree: two at 68 less the member's 8.
        assertEquals("共:¥120.00", ((TextView) view(R.id.tvCost)).getText().toString());
        tap(R.id.tvSubmit);
        waitFor(FoodOrderConfirmationActivity.class);
        // The confirmation writes the amount with a full-width ￥ and one decimal, unlike the
        // cart's ¥ with two decimals.
        assertTrue(String.valueOf(texts(top())).contains("实付￥120.0"));

        // The desk number is scanned from the table's code.
        scanFrom(R.id.desk_no, "{\"type\":5,\"deskno\":\"A8\"}");
        // Scanning leaves the confirmation screen and comes back, so the test waits for it before
        // submitting.
        waitFor(FoodOrderConfirmationActivity.class);
        tap(R.id.submit);
        waitFor(OrderPayActivity.class);

        JSONObject order = lastOrder("orders", "13700002001");
        // The menu order is stored with type "0". The bill ("7"), reservation ("c") and takeaway
        // ("2") orders below are told apart by the same field.
        assertEquals("0", order.getString("type"));
        assertEquals("A8", order.getString("deskNo"));
        assertEquals(120, order.getDoubleValue("total"), 0.001);
        // total and pay are both 120, so nothing further is taken off after the member price.
        assertEquals(120, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void takeoutAddsTheShopsDeliveryFee() throws Exception {
        // find gives the seeded row that the app is served from, so edits here reach the app and
        // have to be undone in the finally block.
        JSONObject shop = server.store().find("shops", "id", "101");
        shop.put("service_menu", 1);
        shop.put("service_reserve", 1);
        // With these three fields the confirmation must offer 外卖 and add a fee of 6, giving 2 × 60
        // + 6 = 126.
        shop.put("transport_cash", 6);
        try {
            addTwoPotsFromTheMenu("13700002002");
            tap(R.id.tvSubmit);
            // The 外卖 label appears only after the screen loads, hence the wait for its text.
            waitForText(waitFor(FoodOrderConfirmationActivity.class), "外卖");
            // Two at 60, and the shop's delivery fee of 6.
            waitUntil("the fee in the amount", () -> String.valueOf(texts(top())).contains("实付￥126.0"));
        } finally {
            // The keys are removed rather than reset, which assumes the seed row had none of them
            // before the test.
            shop.remove("service_menu");
            shop.remove("service_reserve");
            shop.remove("transport_cash");
        }
    }

    @Test
    public void takeoutOrderShowsItsDeliveryFee() throws Exception {
        String userid = String.valueOf(logIn("13700002003").id);
        // A takeaway paid online, whose delivery fee was 6.
        JSONObject order = server.store().find("orders", "orderNo", "202612010930000001").clone();
        order.put("orderNo", "202612170930000003");
        order.put("userid", userid);
        order.put("type", "2");
        order.put("flag", "1");
        order.put("payType", "1");
        order.put("transport_cash", 6);
        // Added straight to the orders table, since no app flow in this test creates it.
        server.store().table("orders").add(order);
        toBill();
        // Scanning a type 4 code that carries the order number on the bill screen must open that
        // order's detail, where the fee shows as ¥6.00.
        scanFrom(R.id.money, "{\"type\":4,\"orderno\":\"202612170930000003\"}");
        waitForText(waitFor(OrderFoodDetailActivity.class), "¥6.00");
    }

    /** Logs in on a new device and puts two 鸳鸯锅底 from 濠河火锅's menu in the cart. */
    private void addTwoPotsFromTheMenu(String mobile) throws Exception {
        logInOnNewDevice(mobile);
        tap(R.id.tab_home);
        press("濠河火锅");
        waitFor(ShopDetail.class);
        press("点餐");
        waitFor(ShoppingCartActivity.class);
        tapInRow("鸳鸯锅底", R.id.tvAdd);
        // The second tap brings the pot count to two.
        tapInRow("鸳鸯锅底", R.id.tvAdd);
    }

    @Test
    public void goodsTakenOutOnTheirPageLeaveTheMenu() throws Exception {
        addTwoPotsFromTheMenu("13700002002");
        // Adding one 招牌肥牛 from 荤菜 keeps something in the cart after both pots are taken out.
        tapRow("荤菜");
        tapInRow("招牌肥牛", R.id.tvAdd);
        // On the pot's own page, the cart sheet takes both pots out.
        tapRow("锅底");
        tapRow("鸳鸯锅底");
        waitFor(GoodsDetail.class);
        // Opens the cart sheet from the goods page.
        tap(R.id.bottom);
        // Two minus taps, one per pot added earlier, bring the pot to zero. The pot's row is
        // looked up again before each tap, and step() runs between them.
        for (int i = 0; i < 2; i++) {
            ((View) withText(view(R.id.selectRecyclerView), "鸳鸯锅底").getParent()).findViewById(R.id.tvMinus).performClick();
            step();
        }
        top().onBackPressed();
        final ShoppingCartActivity cart = waitFor(ShoppingCartActivity.class);
        // The loop climbs from the name's text view to the first ancestor that holds a count view,
        // which is treated as the row.
        waitUntil("the pot's row without a count", () -> {
            View pot = withText(cart.getWindow().getDecorView(), "鸳鸯锅底");
            while (pot.findViewById(R.id.count) == null) {
                pot = (View) pot.getParent();
            }
            return pot.findViewById(R.id.count).getVisibility() == View.GONE;
        });
    }

    @Test
    public void payBillAtShop() throws Exception {
        JSONObject shop = server.store().find("shops", "id", "101");
        // With reserve_shop set to "0" the footer opens DirectPayment, while reserveAtShop reaches
        // SubscribeMerchant from the same footer with the seed value.
        shop.put("reserve_shop", "0");
        try {
            logInOnNewDevice("13700002301");
            tap(R.id.tab_home);
            press("濠河火锅");
            waitFor(ShopDetail.class);
            tap(R.id.shop_detail_footer);
            waitFor(DirectPayment.class);

            type(R.id.money, "230");
            // 230 meets the 200 threshold, so the 满200减30 activity has to show.
            waitForText(top(), "满200减30");
            tap(R.id.submit_order);
            waitFor(OrderPayActivity.class);
        } finally {
            shop.remove("reserve_shop");
        }

        JSONObject order = lastOrder("orders", "13700002301");
        assertEquals("7", order.getString("type"));
        // Type "7" is the bill payment. total keeps the typed 230 while pay is 230 − 30 = 200.
        assertEquals(230, order.getDoubleValue("total"), 0.001);
        // The shop's activity 满200减30 applies.
        assertEquals(200, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void buyFromBrandDealer() throws Exception {
        logInOnNewDevice("13700002101");
        tap(R.id.tab_home);
        tap(R.id.search);
        type(R.id.search_edit, "江海优选");
        press("江海优选");
        press("江海优选");
        waitFor(Vip592DistributorDetail.class);
        tapInRow("白蒲茶干礼盒", R.id.buy);
        View sheet = dialog();
        // The spec sheet starts on 原味, and tapping 五香 must change the 已选择 label at once, with no
        // wait.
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

        JSONObject order = lastOrder("orders", "13700002101");
        assertEquals("107", order.getString("shopId"));
        // The chosen 五香 spec must reach the order as spec_id 50012 on its first good.
        assertEquals("50012", order.getJSONArray("goodlist").getJSONObject(0).getString("spec_id"));
        assertEquals(66, order.getDoubleValue("pay"), 0.001);
    }

    @Test
    public void reserveAtShop() throws Exception {
        logInOnNewDevice("13700002201");
        tap(R.id.tab_home);
        press("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        waitFor(SubscribeMerchant.class);

        type(R.id.choose_time, "2026-12-20 18:30");
        type(R.id.person_number, "4");
        type(R.id.name, "王先生");
        type(R.id.phone, "13700002201");
        type(R.id.code_number, tapForCode(R.id.getCode, "13700002201"));
        tap(R.id.submit);
        // A successful reservation returns to the shop page rather than to a pay screen.
        waitFor(ShopDetail.class);

        JSONObject order = lastOrder("orders", "13700002201");
        // Reservations are stored with type "c".
        assertEquals("c", order.getString("type"));
        assertEquals("101", order.getString("shopId"));
        assertEquals(ShopDetail.class, top().getClass());
    }

    @Test
    public void reserveWithWrongSmsCodePlacesNoOrder() throws Exception {
        logInOnNewDevice("13700002202");
        tap(R.id.tab_home);
        press("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        waitFor(SubscribeMerchant.class);

        type(R.id.choose_time, "2026-12-20 18:30");
        type(R.id.person_number, "2");
        type(R.id.name, "王先生");
        type(R.id.phone, "13700002202");
        String code = tapForCode(R.id.getCode, "13700002202");
        // Raises the first digit by one, mod 10, and keeps the rest. For example, 4821 becomes
        // 5821 and 9821 becomes 0821, so the code keeps its length but is always wrong.
        type(R.id.code_number, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        tap(R.id.submit);

        waitForToast("输入的短息验证码不正确");
        assertEquals(SubscribeMerchant.class, top().getClass());
        String userid = String.valueOf(server.store().userByMobile("13700002202").id);
        // Every order row is checked so that none carries this user's id.
        for (JSONObject order : server.store().rows("orders")) {
            assertFalse(userid.equals(order.getString("userid")));
        }
    }
}
