package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.exchange.BlackCardExchangeMall;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackHomeMall;
import com.belteno.android.app.mvp.mine.collection.UserCollection;
import com.belteno.android.app.mvp.mine.footer.FooterActivity;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.search.shoplist.SearchShopListActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Searching shops (job 17), a shop's page with its coupons and the shop router's malls (job 18),
 * and collecting a shop, then finding it in my collection and footprints (job 19).
 */
public class SearchAndShopTest extends AppTest {

    @Test
    public void searchByKeywordHintListsShopsAndOpensOne() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.search);
        waitFor(SearchResultActivity.class);
        type(R.id.search_edit, "火锅");
        tapRow(R.id.hint_list, "濠河火锅");

        SearchShopListActivity results = waitFor(SearchShopListActivity.class);
        assertEquals(Arrays.asList("101"), shopIds((RecyclerView) results.findViewById(R.id.shop_list)));
        assertEquals(1, DBHelper.getInstance().getHistory().queryRaw("where NAME=?", "濠河火锅").size());
        tapRow(R.id.shop_list, "濠河火锅");
        assertEquals("101", waitFor(ShopDetail.class).getIntent().getStringExtra("shopid"));
    }

    @Test
    public void shopPageShowsDetailsAndClaimsCoupons() throws Exception {
        Store.User user = logIn("13700001111");
        openRecommendedShop("濠河火锅");
        ShopDetail shop = waitFor(ShopDetail.class);
        List<String> shown = texts(shop);
        assertTrue(shown.contains("濠河火锅"));
        assertTrue(shown.contains("崇川区濠河路1号"));
        assertTrue(shown.contains("营业"));
        assertTrue(shown.contains("3个活动"));

        tap(R.id.merchant_activity);
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(coupons).contains("濠河火锅满100减20"));
        assertTrue(texts(coupons).contains("满200减30"));
        tapText(coupons, "去领取");
        for (int i = 0; i < 10; i++) {
            step();
        }
        assertTrue(texts(coupons).contains("已领取"));
        int held = 0;
        for (JSONObject coupon : server.store().rows("coupons")) {
            held += coupon.getString("userid").equals(String.valueOf(user.id)) ? 1 : 0;
        }
        assertEquals(2, held);
    }

    @Test
    public void routerSendsMallShopsToTheirMalls() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.search);
        SearchResultActivity search = waitFor(SearchResultActivity.class);
        tapText(search.findViewById(R.id.flow_layout), "黑卡");
        SearchShopListActivity results = waitFor(SearchShopListActivity.class);
        assertEquals(Arrays.asList("998", "999"), shopIds((RecyclerView) results.findViewById(R.id.shop_list)));

        tapRow(R.id.shop_list, "黑卡兑换商城");
        waitFor(BlackCardExchangeMall.class).finish();
        waitFor(SearchShopListActivity.class);
        tapRow(R.id.shop_list, "黑卡品牌商城");
        assertEquals("999", waitFor(BlackHomeMall.class).getIntent().getStringExtra("shopid"));
    }

    @Test
    public void routerKeepsBlackCardMembersOutOfTheBlackDiamondMall() throws Exception {
        Store.User user = server.store().addUser("13700003333", "abc12345");
        user.info.put("level_plus", 1);
        logIn(user.mobile());
        tap(R.id.search);
        tapText(waitFor(SearchResultActivity.class).findViewById(R.id.flow_layout), "黑卡");
        waitFor(SearchShopListActivity.class);
        tapRow(R.id.shop_list, "黑卡品牌商城");
        for (int i = 0; i < 10; i++) {
            step();
        }
        assertEquals("您已是黑钻尊贵用户", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof SearchShopListActivity);
    }

    @Test
    public void collectedShopShowsInMyCollectionAndFootprints() throws Exception {
        Store.User user = logIn("13700002222");
        openRecommendedShop("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.collection_white);
        for (int i = 0; i < 10; i++) {
            step();
        }
        assertNotNull(favorite(user, "101"));
        top().finish();

        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tapRow(R.id.mine_order_menu, "我的收藏");
        UserCollection collection = waitFor(UserCollection.class);
        assertTrue(texts(collection).contains("濠河火锅"));
        collection.findViewById(R.id.delete).performClick();
        for (int i = 0; i < 10; i++) {
            step();
        }
        assertNull(favorite(user, "101"));
        assertTrue(!texts(collection).contains("濠河火锅"));
        collection.finish();

        waitFor(HomeActivity.class);
        tapRow(R.id.mine_order_menu, "足迹");
        assertTrue(texts(waitFor(FooterActivity.class)).contains("濠河火锅"));
    }

    private JSONObject favorite(Store.User user, String shopId) {
        for (JSONObject fav : server.store().rows("favorites")) {
            if (fav.getString("userid").equals(String.valueOf(user.id)) && fav.getString("shopid").equals(shopId)) {
                return fav;
            }
        }
        return null;
    }

    /** Logs a user in (registered first if new) from the Mine tab, with the SMS code a new device needs; back on home. */
    private Store.User logIn(String mobile) throws Exception {
        Store.User user = server.store().userByMobile(mobile);
        if (user == null) {
            user = server.store().addUser(mobile, "abc12345");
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
        waitFor(HomeActivity.class);
        tap(R.id.tab_home);
        return user;
    }

    private void openRecommendedShop(String name) throws Exception {
        tapRow(R.id.recommend_shop_list, name);
    }

    private static List<String> shopIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object shop : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((ShopVo) shop).getShopid());
        }
        return ids;
    }

    /** Taps the row of the top screen's list that shows this text, as a finger on the row would. */
    private void tapRow(int listId, String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            RecyclerView rows = (RecyclerView) top().findViewById(listId);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(text)) {
                    rows.getChildAt(i).performClick();
                    step();
                    return;
                }
            }
            step();
        }
        fail("no row shows \"" + text + "\" on " + texts(top()));
    }
}
