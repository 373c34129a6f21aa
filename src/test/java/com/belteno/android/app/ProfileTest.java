package com.belteno.android.app;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.allen.library.SuperTextView;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.account.ModifyNickName;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * From the Mine tab's avatar the user edits the profile: the gender through its bottom
 * dialog and the nickname on its own screen, both kept by the server and shown on the profile.
 */
public class ProfileTest extends AppTest {

    @Test
    public void changeGenderAndNickname() throws Exception {
        Store.User user = logInOnNewDevice("13700000901");
        tap(R.id.user_head_img);
        waitFor(PersonalCenterActivity.class);

        tap(R.id.modify_sex);
        final Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.female).performClick();
        waitUntil("the gender dialog closed", () -> !genders.isShowing());
        assertEquals(2, (int) user.info.getInteger("sex"));
        assertEquals("女", ((SuperTextView) view(R.id.modify_sex)).getRightString());

        tap(R.id.modify_nick_name);
        waitFor(ModifyNickName.class);
        type(R.id.nick_name, "小白");
        tap(R.id.modify_nick_name);
        waitFor(PersonalCenterActivity.class);
        assertEquals("小白", user.info.getString("pickName"));
        assertEquals("小白", ((SuperTextView) view(R.id.modify_nick_name)).getRightString());
    }
}
