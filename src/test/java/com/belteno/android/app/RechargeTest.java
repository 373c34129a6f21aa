package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.recharge.OilCardListActivity;
import com.belteno.android.app.recharge.OilcCardRechargeActivity;
import com.belteno.android.app.recharge.RechargeDetailActivity;
import com.belteno.android.app.recharge.RechargePayActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/**
 * Top-ups from the home page's 手机充值 tile: a mobile number, whose province and carrier the
 * number lookup tells, paid online (job 47); an oil card of mine paid with black diamonds
 * (job 48). Each ends on the recharge detail.
 */
public class RechargeTest extends AppTest {

    @Test
    public void mobileTopUpPaidOnline() throws Exception {
        // The confirm button pays only once a black-diamond pay password is set.
        logIn("13700004701").info.put("plus_password", "246810");
        MainRechargeActivity center = toTopUps();
        type(R.id.phone, "13962800001");
        waitForText(center.findViewById(R.id.book_name), "江苏(江苏移动)");
        tapRow(center.findViewById(R.id.recharge_amount), "50元");
        tap(R.id.recharge);

        waitFor(RechargePayActivity.class);
        tapRow(top().findViewById(R.id.pay_type), "支付宝支付");
        PayTask.payNextAsPaid();
        tap(R.id.rtv_makeSure);
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_rechargeStatus), "充值中");
        JSONObject order = lastTopUp();
        assertEquals("13962800001", order.getString("phoneno"));
        assertEquals(50, order.getDoubleValue("total"), 0);
        assertEquals("1", order.getString("flag"));
        assertEquals("1", order.getString("pay_type"));
    }

    @Test
    public void oilCardTopUpPaidWithBlackDiamonds() throws Exception {
        Store.User user = logIn("13700004801");
        user.info.put("level_plus", 1);
        user.info.put("plus_scores", 500);
        user.info.put("plus_password", "246810");
        JSONObject main = new JSONObject();
        main.put("id", Settings.Secure.getString(top().getContentResolver(), Settings.Secure.ANDROID_ID));
        user.info.put("mainDevice", main);
        JSONObject card = new JSONObject();
        card.put("id", 4801);
        card.put("userid", user.id);
        card.put("cardno", "1000113000000004801");
        card.put("mobile", "13700004801");
        card.put("type", "0");
        server.store().table("oilCards").add(card);

        MainRechargeActivity center = toTopUps();
        tapRow(center.findViewById(R.id.recharge_channel), "加油卡充值");
        OilcCardRechargeActivity oil = waitFor(OilcCardRechargeActivity.class);
        tap(R.id.address_book);
        waitFor(OilCardListActivity.class);
        tapRow(top().getWindow().getDecorView(), "1000113000000004801");
        waitFor(OilcCardRechargeActivity.class);
        tapRow(oil.findViewById(R.id.recharge_amount), "200元");
        tap(R.id.submit);

        waitFor(RechargePayActivity.class);
        tapRow(top().findViewById(R.id.pay_type), "黑钻支付");
        tap(R.id.rtv_makeSure);
        View keypad = dialog();
        for (char digit : "246810".toCharArray()) {
            tapText(keypad, String.valueOf(digit));
        }
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_rechargeStatus), "充值中");
        JSONObject order = lastTopUp();
        assertEquals("1000113000000004801", order.getString("game_userid"));
        assertEquals(200, order.getDoubleValue("total"), 0);
        assertEquals("6", order.getString("pay_type"));
        assertEquals(500 - 198, user.info.getDoubleValue("plus_scores"), 0.001);
    }

    private Store.User logIn(String mobile) throws Exception {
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

    /** The home page's hot tiles: the second one is the top-up center. */
    private MainRechargeActivity toTopUps() throws Exception {
        tap(R.id.tab_home);
        RecyclerView tiles = (RecyclerView) top().findViewById(R.id.hot_banner_activity).findViewById(R.id.banner_list);
        tiles.getChildAt(1).performClick();
        step();
        return waitFor(MainRechargeActivity.class);
    }

    private JSONObject lastTopUp() {
        List<JSONObject> rows = server.store().rows("rechargeOrders");
        return rows.get(rows.size() - 1);
    }

    /** Lets the app go on until the view shows this text. */
    private void waitForText(View view, String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!text.equals(((TextView) view).getText().toString()) && System.currentTimeMillis() < end) {
            step();
        }
        assertEquals(text, ((TextView) view).getText().toString());
    }

    /** Taps the row of a list under root that shows this text, once it shows. */
    private void tapRow(View root, String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (View row : rows(root)) {
                if (texts(row).contains(text)) {
                    row.performClick();
                    step();
                    return;
                }
            }
            step();
        }
        fail("no row shows \"" + text + "\"");
    }

    private static List<View> rows(View root) {
        List<View> rows = new java.util.ArrayList<>();
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                rows.add(((RecyclerView) root).getChildAt(i));
            }
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                rows.addAll(rows(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return rows;
    }
}
