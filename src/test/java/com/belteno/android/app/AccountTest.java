/*
 * Both tests start the app fresh through AppTest, reach the login screen from the Mine tab and
 * finish on the home screen; success means the Hawk-cached user's id equals the stub server's id
 * for that mobile.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.register.RegisterActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/**
 * Account jobs, from the Mine tab: register a new account, which logs the user in, and
 * log in with mobile and password, where a device the account never used needs an SMS code.
 */
public class AccountTest extends AppTest {

    @Test
    public void registerFromMineTabLogsIn() throws Exception {
        toLoginScreen();
        tap(R.id.register);
        waitFor(RegisterActivity.class);

        type(R.id.telephone, "13800001234");
        // The code is read from the server's store after the get-code tap sends it.
        type(R.id.code, tapForCode(R.id.getcode, "13800001234"));
        type(R.id.password, "abc12345");
        tap(R.id.register);

        waitFor(HomeActivity.class);
        UserLoginVo user = Hawk.get("user_info");
        assertNotNull(user);
        assertEquals(String.valueOf(server.store().userByMobile("13800001234").id), user.getUserid());
    }

    @Test
    public void loginOnNewDeviceNeedsSmsCode() throws Exception {
        // Added straight to the store, the account has no known devices, so the login asks for a
        // code.
        server.store().addUser("13900005678", "abc12345");
        toLoginScreen();
        type(R.id.telephone, "13900005678");
        type(R.id.password, "abc12345");
        tap(R.id.login);

        View sheet = dialog();
        assertTrue(texts(sheet).contains("您正在一台新设备上登录为5678的账户"));
        tapText(sheet, "点击获取验证码");
        // No code was sent to this mobile before, so null lets any code count.
        enter(sheet, codeSentTo("13900005678", null));

        waitFor(HomeActivity.class);
        UserLoginVo user = Hawk.get("user_info");
        assertEquals(String.valueOf(server.store().userByMobile("13900005678").id), user.getUserid());
    }
}
