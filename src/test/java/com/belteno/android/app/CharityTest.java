/*
 * Runs four charity jobs: browsing the fund, loading more projects, a cash donation and a
 * love-coin donation. Each job sets agree_secrets on the user's store row, logs in and opens the
 * charity page through charityPage. Results on the server are checked by reading the stub store
 * directly: table rows, the newest loveOrders row and the user's info map. The project test adds
 * rows to the shared loveProjects table and puts back a snapshot in finally, so other tests see
 * only the seeded rows.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.home.charitable.CharitableResult;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.charitable.LoveBankActivity;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.LoveProject;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.adapter.LoveProjectContentAdapter;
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
        // Set after login but before the page opens; the love bank later reports this 35 as its
        // running total.
        user.info.put("love_credit", 35);
        HomeActivity home = charityPage();
        // Waits until the fund figures arrive, which show with thousands separators and two
        // decimals.
        waitForText(home, "96,000.00");
        assertTrue(texts(home).contains("32,000.00"));

        press("社捐入口");
        LoveProject projects = waitFor(LoveProject.class);
        assertTrue(texts(projects).contains("乡村图书角"));
        // Eleven donations fill a page and one more: loading more adds the eleventh.
        for (int i = 1; i <= 11; i++) {
            JSONObject record = new JSONObject();
            record.put("userid", String.valueOf(user.id));
            record.put("type", "1");
            record.put("value", i);
            // Rows go straight into the store before the donations screen opens, so its first load
            // sees all eleven. Each row's userid is the user's id as a string and its value is 1
            // to 11.
            server.store().table("loveRecords").add(record);
        }
        tap(R.id.user_donation);
        UserDonation donations = waitFor(UserDonation.class);
        RecyclerView records = (RecyclerView) donations.findViewById(R.id.recode);
        // The first page holds 10 of the 11 rows.
        assertEquals(10, records.getAdapter().getItemCount());
        // Scrolls far past the end so the list rests at its bottom; step then lets the scroll
        // settle before the load-more pull.
        records.scrollBy(0, 100000);
        step();
        pull(records, false);
        waitFor(UserDonation.class);
        assertEquals(11, records.getAdapter().getItemCount());
        // top() is the donations screen here; finishing it and the projects screen returns to
        // home.
        top().finish();
        projects.finish();
        waitFor(HomeActivity.class);

        press("爱心银行");
        LoveBankActivity bank = waitFor(LoveBankActivity.class);
        // The message holds every text on the screen, so a failure shows what the page did show.
        assertTrue(texts(bank).toString(), texts(bank).contains("当前爱心值累计+35\n直接捐赠、平台消费及爱心钻转化等"));
    }

    @Test
    public void projectsLoadMoreAgainAfterAFailure() throws Exception {
        user("13700004501").info.put("agree_secrets", 1);
        logIn("13700004501");
        tap(R.id.tab_home);
        charityPage();
        // Twelve projects: a page of ten and two more.
        JSONArray table = server.store().table("loveProjects");
        // Snapshot of the rows taken before the additions, used by finally to restore the table.
        JSONArray seeded = (JSONArray) table.clone();
        for (int i = 3; i <= 12; i++) {
            // Each added project copies the first seeded row with a new id from 3 to 12 and its
            // own name.
            JSONObject project = (JSONObject) table.getJSONObject(0).clone();
            project.put("id", String.valueOf(i));
            project.put("name", "项目" + i);
            table.add(project);
        }
        try {
            press("社捐入口");
            LoveProject projects = waitFor(LoveProject.class);
            final RecyclerView list = (RecyclerView) projects.findViewById(R.id.love_project);
            LoveProjectContentAdapter adapter = (LoveProjectContentAdapter) list.getAdapter();
            assertEquals(10, adapter.getDatas().size());
            list.scrollBy(0, 100000);
            step();
            // A load-more that fails on the network is asked for again by the next one.
            offline(() -> {
                pull(list, false);
                waitFor(LoveProject.class);
            });
            list.scrollBy(0, 100000);
            step();
            pull(list, false);
            waitFor(LoveProject.class);
            // Twelve, not ten, shows that the retried load fetched the second page that had
            // failed. Had the failure moved on to a later page, this load would have returned
            // nothing more.
            assertEquals(12, adapter.getDatas().size());
        } finally {
            // Runs even when an assertion fails, so the added projects never reach later tests.
            table.clear();
            table.addAll(seeded);
        }
    }

    @Test
    public void cashDonationGoesToPayAndStaysUnpaid() throws Exception {
        user("13700004401").info.put("agree_secrets", 1);
        logIn("13700004401");
        tap(R.id.tab_home);
        // The fund total is read before donating and compared with the total after the pay tap.
        double fund = server.store().rows("loveFund").get(0).getDoubleValue("sum");
        charityPage();
        press("社捐入口");
        waitFor(LoveProject.class);
        tap(R.id.donation);
        waitFor(DonationActivity.class);
        // A third decimal is cut off, and the total shows what the field keeps.
        type(R.id.money, "50.123");
        // The last text on the screen is the button label: 50.123 is kept as 50.12.
        assertEquals("支付50.12元 确认捐款", texts(top()).get(texts(top()).size() - 1));
        type(R.id.money, "50");
        // A whole amount shows with no decimals.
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
        // Fragment 1 is the love-coin page; its money field is set directly, and step lets the
        // screen react before submit.
        EditText coins = (EditText) ((DonationActivity) top()).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.money);
        coins.setText("20");
        step();
        tap(R.id.submit);

        enter(dialog(), "654321");
        waitForToast("爱心币支付密码错误");
        // A wrong password leaves the balance at 30.
        assertEquals(30, user.info.getIntValue("loveCoin"));

        dialog().findViewById(R.id.dismiss).performClick();
        tap(R.id.submit);
        enter(dialog(), "123456");
        waitFor(CharitableResult.class);
        // 30 coins less the 20 donated leaves 10.
        assertEquals(10, user.info.getIntValue("loveCoin"));
    }

    /**
     * Taps the 慈善 text anywhere in the window, then looks up the charity menu, and returns home so
     * that callers can read its texts.
     */
    private HomeActivity charityPage() throws Exception {
        HomeActivity home = waitFor(HomeActivity.class);
        tapText(home.getWindow().getDecorView(), "慈善");
        view(R.id.charitable_menu);
        return home;
    }
}
