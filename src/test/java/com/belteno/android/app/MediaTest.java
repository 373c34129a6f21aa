/*
 * Drives two media jobs from the home pager. The video job checks the video's shop and comments
 * and the two-step back behaviour from fullscreen. The article job checks a like and a new
 * comment. Server effects are read from the articles row in the store.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.home.video.detail.VideoDetail;
import com.belteno.android.app.mvp.information.InformationDetail;

import org.junit.Test;

/**
 * Media jobs from the home pager: watch a short video with its comments ('奢探'), and read
 * an article, like it and comment on it ('资讯').
 */
public class MediaTest extends AppTest {

    @Test
    public void watchVideoWithShopAndComments() throws Exception {
        startApp();
        HomeActivity home = waitFor(HomeActivity.class);
        press("奢探");
        // Waits until the video list has loaded before tapping the video.
        waitForText(home, "酒店开箱");
        tap(R.id.video_layout);

        VideoDetail detail = waitFor(VideoDetail.class);
        assertTrue(texts(detail).contains("江海大酒店"));
        assertTrue(texts(detail).contains("房间很干净"));
        // In fullscreen the back key goes back to the inline player; then it leaves the video.
        tapText(detail.findViewById(R.id.media_controller), "⛶");
        detail.onBackPressed();
        step();
        // The first back only leaves fullscreen, so the screen is not finishing.
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        step();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void readArticleLikeAndComment() throws Exception {
        user("13700004601").info.put("agree_secrets", 1);
        logIn("13700004601");
        tap(R.id.tab_home);
        press("资讯");
        press(view(R.id.recyclerview_article), "南通小吃地图");

        InformationDetail detail = waitFor(InformationDetail.class);
        assertTrue(texts(detail).contains("南通小吃地图"));
        JSONObject article = server.store().find("articles", "id", 2);
        // The like count is read before tapping like and is expected to go up by one.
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
}
