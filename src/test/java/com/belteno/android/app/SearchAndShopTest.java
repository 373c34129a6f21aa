/*
 * Walks the search, shop page and collection flows on the seeded shop 101, 濠河火锅, and checks both
 * the screens and what the stub server or the local database recorded. Search goes from the
 * keyword hint list into SearchShopListActivity and then ShopDetail, and the history is checked in
 * DBHelper and again on screen after backing out. The shop page test reads ShopDetail's texts,
 * claims coupons from the activity dialog and counts this user's coupon rows. The collection test
 * polls the favorites table through favorite().
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.collection.UserCollection;
import com.belteno.android.app.mvp.mine.footer.FooterActivity;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.search.shoplist.SearchShopListActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.mvp.shop.comment.MerchantComment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Searching shops, a shop's page with its coupons (the shop router's way to the malls is taken by
 * BlackCardTest's mall tests), and collecting a shop, then finding it in my collection and
 * footprints.
 */
public class SearchAndShopTest extends AppTest {

    @Test
    public void searchByKeywordHintListsShopsAndOpensOne() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.search);
        waitFor(SearchResultActivity.class);
        type(R.id.search_edit, "火锅");
        // Picking the hint is what opens the result list, and it is this name that the history has
        // to record.
        tapRow(view(R.id.hint_list), "濠河火锅");

        SearchShopListActivity results = waitFor(SearchShopListActivity.class);
        // shopIds turns the list's rows into shop ids, and only shop 101 may match the pick.
        assertEquals(Arrays.asList("101"), shopIds((RecyclerView) results.findViewById(R.id.shop_list)));
        // Exactly one history row may hold this name after the search.
        assertEquals(1, DBHelper.getInstance().getHistory().queryRaw("where NAME=?", "濠河火锅").size());
        tapRow(results.findViewById(R.id.shop_list), "濠河火锅");
        assertEquals("101", waitFor(ShopDetail.class).getIntent().getStringExtra("shopid"));

        // Back on the search screen, its history shows the shop.
        top().onBackPressed();
        // Backing out twice, first off the shop page and then off the result list, returns to the
        // search screen.
        waitFor(SearchShopListActivity.class).onBackPressed();
        waitForText(waitFor(SearchResultActivity.class).findViewById(R.id.history), "濠河火锅");
    }

    @Test
    public void shopPageShowsDetailsAndClaimsCoupons() throws Exception {
        Store.User user = logInOnNewDevice("13700001111");
        tap(R.id.tab_home);
        tapRow(view(R.id.recommend_shop_list), "濠河火锅");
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
        // A single 去领取 tap is made, yet the server must then hold two coupon rows for this user.
        tapText(coupons, "去领取");
        waitForText(coupons, "已领取");
        int held = 0;
        // A coupon counts when its userid equals this user's id compared as text.
        for (JSONObject coupon : server.store().rows("coupons")) {
            held += coupon.getString("userid").equals(String.valueOf(user.id)) ? 1 : 0;
        }
        assertEquals(2, held);

        // The coupon dialog is cancelled first so that 更多评价 > is pressed on the shop page behind
        // it.
        ShadowDialog.getLatestDialog().cancel();
        press("更多评价 >");
        MerchantComment comments = waitFor(MerchantComment.class);
        View comment = withText(waitForText(comments, "锅底很香，肥牛新鲜"), "锅底很香，肥牛新鲜");
        // A pull up past the last page keeps the comments shown.
        pull(comment, false);
        waitFor(MerchantComment.class);
        assertTrue(comment.isShown());
    }

    @Test
    public void collectedShopShowsInMyCollectionAndFootprints() throws Exception {
        final Store.User user = logInOnNewDevice("13700002222");
        tap(R.id.tab_home);
        tapRow(view(R.id.recommend_shop_list), "濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.collection_white);
        // The collect call reaches the server asynchronously, so the test polls favorite(), which
        // scans the table again on every check.
        waitUntil("the shop collected on the server", () -> favorite(user, "101") != null);
        // Finishing the shop page returns to HomeActivity, where the mine tab is reached.
        top().finish();

        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tapRow(view(R.id.mine_order_menu), "我的收藏");
        final UserCollection collection = waitFor(UserCollection.class);
        assertTrue(texts(collection).contains("濠河火锅"));
        // The wait below needs both the row gone from the screen and the favorite gone from the
        // server.
        collection.findViewById(R.id.delete).performClick();
        waitUntil("the shop gone from my collection and the server",
                () -> !texts(collection).contains("濠河火锅") && favorite(user, "101") == null);
        collection.finish();

        waitFor(HomeActivity.class);
        tapRow(view(R.id.mine_order_menu), "足迹");
        // Footprints still list the shop visited above, even though it was removed from the
        // collection.
        assertTrue(texts(waitFor(FooterActivity.class)).contains("濠河火锅"));
    }

    /**
     * Scans the favorites rows for one whose userid and shopid, both compared as strings, match,
     * and returns null when there is none. The waits above treat null as not collected.
     */
    private JSONObject favorite(Store.User user, String shopId) {
        for (JSONObject fav : server.store().rows("favorites")) {
            if (fav.getString("userid").equals(String.valueOf(user.id)) && fav.getString("shopid").equals(shopId)) {
                return fav;
            }
        }
        return null;
    }
}
