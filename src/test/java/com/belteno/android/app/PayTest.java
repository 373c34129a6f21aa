package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;


import stubserver.Store;

/**
 * Paying an order made at a shop's '优惠买单' screen: online, where the Alipay and WeChat stand-ins
 * end unpaid unless the test lets the platform answer paid (job 26); with black diamonds (job 27); and a scanned shop pay code (job 28).
 */
public class PayTest extends AppTest {

    @Test
    public void onlinePaymentIsPaidOnlyWhenThePlatformSaysSo() throws Exception {
        login("13700000026");
        billAtShop("88");
        waitFor(OrderPayActivity.class);
        tap(R.id.pay);

        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        JSONObject order = lastOrder();
        assertEquals("0", order.getString("flag"));
        assertTrue(texts(detail).contains("去支付"));
        assertTrue(texts(detail).contains(order.getString("orderNo")));

        tapText(detail.getWindow().getDecorView(), "去支付");
        waitFor(OrderPayActivity.class);
        tapRow("微信");
        WXAPIFactory.payNextAsPaid();
        tap(R.id.pay);
        detail = waitFor(OrderDetailActivity.class);
        assertEquals("1", lastOrder().getString("flag"));
        assertEquals("2", lastOrder().getString("payType"));
        for (int i = 0; i < 100 && !texts(detail).contains(order.getString("orderNo")); i++) {
            step();
        }
        assertTrue(texts(detail).contains(order.getString("orderNo")));
        assertFalse(texts(detail).contains("去支付"));
    }

    @Test
    public void blackDiamondPaymentTakesBalance() throws Exception {
        Store.User user = login("13700000027");
        user.info.put("level_plus", 1);
        user.info.put("plus_scores", 500);
        user.info.put("plus_password", "246810");
        JSONObject main = new JSONObject();
        main.put("id", Settings.Secure.getString(top().getContentResolver(), Settings.Secure.ANDROID_ID));
        user.info.put("mainDevice", main);

        billAtShop("120");
        waitFor(BlackCardPay.class);
        assertEquals("500.0", ((TextView) view(R.id.balance)).getText().toString());
        tap(R.id.pay);
        View keypad = dialog();
        for (char digit : "246810".toCharArray()) {
            tapText(keypad, String.valueOf(digit));
        }

        waitFor(OrderDetailActivity.class);
        assertEquals("1", lastOrder().getString("flag"));
        assertEquals(380.0, user.info.getDoubleValue("plus_scores"), 0.001);
    }

    @Test
    public void blackDiamondPaymentRefusesWrongPassword() throws Exception {
        Store.User user = login("13700000028");
        user.info.put("level_plus", 1);
        user.info.put("plus_scores", 500);
        user.info.put("plus_password", "246810");
        JSONObject main = new JSONObject();
        main.put("id", Settings.Secure.getString(top().getContentResolver(), Settings.Secure.ANDROID_ID));
        user.info.put("mainDevice", main);

        billAtShop("120");
        BlackCardPay pay = waitFor(BlackCardPay.class);
        tap(R.id.pay);
        View keypad = dialog();
        for (char digit : "135790".toCharArray()) {
            tapText(keypad, String.valueOf(digit));
        }
        for (int i = 0; i < 10; i++) {
            step();
        }
        assertTrue(top() == pay);
        assertEquals("0", lastOrder().getString("flag"));
        assertEquals(500.0, user.info.getDoubleValue("plus_scores"), 0.001);
    }

    @Test
    public void scannedShopPayCodeOpensBillWithAmount() throws Exception {
        login("13700000029");
        toShop("濠西茶社");
        tap(R.id.shop_detail_footer);
        DirectPayment bill = waitFor(DirectPayment.class);
        scanFrom(R.id.money, "http://wx.pay.example/payH5/payOrder?shopid=108&money=66");

        DirectPayment scanned = waitFor(DirectPayment.class);
        assertTrue(scanned != bill);
        assertTrue(texts(scanned).contains("濠西茶社"));
        assertEquals("66", ((TextView) scanned.findViewById(R.id.money)).getText().toString());
    }

    private Store.User login(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
        Activity start = startApp();
        user.devices.add(Settings.Secure.getString(start.getContentResolver(), Settings.Secure.ANDROID_ID));
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
        type(R.id.telephone, mobile);
        type(R.id.password, "abc12345");
        tap(R.id.login);
        waitFor(HomeActivity.class);
        return user;
    }

    private void toShop(String name) throws Exception {
        tap(R.id.tab_home);
        tapRow("濠河火锅");
        waitFor(ShopDetail.class);
        tapRow(name);
        waitFor(ShopDetail.class);
    }

    private void billAtShop(String amount) throws Exception {
        toShop("濠西茶社");
        tap(R.id.shop_detail_footer);
        waitFor(DirectPayment.class);
        type(R.id.money, amount);
        for (int i = 0; i < 5; i++) {
            step();
        }
        tap(R.id.submit_order);
    }

    private JSONObject lastOrder() {
        return server.store().rows("orders").get(server.store().rows("orders").size() - 1);
    }

    private void tapRow(String text) throws Exception {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            view = find(top().getWindow().getDecorView(), text);
            step();
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        step();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
