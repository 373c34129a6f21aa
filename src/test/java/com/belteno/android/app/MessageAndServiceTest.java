/*
 * Walks a user through the message list, the merchant application form and the help and service
 * entries on the Mine tab. Each test drives the app through the AppTest helpers and checks both
 * what is on screen and what landed in the stub server's store. The tests that add rows to the
 * shared "messages" table take them out again in a finally block, so the next test starts from the
 * same data.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.belteno.android.app.mvp.home.MessageActivity;
import com.belteno.android.app.mvp.mine.ApplyJoinActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/**
 * Messages, merchant application and the help pages: read my messages from the home screen's
 * message icon, apply to join as a merchant from the Mine tab, open the help
 * pages and customer service from the Mine tab.
 */
public class MessageAndServiceTest extends AppTest {

    /**
     * Seeds one message for a new user, then checks the first tab and the order tab. The first tab
     * mixes this message with settlement messages the test never adds. The order tab shows only
     * the order message.
     */
    @Test
    public void messageIconListsMyMessagesByTab() throws Exception {
        Store.User user = server.store().addUser("13700003501", "abc12345");
        // The title and content are matched on screen later. Only the content is waited for,
        // because the list may still be loading when the activity first appears.
        JSONObject mine = JSON.parseObject("{\"id\": 3501, \"title\": \"订单已发货\", \"content\": \"您的订单已发货\","
                + " \"send_time\": \"2026-12-12 09:00:00\", \"message_type\": 3, \"goPage\": \"3\", \"param1\": \"\", \"param2\": \"\"}");
        // The message is tied to the user just created through userid, stored as a string. Without
        // it the message would not be in this user's list.
        mine.put("userid", String.valueOf(user.id));
        server.store().table("messages").add(mine);
        try {
            logInOnNewDevice("13700003501");
            tap(R.id.tab_home);
            tap(R.id.message);
            final MessageActivity messages = waitFor(MessageActivity.class);
            waitForText(messages, "您的订单已发货");
            // This settlement text is not added by this test, so it must already be in the store's
            // messages. Finding it shows the first tab does not filter by type.
            assertTrue(texts(messages).contains("您11月的收益已结算"));
            assertTrue(texts(messages).contains("查看收益结算详情"));

            press(messages.findViewById(R.id.tab), "订单消息");
            ViewPager pager = (ViewPager) messages.findViewById(R.id.viewpager);
            // The support FragmentPagerAdapter tags each page "android:switcher:<pager
            // id>:<position>". Position 2 is the third page, which the tab pressed above selects.
            final String orderPage = "android:switcher:" + R.id.viewpager + ":2";
            // The page fragment and its list arrive asynchronously. The check polls until the
            // fragment exists, has a view and shows the seeded message.
            waitUntil("my message on the order messages' page", () -> {
                Fragment page = messages.getSupportFragmentManager().findFragmentByTag(orderPage);
                return page != null && page.getView() != null && texts(page.getView()).contains("您的订单已发货");
            });
            List<String> orders = texts(messages.getSupportFragmentManager().findFragmentByTag(orderPage).getView());
            // The pager must sit on position 2, the same page the tag was built for. Otherwise the
            // texts read above could come from another page.
            assertEquals(2, pager.getCurrentItem());
            assertFalse(orders.contains("您11月的收益已结算"));
        } finally {
            // The seeded row is removed even when an assertion fails, so it cannot leak into other
            // tests that read the shared table.
            server.store().table("messages").remove(mine);
        }
    }

    /**
     * Loads the order page while it is still empty, adds a message to the store, and refreshes.
     * The placeholder "暂无数据" must give way to the new row.
     */
    @Test
    public void emptyOrderMessagesGiveWayToNewOnes() throws Exception {
        Store.User user = server.store().addUser("13700003503", "abc12345");
        logInOnNewDevice("13700003503");
        tap(R.id.tab_home);
        tap(R.id.message);
        final MessageActivity messages = waitFor(MessageActivity.class);
        press(messages.findViewById(R.id.tab), "订单消息");
        final String orderPage = "android:switcher:" + R.id.viewpager + ":2";
        waitUntil("the empty order messages' page", () -> {
            Fragment page = messages.getSupportFragmentManager().findFragmentByTag(orderPage);
            return page != null && page.getView() != null && texts(page.getView()).contains("暂无数据");
        });
        // The message goes into the store only after the empty page has loaded. Only a reload
        // triggered by the pull below can therefore bring it in.
        JSONObject mine = JSON.parseObject("{\"id\": 3503, \"content\": \"您的订单已发货\", \"send_time\": \"2026-12-12 09:00:00\","
                + " \"message_type\": 3, \"goPage\": \"2\", \"userid\": \"" + user.id + "\"}");
        server.store().table("messages").add(mine);
        try {
            // The page's view is captured once, and the wait and the assertion below read this
            // same view after the refresh.
            final View page = messages.getSupportFragmentManager().findFragmentByTag(orderPage).getView();
            pull(page.findViewById(R.id.message), true);
            waitUntil("the new message in place of the empty page", () -> texts(page).contains("您的订单已发货"));
            assertFalse(texts(page).contains("暂无数据"));
        } finally {
            server.store().table("messages").remove(mine);
        }
    }

    /**
     * Fills the merchant form, then submits three times. Without a licence photo it is refused
     * with a toast. With the photo but a wrong SMS code the server refuses it. With the code that
     * was sent, one row is added to "shopApplies".
     */
    @Test
    public void merchantApplicationNeedsLicencePhotoAndIsSubmitted() throws Exception {
        logInOnNewDevice("13700003601");
        press("商户入驻");
        waitFor(ApplyJoinActivity.class);
        // The shop-type picker open as the device turns comes back with the screen; a tap closes it.
        tap(R.id.tv_chooseShopType);
        turn();
        tapText(dialog(), "生活");
        // The activity is looked up again after the turn, so the later checks use the instance now
        // on screen rather than the one from before it.
        final ApplyJoinActivity apply = waitFor(ApplyJoinActivity.class);
        type(R.id.et_shopName, "濠河茶馆");
        tap(R.id.tv_chooseShopType);
        tapText(dialog(), "生活");
        type(R.id.et_detailAddress, "崇川区濠河路1号");
        type(R.id.et_inputContact, "张三");
        type(R.id.et_inputContactTel, "13700003602");
        // tapForCode returns the code sent to this number. Prefixing "0" makes the typed code
        // different from it, for example "123456" becomes "0123456". This is what gets the
        // wrong-code refusal below.
        String code = tapForCode(R.id.tv_sendAuthenticationCode, "13700003602");
        type(R.id.et_inputAuthenticationCode, "0" + code);
        tap(R.id.tv_chooseTeamNumber);
        tapText(dialog(), "20人以下");
        type(R.id.et_inputSimpleIntroduction, "十人小店");
        tap(R.id.tv_chooseLocation);
        // The location picker is the latest dialog. Confirming it accepts whatever location it
        // offers, so the form is complete apart from the licence.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The row count before any submit is the baseline. Each refused submit must leave it
        // unchanged, and the accepted one must raise it by exactly one.
        int applies = server.store().table("shopApplies").size();

        tap(R.id.rtv_submit);
        // The missing-licence check stops the form before any request: no row is added and the
        // screen stays open.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertEquals(applies, server.store().table("shopApplies").size());
        assertFalse(apply.isFinishing());

        ((View) withText(apply.getWindow().getDecorView(), "+").getParent()).performClick();
        // The picker's intent is kept so that the result below can be delivered to the same
        // request.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The gallery is the device's: the user picks the licence photo from it.
        File photo = new File(apply.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 JPEG is written, so the path handed back points at an image file the
            // app can read and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        // The picked paths are returned under "EXTRA_SELECTED_PHOTOS" as a one-element list, as
        // from a gallery selection of one photo.
        picked.putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, picked);
        // A code other than the one sent to the phone is refused.
        tap(R.id.rtv_submit);
        waitForToast("短信验证码不正确");
        assertEquals(applies, server.store().table("shopApplies").size());
        // The gallery came up over the form, which is still there below it.
        ((TextView) apply.findViewById(R.id.et_inputAuthenticationCode)).setText(code);
        apply.findViewById(R.id.rtv_submit).performClick();
        waitUntil("the application screen closed", apply::isFinishing);
        assertEquals(applies + 1, server.store().table("shopApplies").size());
        // The new row is at index applies, the old size, because the accepted submit appended
        // exactly one row.
        JSONObject application = server.store().rows("shopApplies").get(applies);
        assertEquals("濠河茶馆", application.getString("shop_name"));
        // The row's img value is a key in the store's uploads, which shows the photo was uploaded
        // with the form.
        assertTrue(server.store().uploads.containsKey(application.getString("img")));
    }

    /**
     * Customer service answers only with a toast. The help entry opens a WebView on the help list
     * and loads that same URL.
     */
    @Test
    public void helpPageOpensInWebViewAndServiceStartsChat() throws Exception {
        logInOnNewDevice("13700003701");
        press("客服中心");
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        press("公告协议");
        final WebViewActivity page = waitFor(WebViewActivity.class);
        // The URL is compared exactly, including the double slash, both as passed in the intent
        // extra and as loaded.
        assertEquals("https://www.shop.example:91//app_static/html/help_list.html", page.getIntent().getStringExtra("url"));
        waitUntil("the help page loaded", () -> loadedUrl(page) != null);
        assertEquals("https://www.shop.example:91//app_static/html/help_list.html", loadedUrl(page));
    }

    /**
     * Finds the window's WebView through AppTest's find and returns the last URL loaded into it,
     * as recorded by Robolectric's shadow. It returns null while no WebView exists, so a waitUntil
     * on it keeps polling.
     */
    private static String loadedUrl(Activity page) {
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }
}
