/*
 * Covers jobs on the home screen: the privacy policy dialog and the city picker on the area label.
 * The policy's outcome is checked in three places: the server's agree_secrets for the user, the
 * local "agree" preference (1 after agreeing, -1 after refusing twice), and the store's sessions.
 * City picks are checked on the area label and in the app's DBHelper tables.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Home-screen jobs: the privacy policy a user who has not agreed to it is asked to accept, where
 * refusing twice logs out, and picking the current city from the area label.
 */
public class PrivacyAndCityTest extends AppTest {

    @Test
    public void agreeingToPrivacyPolicyIsStored() throws Exception {
        final Store.User user = logInOnNewDevice("13700000201");

        Dialog policy = shownDialog();
        policy.findViewById(R.id.agree).performClick();
        // The agreement is sent asynchronously, so the test polls the store until agree_secrets is
        // non-zero before checking that it is exactly 1.
        waitUntil("the agreement on the server", () -> user.info.getIntValue("agree_secrets") != 0);

        assertFalse(policy.isShowing());
        assertEquals(1, user.info.getIntValue("agree_secrets"));
        assertEquals(1L, Util.getSharedPreferencesLong(BaseApplication.getInstance(), "agree"));
    }

    @Test
    public void refusingPrivacyPolicyTwiceLogsOut() throws Exception {
        Store.User user = logInOnNewDevice("13700000202");

        Dialog policy = shownDialog();
        policy.findViewById(R.id.no_agree).performClick();
        // Lets the first refusal take effect so that the second dialog is the one shownDialog
        // returns.
        step();
        Dialog second = shownDialog();
        assertFalse(policy.isShowing());
        second.findViewById(R.id.no_agree).performClick();
        // The logout is complete once Hawk no longer holds "user_info". The checks below all
        // depend on it.
        waitUntil("the logout", () -> Hawk.get("user_info") == null);

        assertEquals(-1L, Util.getSharedPreferencesLong(BaseApplication.getInstance(), "agree"));
        assertEquals(0, user.info.getIntValue("agree_secrets"));
        // Refusing must also end the user's session on the server, and agree_secrets must stay 0.
        assertFalse(hasSession(user));
        // The Mine tab, on show since the login, offers the login again.
        view(R.id.login);
    }

    @Test
    public void pickingHotCityUpdatesAreaLabel() throws Exception {
        // Starts without logging in. The area label must first read "南通·崇川区".
        startApp();
        final HomeActivity home = waitFor(HomeActivity.class);
        assertEquals("南通·崇川区", area(home));

        tap(R.id.area);
        press(dialog(), "上海市");
        waitUntil("上海 on the area label", () -> "上海·全城".equals(area(home)));

        // The current city is stored under key 1L in the city table. Picking 上海 replaces it with
        // that city's id and name.
        GaoDeCityEntity city = DBHelper.getInstance().getCityInfo().load(1L);
        assertEquals("108001", city.getCityId());
        assertEquals("上海", city.getCityName());
        // The pick is also recorded once in the history table, under the name shown in the picker,
        // "上海市".
        assertEquals(1, DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", "上海市").size());
    }

    @Test
    public void searchedCityIsPicked() throws Exception {
        startApp();
        final HomeActivity home = waitFor(HomeActivity.class);
        tap(R.id.area);
        View picker = dialog();
        ((TextView) picker.findViewById(R.id.cp_search_box)).setText("南京");
        step();
        ListView results = picker.findViewById(R.id.city);
        View row = results.getChildAt(0);
        assertEquals("南京", texts(row).get(0));
        // The click is passed the row, its position and its adapter id, as a real tap on the
        // ListView would pass them.
        results.performItemClick(row, 0, results.getItemIdAtPosition(0));
        waitUntil("南京 on the area label", () -> "南京·全城".equals(area(home)));

        assertEquals("109001", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
    }

    private static String area(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.area)).getText().toString();
    }

    /**
     * Scans every session in the store for one belonging to this user.
     */
    private boolean hasSession(Store.User user) {
        for (Store.Session session : server.store().sessions.values()) {
            if (session.userId == user.id) {
                return true;
            }
        }
        return false;
    }

    /** The plain dialog shown last, once it shows. */
    private Dialog shownDialog() throws Exception {
        // Both checks are needed: the latest dialog may be null or already dismissed, such as the
        // first policy dialog right after it is refused.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
