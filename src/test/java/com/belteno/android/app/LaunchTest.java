package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BootPageActivity;
import com.belteno.android.app.mvp.StartActivity;
import com.belteno.android.app.mvp.home.HomeActivity;

import org.junit.Test;

/**
 * The app launches from StartPage to the home screen with its four tabs. This is also the
 * README's start command: it prints each screen it reaches and what the home screen shows.
 */
public class LaunchTest extends AppTest {

    @Test
    public void launchReachesHomeScreen() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        System.out.println("home screen shows: " + texts(home));

        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.RadioG_Bottem);
        assertEquals(4, tabs.getChildCount());
        // No location fix under Robolectric, so the app takes its fallback city.
        assertEquals("109006", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
        assertTrue(texts(home).contains("南通·崇川区"));
    }

    @Test
    public void backOnTheAdLeavesTheApp() throws Exception {
        startApp();
        waitFor(StartActivity.class).onBackPressed();
        // The ad's countdown to the home screen (5 s) ends with its screen.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            step();
        }
        assertFalse(top() instanceof HomeActivity);
    }

    @Test
    public void firstRunWithoutAdShowsGuideThenHome() throws Exception {
        JSONArray adverts = server.store().table("adverts");
        JSONArray seeded = (JSONArray) adverts.clone();
        adverts.clear();
        try {
            startApp();
            BootPageActivity guide = waitFor(BootPageActivity.class);
            guide.findViewById(R.id.tv_guide_skip).performClick();
            waitFor(HomeActivity.class);
        } finally {
            adverts.addAll(seeded);
        }
    }
}
