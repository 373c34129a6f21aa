package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.video.detail.VideoDetail;
import com.belteno.android.app.mvp.information.InformationDetail;

import org.junit.Test;

import stubserver.Store;

/**
 * Media jobs from the home pager: watch a short video with its comments ('奢探', job 45), and read
 * an article, like it and comment on it ('资讯', job 46).
 */
public class MediaTest extends AppTest {

    @Test
    public void watchVideoWithShopAndComments() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        press(home, "奢探");
        assertTrue(texts(home).contains("酒店开箱"));
        tap(R.id.video_layout);

        VideoDetail detail = waitFor(VideoDetail.class);
        assertTrue(texts(detail).contains("江海大酒店"));
        assertTrue(texts(detail).contains("房间很干净"));
        // The back key leaves the video.
        detail.onBackPressed();
        step();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void readArticleLikeAndComment() throws Exception {
        logIn("13700004601");
        HomeActivity home = waitFor(HomeActivity.class);
        press(home, "资讯");
        press(view(R.id.recyclerview_article), "南通小吃地图");

        InformationDetail detail = waitFor(InformationDetail.class);
        assertTrue(texts(detail).contains("南通小吃地图"));
        JSONObject article = server.store().find("articles", "id", 2);
        int likes = article.getIntValue("good");
        tap(R.id.po_image1);
        waitFor(InformationDetail.class);
        assertEquals(likes + 1, article.getIntValue("good"));

        tap(R.id.editor);
        View sheet = dialog();
        ((TextView) sheet.findViewById(R.id.edit_view)).setText("下次还来");
        sheet.findViewById(R.id.send).performClick();
        waitFor(InformationDetail.class);
        assertTrue(texts(detail).toString(), texts(detail).contains("下次还来"));
    }

    private void press(Activity screen, String text) throws Exception {
        press(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text as a user does: the nearest view that takes clicks. */
    private void press(View root, String text) throws Exception {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            view = find(root, text);
            step();
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Store.User logIn(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
        user.info.put("agree_secrets", 1);
        Activity start = startApp();
        user.devices.add(Settings.Secure.getString(start.getContentResolver(), Settings.Secure.ANDROID_ID));
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
        type(R.id.telephone, mobile);
        type(R.id.password, "abc12345");
        tap(R.id.login);
        waitFor(HomeActivity.class);
        tap(R.id.tab_home);
        return user;
    }
}
