/*
 * Runs two top-up journeys end to end and checks the recharge order rows that the stub server
 * stores. Each test logs in, reaches MainRechargeActivity through toTopUps, fills the form and
 * picks a pay type on RechargePayActivity. The online case arms PayTask.payNextAsPaid before
 * confirming. The black-diamond case first seeds an oil card row and the user's balance, then
 * answers the pay-password dialog. Both wait for the detail page to read 充值中 and read the newest
 * rechargeOrders row for the mobile.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.recharge.OilCardListActivity;
import com.belteno.android.app.recharge.OilcCardRechargeActivity;
import com.belteno.android.app.recharge.RechargeDetailActivity;
import com.belteno.android.app.recharge.RechargePayActivity;

import org.junit.Test;

import stubserver.Store;

/**
 * Top-ups from the home page's 手机充值 tile: a mobile number, whose province and carrier the number
 * lookup tells, paid online; an oil card of mine paid with black diamonds. Each ends on the
 * recharge detail.
 */
public class RechargeTest extends AppTest {

    @Test
    public void mobileTopUpPaidOnline() throws Exception {
        // Paying online needs no black-diamond pay password.
        logIn("13700004701");
        MainRechargeActivity center = toTopUps();
        type(R.id.phone, "13962800001");
        // The province and carrier label fills in after typing, so the test waits for the text
        // instead of asserting it at once.
        waitForText(center.findViewById(R.id.book_name), "未知(江苏移动)");
        tapRow(center.findViewById(R.id.recharge_amount), "50元");
        tap(R.id.recharge);

        waitFor(RechargePayActivity.class);
        tapRow(top().findViewById(R.id.pay_type), "支付宝支付");
        // This must be armed before the confirm tap so the Alipay call comes back as paid.
        PayTask.payNextAsPaid();
        tap(R.id.rtv_makeSure);
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_rechargeStatus), "充值中");
        JSONObject order = lastOrder("rechargeOrders", "13700004701");
        assertEquals("13962800001", order.getString("phoneno"));
        assertEquals(50, order.getDoubleValue("total"), 0);
        assertEquals("1", order.getString("flag"));
        // pay_type "1" is stored for the Alipay choice, while the black-diamond test below expects
        // "6".
        assertEquals("1", order.getString("pay_type"));
    }

    @Test
    public void oilCardTopUpPaidWithBlackDiamonds() throws Exception {
        Store.User user = logIn("13700004801");
        // blackDiamonds has to give the user the pay password entered later and the starting
        // balance that the last assertion counts from, 500.
        blackDiamonds(user);
        JSONObject card = new JSONObject();
        card.put("id", 4801);
        card.put("userid", user.id);
        card.put("cardno", "1000113000000004801");
        card.put("mobile", "13700004801");
        card.put("type", "0");
        // The card row goes straight into the server's oilCards table, so OilCardListActivity has
        // it to list.
        server.store().table("oilCards").add(card);

        MainRechargeActivity center = toTopUps();
        tapRow(center.findViewById(R.id.recharge_channel), "加油卡充值");
        OilcCardRechargeActivity oil = waitFor(OilcCardRechargeActivity.class);
        tap(R.id.address_book);
        waitFor(OilCardListActivity.class);
        // Picking the card returns to the same OilcCardRechargeActivity, so oil still refers to
        // the live screen.
        tapRow("1000113000000004801");
        waitFor(OilcCardRechargeActivity.class);
        tapRow(oil.findViewById(R.id.recharge_amount), "200元");
        tap(R.id.submit);

        waitFor(RechargePayActivity.class);
        tapRow(top().findViewById(R.id.pay_type), "黑钻支付");
        tap(R.id.rtv_makeSure);
        // The black-diamond payment asks for the pay password in a dialog, and this value must
        // match what blackDiamonds set up.
        enter(dialog(), "246810");
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_rechargeStatus), "充值中");
        JSONObject order = lastOrder("rechargeOrders", "13700004801");
        assertEquals("1000113000000004801", order.getString("game_userid"));
        assertEquals(200, order.getDoubleValue("total"), 0);
        assertEquals("6", order.getString("pay_type"));
        // The 200元 card top-up costs 198 black diamonds, so the balance drops from 500 to 302.
        assertEquals(500 - 198, user.info.getDoubleValue("plus_scores"), 0.001);
    }

    /** The home page's hot tiles: the second one is the top-up center. */
    private MainRechargeActivity toTopUps() throws Exception {
        tap(R.id.tab_home);
        // The tiles RecyclerView sits inside the hot_banner_activity block, hence the nested
        // lookup.
        RecyclerView tiles = (RecyclerView) top().findViewById(R.id.hot_banner_activity).findViewById(R.id.banner_list);
        // Child index 1 is the second laid-out tile, so this relies on the top-up tile being in
        // that position.
        tiles.getChildAt(1).performClick();
        step();
        return waitFor(MainRechargeActivity.class);
    }
}
