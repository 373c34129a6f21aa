package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.home.allclassification.AllClassificationActivity;
import com.belteno.android.app.mvp.home.home.shopType.FoodShopType;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.mcxiaoke.bus.Bus;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Browsing jobs: the home page with its banners, category grid and recommended shops, a
 * shop category with its type tabs and the nearby tab, each leading through the
 * shop router to a shop.
 */
public class BrowseTest extends AppTest {

    @Test
    public void homePageShowsCategoriesAndOpensRecommendedShop() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        List<String> shown = texts(home);
        assertTrue(shown.contains("美食"));
        assertTrue(shown.contains("全部"));
        assertTrue(shown.contains("南通小吃铺"));
        assertFalse(shown.contains("玄武KTV"));
        // The carousel and the hot-activity tiles (the exchange mall and the top-up) show on every load.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, carousel.getAdapter().getCount());
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.hot_banner_activity).findViewById(R.id.banner_list);
        assertEquals(2, tiles.getAdapter().getItemCount());

        tapRow(home.findViewById(R.id.recommend_shop_list), "濠河火锅");
        ShopDetail shop = waitFor(ShopDetail.class);
        assertEquals("101", shop.getIntent().getStringExtra("shopid"));
    }

    @Test
    public void categoryListsItsShopsAndFiltersByType() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        tapRow(home.findViewById(R.id.menu), "美食");
        FoodShopType category = waitFor(FoodShopType.class);
        RecyclerView list = (RecyclerView) category.findViewById(R.id.shop_list);
        assertEquals(Arrays.asList("101", "102"), shopIds(list));

        tapRow(category.findViewById(R.id.rv_popularType), "火锅");
        waitForShops(list, Arrays.asList("101"));
        tapRow(list, "濠河火锅");
        assertEquals("101", waitFor(ShopDetail.class).getIntent().getStringExtra("shopid"));
    }

    @Test
    public void allCategoriesAndPagerTypesOpen() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        tapRow(home.findViewById(R.id.view_pager).findViewById(R.id.list), "黑卡商城");
        FoodShopType mall = waitFor(FoodShopType.class);
        assertEquals("黑卡商城", ((TextView) mall.findViewById(R.id.toolbar_title)).getText().toString());
        // With no location fix, distances are from the city's point, as the search gives them.
        waitForText(mall, "南通市崇川区\t|\t11.93 KM\t|\t兑换商城");
        mall.finish();

        tapRow(home.findViewById(R.id.menu), "全部");
        AllClassificationActivity all = waitFor(AllClassificationActivity.class);
        assertEquals(0, ((ViewPager) all.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = (RecyclerView) view(R.id.shop_list);
        assertEquals(Arrays.asList("101", "102"), shopIds(list));
    }

    @Test
    public void nearbyTabListsShopsOfTheTypeAndOpensOne() throws Exception {
        startApp();
        final HomeActivity home = waitFor(HomeActivity.class);
        tap(R.id.tab_find);
        // The list is empty, and so has no height, until a place is picked.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.shop_list);
        // No fix comes under Robolectric and AMap's place search is online: once the failed fix
        // has set the map up, the user's pick of a place in 南通 is handed over as the place
        // picker hands it on.
        waitUntil("the map set up", () -> home.findViewById(R.id.map_marker).hasOnClickListeners());
        PoiItem place = new PoiItem("", new LatLonPoint(31.995, 120.90), "南通", "崇川区");
        place.setCityName("南通市");
        Bus.getDefault().post(place);
        waitForShops(list, Arrays.asList("101", "102"));
        assertTrue(texts(home).contains("美食"));

        tapRow(home.findViewById(R.id.shop_type), "小吃快餐");
        waitForShops(list, Arrays.asList("102"));
        // A pull to refresh keeps the picked type.
        pull(list, true);
        waitFor(HomeActivity.class);
        assertEquals(Arrays.asList("102"), shopIds(list));
        tapRow(list, "南通小吃铺");
        assertEquals("102", waitFor(ShopDetail.class).getIntent().getStringExtra("shopid"));
    }

    /** Lets the app go on until the list holds these shops, in order. */
    private void waitForShops(final RecyclerView list, final List<String> ids) throws Exception {
        waitUntil("the shops " + ids, () -> ids.equals(shopIds(list)));
    }
}
