/*
 * Checks four launch paths from the start screen: a normal start, a start with every permission
 * denied, back on the ad screen, and a first run with no adverts. The first two also check that
 * the fallback city id 109006 is stored in the local database under key 1. The no-advert test
 * empties the adverts table and restores a snapshot of it in finally.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BootPageActivity;
import com.belteno.android.app.mvp.StartActivity;
import com.belteno.android.app.mvp.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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
        // The bottom bar holds four tab buttons.
        assertEquals(4, tabs.getChildCount());
        // No location fix under Robolectric, so the app takes its fallback city.
        assertEquals("109006", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
        assertTrue(texts(home).contains("南通·崇川区"));
    }

    @Test
    public void deniedPermissionsStillReachHome() throws Exception {
        // Started with false, the app's permission request is the next activity started, and its
        // intent holds the requested names.
        Activity start = startApp(false);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission is answered as denied, in the same order as the names.
        int[] denied = new int[names.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered in the shape the platform uses for a permission request result.
        shadowOf(start).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, denied));
        waitFor(HomeActivity.class);
        assertEquals("109006", DBHelper.getInstance().getCityInfo().load(1L).getCityId());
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
        // Back on the ad stops the countdown, so the home screen never opens.
        assertFalse(top() instanceof HomeActivity);
    }

    @Test
    public void firstRunWithoutAdShowsGuideThenHome() throws Exception {
        JSONArray adverts = server.store().table("adverts");
        JSONArray seeded = (JSONArray) adverts.clone();
        // With no adverts the launch goes to the guide pages rather than the ad.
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
