/*
 * Exercises black-card screens end to end on Robolectric through the AppTest helpers, with the
 * stub server's store as the shared state. Each test seeds users or orders in the store, logs in,
 * and drives the UI by taps, typing and waits. It then checks both what the screens show and the
 * store records the app changed. Assertions read the live JSONObject records after the UI waits,
 * so they see the server's later updates.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belteno.android.app.mvp.blackcard.pay.BlackCardChoosePay;
import com.belteno.android.app.mvp.exchange.BlackCardExchangeMall;
import com.belteno.android.app.mvp.exchange.ExchangeConfirmationOrder;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackDrillRechargeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackHomeMall;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObtainEnergyActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.search.shoplist.SearchShopListActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Black card jobs: see my black-card status on the home pager's '赚黑钻' page, as a member or not;
 * join with real name checked, energy and an invite code; find the exchange mall by search and
 * order and pay goods to pick up, and the brand mall, which black-card members are refused (through
 * the shop router); recharge black diamonds from the black-diamond log, credited once the pay
 * stand-in answers paid; collect an energy ball and open the energy missions from the Mine tab.
 */
public class BlackCardTest extends AppTest {

    @Test
    public void memberSeesBlackDiamondsOnEarnPage() throws Exception {
        Store.User user = server.store().addUser("13700003801", "abc12345");
        // Set before login, so the app reads this user as a member when the earn page loads.
        user.info.put("level_plus", 2);
        user.info.put("plus_scores", 1288);
        logInOnNewDevice("13700003801");
        tap(R.id.tab_home);
        press("赚黑钻");
        // The balance 1288 is expected to render as a decimal, "1288.0".
        waitForText(top(), "1288.0");
    }

    @Test
    public void nonMemberIsOfferedEnergyToJoin() throws Exception {
        logInOnNewDevice("13700003802");
        tap(R.id.tab_home);
        press("赚黑钻");
        // A user with no level_plus gets the energy offer rather than a balance.
        waitForText(top(), "获取能量");
    }

    @Test
    public void verifiedUserWithEnergyJoinsWithInviteCode() throws Exception {
        Store.User inviter = server.store().addUser("13700003901", "abc12345");
        // The inviter must be a member. Its user_invite_code is never set here and is read from
        // the store record at the bind step.
        inviter.info.put("level_plus", 2);
        Store.User user = server.store().addUser("13700003902", "abc12345");
        // Real-name check plus two energy are what this test relies on to make "加入黑卡" appear on
        // the earn page.
        user.info.put("real_check", 1);
        user.info.put("real_name", "李四");
        user.info.put("real_cardno", "320602199001011234");
        user.info.put("power_scores", 2);
        logInOnNewDevice("13700003902");
        tap(R.id.tab_home);
        press("赚黑钻");
        waitForText(top(), "加入黑卡");
        tap(R.id.rtv_joinSystem);
        RegisterBlack register = waitFor(RegisterBlack.class);
        tapText(waitForText(register, "下一步"), "下一步");
        type(R.id.code, inviter.info.getString("user_invite_code"));
        tap(R.id.bind);
        // The bind confirmation is a dialog rather than an activity, so its submit button is
        // clicked directly through the latest shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(MineVipPlusActivity.class);
        // Membership and the stored invite code are checked on the store record the server
        // updated, not on screen.
        assertTrue(user.info.getIntValue("level_plus") > 0);
        assertEquals(inviter.info.getString("user_invite_code"), user.info.getString("invite_code"));
    }

    @Test
    public void exchangeMallFromSearchLeadsToOrderConfirmation() throws Exception {
        ExchangeConfirmationOrder order = toExchangeConfirmation("13700004001");
        // The line shows what a member pays: 99 less the member's 9.
        assertTrue(texts(order).contains("90.00"));

        // Picked up by the customer: the order keeps the contact, which its detail shows once paid.
        tap(R.id.customer_extract);
        type(R.id.contacts_name, "王五");
        type(R.id.contacts_phone, "13700004001");
        tap(R.id.pay_name);
        waitFor(BlackCardPay.class);
        // The order is already in the store once the pay screen opens, before any payment, so the
        // contact can be checked before paying.
        JSONObject placed = lastOrder("orders", "13700004001");
        assertEquals("王五", placed.getString("contacts_name"));
        assertEquals("13700004001", placed.getString("contacts_phone"));
        tap(R.id.pay);
        // The pay password goes into the payment dialog. Only after it does the order detail open.
        enter(dialog(), "246810");
        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        assertTrue(texts(detail).contains("王五"));
        assertTrue(texts(detail).contains("13700004001"));
    }

    @Test
    public void exchangePastTheDailyLimitsIsStillAnExchangeOrder() throws Exception {
        Store.User user = user("13700004004");
        // Three black-diamond orders paid at the exchange mall today come to 6000.
        for (int i = 0; i < 3; i++) {
            JSONObject paid = new JSONObject();
            paid.put("userid", String.valueOf(user.id));
            paid.put("shopId", "998");
            paid.put("payType", "6");
            paid.put("pay", 2000);
            // Stamped with the current time so the orders count toward today's total.
            paid.put("payTime", System.currentTimeMillis());
            server.store().table("orders").add(paid);
        }
        toExchangeConfirmation("13700004004");
        tap(R.id.customer_extract);
        type(R.id.contacts_name, "王五");
        type(R.id.contacts_phone, "13700004004");
        tap(R.id.pay_name);
        // Past the limits, the app shows a dialog before paying, and "继续" lets the order go on.
        tapText(dialog(), "继续");
        waitFor(BlackCardPay.class);
        // Even past the limits, the placed order keeps type "g".
        assertEquals("g", lastOrder("orders", "13700004004").getString("type"));
    }

    /** Opens the exchange mall from search as this user, a member, and orders a 保温杯. */
    private ExchangeConfirmationOrder toExchangeConfirmation(String mobile) throws Exception {
        // Also logs this mobile in, so the caller need not.
        searchAndOpen(mobile, "兑换", "黑卡兑换商城");
        blackDiamonds(server.store().userByMobile(mobile));
        BlackCardExchangeMall mall = waitFor(BlackCardExchangeMall.class);
        View goods = withText(waitForText(mall, "保温杯"), "保温杯");
        ((View) goods.getParent()).findViewById(R.id.image).performClick();
        waitForToast("加入购物车成功");
        // The footer leads from the cart to order confirmation.
        tap(R.id.shop_detail_footer);
        ExchangeConfirmationOrder order = waitFor(ExchangeConfirmationOrder.class);
        waitForText(order, "保温杯");
        return order;
    }

    @Test
    public void brandMallOpensForNonMember() throws Exception {
        searchAndOpen("13700004002", "品牌商城", "黑卡品牌商城");
        waitForText(waitFor(BlackHomeMall.class), "黑卡注册礼包");
    }

    @Test
    public void brandMallRefusesMember() throws Exception {
        Store.User member = server.store().addUser("13700004003", "abc12345");
        member.info.put("level_plus", 2);
        searchAndOpen("13700004003", "品牌商城", "黑卡品牌商城");
        waitForToast("您已是黑钻尊贵用户");
        // Being refused leaves the member on the search shop list.
        assertTrue(top() instanceof SearchShopListActivity);
    }

    private void searchAndOpen(String mobile, String words, String shop) throws Exception {
        logInOnNewDevice(mobile);
        tap(R.id.tab_home);
        tap(R.id.search);
        waitFor(SearchResultActivity.class);
        type(R.id.search_edit, words);
        TextView search = (TextView) view(R.id.search_edit);
        // Typing alone does not submit the search. An Enter key down and up is dispatched to the
        // field so its key listener runs.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(SearchShopListActivity.class);
        // Opens the given shop from the result list by its label.
        press(shop);
    }

    @Test
    public void energyBallIsCollectedAndMissionsShow() throws Exception {
        final Store.User user = logInOnNewDevice("13700004201");
        tap(R.id.tab_mine);
        tap(R.id.into_power_score);
        EnergyValueActivity energy = waitFor(EnergyValueActivity.class);
        tapText(waitForText(energy, "能量"), "能量");
        // Collection finishes asynchronously, so the test polls until the score moves off zero,
        // then checks it is exactly 2.0.
        waitUntil("the energy collected", () -> user.info.getDoubleValue("power_scores") != 0);
        assertEquals(2.0, user.info.getDoubleValue("power_scores"), 0);

        tap(R.id.get_power);
        ObtainEnergyActivity missions = waitFor(ObtainEnergyActivity.class);
        waitForText(missions, "专区消费");
        assertTrue(texts(missions).contains("基础攻略"));
    }

    @Test
    public void rechargeFromBlackDiamondLogCreditsOnlyWhenPaid() throws Exception {
        Store.User user = logInOnNewDevice("13700004101");
        tap(R.id.tab_mine);
        tap(R.id.into_black_score);
        WebViewActivity log = waitFor(WebViewActivity.class);
        WebView web = find(log.getWindow().getDecorView(), WebView.class);
        // The black-diamond log page asks the app to recharge through its "client" bridge.
        Object client = shadowOf(web).getJavascriptInterface("client");
        // The bridge method is called by reflection, as the page's JavaScript would call it.
        // setAccessible lets it be invoked whatever the class's access.
        java.lang.reflect.Method call = client.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(client, "rechargePlusScores", "");
        waitFor(BlackDrillRechargeActivity.class);
        // A lone decimal point is no amount.
        type(R.id.et_rechargeAmount, ".");
        tap(R.id.tv_makeSure);
        waitForToast("请输入充值黑钻额度");
        type(R.id.et_rechargeAmount, "100");
        tap(R.id.tv_makeSure);
        waitFor(BlackCardChoosePay.class);
        // A recharge order goes to plusOrders, with pay equal to the typed amount.
        JSONObject order = lastOrder("plusOrders", "13700004101");
        assertEquals(100.0, order.getDoubleValue("pay"), 0);

        // Without payNextAsPaid, this pay attempt ends cancelled. The order flag stays "0" and no
        // black diamonds are credited.
        tap(R.id.pay);
        waitForToast("取消支付");
        assertEquals("0", order.getString("flag"));
        assertEquals(0.0, user.info.getDoubleValue("plus_scores"), 0);

        // Makes the next payment answer paid, so the same order turns to flag "1" and the 100 is
        // credited to plus_scores.
        PayTask.payNextAsPaid();
        tap(R.id.pay);
        waitForToast("支付成功");
        assertEquals("1", order.getString("flag"));
        assertEquals(100.0, user.info.getDoubleValue("plus_scores"), 0);
    }
}
