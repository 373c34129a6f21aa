/*
 * Drives the app's push receiver and social sign-in screens against the stub server and checks
 * where each one lands. Notifications go straight into JPushReceiver.onReceive through
 * openNotification, and the JSON extra's "page" number chooses the screen, with "param1" passed
 * on. Each social test arms ShareSDK.succeedNextSignIn or leaves it unarmed, taps a sign-in
 * button, and binds a mobile on BindMobile for either a new or an existing account. It then checks
 * the server's user row and the login cached in Hawk under "user_info".
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.jpush.JPushReceiver;
import com.belteno.android.app.mvp.Login.BindMobile;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.MessageActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import stubserver.Store;

/**
 * Opening a push notification, and logging in with QQ / WeChat / Weibo, whose sign-in
 * stand-in answers cancelled unless a test lets it succeed.
 */
public class PushAndSocialTest extends AppTest {

    @Test
    public void openedNotificationOpensItsPage() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        // A notification that names no page opens nothing.
        openNotification("{}");
        assertTrue(top() instanceof HomeActivity);
        // Page 13 is expected to open the message list.
        openNotification("{\"page\":13}");
        waitFor(MessageActivity.class);
    }

    @Test
    public void openedShopNotificationGoesThroughTheShopRouter() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        // Page 23 goes through the shop router, and param1 must arrive on ShopDetail as its
        // "shopid" extra.
        openNotification("{\"page\":23,\"param1\":\"101\"}");
        waitFor(ShopDetail.class);
        assertEquals("101", top().getIntent().getStringExtra("shopid"));
    }

    @Test
    public void cancelledSocialSignInStaysOnLoginScreen() throws Exception {
        toLoginScreen();
        tap(R.id.wx_login);
        // Nothing armed a successful sign-in, so the tap has to end back on the login screen with
        // the cancel toast.
        waitFor(LoginActivity.class);
        assertEquals("授权操作已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled sign-in must leave no login cached under "user_info".
        assertEquals(null, Hawk.get("user_info"));
    }

    @Test
    public void newSocialAccountBindsMobileAndLogsIn() throws Exception {
        toLoginScreen();
        // Arms a single successful QQ sign-in, and its first argument is the open id that the
        // server must store as openidQq.
        ShareSDK.succeedNextSignIn("qq-openid-5", "小周", "upload/head/qq.png", "m");
        tap(R.id.qq_login);
        // No account holds this open id yet, so the app asks for a mobile to bind.
        waitFor(BindMobile.class);

        type(R.id.telephone, "13700000505");
        // tapForCode taps the get-code button for this mobile, and its result is typed as the SMS
        // code.
        type(R.id.code, tapForCode(R.id.getcode, "13700000505"));
        type(R.id.password, "abc12345");
        tap(R.id.bind_mobile);

        waitFor(HomeActivity.class);
        // The user for this mobile exists only because binding created it, and its id must match
        // the login the app cached.
        Store.User user = server.store().userByMobile("13700000505");
        assertEquals("qq-openid-5", user.info.getString("openidQq"));
        UserLoginVo login = Hawk.get("user_info");
        assertNotNull(login);
        assertEquals(String.valueOf(user.id), login.getUserid());
    }

    @Test
    public void socialSignInBindsExistingAccountBySmsCode() throws Exception {
        // The account exists before the sign-in, so binding has to attach the open id to it rather
        // than create a new user.
        Store.User user = server.store().addUser("13700000506", "abc12345");
        toLoginScreen();
        ShareSDK.succeedNextSignIn("qq-openid-6", "小吴", "upload/head/qq.png", "f");
        tap(R.id.qq_login);
        BindMobile bind = waitFor(BindMobile.class);

        type(R.id.telephone, "13700000506");
        type(R.id.code, tapForCode(R.id.getcode, "13700000506"));
        // The mobile has an account: no password is asked, the SMS code is the check.
        assertEquals(View.GONE, bind.findViewById(R.id.password).getVisibility());
        tap(R.id.bind_mobile);

        waitFor(HomeActivity.class);
        // The same Store.User read before the sign-in must now carry the open id, which shows the
        // existing row was updated.
        assertEquals("qq-openid-6", user.info.getString("openidQq"));
        assertEquals(String.valueOf(user.id), ((UserLoginVo) Hawk.get("user_info")).getUserid());
    }

    /** What the push service sends when the user taps a notification. */
    private void openNotification(String extra) throws Exception {
        // Builds an intent with the JPush action and extra key for an opened notification and
        // hands it to the receiver directly, with no broadcast.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        // step() runs after onReceive so that whatever the receiver queued has run before the
        // caller checks the top activity.
        step();
    }
}
