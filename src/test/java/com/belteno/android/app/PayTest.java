/*
 * Pays orders online, with black diamonds, and through scanned pay codes. Results are checked on
 * the order row in the store, read by lastOrder: flag "0" is unpaid and "1" is paid. Black-diamond
 * balances are checked on the user's plus_scores. The shop activity added in one test is removed
 * in finally so other tests don't get its discount.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.mine.order.food.FoodOrderConfirmationActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.payforMerchant.PayForMerchantActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.shoppingcart.ShoppingCartActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

import stubserver.Store;

/**
 * Paying an order made at a shop's '优惠买单' screen, or from its menu: online, where the Alipay and
 * WeChat stand-ins end unpaid unless the test lets the platform answer paid; a member's food order
 * paid with black diamonds; and a scanned shop pay code.
 */
public class PayTest extends AppTest {

    /**
     * Pays an 88 order from its detail through the "微信" row. The flag moves from "0" to "1",
     * payType becomes "2", and the detail drops its pay button.
     */
    @Test
    public void onlinePaymentIsPaidOnlyWhenThePlatformSaysSo() throws Exception {
        logIn("13700000026");
        OrderDetailActivity detail = unpaidOrder("88");
        JSONObject order = lastOrder("orders", "13700000026");
        assertEquals("0", order.getString("flag"));
        assertTrue(texts(detail).contains("去支付"));
        assertTrue(texts(detail).contains(order.getString("orderNo")));

        tapText(detail.getWindow().getDecorView(), "去支付");
        waitFor(OrderPayActivity.class);
        tapRow("微信");
        // This is set before the pay tap so that the payment started by the tap is the one
        // answered as paid.
        WXAPIFactory.payNextAsPaid();
        tap(R.id.pay);
        detail = waitFor(OrderDetailActivity.class);
        assertEquals("1", lastOrder("orders", "13700000026").getString("flag"));
        assertEquals("2", lastOrder("orders", "13700000026").getString("payType"));
        waitForText(detail, order.getString("orderNo"));
        assertFalse(texts(detail).contains("去支付"));
    }

    @Test
    public void blackDiamondPaymentTakesBalance() throws Exception {
        Store.User user = logIn("13700000027");
        // After blackDiamonds the pay screen shows a 500.0 balance, and the wrong-password test
        // expects plus_scores to be 500 when nothing was paid.
        blackDiamonds(user);
        tap(R.id.tab_home);
        press("濠河火锅");
        waitFor(ShopDetail.class);
        press("点餐");
        waitFor(ShoppingCartActivity.class);
        tapInRow("鸳鸯锅底", R.id.tvAdd);
        tap(R.id.tvSubmit);
        FoodOrderConfirmationActivity confirmation = waitFor(FoodOrderConfirmationActivity.class);
        // A member is not asked to register the black card.
        assertFalse(texts(confirmation).contains("去注册黑卡"));
        type(R.id.desk_no, "A8");
        tap(R.id.submit);

        waitFor(BlackCardPay.class);
        assertEquals("500.0", ((TextView) view(R.id.balance)).getText().toString());
        tap(R.id.pay);
        enter(dialog(), "246810");

        waitFor(OrderDetailActivity.class);
        JSONObject order = lastOrder("orders", "13700000027");
        assertEquals("1", order.getString("flag"));
        // The balance must drop by exactly the order's pay amount. For example, a pay of 58 would
        // leave 442. The 0.001 delta absorbs double rounding.
        assertEquals(500 - order.getDoubleValue("pay"), user.info.getDoubleValue("plus_scores"), 0.001);
    }

    @Test
    public void blackDiamondPaymentRefusesWrongPassword() throws Exception {
        Store.User user = logIn("13700000028");
        // "135790" is a wrong pay password. The correct one used elsewhere is "246810".
        payWithBlackDiamonds(user, "120", "135790");
        waitForToast("支付密码错误");
        assertTrue(top() instanceof BlackCardPay);
        // A payment that fails on the network says so.
        offline(() -> {
            enter(dialog(), "246810");
            waitForToast("网络不给力");
        });
        // Neither the wrong password nor the offline attempt may mark the order paid or touch the
        // 500 balance.
        assertEquals("0", lastOrder("orders", "13700000028").getString("flag"));
        assertEquals(500.0, user.info.getDoubleValue("plus_scores"), 0.001);
    }

    @Test
    public void blackDiamondBillNeedsOnlyTheAmountAfterItsDiscount() throws Exception {
        Store.User user = logIn("13700000036");
        blackDiamonds(user);
        // With the balance set to 55, below the 60 bill, the payment can go through only if the
        // discount is applied first.
        user.info.put("plus_scores", 55);
        // Shop 108 gets an activity with activity_condition 50 and activity_value 10. The bill of
        // 60 reaches the condition, so 10 comes off.
        JSONObject activity = JSONObject.parseObject("{\"id\": 36, \"shopid\": \"108\", \"activityName\": \"满50减10\","
                + " \"type\": \"0\", \"activity_condition\": 50, \"activity_value\": 10}");
        server.store().table("shopActivities").add(activity);
        try {
            // 60 less 10 is 50, within the 55 black diamonds.
            billAtShop("60");
            waitFor(BlackCardPay.class);
            tap(R.id.pay);
            enter(dialog(), "246810");
            waitFor(OrderDetailActivity.class);
            // The 50 paid after the discount leaves 55 - 50 = 5.
            assertEquals(5.0, user.info.getDoubleValue("plus_scores"), 0.001);
        } finally {
            server.store().table("shopActivities").remove(activity);
        }
    }

    @Test
    public void scannedShopPayCodeOpensBillWithAmount() throws Exception {
        logIn("13700000029");
        // The bill screen opened by toBill is kept to show that the scan opens a new screen rather
        // than refilling this one.
        DirectPayment bill = toBill();
        scanFrom(R.id.money, "http://wx.pay.example/payH5/payOrder?shopid=108&money=66");

        DirectPayment scanned = waitFor(DirectPayment.class);
        assertTrue(scanned != bill);
        assertTrue(texts(scanned).contains("濠西茶社"));
        // The amount comes from the money=66 parameter of the scanned link, and the shop name from
        // its shopid.
        assertEquals("66", ((TextView) scanned.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void scannedMerchantOrderCodeOpensTheOrder() throws Exception {
        logIn("13700000030");
        toBill();
        // A link carrying orderno opens that merchant order, whose item and 105.00 total must
        // show.
        scanFrom(R.id.money, "http://wx.pay.example/payH5/payOrderByScan?orderno=202612010930000001");
        PayForMerchantActivity order = waitFor(PayForMerchantActivity.class);
        waitForText(order, "鸳鸯锅底");
        assertTrue(texts(order).contains("¥105.00"));
    }
}
