package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.blackcard.pay.BlackCardChoosePay;
import com.belteno.android.app.mvp.exchange.BlackCardExchangeMall;
import com.belteno.android.app.mvp.exchange.ExchangeConfirmationOrder;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackDrillRechargeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackHomeMall;
import com.belteno.android.app.mvp.home.plus.blackCard.EnergyValueActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObtainEnergyActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.search.shoplist.SearchShopListActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Store;

/**
 * Black card jobs: see my black-card status on the home pager's '赚黑钻' page, as a member or not
 * (job 38); join with real name checked, energy and an invite code (job 39); find the exchange
 * mall by search and take goods to the order confirmation (job 40); recharge black diamonds from
 * the black-diamond log, credited once the pay stand-in answers paid (job 41); collect an energy ball and
 * open the energy missions from the Mine tab (job 42).
 */
public class BlackCardTest extends AppTest {

    @Test
    public void memberSeesBlackDiamondsOnEarnPage() throws Exception {
        Store.User user = server.store().addUser("13700003801", "abc12345");
        user.info.put("level_plus", 2);
        user.info.put("plus_scores", 1288);
        logIn("13700003801");
        tap(R.id.tab_home);
        tapTab("赚黑钻");
        showing(top(), "1288.0");
        assertTrue(texts(top()).contains("1288.0"));
    }

    @Test
    public void nonMemberIsOfferedEnergyToJoin() throws Exception {
        logIn("13700003802");
        tap(R.id.tab_home);
        tapTab("赚黑钻");
        showing(top(), "获取能量");
        assertTrue(texts(top()).contains("获取能量"));
    }

    @Test
    public void verifiedUserWithEnergyJoinsWithInviteCode() throws Exception {
        Store.User inviter = server.store().addUser("13700003901", "abc12345");
        inviter.info.put("level_plus", 2);
        Store.User user = server.store().addUser("13700003902", "abc12345");
        user.info.put("real_check", 1);
        user.info.put("real_name", "李四");
        user.info.put("real_cardno", "320602199001011234");
        user.info.put("power_scores", 2);
        logIn("13700003902");
        tap(R.id.tab_home);
        tapTab("赚黑钻");
        showing(top(), "加入黑卡");
        tap(R.id.rtv_joinSystem);
        RegisterBlack register = waitFor(RegisterBlack.class);
        tapText(showing(register, "下一步"), "下一步");
        type(R.id.code, inviter.info.getString("user_invite_code"));
        tap(R.id.bind);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(MineVipPlusActivity.class);
        assertTrue(user.info.getIntValue("level_plus") > 0);
        assertEquals(inviter.info.getString("user_invite_code"), user.info.getString("invite_code"));
    }

    @Test
    public void exchangeMallFromSearchLeadsToOrderConfirmation() throws Exception {
        searchAndOpen("13700004001", "兑换", "黑卡兑换商城");
        BlackCardExchangeMall mall = waitFor(BlackCardExchangeMall.class);
        showing(mall, "保温杯");
        TextView goods = find(mall.getWindow().getDecorView(), "保温杯");
        ((View) goods.getParent()).findViewById(R.id.image).performClick();
        step();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        tap(R.id.shop_detail_footer);
        ExchangeConfirmationOrder order = waitFor(ExchangeConfirmationOrder.class);
        showing(order, "保温杯");
        assertTrue(texts(order).contains("保温杯"));
        // The line shows what is to pay: 99 with no member discount.
        assertEquals(2, Collections.frequency(texts(order), "99.00"));
    }

    @Test
    public void brandMallOpensForNonMember() throws Exception {
        searchAndOpen("13700004002", "品牌商城", "黑卡品牌商城");
        showing(waitFor(BlackHomeMall.class), "黑卡注册礼包");
        assertTrue(texts(top()).contains("黑卡注册礼包"));
    }

    @Test
    public void brandMallRefusesMember() throws Exception {
        Store.User member = server.store().addUser("13700004003", "abc12345");
        member.info.put("level_plus", 2);
        searchAndOpen("13700004003", "品牌商城", "黑卡品牌商城");
        for (int i = 0; i < 50 && !"您已是黑钻尊贵用户".equals(ShadowToast.getTextOfLatestToast()); i++) {
            step();
        }
        assertEquals("您已是黑钻尊贵用户", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof SearchShopListActivity);
    }

    private void searchAndOpen(String mobile, String words, String shop) throws Exception {
        logIn(mobile);
        tap(R.id.tab_home);
        tap(R.id.search);
        waitFor(SearchResultActivity.class);
        type(R.id.search_edit, words);
        TextView search = (TextView) view(R.id.search_edit);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(SearchShopListActivity.class);
        tapTab(shop);
    }

    @Test
    public void energyBallIsCollectedAndMissionsShow() throws Exception {
        logIn("13700004201");
        tap(R.id.tab_mine);
        tap(R.id.into_power_score);
        EnergyValueActivity energy = waitFor(EnergyValueActivity.class);
        tapText(showing(energy, "能量"), "能量");
        for (int i = 0; i < 100 && server.store().userByMobile("13700004201").info.getDoubleValue("power_scores") == 0; i++) {
            step();
        }
        assertEquals(2.0, server.store().userByMobile("13700004201").info.getDoubleValue("power_scores"), 0);

        tap(R.id.get_power);
        ObtainEnergyActivity missions = waitFor(ObtainEnergyActivity.class);
        showing(missions, "专区消费");
        assertTrue(texts(missions).contains("基础攻略"));
        assertTrue(texts(missions).contains("专区消费"));
    }

    @Test
    public void rechargeFromBlackDiamondLogCreditsOnlyWhenPaid() throws Exception {
        logIn("13700004101");
        tap(R.id.tab_mine);
        tap(R.id.into_black_score);
        WebViewActivity log = waitFor(WebViewActivity.class);
        WebView web = find(log.getWindow().getDecorView(), WebView.class);
        // The black-diamond log page asks the app to recharge through its "client" bridge.
        Object client = shadowOf(web).getJavascriptInterface("client");
        java.lang.reflect.Method call = client.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(client, "rechargePlusScores", "");
        waitFor(BlackDrillRechargeActivity.class);
        type(R.id.et_rechargeAmount, "100");
        tap(R.id.tv_makeSure);
        waitFor(BlackCardChoosePay.class);
        JSONObject order = null;
        for (JSONObject row : server.store().rows("plusOrders")) {
            if (String.valueOf(server.store().userByMobile("13700004101").id).equals(row.getString("userid"))) {
                order = row;
            }
        }
        assertEquals(100.0, order.getDoubleValue("pay"), 0);

        tap(R.id.pay);
        for (int i = 0; i < 50 && !"取消支付".equals(ShadowToast.getTextOfLatestToast()); i++) {
            step();
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order.getString("flag"));
        assertEquals(0.0, server.store().userByMobile("13700004101").info.getDoubleValue("plus_scores"), 0);

        PayTask.payNextAsPaid();
        tap(R.id.pay);
        for (int i = 0; i < 50 && !"支付成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            step();
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order.getString("flag"));
        assertEquals(100.0, server.store().userByMobile("13700004101").info.getDoubleValue("plus_scores"), 0);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View showing(Activity screen, String text) throws Exception {
        for (int i = 0; i < 100 && !texts(screen).contains(text); i++) {
            step();
        }
        return screen.getWindow().getDecorView();
    }

    /** Taps the tab (or tile) that shows this text, where the text sits in the tapped view. */
    private void tapTab(String text) throws Exception {
        showing(top(), text);
        TextView name = find(top().getWindow().getDecorView(), text);
        (name.isClickable() ? name : (View) name.getParent()).performClick();
        step();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private HomeActivity logIn(String mobile) throws Exception {
        if (server.store().userByMobile(mobile) == null) {
            server.store().addUser(mobile, "abc12345");
        }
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
        return waitFor(HomeActivity.class);
    }
}
