package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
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
import com.belteno.android.app.recharge.AddOilCardActivity;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.recharge.OilCardListActivity;
import com.belteno.android.app.recharge.OilcCardRechargeActivity;
import com.belteno.android.app.recharge.RechargePayActivity;
import com.belteno.android.app.recharge.RechargeRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/**
 * Top-up jobs from the home tile '手机充值': a mobile top-up that the pay stand-in leaves unpaid,
 * seen in the records (job 47), and an oil card added, chosen and topped up (job 48).
 */
public class RechargeTest extends AppTest {

    @Test
    public void phoneTopUpEndsUnpaidAndShowsInRecords() throws Exception {
        logIn("13700004701");
        MainRechargeActivity recharge = toRecharge();
        type(R.id.phone, "13912345678");
        press(recharge, "50元");
        tap(R.id.recharge);

        RechargePayActivity pay = waitFor(RechargePayActivity.class);
        assertTrue(texts(pay).contains("充值账号:13912345678"));
        press(pay, "支付宝支付");
        tap(R.id.rtv_makeSure);
        waitFor(RechargePayActivity.class);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        List<JSONObject> orders = server.store().rows("rechargeOrders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("13912345678", order.getString("phoneno"));
        assertEquals("0", order.getString("flag"));

        pay.finish();
        waitFor(MainRechargeActivity.class);
        tap(R.id.toolbar_right_menu);
        RechargeRecordActivity records = waitFor(RechargeRecordActivity.class);
        assertTrue(texts(records).toString(), texts(records).contains("13912345678"));
        assertTrue(texts(records).contains("等待付款"));
    }

    @Test
    public void addOilCardChooseItAndTopUp() throws Exception {
        Store.User user = logIn("13700004801");
        MainRechargeActivity recharge = toRecharge();
        press(recharge, "加油卡充值");
        waitFor(OilcCardRechargeActivity.class);
        tap(R.id.address_book);
        waitFor(OilCardListActivity.class);
        tap(R.id.add_oil_card);
        waitFor(AddOilCardActivity.class);
        type(R.id.card_no, "1000113200000000001");
        type(R.id.phone, "13700004801");
        tap(R.id.add_oil_card);

        OilCardListActivity list = waitFor(OilCardListActivity.class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        press(list, "1000113200000000001");
        waitFor(OilcCardRechargeActivity.class);
        tap(R.id.submit);

        RechargePayActivity pay = waitFor(RechargePayActivity.class);
        assertTrue(texts(pay).contains("充值账号:1000113200000000001"));
        List<JSONObject> orders = server.store().rows("rechargeOrders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(user.id, order.getIntValue("userid"));
        assertEquals("2", order.getString("type"));
        assertEquals("1000113200000000001", order.getString("game_userid"));
    }

    private MainRechargeActivity toRecharge() throws Exception {
        HomeActivity home = waitFor(HomeActivity.class);
        RecyclerView tiles = null;
        for (int i = 0; i < 100 && tiles == null; i++) {
            tiles = (RecyclerView) home.findViewById(R.id.banner_list);
            step();
        }
        tiles.getChildAt(1).performClick();
        return waitFor(MainRechargeActivity.class);
    }

    private void press(Activity screen, String text) throws Exception {
        press(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text as a user does: the nearest view that takes clicks. */
    private void press(View root, String text) throws Exception {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            view = find(root, text);
            step();
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        for (int i = 0; i < 10; i++) {
            step();
        }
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

    private Store.User logIn(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
        user.info.put("agree_secrets", 1);
        user.info.put("plus_password", "123456");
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
        tap(R.id.tab_home);
        return user;
    }
}
