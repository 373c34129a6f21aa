package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.home.charitable.CharitableResult;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.charitable.LoveBankActivity;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.LoveProject;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.UserDonation;
import com.belteno.android.app.mvp.pay.PayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * Charity jobs from the home pager's '慈善' page: the fund and its menu, and donating
 * cash, which ends unpaid with the pay stand-in, or love coins behind the love password.
 */
public class CharityTest extends AppTest {

    @Test
    public void browseFundProjectsRecordsAndLoveBank() throws Exception {
        user("13700004301").info.put("agree_secrets", 1);
        Store.User user = logIn("13700004301");
        tap(R.id.tab_home);
        user.info.put("love_credit", 35);
        HomeActivity home = charityPage();
        waitForText(home, "96,000.00");
        assertTrue(texts(home).contains("32,000.00"));

        press("社捐入口");
        LoveProject projects = waitFor(LoveProject.class);
        assertTrue(texts(projects).contains("乡村图书角"));
        tap(R.id.user_donation);
        waitFor(UserDonation.class);
        top().finish();
        projects.finish();
        waitFor(HomeActivity.class);

        press("爱心银行");
        LoveBankActivity bank = waitFor(LoveBankActivity.class);
        assertTrue(texts(bank).toString(), texts(bank).contains("当前爱心值累计+35\n直接捐赠、平台消费及爱心钻转化等"));
    }

    @Test
    public void cashDonationGoesToPayAndStaysUnpaid() throws Exception {
        user("13700004401").info.put("agree_secrets", 1);
        logIn("13700004401");
        tap(R.id.tab_home);
        double fund = server.store().rows("loveFund").get(0).getDoubleValue("sum");
        charityPage();
        press("社捐入口");
        waitFor(LoveProject.class);
        tap(R.id.donation);
        waitFor(DonationActivity.class);
        // A third decimal is cut off, and the total shows what the field keeps.
        type(R.id.money, "50.123");
        assertEquals("支付50.12元 确认捐款", texts(top()).get(texts(top()).size() - 1));
        type(R.id.money, "50");
        assertEquals("支付50元 确认捐款", texts(top()).get(texts(top()).size() - 1));
        tap(R.id.submit);

        PayActivity pay = waitFor(PayActivity.class);
        JSONObject order = lastOrder("loveOrders", "13700004401");
        assertTrue(texts(pay).contains("订单编号:" + order.getString("orderNo")));
        tap(R.id.btn_pay);
        waitFor(PayActivity.class);
        assertEquals("0", order.getString("flag"));
        assertEquals(fund, server.store().rows("loveFund").get(0).getDoubleValue("sum"), 0.001);
    }

    @Test
    public void loveCoinDonationNeedsTheLovePassword() throws Exception {
        user("13700004402").info.put("agree_secrets", 1);
        Store.User user = logIn("13700004402");
        tap(R.id.tab_home);
        user.info.put("loveCoin", 30);
        user.info.put("love_password", "123456");
        // No present screen opens the love-coin page (every caller passes a positive flag).
        open(new Intent(RuntimeEnvironment.getApplication(), DonationActivity.class));
        waitFor(DonationActivity.class);
        press("爱心币捐赠");
        EditText coins = (EditText) ((DonationActivity) top()).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.money);
        coins.setText("20");
        step();
        tap(R.id.submit);

        enter(dialog(), "654321");
        waitForToast("爱心币支付密码错误");
        assertEquals(30, user.info.getIntValue("loveCoin"));

        dialog().findViewById(R.id.dismiss).performClick();
        tap(R.id.submit);
        enter(dialog(), "123456");
        waitFor(CharitableResult.class);
        assertEquals(10, user.info.getIntValue("loveCoin"));
    }

    private HomeActivity charityPage() throws Exception {
        HomeActivity home = waitFor(HomeActivity.class);
        tapText(home.getWindow().getDecorView(), "慈善");
        view(R.id.charitable_menu);
        return home;
    }
}
