package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Home-screen jobs: the privacy policy a user who has not agreed to it is asked to accept (job
 * 2), where refusing twice logs out, and picking the current city from the area label (job 3).
 */
public class PrivacyAndCityTest extends AppTest {

    @Test
    public void agreeingToPrivacyPolicyIsStored() throws Exception {
        Store.User user = login("13700002001");

        Dialog policy = shownDialog();
        policy.findViewById(R.id.agree).performClick();
        for (int i = 0; i < 50 && user.info.getIntValue("agree_secrets") == 0; i++) {
            step();
        }

        assertFalse(policy.isShowing());
        assertEquals(1, user.info.getIntValue("agree_secrets"));
        assertEquals(1L, Util.getSharedPreferencesLong(BaseApplication.getInstance(), "agree"));
    }

    @Test
    public void refusingPrivacyPolicyTwiceLogsOut() throws Exception {
        Store.User user = login("13700002002");

        Dialog policy = shownDialog();
        policy.findViewById(R.id.no_agree).performClick();
        step();
        Dialog second = shownDialog();
        assertFalse(policy.isShowing());
        second.findViewById(R.id.no_agree).performClick();
        for (int i = 0; i < 50 && Hawk.get("user_info") != null; i++) {
            step();
        }

        assertNull(Hawk.get("user_info"));
        assertEquals(-1L, Util.getSharedPreferencesLong(BaseApplication.getInstance(), "agree"));
        assertEquals(0, user.info.getIntValue("agree_secrets"));
        assertFalse(hasSession(user));
        // The Mine tab, on show since the login, offers the login again.
        view(R.id.login);
    }

    @Test
    public void pickingHotCityUpdatesAreaLabel() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        assertEquals("南通·崇川区", area(home));

        tap(R.id.area);
        tapRow(dialog(), "上海市");
        for (int i = 0; i < 50 && !"上海·全城".equals(area(home)); i++) {
            step();
        }

        assertEquals("上海·全城", area(home));
        GaoDeCityEntity city = DBHelper.getInstance().getCityInfo().load(1L);
        assertEquals("108001", city.getCityId());
        assertEquals("上海", city.getCityName());
        assertEquals(1, DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", "上海市").size());
    }

    @Test
    public void searchedCityIsPicked() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        tap(R.id.area);
        View picker = dialog();
        ((TextView) picker.findViewById(R.id.cp_search_box)).setText("南京");
        step();
        ListView results = picker.findViewById(R.id.city);
        View row = results.getChildAt(0);
        assertEquals("南京", texts(row).get(0));
        results.performItemClick(row, 0, results.getItemIdAtPosition(0));
        for (int i = 0; i < 50 && !"南京·全城".equals(area(home)); i++) {
            step();
        }

        assertEquals("南京·全城", area(home));
        assertEquals("109001", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
    }

    private static String area(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.area)).getText().toString();
    }

    private boolean hasSession(Store.User user) {
        for (Store.Session session : server.store().sessions.values()) {
            if (session.userId == user.id) {
                return true;
            }
        }
        return false;
    }

    /** Registers mobile on the server and logs in through the Mine tab, with the new device's SMS code. */
    private Store.User login(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
        type(R.id.telephone, mobile);
        type(R.id.password, "abc12345");
        tap(R.id.login);
        View sheet = dialog();
        tapText(sheet, "点击获取验证码");
        for (int i = 0; i < 100 && server.store().lastCode(mobile) == null; i++) {
            step();
        }
        for (char digit : server.store().lastCode(mobile).toCharArray()) {
            tapText(sheet, String.valueOf(digit));
        }
        waitFor(HomeActivity.class);
        return user;
    }

    /** The plain dialog shown last, once it shows. */
    private Dialog shownDialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            step();
        }
        fail("no dialog shows");
        return null;
    }

    /** Taps the list row (the nearest clickable view) that holds the text. */
    private void tapRow(View root, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            View view = find(root, text);
            while (view != null && !view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                step();
                return;
            }
            step();
        }
        fail("no row shows \"" + text + "\"");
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
