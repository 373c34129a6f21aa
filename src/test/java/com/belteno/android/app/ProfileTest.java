package com.belteno.android.app;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.allen.library.SuperTextView;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.mine.setting.account.ModifyNickName;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Job 9: from the Mine tab's avatar the user edits the profile: the gender through its bottom
 * dialog and the nickname on its own screen, both kept by the server and shown on the profile.
 */
public class ProfileTest extends AppTest {

    @Test
    public void changeGenderAndNickname() throws Exception {
        Store.User user = toProfile("13700001111");

        tap(R.id.modify_sex);
        Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.female).performClick();
        for (int i = 0; i < 100 && genders.isShowing(); i++) {
            step();
        }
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

    /** Registers mobile on the server, logs in on this new device with the SMS code and opens the profile. */
    private Store.User toProfile(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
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
        tap(R.id.user_head_img);
        waitFor(PersonalCenterActivity.class);
        return user;
    }
}
