/*
 * Covers account jobs: resetting the password with an SMS code, logging out, losing the session to
 * another device, and clearing the cache. The tests check the server's store (the user's password
 * and the sessions) and the app's local Hawk entry "user_info", which a logout or a lost session
 * clears.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.dialog.OtherLoginDialog;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.findpwd.FindPassWord;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.setting.SettingCenter;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.Store;

/**
 * Account and settings jobs: reset the login password with an SMS code and log in with the new one,
 * log out from the settings screen, or be told that another device took the session, and clear the
 * cache there.
 */
public class PasswordAndSettingsTest extends AppTest {

    @Test
    public void resetPasswordThenLoginWithIt() throws Exception {
        Store.User user = server.store().addUser("13600003001", "abc12345");
        toLoginScreen();
        tap(R.id.findpwd);
        waitFor(FindPassWord.class);
        type(R.id.telephone, "13600003001");
        // The code typed is the one tapForCode reports as sent, so the reset is accepted.
        type(R.id.code, tapForCode(R.id.getcode, "13600003001"));
        type(R.id.password, "new54321");
        tap(R.id.register);

        waitFor(LoginActivity.class);
        assertEquals("重置成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // The store keeps the user's password as entered, so the reset can be compared directly.
        assertEquals("new54321", user.password);
        logInWithCode("13600003001", "new54321");
        // After the new login, "user_info" holds the logged-in user, and its userid must match the
        // store's id for this user.
        UserLoginVo vo = Hawk.get("user_info");
        assertEquals(String.valueOf(user.id), vo.getUserid());
    }

    @Test
    public void resetWithWrongCodeKeepsPassword() throws Exception {
        Store.User user = server.store().addUser("13600003002", "abc12345");
        toLoginScreen();
        tap(R.id.findpwd);
        FindPassWord screen = waitFor(FindPassWord.class);
        type(R.id.telephone, "13600003002");
        String code = tapForCode(R.id.getcode, "13600003002");
        // Chooses a code that cannot match: "111111" when the sent code is "000000", otherwise
        // "000000".
        type(R.id.code, code.equals("000000") ? "111111" : "000000");
        type(R.id.password, "new54321");
        tap(R.id.register);

        waitForToast("输入的短息验证码不正确");
        assertFalse(screen.isFinishing());
        assertEquals("abc12345", user.password);
    }

    @Test
    public void logoutFromSettings() throws Exception {
        Store.User user = logInOnNewDevice("13600003003");
        tap(R.id.tab_mine);
        tap(R.id.setting);
        SettingCenter settings = waitFor(SettingCenter.class);
        RecyclerView menu = settings.findViewById(R.id.setting_menu);
        // The logout button is in the last row of the menu. The list is scrolled there and stepped
        // so the row is bound before the tap looks it up.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        step();
        tap(R.id.login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认退出登录吗?"));
        tapText(confirm.getWindow().getDecorView(), "确定");

        waitFor(HomeActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(Hawk.get("user_info"));
        // Logout must end every session the store holds for this user, not just hide the user
        // locally.
        for (Store.Session session : server.store().sessions.values()) {
            assertFalse(session.userId == user.id);
        }
    }

    @Test
    public void sessionTakenOverByAnotherDeviceShowsPrompt() throws Exception {
        Store.User user = logInOnNewDevice("13600003005");
        // The same account logs in on another device it has used before.
        user.devices.add("device-other");
        RequestBody login = new FormBody.Builder().add("mobile", "13600003005").add("password", "abc12345")
                .add("device_id", "device-other").build();
        // The login is posted straight to the stub server with OkHttp, outside the app. The
        // response is closed to release the connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "loginApp").post(login).build()).execute().close();

        // Switching tabs makes the app talk to the server again, where it meets the session taken
        // by the other login.
        tap(R.id.tab_home);
        tap(R.id.tab_mine);
        waitFor(OtherLoginDialog.class);
        assertNull(Hawk.get("user_info"));
        tap(R.id.login);
        waitFor(HomeActivity.class);
        // It opens on the mine tab, which offers the login again.
        press("去登录");
        waitFor(LoginActivity.class);
    }

    @Test
    public void clearCacheEmptiesIt() throws Exception {
        logInOnNewDevice("13600003004");
        // A 10 KB file in the cache directory makes the shown cache size non-zero before clearing.
        File cached = new File(top().getCacheDir(), "cached.bin");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[10240]);
        out.close();
        tap(R.id.tab_mine);
        tap(R.id.setting);
        SettingCenter settings = waitFor(SettingCenter.class);
        RecyclerView menu = settings.findViewById(R.id.setting_menu);
        assertFalse("0K".equals(cacheSize(menu)));

        press(menu, "清空缓存");

        assertFalse(cached.exists());
        assertEquals("0K", cacheSize(menu));
    }

    /** What the cache row shows beside its name. */
    private static String cacheSize(View menu) {
        List<String> shown = texts(menu);
        return shown.get(shown.indexOf("清空缓存") + 1);
    }
}
